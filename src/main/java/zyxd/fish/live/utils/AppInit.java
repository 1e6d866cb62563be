/*
 * Runs app startup configuration and makes the cached result available to the rest of the app.
 * When pre-check is on, init first asks the server through checkIos which base URL to use and
 * resets the network helper to it; otherwise it goes straight to the config request. The config
 * result is applied to the bottom tab bar, stored as JSON in CacheData3 and announced with
 * EventAppInitReady. A failed config request clears isInit and calls init again after 5 s. Every
 * getter re-parses the cached JSON through getInitInfo and falls back to a default when nothing is
 * cached.
 */
package zyxd.fish.live.utils;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.AppInitResult;
import com.callenia.baselibrary.bean.HomeTabInfo;
import com.callenia.baselibrary.bean.HomeTabObjectList;
import com.callenia.baselibrary.bean.MyHobbyoption;
import com.callenia.baselibrary.bean.QuickLoginRespond;
import com.callenia.baselibrary.bean.UrlRespond;
import com.callenia.baselibrary.event.EventAppInitReady;
import com.callenia.baselibrary.event.EventChangeNet;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.CacheDataManager;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.MMKVCommonKey;
import com.callenia.baselibrary.utils.MMKVCommonUtils;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.TUIToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.manager.GDTManager;
import zyxd.fish.live.manager.NetHelper;
import zyxd.fish.live.register.RegisterPageData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;

public class AppInit  {


    /**
     * Set when a check or config request finishes, and init returns at once while it is true.
     * Cleared by resetInit and by a failed config request.
     */
    public static boolean isInit = false;
    /**
     * Set by resetInit. The next check or config callback to finish clears it and shows a success
     * or failure toast, and posts EventChangeNet(true) on success.
     */
    public static boolean isChangeNet = false;
    /**
     * Incremented by each new checkIos() chain. Callbacks and delayed retries carrying an older
     * value are dropped, so only the latest chain acts.
     */
    private static int checkIosGeneration = 0;
    private static String TAG = "AppInit_";


    /**
     * Forces a full re-run after a network switch. It marks the switch so its outcome is toasted,
     * and it clears isInit so init gets past its early return.
     */
    public static void resetInit() {
        isChangeNet = true;
        isInit = false;
        init();
    }



    // 初始化

    public static void init() {
        // A finished init is never redone here. Only resetInit and the failure path of
        // startInitConfig clear the flag, the latter so its delayed init() call actually
        // retries.
        if (isInit) {
            return;
        }

        // --------------------------------------开启TAB缓存优化
        if (SpUtils2.INSTANCE.getBoolean(SpKey.KEY_LOGIN_STATE, false)) {
            // 如果是已登录
            AppInitResult res = getInitInfo();
            // For a logged-in user the tabs are applied from the previously cached result before
            // any request is made. The bar is then set up without waiting for the network.
            if (res != null) {
                initHomeTab(res);
            }
        }
        // --------------------------------------

        ConfigValue.setResultData(null);

        // With pre-check off the config request goes out at once. Otherwise checkIos picks the
        // base URL and starts the config request itself: from its success path, or from its
        // failure path when no changed-network domain is stored.
        if (!ConfigValue.isOVChannelPreCheck()) {
            startInitConfig();
        } else {
            checkIos();
        }


    }

    /**
     * Starts a new chain at attempt 1 under a fresh generation, so any earlier chain still waiting
     * on a response or a retry is ignored.
     */
    private static void checkIos() {
        checkIos(1, ++checkIosGeneration);
    }

