/*
 * Shows a paged, pull-to-refresh list of family recruitment bonuses and lets the user claim one or
 * open its family page. onCreate starts loading page 1, then sets up the title bar, the refresh
 * layout and the list adapter. Each fetch sends currentPage to FamilyHomePresenter. Its callback
 * takes the page and total the server reports, clears the shared list on page 1, appends the new
 * items and toggles the empty placeholder. Tapping join asks the presenter to claim the bonus; on
 * success a dialog opens, otherwise a family join request is sent instead.
 */
package zyxd.fish.live.ui.family

import android.graphics.Color
import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.FamilyRecruitBonusInfo
import com.callenia.baselibrary.bean.FamilyRecruitBonusReceiveReq
import com.callenia.baselibrary.bean.FamilyRecruitBonusReceiveRepo
import com.callenia.baselibrary.bean.FamilyRecruitBonusReq
import com.callenia.baselibrary.bean.FamilyRecruitBonusRepo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView
import com.callenia.baselibrary.widget.PlaceholderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import zyxd.fish.live.R
import zyxd.fish.live.adapter.FamilyRecruitBonusAdapter
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.dialog.FamilyGetRecruitBonusDialog
import zyxd.fish.live.utils.MFGT

/**
 * @description: 家族招募红包列表页面
 */
class FamilyRecruitBonusActivity : BasePage() {
    private val tag = "FamilyRecruitBonusActivity_"
    /**
     * The page sent with the next request; every response overwrites it with the page the server
     * reports.
     */
    private var currentPage: Int = 1
    /**
     * Holds repo.total and bounds load-more: at page 2 with total 3, page 3 is fetched; at page 3
     * with total 3, the footer shows no more.
     */
    private var nextPage: Int = 1
    /**
     * The one list the adapter displays; it is changed in place so notifyDataSetChanged picks up
     * every change.
     */
    private val recruitBonusList = arrayListOf<FamilyRecruitBonusInfo>()
    private val mAdapter: FamilyRecruitBonusAdapter by lazy {
        FamilyRecruitBonusAdapter(
            recruitBonusList
        )
    }
    private val homePresenter: FamilyHomePresenter by lazy { FamilyHomePresenter() }

    /**
     * Shows the empty-records placeholder when the list has no items and hides it otherwise; every
     * fetch callback calls it.
     */
    private fun isNullView() {
        if (recruitBonusList.size <= 0) {
            findViewById<PlaceholderView>(R.id.mPlaceholderView)?.visible()
            findViewById<PlaceholderView>(R.id.mPlaceholderView).showEmpty(
                com.zenvivik.jml.R.mipmap.threexdjy_common_empty_records_ic,
                AppUtils.getString(com.zenvivik.jml.R.string.family_blacklist_empty)
            )
        } else {
            findViewById<PlaceholderView>(R.id.mPlaceholderView)?.gone()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_family_recruit_bonus)
        // The fetch starts before initView attaches the adapter; because mAdapter is lazy, a
        // callback that arrives first still fills the same list the adapter later shows.
        initData()
        initBackView()
        initView()
    }

    private fun initData() {
        intent
        getRedPackageRecruitList()
    }

    private fun initBackView() {
        findViewById<RelativeLayout>(R.id.topViewContainer)?.setBackgroundColor(Color.TRANSPARENT)
        findViewById<TextView>(R.id.topViewTitle)?.text =
            AppUtils.getString(com.zenvivik.jml.R.string.family_recruit_bonus_title)
        findViewById<RelativeLayout>(R.id.topViewBack)?.setOnClickListener {
            finish()
        }
    }

    private fun initView() {
        val header = ScrollHeaderView(this)
        val footer = ScrollFooterView(this)
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setRefreshHeader(header, -1, 150)
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setRefreshFooter(footer, -1, 150)
        footer.setNoMore(false)
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)
            ?.setOnRefreshListener {
                // Resetting to page 1 makes the callback clear the list before appending, so a
                // refresh replaces items instead of duplicating them.
                currentPage = 1
                getRedPackageRecruitList()
                // The refresh indicator closes after 500 ms regardless of when the response
                // arrives.
                it.finishRefresh(500)
            }
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setOnLoadMoreListener {
            it.finishLoadMore(500)
            // More pages exist only while the current page is below the total reported by the last
            // response.
            if (currentPage < nextPage) {
                currentPage += 1
                getRedPackageRecruitList()
                footer.setNoMore(false)
            } else {
                footer.setNoMore(true)
            }
        }
        findViewById<RecyclerView>(R.id.familyRecruitRv)?.apply {
            adapter = mAdapter
            layoutManager = LayoutManagerUtil.getVerticalLinearLayoutManager(context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
        }
        familyRecruitBonusClick()
    }

    private fun familyRecruitBonusClick() {
        mAdapter.addChildClickViewIds(com.zenvivik.jml.R.id.familyRecruitJoin)
        // Position indexes recruitBonusList directly, which matches the adapter rows because both
        // use the same list.
        mAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == com.zenvivik.jml.R.id.familyRecruitJoin) {
                joinToGetRequest(recruitBonusList[position])
            }
        }
        mAdapter.setOnItemClickListener { _, _, position ->
            val bonusInfo = recruitBonusList[position]
            MFGT.gotoFamilyHomeActivity(this@FamilyRecruitBonusActivity, bonusInfo.title)
        }
    }

    private fun joinToGetRequest(recruitBonusInfo: FamilyRecruitBonusInfo) {
        // The claim request carries the current user id and the bonus item's remark.
        val requestBean =
            FamilyRecruitBonusReceiveReq(CacheData.mUserId, recruitBonusInfo.remark)
        homePresenter.getRedPackageRecruitDetail(requestBean, object : CallBackAny {
            override fun onBack(code: Int, msg: String?, data: Any?) {
                data?.let {
                    val rs = data as FamilyRecruitBonusReceiveRepo
                    // A successful claim opens the dialog only when dialogInfo is present; a
                    // failed claim falls through to joinFamily with the item's title.
                    if (rs.success) {
                        val dialogRs = rs.dialogInfo
                        dialogRs?.let {
                            val dialog =
                                FamilyGetRecruitBonusDialog.newInstance(
                                    dialogRs,
                                    recruitBonusInfo.title
                                )
                            dialog.show(
                                this@FamilyRecruitBonusActivity.supportFragmentManager,
                                "FamilyGetRecruitBonusDialog"
                            )
                        }
                    } else {
                        // 领取失败，走家族申请条件
                        homePresenter.joinFamily(
                            recruitBonusInfo.title,
                            true
                        )
                    }
                }
            }
        })

    }

    private fun getRedPackageRecruitList() {
        val req = FamilyRecruitBonusReq(CacheData.mUserId, currentPage)
        homePresenter.getRedPackageRecruitList(req, object : CallBackAny {
            override fun onBack(code: Int, msg: String?, data: Any?) {
                data?.let {
                    val repo = data as FamilyRecruitBonusRepo
                    val bonusList = repo.bonusList
                    // The server's total becomes the paging bound, and its page replaces
                    // currentPage.
                    nextPage = repo.total
                    currentPage = repo.page
                    // A page-1 response replaces the whole list; later pages append to it.
                    if (currentPage == 1) {
                        recruitBonusList.clear()
                    }
                    bonusList?.let {
                        recruitBonusList.addAll(bonusList)
                    }
                }
                // These run even when data is null, so the placeholder and rows always reflect the
                // current list.
                isNullView()
                mAdapter.notifyDataSetChanged()
            }
        })
    }
}
