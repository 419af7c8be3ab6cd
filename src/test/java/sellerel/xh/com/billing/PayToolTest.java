/*
 * Runs PayTool.pay against a started activity with JPay answering paid or unpaid, then reads the
 * Cocos2dxPrefsFile preferences to see what each purchase stored. The setup resets the PayTool
 * singleton and JPay's paid flag before each test, so no test inherits another's state. buy()
 * wraps one paid purchase and its common success checks, and assertTools() reads the four stored
 * tool amounts.
 */
package sellerel.xh.com.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.jpay.sdk.JPay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import sellerel.xh.com.DuckHuntSuper;

@RunWith(RobolectricTestRunner.class)
public class PayToolTest {

    private SharedPreferences sp;

    @Before
    public void startGame() {
        // Both resets happen before the activity is built, because onCreate calls PayTool.init
        // with whatever state is left.
        PayTool.instance = null;
        JPay.setPaidForTests(false);
        DuckHuntSuper activity = Robolectric.buildActivity(DuckHuntSuper.class).setup().get();
        // This is the same preferences file that purchases write to, opened through the activity
        // so the test reads what PayTool wrote.
        sp = activity.getSharedPreferences("Cocos2dxPrefsFile", Context.MODE_PRIVATE);
    }

    private void buy(int typeId) {
        // With the paid flag set, JPay.charge answers result code 0. The checks then expect the
        // success toast, the type id in BuyResult and PayTool.type reset to 0.
        JPay.setPaidForTests(true);
        PayTool.pay(typeId);
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast());
        assertEquals(typeId, sp.getInt("BuyResult", 0));
        assertEquals(0, PayTool.type);
    }

    /**
     * Keys that were never written read as 0, so untouched amounts assert as 0.
     */
    private void assertTools(int gold, int baoHu, int ciTie, int heart) {
        assertEquals(gold, sp.getInt("goldihavekey", 0));
        assertEquals(baoHu, sp.getInt("BaoHuDVal", 0));
        assertEquals(ciTie, sp.getInt("CiTieVal", 0));
        assertEquals(heart, sp.getInt("HeartVal", 0));
    }

    @Test
    public void addToolsAddsEachAmountToTheStoredOne() {
        PayTool.getInstance().addTools(100, 1, 2, 3);
        PayTool.getInstance().addTools(10, 20, 30, 40);
        // The amounts add up key by key: 100+10=110, 1+20=21, 2+30=32, 3+40=43.
        assertTools(110, 21, 32, 43);
    }

    @Test
    public void giftPacksAddTheirToolsOnTopOfWhatIsStored() {
        PayTool.getInstance().addTools(100, 1, 2, 3);
        buy(PayConstants.XINSHOU);
        // Each pack adds to the stored amounts. XINSHOU takes gold from 100 to 2988 (+2888) and
        // the three tools from 1, 2, 3 to 6, 7, 6. HAOHUA1 adds 3888 gold, HAOHUA3 adds 8888 and
        // HAOHUA2 adds 6888.
        assertTools(2988, 6, 7, 6);
        buy(PayConstants.HAOHUA1);
        assertTools(6876, 11, 12, 8);
        buy(PayConstants.HAOHUA3);
        assertTools(15764, 19, 20, 13);
        // The three gift packs bought so far leave the unlock flag unset. HAOHUA2 is the one pack
        // here that sets it.
        assertFalse(sp.getBoolean("unLockAllLevelKey", false));
        buy(PayConstants.HAOHUA2);
        assertTools(22652, 31, 32, 16);
        assertTrue(sp.getBoolean("unLockAllLevelKey", false));
    }

    @Test
    public void goldPacksAddGoldOnly() {
        // Each row is a type id and the gold it adds. The expected total accumulates: 8000, 38000,
        // 1037999, 1049999.
        int[][] packs = {{PayTool.NUM4, 8000}, {PayTool.NUM5, 30000},
                {PayTool.NUM6, 999999}, {PayTool.NUM7, 12000}};
        int gold = 0;
        for (int[] pack : packs) {
            buy(pack[0]);
            gold += pack[1];
            assertTools(gold, 0, 0, 0);
        }
    }

    @Test
    public void unlockingAllLevelsSetsTheKey() {
        // NUM3 sets the unlock key and adds no gold or tools.
        buy(PayTool.NUM3);
        assertTrue(sp.getBoolean("unLockAllLevelKey", false));
        assertTools(0, 0, 0, 0);
    }

    @Test
    public void singleItemsAreOnlyRecordedAsBought() {
        // These purchases only show the success toast and write BuyResult. No amounts and no
        // unlock flag are stored.
        int[] items = {PayConstants.BAOHU, PayConstants.CITIE, PayConstants.HEART,
                PayConstants.REVIVE, PayConstants.BIANSHEN, PayTool.NUM1};
        for (int item : items) {
            buy(item);
            assertTools(0, 0, 0, 0);
            assertFalse(sp.getBoolean("unLockAllLevelKey", false));
        }
    }

    @Test
    public void unpaidPurchaseFailsAndResetsOnlyPacksAndRescues() {
        // JPay is unpaid here. For these three types a failure writes -1 over the preset 5, which
        // proves BuyResult is overwritten.
        int[] resetOnFail = {PayConstants.XINSHOU, PayConstants.REVIVE, PayConstants.BIANSHEN};
        for (int typeId : resetOnFail) {
            sp.edit().putInt("BuyResult", 5).commit();
            PayTool.pay(typeId);
            assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
            assertEquals(-1, sp.getInt("BuyResult", 0));
            assertEquals(0, PayTool.type);
        }
        // HAOHUA2 fails too, but BuyResult keeps the preset 5. The failure reset depends on the
        // type, while PayTool.type returns to 0 either way.
        sp.edit().putInt("BuyResult", 5).commit();
        PayTool.pay(PayConstants.HAOHUA2);
        assertEquals("购买失败", ShadowToast.getTextOfLatestToast());
        assertEquals(5, sp.getInt("BuyResult", 0));
        assertEquals(0, PayTool.type);
        assertTools(0, 0, 0, 0);
        assertFalse(sp.getBoolean("unLockAllLevelKey", false));
    }

    @Test
    public void eachPurchaseIsChargedUnderItsNameAndPrice() {
        // JPay stays unpaid, so its message reads "not charged: name (price)". Matching ": "
        // followed by name and price checks the name and price each type id is charged with.
        Object[][] charges = {
                {PayConstants.XINSHOU, "新手礼包 (1200)"}, {PayConstants.HAOHUA1, "豪华礼包1 (600)"},
                {PayConstants.HAOHUA2, "豪华礼包2 (1000)"}, {PayConstants.HAOHUA3, "限时礼包 (1500)"},
                {PayConstants.BAOHU, "护盾 (400)"}, {PayConstants.CITIE, "磁铁 (400)"},
                {PayConstants.HEART, "红心 (400)"}, {PayConstants.REVIVE, "复活 (800)"},
                {PayConstants.BIANSHEN, "变身 (800)"}, {PayTool.NUM1, "新人礼包 (1200)"},
                {PayTool.NUM3, "解锁所有关卡 (500)"}, {PayTool.NUM4, "8000金币 (800)"},
                {PayTool.NUM5, "30000金币 (2000)"}, {PayTool.NUM6, "999999金币 (3000)"},
                {PayTool.NUM7, "12000金币 (1000)"}};
        PrintStream out = System.out;
        try {
            for (Object[] charge : charges) {
                ByteArrayOutputStream printed = new ByteArrayOutputStream();
                // Standard output is captured separately for each purchase. It is restored before
                // the assert, so a failure reports to the real stream, and the finally block
                // restores it if pay throws.
                System.setOut(new PrintStream(printed, true));
                PayTool.pay((Integer) charge[0]);
                System.setOut(out);
                // The printed text doubles as the failure message, so a mismatch shows what was
                // actually printed.
                assertTrue(printed.toString(), printed.toString().contains(": " + charge[1]));
            }
        } finally {
            System.setOut(out);
        }
    }
}
