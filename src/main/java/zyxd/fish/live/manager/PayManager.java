/*
 * Connects an Activity's lifecycle and purchase requests to the payment classes. Type 11 goes to
 * WxOrder, type 15 goes to AliOrder, and any other type does nothing.
 */
package zyxd.fish.live.manager;

import android.app.Activity;

import com.callenia.baselibrary.callback.CallbackStringInt;

public abstract class PayManager {

    public static void onCreate(){
        PayByWeb.resetFailCount();
    }

    public static void onResume() {
        // Called on resume, so a payment finished in the browser is checked when the user returns.
        PayByWeb.checkResult();
    }

    public static void onDestroy() {
        WxOrder.recycleRes();
        AliOrder.recycleRes();
        // Callbacks are cleared on destroy, so the order classes keep no callback belonging to the
        // closed page.
        AliOrder.setPayCallBack(null);
        WxOrder.setPayCallBack(null);
    }

    public static void request(Activity activity, int goodId, int type, String tag, CallbackStringInt callback){
        switch (type){
            case 11:
                // The callback is registered before the request so it is in place when the order
                // reports back.
                WxOrder.setPayCallBack(callback);
                WxOrder.request(activity,goodId,tag);
                break;
            case 15:
                AliOrder.setPayCallBack(callback);
                AliOrder.request(activity,goodId,tag);
                break;
        }
    }

    public static void requestGift(Activity activity, int goodId, int type, String tag, CallbackStringInt callback){
        switch (type){
            case 11:
                WxOrder.setPayCallBack(callback);
                WxOrder.requestGift(activity,goodId,tag);
                break;
            case 15:
                AliOrder.setPayCallBack(callback);
                AliOrder.requestGift(activity,goodId,tag);
                break;
        }
    }
}
