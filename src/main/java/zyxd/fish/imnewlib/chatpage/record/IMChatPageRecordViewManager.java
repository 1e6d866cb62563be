/*
 * Static helpers that run the voice-recording overlay on a chat page. The overlay can be shown
 * with an animated volume icon, switched to a cancel prompt, or hidden. All state sits in static
 * fields shared by every call and activity. playingRecordBg keeps showRecordVoiceBg from
 * restarting an overlay that is already up, and it is cleared by recycleAnimation, reset and
 * cancel. startRecordVoice makes sure four audio and storage permissions are granted, asking for
 * them if needed, before it calls startRecord.
 */
package zyxd.fish.imnewlib.chatpage.record;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.utils.PermissionAgent;

import java.util.Arrays;
import java.util.List;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.manager.IMNChatPlayVoiceManager;
import zyxd.fish.imnewlib.util.IMNAppUtil;

public class IMChatPageRecordViewManager {

    private static boolean isCancel;
    private static boolean cancelRecord;
    private static float mStartRecordY;
    private static boolean mAudioCancel, isPress;
    /**
     * Animation taken from the icon in showRecordVoiceBg. It is kept so recycleAnimation can stop
     * it, then nulled so the next show takes a fresh drawable.
     */
    private static AnimationDrawable mVolumeAnim;
    /**
     * True while the recording overlay is showing. showRecordVoiceBg returns early while it is
     * set, so repeated calls do not reload the icon or restart the animation.
     */
    private static boolean playingRecordBg;

    /**
     * Hides the overlay after stopping the animation. The null check lets this run on an activity
     * whose layout has no recording panel.
     */
    private static void stopRecordVoice(Activity activity) {
        mStartRecordY = 0;
        recycleAnimation();
        View parent = activity.findViewById(R.id.chatPageRecordVoiceParent);
        if (parent != null) {
            parent.setVisibility(View.GONE);
        }
    }

    /**
     * Switches the overlay to its cancel state. Clearing playingRecordBg lets a later
     * showRecordVoiceBg bring back the recording icon. Unlike stopRecordVoice, this casts the icon
     * and tip views without a null check, so both must exist in the activity.
     */
    private static void cancelRecordVoice(Activity activity) {
        isCancel = true;
        playingRecordBg = false;
        recycleAnimation();
        ((ImageView) activity.findViewById(R.id.chatPageRecordVoiceIcon)).setImageResource(R.drawable.threexdjy_ic_volume_dialog_cancel);
        ((TextView) activity.findViewById(R.id.chatPageRecordVoiceTips)).setText("松开手指,取消发送");
    }


    /**
     * Stops the volume animation only if it is still running, then drops the reference. A second
     * call does nothing beyond clearing playingRecordBg.
     */
    private static void recycleAnimation() {
        playingRecordBg = false;
        if (mVolumeAnim != null) {
            if (mVolumeAnim.isRunning()) {
                mVolumeAnim.stop();
            }
            mVolumeAnim = null;
        }
    }

    /**
     * startRecord runs at once only when all four permissions are already held. Otherwise it runs
     * only from the permission callback.
     */
    private static void startRecordVoice(final FragmentActivity activity, String toUserId) {
        List<String> permissionsToRequest = Arrays.asList(
                "android.permission.MODIFY_AUDIO_SETTINGS",
                "android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.READ_EXTERNAL_STORAGE"
        );

        for (String permission : permissionsToRequest) {
            if (!IMNAppUtil.hasPermission(activity, permission)) {
                // Any missing permission triggers a request for the whole set
                PermissionAgent.check(activity, result -> {
                    // Only a result of 1 goes on to record; any other result leaves the overlay
                    // untouched.
                    if (result == 1) {
                        startRecord(activity, toUserId);
                    }
                }, "android.permission.MODIFY_AUDIO_SETTINGS",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE");
                // Returning stops the loop, so a single request is made even when several
                // permissions are missing, and startRecord is not also called directly.
                return;
            }
        }
        startRecord(activity, toUserId);
    }

    /**
     * Clears only the cancel and showing flags; the views and the animation are left as they are.
     */
    public static void reset() {
        cancelRecord = false;
        playingRecordBg = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void longClickRecordVoice(final FragmentActivity activity, final String toUserId) {
    }

    private static void startRecord(final FragmentActivity activity, String toUserId) {
    }

    /**
     * The recording drawable must be an AnimationDrawable, or the cast below throws
     * ClassCastException.
     */
    public static void showRecordVoiceBg(Activity activity) {
        if (playingRecordBg) return;
        playingRecordBg = true;
        View parent = activity.findViewById(R.id.chatPageRecordVoiceParent);
        parent.setVisibility(View.VISIBLE);
        ImageView icon = activity.findViewById(R.id.chatPageRecordVoiceIcon);
        icon.setImageResource(R.drawable.threexdjy_recording_volume);
        mVolumeAnim = (AnimationDrawable) icon.getDrawable();
        mVolumeAnim.start();
        ((TextView) activity.findViewById(R.id.chatPageRecordVoiceTips)).setText("手指上滑,取消发送");
    }

    /**
     * Stops any voice message that is playing, along with its animation, before the recording
     * overlay comes back.
     */
    private static void restartRecord(FragmentActivity activity) {
        IMNChatPlayVoiceManager.stopVoice();
        IMNChatPlayVoiceManager.recycleAnimation();
        showRecordVoiceBg(activity);
    }

    /**
     * Resets the press and cancel flags and hides the overlay. It also puts back the prompt text
     * on the press-to-talk button, if that button exists.
     */
    public static void cancel(FragmentActivity activity) {
        cancelRecord = true;
        playingRecordBg = false;
        isPress = false;
        isCancel = true;
        stopRecordVoice(activity);
        TextView pressView = activity.findViewById(R.id.chatPagePressVoice);
        if (pressView != null) {
            pressView.setText("按住说话");
        }
    }
}
