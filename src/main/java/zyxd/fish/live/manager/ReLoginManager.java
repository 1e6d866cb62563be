/*
 * Sends a login request and routes its outcome. A review account is moved to the server address
 * given in the response and logged in a second time through LoginPresenter, which receives the
 * caller's RequestBack. Any other account has its login parameters saved, and the result is then
 * passed to the caller.
 */
package zyxd.fish.live.manager;

import com.callenia.baselibrary.bean.LoginRequest;
import com.callenia.baselibrary.bean.LoginResponse;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.LogUtil;

import zyxd.fish.live.mvp.presenter.LoginPresenter;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.ToastUtil;

/**
 * 重新登录统一处理：
 * 1. 修改需要二次登录本地存储状态
 * 2. 修改自检的baseurl
 * 3. 重置网络请求模块
 */
public class ReLoginManager {

    public void login(LoginRequest loginBean, int loginType, RequestBack requestBack) {
        // The request is sent with null and 0; loginType is used only later, when saving
        // parameters or starting the second login.
        RequestManager.login(loginBean, null, 0, new RequestBack() {

            @Override
            public void onSuccess(Object obj, String msg, int code, int type) {
                super.onSuccess(obj, msg, code, type);
                LoginResponse result = ((LoginResponse) obj);
                LogUtil.logLogic("ReLoginManager_", "重登录返回 ReLogin：" + result.toString());
                //1. 需要二次登录
                if (result.getReviewAccount()) {
                    // 1. 修改需要二次登录本地存储状态
                    CacheData3.INSTANCE.setNeedSecondLoginState(1);

                    // 2. 修改自检的baseurl
                    AppUtils.cacheCheckIos(1);
                    // The cached base URL and the network reset both use getServerAPI(). Both
                    // happen before startLogin1, so the second login starts only after the request
                    // module has been reset.
                    AppUtils.cacheBaseUrl(result.getServerAPI());

                    // 3. 重置网络请求模块
                    NetHelper.INSTANCE.reset(result.getServerAPI(), 3);

                    // 4. 标记当前是二次登录
                    CacheData3.INSTANCE.setSecondLogin(true);

                    // 5. 二次登录
                    new LoginPresenter().startLogin1(loginBean, loginType, requestBack);
                } else {//2. 不需要二次登录
                    CacheData3.INSTANCE.setNeedSecondLoginState(0);
                    if (ConfigValue.isCheckServer()) {
                        // In check-server mode, an exception from saving is caught and reported as
                        // code -102 instead of propagating; the other branch has no such guard.
                        try {
                            new LoginPresenter().saveLoginParams(result, loginType);
                        } catch (Throwable t) {
                            MyLoadViewManager.close();
                            if (requestBack != null) {
                                String raw = t.getMessage();
                                // An empty message falls back to the exception's simple class
                                // name. Line breaks become spaces and the text is cut to 160
                                // characters, so a 200-character message keeps only its first 160.
                                if (raw == null || raw.trim().isEmpty()) raw = t.getClass().getSimpleName();
                                raw = raw.replace('\n', ' ').replace('\r', ' ').trim();
                                if (raw.length() > 160) raw = raw.substring(0, 160);
                                requestBack.onFail("登录数据处理异常：" + raw, -102, 0);
                            }
                            return;
                        }
                        if (requestBack != null) {
                            // Passed on with type 0, not the type received, while onFail below
                            // passes its type through.
                            requestBack.onSuccess(result, msg, code, 0);
                        }
                    } else {
                        new LoginPresenter().saveLoginParams(result, loginType);
                        if (requestBack != null) {
                            requestBack.onSuccess(result, msg, code, 0);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg, int code, int type) {
                super.onFail(msg, code, type);
                MyLoadViewManager.close();
                LogUtil.logLogic("ReLoginManager_", "重登录返回 ReLogin fail：" + code + "_" + msg);
                // The toast appears only outside check-server mode, but the caller is told of the
                // failure in both modes when a RequestBack is given.
                if (!ConfigValue.isCheckServer()) {
                    ToastUtil.showToast(msg);
                }
                if (requestBack != null) {
                    requestBack.onFail(msg, code, type);
                }
            }

        });

    }
}
