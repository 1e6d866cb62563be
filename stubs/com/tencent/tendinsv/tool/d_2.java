package com.tencent.tendinsv.tool;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;

/**
 * Stand-in for a one-key login library's SIM helper, under the shrunk name CheckAuthTool uses:
 * {@code a()} is the shared instance, {@code c(context)} counts the SIM slots whose card is ready.
 */
public class d_2 {

    private static final d_2 INSTANCE = new d_2();

    public static d_2 a() {
        return INSTANCE;
    }

    public int c(Context context) {
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (tm == null) return 0;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return tm.getSimState() == TelephonyManager.SIM_STATE_READY ? 1 : 0;
        }
        int count = 0;
        for (int slot = 0; slot < tm.getPhoneCount(); slot++) {
            if (tm.getSimState(slot) == TelephonyManager.SIM_STATE_READY) count++;
        }
        return count;
    }
}
