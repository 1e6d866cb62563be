/*
 * Shows a family recruit bonus dialog built from an info object passed in the fragment arguments.
 * newInstance packs the info, family id and source into a Bundle, and initView reads them back in
 * initArgs before initDialogInfo fills the views, so that order matters. Tapping the open frame
 * plays an SVGA animation while the presenter requests the red package. Success opens the family
 * chat and posts a refresh event, and failure only closes the dialog. The animation's finish
 * callback brings back the static icon, and finishSelf is the close path every branch uses.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.FamilyImPageInfoReq
import com.callenia.baselibrary.bean.FamilyRecruitBonusDialogInfo
import com.callenia.baselibrary.event.FamilyRecruitBonusRefreshEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.otherwise
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.extras.yes
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView
import com.daltavia.frame.utils.ActivityUtils
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.R
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.ui.family.FamilyChatPresenter
import zyxd.fish.live.utils.MFGT

/**
 * Implements SVGACallback so the dialog itself gets the animation events, and onFinished swaps the
 * static open image back in.
 */
class FamilyGetRecruitBonusDialog : BaseDialogFragment(), SVGACallback {
    
    companion object {
        private const val KEY_DIALOG_INFO = "dialog_info"
        private const val KEY_OPEN_SOURCE = "open_source"
        private const val KEY_DIALOG_INFO_FAMILY_ID = "family_id"

        /**
         * info may be null, and then initDialogInfo closes the dialog as soon as the view is set
         * up; familyId and source are stored as given.
         */
        fun newInstance(
            info: FamilyRecruitBonusDialogInfo?,
            familyId: String = "",
            source: String = ""
        ): FamilyGetRecruitBonusDialog {
            return FamilyGetRecruitBonusDialog().apply {
                val bundle = Bundle()
                bundle.putParcelable(KEY_DIALOG_INFO, info)
                bundle.putString(KEY_OPEN_SOURCE, source)
                bundle.putString(KEY_DIALOG_INFO_FAMILY_ID, familyId)
                arguments = bundle
                // A style of its own, so the cancel flags leave the shared CENTER preset as it was.
                setConfig(ConfigStyle().apply {
                    cancelable = true
                    canceledOnTouchOutside = true
                })
            }
        }
    }

    /**
     * Built on first use, which is the first tap on the open frame.
     */
    private val mFamilyChatPresenter: FamilyChatPresenter by lazy { FamilyChatPresenter() }

    /**
     * Set by initArgs; it stays null when the argument is missing or holds another Parcelable
     * type.
     */
    private var mRecruitBonusInfo: FamilyRecruitBonusDialogInfo? = null
    private var mSource: String = ""
    private var mFamilyId: String = ""

