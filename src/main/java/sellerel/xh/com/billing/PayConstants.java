/*
 * Holds the integer purchase codes, and the display names and price strings, that PayTool.pay
 * looks up for each code before it starts a JPay charge. The hex codes run from 0x16 upward. That
 * keeps them clear of PayTool's small NUM1 to NUM11 codes, because both sets share the same switch
 * statements.
 */
package sellerel.xh.com.billing;

/**
 * 支付信息常量类
 *
 */
public class PayConstants {
    // 新手礼包
    public static final int XINSHOU = 0x16;
    // 豪华礼包1
    public static final int HAOHUA1 = 0x18;
    // 豪华礼包2
    public static final int HAOHUA2 = 0x19;
    // 豪华礼包3
    public static final int HAOHUA3 = 0x1a;

    /**
     * Single-item codes continue the sequence after the gift packs. On success, PayTool only
     * records them as BuyResult and changes no counters.
     */
    public static final int BAOHU = 0x1b;
    public static final int CITIE = 0x1c;
    public static final int HEART = 0x1d;
    public static final int REVIVE = 0x1e;//复活
    public static final int BIANSHEN = 0x1f;//变身

    public static final String toolNameBAOHU = "护盾";
    public static final String toolNameCITIE = "磁铁";
    public static final String toolNameHEART = "红心";
    public static final String toolNameREVIVE = "复活";
    public static final String toolNameBIANSHEN = "变身";


    /**
     * Each price is passed unchanged as the String price argument of JPay.charge, so it is kept as
     * text rather than as a number.
     */
    public static final String PRICEBAOHU = "400";
    public static final String PRICECITIE = "400";
    public static final String PRICEHEART = "400";
    public static final String PRICEREVIVE = "800";
    public static final String PRICEBIANSHEN = "800";


    /**
     * PayTool.pay uses this price and name for the HAOHUA3 code.
     */
    public static final String PRICEXIANSHI = "1500";
    public static final String toolNameXIANSHI = "限时礼包";

    public static final String PRICEHAOHU1 = "600";

    public static final String PRICEHAOHU2 = "1000";

    public static final String PRICEHAOHU3 = "1800";

    public static final String PRICEJS = "500";
    public static final String toolNameJS = "解锁所有关卡";



    /**
     * These four identifiers go to both JPay.init and JPay.charge, so they must match.
     */
    public static final String appId = "YOUR_APP_ID";
    public static final String cId = "YOUR_CID";
    public static final String vCode = "YOUR_VCODE";
    public static final String pupChannelId = "YOUR_CHANNEL_ID";

    public static final String toolName8 = "20金币";
    public static final String toolName9 = "1600金币";
    public static final String toolName10 = "12000金币";
    public static final String toolName11 = "2500金币";


    /**
     * PayTool.pay pairs this price and name with the NUM1 code.
     */
    public static final String PRICEXINREN = "1200";
    public static final String toolNameXR = "新人礼包";

    /**
     * PayTool.pay uses this price and name for the XINSHOU code.
     */
    public static final String PRICEXS = "1200";
    public static final String toolNameXS = "新手礼包";

    public static final String toolNameHAOHU1 = "豪华礼包1";

    public static final String toolNameHAOHU2 = "豪华礼包2";
    public static final String toolNameHAOHU3 = "豪华礼包3";

    /**
     * PRICE4 to PRICE7 pair with NUM4 to NUM7 in PayTool.pay. PayTool.success credits the matching
     * gold, for example 8000 for NUM4.
     */
    public static final String PRICE4 = "800";
    public static final String toolName4 = "8000金币";

    public static final String PRICE5 = "2000";
    public static final String toolName5 = "30000金币";

    public static final String PRICE6 = "3000";
    public static final String toolName6 = "999999金币";

    public static final String PRICE7 = "1000";
    public static final String toolName7 = "12000金币";

}
