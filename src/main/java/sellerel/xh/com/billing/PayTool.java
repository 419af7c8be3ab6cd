/*
 * Runs in-app purchases through the JPay SDK and writes the results into the SharedPreferences
 * file "Cocos2dxPrefsFile". init must run first with an Activity: it builds the singleton,
 * initialises JPay and opens the preferences. pay(typeId) stores the code in the static field
 * type, picks a name and price, and posts JPay.charge to the UI thread of DuckHuntSuper's
 * activity. The static CallBack then calls success or fail, which switch on type, and finally
 * resets type to 0. Because type, price and nameProp are static, only one purchase can be tracked
 * at a time.
 */
package sellerel.xh.com.billing;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Toast;

import com.jpay.sdk.JPay;

import sellerel.xh.com.DuckHuntSuper;

/**
 * 支付管理类
 *
 */
public class PayTool {

    /**
     * This stays null until init runs. CallBack calls methods on it, so init must happen before
     * any charge result arrives.
     */
    public static PayTool instance;

    /**
     * Used only to show Toasts. It is set once, by the first init.
     */
    private static Activity context;
    private static SharedPreferences sp;

    /**
     * Small purchase codes that share the type space with the PayConstants codes in both pay and
     * success.
     */
    public static final int NUM1 = 1;
    public static final int NUM3 = 3;
    public static final int NUM4 = 4;
    public static final int NUM5 = 5;
    public static final int NUM6 = 6;
    public static final int NUM7 = 7;
    public static final int NUM8 = 8;
    public static final int NUM9 = 9;
    public static final int NUM10 = 10;
    public static final int NUM11 = 11;

    /**
     * A resultCode of 0 counts as success and any other value counts as failure.
     */
    private static final JPay.IChargeResult CallBack = new JPay.IChargeResult() {
        @Override
        public void onChargeResult(int resultCode, String msg) {
            System.out.println("resultCode=" + resultCode + ";msg=" + msg);
            switch (resultCode) {
                case 0:
                    PayTool.getInstance().success();
                    break;
                default:
                    PayTool.getInstance().fail();
                    break;
            }
            // Clearing type after either branch stops a later stray callback from reusing the old
            // code.
            type = 0;
        }
    };
    /**
     * The Runnable in pay reads these fields when it runs, not when pay is called. Nothing here
     * assigns uniqueid or cpserverparam, so both are always sent as empty strings.
     */
    private static String price = "0";
    private static String uniqueid = "";
    private static String cpserverparam = "";
    private static String nameProp = "";

    /**
     * JPay is initialised before the preferences are opened. Both must be ready before pay or any
     * callback is used.
     */
    private PayTool(Activity context) {
        JPay.getInstance().init(context, PayConstants.cId, PayConstants.vCode,
                PayConstants.appId, PayConstants.pupChannelId);
        PayTool.context = context;
        sp = context.getSharedPreferences("Cocos2dxPrefsFile",
                Context.MODE_PRIVATE);
    }

    /**
     * Only the first call has any effect. Later calls with a different Activity are ignored.
     */
    public static void init(Activity context) {
        if (instance == null) {
            instance = new PayTool(context);
        }
    }

    public static PayTool getInstance() {
        return instance;
    }

    /**
     * Each of the four counters is read, increased and written back. For example, a stored gold
     * value of 100 plus addTools(2888, ...) gives 2988. Each key is committed separately, so a
     * failure partway through leaves some counters updated and others not. The int sums wrap on
     * overflow.
     */
    public void addTools(int goldCount, int BaoHuDVal, int CiTieVal, int HeartVal) {
        int srcBaoHuDVal = sp.getInt("BaoHuDVal", 0);
        int srcCiTieVal = sp.getInt("CiTieVal", 0);
        int srcHeartVal = sp.getInt("HeartVal", 0);
        int goldihavekey = sp.getInt("goldihavekey", 0);
        srcBaoHuDVal += BaoHuDVal;
        srcCiTieVal += CiTieVal;
        srcHeartVal += HeartVal;
        goldihavekey += goldCount;
        sp.edit().putInt("BaoHuDVal", srcBaoHuDVal).commit();
        sp.edit().putInt("CiTieVal", srcCiTieVal).commit();
        sp.edit().putInt("HeartVal", srcHeartVal).commit();
        sp.edit().putInt("goldihavekey", goldihavekey).commit();

    }


