/*
 * Shows a home-tab card prompting the user to complete their profile, with an action button and a
 * close icon sharing one click handler. The button passes completeData's count and url to
 * GuideDialogPre.jumpPage, and does nothing while completeData is null. Closing hides the card and
 * writes the current day to shared preferences under KEY_HOME_COMPLETE_INFO_TODAY.
 */
package zyxd.fish.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.callenia.baselibrary.bean.IndexTabCompleteInfoRepo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.widget.round.RoundConstraintLayout
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R

import zyxd.fish.live.mvp.presenter.GuideDialogPre
import zyxd.fish.live.utils.AppUtil

/**
 * Home-tab card asking the user to finish their profile. The complete button acts on
 * completeData, which whoever shows the card sets from the home tab's completeInfo.
 */
class CompleteInfoTasksView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    var completeData: IndexTabCompleteInfoRepo? = null
    /**
     * Created lazily, so the presenter is built only on the first button tap that finds data
     * present.
     */
    private val guideDialogPre: GuideDialogPre by lazy { GuideDialogPre() }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.threexdjy_home_complete_info_tasks_item, this, true)
        findViewById<RoundTextView>(R.id.completeTasksBtn)?.setOnClickListener(this)
        findViewById<ImageView>(R.id.completeTasksClose)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.completeTasksBtn -> {
                if (completeData != null) {
                    // count and url are passed to jumpPage as its first and second arguments, in
                    // that order.
                    val title = completeData!!.count
                    val btnText = completeData!!.url
                    guideDialogPre.jumpPage(title, btnText)
                }
            }

            R.id.completeTasksClose -> {
                // 点击关闭
                findViewById<RoundConstraintLayout>(R.id.completeInfoTasksItem).gone()
                // The yyyy-MM-dd pattern keeps only the day, so closing again on the same day
                // stores the same value.
                val dateStr = AppUtil.getDate(System.currentTimeMillis(), "yyyy-MM-dd")
                SpUtils2.putString(SpKey.KEY_HOME_COMPLETE_INFO_TODAY, dateStr)
            }
        }
    }
}
