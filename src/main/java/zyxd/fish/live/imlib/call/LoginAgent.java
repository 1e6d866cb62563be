/*
 * Logs the cached user into the Tencent IM SDK, then starts call handling and the message helper.
 * The cached user ID is turned into a string and compared with the SDK's current login user, and a
 * match skips the network login. Login errors are only logged, and callers get no result back.
 */
package zyxd.fish.live.imlib.call;

import android.text.TextUtils;

import com.callenia.baselibrary.utils.LogUtil;
import com.daltavia.module_push.manager.PushManager;
import com.tencent.imsdk.v2.SystemNewMsgHelper;
import com.tencent.imsdk.v2.V2TIMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import zyxd.fish.live.data.CacheData;

public abstract class LoginAgent {

    /**
     * Skips the IM login when the cached user is already logged in; CallAgent.init and
     * SystemNewMsgHelper.init (arriving messages to the open chat, in-app notices) run in both
     * success paths.
     */
    public static void login() {
        String mUserId = String.valueOf(CacheData.INSTANCE.getMUserId());
        if (isLogin(mUserId)) {
            CallAgent.init();
            SystemNewMsgHelper.INSTANCE.init();
            return;
        }
        String mSig = CacheData.INSTANCE.getMSig();
        V2TIMManager.getInstance().login(mUserId, mSig, new V2TIMCallback() {
            @Override
            public void onSuccess() {
                CallAgent.init();
                SystemNewMsgHelper.INSTANCE.init();
                // Push registration runs only after a fresh login, not on the already-logged-in
                // path.
                PushManager.INSTANCE.registerPush();
            }

            @Override
            public void onError(int code, String msg) {
                LogUtil.e("IM初始化流程_", "登录失败，onError，code:" + code + "_msg:" + msg);
            }
        });
    }


    private static boolean isLogin(String mUserId) {
        int status = V2TIMManager.getInstance().getLoginStatus();
        LogUtil.d("IM初始化流程_", "在线状态：" + status);
        // If the SDK is logged in as a different user, this returns false, so login goes ahead
        // with the cached ID and signature.
        if (status == V2TIMManager.V2TIM_STATUS_LOGINED) {
            String loginUser = V2TIMManager.getInstance().getLoginUser();
            LogUtil.d("IM初始化流程_", "在线用户:" + loginUser);
            if (TextUtils.equals(mUserId, loginUser)) {
                LogUtil.d("IM初始化流程_", "已经登录");
                return true;
            }
        }
        return false;
    }


}
