/*
 * Shows one family's home screen. It reads a family id from the launching intent, asks
 * FamilyHomePresenter for the home data and the first page of family dynamics, and draws the
 * returned FamilyHomeRepo into the header, level, chest, member and activity views.
 * familyHomeSuccess is the only place in this activity that assigns familyHomeData. It also sets
 * the isJoinFamily and isParch flags, which later click handlers and adapters read, so those flags
 * always reflect the most recent response. The dynamics feed keeps one shared dynamicList that
 * both DynamicTabAdapter and DynamicVideoScrollHelper reference, and pull-to-refresh and load-more
 * page through it with currentPage and totalPage.
 */
package zyxd.fish.live.ui.family

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyActiveChestInfo
import com.callenia.baselibrary.bean.FamilyActiveChestRewardItemInfo
import com.callenia.baselibrary.bean.FamilyDynamicListReq
import com.callenia.baselibrary.bean.FamilyHomeInfo
import com.callenia.baselibrary.bean.FamilyHomeLevInfo
import com.callenia.baselibrary.bean.FamilyHomeMemberInfo
import com.callenia.baselibrary.bean.FamilyHomeRepo
import com.callenia.baselibrary.bean.FamilySettingRepo
import com.callenia.baselibrary.bean.PersonaDynamicRespond
import com.callenia.baselibrary.bean.PersonaDynamicRespondList
import com.callenia.baselibrary.extras.getColor
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
import com.callenia.baselibrary.view.GaoSiImageView
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView
import com.callenia.baselibrary.dialog.CommonWebDialog
import com.callenia.baselibrary.widget.PlaceholderView
import com.callenia.baselibrary.widget.round.RoundConstraintLayout
import com.callenia.baselibrary.widget.round.RoundTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.pins_common.event.FamilyEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.adapter.DynamicTabAdapter
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.EditFamilySettingEvent
import zyxd.fish.live.manager.DynamicVideoScrollHelper
import zyxd.fish.live.ui.family.adapter.FamilyActiveChestAdapter
import zyxd.fish.live.ui.family.dialog.FamilyChestRewardPreviewDialog
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT

/**
 * Implements FamilyHomeView, so the presenter built with this reports back through
 * familyHomeSuccess. Every view is looked up with findViewById at the moment it is used rather
 * than cached in a field, so each helper works only after setContentView in onCreate.
 */
class FamilyHomeActivity : BasePage(), FamilyHomeView {
    private val homePresenter by lazy { FamilyHomePresenter(this) }

    //聊天
    private val chatPresenter by lazy { FamilyChatPresenter() }

    /**
     * Last home response. It is null until the first familyHomeSuccess, which is why click
     * handlers read its URLs and signed flag through ?. with an empty-string or false fallback.
     */
    private var familyHomeData: FamilyHomeRepo? = null
    private val tag = "FamilyHomeActivity_"
    /**
     * Starts as the intent extra and is passed to every presenter call, the settings screen, chat,
     * the member list and the chest dialog.
     */
    private var familyId = ""
    /**
     * True when the last response code was anything but -1. updateJoinFamilyView, both adapters,
     * the chest click handler and the top-right and member-list clicks all read it, so it must be
     * set before those run.
     */
    private var isJoinFamily = false
    /**
     * True only for response code 10; it is only forwarded to the sign dialog.
     */
    private var isParch = false
    /**
     * signReview flag of the last response, forwarded together with signTxt to the sign dialog.
     */
    private var isSignReview = false
    /**
     * Sign text shown by familySignView; an empty value falls back to the default string resource.
     */
    private var signTxt = ""
    /**
     * Fills the level badge, labels and progress bar. It returns without touching the views when
     * the response has no level info, so the previous values stay on screen. An empty badge URL
     * also leaves the previous image in place.
     */
    private fun familyHomeLev(familyHomeLevInfo: FamilyHomeLevInfo?) {
        if (familyHomeLevInfo == null) return
        if (familyHomeLevInfo.levelBadge.isNoEmpty()) {
            GlideUtilNew.loadNoBg(findViewById(R.id.familyHomeLevImg), familyHomeLevInfo.levelBadge)
        }
        findViewById<TextView>(R.id.familyHomeLevLeftTv)?.text = "LV." + familyHomeLevInfo.level
        findViewById<TextView>(R.id.familyHomeLevDesTv)?.text = familyHomeLevInfo.levelName
        findViewById<TextView>(R.id.familyHomeLevRightTv)?.text = "LV." + familyHomeLevInfo.expMin
        findViewById<TextView>(R.id.familyHomeLevNum)?.text = "LV." + familyHomeLevInfo.level
        findViewById<ProgressBar>(R.id.familyHomeLevPb)?.let {
            it.progress = familyHomeLevInfo.levelTitle!!.toInt()
        }
    }

