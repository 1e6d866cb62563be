// Stand-in for ByteDance convert (attribution SDK): its start; there is no SDK here, so nothing is reported and no callback fires.
package com.bytedance.ads.convert;

import android.app.Activity;
import android.content.Context;

import com.bytedance.ads.convert.callback.BDConvertLifecycleCallback;
import com.bytedance.ads.convert.depend.CustomOaidCallback;

public final class BDConvert {

    private BDConvert() {
    }

    public static void init(Context context, Activity activity, CustomOaidCallback oaidCallback, BDConvertLifecycleCallback lifecycleCallback) {
    }
}
