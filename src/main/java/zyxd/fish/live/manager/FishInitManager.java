/*
 * Fetches server configuration through RequestManager.checkIos, caches the base URL, server mode
 * and related settings, and reports 1 for success or 0 for failure to a MsgCallback. isInit uses
 * the cached mode to decide whether a fetch is needed. request blocks overlapping fetches with an
 * in-flight flag that expires after 30 seconds, and startRequest performs the call, retries
 * failures and writes the caches. All state is static, so every instance shares the flag, retry
 * count, start time and latest callback.
 */
package zyxd.fish.live.manager;

import android.text.TextUtils;
import android.util.Log;

import com.callenia.baselibrary.bean.UrlRespond;
import com.callenia.baselibrary.bean.banner;
import com.callenia.baselibrary.bean.bannerList;
import com.callenia.baselibrary.manager.HtmlManager;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;

import zyxd.fish.live.callback.MsgCallback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ToastUtil;

public class FishInitManager {

    /**
     * Set by request and cleared when a response or failure arrives; init calls startRequest
     * directly and leaves it unchanged.
     */
    private static boolean requestIng;
    /**
     * Failures since the last init, which is the only place it is reset.
     */
    private static int count;//请求频次统计
    private static long startLoadTime;
    /**
     * Latest callback stored by request; results go to it in preference to the callback captured
     * with the call.
     */
    private static MsgCallback mBack;

    /**
     * 30 * 1000 = 30000 ms, so a flag set at time T is ignored from T + 30000 on, and a lost
     * response cannot block requests indefinitely.
     */
    private boolean loadOutTime() {
        //是否是过了规定的时长,防止外部强制把加载状态给的一直是正在加载中
        return System.currentTimeMillis() - startLoadTime >= 30 * 1000;//毫秒
    }


    /**
     * 刷新更换域名等参数
     */
    public void init() {
        count = 0;
        mBack = null;
        InitConfig.mBaseUrl = null;
        AppUtils.cacheBaseUrl(null);
        AppUtils.cacheCheckIos(-1);
        CacheData.INSTANCE.setVipAgreement("");
        startRequest(null);
    }

    /**
     * 每个界面加载网络请求时,检查当前是否处于域名请求状态
     * 有缓存则为初始化完成
     * 没有缓存则为初始化中
     *
     * @param back 回调
     */
    public void isInit(MsgCallback back) {
        int check = AppUtils.getCheckIos();
        // -1 is the not-yet-fetched marker written by init and request; any other cached mode
        // means a response was stored.
        if (check != -1) {//从缓存中获取
            if (back != null) {
                back.onUpdate(1);//成功，初始化已成功，无需再次请求
            }
        } else {//先走初始化
            request(back);
        }
    }

    private synchronized void request(MsgCallback back) {
        // mBack is replaced before the in-flight check. If caller A starts a fetch and caller B
        // calls during it, B gets the toast and the eventual result, while A gets nothing.
        synchronized (FishInitManager.class) {
            mBack = back;
            if (loadOutTime()) {
                requestIng = false;
            }
            if (requestIng) {
                ToastUtil.showToast("正在加载中，请稍候！");
                return;
            }
            requestIng = true;
            AppUtils.cacheCheckIos(-1);
            startLoadTime = System.currentTimeMillis();
            startRequest(back);
        }
    }

