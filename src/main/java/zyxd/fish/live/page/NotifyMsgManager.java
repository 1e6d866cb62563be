/*
 * Wires the back button and two switch images on the notification settings page. Each switch shows
 * its stored state when set up. On each click an AppUtils reset helper is called, the inverted
 * state is stored, and the image swaps between the open and close pictures.
 */
package zyxd.fish.live.page;

import android.app.Activity;
import android.widget.ImageView;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.zenvivik.jml.R;

import zyxd.fish.live.utils.AppUtil;

//页面管理
public class NotifyMsgManager {
    //点击返回按钮
    public void clickBack(Activity activity) {
        // Back only finishes the activity, and an exception from finish is printed, not rethrown.
        AppUtil.initBackView(activity, "消息通知", 0, false,
                type -> {
                    try {
                        activity.finish();
                    } catch (Exception er) {
                        er.printStackTrace();
                    }
                }
        );
    }

    //点击开关按钮
    public void clickSwitch(Activity a) {
        ImageView viewById = a.findViewById(R.id.messageNotifySwitch);
        updateMsgNotifySwitch(viewById, CacheData3.INSTANCE.isOpenMsgNotify());
        viewById.setOnClickListener(v -> {
                    // The new value is read from isOpenMsgNotify after resetOpenMsgNotifyState has
                    // run, while clickAppPushSwitch reads its old value before its reset call.
                    AppUtils.resetOpenMsgNotifyState();
                    updateMsgNotifySwitch(viewById, !CacheData3.INSTANCE.isOpenMsgNotify());
                }
        );
    }

    private void updateMsgNotifySwitch(ImageView imageView, boolean b) {
        // Writes the value back to CacheData3 even on first display, where it stores the value
        // just read.
        CacheData3.INSTANCE.setOpenMsgNotify(b);
        if (b) {
            imageView.setBackgroundResource(R.mipmap.threexdjy_setting_open);
        } else {
            imageView.setBackgroundResource(R.mipmap.threexdjy_setting_close);
        }
    }

    //点击 app 推送消息 appPushSwitch
    public void clickAppPushSwitch(Activity a) {
        ImageView viewById = a.findViewById(R.id.appPushSwitch);
        // A missing key defaults to true, so the switch starts on.
        updateAppPushSwitch(viewById, SpUtils2.INSTANCE.getBoolean(SpKey.KEY_OPEN_MSG_FLOAT, true));
        viewById.setOnClickListener(v -> {
            // Read before resetOpenAppPushState, so the toggle is based on the state the image
            // shows.
            boolean oldStatus = SpUtils2.INSTANCE.getBoolean(SpKey.KEY_OPEN_MSG_FLOAT, true);
            AppUtils.resetOpenAppPushState();
            updateAppPushSwitch(viewById, !oldStatus);
        });
    }

    private void updateAppPushSwitch(ImageView imageView, boolean b) {
        SpUtils2.INSTANCE.putBoolean(SpKey.KEY_OPEN_MSG_FLOAT, b);
        if (b) {
            imageView.setBackgroundResource(R.mipmap.threexdjy_setting_open);
        } else {
            imageView.setBackgroundResource(R.mipmap.threexdjy_setting_close);
        }
    }
}
