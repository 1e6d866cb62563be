/*
 * Holds the home-page switch configuration (a switchConfigRes) in a volatile static field and
 * mirrors it as Gson JSON in a cache, so getInitInfo can rebuild it after a restart. Many getters
 * read single values from it and fall back to fixed defaults when no config exists. initData is
 * the entry point once a config arrives: saveData stores it and copies fields into other caches,
 * the callback fires at once, and resource preloading is staged through delayed main-handler posts
 * onto one single-thread executor. Each preload group records an MD5 signature of its sorted URL
 * list plus a completion flag in preferences, so an unchanged, finished group is skipped before
 * any background work starts.
 */
package zyxd.fish.live.utils;

import android.text.TextUtils;

import com.callenia.baselibrary.bean.CharmObj;
import com.callenia.baselibrary.bean.DiscountSwitch;
import com.callenia.baselibrary.bean.banner;
import com.callenia.baselibrary.bean.switchConfigRes;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.helper.SvgaDownloadHelper;
import com.callenia.baselibrary.helper.VideoDownloadHelper;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.GsonHelper;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ServerTimeUtil;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.http.RequestCallback;
import com.callenia.baselibrary.web.game.OfflineH5Manager;
import com.google.gson.Gson;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import zyxd.fish.live.ui.activity.LoveStoryEnterData;

/**
 * 首页初始化
 */
public class HomeInit {
    private final static String TAG = "HomeInit_";
    //初始化成功、失败标志
    public static final int INIT_SUCCESS = 1;
    public static final int INIT_FAIL = 0;
    /**
     * Set to true only by saveData (or setHasInit); showUnReply requires it along with showReply.
     */
    private static boolean hasInit; // app初始化接口是否返回成功
    /**
     * Copied from the config in saveData and read only through showUnReply.
     */
    private static boolean showReply; //是否显示回复

    /**
     * Counts retries after the first failed addTask, so one URL gets at most four attempts.
     */
    private static final int MAX_RETRY_COUNT = 3;

    /**
     * Null means the next getInitInfo call reparses the cached JSON; volatile so a value written
     * on one thread is visible to readers on another.
     */
    private static volatile switchConfigRes mInitInfo;

    /**
     * Delay from initData to server time init and the first preload group; the later groups are
     * offset from that point by PRELOAD_GROUP_INTERVAL_MS.
     */
    private static final long HOME_PRELOAD_DELAY_MS = 10_000L;
    private static final long PRELOAD_GROUP_INTERVAL_MS = 5_000L;
    /**
     * One thread runs every queued preload, so groups execute one after another in submission
     * order, and the sleeps in the gift MP4 path also hold back every later group.
     */
    private static final ExecutorService DOWNLOAD_EXECUTOR = Executors.newSingleThreadExecutor();

    public static boolean isHasInit() {
        return hasInit;
    }

    public static void setHasInit(boolean hasInit) {
        HomeInit.hasInit = hasInit;
    }

    /**
     * Clears only the in-memory copy; the JSON cache is kept, so the next getInitInfo rebuilds the
     * same config from disk.
     */
    public static void resetData() {
        mInitInfo = null;
    }

    public static void init(final String type) {
    }

    /**
     * Reposts itself every 2 seconds until getInitInfo finds a config in memory or cache, then
     * reports INIT_SUCCESS; it never reports INIT_FAIL and keeps polling while no config exists,
     * even when the callback is null.
     */
    public static void init(final String type, CallbackInt callback) {
        if (getInitInfo() != null) {
            if (callback != null) {
                callback.onBack(INIT_SUCCESS);
            }
        } else {
            ZyBaseAgent.HANDLER.postDelayed(() -> HomeInit.init(type, callback), 2000);
        }
    }

