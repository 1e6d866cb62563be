/*
 * Shows a user's family card inside a profile page and routes taps on it to the family screens.
 * The layout is inflated once at construction, and the card and its join button send clicks to
 * onClick. updateDataView stores the family info, the user id and isMe, then shows one of three
 * states: hidden, the joined family's details when remark is non-null, or a join prompt on the
 * user's own profile. onClick reads only that stored state, so taps do nothing useful until
 * updateDataView has run.
 */
package zyxd.fish.live.ui.family

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.callenia.baselibrary.bean.PersonFamilyInfo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.widget.round.RoundConstraintLayout
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils

import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.MFGT

class FamilyPersonalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    private val TAG = "FamilyPersonalView"
    /**
     * Null until updateDataView is given data; while it is null a tap on the card does nothing.
     */
    private var familyInfo: PersonFamilyInfo? = null
    /**
     * Decides whether the join button acts and which route a card tap takes: the user's own family
     * screens or the viewed user's family home.
     */
    private var isMe = false
    private var userId: Long = 0

    init {
        // Inflated with attachToRoot true, so the layout's views become children of this frame and
        // the findViewById calls below search them.
        LayoutInflater.from(context).inflate(R.layout.threexdjy_persona_family_chat_view, this, true)
        findViewById<RoundConstraintLayout>(R.id.personalFamilyLl)?.setOnClickListener(this)
        findViewById<RoundTextView>(R.id.personalFamilyJoin)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.personalFamilyLl -> {
                // let only runs when familyInfo is set, which the !! calls inside depend on.
                familyInfo?.let {
                    if (isMe) {
                        // A non-empty remark opens the family chat with the remark and a source
                        // label; otherwise the family plaza opens and join click events are
                        // reported.
                        if (isNoEmpty(familyInfo!!.remark)) {
                            MFGT.gotoFamilyChatActivity(
                                ActivityUtils.getTopActivity(),
                                familyInfo?.remark!!, "个人主页家族入口", null
                            )
                        } else {
                            MFGT.gotoFamilyPlazaActivity(ActivityUtils.getTopActivity(), "个人主页家族入口")
                            // mSex 0 sends the female pv and uv events, and any other value sends
                            // the male ones; each tap sends both events of the pair.
                            if (CacheData.mSex==0){
                                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_grzyPage_joinBT_female_pv.eventID)
                                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_grzyPage_joinBT_female_uv.eventID)
                            }else{
                                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_grzyPage_joinBT_male_pv.eventID)
                                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_grzyPage_joinBT_male_uv.eventID)
                            }
                        }
                    } else {
                        // Another user's card opens the family home with remark, which may be
                        // null.
                        MFGT.gotoFamilyHomeActivity(ActivityUtils.getTopActivity(), familyInfo?.remark)
                    }
                }
            }
            R.id.personalFamilyJoin -> {
                // The join button only navigates on the user's own profile; it is only made
                // visible in the own-profile join prompt below.
                if (isMe) {
                    MFGT.gotoFamilyPlazaActivity(ActivityUtils.getTopActivity(), "个人主页家族入口 加入按钮")

                }
            }
        }
    }

    /**
     * The fields are stored before any view work, so later clicks match this call's data even when
     * the card ends up hidden.
     */
    fun updateDataView(familyInfo: PersonFamilyInfo?, userId: Long, isMe: Boolean) {
        this.familyInfo = familyInfo
        this.isMe = isMe
        this.userId = userId
        if (familyInfo != null) {
            // show false hides the whole card and returns before any other view is touched.
            if (!familyInfo.show) {
                findViewById<LinearLayout>(R.id.personalFamilyItem)?.gone()
                return
            }
            findViewById<LinearLayout>(R.id.personalFamilyItem).visible()
            findViewById<TextView>(R.id.personalFamilyNameTv).text = familyInfo.name
            if (isNoEmpty(familyInfo.coverUrl)) {
                GlideUtilNew.loadRound(
                    findViewById<ImageView>(R.id.personalFamilyImg),
                    familyInfo.coverUrl, GlideEnum.ALL, 6
                )
            }
            // A non-null remark shows the family details and hides the subtitle, play count and
            // join button.
            if (familyInfo.remark != null) {
                findViewById<RoundTextView>(R.id.personalFamilyPrestigeTv)?.text =
                    AppUtils.getString(R.string.family_prestige) + familyInfo.prestige
                findViewById<RoundTextView>(R.id.personalFamilyProTv)?.text =
                    familyInfo.description
                findViewById<TextView>(R.id.personalFamilyNumTv)?.text = familyInfo.badge.toString()
                // e.g. level 3 is shown as "Lv.3".
                findViewById<TextView>(R.id.personalFamilyLevelTv)?.text = "Lv." + familyInfo.level
                findViewById<TextView>(R.id.personalFamilySubTv)?.gone()
                findViewById<RoundTextView>(R.id.personalFamilyPlayNumTv)?.gone()
                findViewById<RoundTextView>(R.id.personalFamilyJoin)?.gone()
                // Prestige and description have their text set above but are hidden when the value
                // is empty.
                if (isNoEmpty(familyInfo.prestige)) {
                    findViewById<RoundTextView>(R.id.personalFamilyPrestigeTv)?.visible()
                } else {
                    findViewById<RoundTextView>(R.id.personalFamilyPrestigeTv)?.gone()
                }
                if (isNoEmpty(familyInfo.description)) {
                    findViewById<RoundTextView>(R.id.personalFamilyProTv)?.visible()
                } else {
                    findViewById<RoundTextView>(R.id.personalFamilyProTv)?.gone()
                }
                findViewById<LinearLayout>(R.id.personalFamilyRankLl)?.visible()
                findViewById<FrameLayout>(R.id.personalFamilyLevelFl)?.visible()
                // The level image is only loaded when createTime is non-empty and
                // getFamilyPlazaLevel returns a non-empty image.
                if (isNoEmpty(familyInfo.createTime)) {
                    val level = ChatResourceLoader.getFamilyPlazaLevel(familyInfo.createTime)
                    if (isNoEmpty(level)) {
                        GlideUtilNew.loadNoBg(findViewById<ImageView>(R.id.personalFamilyLevelImg), level)
                    }
                }
            } else {
                // A null remark hides the card on another user's profile; on the user's own
                // profile it shows a join prompt with subText and playNum and hides the family
                // details.
                if (!isMe) {
                    findViewById<LinearLayout>(R.id.personalFamilyItem)?.gone()
                } else {
                    findViewById<TextView>(R.id.personalFamilySubTv)?.text = familyInfo.subText
                    findViewById<RoundTextView>(R.id.personalFamilyPlayNumTv)?.text = familyInfo.playNum
                    findViewById<TextView>(R.id.personalFamilySubTv)?.visible()
                    findViewById<RoundTextView>(R.id.personalFamilyPlayNumTv)?.visible()
                    findViewById<RoundTextView>(R.id.personalFamilyJoin)?.visible()
                    findViewById<RoundTextView>(R.id.personalFamilyPrestigeTv)?.gone()
                    findViewById<RoundTextView>(R.id.personalFamilyProTv)?.gone()
                    findViewById<LinearLayout>(R.id.personalFamilyRankLl)?.gone()
                    findViewById<FrameLayout>(R.id.personalFamilyLevelFl)?.gone()
                }
            }
        } else {
            // A null familyInfo hides the card; familyInfo was already stored as null above, so
            // card taps do nothing.
            findViewById<LinearLayout>(R.id.personalFamilyItem)?.gone()
        }
    }
}
