/*
 * Answers feature-switch questions from three inputs: the distribution channel string, the device
 * brand, and server init data cached as JSON. Channel names are matched against fixed lists filled
 * in the static blocks or against substrings. Many switches then defer to the boolean O flag of
 * AppInitResult, which getInitInfo parses once with Gson from CacheData3 and keeps in a static
 * field. Only getCHANNEL, init and isNewTrackRule reload CHANNEL from the cache. Several others,
 * such as isHuaWeiChannel and isOVChannel, call methods on CHANNEL directly, so it must be set
 * first through setCHANNEL or getCHANNEL. The home switch config is reparsed on every call.
 */
package com.callenia.baselibrary.utils;

import android.os.Build;
import android.text.TextUtils;

import com.callenia.baselibrary.bean.AppInitResult;
import com.callenia.baselibrary.bean.switchConfigRes;
import com.callenia.baselibrary.em.AppUiType;
import com.google.gson.Gson;
import com.therouter.TheRouter;
import com.daltavia.pins_common.router.service.IAppInitService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Only static members; abstract so it cannot be instantiated directly.
 */
public abstract class ConfigValue {

    public static String doMain = "https://api.service.example/";

    public static int SERVER_TYPE;

    //包名
    public static String PKG_NAME;

    //渠道
    public static String CHANNEL;
    /**
     * Filled lazily from CacheData3 by getUmAppId while still empty; setUmAppId overrides it.
     */
    private static String umAppId;

    public static int serverType = 1;

    //app名称
    public static String APP_NAME;
    //app 版本
    public static String versionName;
    //UI type
    public static int uiType_int = 5;
    /**
     * Starts at UI5, matching uiType_int's default of 5; nothing in this class keeps the two in
     * step when either is reassigned.
     */
    public static AppUiType UI_TYPE = AppUiType.UI5;
    //设备id
    public static String DEVICE_ID = "";

    public static int cityBgSwitch;
    private static int logState = 0;
    /**
     * Memo for startCheckServer: -1 means not yet decided, while 1 and 0 hold the cached true or
     * false result.
     */
    public static int isCheckServerTimeState = -1;
    public static String developCode;
    public static boolean isNewAuthedRealPerson = true;
    // Square avatars and frames on the dress page (round ones otherwise).
    public static boolean isRectIconCover = false;

    public static boolean openTestCode = false;

    //显示设备信息
    public static boolean isShowDeviceIdTestDialog = true;

    /**
     * Exact channel names checked by isLimitPhone; like the two lists below, it is a raw List of
     * String filled in a static block.
     */
    private static List limitChanelList = new ArrayList();
    /**
     * Exact channel names checked by isLimitWxLogin.
     */
    private static List limitWxLoginChanelList = new ArrayList();
    /**
     * Exact channel names for which autoCheckLocation follows the server flag instead of returning
     * true.
     */
    private static List noAutoRequestLocationChanelList = new ArrayList();
    /**
     * Cached parse of the init JSON; null until getInitInfo succeeds or setResultData supplies
     * one.
     */
    private static AppInitResult resultData;
    public static boolean isOpenLog = false;

    public static boolean useTencentXLog = false;


    /**
     * Built in a static block below only while that block's local flag is true; otherwise it stays
     * null.
     */
    private static HashMap testAccountMap;

    /**
     * Exact channel names that noChoseLoginAgree accepts besides its substring test.
     */
    private static List noChoseLoginAgreeList;

    /**
     * Declared final but assigned in the last static block; static blocks run top to bottom before
     * any static method is called, so it is filled by the time isForbidReportDotClick reads it.
     */
    private static final List forbidDotClickReportList;   //禁止打点上传

    public static void setCHANNEL(String channel) {
        CHANNEL = channel;
    }

    public static void setUmAppId(String umAppId) {
        ConfigValue.umAppId = umAppId;
    }

    public static String getCHANNEL() {
        // Lazy load: a null or empty channel is refilled from CacheData3; if the cache is also
        // empty, the empty value is returned and the load is retried on the next call.
        if (TextUtils.isEmpty(CHANNEL)) {
            CHANNEL = CacheData3.INSTANCE.getCHANNEL();
        }
        return CHANNEL;
    }

    /**
     * Same lazy load as getCHANNEL, run by the checks below before they match the channel.
     */
    private static void init() {
        if (TextUtils.isEmpty(CHANNEL)) {
            CHANNEL = CacheData3.INSTANCE.getCHANNEL();
        }
    }

    //需要弹框提醒权限的渠道
    public static boolean isShowRemindPermissionDialog() {
        init();
        // True only for a non-empty channel containing the fixed substring; the test is
        // case-sensitive.
        return !TextUtils.isEmpty(CHANNEL)
                && (CHANNEL.contains("toutiao"));
    }