    /**
     * Precondition: the argument must not be null, as it is dereferenced without a check. The
     * in-memory field is set first, then the JSON that getInitInfo parses later is persisted, and
     * then individual fields are copied into other caches that other code reads directly.
     */
    public static void saveData(switchConfigRes switchConfigRes) {
        mInitInfo = switchConfigRes;
        Gson gson = new Gson();
        String json = gson.toJson(switchConfigRes);
        CacheData3.INSTANCE.setHomeInitConfig(json);
        if (ConfigValue.isOpenLog) {
            LogUtil.print(TAG, "开关--开关接口缓存的内容= " + json);
        }
        // A null value leaves the previously cached value in place rather than clearing it.
        if (switchConfigRes.getB3() != null) {
            CacheData.INSTANCE.setRedvoice(switchConfigRes.getB3());
        }
        CacheData.INSTANCE.setSystemSecretarySwitch(switchConfigRes.getA3());
        ConfigValue.cityBgSwitch = switchConfigRes.getV();
        zyxd.fish.live.data.CacheData.INSTANCE.setLiveSwitch(switchConfigRes.getQ());
        CacheData3.INSTANCE.setReply(switchConfigRes.getP());
        hasInit = true;
        showReply = switchConfigRes.getP();
        // Stored as the int 1 or 0 rather than as a boolean.
        if (switchConfigRes.getY8()) {
            zyxd.fish.live.data.CacheData.INSTANCE.setSvipDisturbSwitch(1);
        } else {
            zyxd.fish.live.data.CacheData.INSTANCE.setSvipDisturbSwitch(0);
        }

        CacheData3.INSTANCE.setShowNextUnreadOnChat(switchConfigRes.getM());

        initLoveStoryEnter(switchConfigRes);
        CacheData.INSTANCE.setVerifyType(switchConfigRes.getS1());
    }

    /**
     * 初始化礼物MP4资源
     * 1. 在后台线程分批次下载，避免阻塞主线程
     * 2. 每批次处理有限数量的资源
     * 3. 添加重试机制
     */
    public static void initGiftMp4(List<String> dataList) {
        // The URL filtering and the signature check run on the caller's thread; only when the
        // group is not already complete is the work handed to the download executor.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        final List<String> mp4Urls = filterMp4Urls(dataList);
        if (mp4Urls.isEmpty()) {
            LogUtil.print(TAG, "没有需要预加载的MP4资源");
            return;
        }

        // Skips only when the signature of the filtered list equals the stored one and the
        // completion flag is true; the same URLs in a different order still match because the
        // signature sorts them first.
        boolean shouldSkip = isPreloadGroupComplete(
                SpKey.KEY_HOME_PRELOAD_GIFT_MP4_SIGN,
                SpKey.KEY_HOME_PRELOAD_GIFT_MP4_COMPLETE,
                mp4Urls
        );
        if (shouldSkip) {
            LogUtil.print(TAG, "初始化资源预加载 mp4礼物预加载：资源列表未变化且已完成，跳过校验");
            return;
        }

        DOWNLOAD_EXECUTOR.execute(() -> {
            long businessStart = System.currentTimeMillis();
            LogUtil.print(TAG, "初始化资源预加载 mp4礼物预加载：开始预加载礼物MP4资源，数量: " + mp4Urls.size());

            VideoDownloadHelper helper = new VideoDownloadHelper("GiftMp4Dir");
            // Completion is written only on a run that finds every file already cached; the
            // download loop below never sets it, so the group is marked complete on a later launch
            // once the downloads exist.
            if (isAllResourceCached(helper, mp4Urls)) {
                markPreloadGroupComplete(SpKey.KEY_HOME_PRELOAD_GIFT_MP4_SIGN, SpKey.KEY_HOME_PRELOAD_GIFT_MP4_COMPLETE, mp4Urls);
                LogUtil.print(TAG, "初始化资源预加载 mp4礼物预加载：本地资源已完整，写入完成标记");
                return;
            }
            // Marked incomplete before downloading, so a run that is cut short leaves the flag
            // false and the next launch checks again.
            markPreloadGroupIncomplete(SpKey.KEY_HOME_PRELOAD_GIFT_MP4_SIGN, SpKey.KEY_HOME_PRELOAD_GIFT_MP4_COMPLETE, mp4Urls);


            // 分批下载，避免阻塞
            final int BATCH_SIZE = 5;
            // Example: 12 URLs give the batches [0,5), [5,10) and [10,12), with a 100 ms sleep
            // after only the first two, because the last batch ends at size.
            for (int i = 0; i < mp4Urls.size(); i += BATCH_SIZE) {
                int endIndex = Math.min(i + BATCH_SIZE, mp4Urls.size());
                List<String> batch = mp4Urls.subList(i, endIndex);

                for (String url : batch) {
                    // 在后台线程中添加任务，添加重试机制
                    downloadGiftMp4WithRetry(helper, url, 0);
                }

                if (endIndex < mp4Urls.size()) {
                    try {
                        // 每批次之间增加延迟，避免资源耗尽
                        Thread.sleep(100L);
                    } catch (InterruptedException ignored) {
                        // Restores the interrupt flag; the loop carries on, and every later sleep
                        // on this thread then throws at once instead of waiting.
                        Thread.currentThread().interrupt();
                    }
                }
            }
            // The elapsed milliseconds are divided by 1000, so the logged figure is whole seconds,
            // truncated.
            LogUtil.print(TAG, "初始化资源预加载 mp4礼物预加载：礼物MP4资源预加载完成，耗时: " + (System.currentTimeMillis() - businessStart) / 1000 + "m");
        });
    }

