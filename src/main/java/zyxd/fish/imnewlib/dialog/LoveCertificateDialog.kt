/*
 * Shows a bottom-anchored certificate dialog for an ActivityGift, with two names, two circular
 * avatars, a date, a description and an SVGA background. show() builds the dialog and wires the
 * share and close buttons. It also builds the left and right AnimatorSets from the shared rollback
 * lists and schedules a runnable that plays both sets together after one second. The close
 * callback removes that pending runnable, cancels both sets, releases both SVGA views and clears
 * the dialog field, so a later show() can open a new dialog. The second SVGA view becomes visible
 * only when the combined animation ends.
 */
package zyxd.fish.imnewlib.dialog

import android.Manifest
import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.callenia.baselibrary.bean.ActivityGift
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.KBaseAgent
import com.callenia.baselibrary.utils.PermissionAgent
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.opensource.svgaplayer.SVGAImageView

import zyxd.fish.imnewlib.R

class LoveCertificateDialog {
    var dialog: CustomDialog? = null
    /**
     * Used both as the slide-in length of each avatar and as the delay before the bounce animation
     * starts.
     */
    private val duration = 1000.toLong()
    /**
     * These sets are fields so that the close callback can cancel them and the delayed runnable
     * can play them together.
     */
    private val animaSetLeft = AnimatorSet()
    private val animaSetRight = AnimatorSet()

    //回弹距离
    private val rollbackListDistant = mutableListOf<Float>()

    //回弹距离对应的动画消耗时长
    private val rollbackListDuration = mutableListOf<Long>()

    /**
     * The two lists are paired by index, giving two bounces: 30px out and back at 600ms per leg,
     * then 5px out and back at 300ms per leg.
     */
    init {
        rollbackListDistant.add(30f)
        rollbackListDistant.add(5f)

        rollbackListDuration.add(600L)
        rollbackListDuration.add(300L)
    }

    /**
     * Returns without doing anything if there is no gift, if a dialog is already showing, or if
     * the current activity page is finishing.
     */
    fun show(certificateInfo: ActivityGift?) {
        if (certificateInfo == null) {
            return
        }

        if (dialog?.isShowing == true) {
            return
        }

        val activity = ZyBaseAgent.getActivity()
        if (AppUtils.isPageFinish(activity)) {
            return
        }
        dialog = CustomDialog(activity, R.layout.threexdjy_dialog_love_certificate)
        dialog?.fromBottom()
        dialog?.show()

        val certificateIconRight = (dialog?.getView(R.id.certificateIconRight) as ImageView?)
        val certificateIconLeft = (dialog?.getView(R.id.certificateIconLeft) as ImageView?)
        val certificateClose = (dialog?.getView(R.id.certificateClose) as ImageView?)
        val certificateIconParentRight =
            dialog?.getView(R.id.certificateIconParentRight)
        val certificateIconParentLeft = dialog?.getView(R.id.certificateIconParentLeft)
        val certificateNameRight = (dialog?.getView(R.id.certificateNameRight) as TextView?)
        val certificateNameLeft = (dialog?.getView(R.id.certificateNameLeft) as TextView?)
        val certificateDate = (dialog?.getView(R.id.certificateDate) as TextView?)
        val certificateDesc = (dialog?.getView(R.id.certificateDesc) as TextView?)

        certificateDate?.text = certificateInfo.d
        certificateDesc?.text = certificateInfo.c

        certificateNameLeft?.text = certificateInfo.e
        certificateNameRight?.text = certificateInfo.g

        GlideUtilNew.loadCircle(certificateIconRight, certificateInfo.h)
        GlideUtilNew.loadCircle(certificateIconLeft, certificateInfo.f)

        val certificateSvga = (dialog?.getView(R.id.certificateSvga) as SVGAImageView?)
        val certificateLoveSvga = (dialog?.getView(R.id.certificateLoveSvga) as SVGAImageView?)

        // Cleanup runs on close so a queued runnable or a running animation cannot touch views
        // after the dialog is gone.
        dialog?.setCloseCallback {
            //释放动画资源
            delayedBgRunnable?.let {
                ZyBaseAgent.HANDLER.removeCallbacks(it)
            }
            delayedBgRunnable = null
            animaSetLeft.cancel()
            animaSetRight.cancel()

            certificateSvga?.let { SvgaManager.release(it) }
            certificateLoveSvga?.let { SvgaManager.release(it) }
            dialog = null
        }

        // The background SVGA plays only when the gift has a non-blank path; otherwise its view
        // keeps its layout visibility.
        playSvga(
            ZyBaseAgent.getActivity(),
            certificateSvga,
            certificateInfo.i
        )

        // Only attaches the share click listener; nothing is saved until the user taps.
        saveShareImage(certificateInfo)
        // Both AnimatorSets must be filled here, before the delayed runnable from playBgAnimation
        // plays them together.
        showAnimationRight(certificateIconParentRight)
        showAnimationLeft(certificateIconParentLeft)
        playBgAnimation(certificateIconParentRight, certificateIconParentLeft, certificateInfo)

        certificateClose?.setOnClickListener {
            dialog?.closeDialog()
        }
    }