    //家族成员
    private fun familyMemberInfo(homeInfoData: MutableList<FamilyHomeMemberInfo>?) {
        // Builds a fresh FamilyMemberAdapter on every home response, capturing the current
        // isJoinFamily. A null member list returns early and leaves the previous adapter attached.
        if (homeInfoData == null) return
        val adapter = FamilyMemberAdapter(homeInfoData, isJoinFamily)

        findViewById<RecyclerView>(R.id.familyMemberRv)?.let {
            it.adapter = adapter
            it.setHasFixedSize(true)
            it.layoutManager =
                LayoutManagerUtil.getHorizontalLinearLayoutManager(this)
            // The RecyclerView survives repeated home reloads, so the spacing decoration is added
            // only the first time. Without this check, each refresh would stack another gap
            // between members.
            if (it.itemDecorationCount == 0) {
                it.addItemDecoration(
                    SpaceItemDecoration(
                        AppUtil.dip2px(this, 4f),
                        0
                    )
                )
            }
        }
        // Member taps do nothing for non-members. For members, a tap on one's own entry (userId
        // equal to CacheData.mUserId) opens the own persona page, and a tap on any other entry
        // opens the user info page with the source label.
        adapter.setOnItemClickListener { _, _, position ->
            if (isJoinFamily) {
                val data = adapter.getItem(position)
                val mUserId = data.userId
                if (mUserId != null && mUserId == CacheData.mUserId) {
                    MFGT.goToPersonaHomePage3Own(
                        this,
                        mUserId//跳转个人中心
                    )
                } else
                    MFGT.gotoUserInfoActivity(
                        this,
                        data.userId!!, "家族主页", true
                    )
            }
        }

        if (isJoinFamily) {
            findViewById<LinearLayout>(R.id.familyMemberMore).visible()
            // Taps anywhere on the list container are forwarded to familyMemberMore. The listener
            // that initView sets there checks isJoinFamily again, so a forward left over from an
            // earlier member state does nothing for non-members.
            findViewById<FrameLayout>(R.id.flListContainer).setOnClickListener {
                findViewById<LinearLayout>(R.id.familyMemberMore).performClick()
            }
        } else {
            findViewById<LinearLayout>(R.id.familyMemberMore).gone()
        }
    }

    private fun familySignView() {
        // Called at the end of familyHomeInfo, after signTxt is set. With an empty text, the
        // default sign string is shown instead of a blank line.
        if (signTxt.isEmpty()) {
            findViewById<TextView>(R.id.familyHomeSignTv).text =
                AppUtils.getString(com.zenvivik.jml.R.string.family_sign_default)
        } else {
            findViewById<TextView>(R.id.familyHomeSignTv).text = signTxt
        }
    }

    /**
     * Page requested by getDynamicList. It is reset to 1 on refresh, incremented on load-more,
     * then overwritten by the response's pageIndex.
     */
    private var currentPage = 1
    /**
     * Set from the response's totalCount and compared with currentPage to decide whether load-more
     * fetches again.
     */
    private var totalPage = 1
    /**
     * A single list instance shared by reference with DynamicTabAdapter and
     * DynamicVideoScrollHelper. It is cleared and refilled in place and never replaced, so both
     * keep seeing the current items.
     */
    private val dynamicList = ArrayList<PersonaDynamicRespond>()
    /**
     * Used after a response. With no items, the placeholder shows the empty-records icon and
     * message; otherwise it is hidden.
     */
    private fun showNullView() {
        if (dynamicList.size <= 0) {
            findViewById<PlaceholderView>(R.id.mPlaceholderView)?.visible()

            findViewById<PlaceholderView>(R.id.mPlaceholderView).showEmpty(
                com.zenvivik.jml.R.mipmap.threexdjy_common_empty_records_ic,
                AppUtils.getString(com.zenvivik.jml.R.string.dynamic_energy_null)
            )
        } else findViewById<PlaceholderView>(R.id.mPlaceholderView)?.gone()
    }

