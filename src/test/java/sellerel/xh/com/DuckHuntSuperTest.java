/*
 * Starts the game activity under Robolectric and checks that it is kept as the static activity and
 * that the billing singleton exists afterwards.
 */
package sellerel.xh.com;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import sellerel.xh.com.billing.PayTool;

@RunWith(RobolectricTestRunner.class)
public class DuckHuntSuperTest {

    @Test
    public void startKeepsTheActivityAndBindsBilling() {
        // The singleton is cleared first, so a non-null result can only come from this activity's
        // start.
        PayTool.instance = null;
        DuckHuntSuper activity = Robolectric.buildActivity(DuckHuntSuper.class).setup().get();
        assertSame(activity, DuckHuntSuper.getAct());
        assertNotNull(PayTool.getInstance());
    }
}