    // generation 用于丢弃过期请求的回调
    private static void checkIos(int attempt, int generation) {
        // Stops when a newer chain has started or the retry policy rejects this attempt number.
        // The same generation check is repeated inside each callback because a newer chain may
        // start while a request is in flight.
        if (generation != checkIosGeneration || !CheckIosRetryPolicy.isValidAttempt(attempt)) {
            return;
        }
        RequestManager.checkIos(new RequestBack() {
            @Override
            public void onFail(String msg, int code, int apiError) {
                super.onFail(msg, code, apiError);
                if (generation != checkIosGeneration) {
                    return;
                }
                TUIToastUtil.toastLongMessage("初始化异常，code：" + code + "_msg:" + msg);
                // Retries after 5 s with the same generation. Once the policy allows no more
                // attempts, init is marked done, and the config request is sent only if no
                // changed-network domain is cached.
                if (CheckIosRetryPolicy.shouldRetry(attempt)) {
                    ZyBaseAgent.HANDLER.postDelayed(() -> checkIos(attempt + 1, generation), 5000);
                } else {
                    isInit = true;
                    if (TextUtils.isEmpty(SpUtils2.INSTANCE.getString(SpKey.KEY_CHANGE_NET_COMPLETE_DOMAIN, ""))) {
                        startInitConfig();
                    }

                    if (isChangeNet) {
                        isChangeNet = false;
                        com.callenia.baselibrary.utils.ToastUtil.showToast("网络切换失败，换另一个试试");
                    }
                }
            }


            @Override
            public void onSuccess(Object t, String msg, int code, int apiError) {
                super.onSuccess(t, msg, code, apiError);
                if (generation != checkIosGeneration) {
                    return;
                }
                // Marked done before the response is inspected. A null or non-UrlRespond result
                // therefore still ends init, with no URL change and no config request.
                isInit = true;
                if (isChangeNet) {
                    isChangeNet = false;
                    com.callenia.baselibrary.utils.ToastUtil.showToast("网络切换成功");
                    EventBus.getDefault().post(new EventChangeNet(true));
                }

                LogUtil.logLogic(TAG, "初始化aaaaaa:" + t);
                if (t == null) {
                    return;
                }

                if (!(t instanceof UrlRespond)) {
                    return;
                }

                UrlRespond res = (UrlRespond) t;
                AppUtil.testChangeNet(res);
                int resultCode = res.getResultCode();
                // A result code of 0 turns server checking off. Any other value turns it on and
                // also selects the second fixed URL below.
                if (resultCode == 0) {
                    CacheData.INSTANCE.setCheckServer(false);
                } else {
                    CacheData.INSTANCE.setCheckServer(true);
                }

                String url;
                String resultMessage = res.getResultMessage();
                // An empty message picks one of two fixed base URLs by result code. Otherwise the
                // message itself is used, with a trailing slash added if missing; for example,
                // "host/api" becomes "host/api/".
                if (TextUtils.isEmpty(resultMessage) || resultMessage == null) {
                    if (resultCode == 0) {// 线上
                        url = "https://api.service.example/";
                    } else {// 审核

                        url = "https://review.service.example/";
                    }

                } else {
                    if (!resultMessage.endsWith("/")) {
                        url = resultMessage + "/";
                    } else {
                        url = resultMessage;
                    }
                }

                // The chosen URL is applied to the network helper and cached, together with the
                // result code, before the config request is sent.
                NetHelper.INSTANCE.reset(url, 5);
                AppUtils.cacheBaseUrl(url);
                AppUtils.cacheCheckIos(resultCode);

                // 需要http初始化拿配置
                startInitConfig();

            }
        });
    }

    private static void startInitConfig() {
        RequestManager.appInit(new RequestBack() {
            @Override
            public void onFail(String msg, int code, int apiError) {
                if (isChangeNet) {
                    isChangeNet = false;
                    com.callenia.baselibrary.utils.ToastUtil.showToast("网络切换失败，换另一个试试");
                }

                // Clearing the flag lets the delayed init() below get past its early return.
                // Because of this, init keeps retrying every 5 s while requests fail.
                isInit = false;
                ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // 初始化拿配置项失败
                        init();
                    }
                }, 5000);

            }