    /**
     * Same as showNullView but with a loading message. initDynamicList calls it before any
     * response, so an empty feed reads as loading rather than empty.
     */
    private fun showNullView2() {
        if (dynamicList.size <= 0) {
            findViewById<PlaceholderView>(R.id.mPlaceholderView)?.visible()

            findViewById<PlaceholderView>(R.id.mPlaceholderView).showEmpty(
                com.zenvivik.jml.R.mipmap.threexdjy_common_empty_records_ic,
                "努力加载中..."
            )
        } else findViewById<PlaceholderView>(R.id.mPlaceholderView)?.gone()
    }

    /**
     * Switches the bottom actions between the member set (chat, sign, invite, post) and the single
     * apply-to-join button. It labels the sign button from the response's signed flag, and a null
     * signed flag leaves the label as it was.
     */
    private fun updateJoinFamilyView() {
        if (isJoinFamily) {
            findViewById<RoundTextView>(R.id.toChatBtn)?.visible()//群聊
            findViewById<TextView>(R.id.toSignBtn)?.visible()//签到
            findViewById<TextView>(R.id.toInviteBtn)?.visible()//邀请
            findViewById<TextView>(R.id.toDynamicBtn)?.visible()//发布动态
            findViewById<RoundTextView>(R.id.applyJoinBtn)?.gone()//申请加入
            //判断是否已经签到过
            familyHomeData?.signed?.let { isSigned ->
                if (isSigned)
                    findViewById<TextView>(R.id.toSignBtn)?.text = "已签到"
                else
                    findViewById<TextView>(R.id.toSignBtn)?.text = "签到"
            }
        } else {
            findViewById<RoundTextView>(R.id.toChatBtn)?.gone()//群聊
            findViewById<TextView>(R.id.toSignBtn)?.gone()//签到
            findViewById<TextView>(R.id.toInviteBtn)?.gone()//邀请
            findViewById<TextView>(R.id.toDynamicBtn)?.gone()//发布动态
            findViewById<RoundTextView>(R.id.applyJoinBtn)?.visible()//申请加入
        }
    }

    /**
     * Order matters here. familyHomeData and the flags are assigned first because initGaoSiBg,
     * updateJoinFamilyView, both adapters and the chest and activity views all read them.
     */
    override fun familyHomeSuccess(data: FamilyHomeRepo) {
        familyHomeData = data
        isJoinFamily = data.code != -1//-1表示不在家族
        if (isJoinFamily) {
            // The top-right settings entry is shown only to members; its click listener in
            // initBackView also checks isJoinFamily.
            findViewById<RelativeLayout>(R.id.topViewRight)?.visible()
        } else {
            findViewById<RelativeLayout>(R.id.topViewRight)?.gone()
        }
        // Example: code -1 makes both isJoinFamily and isParch false, code 10 makes both true, and
        // code 0 makes only isJoinFamily true.
        isParch = data.code == 10
        if (data.info?.familyName.isNoEmpty()) {
            familyId = data.info?.familyName!!
        }

        isSignReview = data.signReview
        initGaoSiBg()

        //更新加入家族还是没加入按钮
        updateJoinFamilyView()

        //保存家族信息
        familyHomeInfo(data.info)
        //家族等级
        familyHomeLev(data.levelInfo)
        //宝箱
        treasureChestItem(data.activeChestInfo)
        //家族成员
        familyMemberInfo(data.members?.toMutableList())
        //更新家族动态活跃度
        findViewById<FamilyHomeActiveView>(R.id.familyHomeActiveView)?.updateDataView(
            data.activeInfo,
            isJoinFamily
        )

    }

