/*
 * Shows a live camera preview through the shared TRTCCloud instance and lets the user tune three
 * beauty settings, beauty, whiteness and ruddy, with one seek bar. The beautyType field picks
 * which setting the bar edits; tab clicks switch it and load that setting's stored value from
 * UserConfig.AppSettings. Every change goes through beautySetting, which stores the level, moves
 * the bar and pushes a converted float to TXBeautyManager. A BeautyResetEvent on the event bus
 * resets all three to 50. The preview starts in initView, onResume and after a
 * "postBeautyOpenPreview" string event, and stops in recycleBeauty or onDestroy.
 */
package zyxd.fish.live.ui.activity;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.tencent.liteav.beauty.TXBeautyManager;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.tencent.trtc.TRTCCloud;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.anko.Sdk27PropertiesKt;

import zyxd.fish.live.R;
import zyxd.fish.live.base.BaseActivity;
import zyxd.fish.live.config.UserConfig;
import zyxd.fish.live.event.BeautyResetEvent;
import zyxd.fish.live.utils.BeautyDialogHelper;
import zyxd.fish.live.utils.CommonUtils;
import zyxd.fish.live.utils.MSeekBar;

@Metadata
public final class BeautyActivityMan extends BaseActivity {

    /**
     * Public so the seek bar listener reads the current setting when the bar moves.
     */
    public int getBeautyType() {
        return this.beautyType;
    }

    public void setBeautyType(int i) {
        this.beautyType = i;
    }

    /**
     * 1 selects beauty, 2 whiteness and 3 ruddy, matching the cases in beautySetting; any other
     * value makes beautySetting do nothing.
     */
    private int beautyType;

    /**
     * Set to null by recycleBeauty. Every use checks for null, and initTRTCCloud fetches the
     * shared instance again when the field is null.
     */
    private TRTCCloud trtCloud;

    /**
     * The dialog helper is only built the first time the reset button is clicked.
     */
    private final Lazy dialogHelper$delegate;

    private final BeautyDialogHelper getDialogHelper() {
        return (BeautyDialogHelper) dialogHelper$delegate.getValue();
    }

    @Override
    protected int attachLayoutRes() {
        return R.layout.beauty_layout_two;
    }

    public BeautyActivityMan() {
        // Type 1 is the default, so the bar edits the beauty level until another tab is chosen.
        this.dialogHelper$delegate = LazyKt.lazy(BeautyActivityMan$dialogHelper$2.INSTANCE);
        this.beautyType = 1;
    }

    @Override
    public void initData() {
        // Only fetched when null, so a second call keeps the same reference.
        if (this.trtCloud == null) {
            this.trtCloud = TRTCCloud.sharedInstance(this);
        }
    }

