/*
 * Shows the local camera preview through TRTC and lets the user tune three beauty-filter levels
 * with one shared seek bar. The beautyType field decides which level the bar edits. Tab clicks
 * switch the type and load that level's stored value. Each progress change saves the value to
 * UserConfig.appSettings and pushes it to the engine's TXBeautyManager via
 * CommonUtils.getBeautyFloat. The preview starts in initView and again in onResume, and
 * recycleBeauty stops it and finishes the activity. Two EventBus handlers on the main thread
 * restore all three levels to 100, or restart the preview one second after a string event.
 */
package zyxd.fish.live.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;

import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import zyxd.fish.live.R;
import zyxd.fish.live.base.BaseActivity;
import zyxd.fish.live.callback.CallbackInfo;
import zyxd.fish.live.data.UserConfig;
import zyxd.fish.live.event.BeautyResetEvent;
import zyxd.fish.live.utils.BeautyDialogHelper;
import zyxd.fish.live.utils.CommonUtils;
import zyxd.fish.live.utils.MSeekBar;

public final class BeautyActivity extends BaseActivity {
    /**
     * The helper is built only on the first getDialogHelper call, which happens when the reset
     * text is clicked.
     */
    private final Lazy<BeautyDialogHelper> dialogHelper$delegate = LazyKt.lazy(BeautyDialogHelper::new);

    /**
     * Besides the tab highlight, this decides which appSettings field and which TXBeautyManager
     * setter beautySetting uses; any value other than 1, 2 or 3 makes beautySetting do nothing.
     */
    private int beautyType = 1; //初始美颜为1，美白为2，红润为3
    /**
     * Null until initData or initTRTCCloud fetch the shared instance, and set back to null by
     * recycleBeauty; every engine call checks it first, so those calls are skipped while it is
     * null.
     */
    private TRTCCloud trtCloud;

    @Override
    public void _$_clearFindViewByIdCache() {
    }

    public final int getBeautyType() {
        return this.beautyType;
    }

    public final void setBeautyType(int beautyType) {
        this.beautyType = beautyType;
    }

    private final BeautyDialogHelper getDialogHelper() {
        return this.dialogHelper$delegate.getValue();
    }

    /**
     * Both branches start the front-camera local preview in pusher_tx_cloud_view. The else branch
     * refetches the shared instance when the field was cleared by recycleBeauty, so a later resume
     * or preview event brings the preview back.
     */
    private final void initTRTCCloud() {
        if (this.trtCloud != null) {
            TRTCCloud cloud = this.trtCloud;
            if (cloud != null) {
                cloud.startLocalPreview(true, (TXCloudVideoView) findViewById(R.id.pusher_tx_cloud_view));
            }
        } else {
            this.trtCloud = TRTCCloud.sharedInstance(this);
            TRTCCloud cloud = this.trtCloud;
            if (cloud != null) {
                cloud.startLocalPreview(true, (TXCloudVideoView) findViewById(R.id.pusher_tx_cloud_view));
            }
        }
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.beauty_layout_two;
    }

    @Override
    public void initData() {
        // setBeautyManager and beautySetting skip the engine while trtCloud is null, so the
        // instance has to exist before initView for the stored levels to reach it.
        if (this.trtCloud == null) {
            this.trtCloud = TRTCCloud.sharedInstance(this);
        }
    }

