package zyxd.fish.live.mvp.presenter;

import com.callenia.baselibrary.bean.LoginRequest;
import com.callenia.baselibrary.bean.LoginResponse;
import com.callenia.baselibrary.utils.AppUtils;
import com.daltavia.pins_account.helper.AppAccountHelper;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.utils.DataUtil;
import zyxd.fish.live.manager.ReLoginManager;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;

/**
 * The login of the WeChat, phone and one-key pages: the request goes through ReLoginManager, which
 * sends a review account to its second login (startLogin1) and saves the answer as the session.
 */
public class LoginPresenter {

    public void startLogin(LoginRequest request, int loginType, RequestBack requestBack) {
        new ReLoginManager().login(request, loginType, requestBack);
    }

    /** The second login, against the server the first answer named; its answer is the session. */
    public void startLogin1(LoginRequest request, int loginType, RequestBack requestBack) {
        RequestManager.login(request, null, loginType, new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int code, int type) {
                saveLoginParams((LoginResponse) data, loginType);
                if (requestBack != null) {
                    requestBack.onSuccess(data, msg, code, type);
                }
            }

            @Override
            public void onFail(String msg, int code, int type) {
                if (requestBack != null) {
                    requestBack.onFail(msg, code, type);
                }
            }
        });
    }

    /**
     * The logged-in user as the rest of the app reads it from CacheData, and the account record
     * refilled from it (a record that a logout emptied may have been refilled with the user who
     * left), then the page that the login's state opens. Key d1 is that state (LoginInfoBean's loginVerifyState,
     * here named versionCode): 5 a registered user, 6 one without real-name verification, else
     * registration.
     */
    public void saveLoginParams(LoginResponse result, int loginType) {
        CacheData data = CacheData.INSTANCE;
        data.setMUserId(result.getUserId());
        AppUtils.resetRes();
        data.setMToken(result.getToken() == null ? "" : result.getToken());
        data.setMNick(result.getNickname() == null ? "" : result.getNickname());
        data.setMAvatar(result.getAvatarUrl() == null ? "" : result.getAvatarUrl());
        data.setMSex(result.getGender());
        data.setMAge(String.valueOf(result.getAge()));
        data.setRgTime(result.getRgTime());
        data.setCheckCheatSwitch(result.getCheckCheatSwitch());
        data.setAuthTag(result.getAuthTag());
        data.setLogin(true);
        data.setLoginVerifyState(result.getVersionCode());
        // Where uploaded files are served (j) and the OSS bucket and endpoint: keys are stored relative to it.
        data.setMOssPath(result.getRegion() == null ? "" : result.getRegion());
        AppAccountHelper.INSTANCE.resetAccount();
        AppAccountHelper.INSTANCE.getUserId();
        DataUtil.cacheConfig(result);
        AppUtil.loginAfterLogic(result.getUserId(), result.getVersionCode());
    }
}
