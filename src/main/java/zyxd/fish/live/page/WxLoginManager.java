/*
 * Runs a login through LoginPageManager and LoginPresenter in the same way as PhoneLoginManager,
 * but without a caller callback. A success records login state 1, login type 2 and the login app
 * id as the account. It then logs a tracking event and finishes the calling activity.
 */
package zyxd.fish.live.page;

import android.app.Activity;

import com.callenia.baselibrary.bean.LoginRequest;

import zyxd.fish.live.callback.LoginParamsBack;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.mvp.presenter.LoginPresenter;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ToastUtil;

public class WxLoginManager {

    public void login(Activity context, int loginType, String account, String password, Long id) {
        LoginParamsBack loginParamsBack = request -> startLogin(context, request);
        LoginPageManager loginPageManager = new LoginPageManager();
        loginPageManager.initLoginParams(loginType, account, password, id, "", loginParamsBack, "");
    }

    private void startLogin(Activity context, LoginRequest request) {
//        登录请求
        LoginPresenter loginPresenter = new LoginPresenter();
//            登录
        loginPresenter.startLogin(request, 0, new RequestBack() {
            @Override
            public void onFail(String error, int tag, int code) {
                super.onFail(error, tag, code);
                // Tags 2 and 7 fail without a toast.
                if (tag != 2 && tag != 7) {
                    ToastUtil.showToast(error);
                }
            }

            @Override
            public void onSuccess(Object data, String tag, int code, int userId) {
                super.onSuccess(data, tag, code, userId);
                //登录状态更改
                CacheData.INSTANCE.setLoginstate(1);
                CacheData.INSTANCE.setLoginType(2);
                // The account is set to the stored login app id, not to the account argument.
                CacheData.INSTANCE.setAccount(CacheData.INSTANCE.getLoginAppId());
                AppUtil.trackEvent(context, "click_WechatBT_inLoginPage");

                try {
                    // Finishing happens only on success, so a failed login keeps the user on the
                    // calling page.
                    if (context != null) {
                        context.finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