    @Override
    public void initView() {
        BeautyActivity beautyActivity = this;
        // The title bar's back action runs recycleBeauty, which stops the preview and finishes the
        // activity while an instance is held.
        CommonUtils.initTitleBar(this, "美颜设置", 0, true, info -> onTitleBack(beautyActivity, info));
        // All three stored levels are pushed to the engine first. The beauty tab is then selected,
        // and its stored level is written back unchanged and shown on the bar.
        setBeautyManager();
        setBeautyType(1);
        beautySetting(getBeautyType(), UserConfig.appSettings.getBeautyLevel());
        ((MSeekBar) findViewById(R.id.beauty_tencet_process)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                LogUtil.logWendy("腾讯美颜进度条参数：" + progress);
                BeautyActivity activity = BeautyActivity.this;
                activity.beautySetting(activity.getBeautyType(), progress);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        ((TextView) findViewById(R.id.beauty_reset_man)).setOnClickListener(view -> onResetClick(beautyActivity, view));
        ((LinearLayout) findViewById(R.id.lin_my)).setOnClickListener(view -> onBeautyTabClick(beautyActivity, view));
        ((LinearLayout) findViewById(R.id.lin_mb)).setOnClickListener(view -> onWhitenessTabClick(beautyActivity, view));
        ((LinearLayout) findViewById(R.id.lin_hr)).setOnClickListener(view -> onRuddyTabClick(beautyActivity, view));
        // Runs after all listeners are attached, so the preview starts only once the controls are
        // wired.
        initTRTCCloud();
    }

    @Override
    public void start() {
    }

    private static final void onTitleBack(BeautyActivity beautyActivity, CallbackInfo info) {
        beautyActivity.recycleBeauty();
    }

    /**
     * Only opens the dialog; the actual reset happens in Beauty_cz when a BeautyResetEvent
     * arrives.
     */
    private static final void onResetClick(BeautyActivity beautyActivity, View view) {
        beautyActivity.getDialogHelper().showResetDialog(beautyActivity);
    }

    /**
     * The type is set before setProgress so that a progress callback fired by the new value writes
     * to the beauty level, not to the previously selected tab's level. The "2" icon variant and
     * the purple colour then mark the first tab, and the other two tabs get the plain icon and
     * white text.
     */
    private static final void onBeautyTabClick(BeautyActivity beautyActivity, View view) {
        beautyActivity.setBeautyType(1);
        ((MSeekBar) beautyActivity.findViewById(R.id.beauty_tencet_process)).setProgress(UserConfig.appSettings.getBeautyLevel());
        org.jetbrains.anko.Sdk27PropertiesKt.setImageResource((ImageView) beautyActivity.findViewById(R.id.beauty_bg1), R.mipmap.beauty_ic_mp2);
        org.jetbrains.anko.Sdk27PropertiesKt.setImageResource((ImageView) beautyActivity.findViewById(R.id.beauty_bg2), R.mipmap.beauty_ic_mb);
        org.jetbrains.anko.Sdk27PropertiesKt.setImageResource((ImageView) beautyActivity.findViewById(R.id.beauty_bg3), R.mipmap.beauty_ic_mp);
        org.jetbrains.anko.Sdk27PropertiesKt.setTextColor((TextView) beautyActivity.findViewById(R.id.beauty_text1), beautyActivity.getResources().getColor(R.color.color_6e3af9_app));
        org.jetbrains.anko.Sdk27PropertiesKt.setTextColor((TextView) beautyActivity.findViewById(R.id.beauty_text2), beautyActivity.getResources().getColor(R.color.color_ffffff_app));
        org.jetbrains.anko.Sdk27PropertiesKt.setTextColor((TextView) beautyActivity.findViewById(R.id.beauty_text3), beautyActivity.getResources().getColor(R.color.color_ffffff_app));
    }

    /**
     * Same pattern as the beauty tab, but for type 2, the stored whiteness level and the second
     * tab's highlight.
     */
    private static final void onWhitenessTabClick(BeautyActivity beautyActivity, View view) {
        beautyActivity.setBeautyType(2);
        ((MSeekBar) beautyActivity.findViewById(R.id.beauty_tencet_process)).setProgress(UserConfig.appSettings.getWhitenessLevel());
        org.jetbrains.anko.Sdk27PropertiesKt.setImageResource((ImageView) beautyActivity.findViewById(R.id.beauty_bg1), R.mipmap.beauty_ic_mp);
        org.jetbrains.anko.Sdk27PropertiesKt.setImageResource((ImageView) beautyActivity.findViewById(R.id.beauty_bg2), R.mipmap.beauty_ic_mb2);
        org.jetbrains.anko.Sdk27PropertiesKt.setImageResource((ImageView) beautyActivity.findViewById(R.id.beauty_bg3), R.mipmap.beauty_ic_mp);
        org.jetbrains.anko.Sdk27PropertiesKt.setTextColor((TextView) beautyActivity.findViewById(R.id.beauty_text1), beautyActivity.getResources().getColor(R.color.color_ffffff_app));
        org.jetbrains.anko.Sdk27PropertiesKt.setTextColor((TextView) beautyActivity.findViewById(R.id.beauty_text2), beautyActivity.getResources().getColor(R.color.color_6e3af9_app));
        org.jetbrains.anko.Sdk27PropertiesKt.setTextColor((TextView) beautyActivity.findViewById(R.id.beauty_text3), beautyActivity.getResources().getColor(R.color.color_ffffff_app));
    }

    /**
     * Same pattern for type 3, the stored ruddy level and the third tab's highlight.
     */
    private static final void onRuddyTabClick(BeautyActivity beautyActivity, View view) {
        beautyActivity.setBeautyType(3);
        ((MSeekBar) beautyActivity.findViewById(R.id.beauty_tencet_process)).setProgress(UserConfig.appSettings.getRuddyLevel());
        org.jetbrains.anko.Sdk27PropertiesKt.setImageResource((ImageView) beautyActivity.findViewById(R.id.beauty_bg1), R.mipmap.beauty_ic_mp);
        org.jetbrains.anko.Sdk27PropertiesKt.setImageResource((ImageView) beautyActivity.findViewById(R.id.beauty_bg2), R.mipmap.beauty_ic_mb);
        org.jetbrains.anko.Sdk27PropertiesKt.setImageResource((ImageView) beautyActivity.findViewById(R.id.beauty_bg3), R.mipmap.beauty_ic_mp2);
        org.jetbrains.anko.Sdk27PropertiesKt.setTextColor((TextView) beautyActivity.findViewById(R.id.beauty_text1), beautyActivity.getResources().getColor(R.color.color_ffffff_app));
        org.jetbrains.anko.Sdk27PropertiesKt.setTextColor((TextView) beautyActivity.findViewById(R.id.beauty_text2), beautyActivity.getResources().getColor(R.color.color_ffffff_app));
        org.jetbrains.anko.Sdk27PropertiesKt.setTextColor((TextView) beautyActivity.findViewById(R.id.beauty_text3), beautyActivity.getResources().getColor(R.color.color_6e3af9_app));
    }

    /**
     * Each branch saves process to its settings field, moves the bar to it, and applies
     * getBeautyFloat(process) to the matching engine setter. The value is saved even when trtCloud
     * is null, so it still takes effect through setBeautyManager once an instance exists.
     */
    private final void beautySetting(int type, int process) {
        if (type == 1) {
            UserConfig.appSettings.setBeautyLevel(process);
            ((MSeekBar) findViewById(R.id.beauty_tencet_process)).setProgress(process);
            TRTCCloud cloud = this.trtCloud;
            if (cloud != null) {
                TXBeautyManager beautyManager = cloud.getBeautyManager();
                if (beautyManager != null) {
                    Float f = CommonUtils.getBeautyFloat(process);
                    beautyManager.setBeautyLevel(f.floatValue());
                }
            }
            LogUtil.logWendy("腾讯美颜参数：" + process);
        } else if (type == 2) {
            UserConfig.appSettings.setWhitenessLevel(process);
            ((MSeekBar) findViewById(R.id.beauty_tencet_process)).setProgress(process);
            TRTCCloud cloud = this.trtCloud;
            if (cloud != null) {
                TXBeautyManager beautyManager2 = cloud.getBeautyManager();
                if (beautyManager2 != null) {
                    Float f2 = CommonUtils.getBeautyFloat(process);
                    beautyManager2.setWhitenessLevel(f2.floatValue());
                }
            }
            LogUtil.logWendy("腾讯美白参数：" + process);
        } else if (type == 3) {
            UserConfig.appSettings.setRuddyLevel(process);
            ((MSeekBar) findViewById(R.id.beauty_tencet_process)).setProgress(process);
            TRTCCloud cloud = this.trtCloud;
            if (cloud != null) {
                TXBeautyManager beautyManager3 = cloud.getBeautyManager();
                if (beautyManager3 != null) {
                    Float f3 = CommonUtils.getBeautyFloat(process);
                    beautyManager3.setRuddyLevel(f3.floatValue());
                }
            }
            LogUtil.logWendy("腾讯红润参数：" + process);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void Beauty_cz(BeautyResetEvent event) {
        LogUtil.logWendy("腾讯美颜：重置美颜");
        beautyRest();
    }

    /**
     * All three stored levels become 100 and are pushed to the engine. The final call also moves
     * the bar to 100 for whichever tab is active, so the display matches, and the tab selection is
     * kept.
     */
    private final void beautyRest() {
        UserConfig.appSettings.setBeautyLevel(100);
        UserConfig.appSettings.setWhitenessLevel(100);
        UserConfig.appSettings.setRuddyLevel(100);
        setBeautyManager();
        beautySetting(getBeautyType(), 100);
    }

    /**
     * Reads all three stored levels and applies each one separately. It changes neither the bar
     * nor beautyType, so it suits restoring state rather than handling user edits.
     */
    private final void setBeautyManager() {
        int level = UserConfig.appSettings.getBeautyLevel();
        int white = UserConfig.appSettings.getWhitenessLevel();
        int ruddy = UserConfig.appSettings.getRuddyLevel();
        TRTCCloud cloud = this.trtCloud;
        if (cloud != null) {
            TXBeautyManager beautyManager = cloud.getBeautyManager();
            if (beautyManager != null) {
                Float f = CommonUtils.getBeautyFloat(level);
                beautyManager.setBeautyLevel(f.floatValue());
            }
        }
        TRTCCloud cloud2 = this.trtCloud;
        if (cloud2 != null) {
            TXBeautyManager beautyManager2 = cloud2.getBeautyManager();
            if (beautyManager2 != null) {
                Float f2 = CommonUtils.getBeautyFloat(white);
                beautyManager2.setWhitenessLevel(f2.floatValue());
            }
        }
        TRTCCloud cloud3 = this.trtCloud;
        if (cloud3 != null) {
            TXBeautyManager beautyManager3 = cloud3.getBeautyManager();
            if (beautyManager3 != null) {
                Float f3 = CommonUtils.getBeautyFloat(ruddy);
                beautyManager3.setRuddyLevel(f3.floatValue());
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The superclass handles leaving the screen; recycleBeauty then stops the camera preview.
        super.onBackPressed();
        recycleBeauty();
    }

    /**
     * Because of the null check, a second call, such as a back press after the title back, does
     * nothing. finish is reached only when an instance was held.
     */
    private final void recycleBeauty() {
        LogUtil.logLogic("腾讯美颜设置销毁");
        if (this.trtCloud != null) {
            TRTCCloud cloud = this.trtCloud;
            if (cloud != null) {
                cloud.stopLocalPreview();
            }
            // Clearing the field is what makes later calls no-ops and lets initTRTCCloud fetch a
            // fresh instance.
            this.trtCloud = null;
            finish();
        }
    }

    @Override
    protected void onResume() {
        // Restarts the preview whenever the screen comes back to the front, for example after
        // returning from another activity.
        super.onResume();
        LogUtil.d("美颜设置页--挂断后加载视频幕布onResume--TRTCCloudStop");
        initTRTCCloud();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void BeautyPreview(String event) {
        // Every String posted on EventBus reaches this handler, so only this exact value is acted
        // on.
        if ("postBeautyOpenPreview".equals(event)) {
            LogUtil.d("美颜设置页--自己挂断后加载视频幕布--TRTCCloudStop");
            BeautyActivity beautyActivity = this;
            // The restart is delayed by 1000 ms on the shared main handler.
            ZyBaseAgent.HANDLER.postDelayed(() -> onPreviewDelayed(beautyActivity), 1000L);
        }
    }

    private static final void onPreviewDelayed(BeautyActivity beautyActivity) {
        // The delay can outlive the activity, so the preview is not restarted on a finishing or
        // destroyed instance.
        if (beautyActivity.isFinishing() || beautyActivity.isDestroyed()) {
            return;
        }
        beautyActivity.initTRTCCloud();
    }
}