    /**
     * Every lookup goes through requireView, so this must run only once the content view exists;
     * initView is its only caller.
     */
    private fun initDialogInfo() {
        mRecruitBonusInfo?.let { familyInfo ->
            familyInfo.imageUrl.isNoEmpty().yes {
                GlideUtilNew.loadRoundIcon(
                    requireView().findViewById(R.id.recruitBonusAvatar),
                    familyInfo.imageUrl,
                    GlideEnum.ALL,
                    4
                )
            }
            requireView().findViewById<TextView>(R.id.recruitBonusName)?.let {
                // The name label is filled from content, falling back to the default name string
                // when it is empty.
                it.text = familyInfo.content.isNoEmpty().yes {
                    familyInfo.content
                }.otherwise { AppUtils.getString(com.zenvivik.jml.R.string.default_name) }
            }
            requireView().findViewById<TextView>(R.id.recruitWelcomeTips)?.let {
                it.text = familyInfo.buttonText.isNoEmpty().yes {
                    familyInfo.buttonText
                }.otherwise { AppUtils.getString(com.zenvivik.jml.R.string.family_recruit_bonus_default_tip) }
            }
            // State 0 shows the amount block, tips and open button, and any other state hides them
            // and shows the no-bonus tip. The click listener below is set in both cases, but its
            // frame is gone outside state 0.
            if (familyInfo.state==0) {
                requireView().findViewById<TextView>(R.id.recruitNoBonusTips).gone()
                requireView().findViewById<LinearLayout>(R.id.recruitBonusAmountLl).visible()
                requireView().findViewById<FrameLayout>(R.id.recruitBonusKaiLl).visible()
                requireView().findViewById<TextView>(R.id.recruitBonusTips).visible()
                requireView().findViewById<TextView>(R.id.recruitBonusAmount)?.let {
                    // A null remark shows "0" as the amount.
                    it.text = familyInfo.remark ?: "0"
                }
            } else {
                requireView().findViewById<TextView>(R.id.recruitNoBonusTips).visible()
                requireView().findViewById<LinearLayout>(R.id.recruitBonusAmountLl).gone()
                requireView().findViewById<FrameLayout>(R.id.recruitBonusKaiLl).gone()
                requireView().findViewById<TextView>(R.id.recruitBonusTips).gone()
                requireView().findViewById<TextView>(R.id.recruitNoBonusTips)?.let {
                    // In this branch the no-bonus text comes from jumpUrl, and a null value leaves
                    // it empty.
                    it.text = familyInfo.jumpUrl ?: ""
                }
            }
            // The animation starts and the callback is attached before the request, so the
            // animation plays while the call is in flight.
            requireView().findViewById<FrameLayout>(R.id.recruitBonusKaiLl)?.setOnClickListener {
                requireView().findViewById<SVGAImageView>(R.id.recruitBonusKaiSvg).visible()
                requireView().findViewById<ImageView>(R.id.recruitBonusKai).gone()
                requireView().findViewById<SVGAImageView>(R.id.recruitBonusKaiSvg)?.startAnimation()
                requireView().findViewById<SVGAImageView>(R.id.recruitBonusKaiSvg)?.callback = this
                // The request carries the cached user id and the info's title.
                mFamilyChatPresenter.grabFamilyRedPackage(
                    FamilyImPageInfoReq(
                        CacheData.mUserId,
                        familyInfo.title!!
                    ),
                    object : CallBackAny {
                        override fun onBack(code: Int, msg: String?, obj: Any?) {
                            (code == 0).yes {
                                // Opens the family chat for mFamilyId with a fixed source label.
                                // Its callback finishes the host activity when it reports 1, then
                                // closes the dialog in every case.
                                MFGT.gotoFamilyChatActivity(
                                    ActivityUtils.getTopActivity(),
                                    mFamilyId,
                                    "领取红包弹窗",
                                ) {
                                    if (it == 1) {
                                        activity?.finish()
                                    }
                                    finishSelf()
                                }
                                // Posted right after the navigation call, without waiting for its
                                // callback, so listeners can refresh their recruit bonus state.
                                EventBus.getDefault().post(FamilyRecruitBonusRefreshEvent(true))
                            }.otherwise {
                                // Any non-zero code just closes the dialog, and no message is
                                // shown here.
                                finishSelf()
                            }
                        }
                    })
            }
            // apply returns the button itself, so the elvis branch runs only when the close button
            // is not found, and then the dialog closes at once.
            requireView().findViewById<ImageView>(R.id.recruitBonusClose)?.apply {
                setOnClickListener {
                    finishSelf()
                }
            } ?: finishSelf()
        } ?: run {
            // With no info there is nothing to show, so the dialog closes.
            finishSelf()
        }
    }

    override fun onCreateContentView(): Any {
        // Returned as a layout resource id through the base class's Any return type.
        return com.zenvivik.jml.R.layout.threexdjy_family_get_recruit_bonus_dialog
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Arguments must be read first, since initDialogInfo works only from the fields they set.
        initArgs()
        initDialogInfo()
    }

    private fun initArgs() {
        arguments?.apply {
            // Read as a plain Parcelable and cast with as?, so a wrong type gives null rather than
            // an exception.
            mRecruitBonusInfo = getParcelable<Parcelable>(KEY_DIALOG_INFO) as? FamilyRecruitBonusDialogInfo
            // The field's current value is the fallback when the key is absent.
            mSource = getString(KEY_OPEN_SOURCE, mSource)
            mFamilyId = getString(KEY_DIALOG_INFO_FAMILY_ID, mFamilyId)
        }
    }

    fun finishSelf() {
        dismiss()
        // Runs after dismiss(); if the view is already gone there is no animation left to stop.
        view?.findViewById<SVGAImageView>(R.id.recruitBonusKaiSvg)?.stopAnimation()
    }

    /**
     * lazyLoad and initData have nothing to do, because all setup happens in initView.
     */
    override fun lazyLoad() {
    }

    override fun initData() {
    }

    override fun onFinished() {
        // Runs when the SVGA animation ends, restoring the static open icon and hiding the
        // animation view.
        requireView().findViewById<ImageView>(R.id.recruitBonusKai).visible()
        requireView().findViewById<SVGAImageView>(R.id.recruitBonusKaiSvg).gone()
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }
    
}
