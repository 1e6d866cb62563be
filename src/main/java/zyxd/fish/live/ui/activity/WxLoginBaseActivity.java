/*
 * Receives WeChat OpenSDK callbacks: onCreate and onNewIntent pass the intent to
 * WxAgent.handleIntent with this activity as the IWXAPIEventHandler. onResp validates the response
 * and sends the auth code one of three ways: to EventBus for the new-dialog flow, to
 * WxLoginManager for login, or to RequestManager.getWxAuthor for authorisation.
 * CacheData.getWxlogin() chooses between login and authorisation.
 */
package zyxd.fish.live.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.callenia.baselibrary.event.WxAuthSuccessNewDialog;
import com.callenia.baselibrary.loading.MyLoadViewManager;
import com.callenia.baselibrary.utils.Constants;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.base.MyBaseActivity;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.event.jsWXpay;
import zyxd.fish.live.manager.WxAgent;
import zyxd.fish.live.page.WxLoginManager;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ToastUtil;

/**
 * 微信登录或授权
 */
public class WxLoginBaseActivity extends MyBaseActivity implements IWXAPIEventHandler {

    private final String TAG = "WxBaseActivity_";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "onCreate");
        WxAgent.handleIntent(this, getIntent(), this);
        // Finishes straight after dispatching, whatever the outcome, so the screen never stays
        // open.
        finish();
    }

    /**
     * 微信终端启动第三方程序后的回调
     *
     * @param intent getIntent()
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "onNewIntent");
        // setIntent keeps getIntent() pointing at the newest callback before dispatching it.
        setIntent(intent);
        WxAgent.handleIntent(this, intent, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "onRestart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "onResume");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading view from MyLoadViewManager when this activity is destroyed.
        MyLoadViewManager.close();
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "onDestroy");
    }

    @Override
    public void onReq(BaseReq baseReq) {
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "onReq");
    }

    /**
     * 第三方应用发送到微信的请求处理后的响应结果，会回调到该方法
     *
     * @param baseResp
     */
    @Override
    public void onResp(BaseResp baseResp) {
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "onResp");

        if (baseResp == null) {
            ToastUtil.showToast(this, "登录异常：BaseResp null");
            finish();
            return;
        }
        int type = baseResp.getType();
        // Type 1 is the OpenSDK auth response type; the SendAuth.Resp cast below depends on this
        // check.
        if (type != 1) {
            // 不是微信登录
            Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "微信登录失败type:" + type);
            finish();
            return;
        }
        if (baseResp.errCode != BaseResp.ErrCode.ERR_OK) {
            Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "微信登录失败errCode:" + baseResp.errCode);
            finish();
            return;
        }
        SendAuth.Resp sendResp = (SendAuth.Resp) baseResp;
        String code = sendResp.code;
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, "登录异常：code empty");
            finish();
            return;
        }

        // The new-dialog flow takes precedence: subscribers get the code, and the flag is cleared
        // so the next response takes the normal path.
        if (Constants.isWxAuthNewDialog) {
            EventBus.getDefault().post(new WxAuthSuccessNewDialog(code));
            Constants.isWxAuthNewDialog = false;
            return;
        }

        // updateLoginData copies this cached code into the account field.
        CacheData.INSTANCE.setLoginAppId(code);
        // getWxlogin() == 0 selects login; any other value selects authorisation for the cached
        // user id.
        boolean loginGetInfo = CacheData.INSTANCE.getWxlogin() == 0;
        if (loginGetInfo) {
            startLogin(code);
        } else {
            startAuthor(code);
        }
    }

    /**
     * 微信授权
     *
     * @param code wxCode
     */
    private void startAuthor(String code) {
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "微信授权");
        // On success posts jsWXpay and finishes; on failure it only logs.
        RequestManager.getWxAuthor(this, CacheData.INSTANCE.getMUserId(), code, null, new RequestBack() {
            @Override
            public void onFail(String errorMsg, int code, int intStatus) {
                super.onFail(errorMsg, code, intStatus);
                Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "微信授权失败");
            }

            @Override
            public void onSuccess(Object result, String successMsg, int code, int intStatus) {
                super.onSuccess(result, successMsg, code, intStatus);
                Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "微信授权成功");
                //授权成功
                EventBus.getDefault().post(new jsWXpay());
                Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "授权成功");
                finish();
            }
        });
    }

    /**
     * 微信登录
     *
     * @param code wxCode
     */
    private void startLogin(String code) {
        Log.e("ZyDomestic_", "ZyDomestic_" + TAG + "微信登录");
        WxLoginManager manager = new WxLoginManager();
        manager.login(this, 2, code, "", 0L);
    }


    /**
     * Relies on onResp having already stored loginAppId, since that value becomes the account.
     */
    private void updateLoginData() {
        CacheData.INSTANCE.setLoginstate(1);
        CacheData.INSTANCE.setLoginType(2);
        CacheData.INSTANCE.setAccount(CacheData.INSTANCE.getLoginAppId());
        AppUtil.trackEvent(this, "click_WechatBT_inLoginPage");
        finish();
    }

}
