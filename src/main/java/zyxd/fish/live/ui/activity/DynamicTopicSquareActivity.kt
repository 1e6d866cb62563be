/*
 * Shows the topic square: a pull-to-refresh list of TopicSquareData loaded by
 * RequestManager.topicList, where tapping a row opens that topic's detail page. initData requests
 * data only when the network is up and otherwise shows the error placeholder; onNetChange does the
 * same when connectivity changes. After each successful response mTopicList is refreshed, then
 * showErrorView(1) chooses between the list and an empty placeholder. The placeholder therefore
 * appears only while mTopicList is empty.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.TopicSquareData
import com.callenia.baselibrary.bean.TopicSquareList
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.view.ScrollHeaderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import zyxd.fish.live.R
import zyxd.fish.live.adapter.TopicSquareAdapter
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ToastUtil

class DynamicTopicSquareActivity : BasePage() {

    private val TAG = "话题广场列表页_"

    private val mTopicList: MutableList<TopicSquareData> = mutableListOf()
    private val mAdapter: TopicSquareAdapter by lazy {
        TopicSquareAdapter(mTopicList)
    }

    /**
     * b!! throws a NullPointerException for a null argument; otherwise Kotlin resolves the call to
     * the non-null Boolean overload below, not back to this one.
     */
    fun onNetChange(b: Boolean?) {
        onNetChange(b!!)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_topic_square)

        initData()
        initView()
    }

    fun initData() {
        if (!NetWorkUtil.isNetworkConnected(this)) {
            showErrorView(0)
        } else {
            requestData()
        }
    }

    fun initView() {
        AppUtil.initBackView(this, "话题广场", 0, false, null)
        initTopicSquareRl()
        initRefreshLayout()
    }

    fun onNetChange(isAvailable: Boolean) {
        if (isAvailable) {
            requestData()
        } else {
            showErrorView(0)
        }
    }

    /**
     * Type 1 means a request has finished: the empty placeholder shows the topic-square text and
     * hides its button. Any other type means no network, showing the error text and a button whose
     * click only shows a toast while still offline. In both cases, if the list already has items
     * the placeholder is hidden, so earlier topics stay visible offline.
     */
    private fun showErrorView(type: Int) {
        if (type == 1) {
            if (mTopicList.size <= 0) {
                findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.nullTip)?.text = AppUtils.getString(com.zenvivik.jml.R.string.topic_square_null)
                findViewById<ImageView>(R.id.nullIcon)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_home_ic)
                findViewById<TextView>(R.id.nullBtn)?.visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
            }

        } else {
            if (mTopicList.size <= 0) {
                findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.nullTip)?.text = getString(com.zenvivik.jml.R.string.error_null)
                findViewById<ImageView>(R.id.nullIcon)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_friend_ic)

                findViewById<TextView>(R.id.nullBtn)?.text = getString(com.zenvivik.jml.R.string.error_btn)
                findViewById<TextView>(R.id.nullBtn)?.setOnClickListener {
                    if (!NetWorkUtil.isNetworkConnected(this)) {
                        ToastUtil.showToast(getString(com.zenvivik.jml.R.string.no_network_toast))
                    }
                }
            } else {
                findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
            }
        }
    }

    private fun initTopicSquareRl() {
        findViewById<RecyclerView>(R.id.topicSquareRl).apply {
            this.isNestedScrollingEnabled = true
            this.adapter = mAdapter
            this.layoutManager = LinearLayoutManager(this@DynamicTopicSquareActivity)
            this.setHasFixedSize(true)
        }

        // The position indexes mTopicList directly, so the list and the adapter's rows have to
        // stay in the same order.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            MFGT.gotoTopicDetailsAt(this@DynamicTopicSquareActivity, mTopicList[position])
        }
    }

    private fun initRefreshLayout() {
        val header = ScrollHeaderView(this)
        val smartRefreshLayout = findViewById<SmartRefreshLayout>(R.id.topicSquareRefresh)
        smartRefreshLayout.setRefreshHeader(header, -1, 150)
        smartRefreshLayout.setOnRefreshListener {
            // The request is skipped whenever AppUtils.updateViewTime7(5000) returns false, but
            // the refresh header is closed after 500 ms in every case.
            if (AppUtils.updateViewTime7(5000)) {
                requestData()
            }
            it.finishRefresh(500)
        }
    }

    private fun requestData() {
        RequestManager.topicList(0, object : RequestBack() {
            override fun onSuccess(obj: Any?, msg: String?, code: Int, flag: Int) {
                super.onSuccess(obj, msg, code, flag)
                // An unchecked cast, so an object of any other type throws a ClassCastException.
                val listInfo = obj as TopicSquareList
                val topics = listInfo.topics
                // A null or empty topics list keeps the previous items, so a refresh never empties
                // a filled list; an empty first reply leads to the empty placeholder.
                if (topics != null && topics.isNotEmpty()) {
                    mTopicList.clear()
                    mTopicList.addAll(topics)
                }
                showErrorView(1)
                mAdapter.notifyDataSetChanged()
            }
        })
    }
}