    /**
     * Only an exception thrown synchronously by addTask causes a retry. With MAX_RETRY_COUNT 3,
     * the waits are 1 s, 2 s and 3 s (6 s in total) before it gives up, and the recursion depth is
     * bounded by the same count. It runs on the download thread, so these waits delay every queued
     * task.
     */
    private static void downloadGiftMp4WithRetry(VideoDownloadHelper helper, String url, int retryCount) {
        try {
            helper.addTask(url);
        } catch (Exception e) {
            if (retryCount < MAX_RETRY_COUNT) {
                int nextRetry = retryCount + 1;
                LogUtil.print(TAG, "下载失败，重试: " + url + ", 重试次数: " + nextRetry);

                // 按重试次数线性增加等待时间
                long delay = nextRetry * 1000L;
                try {
                    Thread.sleep(delay);
                } catch (InterruptedException ex) {
                    Thread.currentThread().interrupt();
                }
                downloadGiftMp4WithRetry(helper, url, nextRetry);
            } else {
                LogUtil.print(TAG, "下载失败，达到最大重试次数: " + url);
            }
        }
    }

    /**
     * saveData runs first so that the callback already sees the new config. The banner image
     * preload is queued immediately, while server time init and downLoadResource wait
     * HOME_PRELOAD_DELAY_MS on the main handler, which keeps a reference to this config object
     * until then.
     */
    public static void initData(switchConfigRes switchConfigRes, CallbackInt callback) {
        saveData(switchConfigRes);

        // 立即回调结果
        if (callback != null) {
            callback.onBack(INIT_SUCCESS);
        }

        preloadAdvertisementBg(switchConfigRes);
        ZyBaseAgent.HANDLER.postDelayed(() -> {
            ServerTimeUtil.INSTANCE.init(AppUtil.getUserId());
            downLoadResource(switchConfigRes);
        }, HOME_PRELOAD_DELAY_MS);
    }

