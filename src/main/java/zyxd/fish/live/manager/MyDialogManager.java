/*
 * Shows a bottom dialog where the user confirms a gift action and can tick a box that is saved as
 * the forbid-send-gift setting. forbidGift decides whether the dialog may appear and returns that
 * decision. showForbidGift builds it, using a ForbidGiftCheckState to track the checkbox between
 * clicks.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.helper.BusinessHelper;
import com.callenia.baselibrary.manager.DialogManger;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import zyxd.fish.live.callback.Callback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.ui.view.YuJDialog;

public abstract class MyDialogManager {

    /**
     * Returns false without showing anything when the callback is null, the current Activity from
     * ZyBaseAgent is finished, or AppUtils.updateViewTime(2000) reports false. True means the
     * dialog was shown.
     */
    public static boolean forbidGift(Callback callback){
        if(callback == null)return false;
        FragmentActivity activity = ZyBaseAgent.getActivity();
        if(AppUtils.isPageFinish(activity))return false;
        if(!AppUtils.updateViewTime(2000))return false;
        showForbidGift(activity,callback);
        return true;
    }

    private static void showForbidGift(Activity activity,Callback callback){
        ForbidGiftCheckState state = new ForbidGiftCheckState();
        YuJDialog dialog = new YuJDialog(activity,R.layout.threexdjy_forbid_send_gift_view, R.style.myVideoDialogThemTwo);
        // Not cancelable, so within this code only the confirm button closes it. Confirm saves the
        // checkbox state, runs the callback and then dismisses.
        dialog.setCancelable(false);
        dialog.setOnClick(R.id.forbidGiftConfirm, view -> {
            CacheData.INSTANCE.setForbidSendGift(state.isChecked());
            callback.onCallback();
            DialogManger.dismiss(dialog);
        });
        dialog.setOnClick(R.id.forbidGiftCheckParent,view -> {
            View img = (ImageView) dialog.getItemView(R.id.forbidGiftCheck);
            // toggle() flips the stored state and returns the new value, which chooses the image
            // that marks the box.
            boolean check = state.toggle();
            if(check){
                img.setBackgroundResource(R.mipmap.threexdjy_chat_tsic2);
            }else{
                img.setBackgroundResource(R.mipmap.threexdjy_chat_tsic);
            }
        });
        dialog.fromBottom();
        BusinessHelper.addPageDialog(dialog,activity);
        dialog.show();
    }
}
