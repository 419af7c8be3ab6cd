package com.jpay.sdk;

import android.content.Context;

/**
 * Stand-in for the JPay SMS billing SDK, which no package registry serves.
 * It sends no SMS and charges nothing: every charge is answered unpaid
 * (a non-zero result code), unless a test has called setPaidForTests(true).
 */
public class JPay {

    public interface IChargeResult {
        void onChargeResult(int resultCode, String msg);
    }

    private static final JPay instance = new JPay();
    private static boolean paidForTests = false;

    public static JPay getInstance() {
        return instance;
    }

    /** Only a test may call this: nothing in the game does. */
    public static void setPaidForTests(boolean paid) {
        paidForTests = paid;
    }

    public void init(Context context, String cId, String vCode, String appId, String channelId) {
        // the real SDK binds its SMS service here; the stand-in has none
    }

    public void charge(String cId, String vCode, String price, String uniqueId,
                       String cpServerParam, String name, String desc, IChargeResult callback) {
        if (paidForTests) {
            callback.onChargeResult(0, "paid: " + name + " (" + price + ")");
        } else {
            callback.onChargeResult(1, "not charged: " + name + " (" + price + ")");
        }
    }
}
