/*
 * Drives hold-to-talk voice recording on a chat screen. A longClickRecordVoice entry point binds a
 * touch listener to a press view, and touch events then flip a set of boolean flags that decide
 * whether recording may start, whether the result is discarded and whether the recording overlay
 * is shown. ACTION_DOWN checks permissions and starts a RecordVoiceMedia. ACTION_MOVE switches
 * between the cancel hint and the animated overlay by vertical distance. ACTION_UP or
 * ACTION_CANCEL ends or cancels the recorder. The recorder callback gets the file path and, unless
 * cancelled, measures its duration and hands it to IMSendMsgVoiceHelper; release() unbinds the
 * view and recycles the recorder.
 */
package zyxd.fish.imnewlib.chatpage.record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.PermissionAgent;
import com.callenia.baselibrary.utils.RecordVoiceMedia;
import com.callenia.baselibrary.utils.ToastUtil;

import java.util.Arrays;
import java.util.List;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.manager.IMNChatPlayVoiceManager;
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgVoiceHelper;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.imnewlib.util.VoiceDurationHelper;

/**
 * 聊天页面录音帮助类
 */
public class IMChatPageRecordHelper {

    /**
     * Animation taken from the overlay icon while recording is shown; null when nothing is
     * playing.
     */
    private AnimationDrawable mVolumeAnim;
    /**
     * Set on the first startRecord of a press so the overlay is shown once; cleared on up, cancel
     * and release.
     */
    private boolean isPress;
    private boolean mAudioCancel;
    /**
     * Guard for showRecordVoiceBg: while true, repeated calls from ACTION_MOVE do nothing. Any
     * path that hides or swaps the overlay clears it so the overlay can be rebuilt.
     */
    private boolean playingRecordBg;
    private RecordVoiceMedia recordVoiceMedia;
    /**
     * True after up, cancel, cancel() or release(); startRecord returns early while it is set.
     * Only ACTION_DOWN and reset() clear it.
     */
    private boolean cancelRecord;
    private boolean enablePressAlpha;
    private View pressVoiceView;
    private TextView pressVoiceTextView;
    private IMMsgDataHelper dataHelper;
    private String releaseText;
    private String pressText;
    /**
     * Y of the ACTION_DOWN event; each ACTION_MOVE measures its distance from here.
     */
    private float mStartRecordY;
    /**
     * True when the finger slid past the cancel threshold or the gesture was cancelled; the
     * recorder callback then drops the file instead of sending it.
     */
    private boolean isCancel;
    /**
     * Passed unchanged to sendVoice: false for the chat bar binding, true for the remind binding.
     */
    private boolean isChatRecord;

