/*
 * Plays a recorded voice clip with a seconds countdown and opens picker dialogs for the profile
 * edit screen. Voice playback state is static: each playVoice call takes a new generation number,
 * and the player's completion callback, the one-second countdown runnable, stopVoice and onDestroy
 * all race to end the clip. finishVoiceUi lets only the first of them reset the UI for that
 * generation. The birth, select, location and tag pickers each add a full-screen view to the
 * activity's content, write the chosen value to a TextView or callback, and remove the view when
 * their callback fires.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.GifUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

import zyxd.fish.live.callback.Callback;
import zyxd.fish.live.callback.CallbackString;
import zyxd.fish.live.ui.view.DatePickerView;
import zyxd.fish.live.ui.view.LocationPickerView;
import zyxd.fish.live.ui.view.SelectDialog;
import zyxd.fish.live.ui.view.TagDialog;
import zyxd.fish.live.utils.AppUtil;

public abstract class EditInfoClickManager {
    /**
     * Token for the current clip; a callback or timer holding an older value does nothing, and
     * ending a clip advances it so a second ending for the same clip is ignored.
     */
    private final static AtomicLong VOICE_GENERATION = new AtomicLong();

    /**
     * True from playVoice until the clip is finished; stopVoiceForGeneration does nothing while it
     * is false.
     */
    private static boolean playVoice;
    /**
     * Seconds left on the countdown, shared by whichever clip is current.
     */
    private static int voiceLength;
    /**
     * The pending countdown runnable, kept so cancelVoiceTimer can remove it from the handler.
     */
    private static Runnable voiceRunnable;

    /**
     * Starts the clip and the countdown. Whichever of player completion or countdown expiry comes
     * first hides mVoiceStartIv, shows mVoiceEndIv and calls valueCallBack, and the generation
     * check drops the other.
     */
    public static void playVoice(Activity mActivity, TextView mVoiceTimeTv, int length, ImageView mVoiceStartIv, View mVoiceEndIv, String voice, int res, Callback valueCallBack) {
        // Drops the previous clip's countdown before a new generation is taken, so two timers
        // never decrement voiceLength together.
        cancelVoiceTimer();
        final long generation = VOICE_GENERATION.incrementAndGet();
        // Views are held weakly so the posted callbacks do not keep a closed screen alive; a
        // cleared reference ends the clip.
        final WeakReference<TextView> voiceTimeRef = new WeakReference<>(mVoiceTimeTv);
        final WeakReference<ImageView> voiceStartRef = new WeakReference<>(mVoiceStartIv);
        final WeakReference<View> voiceEndRef = new WeakReference<>(mVoiceEndIv);

        // The label starts one below length: for length 3 it reads 2'' at once, then 1'' and 0'',
        // and on the third tick voiceLength reaches -1 and the clip ends.
        voiceLength = length - 1;
        mVoiceTimeTv.setText(voiceLength + "''");
        playVoice = true;
        Constants.playVoice = true;
        String p = AppUtil.getUrlPath(mActivity, voice);
        // Completion only touches the views if finishVoiceUi wins the compare-and-set for this
        // generation; if a stop or the timer already ended the clip it returns false.
        RingToneHelper.Companion.getInstance().playVoiceUrl(p, mMediaPlayer -> {
            if (finishVoiceUi(generation, voiceTimeRef, length, voiceStartRef)) {
                ImageView start = voiceStartRef.get();
                View end = voiceEndRef.get();
                if (start != null) {
                    start.setVisibility(View.GONE);
                }
                if (end != null) {
                    end.setVisibility(View.VISIBLE);
                }
                if (valueCallBack != null) {
                    valueCallBack.onCallback();
                }
            }
        });

        // Animates the start icon; finishVoiceUi recycles it through GifUtil.recycle.
        GifUtil.show(mActivity, mVoiceStartIv, res);

        voiceRunnable = new Runnable() {
            public void run() {
                // A newer clip, a stop or onDestroy has moved the generation on, so this tick is
                // stale and neither reschedules nor touches the views.
                if (generation != VOICE_GENERATION.get()) {
                    return;
                }
                TextView timeTextView = voiceTimeRef.get();
                ImageView voiceStartIv = voiceStartRef.get();
                View voiceEndIv = voiceEndRef.get();
                // A collected view means the screen is gone, so the player is stopped without
                // firing valueCallBack.
                if (timeTextView == null || voiceStartIv == null || voiceEndIv == null) {
                    stopVoiceForGeneration(generation, voiceTimeRef, length, voiceStartRef);
                    return;
                }
                voiceLength = voiceLength - 1;
                // Passing zero ends the clip by timer even if the player has not reported
                // completion.
                if (voiceLength >= 0) {
                    timeTextView.setText(voiceLength + "''");
                    ZyBaseAgent.HANDLER.postDelayed(this, 1000);
                } else {
                    // The timer ends the clip itself here, switching the icons, stopping the
                    // player and firing valueCallBack as the completion path would.
                    voiceStartIv.setVisibility(View.GONE);
                    voiceEndIv.setVisibility(View.VISIBLE);
                    stopVoiceForGeneration(generation, voiceTimeRef, length, voiceStartRef);
                    if (valueCallBack != null) {
                        valueCallBack.onCallback();
                    }
                }
            }
        };

        ZyBaseAgent.HANDLER.postDelayed(voiceRunnable, 1000);
    }

    /**
     * Ends whatever clip is current, using the generation in effect now, and restores the label to
     * length.
     */
    public static void stopVoice(TextView mVoiceTimeTv, int length, ImageView mVoiceStartIv) {
        stopVoiceForGeneration(
                VOICE_GENERATION.get(),
                new WeakReference<>(mVoiceTimeTv),
                length,
                new WeakReference<>(mVoiceStartIv)
        );
    }

    /**
     * Stops the player and resets the UI only while a clip is playing and the generation is still
     * current; otherwise it does nothing.
     */
    private static void stopVoiceForGeneration(long generation, WeakReference<TextView> voiceTimeRef, int length, WeakReference<ImageView> voiceStartRef) {
        if(playVoice){
            if (generation != VOICE_GENERATION.get()) {
                return;
            }
            RingToneHelper.Companion.getInstance().stopPlayVoice("25");

            finishVoiceUi(generation, voiceTimeRef, length, voiceStartRef);
        }
    }

    /**
     * Claims the end of a clip: the compare-and-set from generation to generation + 1 succeeds for
     * exactly one caller, so the reset runs once per clip and every later or stale caller gets
     * false.
     */
    private static boolean finishVoiceUi(long generation, WeakReference<TextView> voiceTimeRef, int length, WeakReference<ImageView> voiceStartRef) {
        if (!VOICE_GENERATION.compareAndSet(generation, generation + 1)) {
            return false;
        }
        playVoice = false;
        voiceLength = 0;
        Constants.playVoice = false;
        // Removes the countdown so it cannot tick after the clip has ended.
        cancelVoiceTimer();

        TextView voiceTimeView = voiceTimeRef.get();
        ImageView voiceStartView = voiceStartRef.get();
        if (voiceTimeView != null) {
            // Restores the full duration, e.g. 3'' for length 3.
            voiceTimeView.setText(length + "''");
        }
        if (voiceStartView != null) {
            GifUtil.recycle(voiceStartView);
        }
        return true;
    }

    /**
     * Removes and forgets the posted runnable; does nothing when none is pending.
     */
    private static void cancelVoiceTimer() {
        if (voiceRunnable != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(voiceRunnable);
            voiceRunnable = null;
        }
    }




    /**
     * Only a callback with type 4 writes the combined date into mBirthTv and passes it on; any
     * other type just removes the picker.
     */
    public static void selectBirth(Activity mActivity, TextView mBirthTv, CallbackString valueCallBack) {
        DatePickerView dialog = new DatePickerView(mActivity, mBirthTv);
        dialog.setDateCallback((day, type) -> {
            if (type == 4) {
                String birthday = dialog.combinationTime(day);
                mBirthTv.setText(birthday);
                valueCallBack.onCallback(birthday);
            }
            AppUtils.removeView(mActivity, dialog, null);
        });
        mActivity.addContentView(dialog, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }


    /**
     * An empty value only closes the dialog; a non-empty one is written to textView in #333333 and
     * passed to valueCallBack.
     */
    public static void showSelectDialog(Activity mActivity, TextView textView, List selectList, int count, int position, CallbackString valueCallBack) {
        SelectDialog dialog = new SelectDialog(mActivity, selectList, AppUtils.getStringByTv(textView), position);
        dialog.setShowCount(count);
        dialog.setCallback((value, position1) -> {
            if (!TextUtils.isEmpty(value)) {
                textView.setText(value);
                textView.setTextColor(Color.parseColor("#333333"));
                valueCallBack.onCallback(value);
            }
            AppUtils.removeView(mActivity, dialog, null);
        });
        mActivity.addContentView(dialog, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

    }

    public static void selectLocation(Activity mActivity, TextView textView) {
        // Read before the picker opens, so a pick equal to it updates the text but skips
        // EditInfoManager.updateInfo.
        String origin = AppUtils.getStringByTv(textView);
        LocationPickerView dialog = new LocationPickerView(mActivity, origin);
        dialog.setDateCallback((day, position) -> {
            if (!TextUtils.isEmpty(day)) {
                textView.setText(day);
                textView.setTextColor(Color.parseColor("#333333"));
                if (!day.equals(origin)) {
                    EditInfoManager.updateInfo(mActivity, "n", day, -1);
                }
            }
            AppUtils.removeView(mActivity, dialog, null);
        });
        mActivity.addContentView(dialog, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

    }


    public static void selectCharacter(Activity currentActivity, List allList, List selectedList, String title, CallbackString callback) {
        TagDialog dialog = new TagDialog(currentActivity, allList, selectedList, title);
        dialog.setOnCallback((from, mSelectedBodyList) -> {
            // The tag dialog is removed on every callback; from 0 then returns without tracking or
            // calling back.
            AppUtils.removeView(currentActivity, dialog, null);
            if (from == 0) {
                return;
            }

            // Tracks an event by which keyword the title contains; both can fire for one title.
            if (title.contains("兴趣")) {
                AppUtil.trackEvent(currentActivity, "click_Sure_InInterest_InEditInformation");
            }
            if (title.contains("性格")) {
                AppUtil.trackEvent(currentActivity, "click_Sure_InCharacter_InEditInformation");
            }
            // Joins the selected tags with '#': for a, b, c the loop builds a, then a#b, then
            // a#b#c. An empty selection leaves result null, and callback receives null.
            String result = null;
            if (callback != null) {
                if (mSelectedBodyList.size() > 0) {
                    for (String str : (List<String>) mSelectedBodyList) {
                        if (!TextUtils.isEmpty(result)) {
                            str = result + "#" + str;
                        }
                        result = str;
                    }
                }
                callback.onCallback(result);
            }
        });
        currentActivity.addContentView(dialog, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * Advancing the generation makes any pending completion callback or countdown tick stale; the
     * shared flags are then reset and the player stopped whether or not a clip is playing.
     */
    public static void onDestroy(){
        VOICE_GENERATION.incrementAndGet();
        playVoice = false;
        voiceLength = 0;
        Constants.playVoice = false;
        cancelVoiceTimer();
        RingToneHelper.Companion.getInstance().stopPlayVoice("25_destroy");
    }

}