    private void startRequest(final MsgCallback back) {
        RequestManager.checkIos(new RequestBack() {
            @Override
            public void onFail(String msg, int code, int requestCode) {
                requestIng = false;
                if (mBack != null) {
                    mBack.onUpdate(0);
                } else {
                    if (back != null) {
                        back.onUpdate(0);
                    }
                }
                // After init, the first and second failures give counts 1 and 2 and each schedules
                // a retry after 3000 ms. The third failure gives 3 and stops, so the sequence is
                // one call plus two automatic retries.
                count++;
                ToastUtil.showToast(msg);
                if (count < 3) {
                    ZyBaseAgent.HANDLER.postDelayed(() -> request(back), 3000);
                }

            }


            @Override
            public void onSuccess(Object o, String msg, int code, int requestCode) {
                super.onSuccess(o, msg, code, requestCode);
                requestIng = false;
                // A null body returns without notifying any callback and leaves the cached mode at
                // -1, so isInit will fetch again.
                if (o == null) {
                    return;
                }
                UrlRespond result = (UrlRespond) o;
                AppUtil.testChangeNet(result);
                // A serialization failure is only printed, so the URL and mode are still applied.
                try {
                    Gson gson = new Gson();
                    String response = gson.toJson(result);
                    CacheData3.INSTANCE.setFishConfigInfo(response);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                int checkIos = result.getResultCode();
                if (checkIos == 0) {
                    CacheData.INSTANCE.setCheckServer(false);
                } else {
                    CacheData.INSTANCE.setCheckServer(true);
                }

                String url = result.getResultMessage();
                if (TextUtils.isEmpty(url)) {
                    if (checkIos == 0) {
                        url = "https://api.service.example/";
                    } else {
                        url = "https://review.service.example/";
                    }
                } else {
                    if (!url.endsWith("/")) {
                        url = url + "/";
                    }
                }
                NetHelper.INSTANCE.reset(url, 2);


                Log.d("ZyDomestic_", "ZyDomestic_服务器类型:" + checkIos + " 男女包：" + result.getLevel() + " url:" + url);

                AppUtils.cacheBaseUrl(url);
                AppUtils.cacheCheckIos(checkIos);
                AppUtils.cachePkgGender(result.getLevel());
                AppUtils.cacheProtect(result.getDataUrl());
                AppUtils.cacheUserService(result.getTitle());
                AppUtils.cacheChargeProtect(result.getContent());
                CacheData.INSTANCE.setVipAgreement(result.getExtra());

                //保存开屏广告
                downLoadAdvertiseNew(result);

                if (mBack != null) {
                    mBack.onUpdate(1);
                } else {
                    if (back != null) {
                        back.onUpdate(1);
                    }
                }

            }
        });
    }

    private void downLoadAdvertiseNew(UrlRespond result) {
        // An empty cover URL clears all three splash values. Otherwise the share URL is stored as
        // the expiration time and the footer as the jump URL.
        if (TextUtils.isEmpty(result.getCoverUrl())) {
            CacheData3.INSTANCE.setSplashUrl("");
            CacheData.INSTANCE.setAdvertiseExpirationTime("");
            CacheData.INSTANCE.setAdvertiseJumpUrl("");
        } else {
            CacheData3.INSTANCE.setSplashUrl(result.getCoverUrl());
            CacheData.INSTANCE.setAdvertiseExpirationTime(result.getShareUrl());
            CacheData.INSTANCE.setAdvertiseJumpUrl(result.getFooter());
        }
    }

    public void downLoadAdvertiseHome(bannerList result) {
        if (result == null || result.getD() == null || result.getD().isEmpty()) {
            CacheData3.INSTANCE.setSplashUrl("");
            CacheData.INSTANCE.setAdvertiseExpirationTime("");
            CacheData.INSTANCE.setAdvertiseJumpUrl("");
        } else {
            // Only the first banner is used. A null banner or empty image returns without
            // clearing, so the previously cached splash stays.
            banner ans = result.getD().get(0);
            if (ans == null) {
                return;
            }
            if (TextUtils.isEmpty(ans.getImg())) {
                return;
            }
            CacheData3.INSTANCE.setSplashUrl(ans.getImg());
            CacheData.INSTANCE.setAdvertiseExpirationTime(ans.getExpireTime());
            CacheData.INSTANCE.setAdvertiseJumpUrl(ans.getUrl());
        }
    }

    public int showLoginBgCheck() {
        // Returns 0 when the reminder is off; otherwise it returns the cached config's result
        // code, or 1 if no config is cached.
        if (!InitConfig.showOpenLocationRemind()) {
            return 0;
        } else {
            UrlRespond respond = HtmlManager.getFishInitInfo();
            return respond == null ? 1 : respond.getResultCode();
        }
    }

}
