/*
 * Forwards toast messages to the base library's ToastUtil; the ViewGroup overload also passes its
 * container, and the others pass only the string.
 */
package zyxd.fish.live.utils;

import android.app.Activity;
import android.view.ViewGroup;

public class ToastUtil {

    public static void showToast(Activity activity, String str) {
         com.callenia.baselibrary.utils.ToastUtil.showToast(str);
    }

    public static void showToast(String str) {
        com.callenia.baselibrary.utils.ToastUtil.showToast(str);
    }


    public static void showToast(ViewGroup viewGroup, String str) {
        com.callenia.baselibrary.utils.ToastUtil.showToast(viewGroup,str);
    }
}