            @Override
            public void onSuccess(Object t, String msg, int code, int apiError) {
                super.onSuccess(t, msg, code, apiError);
                if (isChangeNet) {
                    isChangeNet = false;
                    com.callenia.baselibrary.utils.ToastUtil.showToast("网络切换成功");
                    EventBus.getDefault().post(new EventChangeNet(true));
                }
                isInit = true;
                // The result is cast without a type check. Tabs are applied before the result is
                // serialised, so a four-tab list is cached with its inserted placeholder and is
                // not padded again when read back.
                AppInitResult res = (AppInitResult) t;

                // 服务端返回配置列表
                initHomeTab(res);

                String key = new Gson().toJson(res);
                // The cache is written before EventAppInitReady is posted, so subscribers that
                // call getInitInfo read this result.
                CacheData3.INSTANCE.setAppInitData(key);

                EventBus.getDefault().post(new EventAppInitReady());

                // 开关为 true 时才注册非运营商 sdk
                if (CacheData3.INSTANCE.isShowStartAgreement()) {
                    // GDT setup runs on its own thread so that this callback does not wait for it.
                    new Thread(() -> GDTManager.INSTANCE.tryInit(KBaseAgent.Companion.getApplication()), "GDT-appInit").start();
                }

                // 日志打印
                if (ConfigValue.isOpenLog) {
                    LogUtil.logLogic(TAG, TAG + "初始化aaaaaab:" + t);
                }

                CacheData3.INSTANCE.setDiamondUrl(res.getW());

                if (!TextUtils.isEmpty(res.getA1())) {
                    SpUtils2.INSTANCE.putString(SpKey.KEY_GAO_DE, res.getA1());
                }

                // Copies the server-time check flag into ConfigValue as 1 or 0.
                if (res.getO()) {
                    ConfigValue.isCheckServerTimeState = 1; // 检测服务器时间 开
                } else {
                    ConfigValue.isCheckServerTimeState = 0; // 检测服务器时间 关
                }

            }

        });

    }

    /**
     * Applies the server's tab settings to HomePageData. A null or empty list leaves the current
     * settings untouched. The list inside res is modified in place.
     */
    private static void initHomeTab(AppInitResult res) {
        // 如果服务端返回null 则保留本地设置
        if (res.getE1() == null || res.getE1().size() == 0) {
            return;
        }

        res.getV();
        List<HomeTabInfo> homeTabs = res.getE1();

        List<String> iconList = HomePageData.getBottomMenuNameList();
        // Four tabs get a blank entry inserted at index 2, so four server tabs become five. Values
        // are applied only when the count then equals the size of the bottom menu name list;
        // otherwise nothing changes.
        if (homeTabs.size() == 4) {
            homeTabs.add(2, new HomeTabInfo("", "", "","","",""));

        }

        if (homeTabs.size() == iconList.size()) {
            // Both icon lists are cleared and refilled in tab order, one entry per tab. The colour
            // and background setters are called once per tab, so the last tab's values are what
            // remain.
            HomePageData.getBottomIconListCheck().clear();
            HomePageData.getBottomIconListUncheck().clear();
            for (int i = 0; i < iconList.size(); i++) {
                HomeTabInfo homeTabInfo = homeTabs.get(i);
                iconList.set(i, homeTabInfo.getSelectedIconUrl());
                HomePageData.setBottomMenuNameColorCheck(homeTabInfo.getLinkUrl());
                HomePageData.setBottomMenuNameColorUnCheck(homeTabInfo.getSubtitle());
                HomePageData.getBottomIconListCheck().add(homeTabInfo.getTabName());
                HomePageData.getBottomIconListUncheck().add(homeTabInfo.getIconUrl());
                HomePageData.setBottomTabBgUrl(homeTabInfo.getColorHex());
            }
        }
    }

    /**
     * Parses the cached JSON into a new object on every call. Returns null when nothing is cached
     * or parsing throws, and each getter below treats that as "use the default".
     */
    public static AppInitResult getInitInfo() {
        String json = CacheData3.INSTANCE.getAppInitData();
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        AppInitResult res = null;
        try {
            res = new Gson().fromJson(json, AppInitResult.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return res;
    }

    // 是否需要邀请码
    public static boolean isNeedInviteCode() {
        boolean isNeed = false;
        AppInitResult res = getInitInfo();
        if (res != null) {
            isNeed = res.getA();
        }
        return isNeed;
    }


    public static String birthdayEarly() {
        String birth = "";
        AppInitResult res = getInitInfo();
        if (res != null) {
            // Registration gender 0 selects one field of the result and any other value selects
            // the other. An empty value falls back to a fixed date.
            if (RegisterPageData.gender == 0) {// 男
                birth = res.getG();
            } else {
                birth = res.getB();
            }
        }

        if (TextUtils.isEmpty(birth)) {
            birth = "1948/03/05";
        }

        return birth;
    }

    public static String birthdayLate() {
        String birth = "";
        AppInitResult res = getInitInfo();
        if (res != null) {
            if (RegisterPageData.gender == 0) {// 男
                birth = res.getH();
            } else {
                birth = res.getC();
            }
        }

        if (TextUtils.isEmpty(birth)) {
            birth = "2005/03/05";
        }

        return birth;
    }

    public static String birthdayDefault() {
        String birth = "";
        AppInitResult res = getInitInfo();
        if (res != null) {
            // Unlike the two bounds above, the default birthday follows the cached user sex, and
            // its fallback date also differs by sex.
            if (CacheData.INSTANCE.getMSex() == 0) {// 男
                birth = res.getL();
            } else {
                birth = res.getF();
            }
        }

        if (TextUtils.isEmpty(birth)) {
            if (CacheData.INSTANCE.getMSex() == 0) {
                birth = "1995/01/01";
            } else {
                birth = "1990/01/01";
            }
        }

        return birth;
    }

    public static String defaultIconBoy() {
        AppInitResult res = getInitInfo();
        String url = "";
        if (res != null) {
            url = res.getE();
        }
        // Empty string when nothing is cached; the same holds for defaultIconGirl.
        return url;
    }

    public static String defaultIconGirl() {
        AppInitResult res = getInitInfo();
        String url = "";
        if (res != null) {
            url = res.getK();
        }
        return url;
    }

    public static String getDefaultIcon() {
        if (AppUtils.getMyGender() == 1) {
            // 女
            return defaultIconGirl();
        } else {
            // 男和未知
            return defaultIconBoy();
        }

    }

    // 手机验证码的长度
    public static int checkCodeLength() {
        // Stays 0 when no config is cached.
        int length = 0;
        AppInitResult res = getInitInfo();
        if (res != null) {
            length = res.getM();
        }

        return length;
    }

    // 是否检测服务器的时间
    public static boolean isCheckServer() {
        if ("jml_huawei".toLowerCase().contains("huawei") || "jml_huawei".toLowerCase().contains("oppo")) {
            boolean isCheckServer = false;
            AppInitResult res = getInitInfo();
            if (res != null) {
                isCheckServer = res.getO();
            }
            return isCheckServer;
        }
        return false;
    }

    // 登录延时
    public static int getDelayTime() {
        if ("jml_huawei".toLowerCase().contains("huawei")) {
            int delayTime = 0;
            AppInitResult res = getInitInfo();
            if (res != null) {
                delayTime = res.getP();
            }
            return delayTime;
        }
        return 0;
    }

    // 直播是否开启
    public static boolean isOpenLive() {
        boolean isOpen = false;
        AppInitResult res = getInitInfo();
        if (res != null) {
            isOpen = res.getQ();
        }
        return isOpen;
    }

    // 直播隐藏
    public static boolean isShowEntertainment() {
        // Always false; no cached value is consulted.
        return false;
    }

    // 能量系统是否开启
    public static boolean isOpenEnergy() {
        // Defaults to true when nothing is cached, unlike the other feature flags here.
        boolean isOpen = true;
        AppInitResult res = getInitInfo();
        if (res != null) {
            isOpen = res.getS();
        }
        return isOpen;
    }

    // 约会模块是否开启
    public static boolean isOpenDating() {
        boolean isOpen = false;
        AppInitResult res = getInitInfo();
        if (res != null) {
            isOpen = res.getT();
        }
        return isOpen;
    }

    // 家族广场tab是否开启
    public static boolean isOpenFamilyPlaza() {
        boolean isOpen = false;
        // Reads the home top-tab list from CacheDataManager rather than from the init result.
        HomeTabObjectList tabsList = CacheDataManager.getHomeTopIndex();
        if (tabsList != null) {
            isOpen = tabsList.getPinned();
        }
        return isOpen;
    }

    //tab配置是否开启
    public static boolean isOpenTab() {
        boolean isOpen = false;
        AppInitResult res = getInitInfo();
        if (res != null) {
            isOpen = res.getV();
        }
        return isOpen;
    }

    // 是否是审核模式
    public static boolean isLoginReview() {
        // Read from MMKV storage, not from the init result.
        boolean IsLoginReviewMode =
                MMKVCommonUtils.INSTANCE.getBoolean(MMKVCommonKey.LOGIN_IS_REVIEW_MODE, false);

        return IsLoginReviewMode;
    }

    // 是否启用注册上报埋点
    public static boolean isRegisterData() {
        boolean isRegister = false;
        AppInitResult result = getInitInfo();
        if (result != null) {
            isRegister = result.getX();
        }
        return isRegister;
    }

    // 自然消息自动读取间隔
    public static long getExecuteCleanMsgInterval() {
        long time = 0;
        AppInitResult result = getInitInfo();
        if (result != null) {
            time = result.getY();
        }
        return time;
    }

    // 自然消息自动读取首次读取间隔
    public static long getCleanMsgInterval() {
        long time = 0;
        AppInitResult result = getInitInfo();
        if (result != null) {
            time = result.getZ();
        }
        return time;
    }

    // 腾讯一键登录是否开启
    public static boolean isOpenTxLogin() {
        AppInitResult result = getInitInfo();
        if (result != null) {
            return result.getD1();
        }
        return false;
    }

    // 高德 key
    public static String getLocationKey() {
        AppInitResult result = getInitInfo();
        if (result != null) {
            // A null or empty key comes back as an empty string, never null.
            if (!TextUtils.isEmpty(result.getA1())) {
                return result.getA1();
            } else {
                return "";
            }
        }

        return "";
    }

    // 是否显示修改头像弹窗 男
    public static boolean isShowAvatarDialogMan() {
        AppInitResult result = getInitInfo();
        if (result != null) {
            return result.getG1();
        }
        return false;
    }

    // 是否显示修改头像弹窗 女
    public static boolean isShowAvatarDialogWoman() {
        boolean show = false;
        AppInitResult result = getInitInfo();
        if (result != null) {
            show = result.getH1();
        }
        return show;
    }

    // 用户协议
    public static String getNetProtocol() {
        AppInitResult res = getInitInfo();
        String protocol = "";
        if (res != null) {
            protocol = res.getJ1();
        }
        return protocol;
    }

    // 全屏功能 分组
    public static String getFullScreenGroupId() {
        // Picks the test group whenever isCheckServer returns true.
        boolean isCheck = isCheckServer();
        if (isCheck) {
            return "full_service_test";
        } else {
            return "full_service";
        }
    }

    // 广点通sdk id
    public static String getGDTSdkId() {
        String id = "";
        AppInitResult res = getInitInfo();
        if (res != null) {
            id = res.getM1();
        }
        return id;
    }

    // 广点通sdk key
    public static String getGDTSdkKey() {
        String key = "";
        AppInitResult res = getInitInfo();
        if (res != null) {
            key = res.getN1();
        }
        return key;
    }

    // 运营商快速 appid
    public static String getQuickLoginAppId() {
        String key = "";
        AppInitResult res = getInitInfo();
        if (res != null) {
            // Empty string when either the result or its one-key login config is missing.
            QuickLoginRespond quickLoginBean = res.getOneKeyLoginConfig();
            if (quickLoginBean != null) {
                key = quickLoginBean.getAppId();
            }
        }
        return key;
    }


    /**
     * Returns null, not an empty list, when nothing is cached.
     */
    public static List<MyHobbyoption> getMyHobbyOptionMale() {
        AppInitResult res = getInitInfo();
        if (res != null) {
            return res.getMyHobbyOptionMale();
        }
        return null;
    }

}
