/*
 * Shows one tab of the family plaza as a paged vertical list, with pull-to-refresh, load-more and
 * a placeholder for empty or offline states. initViews wires up the RecyclerView, the refresh
 * layout and a click-to-refresh button. Loading is handed to FamilyPlazaFraPre, which reports back
 * through the FamilyPlazaFraView callbacks updateData, checkData, finishLoad and
 * updateRefreshIcon. The adapter shares that presenter and a FamilyHomePresenter, and both
 * presenters are released when the view is destroyed.
 */
package zyxd.fish.live.ui.family

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.base.BaseSimpleFragment
import com.callenia.baselibrary.bean.FamilyPlazaInfo
import com.callenia.baselibrary.extras.initRefreshLayout
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.widget.PlaceholderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.event.NetworkChangeEvent2
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.TuiRouterLeakCleaner

/**
 * 家族广场碎片--基类
 */
abstract class FamilyPlazaFraBase(tabId: Int, source: String, currentPage: String?) : BaseSimpleFragment(),
    FamilyPlazaFraView {

    // 绑定布局
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_family_sq_fra_layout
    }

    private val tag = "家族广场基类_$tabId"

    /**
     * lineCount and layoutId are read only when the lazy presenter and adapter are first created,
     * so a subclass must set them before initView runs; later changes do not reach those objects.
     */
    var lineCount = 0
    var layoutId = 0

    private val mSource = source
    private val mCurrentPage = currentPage

    /**
     * Created on first access with this fragment as its view, so its callbacks land in the
     * overrides below; the adapter receives this same instance.
     */
    private val mFamilyPlazaFraPre by lazy {
        FamilyPlazaFraPre(
            this,
            lineCount,
            tabId
        )
    }

    private val mFamilyHomePresenter by lazy {
        FamilyHomePresenter()
    }

    private val mAdapter by lazy {
        FamilyPlazaAdapter(
            lineCount,
            layoutId,
            tabId,
            mFamilyPlazaFraPre,
            mFamilyHomePresenter
        )
    }

    // 初始化View控件
    override fun initViews(view: View) {
        initView()
    }

    /**
     * Acts on the placeholder only when the presenter holds no items. With isCheckNet it shows an
     * error whose retry reloads when online, or shows a toast and keeps the error when offline.
     * Without isCheckNet it shows the empty-plaza text. When data is present, the content is
     * shown.
     */
    private fun toCheckData(isCheckNet: Boolean) {
        if (mFamilyPlazaFraPre.listData.isNullOrEmpty()) {
            view?.findViewById<PlaceholderView>(R.id.mPlaceholderView)?.let {
                if (isCheckNet) {
                    it.showError(AppUtils.getString(com.zenvivik.jml.R.string.error_null))
                    it.setOnPlaceholderListener {
                        if (NetWorkUtil.isNetworkConnected()) {
                            mFamilyPlazaFraPre?.refreshData()
                        } else {
                            ToastUtil.showToast(AppUtils.getString(com.zenvivik.jml.R.string.no_network_toast))
                            view?.findViewById<PlaceholderView>(R.id.mPlaceholderView)?.showError(
                                AppUtils.getString(
                                    com.zenvivik.jml.R.string.error_null
                                )
                            )
                        }
                    }
                } else {
                    it.showEmpty(
                        emptyValue = AppUtils.getString(com.zenvivik.jml.R.string.family_plaza_null)
                    )
                }
            }
        } else view?.findViewById<PlaceholderView>(R.id.mPlaceholderView)?.showContent()
    }

    override fun getRefreshLayout(): SmartRefreshLayout? =
        view?.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)

    open fun initView() {
        // When offline at start, the request is skipped and the error placeholder with retry is
        // shown instead.
        if (!NetWorkUtil.isNetworkConnected()) {
            toCheckData(true)
        } else {
            loadBannerData()
        }
        view?.findViewById<RecyclerView>(R.id.mRecyclerView)?.let {
            it.adapter = mAdapter
            it.layoutManager =
                LayoutManagerUtil.getVerticalLinearLayoutManager(it.context)
            it.setHasFixedSize(true)
            mFamilyPlazaFraPre.initOnScrollListener(requireView().findViewById(R.id.mRecyclerView))
        }
        initRefreshLayout(
            { // 刷新
                loadBannerData()
            },
            { // 加载更多
                mFamilyPlazaFraPre?.loadMoreData()
            }
        )

        // After scrolling to the top and starting a refresh, passing dy = 1 makes
        // updateRefreshIcon hide this button.
        view?.findViewById<TextView>(R.id.mClickRefresh)?.setOnClickListener {
            autoRefresh()
            view?.findViewById<RecyclerView>(R.id.mRecyclerView)
                ?.let { it1 -> updateRefreshIcon(it1, 0, 1) }
        }
    }

    // 更新 家族广场内容 数据
    @SuppressLint("NotifyDataSetChanged")
    override fun updateData(dataList: List<FamilyPlazaInfo?>?, isLoadMore: Boolean) {
        // A fresh load replaces the list and drops null entries; a load-more appends, treating a
        // null list as empty.
        if (!isLoadMore) {
            val size = mAdapter.data.size
            if (size > 0) {
                mAdapter.data.clear()
                mAdapter.notifyItemChanged(0, size - 1)
            }
            mAdapter.setList(dataList?.filterNotNull())
        } else mAdapter.addData(dataList.orEmpty().filterNotNull())
    }

    open fun loadBannerData() {
        mFamilyPlazaFraPre.loadBannerData()
    }

    // 刷新数据
    open fun autoRefresh() {
        view?.findViewById<RecyclerView>(R.id.mRecyclerView)?.scrollToPosition(0)
        view?.findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.autoRefresh()
    }

    // 点击刷新图标
    override fun updateRefreshIcon(recyclerView: RecyclerView, dx: Int, dy: Int) {
        // Hidden whenever the list is already at the top. Otherwise it is shown only while
        // scrolling up beyond page 2: currentPage 3 with dy = -5 shows it, and any dy >= 0 hides
        // it.
        if (!recyclerView.canScrollVertically(-1)) {
            view?.findViewById<TextView>(R.id.mClickRefresh)?.visibility = View.GONE
            return
        }

        if (mFamilyPlazaFraPre.currentPage > 2 && dy < 0) {
            view?.findViewById<TextView>(R.id.mClickRefresh)?.visibility = View.VISIBLE
        }

        if (dy >= 0) view?.findViewById<TextView>(R.id.mClickRefresh)?.visibility =
            View.GONE
    }

    // 检查数据
    override fun checkData(isCheckNet: Boolean) {
        toCheckData(isCheckNet)
    }

    // 结束刷新和加载更多
    override fun finishLoad() {
        getRefreshLayout()?.finishRefresh()
        getRefreshLayout()?.finishLoadMore()
    }

    /**
     * 网络状态改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent2(event: NetworkChangeEvent2) {
        toCheckData(true)
    }

    override fun showNetError() {
        super.showNetError()
        // Stops the refresh and load-more spinners so the layout does not stay busy after a
        // network error.
        finishLoad()
    }

    override fun onDestroyView() {
        // Ends pending refresh and load states and detaches the banner view and both presenters
        // when the view goes away, although the fragment object may live on.
        super.onDestroyView()
        mFamilyPlazaFraPre.onDestroy()
        finishLoad()
        mAdapter.setBannerView(null)
        mFamilyHomePresenter.onDestroy()
    }

    override fun onDestroy() {
        // Clears router references held for this fragment before the base class completes
        // destruction.
        TuiRouterLeakCleaner.clear(this)
        super.onDestroy()
    }

}