    /**
     * Unlike the other groups, this one keeps every URL with no MP4 filter and adds a version
     * hash. It is skipped only when the list signature is unchanged and complete and the hash is
     * either empty or equal to the stored version.
     */
    private static void initFullScreenFloatBgList(List<String> dataList, String hash) {
        if (dataList == null || dataList.isEmpty()) {
            return;
        }

        if (isPreloadGroupComplete(
                SpKey.KEY_HOME_PRELOAD_FLOAT_SCREEN_SIGN,
                SpKey.KEY_HOME_PRELOAD_FLOAT_SCREEN_COMPLETE,
                dataList
        ) && (TextUtils.isEmpty(hash)
                || TextUtils.equals(SpUtils2.INSTANCE.getString(SpKey.KEY_FULL_FLOAT_SCREEN_VER, ""), hash))) {
            LogUtil.print(TAG, "初始化资源预加载 全局飘屏背景资源：资源列表未变化且已完成，跳过校验");
            return;
        }
        DOWNLOAD_EXECUTOR.execute(() -> {
            long businessStart = System.currentTimeMillis();
            LogUtil.print(TAG, "初始化资源预加载 全局飘屏背景资源：数量: " + dataList.size());
            String cacheHash = SpUtils2.INSTANCE.getString(SpKey.KEY_FULL_FLOAT_SCREEN_VER, "");
            VideoDownloadHelper videoDownloadHelper = new VideoDownloadHelper("floatScreenFullVideo");
            //如果版本不一致，就删除缓存
            if (!TextUtils.isEmpty(hash) && !TextUtils.equals(cacheHash, hash)) {
                // A new non-empty hash deletes the whole cache directory, marks the group
                // incomplete and stores the new hash before the cached check below, so that check
                // runs against the emptied directory.
                videoDownloadHelper.delete();
                markPreloadGroupIncomplete(SpKey.KEY_HOME_PRELOAD_FLOAT_SCREEN_SIGN, SpKey.KEY_HOME_PRELOAD_FLOAT_SCREEN_COMPLETE, dataList);
                SpUtils2.INSTANCE.putString(SpKey.KEY_FULL_FLOAT_SCREEN_VER, hash);
            }

            if (isAllResourceCached(videoDownloadHelper, dataList)) {
                markPreloadGroupComplete(SpKey.KEY_HOME_PRELOAD_FLOAT_SCREEN_SIGN, SpKey.KEY_HOME_PRELOAD_FLOAT_SCREEN_COMPLETE, dataList);
                LogUtil.print(TAG, "初始化资源预加载 全局飘屏背景资源：本地资源已完整，写入完成标记");
                return;
            }
            markPreloadGroupIncomplete(SpKey.KEY_HOME_PRELOAD_FLOAT_SCREEN_SIGN, SpKey.KEY_HOME_PRELOAD_FLOAT_SCREEN_COMPLETE, dataList);
            // Tasks are added once each, without the retry wrapper used for gift MP4s.
            for (String data : dataList) {
                videoDownloadHelper.addTask(data);
            }
            LogUtil.print(TAG, "初始化资源预加载 全局飘屏背景资源，耗时: " + (System.currentTimeMillis() - businessStart) / 1000 + "m");
        });
    }

    /**
     * 初始化互惠特效列表
     *
     * @param dataList 互惠特效列表
     */
    private static void initHuHuiTeXiaoList(List<String> dataList) {
        // Follows the same flow as initGiftMp4, but with its own cache directory and preference
        // keys, and a single download pass with no batching, sleeps or retries.
        if (dataList == null || dataList.isEmpty()) {
            return;
        }
        List<String> mp4Urls = filterMp4Urls(dataList);
        if (mp4Urls.isEmpty()) {
            return;
        }

        boolean shouldSkip = isPreloadGroupComplete(
                SpKey.KEY_HOME_PRELOAD_RECIPROCAL_SIGN,
                SpKey.KEY_HOME_PRELOAD_RECIPROCAL_COMPLETE,
                mp4Urls
        );
        if (shouldSkip) {
            LogUtil.print(TAG, "初始化资源预加载 互惠特效：资源列表未变化且已完成，跳过校验");
            return;
        }

        DOWNLOAD_EXECUTOR.execute(() -> {
            long businessStart = System.currentTimeMillis();
            LogUtil.print(TAG, "初始化资源预加载 互惠特效：数量: " + mp4Urls.size());

            VideoDownloadHelper videoDownloadHelper = new VideoDownloadHelper("reciprocalVideo");
            if (isAllResourceCached(videoDownloadHelper, mp4Urls)) {
                markPreloadGroupComplete(SpKey.KEY_HOME_PRELOAD_RECIPROCAL_SIGN, SpKey.KEY_HOME_PRELOAD_RECIPROCAL_COMPLETE, mp4Urls);
                LogUtil.print(TAG, "初始化资源预加载 互惠特效：本地资源已完整，写入完成标记");
                return;
            }
            markPreloadGroupIncomplete(SpKey.KEY_HOME_PRELOAD_RECIPROCAL_SIGN, SpKey.KEY_HOME_PRELOAD_RECIPROCAL_COMPLETE, mp4Urls);
            for (String data : mp4Urls) {
                videoDownloadHelper.addTask(data);
            }
            LogUtil.print(TAG, "初始化资源预加载 互惠特效，耗时: " + (System.currentTimeMillis() - businessStart) / 1000 + "m");
        });
    }

