/*
 * Shows a two-column grid of video pool entries of type 2, fetched 20 per page, with
 * pull-to-refresh, load-more and an error or empty placeholder. DatingVideoPre sends each request
 * and answers through this fragment's DatingVideoView callbacks, each of which runs finishLoad to
 * close the refresh indicator. currentPage is the page to request next, and loadedNextPage is the
 * page after the last successful load, so a failed request falls back to where paging left off.
 * Tapping an item copies the loaded list into cacheList and opens VideoDiscountActivity, while a
 * child-view tap starts a call.
 */
package zyxd.fish.live.ui.fragment.dating

import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity

import com.callenia.baselibrary.base.BaseSimpleFragment
import com.callenia.baselibrary.bean.CheckDiscountsVideoPoolRes
import com.callenia.baselibrary.bean.GetDiscountsVideoPoolStatusRes
import com.callenia.baselibrary.bean.VideoPoolItem
import com.callenia.baselibrary.bean.VideoPoolList
import com.callenia.baselibrary.bean.VideoPoolReq
import com.callenia.baselibrary.extras.dp2px
import com.callenia.baselibrary.extras.initRefreshLayout
import com.callenia.baselibrary.extras.otherwise
import com.callenia.baselibrary.extras.showToast
import com.callenia.baselibrary.extras.yes
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.decorate.GridItemSpaceDecoration
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvivik.jml.R

import kotlinx.android.synthetic.main.threexdjy_fragment_dating_hot.*

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.adapter.HomeDatingAdapter
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.NetworkChangeEvent2
import zyxd.fish.live.manager.CallManager
import zyxd.fish.live.mvp.contract.DatingVideoView
import zyxd.fish.live.mvp.presenter.DatingVideoPre
import zyxd.fish.live.utils.SettingUtil
import zyxd.fish.live.utils.ToastUtil

/**
 * 约会高颜页
 */
class DatingFraHigh(private val fromTag: Int) : BaseSimpleFragment(), DatingVideoView {

    private val TAG = "约会高颜页"

    /**
     * Shared by every instance and outlives the fragment; each item click clears it and refills it
     * with the adapter's current data.
     */
    companion object {
        /**
         * 缓存播放的列表页数据
         */
       val cacheList: ArrayList<VideoPoolItem> = arrayListOf()
    }

    //当前页
    private var currentPage = 1

    // Next page after the last successful load, restored when a request ends without data.
    private var loadedNextPage = 1

    private val mAdapter by lazy {
        HomeDatingAdapter(2)
    }

    private val datingVideoPre by lazy {
        DatingVideoPre(this)
    }

    /**
     * fromTag 0 selects the home variant of the layout, and any other value selects the standalone
     * one.
     */
    override fun attachLayoutRes(): Int {
        return if (fromTag == 0) {
            R.layout.threexdjy_fragment_dating_hot_home
        } else {
            R.layout.threexdjy_fragment_dating_hot
        }
    }

    override fun getRefreshLayout(): SmartRefreshLayout? {
        return mSmartRefresh
    }

    /**
     * Refresh resets to page 1 before requesting, while load-more keeps currentPage, which already
     * points past the last loaded page.
     */
    override fun initViews(view: View) {
        if (!NetWorkUtil.isNetworkConnected()) {
            netErrorView()
        } else {
            currentPage = 1
            requestData()
        }

        initRl()
        initRefreshLayout({
            currentPage = 1
            requestData()
        }, {
            requestData()
        })
    }

    /**
     * Every network change goes to the error view, but checkData shows the error only when the
     * list is empty.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNetworkChangeEvent2(event: NetworkChangeEvent2) {
        netErrorView()
    }

    private fun initData(list: MutableList<VideoPoolItem>) {
        mAdapter.release()
        mAdapter.setList(list)
    }

    /**
     * When offline, no request is sent and finishLoad closes the indicator; when online, it asks
     * for 20 items of type 2 at currentPage.
     */
    fun requestData() {
        if (!NetWorkUtil.isNetworkConnected()) {
            finishLoad()
        } else {
            datingVideoPre.getVideoPoolList(
                VideoPoolReq(
                    CacheData.mUserId,
                    2,   //约会类型：高颜
                    currentPage,
                    20
                ), "高颜视频"
            )
        }
    }