    /**
     * Adds nothing beyond the inherited call. Settings changes reach this screen through
     * editFamilySettingEvent instead.
     */
    override fun familySettingsSuccess(data: FamilySettingRepo) {
        super.familySettingsSuccess(data)


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useEventBus()
        // The content view must be set before initData, initView and initBackView, because every
        // helper, including the lazy DynamicTabAdapter, looks up views with findViewById.
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_family_home)
        initData()
        initView()
        initBackView()
    }

    private fun initData() {
        intent?.let {
            // A missing extra becomes an empty id, which is still sent with both requests.
            familyId = it.getStringExtra("familyId") ?: ""
            //家族主页
            homePresenter.familyHomePage(familyId)
            getDynamicList()
        }
    }

    private fun initBackView() {
        findViewById<RelativeLayout>(R.id.topViewContainer)?.setBackgroundColor(Color.TRANSPARENT)
        findViewById<RelativeLayout>(R.id.topViewBack)?.setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.topViewBackRightIcon)?.visible()
        findViewById<RelativeLayout>(R.id.topViewRight)?.setOnClickListener {
            if (isJoinFamily) {
                MFGT.gotoFamilySettingActivity(this, familyId)
            }
        }

        // Starts the toolbar fully transparent, with white icons and a hidden title, matching a
        // scroll offset of zero.
        updateBarAlpha(0f)
        findViewById<TextView>(R.id.topViewTitle).textSize =
            AppUtils.getFontSize(this, 16)
        findViewById<TextView>(R.id.topViewTitle).setTypeface(null, Typeface.NORMAL)

        // Copies the text that familyHomeInfo fills from info.createTime. Nothing is copied before
        // the data loads or when that value is empty.
        findViewById<TextView>(R.id.familyHomeID)?.setOnClickListener {
            val createId = familyHomeData?.info?.createTime
            if (createId.isNoEmpty()) {
                AppUtil.copyData(this, createId, "已复制成功")
            }
        }

        findViewById<NestedScrollView>(R.id.svContent)
            .setOnScrollChangeListener { _, _, scrollY, _, _ ->
                val alpha = scrollY / topBarHeight.toFloat()
                updateBarAlpha(alpha)
            }
    }

    private fun initView() {
        //签到
        val drawable = AppUtils.getLocalDrawable(com.zenvivik.jml.R.mipmap.threexdjy_family_sign_more_icon)
        drawable?.let {
            DrawableCompat.setTint(it, getColor(com.zenvivik.jml.R.color.white))
            findViewById<ImageView>(R.id.familyHomeSignMore)?.setImageDrawable(it)
        }
        findViewById<ImageView>(R.id.familyHomeSignMore).setOnClickListener {
            AppUtils.setViewClickableTime(findViewById<ImageView>(R.id.familyHomeSignMore), 1000)
            // The dialog gets the flags and sign text from the most recent home response. Before
            // any response arrives, it opens with false, false and an empty text.
            FamilyDialog().familySignDialog(this, isParch, isSignReview, signTxt, familyId)
        }

        // This link and the rank and prestige links below read their URL from the last response at
        // tap time. Before that response arrives, an empty URL is passed on to the web page
        // helper.
        findViewById<LinearLayout>(R.id.familyHomeLevLl)?.setOnClickListener {
            val levelUrl = familyHomeData?.levelUrl ?: ""
            AppUtil.jumpToMyWebPage(
                this,
                levelUrl, "家族等级",
                false
            )
        }

        findViewById<LinearLayout>(R.id.familyHomeRankLl)?.setOnClickListener {
            val rankUrl = familyHomeData?.rankUrl ?: ""
            AppUtil.jumpToMyWebPage(
                this,
                rankUrl, "家族总排名",
                false
            )
        }

        findViewById<LinearLayout>(R.id.familyHomePrestigeLayout)?.setOnClickListener {
            val prestigeUrl = familyHomeData?.prestigeUrl ?: ""
            AppUtil.jumpToMyWebPage(
                this,
                prestigeUrl, "家族荣誉值",
                false
            )
        }

        findViewById<LinearLayout>(R.id.familyMemberMore)?.setOnClickListener {
            if (isJoinFamily) {
                MFGT.gotoFamilyMemberListAt(this, familyId, 0)
            }
        }

        findViewById<TextView>(R.id.toSignBtn)?.setOnClickListener {
            // The signed state is read from the cached response and flipped locally on success, so
            // a second tap returns early without another request.
            val isSigned = familyHomeData?.signed ?: false
            if (isSigned) return@setOnClickListener

            chatPresenter.executeFamilySign(familyId, object : CallBackAny {
                override fun onBack(state: Int, msg: String?, any: Any?) {
                    // Only state 0 counts as success. Any other state leaves the button text and
                    // the cached flag unchanged and posts no SignSuccess event.
                    val result = state == 0
                    if (result) {
                        findViewById<TextView>(R.id.toSignBtn)?.text = "已签到"
                        familyHomeData?.signed = true
                        EventBusUtils.postEvent(FamilyEvent.SignSuccess())
                    }
                }
            })
        }
        //群聊
        findViewById<RoundTextView>(R.id.toChatBtn)?.setOnClickListener {
            MFGT.gotoFamilyChatActivity(this, familyId, "家族主页")
        }
        //申请加入
        findViewById<RoundTextView>(R.id.applyJoinBtn)?.setOnClickListener {
            // The join request is sent before the tracking events. mSex 0 reports the female pv
            // and uv events and any other value reports the male pair, and each tap reports both
            // events of its pair.
            homePresenter.joinFamily(familyId)
            if (CacheData.mSex == 0) {
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_jzzyPage_joinBT_female_pv.eventID)
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_jzzyPage_joinBT_female_uv.eventID)
            } else {
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_jzzyPage_joinBT_male_pv.eventID)
                ServerReportUtil.getInstance()
                    .setReportEvent(EventReportEm.click_jzzyPage_joinBT_male_uv.eventID)
            }
        }

        findViewById<TextView>(R.id.toInviteBtn)?.setOnClickListener {
            if (AppUtils.updateViewTime2(1500)) {
                homePresenter.invitePanelListFirst(null)
            }
        }

        // 发布动态
        findViewById<TextView>(R.id.toDynamicBtn)?.setOnClickListener {
            MFGT.gotoSendDynamicActivityCheck(this)
        }

        //家族动态列表
        initDynamicList()
    }

    /**
     * Scroll distance over which the toolbar fades in, computed on the first scroll event from
     * AppUtils.dip2px(68f).
     */
    private val topBarHeight by lazy { AppUtils.dip2px(68f) }

    /** 处理宝箱内容*/
    private fun treasureChestItem(treasureChest: FamilyActiveChestInfo?) {
        // A null chest skips building the adapter but still runs the visibility code below, which
        // hides the whole chest container.
        if (treasureChest != null) {
            val weeklyValue = treasureChest.threshold
            // Missing reward data yields an empty list, so setNewInstance below always gets a
            // non-null, mutable list.
            val itemList = treasureChest.d?.toMutableList() ?: ArrayList()
            findViewById<TextView>(R.id.tvWeeklyActivityValue).text = "$weeklyValue"
            // A new adapter and click listener replace the previous ones on each home response,
            // capturing the current weekly threshold and membership.
            val chestAdapter = FamilyActiveChestAdapter(weeklyValue, isJoinFamily)
            // 监听item点击事件
            chestAdapter.setOnItemClickListener { _, _, position ->
                val item =
                    chestAdapter.getItem(position)
                // An item whose threshold equals 1 opens the preview as receivable, and any other
                // value opens it as not receivable. Membership is forwarded either way, and the
                // chest's l field becomes the dialog title.
                if (item.threshold == 1) {
                    if (isJoinFamily) {
                        showChestRewardPreviewDialog(
                            isJoinFamily,
                            true, //可领取
                            item.a,
                            item.d ?: emptyList(),
                            treasureChest.l
                        )
                    } else {
                        showChestRewardPreviewDialog(
                            isJoinFamily,
                            true, //可领取
                            item.a,
                            item.d ?: emptyList(),
                            treasureChest.l
                        )
                    }
                } else {
                    showChestRewardPreviewDialog(
                        isJoinFamily,
                        false, //不可领取
                        item.a,
                        item.d ?: emptyList(),
                        treasureChest.l
                    )
                }

            }
            findViewById<RecyclerView>(R.id.rvActiveChest).adapter = chestAdapter
            chestAdapter.setNewInstance(itemList)
        }
        // The more link is shown only for members. Its visibility and listener are set even when
        // the chest is null, and the listener reads chestUrl at tap time.
        findViewById<TextView>(R.id.tvChestMore).visibility =
            if (isJoinFamily) View.VISIBLE else View.GONE
        findViewById<RoundConstraintLayout>(R.id.clChestContainer).visibility =
            if (treasureChest != null) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tvChestMore).setOnClickListener {
            val chestUrl = familyHomeData?.chestUrl ?: ""
            showCommonWebDialog(chestUrl)
        }

    }

    /**
     * Sets the toolbar background opacity and swaps the icons. Above 0.5, the back and more icons
     * switch to dark and the title appears in the dark font color; at 0.5 or below, the white
     * icons are used and the title is hidden.
     */
    private fun updateBarAlpha(alpha: Float) {
        findViewById<View>(R.id.viewToolBarBg).alpha = alpha
        if (alpha > 0.5f) {
            findViewById<ImageView>(R.id.topViewBackImg)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_persona_home_back_black)
            findViewById<ImageView>(R.id.topViewBackRightIcon)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_persona_home_more_black)
            findViewById<TextView>(R.id.topViewTitle).setTextColor(getColor(com.zenvivik.jml.R.color.black_font_color))
            findViewById<TextView>(R.id.topViewTitle).visibility = View.VISIBLE
        } else {
            findViewById<ImageView>(R.id.topViewBackImg)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_persona_home_back)
            findViewById<ImageView>(R.id.topViewBackRightIcon)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_persona_home_more)
            findViewById<TextView>(R.id.topViewTitle).setTextColor(getColor(com.zenvivik.jml.R.color.white))
            findViewById<TextView>(R.id.topViewTitle).visibility = View.GONE
        }
    }

    /**
     * Loads info.familyNotice blurred into the header, falling back to the default rectangle
     * mipmap. onDestroy calls releaseBlurredBitmap on the same view.
     */
    private fun initGaoSiBg() {
        val imgUrl = familyHomeData?.info?.familyNotice
        findViewById<GaoSiImageView>(R.id.headGaoSiBg)?.loadBlurredBitmap(
            imgUrl,
            com.zenvivik.jml.R.mipmap.threexdjy_iv_bg_rect_default,
            20f
        )
    }

    /**
     * Returns early when there is no family info block, leaving signTxt and the sign view as they
     * were. Fields are read both from familyHomeData.info and from the parameter, and
     * familyHomeSuccess passes that same info object as the parameter.
     */
    private fun familyHomeInfo(familyInfo: FamilyHomeInfo?) {
        if (familyInfo == null) return

        if (familyHomeData?.info?.createTime != null) {
            findViewById<TextView>(R.id.familyHomeID)?.text =
                familyHomeData?.info?.createTime

        }

        if (familyHomeData?.info?.ownerAvatar != null) {
            findViewById<TextView>(R.id.topViewTitle)?.text =
                familyHomeData?.info?.ownerAvatar
        }


        findViewById<TextView>(R.id.familyHomeName)?.text = familyInfo.ownerAvatar
        GlideUtilNew.loadRound(
            findViewById(R.id.familyHomeImg),
            familyInfo.familyNotice,
            GlideEnum.ALL,
            12
        )

        // A null value becomes empty, so familySignView at the end of this method shows the
        // default text.
        signTxt = familyInfo.familyIcon ?: ""
        //家族魅力值
        findViewById<TextView>(R.id.familyHomePrestigeNum)?.text =
            familyInfo.familyBackground
        findViewById<TextView>(R.id.familyHomeRankNum)?.text =
            familyInfo.ownerName
        findViewById<TextView>(R.id.familyMemberNum)?.text =
            "家族成员（${familyInfo.memberCount}）"
        familySignView()
    }

    //成员adapter
    class FamilyMemberAdapter(data: MutableList<FamilyHomeMemberInfo>, private val isJoinFamily: Boolean) :
        BaseQuickAdapter<FamilyHomeMemberInfo, BaseViewHolder>(
            com.zenvivik.jml.R.layout.threexdjy_item_family_home_man_view,
            data
        ) {
        /**
         * Binds the avatar and title for each row. A title badge appears only for roles 10, 20 and
         * 30 with a non-empty nickname, and all other roles hide it. Because holder views are
         * recycled, every branch sets the gone state explicitly.
         */
        override fun convert(holder: BaseViewHolder, item: FamilyHomeMemberInfo) {
            GlideUtilNew.loadCircle(holder.getView(com.zenvivik.jml.R.id.memberHead), item.avatar)
            //只有角色10、20、30显示头衔
            val familyRole = item.role
            when (familyRole) {
                10, 20, 30 -> {
                    if (item.nickname.isNoEmpty()) {
                        holder.setText(com.zenvivik.jml.R.id.memberTitle, item.nickname)
                        holder.setGone(com.zenvivik.jml.R.id.memberTitle, false)
                    } else {
                        holder.setGone(com.zenvivik.jml.R.id.memberTitle, true)
                    }
                    val tvTitle = holder.getView<RoundTextView>(com.zenvivik.jml.R.id.memberTitle)
                    // Example: role 10 gets color_FFABBA, role 20 gets color_FFE2AA, and role 30
                    // falls to else and gets color_ABB8FF. The background is set even when the
                    // title is hidden.
                    val bgColor = when (familyRole) {
                        10 -> getColor(com.zenvivik.jml.R.color.color_FFABBA)
                        20 -> getColor(com.zenvivik.jml.R.color.color_FFE2AA)
                        else -> getColor(com.zenvivik.jml.R.color.color_ABB8FF)
                    }
                    tvTitle.delegate.setBackgroundColor(bgColor)
                }

                else -> {
                    holder.setGone(com.zenvivik.jml.R.id.memberTitle, true)
                }
            }
        }
    }

    /**
     * Runs on the main thread when the settings are edited and reloads only the home data; the
     * dynamics list is not fetched again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun editFamilySettingEvent(event: EditFamilySettingEvent) {
        // 更新设置后刷新页面
        homePresenter.familyHomePage(familyId)
    }

    /** 展示宝箱奖励弹窗*/
    private fun showChestRewardPreviewDialog(
        hasJoinFamily: Boolean,
        canReceive: Boolean,
        chestId: Int,
        rewardList: List<FamilyActiveChestRewardItemInfo>,
        title: String?
    ) {
        if (AppUtils.isPageFinish(this)) return
        // The rewards are copied into a new ArrayList, and the chest id is turned into a string,
        // before the dialog is built.
        val dataList = ArrayList(rewardList)
        val dialog = FamilyChestRewardPreviewDialog.newInstance(
            familyId,
            "$chestId",
            hasJoinFamily,
            canReceive,
            title ?: "",
            dataList,
            "家族主页"
        )
        dialog.show(supportFragmentManager, "FamilyChestRewardPreviewDialog")
    }

    /**
     * Does nothing for an empty URL or a finishing page, so a missing chestUrl makes the chest
     * more link a no-op.
     */
    private fun showCommonWebDialog(url: String) {
        if (AppUtils.isPageFinish(this)) return
        if (url.isNoEmpty()) {
            val dialog = CommonWebDialog.newInstance(url, "家族主页")
            dialog.show(supportFragmentManager, "CommonWebDialog")
        }

    }

    /************************** 家族动态 start *************************/

    //家族动态列表
    private val mAdapterDelegate = lazy {
        // The Lazy object is kept separately so onDestroy can check isInitialized and avoid
        // creating an adapter only to release it. Creating the adapter needs the content view,
        // because it looks up familyDynamicRv and takes the shared dynamicList.
        DynamicTabAdapter(this, null, findViewById(R.id.familyDynamicRv), dynamicList, 4, 1)
    }
    private val mAdapter: DynamicTabAdapter by mAdapterDelegate

    /**
     * Wires pull-to-refresh and load-more, attaches the adapter and starts video handling. It is
     * called once, from initView.
     */
    private fun initDynamicList() {
        val mSmartRefreshHeader = ScrollHeaderView(this)
        val mSmartRefreshFooter = ScrollFooterView(this)
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
            ?.setRefreshHeader(mSmartRefreshHeader, -1, 150)
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
            ?.setRefreshFooter(mSmartRefreshFooter, -1, 150)

        // Load-more starts enabled. It is switched off only when a load-more finds currentPage
        // beyond totalPage.
        mSmartRefreshFooter.setNoMore(false)

        // Refresh resets to page 1 before fetching, so the response's pageIndex 1 clears the stale
        // items. It also reloads the home data.
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
            ?.setOnRefreshListener { refreshLayout ->
            currentPage = 1
            getDynamicList()
            //重刷新主页数据
            homePresenter.familyHomePage(familyId)
            // The refresh animation is closed after 2000 ms, regardless of when either request
            // answers.
            refreshLayout.finishRefresh(2000)
        }

        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setOnLoadMoreListener { refreshLayout ->
            refreshLayout.finishLoadMore(2000)
            // Example: with currentPage 2 and totalPage 3, page 3 is requested. With currentPage 4
            // and totalPage 3, no request is made and the footer shows that there is no more data.
            if (currentPage <= totalPage) {
                currentPage += 1
                getDynamicList()
                mSmartRefreshFooter.setNoMore(false)
            } else {
                mSmartRefreshFooter.setNoMore(true)
            }
        }

        findViewById<RecyclerView>(R.id.familyDynamicRv)?.let {
            // Reading mAdapter here is what creates the DynamicTabAdapter.
            it.adapter = mAdapter
            it.layoutManager =
                LayoutManagerUtil.getVerticalLinearLayoutManager(it.context)
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = true
        }

        // The list may still be empty at this point, so the loading placeholder stays until the
        // getDynamicList callback calls showNullView.
        showNullView2()
        // The helper holds the same dynamicList and is given the feed RecyclerView here; onDestroy
        // tears it down.
        dynamicVideoHelper.playVideo(findViewById(R.id.familyDynamicRv))
    }

    /**
     * Requests currentPage for this family on behalf of the cached user. Callers set currentPage
     * first, so refresh and load-more differ only in the page they leave there.
     */
    private fun getDynamicList() {
        // 内部处理了 上拉加载 与 下啦刷新 2个场景

        homePresenter.familyDynamic(
            FamilyDynamicListReq(
                CacheData.mUserId,
                currentPage,
                familyId
            ), object : CallBackAny {
                override fun onBack(state: Int, msg: String?, any: Any?) {
                    // A null payload skips the list update, but the placeholder and the adapter
                    // are still refreshed. state and msg are not checked.
                    any?.let {
                        val data = it as PersonaDynamicRespondList
                        // The response sets currentPage from pageIndex and totalPage from
                        // totalCount; the clear on the next line depends on currentPage being 1
                        // after this assignment, so a first-page response replaces the old list
                        // instead of appending to it.
                        currentPage = data.pageIndex
                        totalPage = data.totalCount
                        // Only a response for page 1 replaces the list;
                        // every other page appends, so a refresh relies on this to drop stale
                        // items.
                        if (currentPage == 1) dynamicList.clear()
                        data.items?.let { list ->
                            if (list.size > 0) {
                                dynamicList.addAll(list)
                            }
                        }
                    }

                    // showNullView runs after the list changes, so the placeholder matches the
                    // final item count. The adapter receives the same shared list instance.
                    showNullView()
                    mAdapter.updateData(dynamicList)
                }

            })


    }

    /**
     * Holds the same dynamicList instance as the adapter, so the video handling follows every
     * refresh and page append.
     */
    private val dynamicVideoHelper: DynamicVideoScrollHelper by lazy { DynamicVideoScrollHelper(dynamicList, -50, 600) }

    /**
     * Releases the blur bitmap and the video adapter, releasing the adapter only if it was ever
     * created. It then detaches the adapter from the feed and stops the video helper and both
     * presenters, all before super.onDestroy.
     */
    override fun onDestroy() {
        findViewById<GaoSiImageView>(R.id.headGaoSiBg)?.releaseBlurredBitmap()
        if (mAdapterDelegate.isInitialized()) {
            // 处理视频
            mAdapter.release()
        }
        findViewById<RecyclerView>(R.id.familyDynamicRv)?.adapter = null
        dynamicVideoHelper.onDestroy()
        homePresenter.onDestroy()
        chatPresenter.onDestroy()
        super.onDestroy()
    }


    /************************** 家族动态 end *************************/
}
