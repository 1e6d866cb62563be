/*
 * Renders system notification rows in a RecyclerView and picks one of four layouts for each
 * message from its systemMsgType. For TEXT, IMAGE and ACTIVE_REPORT messages, the untyped
 * systemMsgBody becomes a typed body through a Gson JSON round trip. ACTIVE_REPORT rows also nest
 * a second adapter for their middle list. Other messages render HTML content with clickable
 * character ranges, and each range's page code starts a web, verification, profile, income or
 * settings page, or sends a bottom-tab event. Bound rows also show a formatted time and get a
 * whole-row click that runs the message's global jump config, and the last row gets extra bottom
 * padding.
 */
package zyxd.fish.live.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.ActiveReportBody
import com.callenia.baselibrary.bean.ImageBody
import com.callenia.baselibrary.bean.SystemMsg
import com.callenia.baselibrary.bean.Textbody
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.DateTimeUtil
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.HomePageIndex
import com.callenia.baselibrary.utils.RichTextUtil
import com.google.gson.Gson
import com.zenvivik.jml.R
import com.daltavia.pins_common.widget.TextBannerViewCustom

import java.util.Date

import zyxd.fish.live.manager.LoginManger
import zyxd.fish.live.ui.activity.DailyRewardActivity
import zyxd.fish.live.ui.activity.EditMyInfoPage
import zyxd.fish.live.ui.activity.FateAngelSetActivity
import zyxd.fish.live.ui.activity.SoundSignActivity
import zyxd.fish.live.ui.activity.VerifyCentrePage
import zyxd.fish.live.ui.activity.VideoCoverActivity
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.web.MyInComeActivity

/**
 * Binds each SystemMsg into the single item layout R.layout.threexdjy_system_msg_item. The
 * Activity is the launch context for nearly all click handlers below. mMsgType is one value for
 * the whole adapter, so it changes every row the same way rather than per message.
 */
