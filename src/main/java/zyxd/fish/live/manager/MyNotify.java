/*
 * Resumes a pending incoming call when the app is entered, by opening the answer page for the
 * stored call info.
 */
package zyxd.fish.live.manager;

import android.content.Context;

import com.callenia.baselibrary.bean.ImMsgPushInfo;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheDataUtils;

import zyxd.fish.live.utils.AppUtil;

public abstract class MyNotify {
    public static void showNotification(Context context, ImMsgPushInfo pushInfo) {
    }

    /**
     * 检测是否有未处理的通话，进入到应用时
     */
    public static void checkCallState() {
        ImMsgPushInfo imInfo = AppUtils.getCallInfo();
        if (null != imInfo) {
            // The stored info is cleared before the answer page opens, so a later check does not
            // pick up the same call again.
            CacheDataUtils.INSTANCE.setNotifyCallingInfo("");//已跳转接听或拒接，清空通话信息
            AppUtil.startAnswerActivity(imInfo);
        }
    }

}
