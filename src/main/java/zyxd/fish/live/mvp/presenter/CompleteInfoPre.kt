/*
 * Shows a profile-completion card and fetches the completion data that feeds it.
 * setCompleteInfoHome takes a CompleteRepo and a card View, hides the card unless repo.completed
 * is true, then styles and fills it according to InitConfig.UI_TYPE and sets up the optional edit
 * button. profilePercentage asks CompleteInfoModel for the data and passes a CompleteRepo result
 * to the presenter's CompleteInfoView through setCompleteInfo. onDestroy only forwards to the
 * model.
 */
package zyxd.fish.live.mvp.presenter

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import com.callenia.baselibrary.bean.CompleteRepo
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.RequestDataBack
import com.zenvivik.jml.R
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.mvp.contract.CompleteInfoView
import zyxd.fish.live.mvp.model.CompleteInfoModel
import zyxd.fish.live.utils.MFGT

/**
 * The view may be null; profilePercentage reaches it through ?., so with a null view a result is
 * dropped without error.
 */
class CompleteInfoPre(private var view: CompleteInfoView?) {
    private val model: CompleteInfoModel by lazy { CompleteInfoModel() }


    /**
     * desc: 完整资料
     */
    fun setCompleteInfoHome(
        repo: CompleteRepo?,
        view: View?,
        activity: Activity,
        showEditButton: Boolean = true
    ) {
        // Inside this method the parameter named view is the card View and shadows the presenter's
        // CompleteInfoView property. The card stays hidden both for a null repo and for a repo
        // whose completed flag is false.
        if (repo == null || !repo.completed) {
            gone(view)
        } else {
            visible(view)
            // This first pass only sets font sizes or the progress bar. UI1 uses sizes 14 and 10,
            // UI5 changes nothing, and every other type outside the progress-bar group uses 12 for
            // both texts.
            when (InitConfig.UI_TYPE) {
                AppUiType.UI1 -> {
                    val remindComplete12 = view?.findViewById<TextView>(R.id.remindComplete)
                    remindComplete12?.textSize = AppUtils.getFontSize(activity, 14)
                    val remindCompleteTxt2 = view?.findViewById<TextView>(R.id.remindCompleteTxt)
                    remindCompleteTxt2?.textSize = AppUtils.getFontSize(activity, 10)
                }

                AppUiType.UI5 -> {
                }
                // These UI types show a progress bar out of 100 with repo.count used directly as the
                // percentage. For example, b = 65 fills 65% of the bar and shows "65%".
                AppUiType.UI12, AppUiType.UI13, AppUiType.UI24
                    , AppUiType.UI14, AppUiType.UI19, AppUiType.UI18,
                AppUiType.UI20, AppUiType.UI23, AppUiType.UI25, AppUiType.UI26 -> {
                    val completeProgressBar =
                        view?.findViewById<ProgressBar>(R.id.completeProgressBar)
                    completeProgressBar?.let {
                        it.max = 100
                        it.progress = repo.count
                    }
                    val completeProgressTxt =
                        view?.findViewById<TextView>(R.id.completeProgressTxt)
                    completeProgressTxt?.text = "${repo.count}%"

                }
                else -> {
                    val remindComplete13 = view?.findViewById<TextView>(R.id.remindComplete)
                    remindComplete13?.textSize = AppUtils.getFontSize(activity, 12)
                    val remindCompleteTxt2 = view?.findViewById<TextView>(R.id.remindCompleteTxt)
                    remindCompleteTxt2?.textSize = AppUtils.getFontSize(activity, 12)
                }
            }
            // This second pass picks the headline wording. UI5 and the progress-bar types share
            // one phrasing and all other types, UI1 included, use another; with count 40 both show
            // "40%".
            val remindComplete1 = view?.findViewById<TextView>(R.id.remindComplete)
            when (InitConfig.UI_TYPE) {
                AppUiType.UI5, AppUiType.UI12, AppUiType.UI13, AppUiType.UI24,
                AppUiType.UI14, AppUiType.UI19, AppUiType.UI18,
                AppUiType.UI20, AppUiType.UI23, AppUiType.UI25, AppUiType.UI26 -> {
                    remindComplete1?.text = "你已完成：${repo.count}%的个人资料"
                }
                else -> {
                    remindComplete1?.text = "当前资料完成度为：${repo.count}%"
                }
            }

            val remindCompleteTxt1 = view?.findViewById<TextView>(R.id.remindCompleteTxt)
            remindCompleteTxt1?.text = repo.message

            // With the edit button on, a tap anywhere on the card opens the edit screen through
            // MFGT.gotoEditActivity with false. With it off, only the button frame is hidden and
            // the card's click listener is left as it was.
            when (showEditButton) {
                true -> {
                    view?.setOnClickListener {
                        MFGT.gotoEditActivity(
                            activity,
                            false
                        )
                    }
                    view?.findViewById<FrameLayout>(R.id.remindCompleteBtn)?.let {
                        visible(
                            it
                        )
                    }
                }
                else -> {
                    view?.findViewById<FrameLayout>(R.id.remindCompleteBtn)?.let {
                        gone(
                            it
                        )
                    }
                }
            }
        }
    }

    fun profilePercentage() {
        model.profilePercentage(object : RequestDataBack {
            override fun onSuccess(
                date: Any?,
                time: String?,
                msg: String?,
                code: Int,
                msgCode: Int?,
                respond: Any?,
                value: Int
            ) {
                // The payload arrives in the first parameter, and only a CompleteRepo value there
                // reaches the view; the is check also rules out null.
                if (date != null && date is CompleteRepo) {
                    view?.setCompleteInfo(date)
                }
            }

            override fun onFail(time: String?, code: Int, respond: Any?, value: Int) {

            }
        })
    }

    /**
     * Releases only the model; the CompleteInfoView reference is kept.
     */
    fun onDestroy() {
        model.onDestroy()
    }


}