    /**
     * 下载资源
     */
    private static void downLoadResource(switchConfigRes switchConfigRes) {
        // When this check is true, no resource group is preloaded at all.
        if (ConfigValue.isCheckServer()) {
            return;
        }
        //礼物MP4
        initGiftMp4(switchConfigRes.getT());
        // Groups are staggered relative to this call: gift MP4 now, float backgrounds at +5 s,
        // reciprocal effects at +10 s and the last group at +15 s. Counted from initData, that is
        // 10, 15, 20 and 25 s.
        ZyBaseAgent.HANDLER.postDelayed(() -> {
            //全屏飘屏背景
            initFullScreenFloatBgList(switchConfigRes.getG1(), switchConfigRes.getH1());
        }, PRELOAD_GROUP_INTERVAL_MS);
        ZyBaseAgent.HANDLER.postDelayed(() -> {
            //互惠特效
            initHuHuiTeXiaoList(switchConfigRes.getI1());
        }, PRELOAD_GROUP_INTERVAL_MS * 2);
        ZyBaseAgent.HANDLER.postDelayed(() -> {
            // Posted through the handler and then queued on the executor, so it also waits behind
            // any earlier group that is still downloading.
            DOWNLOAD_EXECUTOR.execute(() -> {
                //视频资源预缓存
                if (!TextUtils.isEmpty(switchConfigRes.getE1())) {
                    // The returned proxy URL is discarded; only the call itself is needed.
                    new VideoPlayManager().getProxy().getProxyUrl(switchConfigRes.getE1());
                }
                //svga 更新
                if (!TextUtils.isEmpty(switchConfigRes.getV1())) {
                    SvgaDownloadHelper svgaDownloadHelper = new SvgaDownloadHelper();
                    svgaDownloadHelper.addTask(switchConfigRes.getV1());
                }

                // H5 离线包检测
                OfflineH5Manager.checkOfflineH5Updates();
            });
        }, HOME_PRELOAD_DELAY_MS + PRELOAD_GROUP_INTERVAL_MS);
    }

    /**
     * Calls LoveStoryEnterData.init only when the same flag that showLoveStory returns is true; a
     * false value undoes nothing.
     */
    public static void initLoveStoryEnter(switchConfigRes config) {
        if (config.getJ()) {
            LoveStoryEnterData.init();
        }
    }

