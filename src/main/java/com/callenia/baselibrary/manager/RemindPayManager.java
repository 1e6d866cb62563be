/*
 * Decides whether to warn the signed-in user about a per-minute coin cost before a video call: it
 * either shows a two-button dialog with the price or reports 1 straight to the callback.
 */
package com.callenia.baselibrary.manager;

import android.app.Activity;

import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.page.DialogStyle1;
import com.callenia.baselibrary.utils.AppUtils;

public class RemindPayManager {

    public void show(Activity activity,long targetId,long price,long originPrice,long discountPrice,String tipsPr,CallbackInt callbackInt){
        long userId = AppUtils.getUserId();
        // A user id of 0 skips the dialog and reports 1 at once, the same result as the
        // non-matching branch below.
        if(userId == 0){
            if(callbackInt!=null){
                callbackInt.onBack(1);
            }
            return;

        }
        if(userId == targetId){
            String content = "本次视频接通后将\n"+"消耗"+price+"金币/分钟";
            DialogStyle1 dialog = new DialogStyle1();
            dialog.show(activity,content,tipsPr,"取消","拨打视频",callbackInt);

        }else{
            if(callbackInt!=null){
                callbackInt.onBack(1);
            }
        }

    }
}
