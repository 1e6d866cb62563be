/*
 * Shows one family's blacklisted users as a paged list, with pull-to-refresh, load-more and a
 * remove button on each row. The family id comes from the launching intent, and every page request
 * goes through FamilyHomePresenter. Each response callback merges its items into the shared
 * blackList, which the adapter renders, then shows or hides the empty placeholder. Refresh resets
 * paging to page 1, and load-more moves to the next page while the last response had items. A
 * removal drops the row only once the presenter calls back.
 */
package zyxd.fish.live.ui.family

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyBlacklistInfo
import com.callenia.baselibrary.bean.FamilyBlacklistRepo
import com.callenia.baselibrary.bean.FamilyBlacklistReq
import com.callenia.baselibrary.bean.RemoveBlacklistReq
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView
import com.callenia.baselibrary.widget.PlaceholderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvivik.jml.R
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData

class FamilyBlacklistActivity : BasePage() {
    private val tag = "FamilyBlacklistActivity_"
    /**
     * Stays at its default when the intent has no "familyId" extra, and requests are still sent
     * with it.
     */
    private var familyId: String = ""
    /**
     * The same list is the adapter's data, so every change to it is followed by
     * notifyDataSetChanged.
     */
    val blackList:MutableList<FamilyBlacklistInfo> = mutableListOf()
    /**
     * Page number is 1-based and is sent in every blacklist request.
     */
    private var currentPage = 1
    /**
     * Starts true and is set by each non-null response, and the load-more listener reads it before
     * asking for another page.
     */
    private var isLoaderNextPage: Boolean = true

    internal val blacklistAdapter:BlacklistAdapter by lazy { BlacklistAdapter(blackList) }

