/*
 * Shows a paged list of posts for one topic, whose id is passed in through getInstance's arguments
 * and read back in initView. initView binds the RecyclerView to a lazily built adapter and wires
 * pull-to-refresh and load-more, both of which adjust currentPage and call lazyLoad. lazyLoad
 * checks connectivity, then loadData fetches a page on an IO thread and handles it on the main
 * thread, filling the shared data list and toggling the empty or error panel through
 * showErrorView. The same data list is handed to both the adapter and the video scroll helper, and
 * onDestroy releases both.
 */
package zyxd.fish.live.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.DynamicMineRequest
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import zyxd.fish.live.R
import zyxd.fish.live.adapter.DynamicTabAdapter
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.manager.DynamicVideoScrollHelper
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.showToast

/**
 * 话题最新
 */
class TopicUpToDataFragment : BaseFragment() {

    companion object {
        /**
         * The id goes into the arguments Bundle, which Android keeps across fragment recreation,
         * rather than into a field.
         */
        fun getInstance(cid: Int): TopicUpToDataFragment {
            val fragment = TopicUpToDataFragment()
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            fragment.arguments = bundle
            return fragment
        }
    }

    private val TAG = "话题详情页"
    private var topic_id: Int = 0
    /**
     * Passed to both the adapter and the video helper; loadData changes this list in place rather
     * than assigning a new one.
     */
    private var data: MutableList<Any> = ArrayList()
    /**
     * Kept as a separate delegate so onDestroy can call isInitialized() without building the
     * adapter; building it calls requireView(), which throws unless the view exists.
     */
    private val mAdapterDelegate = lazy {
        DynamicTabAdapter(
            activity,
            view,
            requireView().findViewById(R.id.topic_updata_Rl),
            data, 4, 0)
    }
    private val mAdapter by mAdapterDelegate

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }
    /**
     * Pages are 1-based; loadData overwrites both counters from the server response.
     */
    private var currentPage = 1
    private var totalPage = 1

    // 动态视频滚动辅助类
    private val dynamicVideoHelper by lazy {
        DynamicVideoScrollHelper(data, 168, 677)
    }

    override fun attachLayoutRes(): Int {
        printName("TopicUpToDataFragment")
        return com.zenvivik.jml.R.layout.threexdjy_topic_uptodata_fragment
    }

    override fun initView() {
        // Throws if the fragment was created without arguments; a missing "cid" key gives 0.
        topic_id = arguments!!.getInt("cid")
        Log.e("fata_b", "话题id " + topic_id)
        requireView().findViewById<RecyclerView>(R.id.topic_updata_Rl).run {
            adapter = mAdapter
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        requireView().findViewById<SmartRefreshLayout>(R.id.topic_updata_Refresh).apply {
            setOnRefreshListener {
                // Resetting to page 1 makes loadData clear the list instead of appending to it.
                currentPage = 1
                lazyLoad()
                // The indicator is closed after 500 ms whether or not the request has finished or
                // succeeded.
                it.finishRefresh(500)
            }
            setOnLoadMoreListener {
                // With currentPage 2 and totalPage 3, page 3 is requested; at 3 nothing is
                // fetched, but the indicator is still closed.
                if (currentPage < totalPage) {
                    currentPage++
                    lazyLoad()
                }
                it.finishLoadMore(500)
            }
        }
        // 使用辅助类管理视频滚动监听
        dynamicVideoHelper.playVideo(requireView().findViewById(R.id.topic_updata_Rl))
    }

    override fun onResume() {
        super.onResume()
    }

    override fun lazyLoad() {
        if (!NetWorkUtil.isNetworkConnected(ZyBaseAgent.getApplication())) {
            // With code 0 the panel appears only if the list is empty, so items already loaded
            // stay visible while offline.
            showErrorView(0)
        } else {
            loadData()
        }
    }

    private fun loadData() {
        apiService.getdynamicPlaza(DynamicMineRequest(CacheData.mUserId, currentPage, 2, topic_id, 2))
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({
                if (it.code == 0) {
                    // The page index from the server replaces the local counter, so a reply for
                    // page 1 always replaces the list, even when it arrives from load-more.
                    currentPage = it.data.pageIndex
                    totalPage = it.data.totalCount
                    if (currentPage == 1){
                        data.clear()
                        data.addAll(it.data.items)
                    }else{
                        data.addAll(it.data.items)
                    }
                    // Runs after the list is filled so the empty check sees the new size.
                    showErrorView(1)
                    mAdapter.updateData(data)
                } else {
                    // The message is shown only while the fragment has a context.
                    context?.let { it1 -> showToast(it1, activity!!, it.msg) }
                }
            }, { e ->
                Log.e(TAG, "loadData failed: " + e.message)
            })
    }

    /**
     * Code 1 means a completed load and shows the no-posts text with the button hidden; any other
     * code shows the error text with a retry button that checks the network again before calling
     * lazyLoad.
     */
    private fun showErrorView(code: Int) {
        if (code == 1) {
            if (data.size <= 0) {
                view?.findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.nullTip)?.text = AppUtils.getString(com.zenvivik.jml.R.string.topic_details_null)
                view?.findViewById<ImageView>(R.id.nullIcon)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_records_ic)
                view?.findViewById<TextView>(R.id.nullBtn)?.visibility = View.GONE
            } else {
                view?.findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
            }
        } else {
            if (data.size <= 0) {
                view?.findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
                view?.findViewById<TextView>(R.id.nullTip)?.text = AppUtils.getString(com.zenvivik.jml.R.string.error_null)
                view?.findViewById<ImageView>(R.id.nullIcon)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_records_ic)
                view?.findViewById<TextView>(R.id.nullBtn)?.run {
                    text = AppUtils.getString(com.zenvivik.jml.R.string.error_btn)
                    setOnClickListener {
                        if (!NetWorkUtil.isNetworkConnected(ZyBaseAgent.getApplication())) {
                            ToastUtil.showToast(AppUtils.getString(com.zenvivik.jml.R.string.no_network_toast))
                        } else {
                            lazyLoad()
                        }
                    }
                }
            } else {
                view?.findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
            }
        }
    }

    override fun onDestroy() {
        // Skips creating the adapter only to release it when it was never used.
        if (mAdapterDelegate.isInitialized()) {
            mAdapter.release()
        }
        view?.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.topic_updata_Rl)?.adapter = null
        dynamicVideoHelper.onDestroy()
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
