/*
 * Exposes two Context-based queries, an auth-enabled flag and a SIM count, each returned directly
 * from a single helper call.
 */
package com.tencent.tendinsv.tool;

import android.content.Context;

import com.tencent.tendinsv.utils.f_2;

public class CheckAuthTool {
    public boolean checkAuthEnable(Context context) {
        return f_2.a(context);
    }

    public int currentSimCounts(Context context) {
        return d_2.a().c(context);
    }
}
