/*
 * Shows a paged, pull-to-refresh list of posts for one topic id fetched over the network.
 * getInstance puts the id into the arguments, and initView reads it back and wires up the
 * RecyclerView, the refresh listener and the load-more listener. lazyLoad checks connectivity
 * before loadData requests the current page. The results go into the shared data list, which is
 * handed to both the adapter and the video scroll helper. showErrorView shows or hides the empty
 * or error placeholder depending on whether that list is empty. onDestroy releases the adapter
 * only if it was created, then releases the video helper and the sound pool.
 */
package zyxd.fish.live.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.DynamicMineRequest
import com.callenia.baselibrary.bean.HttpResult
import com.callenia.baselibrary.bean.PersonaDynamicRespondList
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.SoundPoolUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.zenvivik.jml.R
import kotlinx.android.synthetic.main.threexdjy_topic_recommend_fragment.*

import zyxd.fish.live.adapter.DynamicTabAdapter
import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.manager.DynamicVideoScrollHelper
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.showToast

class TopicRecommendFragment : BaseFragment() {

    private val TAG = "话题详情页"

    override fun attachLayoutRes(): Int {
        printName("TopicRecommendFragment")
        return R.layout.threexdjy_topic_recommend_fragment
    }

    companion object {
        /**
         * Stores cid under the "cid" key that initView reads back through arguments!!, so an
         * instance created without this factory fails in initView.
         */
        fun getInstance(cid: Int): TopicRecommendFragment {
            val myFragment = TopicRecommendFragment()
            val bundle = Bundle()
            bundle.putInt("cid", cid)
            myFragment.arguments = bundle
            return myFragment
        }
    }

    /**
     * One list instance is passed by reference to the adapter and the video helper; loadData
     * replaces its contents for page 1 and appends for later pages.
     */
    private val data = mutableListOf<Any>()
    // Kept separately so onDestroy can check whether the adapter was ever created
    private val mAdapterDelegate = lazy {
        // Created on first access in initView, so the view and topic_recommend_Rl must already
        // exist at that point.
        DynamicTabAdapter(activity, view, topic_recommend_Rl, data, 4, 0)
    }
    private val mAdapter: DynamicTabAdapter by mAdapterDelegate
    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }
    /**
     * Page to request next; after a successful response it is overwritten with the server's
     * pageIndex.
     */
    private var currentPage = 1
    /**
     * Upper bound for load-more, taken from the response's totalCount.
     */
    private var totalPage = 1
    private val dynamicVideoHelper: DynamicVideoScrollHelper by lazy {
        DynamicVideoScrollHelper(data, 168,677)
    }

    private var topic_id = 0

    override fun initView() {
        val bundle = this.arguments!!
        topic_id = bundle.getInt("cid")
        // 初始化RecyclerView
        topic_recommend_Rl.adapter = mAdapter
        topic_recommend_Rl.layoutManager = LinearLayoutManager(topic_recommend_Rl.context, RecyclerView.VERTICAL, false)
        
        // 设置下拉刷新
        topic_recommend_Refresh.setOnRefreshListener {
            // Resetting to page 1 makes loadData clear the list instead of appending.
            // finishRefresh(500) is called right away, not when the request completes.
            currentPage = 1
            lazyLoad()
            it.finishRefresh(500)
        }
        // 设置上拉加载更多
        topic_recommend_Refresh.setOnLoadMoreListener {
            // Example: with currentPage 2 and totalPage 3, page 3 is fetched; at page 3 nothing is
            // requested, but the footer is still finished.
            if (currentPage < totalPage) {
                currentPage++
                lazyLoad()
            }
            it.finishLoadMore(500)
        }
        dynamicVideoHelper.playVideo(topic_recommend_Rl)

    }


    override fun onResume() {
        super.onResume()
    }

    override fun lazyLoad() {
        // 网络状态检查
        if (!NetWorkUtil.isNetworkConnected(ZyBaseAgent.getApplication())) {
            // When offline, the placeholder appears only if the list is empty; items already
            // loaded stay visible.
            showErrorView(0)
        } else {
            loadData()
        }
    }

    private fun loadData() {
        // Results arrive on the main thread through ioToMain; RetryWithDelay retries before the
        // error callback shows the error state.
        apiService.getdynamicPlaza(
            DynamicMineRequest(
                CacheData.mUserId,
                currentPage,
                2,
                topic_id,
                1
            )
        )
            .compose(SchedulerUtils.ioToMain())
            .retryWhen(RetryWithDelay())
            .subscribe({ result: HttpResult<PersonaDynamicRespondList> ->
                if (result.code == 0) {
                    totalPage = result.data.totalCount
                    currentPage = result.data.pageIndex
                    // Page 1 replaces the list and other pages append to it; the same list is then
                    // passed to updateData.
                    if (currentPage == 1) {
                        data.clear()
                        data.addAll(result.data.items)
                    } else {
                        data.addAll(result.data.items)
                    }
                    showErrorView(1)
                    mAdapter.updateData(data)
                } else {
                    // A non-zero code leaves data untouched and only shows the server message.
                    context?.let { it.showToast(activity!!, result.msg) }
                }
            }, { showErrorView(0) })
    }

    /**
     * Tag 1 means a successful load and any other value means an error; in both cases the
     * placeholder is hidden whenever data has items.
     */
    private fun showErrorView(tag: Int) {
        when (tag) {
            1 -> {
                if (data.size <= 0) {
                    nullLl?.setVisibility(View.VISIBLE)
                    nullTip?.setText(AppUtils.getString(R.string.topic_details_null))
                    nullIcon?.setImageResource(R.mipmap.threexdjy_common_empty_records_ic)
                    nullBtn?.setVisibility(View.GONE)
                } else {
                    nullLl?.setVisibility(View.GONE)
                }
            }

            else -> {
                if (data.size <= 0) {
                    nullLl?.setVisibility(View.VISIBLE)
                    nullTip?.setText(AppUtils.getString(R.string.error_null))
                    nullIcon?.setImageResource(R.mipmap.threexdjy_common_empty_records_ic)
                    nullBtn?.setText(AppUtils.getString(R.string.error_btn))
                    // Retry checks connectivity again and only shows a toast, without loading,
                    // while still offline.
                    nullBtn?.setOnClickListener {
                        if (!NetWorkUtil.isNetworkConnected(ZyBaseAgent.getApplication())) {
                            ToastUtil.showToast(
                                AppUtils.getString(R.string.no_network_toast)
                            )
                        } else {
                            lazyLoad()
                        }
                    }
                } else {
                    nullLl?.setVisibility(View.GONE)
                }

            }
        }
    }

    override fun onDestroy() {
        // Checking the delegate avoids building an adapter only to release it when initView never
        // ran.
        if (mAdapterDelegate.isInitialized()) {
            mAdapter.release()
        }
        topic_recommend_Rl?.adapter = null

        dynamicVideoHelper.onDestroy()
        SoundPoolUtils.getInstance(false, true).release()
        super.onDestroy()

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }



}