    //渠道需要登录2次 第一次登录后再退出再登录才能使用的。
    public static boolean isLoginSecondTime() {
        init();
        if (!TextUtils.isEmpty(CHANNEL)) {
            // Exact membership in ConfigConstant.secondLoginChanelList, or a case-sensitive
            // substring match on one vendor name.
            if (ConfigConstant.secondLoginChanelList.contains(CHANNEL) || CHANNEL.contains("baidu")) {
                return true;
            }
        }
        return false;
    }

    public static boolean openLog() {
        return isOpenLog;
    }

    public static String getUmAppId() {
        if (TextUtils.isEmpty(umAppId)) {
            umAppId = CacheData3.INSTANCE.getUmAppId();
        }
        return umAppId;
    }

    public static boolean isNewTrackRule() {
        if (TextUtils.isEmpty(CHANNEL)) {
            CHANNEL = CacheData3.INSTANCE.getCHANNEL();
        }
        // Exact match only; a channel still empty after the reload gives false.
        return !TextUtils.isEmpty(CHANNEL) && ConfigConstant.newTrackChanelList.contains(CHANNEL);
    }

    /**
     * Replaces the cached init data; passing null makes the next getInitInfo reread the cache. It
     * does not reset isCheckServerTimeState.
     */
    public static void setResultData(AppInitResult resultData) {
        ConfigValue.resultData = resultData;
    }

    static {
        limitChanelList.add("d_tcbl_huawei");
        limitChanelList.add("ui5_tljy_huawei");
        limitChanelList.add("k_myuan_huawei");
        limitChanelList.add("k_myuan_honor");
        limitChanelList.add("j_lianzhi_honor");
        limitChanelList.add("e_tljy_honor");
        limitChanelList.add("d_tcajy_honor");
        limitChanelList.add("i_lxya_huawei");
        limitChanelList.add("k_lxla_huawei");
        limitChanelList.add("i_lxya_honor");
        limitChanelList.add("k_lxla_honor");
        limitChanelList.add("f_lxka_honor");
        limitChanelList.add("f_lxka_huawei");
        limitChanelList.add("n_lxalt_honor");
        limitChanelList.add("n_lxalt_huawei");
    }

    static {
        //需要区分渠道，登录不允许使用微信
        limitWxLoginChanelList.add("a_daltavia_honor");
        limitWxLoginChanelList.add("daltavia_vivo_new");
    }

    static {
        noAutoRequestLocationChanelList.add("c_benditcl_huawei");
    }

    static {
        boolean useTestAccount = true;

        if (useTestAccount) {
            //测试账号
            testAccountMap = new HashMap();
            testAccountMap.put("10000000001", "benditcl_vivo_new");
            testAccountMap.put("10000000002", "daltavia_002");
            testAccountMap.put("10000000003", "daltavia_002");
            testAccountMap.put("10000000003", "k_myuan_xiaomi");
        }
    }

    static {
        noChoseLoginAgreeList = new ArrayList();
        noChoseLoginAgreeList.add("meiyu_toutiao_union");
        noChoseLoginAgreeList.add("e_tianyu");
        noChoseLoginAgreeList.add("e_tianyu_02");
        noChoseLoginAgreeList.add("i_liangyuan_ks");
        noChoseLoginAgreeList.add("e_tianyu_03");
        noChoseLoginAgreeList.add("e_tianyu_04");
        noChoseLoginAgreeList.add("e_myuan_toutiao");
        noChoseLoginAgreeList.add("a_chuban_toutiao");
        noChoseLoginAgreeList.add("k_hongyan_toutiao");
        noChoseLoginAgreeList.add("c_benditcl_toutiao");
        noChoseLoginAgreeList.add("l_bdsy_toutiao");
    }

