/*
 * Builds analytics events and uploads each one to a tracking endpoint as it happens. init stores
 * the config and a static map of device fields such as app version, channel, device id and Android
 * id. Each track call runs trackEvent, which copies that map, adds the user id, event code and
 * session fields plus any caller properties, serializes the result and hands it to addEvent. In
 * real-time mode, commitRealTimeEvent parses the JSON into a PointUpload and sends it through
 * TrackerModel. An optional daily cap is kept in TrackerStorage and counts only successful
 * uploads. init is expected to run first, because it sets the config and the device map that every
 * event builds on.
 */
package zyxd.fish.live.trakerpoint;

import android.content.Context;

import com.callenia.baselibrary.bean.PointUpload;
import com.callenia.baselibrary.track.TrackAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.SystemUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.google.gson.Gson;
import com.umeng.commonsdk.statistics.common.DeviceConfig;

import io.b.b.b_2;
import io.b.d.f_2;
import io.b.d.g_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import zyxd.fish.live.callback.ResultCallback2;
import zyxd.fish.live.data.UserSession;
import zyxd.fish.live.network.rx.ResultMapper;
import zyxd.fish.live.trakerpoint.storage.TrackerStorage;
import zyxd.fish.live.trakerpoint.trackerhttp.TrackerModel;
import zyxd.fish.live.trakerpoint.trackerhttp.TrackerPresenter;

public final class TrackerPoint {

    public static final Companion Companion = new Companion((byte) 0);
    /**
     * Static and unmodifiable, so every event starts from the same device fields, and a second
     * init replaces them for all callers.
     */
    private static Map<String, ? extends Object> mDeviceInfo;
    private TrackerConfig config;

    private Context mContext;

    private TrackerPoint() {
    }

    /**
     * Only REAL_TIME mode sends anything; in any other mode the event is dropped here without
     * being stored.
     */
    private final void addEvent(final String eventName, final String userdata, final boolean z) {

        TrackerConfig trackerConfig = this.config;
        if (trackerConfig.mode == UploadMode.REAL_TIME.value) {
            commitRealTimeEvent(eventName, userdata, z);
            LogUtil.d("实时上传点位 - REAL_TIME - 用户数据 UserData:\n" + userdata + "\n点位名：" + eventName);
        }

    }

    private final void commitRealTimeEvent(final String eventName, final String userdata, final boolean z) {
        LogUtil.d("实时上传点位：" + userdata);

        // Falls back to the current activity when init was never given a context, since
        // TrackerStorage needs one.
        if (this.mContext == null) {
            this.mContext = (Context) ZyBaseAgent.getActivity();
        }
        PointUpload pointUpload = new Gson().fromJson(userdata, PointUpload.class);

        String currentDate = SystemUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd");
        // The daily key joins the upload's getA and getB values with today's yyyy-MM-dd date, so
        // each new date starts a fresh count for the same pair.
        String key = pointUpload.getA() + "_" + pointUpload.getB() + "_" + currentDate;
        if (z) {
            TrackerStorage.init(this.mContext);
            int preNum = TrackerStorage.getCount(key);
            LogUtil.d("实时上传参数打印：当前日期：" + currentDate + "---当前事件拼接key：" + key + "---上次存储的事件次数：" + preNum + "---");
            // daily limit for events tracked with the limit flag
            if (preNum > 10) {
                return;
            }
        }

        TrackerPresenter presenter = new TrackerPresenter();
        ResultCallback2 callback = new ResultCallback2() {
            @Override
            public final void onFail(int int1, String msg) {
                LogUtil.d("上传点位失败: " + msg + " --- " + int1 + "---");
            }

            @Override
            public final void onSuccess(int int1, String any) {
                LogUtil.d("上传成功，存储数据: " + any + " --- " + int1 + " ---");

                // Only successful limited uploads raise the count; a failed send leaves it
                // unchanged and so does not use up the daily allowance.
                if (z) {
                    TrackerStorage.init(TrackerPoint.this.mContext);
                    int num = TrackerStorage.getCount(key) + 1;
                    TrackerStorage.init(TrackerPoint.this.mContext);
                    TrackerStorage.saveCount(key, num);

                    LogUtil.d("上传成功，存储数据: 次数：" + num + "---key:" + key);

                }
            }
        };

        LogUtil.d("上传服务器点位:", pointUpload.toString());
        presenter.modelLazy.a();
        // The response passes through ResultMapper before the success or failure handler calls
        // back into the callback above, and the presenter keeps the returned disposable.
        b_2 disposable = TrackerModel.uploadPoint(pointUpload).a((g_2) new ResultMapper())
                .a((f_2) new TrackerPresenter.SuccessHandler(callback), (f_2) new TrackerPresenter.FailureHandler(callback));
        presenter.addDisposable(disposable);

    }