    private val homePresenter: FamilyHomePresenter by lazy { FamilyHomePresenter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.threexdjy_activity_family_blacklist)
        // initData starts the first fetch before iniView attaches the adapter, and the lazy
        // adapter is created by whichever touches it first.
        initData()
        initBackView()
        iniView()
    }

    private fun initData() {
        intent?.run {
            this.getStringExtra("familyId")?.let {
                familyId = it
            }
        }
        getFamilyBlackList()
    }

    private fun initBackView(){
        findViewById<TextView>(zyxd.fish.live.R.id.topViewTitle)?.let {
            it.text = AppUtils.getString(R.string.family_blacklist_title)
        }

        findViewById<RelativeLayout>(zyxd.fish.live.R.id.topViewBack)?.let {
            it.setOnClickListener {
                finish()
            }
        }
    }

    private fun iniView() {
        val refreshHeader = ScrollHeaderView(this)
        val refreshFooter = ScrollFooterView(this)

        findViewById<SmartRefreshLayout>(zyxd.fish.live.R.id.mSmartRefresh)?.setRefreshHeader(
            refreshHeader, -1, 150
        )
        findViewById<SmartRefreshLayout>(zyxd.fish.live.R.id.mSmartRefresh)?.setRefreshFooter(
            refreshFooter, -1, 150
        )
        refreshFooter.setNoMore(false)
        findViewById<SmartRefreshLayout>(zyxd.fish.live.R.id.mSmartRefresh)?.setOnRefreshListener {
            // Resetting to page 1 makes the response take the clearing branch in
            // getFamilyBlackList.
            currentPage = 1
            getFamilyBlackList()
            // The refresh animation ends after a fixed delay, not when the response arrives.
            it.finishRefresh(500)
        }

        findViewById<SmartRefreshLayout>(zyxd.fish.live.R.id.mSmartRefresh)?.setOnLoadMoreListener {
            it.finishLoadMore(500)
            // Example: if page 3 came back empty, isLoaderNextPage is false, so the next pull only
            // shows the no-more footer and sends no request.
            if (isLoaderNextPage) {
                currentPage++
                getFamilyBlackList()
                refreshFooter.setNoMore(false)
            } else {
                refreshFooter.setNoMore(true)
            }
        }

        findViewById<RecyclerView>(zyxd.fish.live.R.id.familyBlacklistRv)?.let {
            it.adapter = blacklistAdapter
            it.layoutManager = LayoutManagerUtil.getVerticalLinearLayoutManager(it.context)
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = true
        }

        // The delete button must be registered here for the child click listener to receive its
        // clicks.
        blacklistAdapter.addChildClickViewIds(R.id.managerDeleteBtn)
        blacklistAdapter.setOnItemChildClickListener { adapter, view, position ->
            when(view.id) {
                R.id.managerDeleteBtn -> {
                    // position indexes blackList directly, because the adapter renders that list.
                    blackList[position].let {info ->
                        val req = RemoveBlacklistReq(CacheData.mUserId, familyId, mutableListOf(info.b))
                        homePresenter.removeFamilyBlacklist(req, object : CallBackAny {
                            override fun onBack(source: Int, tips: String?, mData: Any?) {
                                // Removes the clicked item itself, so changes to the list
                                // before the callback returns do not shift the removed row.
                                blackList.remove(info)
                                blacklistAdapter.notifyDataSetChanged()
                            }

                        })
                    }
                }
            }
        }
    }

    private fun getFamilyBlackList() {
        val page = currentPage
        // Pages hold up to 20 entries.
        val req = FamilyBlacklistReq(CacheData.mUserId, familyId, page, 20)
        homePresenter.familyBlacklist(req, object :CallBackAny{
            override fun onBack(source: Int, tips: String?, mData: Any?) {
                // A null response leaves the list and the paging flags unchanged, but the
                // placeholder and adapter are still refreshed below.
                mData?.let {
                    mData as FamilyBlacklistRepo
                    val items = mData.a
                    // The requested page is kept as the current page.
                    currentPage = page
                    // A response to a first-page request replaces the list.
                    if (page == 1) {
                        blackList.clear()
                    }
                    // Example: 20 items or a short page of 7 keep paging on, while an empty or
                    // null item list turns it off. So after a short page, one more request is
                    // sent, and its empty reply is what stops paging.
                    isLoaderNextPage = items?.size?:0 > 0
                    items?.apply {
                        if (size > 0) {
                            blackList.addAll(this)
                        }
                    }

                }
                // Runs after every response so the placeholder follows the list's current size.
                isNullView()
                blacklistAdapter.notifyDataSetChanged()
            }

        })
    }

    private fun isNullView() {
        // Shows the empty-records placeholder when the list has no rows and hides it otherwise.
        if (blackList.size <= 0) {
            findViewById<PlaceholderView>(zyxd.fish.live.R.id.mPlaceholderView)?.run {
                visible()
                showEmpty(R.mipmap.threexdjy_common_empty_records_ic, AppUtils.getString(R.string.family_blacklist_empty))
            }
        } else {
            findViewById<PlaceholderView>(zyxd.fish.live.R.id.mPlaceholderView)?.gone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        homePresenter.onDestroy()
    }

    /**
     * Reuses the family member row layout for blacklist entries.
     */
    inner class BlacklistAdapter(data : MutableList<FamilyBlacklistInfo>) :
        BaseQuickAdapter<FamilyBlacklistInfo, BaseViewHolder>(
            R.layout.threexdjy_item_family_manager_member,
            data
        ){
        override fun convert(holder: BaseViewHolder, item: FamilyBlacklistInfo) {
            // Passing false keeps the delete button visible on every row.
            holder.setGone(R.id.managerDeleteBtn, false)
            // The avatar is loaded from f only when f is non-empty.
            if (item.f.isNoEmpty()) {
                GlideUtilNew.loadRoundIcon(
                    holder.getView(R.id.managerMemberHead),
                    item.f, GlideEnum.ALL, 3
                )
            }
            item.d.let {
                holder.setText(R.id.managerMemberNameTv, if (it.isNoEmpty()) it else "")
            }
            item.avatarUrl.let {

                val tv = holder.getView<TextView>(R.id.managerMemberManTv)
                // avatarUrl is shown as text in this view, with "0" when it is empty.
                tv.text = if(it.isNoEmpty()) it else "0"
                // A sex of 0 selects the woman icon, and any other value selects the male icon.
                val drawable = if (item.sex == 0) R.mipmap.threexdjy_family_member_woman_icon
                else R.mipmap.threexdjy_family_member_male_icon
                tv.setCompoundDrawablesWithIntrinsicBounds(
                    drawable, 0, 0, 0
                )
            }
        }

    }
}
