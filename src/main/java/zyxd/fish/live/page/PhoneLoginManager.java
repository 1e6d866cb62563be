/*
 * Runs a phone login. LoginPageManager builds the LoginRequest and hands it back through a
 * LoginParamsBack, which starts a LoginPresenter request. Each result goes first to the caller's
 * RequestBack, and then the loading view is closed. A failure shows a toast unless its tag is 2 or
 * 7. A success caches the request's c value as the login phone, the account and the phone number.
 */
package zyxd.fish.live.page;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.LoginRequest;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.KBaseAgent;

import zyxd.fish.live.callback.LoginParamsBack;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.mvp.presenter.LoginPresenter;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ToastUtil;

public class PhoneLoginManager {


    public void login(int loginType, String account, String password, Long id, RequestBack requestBack1) {
        // startLogin runs only when initLoginParams invokes this callback with the built request.
        LoginParamsBack loginParamsBack = request -> startLogin(request, requestBack1);
        LoginPageManager loginPageManager = new LoginPageManager();
        loginPageManager.initLoginParams(loginType, account, password, id, "", loginParamsBack, "");
    }

    private void startLogin(LoginRequest request, RequestBack requestBack1) {
//        登录请求
        LoginPresenter loginPresenter = new LoginPresenter();
//            登录
        loginPresenter.startLogin(request, 0, new RequestBack() {
            @Override
            public void onFail(String error, int tag, int code) {
                super.onFail(error, tag, code);
                requestBack1.onFail(error, tag, code);
                //                关闭登录动画
                MyLoadViewManager.close();
                // Failures tagged 2 or 7 close the loading view without a toast.
                if (tag != 2 && tag != 7) {
                    ToastUtil.showToast(error);
                }
            }

            @Override
            public void onSuccess(Object data, String tag, int code, int userId) {
                super.onSuccess(data, tag, code, userId);
                requestBack1.onSuccess(data, tag, code, userId);
//                    关闭加载动画
                MyLoadViewManager.close();

                // An empty c value leaves the cached phone and account unchanged.
                if (!TextUtils.isEmpty(request.getC())) {
                    if (request.getC() != null) {
                        CacheData.INSTANCE.setLogin_phone(request.getC());
                        CacheData.INSTANCE.setAccount(request.getC());
                        CacheData.INSTANCE.setUserPhoneNumber(request.getC());
                    }
                }

                AppUtil.trackEvent(KBaseAgent.Companion.getContext(), "click_PhoneBT_inLoginPage");
            }
        });
    }
}