    private final void setTrackerConfig(final TrackerConfig trackerConfig) {
        if (trackerConfig != null) {
            this.config = trackerConfig;
        }
    }

    private final void trackEvent(final String eventCode, final JSONObject jSONObject, final boolean z) {
        // A negative user id skips the event before any JSON is built.
        if (UserSession.INSTANCE.getUserId() < 0) {
            return;
        }

        // Copies the shared device map, so the per-event fields written below never alter it.
        JSONObject sendProperties = new JSONObject(mDeviceInfo);
        try {
            {
                sendProperties.put("a", UserSession.INSTANCE.getUserId());
                sendProperties.put("b", eventCode);
                sendProperties.put("c", UserSession.INSTANCE.getUserAttribute());
                sendProperties.put("h", UserSession.INSTANCE.getRefer());
            }

            if (jSONObject != null) {
                // Caller-supplied properties are merged into the same object through TrackerUtils
                // after the fixed keys are set.
                TrackerUtils.INSTANCE.mergeJson(jSONObject, sendProperties);
            }
            LogUtil.d("发送的数据-sendProperties: " + sendProperties);
            String userData = sendProperties.toString();
            addEvent(eventCode, userData, z);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private final void uploadStrategy() {
        UploadMode uploadMode = UploadMode.NEXT_KNOWN_MINUTER;

    }

    public final void init(final Context context, final TrackerConfig trackerConfig) {
        if (trackerConfig == null) {
            throw new IllegalArgumentException("config can't be null".toString());
        }
        this.mContext = context;

        setTrackerConfig(trackerConfig);
        Map hashMap = new HashMap();
        // app version
        String appVer = SystemUtil.getAppVer(context);
        hashMap.put("d", appVer);
        // channel
        hashMap.put("e", "jml_huawei");
        // The device id comes from the first usable source in this order: the TrackAgent value if
        // non-empty, then the DeviceConfig device id if non-empty, then getImei or getImeiNew if
        // non-null, otherwise an empty string.
        String imeiN = "";
        if (!TrackAgent.getImei().equals("")) {
            imeiN = TrackAgent.getImei();
        } else if (!DeviceConfig.getDeviceId(context).equals("")) {
            imeiN = DeviceConfig.getDeviceId(context);
        } else if (DeviceConfig.getImei(context) != null) {
            imeiN = DeviceConfig.getImei(context);
        } else if (DeviceConfig.getImeiNew(context) != null) {
            imeiN = DeviceConfig.getImeiNew(context);
        }
        LogUtil.d("统计的用户设备 Imei :" + imeiN);
        //      imei
        hashMap.put("f", imeiN);

        // The Android id follows the same pattern: the TrackAgent value when non-empty, then
        // DeviceConfig when non-null, otherwise an empty string.
        String androidIdN = "";
        if (!TrackAgent.getAndroidId().equals("")) {
            androidIdN = TrackAgent.getAndroidId();
        } else if (DeviceConfig.getAndroidId(context) != null) {
            androidIdN = DeviceConfig.getAndroidId(context);
        }
        LogUtil.d("统计的用户设备 Imei :" + androidIdN);
        // android id
        hashMap.put("g", androidIdN);
        mDeviceInfo = Collections.unmodifiableMap(hashMap);

        LogUtil.d("初始化本地打点类---设备信息：" + mDeviceInfo);

        uploadStrategy();
    }

    public final void track(String eventName) {
        LogUtil.d("自定义打点事件：" + eventName);
        // Each overload catches and prints exceptions, so tracking failures never reach the
        // caller.
        try {
            trackEvent(eventName, null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void track(String eventName, String userdata) {
        LogUtil.d("自定义打点事件：" + eventName + " " + userdata);
        try {
            trackEvent(eventName, null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void track(String eventName, String userdata, boolean isLimitDaily) {
        LogUtil.d("自定义打点事件：" + eventName + " " + userdata);
        try {
            // Only this overload passes the daily-limit flag through; with true, the event counts
            // against the daily cap in commitRealTimeEvent.
            trackEvent(eventName, null, isLimitDaily);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void track(String eventName, JSONObject jSONObject) {
        LogUtil.d("自定义打点事件：" + eventName + "\n" + jSONObject);
        try {
            trackEvent(eventName, jSONObject, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Carries no fields or behaviour; the byte constructor only delegates to the private one.
     */
    public static final class Companion {

        private Companion() {
        }

        public Companion(byte marker) {
            this();
        }
    }

    /**
     * Creates the single TrackerPoint eagerly when Holder is first loaded; with the constructor
     * private, getInstance is how other code obtains it.
     */
    public static final class Holder {
        public static final Holder INSTANCE = new Holder();
        private static final TrackerPoint instance = new TrackerPoint();

        private Holder() {
        }

        public static TrackerPoint getInstance() {
            return instance;
        }
    }

}