    //获取自定义的init 服务器信息
    public static AppInitResult getInitInfo() {
        // Returns the cached result when present. Otherwise it reads JSON from CacheData3. An
        // empty string returns null without caching, and a parse failure is logged and leaves
        // resultData null, so both cases retry on the next call.
        if (resultData != null) {
            return resultData;
        }

        String appInitData = CacheData3.INSTANCE.getAppInitData();
        if (TextUtils.isEmpty(appInitData)) {
            return null;
        }
        try {
            resultData = new Gson().fromJson(appInitData, AppInitResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return resultData;
    }

    //华为渠道是否处于服务器检查状态
    public static boolean isCheckServerHuaWei() {
        // Delegates to startCheckServer, whose result is memoized in isCheckServerTimeState.
        return startCheckServer();
    }

    private static boolean startCheckServer() {
        // Channel gate: an empty channel, or one lacking the vendor substring in lower case, gives
        // false without touching the memo.
        if (TextUtils.isEmpty(CHANNEL)) {
            return false;
        }

        if (!CHANNEL.toLowerCase().contains("huawei")) {
            return false;
        }

        // 已缓存的检查结果
        if (isCheckServerTimeState == 1) {
            // Once the memo is 1 or 0 it wins, even if setResultData later supplies data with a
            // different O flag.
            return true;
        } else if (isCheckServerTimeState == 0) {
            return false;
        }

        AppInitResult initInfo = getInitInfo();

        // Only a non-null init result is memoized; with no data the method returns false and tries
        // again next call. Example: O true sets the memo to 1, so later calls return true without
        // reading init data.
        if (initInfo != null) {
            if (initInfo.getO()) {
                isCheckServerTimeState = 1;
            } else {
                isCheckServerTimeState = 0;
            }
            return initInfo.getO();
        }

        return false;
    }


    //华为  荣耀都用这个判断
    public static boolean isHuaweiOrHonor() {
        // Decides by device brand, not channel. For a matching brand, missing init data gives true
        // and R equal to 1 gives false; any other R, such as 0, gives true.
        String brand = Build.BRAND;
        if (TextUtils.isEmpty(brand)) {
            return false;
        }
        brand = brand.toLowerCase();
        if (brand.contains("huawei") || brand.contains("honor")) {
            AppInitResult initInfo = getInitInfo();
            if (initInfo == null) {
                return true;
            }
            if (initInfo.getR() == 1) {
                return false;
            } else {
                return true;
            }
        } else {
            return false;
        }
    }


    public static boolean isHuaWeiChannel() {
        // Two exact channel names count as true although neither holds the substring checked
        // below; a null CHANNEL throws here.
        if (CHANNEL.equals("f_tcbl_vivo")) {
            return true;
        }
        if (CHANNEL.equals("ui5_tljy_oppo")) {
            return true;
        }
        if (!CHANNEL.toLowerCase().contains("huawei")) {
            return false;
        }
        return true;
    }

    //判断是否是oppo或者vivo渠道
    public static boolean isOVChannel() {
        // One exact channel returns true with no server check. Channels with the other vendor
        // substrings need init data and return its O flag, or false when it is missing.
        if (CHANNEL.equals("daltavia_share_family")) {
            return true;
        }

        if (CHANNEL.toLowerCase().contains("oppo")
                || CHANNEL.toLowerCase().contains("vivo")
                || CHANNEL.toLowerCase().contains("xiaomi")) {
            AppInitResult initInfo = getInitInfo();
            if (initInfo != null) {
                return initInfo.getO();
            } else {
                return false;
            }
        } else {
            return false;
        }

    }

    public static boolean isOVChannelPreCheck() {
        // Decides by channel substring alone, without init data, over a wider set of vendor names
        // than isOVChannel.
        if (CHANNEL.toLowerCase().contains("huawei")
                || CHANNEL.toLowerCase().contains("honor") ||
                CHANNEL.toLowerCase().contains("oppo")
                || CHANNEL.toLowerCase().contains("vivo")
                || CHANNEL.toLowerCase().contains("xiaomi")) {
            return true;
        } else {
            return false;
        }

    }

    public static boolean isLimitPhone() {
        // Needs both a vendor substring and an exact entry in limitChanelList before the O flag is
        // consulted.
        if (!CHANNEL.toLowerCase().contains("huawei") && !CHANNEL.toLowerCase().contains("honor")) {
            return false;
        }
        if (!limitChanelList.contains(CHANNEL)) {
            return false;
        }

        AppInitResult initInfo = getInitInfo();
        if (initInfo != null) {
            return initInfo.getO();
        } else {
            return false;
        }
    }

    public static boolean isLimitWxLogin() {
        // ArrayList.contains accepts null, so an unset channel gives false here rather than
        // throwing.
        if (!limitWxLoginChanelList.contains(CHANNEL)) {
            return false;
        }

        AppInitResult initInfo = getInitInfo();
        if (initInfo != null) {
            return initInfo.getO();
        } else {
            return false;
        }
    }

    public static boolean autoCheckLocation() {
        // Runs only when AppUtils.getMyGender() returns 0; any other value gives false.
        if (AppUtils.getMyGender() == 0) {
            AppInitResult initInfo = getInitInfo();
            // A case-sensitive substring test, unlike the lower-cased checks elsewhere. Example: O
            // true with a channel containing the substring returns false here before the list is
            // checked.
            if (initInfo != null && initInfo.getO() && !TextUtils.isEmpty(CHANNEL) && CHANNEL.contains("huawei")) {
                return false;
            }

            if (initInfo == null) {
                return true;
            }

            // Channels outside noAutoRequestLocationChanelList get true; listed ones get the
            // inverse of O.
            if (!noAutoRequestLocationChanelList.contains(CHANNEL)) {
                return true;
            }

            if (initInfo.getO()) {
                return false;
            }
            return true;
        }
        return false;
    }


    public static boolean showTeenagerFirst() {
        return CacheData3.INSTANCE.getYoungHome();
    }

    //女生头像不允许自选
    public static boolean girlAvatarNoChose() {
        AppInitResult initInfo = getInitInfo();
        // Null init data gives false before CHANNEL is read; otherwise it returns the O flag for
        // channels containing either vendor substring.
        if (initInfo != null && ((CHANNEL.toLowerCase().contains("huawei") || CHANNEL.toLowerCase().contains("honor")))) {
            return initInfo.getO();
        } else {
            return false;
        }
    }

    //不需要默认勾选用户协议
    public static boolean noChoseLoginAgree() {
        // Substring test first; most list entries already contain it, so the list only adds the
        // names that lack it.
        if (CHANNEL.contains("toutiao")) {
            return true;
        }

        if (noChoseLoginAgreeList.contains(CHANNEL)) {
            return true;
        }

        return false;
    }


    public static boolean isCheckServer() {
        // O flag regardless of channel; false without init data.
        AppInitResult initInfo = getInitInfo();
        if (initInfo != null) {
            return initInfo.getO();
        } else {
            return false;
        }
    }

    public static boolean isUi5TljyVivo() {
        if (CHANNEL.equals("ui5_tljy_vivo")) {
            return true;
        }

        return false;
    }

    public static String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public static String getDeviceOSVersion() {
        return Build.VERSION.RELEASE;
    }

    /**
     * 是否下载msa证书
     */
    public static boolean downloadMsaCer() {
        return false;
    }

    public static String getDeviceId() {
        // Empty string until DEVICE_ID is assigned.
        return DEVICE_ID;
    }

    public static boolean isForbidReportDotClick() {
        // Exact match against the list filled in the static block below.
        if (forbidDotClickReportList.contains(CHANNEL)) {
            return true;
        } else {
            return false;
        }
    }

    static {
        forbidDotClickReportList = new ArrayList();
        forbidDotClickReportList.add("ui5_tljy_vivo");
        forbidDotClickReportList.add("e_tljy_xiaomi");
        forbidDotClickReportList.add("ui5_tljy_huawei");
        forbidDotClickReportList.add("e_tljy_honor");
    }


    public static switchConfigRes getHomeInitConfig() {
        // Unlike getInitInfo, nothing is cached: the JSON is read and parsed with Gson on every
        // call, and empty input or a parse error returns null.
        String switchConfig = CacheData3.INSTANCE.getHomeInitConfig();
        if (TextUtils.isEmpty(switchConfig)) {
            return null;
        }

        switchConfigRes res = null;

        try {
            res = new Gson().fromJson(switchConfig, switchConfigRes.class);
        } catch (Exception e) {
            e.printStackTrace();
        }


        return res;
    }

    public static boolean showChatRoomGuide() {
        // False when no home config is stored or it fails to parse.
        switchConfigRes res = getHomeInitConfig();
        if (res != null) {
            return res.getE3();
        } else {
            return false;
        }
    }

    // 是否需要展示家族引导气泡
    public static boolean showFamilyGuide() {
        // Same fallback as showChatRoomGuide, reading the F3 flag instead.
        switchConfigRes res = getHomeInitConfig();
        if (res != null) {
            return res.getF3();
        } else {
            return false;
        }
    }


    public static boolean isShieldGaoDeMap() {
        IAppInitService service = TheRouter.get(IAppInitService.class);
        // True when TheRouter returns no IAppInitService or the service's location key is empty.
        return (service == null || TextUtils.isEmpty(service.getLocationKey())) ? true : false;
    }

    //隐藏签名和悄悄话语音入口
    public static boolean isHideSignAndPrivateChatVoice() {

        // TextUtils.equals handles null, so an unset channel gives false rather than throwing.
        if (TextUtils.equals(CHANNEL, "s_lxqjy_honor")) {
            return true;
        }

        return false;
    }

    /**
     * This and the next two methods return fixed results; no channel or config is consulted.
     */
    public static boolean isNativeRechargeFist() {
        return false;
    }

    public static boolean isRollBackRecharge() {
        return true;
    }

    public static boolean isByDeviceHelperNew() {

        return true;
    }

}
