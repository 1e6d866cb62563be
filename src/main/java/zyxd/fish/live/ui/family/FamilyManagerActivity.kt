/*
 * Shows the requests to join one family, page by page, and lets the viewer approve or reject each
 * request. onCreate reads the family id from the intent and asks the presenter for page one. It
 * then wires pull-to-refresh and load-more so that both request again using currentPage. Each
 * response either replaces or extends managerList, which backs the adapter, and then toggles the
 * empty-state text and redraws. Agree and refuse taps send an audit request, then update or remove
 * the tapped entry in that same list.
 */
package zyxd.fish.live.ui.family

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.AuditJoinFamilyReq
import com.callenia.baselibrary.bean.FamilyManagerInfo
import com.callenia.baselibrary.bean.FamilyManagerItem
import com.callenia.baselibrary.bean.JoinFamilyApplyListReq
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.daltavia.pins_common.utils.ImageLoaderUtils

import zyxd.fish.live.R
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.SettingUtil

class FamilyManagerActivity : BasePage() {

    private val tag = "FamilyManagerActivity_"
    private var familyId = ""//家族id
    /**
     * This list is handed to ManagerAdapter, and every change made to it here is followed by
     * notifyDataSetChanged.
     */
    private val managerList = mutableListOf<FamilyManagerItem>()//数据列表
    /**
     * This is the page to request, and each successful response overwrites it with the server's
     * pageCount.
     */
    private var currentPage = 1//请求页
    /**
     * This holds the response's total, and load-more compares it with currentPage. With total 3
     * and currentPage 1, load-more fetches pages 2 and 3, then shows no-more.
     */
    private var nextPage = 1//下一页

    private val managerAdapter: ManagerAdapter by lazy {
        ManagerAdapter(managerList)
    }