class SystemMessageAdapter(
    activity: Activity,
    data: MutableList<SystemMsg>,
    mMsgType: String?
) :
    BaseQuickAdapter<SystemMsg, BaseViewHolder>(R.layout.threexdjy_system_msg_item, data) {
    /**
     * Public to read but only assigned from the constructor argument. The span click handlers
     * start pages from it, and page code 10 finishes it.
     */
    var mactivity: Activity = activity
        private set
    /**
     * Only ever compared with "system_activity" in convert. Any other value, including null,
     * leaves the header icon the layout already holds.
     */
    private val mMsgType: String? = mMsgType

    /**
     * Called by BaseQuickAdapter for each visible row, often on a recycled holder, so anything a
     * branch does not set may still show data from an earlier message. All work runs inside one
     * try; an exception at any step ends binding for that row silently, leaving the views as far
     * as they got.
     */
    @SuppressLint("SetTextI18n")
    override fun convert(holder: BaseViewHolder, item: SystemMsg) {
        try {
            if (TextUtils.equals(mMsgType, "system_activity")) {
                // The drawable id is looked up by resource name at runtime through
                // AppUtils.getImageId and put on the header image.
                val activityImg: Int = AppUtils.getImageId("threexdjy_activity_helper_icon")
                holder.getView<ImageView>(R.id.system_msg_img)?.setImageResource(activityImg)
            }
            // Every view the four layouts might use is fetched up front. Which ones are shown or
            // filled depends on the branch taken below.
            val itemlist = holder.getView<RecyclerView>(R.id.system_item_list)
            val banner = holder.getView<ImageView>(R.id.system_msg_banner)
            val lin1 = holder.getView<LinearLayout>(R.id.system_lin1)
            val lin2 = holder.getView<LinearLayout>(R.id.system_lin2)
            val lin3 = holder.getView<ImageView>(R.id.system_lin3)
            val lin4 = holder.getView<LinearLayout>(R.id.system_lin4)
            val activeText1 = holder.getView<TextView>(R.id.active_text1)
            val activeText2 = holder.getView<TextView>(R.id.active_text2)
            val activeText3 = holder.getView<TextView>(R.id.active_text3)
            val activeText4 = holder.getView<TextView>(R.id.active_text4)
            val activeText5 = holder.getView<TextView>(R.id.active_text5)
            val activeText6 = holder.getView<TextView>(R.id.active_text6)
            val activeText7 = holder.getView<TextView>(R.id.active_text7)
            val activeText8 = holder.getView<TextBannerViewCustom>(R.id.active_text8)
            val activity_headtext1 = holder.getView<TextView>(R.id.active_headtext1)
            val activity_headtext2 = holder.getView<TextView>(R.id.active_headtext2)
            val activity_headtext3 = holder.getView<TextView>(R.id.active_headtext3)
            val active_img1 = holder.getView<ImageView>(R.id.active_img1)
            val active_img2 = holder.getView<ImageView>(R.id.active_img2)
            val active_img3 = holder.getView<ImageView>(R.id.active_img3)
            val activity_headimg1 = holder.getView<ImageView>(R.id.active_headimg1)
            val activity_headimg2 = holder.getView<ImageView>(R.id.active_headimg2)
            val activity_headimg3 = holder.getView<ImageView>(R.id.active_headimg3)
            val activity_headimg4 = holder.getView<ImageView>(R.id.active_headimg4)
            val activity_headimg5 = holder.getView<ImageView>(R.id.active_headimg5)
            val activity_headimg6 = holder.getView<ImageView>(R.id.active_headimg6)
            val activity_headimg7 = holder.getView<ImageView>(R.id.active_headimg7)
            val activity_headimg8 = holder.getView<ImageView>(R.id.active_headimg8)
            val activity_headimg9 = holder.getView<ImageView>(R.id.active_headimg9)
            val system_msg_title = holder.getView<TextView>(R.id.system_msg_title)
            val system_msg_content = holder.getView<TextView>(R.id.system_msg_content)
            val system_msg_banner2 = holder.getView<ImageView>(R.id.system_msg_banner2)
            // timeStamp is in seconds, and Date expects milliseconds, so it is multiplied by 1000:
            // for example 1,500 s becomes 1,500,000 ms before DateTimeUtil formats it.
            val msgTime = item.body.timeStamp
            holder.setText(
                R.id.system_msg_time,
                DateTimeUtil.getTimeFormatText(Date(msgTime * 1000))
            )
            // Chooses the layout by systemMsgType: "TEXT" shows lin4, "IMAGE" shows lin3,
            // "ACTIVE_REPORT" shows lin2, and anything else, including null, shows lin1. Each
            // branch sets the visibility of all four containers, so a recycled row never keeps a
            // container from its previous message.
            when {
                item.body.systemMsgType != null && item.body.systemMsgType == "TEXT" -> {
                    lin1.visibility = View.GONE
                    lin2.visibility = View.GONE
                    lin3.visibility = View.GONE
                    lin4.visibility = View.VISIBLE
                    // systemMsgBody is serialized to JSON and parsed back as Textbody, turning
                    // whatever object it holds into the typed body. Only JSON keys that match
                    // Textbody's fields carry over.
                    val bt = Gson().fromJson(
                        Gson().toJson(item.body.systemMsgBody),
                        Textbody::class.java
                    )
                    // Title, rich content and top image are each decided on their own. Each shows
                    // only when its string is neither null nor empty, so any mix of the three can
                    // appear in one row.
                    if (bt.title != null && bt.title != "") {
                        system_msg_title.visibility = View.VISIBLE
                        system_msg_title.text = bt.title
                    } else {
                        system_msg_title.visibility = View.GONE
                    }
                    if (bt.content != null && bt.content != "") {
                        system_msg_content.visibility = View.VISIBLE
                        // The content is rendered by RichTextUtil with the body's localMapConfig
                        // and 20 dp converted to pixels. The final string argument is a fixed
                        // label passed through unchanged.
                        RichTextUtil.loadRichText(
                            system_msg_content,
                            bt.content,
                            bt.localMapConfig,
                            AppUtils.dip2px(20f),
                            true,
                            0,
                            "系统消息富文本"
                        )
                    } else {
                        system_msg_content.visibility = View.GONE
                    }
                    if (bt.topImgUrl != null && bt.topImgUrl != "") {
                        system_msg_banner2.visibility = View.VISIBLE
                        // The top picture goes through GlideUtilNew.loadRound with GlideEnum.TOP
                        // and 10, unlike the ALL variants used for the other images.
                        GlideUtilNew.loadRound(system_msg_banner2, bt.topImgUrl, GlideEnum.TOP, 10)
                    } else {
                        system_msg_banner2.visibility = View.GONE
                    }
                }
                item.body.systemMsgType != null && item.body.systemMsgType == "IMAGE" -> {
                    lin1.visibility = View.GONE
                    lin2.visibility = View.GONE
                    lin3.visibility = View.VISIBLE
                    lin4.visibility = View.GONE
                    // Same JSON round trip as the TEXT branch, parsed as ImageBody. Only its url
                    // is read.
                    val i = Gson().fromJson(
                        Gson().toJson(item.body.systemMsgBody),
                        ImageBody::class.java
                    )
                    // lin3 is itself an ImageView, so an image message is just this one rounded
                    // picture.
                    GlideUtilNew.loadRound(lin3, i.url, GlideEnum.ALL, 15)
                }
                item.body.systemMsgType != null && item.body.systemMsgType == "ACTIVE_REPORT" -> {

                    // ActiveReportBody carries four parts: a title, topDataList for the headline
                    // figures, middleDataList for the nested list, tipData for the scrolling
                    // banner and bottomDataList for three avatar columns.
                    val bt = Gson().fromJson(
                        Gson().toJson(item.body.systemMsgBody),
                        ActiveReportBody::class.java
                    )
                    // The nested list gets a new active_centerAdapter over a mutable copy of
                    // middleDataList and a vertical LinearLayoutManager on every bind. A null or
                    // empty list hides the nested RecyclerView instead.
                    if (bt!!.middleDataList != null && bt.middleDataList!!.size > 0) {
                        itemlist.visibility = View.VISIBLE
                        itemlist.adapter = active_centerAdapter(mactivity, bt.middleDataList!!.toMutableList())
                        itemlist.layoutManager = LinearLayoutManager(
                            itemlist.context,
                            LinearLayoutManager.VERTICAL, false
                        )
                    } else {
                        itemlist.visibility = View.GONE
                    }
                    lin1.visibility = View.GONE
                    lin2.visibility = View.VISIBLE
                    lin3.visibility = View.GONE
                    lin4.visibility = View.GONE
                    activeText1.text = bt.title
                    // Only the first topDataList entry is shown, split into a left and a right
                    // label, value and unit triple. topDataList must not be null here; a null
                    // throws at the !! and ends binding for the row. When the list is empty, the
                    // six texts are left unchanged.
                    if (bt.topDataList!!.size > 0) {
                        activeText2.text = bt.topDataList!![0]!!.leftLabel
                        activeText3.text = bt.topDataList!![0]!!.leftValue
                        activeText4.text = bt.topDataList!![0]!!.leftUnit
                        activeText5.text = bt.topDataList!![0]!!.rightLabel

                        activeText6.text = bt.topDataList!![0]!!.rightValue
                        activeText7.text = bt.topDataList!![0]!!.rightUnit
                    }

                    val tipDataList = bt.tipData
                    // The scrolling tip banner gets data only when tipData is non-empty. Otherwise
                    // it is hidden.
                    if (tipDataList != null && tipDataList.isNotEmpty()) {
                        activeText8.visibility = View.VISIBLE
                        // The full tipData list goes to TextBannerViewCustom.setDatas; the banner
                        // view itself handles how the entries are shown.
                        activeText8.setDatas(bt.tipData)
                    } else {
                        activeText8.visibility = View.GONE
                    }
                    // The bottom section needs at least three entries. Entries 0, 1 and 2 fill
                    // three columns, each with a level image, a count text and up to three
                    // avatars. Entries past the third are ignored, and with fewer than three
                    // entries the whole section is skipped.
                    if (bt.bottomDataList!!.size >= 3) {
                        GlideUtilNew.load(
                            active_img1,
                            bt.bottomDataList!![0].levelUrl
                        )
                        GlideUtilNew.load(
                            active_img2,
                            bt.bottomDataList!![1].levelUrl
                        )
                        GlideUtilNew.load(
                            active_img3,
                            bt.bottomDataList!![2].levelUrl
                        )
                        // Each column's count text is its totalNum followed by a fixed suffix
                        // character. A column with no avatars overwrites this text below.
                        activity_headtext1.text =
                            bt.bottomDataList!![0].totalNum.toString() + "人"
                        activity_headtext2.text =
                            bt.bottomDataList!![1].totalNum.toString() + "人"
                        activity_headtext3.text =
                            bt.bottomDataList!![2].totalNum.toString() + "人"

                        // The number of avatar URLs in the first column picks its slots. With 0,
                        // slot 1 shows a fixed background drawable and the count text is replaced
                        // by a placeholder label. With 1 or 2, that many circle avatars show. With
                        // 3 or more, only the first three show: for example, 5 URLs put URLs 0, 1
                        // and 2 into slots 1, 2 and 3.
                        when (bt.bottomDataList!![0].targetIconUrl.size) {
                            0 -> {
                                activity_headimg3.visibility = View.GONE
                                activity_headimg2.visibility = View.GONE
                                activity_headimg1.visibility = View.VISIBLE
                                activity_headimg1.setImageResource(R.mipmap.threexdjy_active_intimacy_bg)
                                activity_headtext1.text = "暂无"
                            }
                            1 -> {
                                activity_headimg1.visibility = View.VISIBLE
                                activity_headimg2.visibility = View.GONE
                                activity_headimg3.visibility = View.GONE
                                GlideUtilNew.loadCircle(
                                    activity_headimg1,
                                    bt.bottomDataList!![0].targetIconUrl[0]
                                )
                            }
                            2 -> {
                                activity_headimg1.visibility = View.VISIBLE
                                activity_headimg2.visibility = View.VISIBLE
                                activity_headimg3.visibility = View.GONE
                                GlideUtilNew.loadCircle(
                                    activity_headimg1,
                                    bt.bottomDataList!![0].targetIconUrl[0]
                                )
                                GlideUtilNew.loadCircle(
                                    activity_headimg2,
                                    bt.bottomDataList!![0].targetIconUrl[1]
                                )
                            }
                            else -> {
                                activity_headimg1.visibility = View.VISIBLE
                                activity_headimg2.visibility = View.VISIBLE
                                activity_headimg3.visibility = View.VISIBLE
                                GlideUtilNew.loadCircle(
                                    activity_headimg1,
                                    bt.bottomDataList!![0].targetIconUrl[0]
                                )
                                GlideUtilNew.loadCircle(
                                    activity_headimg2,
                                    bt.bottomDataList!![0].targetIconUrl[1]
                                )
                                GlideUtilNew.loadCircle(
                                    activity_headimg3,
                                    bt.bottomDataList!![0].targetIconUrl[2]
                                )
                            }
                        }
                        // Same rule as the first column, applied to entry 1 with avatar slots 4 to
                        // 6 and the second count text.
                        when (bt.bottomDataList!![1].targetIconUrl.size) {
                            0 -> {
                                activity_headimg6.visibility = View.GONE
                                activity_headimg5.visibility = View.GONE
                                activity_headimg4.visibility = View.VISIBLE
                                activity_headimg4.setImageResource(R.mipmap.threexdjy_active_intimacy_bg)
                                activity_headtext2.text = "暂无"
                            }
                            1 -> {
                                activity_headimg4.visibility = View.VISIBLE
                                activity_headimg5.visibility = View.GONE
                                activity_headimg6.visibility = View.GONE
                                GlideUtilNew.loadCircle(
                                    activity_headimg4,
                                    bt.bottomDataList!![1].targetIconUrl[0]
                                )
                            }
                            2 -> {
                                activity_headimg4.visibility = View.VISIBLE
                                activity_headimg5.visibility = View.VISIBLE
                                activity_headimg6.visibility = View.GONE
                                GlideUtilNew.loadCircle(
                                    activity_headimg4,
                                    bt.bottomDataList!![1].targetIconUrl[0]
                                )
                                GlideUtilNew.loadCircle(
                                    activity_headimg5,
                                    bt.bottomDataList!![1].targetIconUrl[1]
                                )
                            }
                            else -> {
                                activity_headimg4.visibility = View.VISIBLE
                                activity_headimg5.visibility = View.VISIBLE
                                activity_headimg6.visibility = View.VISIBLE
                                GlideUtilNew.loadCircle(
                                    activity_headimg4,
                                    bt.bottomDataList!![1].targetIconUrl[0]
                                )
                                GlideUtilNew.loadCircle(
                                    activity_headimg5,
                                    bt.bottomDataList!![1].targetIconUrl[1]
                                )
                                GlideUtilNew.loadCircle(
                                    activity_headimg6,
                                    bt.bottomDataList!![1].targetIconUrl[2]
                                )
                            }
                        }
                        // Same rule again for entry 2, using avatar slots 7 to 9 and the third
                        // count text.
                        when (bt.bottomDataList!![2].targetIconUrl.size) {
                            0 -> {
                                activity_headimg9.visibility = View.GONE
                                activity_headimg8.visibility = View.GONE
                                activity_headimg7.visibility = View.VISIBLE
                                activity_headimg7.setImageResource(R.mipmap.threexdjy_active_intimacy_bg)
                                activity_headtext3.text = "暂无"
                            }
                            1 -> {
                                activity_headimg7.visibility = View.VISIBLE
                                activity_headimg8.visibility = View.GONE
                                activity_headimg9.visibility = View.GONE
                                GlideUtilNew.loadCircle(
                                    activity_headimg7,
                                    bt.bottomDataList!![2].targetIconUrl[0]
                                )
                            }
                            2 -> {
                                activity_headimg7.visibility = View.VISIBLE
                                activity_headimg8.visibility = View.VISIBLE
                                activity_headimg9.visibility = View.GONE
                                GlideUtilNew.loadCircle(
                                    activity_headimg7,
                                    bt.bottomDataList!![2].targetIconUrl[0]
                                )
                                GlideUtilNew.loadCircle(
                                    activity_headimg8,
                                    bt.bottomDataList!![2].targetIconUrl[1]
                                )
                            }
                            else -> {
                                activity_headimg7.visibility = View.VISIBLE
                                activity_headimg8.visibility = View.VISIBLE
                                activity_headimg9.visibility = View.VISIBLE
                                GlideUtilNew.loadCircle(
                                    activity_headimg7,
                                    bt.bottomDataList!![2].targetIconUrl[0]
                                )
                                GlideUtilNew.loadCircle(
                                    activity_headimg8,
                                    bt.bottomDataList!![2].targetIconUrl[1]
                                )
                                GlideUtilNew.loadCircle(
                                    activity_headimg9,
                                    bt.bottomDataList!![2].targetIconUrl[2]
                                )
                            }
                        }
                    }
                }
                else -> {
                    // Fallback layout for any type not matched above. Only lin1 is visible here.
                    lin1.visibility = View.VISIBLE
                    lin2.visibility = View.GONE
                    lin3.visibility = View.GONE
                    lin4.visibility = View.GONE
                    // The banner is hidden first so a recycled row does not keep an older picture.
                    // It is shown again below only when this message has an imgUrl.
                    banner.gone()

                    // 判断返回的消息体内容，根据配置进行文本的点击响应填充
                    val builder: SpannableStringBuilder? =
                        SpannableStringBuilder(Html.fromHtml(item.body.content, { source ->
                            val data: Drawable? = null
                            // 可以根据不同的文字类型给出不同的图片进行展示
                            data
                        }, null))
                    // Each contentHrefList entry turns the range start to end of the parsed text
                    // into a link. The offsets count characters of the text after HTML parsing,
                    // not of the raw HTML string. An empty list leaves the text plain.
                    for (i in 0 until item.body.contentHrefList.size) {
                        // One span object is created per entry. It captures that iteration's index
                        // i, so each link reads its own entry's page, url and userId when tapped.
                        val clickableSpan: ClickableSpan = object : ClickableSpan() {
                            // Runs at tap time, after convert has returned, so the try around
                            // convert does not cover it. Page codes not matched below, such as 9
                            // or anything above 13, make the tap do nothing.
                            override fun onClick(widget: View) {
                                when {
                                    // Page 0 opens the entry's url in the app's own web page with
                                    // an empty title argument.
                                    item.body.contentHrefList[i].page == 0 -> {
                                        //透传链接通过内置webview打开
                                        AppUtil.jumpToMyWebPage(
                                            mactivity,
                                            item.body.contentHrefList[i].url,
                                            "",
                                            false
                                        )
                                    }
                                    // Page 1 goes to the real-person page when
                                    // CacheData.verifyType is 1. Otherwise it calls
                                    // LoginManger.startActivity with code 3.
                                    item.body.contentHrefList[i].page == 1 -> {
                                        //真人认证
                                        if (CacheData.verifyType == 1) {
                                            AppUtil.startRealPersonPage()
                                        } else {
                                            LoginManger.startActivity(mactivity, 3, false)
                                        }
                                    }
                                    // Page 2 takes the first helper only when CacheData.mSex is 0
                                    // and verifyType is 1. Every other combination uses the second
                                    // helper, which receives extra false and empty-string
                                    // arguments.
                                    item.body.contentHrefList[i].page == 2 -> {
                                        //实名认证
                                        if (CacheData.mSex == 0 && CacheData.verifyType == 1) {
                                            AppUtil.goToRealNameVerifyWoman(
                                                mactivity,
                                                "",
                                                "系统消息"
                                            )
                                        } else {
                                            AppUtil.goToRealNameVerifyMan(
                                                mactivity,
                                                "",
                                                "系统消息",
                                                false,
                                                ""
                                            )
                                        }
                                    }
                                    item.body.contentHrefList[i].page == 3 -> {
                                        //完善资料
                                        AppUtils.startActivity(
                                            mactivity,
                                            EditMyInfoPage::class.java,
                                            false
                                        )
                                    }
                                    item.body.contentHrefList[i].page == 4 -> {
                                        //封面视频
                                        AppUtils.startActivity(
                                            mactivity,
                                            VideoCoverActivity::class.java,
                                            false
                                        )
                                    }
                                    item.body.contentHrefList[i].page == 5 -> {
                                        //语音签名
                                        AppUtils.startActivity(
                                            mactivity,
                                            SoundSignActivity::class.java,
                                            false
                                        )
                                    }
                                    item.body.contentHrefList[i].page == 6 -> {
                                        //我的收益 如果返回的url不为空          保存下来

                                        if (item.body.contentHrefList[i].url != null) {
                                            // With a non-null url, page 6 first stores it in
                                            // CacheData.incomeUrl and then starts
                                            // MyInComeActivity. With a null url the tap does
                                            // nothing.
                                            CacheData.incomeUrl = item.body.contentHrefList[i].url
                                            AppUtils.startActivity(
                                                mactivity,
                                                MyInComeActivity::class.java,
                                                false
                                            )
                                        }
                                    }
                                    item.body.contentHrefList[i].page == 7 -> {
                                        //择偶设置首页
                                        AppUtils.startActivity(
                                            mactivity,
                                            FateAngelSetActivity::class.java,
                                            false
                                        )
                                    }
                                    item.body.contentHrefList[i].page == 8 -> {
                                        //认证中心
                                        AppUtils.startActivity(
                                            mactivity,
                                            VerifyCentrePage::class.java,
                                            false
                                        )
                                    }
                                    // Page 10 sends a bottom-tab event for HomePageIndex.DYNAMIC
                                    // and then finishes mactivity.
                                    item.body.contentHrefList[i].page == 10 -> {
                                        //动态页
                                        AppUtils.sendBottomTabEvent(HomePageIndex.DYNAMIC)
                                        if (mactivity != null) {
                                            mactivity?.finish()
                                        }
                                    }
                                    // Page 11 hands navigation to MFGT.gotoEditHelloAt with the
                                    // held Activity.
                                    item.body.contentHrefList[i].page == 11 -> {
                                        //跳转到打招呼编辑界面
                                        MFGT.gotoEditHelloAt(mactivity)
                                    }
                                    item.body.contentHrefList[i].page == 12 -> {
                                        //跳转到用户主页
                                        val userId = item.body.contentHrefList[i].userId
                                        // Page 12 runs only for a non-empty userId. The id is
                                        // parsed with toLong and the profile opens from the
                                        // adapter's context, not mactivity, with a fixed source
                                        // label.
                                        if (!TextUtils.isEmpty(userId)) {
                                            MFGT.gotoUserInfoActivity(
                                                context,
                                                userId.toLong(),
                                                "系统消息"
                                            )
                                        }
                                    }
                                    item.body.contentHrefList[i].page == 13 -> {
                                        //金币签到页面
                                        AppUtils.startActivity(
                                            mactivity,
                                            DailyRewardActivity::class.java,
                                            false
                                        )
                                    }
                                }
                            }

                            // Applies the default link drawing first, then sets a fixed colour and
                            // an underline for every link span.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.color = Color.parseColor("#2D4DF9")
                                ds.isUnderlineText = true
                            }
                        }
                        // SPAN_EXCLUSIVE_INCLUSIVE means text later inserted at the span's end
                        // joins the link, while text inserted at its start does not. setSpan
                        // requires 0 <= start <= end <= text length; an entry outside that range
                        // throws here, and the catch ends binding for the row.
                        builder?.setSpan(
                            clickableSpan,
                            item.body.contentHrefList[i].start,
                            item.body.contentHrefList[i].end,
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        )
                    }
                    holder.getView<TextView>(R.id.system_msg_text)?.setText(builder)
                    // LinkMovementMethod is what routes touches to ClickableSpan.onClick. Without
                    // it the links would be drawn but would not respond.
                    holder.getView<TextView>(R.id.system_msg_text)?.setMovementMethod(LinkMovementMethod.getInstance())
                    // 有配图时显示配图，点击打开配置的链接
                    if (item.body.imgUrl != null && item.body.imgUrl != "") {
                        // With an image, the row shows a rounded banner, and tapping it opens
                        // imgJumpUrl in the app's web page. This listener is separate from the
                        // text links and is attached only when imgUrl is set.
                        banner.visible()
                        GlideUtilNew.loadRound(banner, item.body.imgUrl, GlideEnum.ALL, 5)
                        banner.setOnClickListener {
                            // 跳转到内置webview
                            AppUtil.jumpToMyWebPage(
                                mactivity,
                                item.body.imgJumpUrl,
                                "",
                                false
                            )
                        }
                    }
                }
            }
            // The whole-row click is attached for every message type. It sends the message's
            // globalJumpConfig to RichTextUtil.doClickLogic with the same fixed source label used
            // elsewhere.
            val layout = holder.getView<RelativeLayout>(R.id.layout_item)
            layout?.setOnClickListener { //系统消息页面跳转
                RichTextUtil.doClickLogic(
                    item.body.globalJumpConfig,
                    0,
                    "系统消息"
                )
            }
            // Only the last row in the list gets 100 px of bottom padding; the others get none.
            layout?.setPadding(0, 0, 0, if (data.size - 1 == holder.position) 100 else 0)
        } catch (e: Exception) {
        }
    }
}