    private fun playBgAnimation(
        certificateIconParentRight: View?,
        certificateIconParentLeft: View?,
        certificateInfo: ActivityGift
    ) {
        // The avatar containers stay invisible during the one-second delay, so they do not appear
        // at rest before sliding in.
        certificateIconParentRight.invisible()
        certificateIconParentLeft.invisible()

        // Removing any earlier runnable keeps at most one queued start.
        delayedBgRunnable?.let {
            ZyBaseAgent.HANDLER.removeCallbacks(it)
        }

        delayedBgRunnable = Runnable {
            // If the dialog was closed during the delay, nothing is shown or animated.
            if (dialog?.isShowing == true) {
                certificateIconParentRight.visible()
                certificateIconParentLeft.visible()
                val animatorSet = AnimatorSet()
                animatorSet.addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {
                    }

                    override fun onAnimationEnd(animation: Animator) {
                        // The view is looked up again when the animation ends; if the dialog has
                        // been cleared, the lookup yields null and nothing happens.
                        dialog?.getView(R.id.certificateLoveSvga)?.visible()
                    }

                    override fun onAnimationCancel(animation: Animator) {
                    }

                    override fun onAnimationRepeat(animation: Animator) {
                    }

                })
                animatorSet.playTogether(animaSetRight, animaSetLeft)
                animatorSet.start()
            }

        }
        delayedBgRunnable?.let {
            ZyBaseAgent.HANDLER.postDelayed(it, duration)
        }
    }

    private var delayedBgRunnable: Runnable? = null

    private fun saveShareImage(certificateInfo: ActivityGift) {
        val certificateShare = (dialog?.getView(R.id.certificateShare) as ImageView?)

        // Storage permissions are requested on each tap. Only a callback value of 1 renders
        // certificateParent to a bitmap and saves it. If rendering returns null, the dialog stays
        // open.
        certificateShare?.setOnClickListener {
            val callback = CallbackInt { i ->
                if (i == 1) {
                    val bitmap = AppUtils.layoutToImage(dialog?.getView(R.id.certificateParent))
                    if (bitmap != null) {
                        AppUtils.saveImage(
                            KBaseAgent.application.applicationContext,
                            bitmap,
                            certificateInfo?.b,
                            certificateInfo?.c
                        )
                        // The dialog closes only after a successful render and save call.
                        dialog?.closeDialog()
                    }
                }
            }
            ZyBaseAgent.getActivity()?.let { activity ->
                PermissionAgent.checkRequest2(
                    activity,
                    callback,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                )
            }

        }
    }

    private fun showAnimationRight(iconRight: View?) {
        // The right container slides from 67dp right of its place back to 0 over one second. With
        // the current lists, the sequence runs 1000 + 2×600 + 2×300 = 2800ms.
        val translation = ObjectAnimator.ofFloat(iconRight, "translationX", AppUtils.int2Float(AppUtils.dip2px(67f)), 0f)
        translation?.duration = duration

        val animators = mutableListOf<Animator>()
        animators.add(translation)

        var i = 0
        rollbackListDistant.forEach {
            // Indexing the duration list assumes it is at least as long as the distance list; a
            // shorter duration list throws IndexOutOfBoundsException.
            val duration = rollbackListDuration[i]

            // Each bounce is two legs of equal duration: out from 0 to the distance, then back to
            // 0.
            val translation1 = ObjectAnimator.ofFloat(iconRight, "translationX", 0f, it)
            translation1?.duration = duration
            animators.add(translation1)

            val translation2 = ObjectAnimator.ofFloat(iconRight, "translationX", it, 0f)
            translation2?.duration = duration
            animators.add(translation2)
            i++
        }

        // The slide and all bounce legs run one after another; the set is only prepared here and
        // started by the delayed runnable.
        animaSetRight.playSequentially(animators.toList())
    }

    private fun showAnimationLeft(iconRight: View?) {
        // Mirror of showAnimationRight: the start offset and each bounce distance are negated, so
        // the container enters from the left and bounces leftward.
        val translation = ObjectAnimator.ofFloat(iconRight, "translationX", -AppUtils.int2Float(AppUtils.dip2px(67f)), 0f)
        translation?.duration = duration

        val animators = mutableListOf<Animator>()
        animators.add(translation)

        var i = 0
        rollbackListDistant.forEach {
            val duration = rollbackListDuration[i]

            val translation1 = ObjectAnimator.ofFloat(iconRight, "translationX", 0f, -(it))
            translation1?.duration = duration
            animators.add(translation1)

            val translation2 = ObjectAnimator.ofFloat(iconRight, "translationX", -(it), 0f)
            translation2?.duration = duration
            animators.add(translation2)
            i++
        }

        animaSetLeft.playSequentially(animators.toList())
    }

    private fun playSvga(activity: Activity, svagaView: SVGAImageView?, path: String?) {
        // Requires a view and a non-blank path; a null or blank path leaves the view untouched.
        if (svagaView != null && path != null && path.isNotBlank()) {
            svagaView.visibility = View.VISIBLE
            // The animation stops on its last frame instead of looping or clearing.
            SvgaManager.playUrl(activity, svagaView, path, SvgaPlayOptions.pauseOnLastFrame())
        }
    }
}