    @Override
    public void initView() {
        // Leaving through the title bar runs recycleBeauty, which stops the preview and finishes
        // the page.
        CommonUtils.setTitleBar(this, "美颜设置", 0, true, callback -> BeautyActivityMan.this.recycleBeauty());
        // Applies all three stored levels at once, so the preview starts with every saved setting
        // and not only the one the bar shows.
        setBeautyManager();
        this.beautyType = 1;
        // Writes the stored beauty level back and places the bar on it, for example level 30 puts
        // the bar at 30.
        beautySetting(this.beautyType, UserConfig.AppSettings.getBeautyLevel());
        ((MSeekBar) findViewById(R.id.beauty_tencet_process)).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                LogUtil.logWendy(Intrinsics.stringPlus("腾讯美颜进度条参数：", i));
                // The fromUser flag is not checked, so bar moves made in code also reach
                // beautySetting for the current type.
                BeautyActivityMan.this.beautySetting(BeautyActivityMan.this.getBeautyType(), i);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        ((TextView) findViewById(R.id.beauty_reset_man)).setOnClickListener(view -> getDialogHelper().show(BeautyActivityMan.this));
        ((LinearLayout) findViewById(R.id.lin_my)).setOnClickListener(view -> {
            // The type is set before the bar moves. If setProgress notifies the listener, as a
            // standard SeekBar does when the value changes, the stored value is saved under the
            // new type; in the reverse order it would overwrite the previous setting.
            BeautyActivityMan.this.setBeautyType(1);
            ((MSeekBar) findViewById(R.id.beauty_tencet_process)).setProgress(UserConfig.AppSettings.getBeautyLevel());
            // The selected tab gets its highlighted icon and the highlight text color, and the
            // other two are shown plain. The other two tab handlers follow the same pattern.
            Sdk27PropertiesKt.setImageResource((ImageView) findViewById(R.id.beauty_bg1), R.mipmap.beauty_ic_mp2);
            Sdk27PropertiesKt.setImageResource((ImageView) findViewById(R.id.beauty_bg2), R.mipmap.beauty_ic_mb);
            Sdk27PropertiesKt.setImageResource((ImageView) findViewById(R.id.beauty_bg3), R.mipmap.beauty_ic_mp);
            Sdk27PropertiesKt.setTextColor((TextView) findViewById(R.id.beauty_text1), getResources().getColor(R.color.color_6e3af9_app));
            Sdk27PropertiesKt.setTextColor((TextView) findViewById(R.id.beauty_text2), getResources().getColor(R.color.color_ffffff_app));
            Sdk27PropertiesKt.setTextColor((TextView) findViewById(R.id.beauty_text3), getResources().getColor(R.color.color_ffffff_app));
        });
        ((LinearLayout) findViewById(R.id.lin_mb)).setOnClickListener(view -> {
            BeautyActivityMan.this.setBeautyType(2);
            ((MSeekBar) findViewById(R.id.beauty_tencet_process)).setProgress(UserConfig.AppSettings.getWhitenessLevel());

            Sdk27PropertiesKt.setImageResource((ImageView) findViewById(R.id.beauty_bg1), R.mipmap.beauty_ic_mp);
            Sdk27PropertiesKt.setImageResource((ImageView) findViewById(R.id.beauty_bg2), R.mipmap.beauty_ic_mb2);
            Sdk27PropertiesKt.setImageResource((ImageView) findViewById(R.id.beauty_bg3), R.mipmap.beauty_ic_mp);
            Sdk27PropertiesKt.setTextColor((TextView) findViewById(R.id.beauty_text1), getResources().getColor(R.color.color_ffffff_app));
            Sdk27PropertiesKt.setTextColor((TextView) findViewById(R.id.beauty_text2), getResources().getColor(R.color.color_6e3af9_app));
            Sdk27PropertiesKt.setTextColor((TextView) findViewById(R.id.beauty_text3), getResources().getColor(R.color.color_ffffff_app));
        });
        ((LinearLayout) findViewById(R.id.lin_hr)).setOnClickListener(view -> {
            BeautyActivityMan.this.setBeautyType(3);
            ((MSeekBar) findViewById(R.id.beauty_tencet_process)).setProgress(UserConfig.AppSettings.getRuddyLevel());

            Sdk27PropertiesKt.setImageResource((ImageView) findViewById(R.id.beauty_bg1), R.mipmap.beauty_ic_mp);
            Sdk27PropertiesKt.setImageResource((ImageView) findViewById(R.id.beauty_bg2), R.mipmap.beauty_ic_mb);
            Sdk27PropertiesKt.setImageResource((ImageView) findViewById(R.id.beauty_bg3), R.mipmap.beauty_ic_mp2);
            Sdk27PropertiesKt.setTextColor((TextView) findViewById(R.id.beauty_text1), getResources().getColor(R.color.color_ffffff_app));
            Sdk27PropertiesKt.setTextColor((TextView) findViewById(R.id.beauty_text2), getResources().getColor(R.color.color_ffffff_app));
            Sdk27PropertiesKt.setTextColor((TextView) findViewById(R.id.beauty_text3), getResources().getColor(R.color.color_6e3af9_app));
        });
        // Starts the preview once the views exist, since it needs the pusher_tx_cloud_view.
        initTRTCCloud();
    }

    @Override
    public void start() {
    }

    /**
     * The level is saved to UserConfig before the SDK checks, so it is still stored after
     * recycleBeauty has cleared trtCloud. It goes to the SDK only after CommonUtils.getBeautyFloat
     * converts it.
     */
    private void beautySetting(int i, int i2) {
        switch (i) {
            case 1:
                UserConfig.AppSettings.setBeautyLevel(i2);
                ((MSeekBar) findViewById(R.id.beauty_tencet_process)).setProgress(i2);
                // Skipped when trtCloud or its beauty manager is null; the bar and the stored
                // value still update.
                if (trtCloud != null) {
                    TXBeautyManager beautyManager = trtCloud.getBeautyManager();
                    if (beautyManager != null) {
                        float floatValue = CommonUtils.getBeautyFloat(i2);
                        beautyManager.setBeautyLevel(floatValue);
                    }
                }
                LogUtil.logWendy(Intrinsics.stringPlus("腾讯美颜参数：", i2));
                return;
            case 2:
                UserConfig.AppSettings.setWhitenessLevel(i2);
                ((MSeekBar) findViewById(R.id.beauty_tencet_process)).setProgress(i2);
                if (trtCloud != null) {
                    TXBeautyManager beautyManager2 = trtCloud.getBeautyManager();
                    if (beautyManager2 != null) {
                        float floatValue = CommonUtils.getBeautyFloat(i2);
                        beautyManager2.setWhitenessLevel(floatValue);
                    }
                }
                LogUtil.logWendy(Intrinsics.stringPlus("腾讯美白参数：", i2));
                return;
            case 3:
                UserConfig.AppSettings.setRuddyLevel(i2);
                ((MSeekBar) findViewById(R.id.beauty_tencet_process)).setProgress(i2);
                if (trtCloud != null) {
                    TXBeautyManager beautyManager3 = trtCloud.getBeautyManager();
                    if (beautyManager3 != null) {
                        float floatValue = CommonUtils.getBeautyFloat(i2);
                        beautyManager3.setRuddyLevel(floatValue);
                    }
                }
                LogUtil.logWendy(Intrinsics.stringPlus("腾讯红润参数：", i2));
                return;
            // Unknown types neither save a value nor move the bar.
            default:
                return;
        }
    }