    @SuppressLint("ClickableViewAccessibility")
    public void longClickRecordVoice(FragmentActivity context, IMMsgDataHelper dataHelper, String toId) {
        // The same id serves as view and text view, and alpha feedback is off. The texts are set
        // after binding, but only the touch listener reads them, so they are in place before any
        // touch.
        longClickRecordVoice(context, dataHelper, toId,
                R.id.chatPagePressVoice, R.id.chatPagePressVoice, false);
        releaseText = "松开结束";
        pressText = "按住说话";
        isChatRecord = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void longClickRecordVoiceRemind(FragmentActivity context, IMMsgDataHelper dataHelper, String toId) {
        longClickRecordVoice(context, dataHelper, toId,
                R.id.llFirstSendVoice, R.id.tvFirstSendVoice, true);
        releaseText = "松开发送";
        pressText = "按住说话";
        isChatRecord = true;
    }

    /**
     * The press view must exist in the activity's layout; if it is missing, a recorder is still
     * created but no listener is attached. A text id of -1 uses the press view itself as the label
     * when it is a TextView.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void longClickRecordVoice(FragmentActivity context, IMMsgDataHelper dataHelper, String toId, int pressVoiceViewId,
                                     int pressVoiceTextId, boolean enablePressAlpha) {
        isPress = false;
        isCancel = false;
        cancelRecord = false;

        this.enablePressAlpha = enablePressAlpha;
        this.dataHelper = dataHelper;
        // Rebinding recycles the previous recorder first, so only one recorder belongs to this
        // helper.
        if (recordVoiceMedia != null) {
            recordVoiceMedia.recycle();
            recordVoiceMedia = null;
        }
        recordVoiceMedia = new RecordVoiceMedia();
        recordVoiceMedia.setChatPageRecord(true);
        pressVoiceView = context.findViewById(pressVoiceViewId);
        if (pressVoiceView == null) {
            return;
        }
        if (pressVoiceTextId != -1) {
            pressVoiceTextView = context.findViewById(pressVoiceTextId);
        } else if (pressVoiceView instanceof TextView) {
            pressVoiceTextView = (TextView) pressVoiceView;
        } else {
            pressVoiceTextView = null;
        }

        // Registering a click listener makes the view clickable, so its own onTouchEvent consumes
        // ACTION_DOWN after this listener returns false. The later MOVE, UP and CANCEL events then
        // keep arriving here.
        pressVoiceView.setOnClickListener(v -> {
            // 不要删除
        });

        pressVoiceView.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    if (AppUtils.showVideoCallingToast()) {
                        return false;
                    }
                    // Cleared so startRecord is allowed for this press, even when it runs later
                    // from the permission callback.
                    cancelRecord = false;
                    mStartRecordY = event.getY();
                    updatePressVoiceAlpha(0.5f);
                    updatePressVoiceText(releaseText);
                    startRecordVoice(context, toId);
                }
                break;
                case MotionEvent.ACTION_UP: {
                    if (Constants.videoCalling) {
                        return false;
                    }
                    isPress = false;
                    cancelRecord = true;
                    playingRecordBg = false;
                    updatePressVoiceAlpha(1.0f);
                    updatePressVoiceText(pressText);
                    recordVoiceMedia.endRecord();
                    stopRecordVoice(context);
                }
                break;
                case MotionEvent.ACTION_MOVE: {
                    if (Constants.videoCalling) {
                        return false;
                    }
                    // The value is negative when the finger moves up. Example: down at y=800 and
                    // move at y=250 gives -550, below -500, so it enters the cancel state. A move
                    // at y=400 gives -400, so the overlay is shown again.
                    float mScrollY = event.getY() - mStartRecordY;
                    // 上滑超过 500 像素进入取消状态
                    if (mScrollY < -500) {
                        cancelRecordVoice(context);
                    } else {
                        isCancel = false;
                        // Runs on every move within the threshold and stops chat playback each
                        // time. The overlay is rebuilt only after cancelRecordVoice has cleared
                        // playingRecordBg.
                        restartRecord(context);
                    }
                }
                break;
                case MotionEvent.ACTION_CANCEL: {
                    isPress = false;
                    cancelRecord = true;
                    isCancel = true;
                    playingRecordBg = false;
                    updatePressVoiceAlpha(1.0f);
                    updatePressVoiceText(pressText);
                    // Uses cancel() rather than endRecord(), and isCancel is set above, so any
                    // path still delivered is discarded.
                    recordVoiceMedia.cancel();
                    stopRecordVoice(context);
                }
                break;
            }
            return false;
        });
    }

    private void updatePressVoiceText(String text) {
        if (pressVoiceTextView != null) {
            pressVoiceTextView.setText(text);
        }
    }

    /**
     * pressVoiceView 的透明度 range[0,1]
     */
    private void updatePressVoiceAlpha(float alpha) {
        if (enablePressAlpha && pressVoiceView != null) {
            pressVoiceView.setAlpha(alpha);
        }
    }

    // 开始录音
    private void startRecordVoice(FragmentActivity context, String toId) {
        // If either permission is missing, both are requested. A result of 1 starts recording
        // only if the finger has not lifted or been cancelled in the meantime.
        List<String> permissionList = Arrays.asList(
                "android.permission.MODIFY_AUDIO_SETTINGS",
                "android.permission.RECORD_AUDIO");
        for (String permission : permissionList) {
            if (!IMNAppUtil.hasPermission(context, permission)) {
                PermissionAgent.check(context, result -> {
                    if (result == 1) {
                        startRecord(context, toId);
                    }
                }, "android.permission.MODIFY_AUDIO_SETTINGS", "android.permission.RECORD_AUDIO");
                return;
            }
        }
        startRecord(context, toId);
    }

    private void startRecord(FragmentActivity context, String toId) {
        IMNChatPlayVoiceManager.stopVoice();
        IMNChatPlayVoiceManager.recycleAnimation();
        // This runs after the playback stop so other audio always halts. cancelRecord blocks a
        // start that arrives after the finger lifts, cancel() or release(), for example from the
        // permission callback.
        if (cancelRecord) {
            return;
        }
        // 开始录音了 1 次
        if (!isPress) {
            isPress = true;
            showRecordVoiceBg(context);
        }
        // Three outcomes: an empty path resets the UI through cancel(context); a cancelled gesture
        // discards the recording; otherwise the duration is checked and the voice is sent.
        recordVoiceMedia.setCallback(path -> {
            playingRecordBg = false;
            if (TextUtils.isEmpty(path)) {
                cancel(context);
                return;
            } else {
                if (isCancel) {
                    isCancel = false;
                    AppUtils.showTestToast("录音取消");
                    recordVoiceMedia.cancel();
                    return;
                } else {
                    if (path != null) {
                        AppUtils.showTestToast(path);
                        VoiceDurationHelper.getVoiceDuration(path, dious -> {
                            // Values above 60 are treated as milliseconds. Example: 4500 becomes 4
                            // seconds and 45 stays 45. A value from 61 to 999 becomes 0 and is
                            // rejected as too short.
                            int durInt = dious;
                            if (durInt > 60) {
                                durInt = durInt / 1000;
                            }
                            if (durInt < 1) {
                                ToastUtil.showToast("语音消息太短");
                                return;
                            }
                            // Sends only while a data helper is bound; release() sets it to null.
                            if (dataHelper != null) {
                                IMSendMsgVoiceHelper sendMsgVoice = new IMSendMsgVoiceHelper();
                                sendMsgVoice.sendVoice(path, durInt, toId, dataHelper, recordVoiceMedia, isChatRecord);
                            }
                        });
                    } else {
                        AppUtils.showTestToast("录音路径空");
                    }
                }
            }
            // Reached only for a non-empty path that was not cancelled; the duration check above
            // runs asynchronously.
            stopRecordVoice(context);
        });
        recordVoiceMedia.start(context);
    }

    // 隐藏录音条
    private void stopRecordVoice(Activity context) {
        // Resets the stored start position so the next press measures from its own ACTION_DOWN.
        mStartRecordY = 0.0f;
        recycleAnimation();
        View recordParent = context.findViewById(R.id.chatPageRecordVoiceParent);
        if (recordParent != null) {
            recordParent.setVisibility(View.GONE);
        }
    }

    // 取消录音
    private void cancelRecordVoice(Activity context) {
        // Called on every move past the threshold. It swaps the animated icon for the static
        // cancel image and clears playingRecordBg, so moving back down shows the recording overlay
        // again.
        isCancel = true;
        playingRecordBg = false;
        recycleAnimation();
        ImageView pressVoiceIcon = context.findViewById(R.id.chatPageRecordVoiceIcon);
        pressVoiceIcon.setImageResource(R.drawable.threexdjy_ic_volume_dialog_cancel);
        TextView pressVoiceCancelTips = context.findViewById(R.id.chatPageRecordVoiceTips);
        pressVoiceCancelTips.setText("松开手指,取消发送");
    }


    // 回收动画
    private void recycleAnimation() {
        playingRecordBg = false;
        if (mVolumeAnim != null) {
            if (mVolumeAnim.isRunning()) {
                mVolumeAnim.stop();
            }
            mVolumeAnim = null;
        }
    }

    /**
     * Requires the overlay parent, icon and tips views in the activity layout.
     */
    public void showRecordVoiceBg(Activity activity) {
        if (playingRecordBg) {
            return;
        }
        playingRecordBg = true;
        // 切换显示录音条
        View parent = activity.findViewById(R.id.chatPageRecordVoiceParent);
        parent.setVisibility(View.VISIBLE);
        ImageView pressVoiceIcon = activity.findViewById(R.id.chatPageRecordVoiceIcon);
        pressVoiceIcon.setImageResource(R.drawable.threexdjy_recording_volume);
        // The cast relies on the recording icon resource being an animation list.
        mVolumeAnim = (AnimationDrawable) pressVoiceIcon.getDrawable();
        mVolumeAnim.start();
        TextView tips = activity.findViewById(R.id.chatPageRecordVoiceTips);
        tips.setText("手指上滑,取消发送");
    }

    // 停止语音播放并重新显示录音条
    private void restartRecord(FragmentActivity context) {
        IMNChatPlayVoiceManager.stopVoice();
        IMNChatPlayVoiceManager.recycleAnimation();
        showRecordVoiceBg(context);
    }

    /**
     * Resets flags and the press view from outside the gesture. cancelRecord here also blocks a
     * start that a pending permission callback would trigger.
     */
    public void cancel(FragmentActivity context) {
        cancelRecord = true;
        playingRecordBg = false;
        isPress = false;
        isCancel = true;
        updatePressVoiceAlpha(1.0f);
        stopRecordVoice(context);
        updatePressVoiceText("按住说话");
    }

    /**
     * Clears only the start gate and the overlay guard; isPress and isCancel keep their values.
     */
    public void reset() {
        cancelRecord = false;
        playingRecordBg = false;
    }

    public void release() {
        cancelRecord = true;
        isPress = false;
        isCancel = true;
        playingRecordBg = false;
        recycleAnimation();
        if (recordVoiceMedia != null) {
            // The callback is detached before recycling so a late path is not processed after
            // release.
            recordVoiceMedia.setCallback(null);
            recordVoiceMedia.recycle();
            recordVoiceMedia = null;
        }
        if (pressVoiceView != null) {
            pressVoiceView.setOnTouchListener(null);
            pressVoiceView.setOnClickListener(null);
            pressVoiceView.setAlpha(1.0f);
            pressVoiceView = null;
        }
        // After this the helper must be bound again through longClickRecordVoice before use.
        pressVoiceTextView = null;
        dataHelper = null;
    }
}
