/*
 * Holds one lazily created WeChat Open SDK API object, registered under the app id from
 * InitConfig, and passes login, payment, business-view and intent-handling calls to it. init()
 * builds the object on the application context and registers a receiver that registers the app
 * again when WeChat broadcasts a refresh. Every other method calls init() first when no object
 * exists yet. Most methods print and swallow SDK failures, so their callers get no error signal.
 */
package zyxd.fish.live.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessView;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public abstract class WxAgent {

    private static IWXAPI api;

    private static BroadcastReceiver receiver;

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        if (null == context) return;
        try {
            Context appContext = context.getApplicationContext();
            if (null == appContext) return;
            // A second init() unregisters the earlier receiver first, so repeated calls keep a
            // single receiver registered and replace the API object.
            if (null != receiver) {
                appContext.unregisterReceiver(receiver);
                receiver = null;
            }
            receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    try {
                        // 将该app注册到微信
                        api.registerApp(InitConfig.getWxAppId());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            };

            // The application context keeps the API object and the receiver from holding on to an
            // activity. The true argument asks the SDK to check WeChat's signature.
            api = WXAPIFactory.createWXAPI(appContext, InitConfig.getWxAppId(), true);

            // 将该app注册到微信
            api.registerApp(InitConfig.getWxAppId());

            IntentFilter intentFilter = new IntentFilter("com.tencent.mm.plugin.openapi.Intent.ACTION_REFRESH_WXAPP");

            // 微信刷新时重新注册
            appContext.registerReceiver(receiver, intentFilter);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 微信授权登录
     *
     * @param context 上下文
     */
    public static void login(Context context) {
        if (null == api) {
            init(context);
        }
        try {
            // The flag is set before the request so that code handling the WeChat response can
            // tell this login started here. It stays set even when sendReq fails.
            CacheData3.INSTANCE.setLoginByWeChat(true);
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            req.state = "wechat_sdk_demo_test";
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信支付
     *
     * @param context 上下文
     */
    public static void pay(Context context, PayReq request) {
        if (null == api) {
            init(context);
        }
        try {
            api.sendReq(request);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否安装微信
     *
     * @param context 上下文
     * @return true 安装 false 未安装
     */
    public static boolean isWXAppInstalled(Context context) {
        if (null == api) {
            init(context);
        }
        // Unlike the other calls, this one is not wrapped in try, so an SDK failure reaches the
        // caller.
        return api.isWXAppInstalled();
    }


    /**
     * 向微信发送请求
     *
     * @param context 上下文
     * @param req     BaseReq
     */
    public static void sendReq(Context context, BaseReq req) {
        if (null == api) {
            init(context);
        }
        try {
            api.sendReq(req);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 微信handleIntent
     *
     * @param context 上下文
     * @param intent  intent
     * @param handler IWXAPIEventHandler
     */
    public static void handleIntent(Context context, Intent intent, IWXAPIEventHandler handler) {
        if (null == api) {
            init(context);
        }
        try {
            api.handleIntent(intent, handler);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 微信转账
     *
     * @param extraData 转账请求的query
     */
    public static void transferAccounts(String extraData) {
        // Uses the application from KBaseAgent because no context is passed in.
        if (null == api) init(KBaseAgent.Companion.getApplication());
        int wxSdkVersion = api.getWXAppSupportAPI();
        // The request is sent only when the installed WeChat reports a supported API level at or
        // above this fixed threshold. Below it the method returns without sending anything or
        // telling the caller.
        if (wxSdkVersion >= 620889344) {
            WXOpenBusinessView.Req req = new WXOpenBusinessView.Req();
            req.businessType = "requestMerchantTransfer";
            req.query = extraData;
            api.sendReq(req);
        }
    }
}
