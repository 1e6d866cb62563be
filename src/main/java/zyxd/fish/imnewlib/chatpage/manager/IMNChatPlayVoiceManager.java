/*
 * Runs one voice-message playback animation at a time, using only static state that every caller
 * shares. showPlayAnimation first recycles any earlier animation, which puts the earlier view's
 * saved image back and stops that animation. It then sets the animated image on the new view,
 * keeps a weak reference to the view along with the image to restore, and starts the animation.
 * When playback completes, VoicePlayerManger fires a callback. The callback removes itself, stops
 * playback through RingToneHelper, recycles the animation and sets bgResId back on the view.
 */
package zyxd.fish.imnewlib.chatpage.manager;

import android.graphics.drawable.AnimationDrawable;
import android.widget.ImageView;

import com.callenia.baselibrary.utils.VoicePlayerManger;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;

import java.lang.ref.WeakReference;

/*
播放动态录音管理
 */
public class IMNChatPlayVoiceManager {

    /**
     * Held weakly so the static field does not keep a discarded view alive; get() may therefore
     * return null at any later point.
     */
    private static WeakReference<ImageView> lastShowAnimationIvRef;
    /**
     * Zero means there is nothing to restore, and resetVoiceDefault uses it as that signal.
     */
    private static int mBgResDefault;
    private static AnimationDrawable mVolumeAnim;

    public static void playVoice(String url) {
    }

    public static void stopVoice() {
        RingToneHelper.Companion.getInstance().stopPlayVoice("48");
    }

    /**
     * 显示播放动画图片
     *
     * @param iv
     * @param resId
     * @param bgResId
     */
    public static void showPlayAnimation(ImageView iv, int resId, int bgResId) {
        try {
            // Recycled before the new state is stored, so the earlier view gets its own saved
            // image back and not the new bgResId.
            IMNChatPlayVoiceManager.recycleAnimation();
            iv.setImageResource(resId);
            //原图片
            mBgResDefault = bgResId;
            lastShowAnimationIvRef = new WeakReference<ImageView>(iv);
            // Works only if resId resolves to an AnimationDrawable. Otherwise the cast throws, the
            // catch at the end swallows it, and the view keeps the static first frame with no
            // completion callback registered.
            mVolumeAnim = (AnimationDrawable) iv.getDrawable();
            mVolumeAnim.start();

            VoicePlayerManger.setPlayCompleteCallback(() -> {
                // Unregistering first makes the callback run at most once per showPlayAnimation
                // call.
                VoicePlayerManger.setPlayCompleteCallback(null);
                IMNChatPlayVoiceManager.stopVoice();
                recycleAnimation();
                // recycleAnimation just above usually restores the image and nulls this reference
                // already. This branch only acts when the reference survives it, for example when
                // bgResId is 0.
                if (lastShowAnimationIvRef != null) {
                    ImageView v = lastShowAnimationIvRef.get();
                    if (v != null) {
                        v.setImageResource(bgResId);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 回收动画
     */
    public static void recycleAnimation() {
        // The saved image is restored before the animation is stopped and dropped.
        resetVoiceDefault();
        stopVoiceAnimation();
    }

    private static void stopVoiceAnimation() {
        try {
            if (mVolumeAnim == null) {
                return;
            }
            if (mVolumeAnim.isRunning()) {
                mVolumeAnim.stop();
            }
            mVolumeAnim = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static void resetVoiceDefault() {
        try {
            if (lastShowAnimationIvRef != null) {
                ImageView v = lastShowAnimationIvRef.get();
                if (v != null) {
                    // The reference is cleared only inside this check, so with a zero default the
                    // view stays referenced until the next call.
                    if (mBgResDefault != 0) {
                        v.setImageResource(mBgResDefault);
                        mBgResDefault = 0;
                        //释放
                        lastShowAnimationIvRef.clear();
                        lastShowAnimationIvRef = null;
                    }

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void onDestroy() {
        VoicePlayerManger.onDestroy();
    }
}
