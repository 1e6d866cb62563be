/*
 * Implements press-and-hold voice recording on the chat page's voice button. Pressing down checks
 * the audio and storage permissions and starts recording with a volume animation overlay. Dragging
 * up more than 100 pixels switches to a cancel hint, dragging back restores it, and releasing ends
 * the recording and hides the overlay. The RecordVoiceMedia result callback then either discards
 * the clip, if it was cancelled, or measures its duration and passes the duration and path to
 * callbackIntString. Flags shared between the touch handler and the asynchronous permission and
 * recording callbacks keep late or cancelled starts from showing the overlay or sending anything.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.PermissionAgent;
import com.callenia.baselibrary.utils.RecordVoiceMedia;
import com.zenvivik.jml.R;

import java.util.Arrays;
import java.util.List;

import zyxd.fish.imnewlib.chatpage.manager.IMNChatPlayVoiceManager;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.live.callback.CallbackIntString;

public class HelloVoiceRecordManager {
    //已按下录音
    private boolean isPress;
    //取消录音
    private boolean isCancel;
    //开始录音时的Y坐标
    private float mStartRecordY;
    //录音帧动画
    private AnimationDrawable mVolumeAnim;
    //是否播放了讲话声浪动画
    private boolean playingRecordBg;
    //录音工具类
    private RecordVoiceMedia recordVoiceMedia;
    /**
     * Receives the clip's duration and file path once a recording that was not cancelled finishes.
     */
    private CallbackIntString callbackIntString;

    public void setCallbackIntString(CallbackIntString callbackIntString) {
        this.callbackIntString = callbackIntString;
    }

    //长按录音
    public void longClickRecordVoice(FragmentActivity fragmentActivity) {
        // Clears all press state and replaces any previous recorder before the touch listener is
        // attached, so this must be called before the button can record.
        isPress = false;
        //是否已取消
        isCancel = false;
        cancelRecord = false;
        if (recordVoiceMedia != null) {
            recordVoiceMedia.recycle();
            recordVoiceMedia = null;
        }
        recordVoiceMedia = new RecordVoiceMedia();
        TextView sendVoice = fragmentActivity.findViewById(R.id.chatPagePressVoice);
        sendVoice.setOnClickListener(v -> {//防止透传给列表
        });
        sendVoice.setOnTouchListener((v, event) -> {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // While a video call is active, every touch phase is ignored.
                    if (AppUtils.showVideoCallingToast()) return false;
                    cancelRecord = false;
                    mStartRecordY = event.getY();
                    sendVoice.setText("松开结束");
                    startRecordVoice(fragmentActivity);
                    break;
                case MotionEvent.ACTION_UP:
                    if (Constants.videoCalling) return false;
                    isPress = false;
                    // Setting cancelRecord on release stops a start that arrives late from the
                    // permission callback from recording after the finger is up.
                    cancelRecord = true;
                    playingRecordBg = false;
                    sendVoice.setText("按住说话");
                    // Ending the recording leads to the path callback set in startRecord, which
                    // decides whether to send or discard the clip.
                    recordVoiceMedia.endRecord();
                    stopRecordVoice(fragmentActivity);
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (Constants.videoCalling) return false;
                    // A negative difference means the finger moved up. For example, a press at
                    // y=500 moved to y=380 gives -120, which cancels.
                    if (event.getY() - mStartRecordY < -100) {
                        cancelRecordVoice(fragmentActivity);
                    } else {
                        isCancel = false;
                        // Moving back below the threshold clears the cancel flag and shows the
                        // volume animation again; showRecordVoiceBg skips this while the animation
                        // is already playing.
                        restartRecord(fragmentActivity);
                    }
                    break;
            }
            return false;
        });
    }

    //停止录音
    private void stopRecordVoice(Activity activity) {
        mStartRecordY = 0;
        recycleAnimation();
        View parent = activity.findViewById(R.id.chatPageRecordVoiceParent);
        if (parent != null) {
            parent.setVisibility(View.GONE);
        }
    }

    //取消录音
    private void cancelRecordVoice(Activity activity) {
        isCancel = true;
        //设置播放讲话声浪动画标识为false,防止点击取消之后松开又播放声浪动画
        playingRecordBg = false;
        //释放讲话声浪帧动画对象
        recycleAnimation();
        ImageView speakAnimImg = activity.findViewById(R.id.chatPageRecordVoiceIcon);
        speakAnimImg.setImageResource(R.drawable.threexdjy_ic_volume_dialog_cancel);
        TextView speakAnimTv = activity.findViewById(R.id.chatPageRecordVoiceTips);
        speakAnimTv.setText("松开手指,取消发送");
    }

    //释放讲话声浪帧动画对象
    private void recycleAnimation() {
        //设置播放讲话声浪动画标识为false,防止点击取消之后松开又播放声浪动画
        playingRecordBg = false;
        if (mVolumeAnim != null) {
            if (mVolumeAnim.isRunning()) {
                mVolumeAnim.stop();
            }
            mVolumeAnim = null;
        }
    }

    //显示录音声波
    private void showRecordVoiceBg(Activity activity) {
        // playingRecordBg keeps repeated MOVE events from restarting the animation;
        // cancelRecordVoice and recycleAnimation clear it so the animation can be shown again.
        if (playingRecordBg) return;
        playingRecordBg = true;
        View parent = activity.findViewById(R.id.chatPageRecordVoiceParent);
        parent.setVisibility(View.VISIBLE);
        ImageView speakAnimImg = activity.findViewById(R.id.chatPageRecordVoiceIcon);
        speakAnimImg.setImageResource(R.drawable.threexdjy_recording_volume);
        // The volume drawable is used as a frame animation, so its getDrawable result is cast and
        // started.
        mVolumeAnim = (AnimationDrawable) speakAnimImg.getDrawable();
        mVolumeAnim.start();
        TextView speakAnimTv = activity.findViewById(R.id.chatPageRecordVoiceTips);
        speakAnimTv.setText("手指上滑,取消发送");
    }

    //重新开始录音
    private void restartRecord(FragmentActivity fragmentActivity) {
        IMNChatPlayVoiceManager.stopVoice();
        IMNChatPlayVoiceManager.recycleAnimation();
        showRecordVoiceBg(fragmentActivity);
    }

    private boolean cancelRecord;

    //开始录音
    private void startRecordVoice(FragmentActivity fragmentActivity) {
        String per1 = "android.permission.MODIFY_AUDIO_SETTINGS";
        String per2 = "android.permission.RECORD_AUDIO";
        String per3 = "android.permission.WRITE_EXTERNAL_STORAGE";
        String per4 = "android.permission.READ_EXTERNAL_STORAGE";
        List<String> pers = Arrays.asList(per1, per2, per3, per4);
        // If any one permission is missing, all four are requested together. Recording then starts
        // after they are granted, unless the press has already been released.
        for (String per : pers) {
            if (IMNAppUtil.hasPermission(fragmentActivity, per)) {//已有权限
                continue;
            }
            PermissionAgent.check(fragmentActivity, code -> {//无权限，去申请
                if (code == 1) {
                    startRecord(fragmentActivity);
                }
            }, per1, per2, per3, per4);
            return;
        }
        startRecord(fragmentActivity);
    }

    //开始录音
    private void startRecord(FragmentActivity fragmentActivity) {
        //停止语音播放
        IMNChatPlayVoiceManager.stopVoice();
        IMNChatPlayVoiceManager.recycleAnimation();
        // cancelRecord is cleared on each press and set on release, so a start that arrives
        // after the finger is up is skipped.
        if (cancelRecord) {
            return;
        }
        // isPress limits the overlay to one display per press; ACTION_UP clears it.
        if (!isPress) {
            isPress = true;
            showRecordVoiceBg(fragmentActivity);
        }
        //录音结果回调
        recordVoiceMedia.setCallback(path -> {
            playingRecordBg = false;
            // A clip released in the cancel zone is discarded; the overlay was already hidden by
            // ACTION_UP.
            if (isCancel) {//已取消
                //设置取消录音标识为false
                isCancel = false;
                //取消本次录音
                recordVoiceMedia.cancel();
                return;
            }
            //如果是不是取消录音，那么就可以将语音发送出去
            if (path != null) {
                AppUtils.showTestToast(path);
                AppUtils.getVoiceDuration(path, duration -> {
                    if (callbackIntString != null) {
                        callbackIntString.onCallback(duration, path);
                    }
                });
            } else {
                AppUtils.showTestToast("录音路径空");
            }
            stopRecordVoice(fragmentActivity);
        });
        //调用录音工具,开始录音
        recordVoiceMedia.start(fragmentActivity);
    }

    /**
     * Clears the release flag and the animation flag so the next press starts from a clean state.
     */
    public void reset() {
        cancelRecord = false;
        playingRecordBg = false;
    }
}