    private val chatPresenter: FamilyChatPresenter by lazy {
        FamilyChatPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_family_manager)
        // The first page request is issued here, before iniView attaches the adapter and the
        // refresh listeners.
        initData()
        initBackView()
        iniView()
    }

    private fun initData() {
        if (intent != null) {
            // If the extra is missing, familyId stays empty and the request is still sent with it.
            familyId = intent.getStringExtra("familyId") ?: ""
        }
        getJoinFamilyApplyList()
    }

    private fun initBackView() {
        val title: TextView? = findViewById(R.id.topViewTitle)
        title?.text = AppUtils.getString(com.zenvivik.jml.R.string.family_manager_title)

        val topViewBack: RelativeLayout? = findViewById(R.id.topViewBack)
        topViewBack?.setOnClickListener { finish() }

    }

    private fun iniView() {
        //RefreshHeader
        val header = ScrollHeaderView(this)
        //RefreshFooter
        val footer = ScrollFooterView(this)
        // A width of -1 with a height of 150 sets the size SmartRefreshLayout uses for the header;
        // the footer below uses the same size.
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setRefreshHeader(header, -1, 150)
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setRefreshFooter(footer, -1, 150)
        footer.setNoMore(false)
        // Setting currentPage back to 1 makes the callback clear the list before adding new
        // entries. finishRefresh(500) ends the animation after 500 ms, whether or not the response
        // has arrived.
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setOnRefreshListener { refreshLayout ->
            currentPage = 1
            getJoinFamilyApplyList()
            refreshLayout.finishRefresh(500)
        }
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setOnLoadMoreListener { refreshLayout ->
            refreshLayout.finishLoadMore(500)
            // A further page is fetched only while currentPage is below the stored total;
            // otherwise the footer switches to its no-more state.
            if (currentPage < nextPage) {
                currentPage++
                getJoinFamilyApplyList()
                footer.setNoMore(false)
            } else {
                footer.setNoMore(true)
            }

        }

        val familyManagerRv: RecyclerView? = findViewById(R.id.familyManagerRv)
        familyManagerRv?.apply {
            adapter = managerAdapter
            layoutManager = LayoutManagerUtil.getVerticalLinearLayoutManager(context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true//是否有嵌套滚动
        }

        managerAdapter.apply {
            addChildClickViewIds(com.zenvivik.jml.R.id.managerAgreeBtn, com.zenvivik.jml.R.id.managerRefuseBtn)
            // position is an index into managerList, and both child buttons pass it to
            // applyOrRefuseGroup.
            setOnItemChildClickListener { _, view, position ->
                when (view.id) {
                    com.zenvivik.jml.R.id.managerAgreeBtn -> {//同意
                        applyOrRefuseGroup(2, position)
                    }
                    com.zenvivik.jml.R.id.managerRefuseBtn -> {//拒绝
                        applyOrRefuseGroup(3, position)
                    }
                }
            }
        }

    }

    private fun getJoinFamilyApplyList() {
        // The page number is captured before the call so that a failure can undo a load-more
        // increment. For example, if load-more raised currentPage from 2 to 3 and the call fails,
        // currentPage goes back to 2 and the next load-more retries page 3.
        val requestPage = currentPage
        val req = JoinFamilyApplyListReq(
                userId = CacheData.mUserId,
            familyId = familyId,
            pageCount = currentPage
        )

        chatPresenter.joinFamilyApplyList(req, object : CallBackAny {
            override fun onBack(code: Int, msg: String?, data: Any?) {
                if (code == 0 && data != null) {
                    val mData = data as FamilyManagerInfo
                    val list: MutableList<FamilyManagerItem>? = mData.items?.toMutableList()
                    nextPage = mData.total
                    currentPage = mData.pageCount
                    // The list is cleared only when the server reports page 1; any other page is
                    // appended to the entries already shown.
                    if (currentPage == 1) {
                        managerList.clear()
                    }
                    if (list != null) {
                        managerList.addAll(list)
                    }
                } else {
                    SettingUtil.errorCode(code, this@FamilyManagerActivity, msg)
                    if (requestPage > 1 && currentPage == requestPage) currentPage = requestPage - 1
                    // Code 22 closes the screen after the error has been reported through
                    // SettingUtil.
                    if (code == 22) finish()
                }
                // This runs on both success and failure, so the empty text always matches the
                // current list.
                isNullView()
                managerAdapter.notifyDataSetChanged()
            }
        })
    }

    private fun isNullView() {
        // The empty-state TextView is shown when the list has no entries and hidden otherwise.
        if (managerList.size <= 0) {
            findViewById<TextView>(R.id.familyManagerNull).visible()
        } else {
            findViewById<TextView>(R.id.familyManagerNull).gone()
        }
    }

    /**
     * type is sent as the status: 2 means agree and 3 means refuse, the same values the adapter
     * reads back from item.status.
     */
    private fun applyOrRefuseGroup(type: Int, pos: Int) {
        // Nothing is sent when AppUtils.updateViewTime(1000) returns false.
        if (!AppUtils.updateViewTime(1000)) return
        val agreeReq = AuditJoinFamilyReq(
            userId = CacheData.mUserId,
            familyId = familyId,
            status = type,
            remark = managerList[pos].remark,
            memberId = managerList[pos].id
        )
        // The callback uses pos as captured at tap time, so it edits the entry that sat at that
        // index when the button was pressed.
        chatPresenter.auditJoinFamilyApply(agreeReq) { code, msg ->
            fun itemRefresh() {
                when (type) {
                    2 -> {//同意
                        managerList[pos].status = 2
                        managerAdapter.notifyDataSetChanged()
                    }
                    3 -> {//拒绝
                        managerList[pos].status = 3
                        managerAdapter.notifyDataSetChanged()
                    }
                }
            }
            // On code 0 the status is set locally, so convert hides both buttons and shows the
            // result text. Code 21 drops the entry instead. Any other code leaves the list
            // untouched.
            if (code == 0) {
                itemRefresh()
            } else if (code == 21){
                managerList.removeAt(pos)
                managerAdapter.notifyDataSetChanged()
                isNullView()
            }
        }
    }

    /**
     * This is an inner class so it can share the activity's list, and convert binds one request
     * row.
     */
    inner class ManagerAdapter(data: MutableList<FamilyManagerItem>) : BaseQuickAdapter<FamilyManagerItem, BaseViewHolder>(
        com.zenvivik.jml.R.layout.threexdjy_item_family_manager_member,
        data
    ) {
        override fun convert(holder: BaseViewHolder, item: FamilyManagerItem) {
            // The level badge is hidden when level is negative.
            holder.setGone(com.zenvivik.jml.R.id.managerMemberLvFl, item.level < 0)
            if (isNoEmpty(item.avatar)) GlideUtilNew.loadCircle(holder.getView(com.zenvivik.jml.R.id.managerMemberHead), item.avatar)
            holder.setText(com.zenvivik.jml.R.id.managerMemberNameTv, if (isNoEmpty(item.name)) item.name else "")
            holder.getView<TextView>(com.zenvivik.jml.R.id.managerMemberManTv).apply {
                // An age of zero or below is shown as "0".
                text = if (item.age > 0) item.age.toString() else "0"
                // gender 0 gets the woman icon, and every other value gets the male icon.
                val drawable = if (item.gender == 0) {
                    com.zenvivik.jml.R.mipmap.threexdjy_family_member_woman_icon
                } else {
                    com.zenvivik.jml.R.mipmap.threexdjy_family_member_male_icon
                }
                setCompoundDrawablesWithIntrinsicBounds(drawable, 0, 0, 0)
            }

            val lvImg = holder.getView<View>(com.zenvivik.jml.R.id.managerMemberLvFl).findViewById<ImageView>(com.zenvivik.jml.R.id.ivLevelIcon)
            holder.getView<View>(com.zenvivik.jml.R.id.managerMemberLvFl).findViewById<TextView>(com.zenvivik.jml.R.id.tvLevelNum).text = item.level.toString()
            // gender 0 shows the charm level background, and any other gender shows the wealth
            // level background. Both use the same placeholder while the image loads.
            if (item.gender == 0) {
                val lvBg = ChatResourceLoader.getChatRoomCharmLevelBg(item.level)
                ImageLoaderUtils.loadRoundIcon(
                    lvImg,
                    lvBg,
                    placeholderResId = com.zenvivik.jml.R.mipmap.threexdjy_mine_grade_default_bg
                )
            } else {
                val lvBg = ChatResourceLoader.getChatRoomWealthLevelBg(item.level)
                ImageLoaderUtils.loadRoundIcon(
                    lvImg,
                    lvBg,
                    placeholderResId = com.zenvivik.jml.R.mipmap.threexdjy_mine_grade_default_bg
                )
            }

            // Status 1 shows both buttons, while 2 and 3 swap them for a result label. Any other
            // status changes no visibility.
            when (item.status) {
                1 -> {//未做操作
                    holder.setGone(com.zenvivik.jml.R.id.managerAgreeBtn, false)
                    holder.setGone(com.zenvivik.jml.R.id.managerRefuseBtn, false)
                    holder.setGone(com.zenvivik.jml.R.id.managerTv, true)
                }

                2, 3 -> {//已同意，已拒绝
                    holder.setGone(com.zenvivik.jml.R.id.managerAgreeBtn, true)
                    holder.setGone(com.zenvivik.jml.R.id.managerRefuseBtn, true)
                    holder.setGone(com.zenvivik.jml.R.id.managerTv, false)
                    val txt = if (item.status == 3) "已拒绝" else "已同意"
                    holder.setText(com.zenvivik.jml.R.id.managerTv, txt)
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only after the base class's onDestroy has run.
        chatPresenter.onDestroy()
    }

}
