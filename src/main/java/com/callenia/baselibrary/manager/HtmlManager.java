/*
 * Resolves agreement and policy page URLs from cached JSON configuration, falling back to built-in
 * paths. Each getter parses the cached string afresh through getInitInfo or getFishInitInfo and
 * takes one field. It substitutes a default when that field is empty, then turns the value into an
 * absolute link with checkUrl. Two getters return fixed links instead.
 */
package com.callenia.baselibrary.manager;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.AppInitResult;
import com.callenia.baselibrary.bean.UrlRespond;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.LogUtil;
import com.google.gson.Gson;

/**
 * Html Url 设置
 */
public abstract class HtmlManager {
    //检测链接返回
    private static String checkUrl(String url) {
        if (!url.contains("http")) {
            url = "https://h5.app.example/" + url;
        }
        if (url.contains("h5/")) {
            url = url.replace("h5/", "");
        }
        return url;
    }


    //返回初始化信息
    public static AppInitResult getInitInfo() {
        // Returns null both when nothing is cached and when parsing throws; a new Gson is built on
        // every call, so nothing is kept between calls.
        String data = CacheData3.INSTANCE.getAppInitData();
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        AppInitResult result = null;
        try {
            Gson mGson = new Gson();
            result = mGson.fromJson(data, AppInitResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //返回鱼类型的配置信息
    public static UrlRespond getFishInitInfo() {
        // The fish config reuses UrlRespond fields: content holds the recharge link, extra holds
        // the VIP link and title holds the user-service link, as the getters below read them.
        String data = CacheData3.INSTANCE.getFishConfigInfo();
        if (TextUtils.isEmpty(data)) {
            return null;
        }
        UrlRespond result = null;
        try {
            Gson mGson = new Gson();
            result = mGson.fromJson(data, UrlRespond.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    //获取用户协议链接
    public static String getUserAgreement() {
        String url = "";
        AppInitResult result = getInitInfo();
        if (result != null) {
            url = result.getUserAgreement();
        }
        if (TextUtils.isEmpty(url)) {
            url = "demo-user-service.html";
        }
        url = checkUrl(url);
        if (ConfigValue.isOpenLog) {
            LogUtil.logLogic("HtmlManager_", "UserAgreement：" + url);
        }
        return url;
    }

    //获取隐私权政策
    public static String getPrivateAgreement() {
        String url = "";
        AppInitResult result = getInitInfo();
        if (result != null) {
            url = result.getPrivateAgreement();
        }
        if (TextUtils.isEmpty(url)) {
            url = "demo-proctol.html";
        }
        url = checkUrl(url);
        if (ConfigValue.isOpenLog) {
            LogUtil.logLogic("HtmlManager_", "PrivateAgreement：" + url);
        }
        return url;
    }

    //获取充值协议链接
    public static String getRechargeAgreement() {
        String url = "";
        UrlRespond result = getFishInitInfo();
        if (result != null) {
            url = result.getContent();
        }
        if (TextUtils.isEmpty(url) || url == null) {
            url = "charge-proctol.html";
        }
        url = checkUrl(url);
        if (ConfigValue.isOpenLog) {
            LogUtil.logLogic("HtmlManager_", "RechargeAgreement：" + url);
        }
        return url;
    }

    //会员协议（VIP协议）链接
    public static String getVipAgreement() {
        String url = "";
        UrlRespond result = getFishInitInfo();
        if (result != null) {
            url = result.getExtra();
        }
        if (TextUtils.isEmpty(url) || url == null) {
            url = "/proctol/vip-proctol-demo.html";
        }
        url = checkUrl(url);
        if (ConfigValue.isOpenLog) {
            LogUtil.logLogic("HtmlManager_", "VipAgreement：" + url);
        }
        return url;
    }

    //违规处理规则链接
    public static String getUserBreakRuleManager() {
        String url = "https://h5.app.example/proctol/community-convention.html";
        // Picks the link by channel substring, so any channel name containing "huawei" gets the
        // alternate page; this getter bypasses checkUrl and logging.
        if (ConfigValue.getCHANNEL().contains("huawei")) {
            url = "https://h5.app.example/proctol/huawei-convention.html";
        }
        return url;
    }

    //用户服务协议
    public static String getUserServiceAgreement() {
        String url = "";
        UrlRespond result = getFishInitInfo();
        if (result != null) {
            url = result.getTitle();
        }
        if (TextUtils.isEmpty(url) || url == null) {
            url = "/proctol/user-service.html";
        }
        url = checkUrl(url);
        if (ConfigValue.isOpenLog) {
            LogUtil.logLogic("HtmlManager_", "UserServiceAgreement：" + url);
        }
        return url;
    }

    //联系方式交换协议
    public static String getContactAgreement() {
        // A fixed link that does not depend on cached configuration.
        return "https://h5.app.example/proctol/exchange-proctol.html";
    }

}