    private fun initRl() {
        mRecyclerView?.run {
            isNestedScrollingEnabled = true
            adapter = mAdapter
            layoutManager =
                LayoutManagerUtil.getGridLayoutManager(
                    context,
                    2
                )
            setHasFixedSize(true)
            val space = dp2px(16)
            addItemDecoration(
                GridItemSpaceDecoration(
                    2,
                    dp2px(8),
                    space,
                    space
                )
            )
        }

        // Starts a discounted video call for the item's a value, only when
        // AppUtils.updateViewTime14(1000) returns true and the current activity is an
        // AppCompatActivity.
        mAdapter.setOnItemChildClickListener { _, holder, position ->
            val item = mAdapter.getItem(position)

            if (AppUtils.updateViewTime14(1000)) {
                val activity = ZyBaseAgent.getActivity() as? AppCompatActivity
                if (activity != null) {
                    val instance = CallManager()
                    instance.callVideoDiscount(activity, item.a, -1, "约会：高颜")
                }
            }

        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
         if (NetWorkUtil.isNetworkAvailable(context)) {
             if (AppUtils.updateViewTime(1000)) {
                 // 缓存当前列表数据
                 cacheList.clear()
                 cacheList.addAll(mAdapter.data)

                 val params = Bundle()
                 // currentPage is the next page to fetch, so this sends the last loaded page;
                 // after pages 1 and 2 have loaded it is 3, and this sends 2.
                 params.putInt("key_page", currentPage - 1)
                 params.putInt("key_position", position)
                 params.putInt("key_type", 2)    //2高颜
                 activity?.let {
                     it.startActivity(
                         Intent(
                             it, VideoDiscountActivity::class.java
                         ).putExtras(params)
                     )
                 }
             }


         } else {
             showToast("网络异常，请检查网络配置")
         }


        }
    }


    /**
     * The indicator to close is chosen before the counter is restored, because currentPage 1 means
     * a refresh was running. Example: with page 1 loaded, loadedNextPage is 2; a pull-to-refresh
     * sets currentPage to 1, and if that fails, this finishes the refresh and sets currentPage
     * back to 2, so load-more still asks for page 2.
     */
    private fun finishLoad() {
        if (currentPage == 1) {
            getRefreshLayout()?.finishRefresh()
        } else {
            getRefreshLayout()?.finishLoadMore()
        }
        currentPage = loadedNextPage
    }

    private fun netErrorView() {
        checkData(true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mAdapter.release()
        datingVideoPre.onDestroy()
    }


    override fun onPause() {
        super.onPause()
    }

    /**
     * finishLoad runs first so the indicator matches the requested page; after that, the server's
     * page in result.b decides whether to replace or append. Example: result.b 1 replaces the list
     * and leaves both counters at 2, while result.b 2 appends and moves both to 3.
     */
    override fun onSuccess(result: VideoPoolList) {
        finishLoad()
        currentPage = result.b
        if (currentPage == 1) {
            initData(result.a.toMutableList())
        } else {
            mAdapter.addData(result.a)
        }

        checkData(false)
        currentPage++
        loadedNextPage = currentPage
    }

    override fun onFail(code: Int, msg: String?) {
        finishLoad()
        SettingUtil.errorCode(code, activity, msg)
    }

    override fun showNetError() {
        finishLoad()
    }

    /**
     * These pool status and price callbacks have no effect on this page.
     */
    override fun getDiscountsVideoPoolStatus(data: GetDiscountsVideoPoolStatusRes) {

    }

    override fun getVideoPoolPrice(checkDiscountsVideoPoolRes: CheckDiscountsVideoPoolRes) {

    }

    override fun updateDiscountsVideoPool(type: Int) {
    }


    /**
     * A placeholder appears only when the adapter is empty: isError true shows the error text with
     * a retry, and false shows the empty message; with items present, content is shown whatever
     * isError is.
     */
    private fun checkData(isError: Boolean) {
        if (mAdapter.data.isEmpty()) {
            isError.yes {
                mPlaceholderView?.showError(AppUtils.getString(R.string.error_null))
                // When connected, the retry restarts from page 1; when offline, it shows a toast
                // and shows the error again.
                mPlaceholderView?.setOnPlaceholderListener {
                    if (NetWorkUtil.isNetworkConnected()) {
                        currentPage = 1
                        requestData()
                    } else {
                        ToastUtil.showToast(AppUtils.getString(R.string.no_network_toast))
                        mPlaceholderView?.showError(AppUtils.getString(R.string.error_null))
                    }
                }
            }.otherwise {
                mPlaceholderView?.showEmpty(
                    emptyValue = AppUtils.getString(R.string.home_null),
                    res = 0
                )
            }
        } else {
            mPlaceholderView?.showContent()
        }
    }
}