    /**
     * Returns the in-memory config, or lazily parses the cached JSON and keeps the result. It
     * returns null when the cache is empty or parsing throws, and a failed parse is tried again on
     * every call because nothing is stored.
     */
    public static switchConfigRes getInitInfo() {
        if (mInitInfo != null) {
            return mInitInfo;
        }

        String initInfo = CacheData3.INSTANCE.getHomeInitConfig();
        if (TextUtils.isEmpty(initInfo)) {
            return null;
        }

        try {
            mInitInfo = GsonHelper.getGson().fromJson(initInfo, switchConfigRes.class);
            return mInitInfo;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 首页新人福利
     *
     * @return true or false
     */
    public static boolean showNewComerGift() {
        // The flag getters from here on return a fixed default when no config exists in memory or
        // in cache: false for display flags and true for the verification checks.
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            return switch1.getB();
        }
        return false;
    }

    /**
     * 是否选择身份后就跳转认证真人
     *
     * @return true or false
     */
    public static boolean isVerifyRealPerson() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            // Reading this flag also writes it to a cache, so every call refreshes that cached
            // value.
            zyxd.fish.live.data.CacheData.INSTANCE.setShowVerifyGirlDialog(switch1.getE());
            return switch1.getE();
        }
        return true;
    }

    public static boolean isVerifyRealName() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            return switch1.getG();
        }
        return true;
    }

    public static boolean isVerifyPhone() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            return switch1.getF();
        }
        return true;
    }

    /**
     * 获取新人礼物路径
     *
     * @return 新人礼物路径
     */
    public static String getNewComerRewardsGiftPath() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            return "";
        }
        return "";
    }

    /**
     * 是否显示悬浮气泡
     *
     * @return true or false
     */
    public static boolean isShowWindowFloat() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            return switch1.getD();
        }
        return false;
    }

    /**
     * Returns -1 when there is no config or getC() is null, so callers can tell a missing value
     * apart from one the config supplies.
     */
    public static int getShowNewRewardState() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null && switch1.getC() != null) {
            return switch1.getC().getA();
        }
        return -1;
    }

    public static boolean isShowRewardStepDialog() {
        switchConfigRes switch1 = getInitInfo();
        // True only when every level exists and the nested value equals 2; any missing level
        // yields false.
        return switch1 != null && switch1.getC() != null && switch1.getC().getA() == 2;
    }

    /**
     * Only the first banner is used, which is the same image that preloadAdvertisementBg fetches.
     */
    public static banner getAdvertisement() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            List<banner> banners = switch1.getH();
            if (banners != null && banners.size() > 0) {
                return banners.get(0);
            }
        }
        return null;
    }

    public static boolean showLoveStory() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            return switch1.getJ();
        }
        return false;
    }

    public static boolean showTopicEnter() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            return switch1.getO();
        }
        return false;
    }

    public static boolean showQuickHello() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            return switch1.getK();
        }
        return false;
    }

    public static boolean showOnlineNotify() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            return switch1.getL();
        }
        return false;
    }

    public static boolean showNextUnreadOnChat() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            return switch1.getM();
        }
        return false;
    }

    /**
     * Queues the first banner's image on the download executor, so it runs in order with the other
     * preload tasks. It returns without doing anything on a null config, an empty list or an empty
     * URL.
     */
    public static void preloadAdvertisementBg(switchConfigRes config) {
        if (config == null) {
            return;
        }
        List<banner> banners = config.getH();
        if (banners == null || banners.size() <= 0) {
            return;
        }
        String imageUrl = banners.get(0).getImg();
        if (TextUtils.isEmpty(imageUrl)) {
            return;
        }
        DOWNLOAD_EXECUTOR.execute(() -> GlideUtilNew.preload(imageUrl));
    }

    /**
     * Keeps the original order and any duplicates. The test is a substring match, so a URL such as
     * "a.mp4?x=1" also passes.
     */
    private static List<String> filterMp4Urls(List<String> dataList) {
        List<String> result = new ArrayList<>();
        if (dataList == null || dataList.isEmpty()) {
            return result;
        }
        for (String url : dataList) {
            if (!TextUtils.isEmpty(url) && url.contains(".mp4")) {
                result.add(url);
            }
        }
        return result;
    }

    /**
     * An empty signature, meaning no non-empty URLs, counts as complete, so such a group is always
     * skipped.
     */
    private static boolean isPreloadGroupComplete(SpKey signKey, SpKey completeKey, List<String> urls) {
        String signature = buildUrlListSignature(urls);
        if (TextUtils.isEmpty(signature)) {
            return true;
        }
        String oldSignature = SpUtils2.INSTANCE.getString(signKey, "");
        boolean completed = SpUtils2.INSTANCE.getBoolean(completeKey, false);
        return TextUtils.equals(signature, oldSignature) && completed;
    }

    /**
     * Storing the signature together with the flag ties the flag to this exact list; a different
     * list later gives a different signature and counts as not done.
     */
    private static void markPreloadGroupIncomplete(SpKey signKey, SpKey completeKey, List<String> urls) {
        SpUtils2.INSTANCE.putString(signKey, buildUrlListSignature(urls));
        SpUtils2.INSTANCE.putBoolean(completeKey, false);
    }

    private static void markPreloadGroupComplete(SpKey signKey, SpKey completeKey, List<String> urls) {
        SpUtils2.INSTANCE.putString(signKey, buildUrlListSignature(urls));
        SpUtils2.INSTANCE.putBoolean(completeKey, true);
    }

    /**
     * Returns false for empty input, so an empty list is never marked complete; a single empty URL
     * in the list also returns false.
     */
    private static boolean isAllResourceCached(VideoDownloadHelper helper, List<String> dataList) {
        if (helper == null || dataList == null || dataList.isEmpty()) {
            return false;
        }
        for (String url : dataList) {
            if (TextUtils.isEmpty(url)) {
                return false;
            }
            if (helper.getCacheFile(url) == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Drops empty entries and sorts the rest, so order changes do not alter the signature but
     * duplicates do. For example, [b, a] and [a, b] both hash the text "a\nb\n".
     */
    private static String buildUrlListSignature(List<String> urls) {
        if (urls == null || urls.isEmpty()) {
            return "";
        }
        List<String> copy = new ArrayList<>();
        for (String url : urls) {
            if (!TextUtils.isEmpty(url)) {
                copy.add(url);
            }
        }
        if (copy.isEmpty()) {
            return "";
        }
        Collections.sort(copy);
        StringBuilder builder = new StringBuilder();
        for (String url : copy) {
            builder.append(url).append('\n');
        }
        return md5(builder.toString());
    }

    /**
     * Produces the lowercase 32-character hex MD5 of the default-charset bytes. Each byte is
     * masked with 0xff so negative values become 0 to 255, and single-digit parts get a leading 0
     * (0x0a becomes "0a"). If MD5 is unavailable, the decimal hashCode of the string is returned
     * instead.
     */
    private static String md5(String value) {
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("MD5");
            byte[] digest = messageDigest.digest(value.getBytes());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                String part = Integer.toHexString(b & 0xff);
                if (part.length() == 1) {
                    hex.append('0');
                }
                hex.append(part);
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException ignored) {

        }
        return String.valueOf(value.hashCode());
    }

    public static boolean showQuickCallVideo() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) {
            return switch1.getN();
        }
        return false;
    }

    /**
     * 更新首页配置
     */
    public static void updateHomeConfig(RequestCallback callback) {
        MyUserInfoInit.updateHomeConfig(callback);
    }

    /**
     * 获取"显示未回复信息"的开关状态
     *
     * @return true or false
     */
    public static boolean showUnReply() {
        // False until saveData has run in this process, even when a cached config exists, because
        // neither field is restored from the cache.
        return hasInit && showReply;
    }

    /**
     * 获取视频聊天直播视频相关信息
     */
    public static int liveStatus() {
        return getInitInfo().getR();
    }

    public static String liveTips() {
        return getInitInfo().getS();
    }

    public static boolean cleanMsgState() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) return switch1.getW();
        return false;
    }

    public static DiscountSwitch getDiscountSwitch() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) return switch1.getX();
        return null;
    }

    public static CharmObj getGoddessSubsidy() {
        switchConfigRes switch1 = getInitInfo();
        if (switch1 != null) return switch1.getU();
        return null;
    }
}