    /**
     * Every handled code writes BuyResult = type. Packs and gold codes also add to the counters.
     * For example, XINSHOU adds 2888 gold, 5 BaoHuDVal, 5 CiTieVal and 3 HeartVal. A code not
     * listed here changes nothing and only shows the Toast.
     */
    private void success() {
        Toast.makeText(context, "购买成功", Toast.LENGTH_SHORT).show();
        switch (type) {
            case PayConstants.XINSHOU:
                sp.edit().putInt("BuyResult", type).commit();
                addTools(2888, 5, 5, 3);
                break;
            case PayConstants.HAOHUA1:
                sp.edit().putInt("BuyResult", type).commit();
                addTools(3888, 5, 5, 2);
                break;
            case PayConstants.HAOHUA2:
                sp.edit().putInt("BuyResult", type).commit();
                addTools(6888, 12, 12, 3);
                // HAOHUA2 and NUM3 are the only codes that set the unlock-all-levels flag.
                sp.edit().putBoolean("unLockAllLevelKey", true).commit();
                break;
            case PayConstants.HAOHUA3:
                sp.edit().putInt("BuyResult", type).commit();
                addTools(8888, 8, 8, 5);
                break;
            case NUM1:
                sp.edit().putInt("BuyResult", type).commit();
                break;
            case NUM4:
                sp.edit().putInt("BuyResult", type).commit();
                addTools(8000, 0, 0, 0);
                break;
            case NUM5:
                sp.edit().putInt("BuyResult", type).commit();
                addTools(30000, 0, 0, 0);
                break;
            case NUM6:
                sp.edit().putInt("BuyResult", type).commit();
                addTools(999999, 0, 0, 0);
                break;
            case NUM7:
                sp.edit().putInt("BuyResult", type).commit();
                addTools(12000, 0, 0, 0);
                break;
            case NUM3:
                sp.edit().putInt("BuyResult", type).commit();
                sp.edit().putBoolean("unLockAllLevelKey", true).commit();
                break;
            // Single items only record BuyResult, and no counters change here.
            case PayConstants.BAOHU:
                sp.edit().putInt("BuyResult", type).commit();
                break;
            case PayConstants.CITIE:
                sp.edit().putInt("BuyResult", type).commit();
                break;
            case PayConstants.HEART:
                sp.edit().putInt("BuyResult", type).commit();
                break;
            case PayConstants.REVIVE:
                sp.edit().putInt("BuyResult", type).commit();
                break;
            case PayConstants.BIANSHEN:
                sp.edit().putInt("BuyResult", type).commit();
                break;


        }

    }

    /**
     * Only XINSHOU, REVIVE and BIANSHEN write -1 on failure. Any other failed code leaves the
     * previous BuyResult untouched.
     */
    private void fail() {
        Toast.makeText(context, "购买失败", Toast.LENGTH_SHORT).show();
        switch (type) {
            case PayConstants.XINSHOU:
                sp.edit().putInt("BuyResult", -1).commit();
                break;
            case PayConstants.REVIVE:
                sp.edit().putInt("BuyResult", -1).commit();
                break;
            case PayConstants.BIANSHEN:
                sp.edit().putInt("BuyResult", -1).commit();
                break;
        }
    }

    /**
     * Holds the code of the purchase in progress, and 0 when none is running. success and fail
     * switch on this value.
     */
    public static int type = 0;

    public static void pay(int typeId) {
        // Resetting price and name first means an unrecognised typeId is charged "0" with an empty
        // name.
        price = "0";
        nameProp = "";
        // type is set before the charge is posted, so the callback can tell which purchase
        // finished.
        type = typeId;
        switch (typeId) {
            case PayConstants.XINSHOU:
                nameProp = PayConstants.toolNameXS;
                price = PayConstants.PRICEXS;
                break;
            case PayConstants.HAOHUA1:
                nameProp = PayConstants.toolNameHAOHU1;
                price = PayConstants.PRICEHAOHU1;
                break;
            case PayConstants.HAOHUA2:
                nameProp = PayConstants.toolNameHAOHU2;
                price = PayConstants.PRICEHAOHU2;
                break;
            // HAOHUA3 is charged with the XIANSHI name and price, so 1500.
            case PayConstants.HAOHUA3:
                nameProp = PayConstants.toolNameXIANSHI;
                price = PayConstants.PRICEXIANSHI;
                break;
            case NUM1:
                nameProp = PayConstants.toolNameXR;
                price = PayConstants.PRICEXINREN;
                break;
            case NUM4:
                nameProp = PayConstants.toolName4;
                price = PayConstants.PRICE4;
                break;
            case NUM5:
                nameProp = PayConstants.toolName5;
                price = PayConstants.PRICE5;
                break;
            case NUM6:
                nameProp = PayConstants.toolName6;
                price = PayConstants.PRICE6;
                break;
            case NUM7:
                nameProp = PayConstants.toolName7;
                price = PayConstants.PRICE7;
                break;
            case NUM3:
                nameProp = PayConstants.toolNameJS;
                price = PayConstants.PRICEJS;
                break;
            case PayConstants.BAOHU:
                nameProp = PayConstants.toolNameBAOHU;
                price = PayConstants.PRICEBAOHU;
                break;
            case PayConstants.CITIE:
                nameProp = PayConstants.toolNameCITIE;
                price = PayConstants.PRICECITIE;
                break;
            case PayConstants.HEART:
                nameProp = PayConstants.toolNameHEART;
                price = PayConstants.PRICEHEART;
                break;
            case PayConstants.REVIVE:
                nameProp = PayConstants.toolNameREVIVE;
                price = PayConstants.PRICEREVIVE;
                break;
            case PayConstants.BIANSHEN:
                nameProp = PayConstants.toolNameBIANSHEN;
                price = PayConstants.PRICEBIANSHEN;
                break;
        }
        // The charge runs on the game activity's UI thread. If pay is called again before this
        // Runnable runs, the changed static fields are what get sent.
        DuckHuntSuper.getAct().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // nameProp is passed twice, once for each of the two name arguments of charge.
                JPay.getInstance().charge(PayConstants.cId, PayConstants.vCode,
                        price, uniqueid, cpserverparam, nameProp, nameProp,
                        CallBack);

            }
        });

    }
}
