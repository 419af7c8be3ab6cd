/*
 * Checks PhoneTool's model, IMEI and IMSI readers against values set on Robolectric's shadow
 * telephony manager for a started activity.
 */
package sellerel.xh.com.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowTelephonyManager;

import sellerel.xh.com.DuckHuntSuper;

@RunWith(RobolectricTestRunner.class)
public class PhoneToolTest {

    @Test
    public void readsModelImeiAndImsiOfThePhone() {
        DuckHuntSuper activity = Robolectric.buildActivity(DuckHuntSuper.class).setup().get();
        // The shadow belongs to this activity's TELEPHONY_SERVICE. The IDs set on it come back
        // only when PhoneTool reads through the context it is given.
        ShadowTelephonyManager phone = shadowOf(
                (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE));
        phone.setDeviceId("867530900000001");
        phone.setSubscriberId("460001234567890");

        // getModel takes no context and must equal Build.MODEL.
        assertEquals(Build.MODEL, PhoneTool.getModel());
        assertEquals("867530900000001", PhoneTool.getImei(activity));
        assertEquals("460001234567890", PhoneTool.getCardIMSI(activity));
        // A null context yields null rather than throwing.
        assertNull(PhoneTool.getCardIMSI(null));
    }
}