    /**
     * Runs on the main thread, since the reset touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void Beauty_cz(BeautyResetEvent beautyResetEvent) {
        LogUtil.logWendy("腾讯美颜：重置美颜");
        beautyRest();
    }

    /**
     * All three stored levels are set to 50 and pushed to the SDK, then beautySetting moves the
     * bar for the current type. For example, with type 2 the whiteness is written to 50 again and
     * the bar shows 50.
     */
    private void beautyRest() {
        UserConfig.AppSettings.setBeautyLevel(50);
        UserConfig.AppSettings.setWhitenessLevel(50);
        UserConfig.AppSettings.setRuddyLevel(50);
        setBeautyManager();
        beautySetting(beautyType, 50);
    }

    /**
     * Reads the three stored levels and applies each one only when trtCloud and its beauty manager
     * are present; it does not touch the bar.
     */
    private void setBeautyManager() {
        int beautyLevel = UserConfig.AppSettings.getBeautyLevel();
        int whitenessLevel = UserConfig.AppSettings.getWhitenessLevel();
        int ruddyLevel = UserConfig.AppSettings.getRuddyLevel();
        if (trtCloud != null) {
            TXBeautyManager beautyManager = trtCloud.getBeautyManager();
            if (beautyManager != null) {
                float floatValue = CommonUtils.getBeautyFloat(beautyLevel);
                beautyManager.setBeautyLevel(floatValue);
            }
        }
        if (trtCloud != null) {
            TXBeautyManager beautyManager2 = trtCloud.getBeautyManager();
            if (beautyManager2 != null) {
                float floatValue = CommonUtils.getBeautyFloat(whitenessLevel);
                beautyManager2.setWhitenessLevel(floatValue);
            }
        }
        if (trtCloud != null) {
            TXBeautyManager beautyManager3 = trtCloud.getBeautyManager();
            if (beautyManager3 != null) {
                float floatValue = CommonUtils.getBeautyFloat(ruddyLevel);
                beautyManager3.setRuddyLevel(floatValue);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The base class handles the back press first; recycleBeauty then stops the preview.
        super.onBackPressed();
        recycleBeauty();
    }

    private void recycleBeauty() {
        LogUtil.logLogic("腾讯美颜设置销毁");
        // After the first call trtCloud is null, so later calls from the title bar or back press
        // do nothing, and finish runs at most once per reference.
        if (trtCloud != null) {
            if (trtCloud != null) {
                trtCloud.stopLocalPreview();
            }
            // Clearing the reference lets onDestroy skip a second stopLocalPreview.
            trtCloud = null;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        // A close without the back button or title bar skips recycleBeauty, so the preview stops here.
        if (trtCloud != null) {
            trtCloud.stopLocalPreview();
        }
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtil.d("美颜设置页--挂断后加载视频幕布onResume--TRTCCloudStop");
        // Restarts the preview each time the page returns to the foreground.
        initTRTCCloud();
    }

    private void initTRTCCloud() {
        // The true argument selects the front camera.
        if (trtCloud != null) {
            if (trtCloud != null) {
                trtCloud.startLocalPreview(true, (TXCloudVideoView) findViewById(R.id.pusher_tx_cloud_view));
                return;
            }
            return;
        }
        // Reached after recycleBeauty cleared the field, so a resumed page fetches the shared
        // instance again.
        trtCloud = TRTCCloud.sharedInstance(this);
        if (trtCloud != null) {
            trtCloud.startLocalPreview(true, (TXCloudVideoView) findViewById(R.id.pusher_tx_cloud_view));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public final void BeautyPreview(String str) {
        // The subscriber receives every String posted on the bus, and only this exact value
        // restarts the preview.
        if (!Intrinsics.areEqual(str, "postBeautyOpenPreview")) {
            return;
        }
        LogUtil.d("美颜设置页--自己挂断后加载视频幕布--TRTCCloudStop");
        // The posted lambda holds this activity until it runs one second later.
        // It skips the restart if the page has finished in that second.
        ZyBaseAgent.HANDLER.postDelayed(() -> {
            if (!isFinishing() && !isDestroyed()) {
                BeautyActivityMan.this.initTRTCCloud();
            }
        }, 1000L);
    }

    @Override
    public void _$_clearFindViewByIdCache() {
    }
}
