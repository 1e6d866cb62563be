/*
 * Shows a paged list of users in one relation category, chosen by the "user_relation" intent extra
 * (1 to 4), with pull-to-refresh, load-more and item clicks. onCreate attaches the presenter,
 * initData reads the category, sets the title, then requests the first page or shows the offline
 * view, and initView builds the back bar from that title and wires the refresh layout, list and
 * item clicks. The presenter calls back into getRelationListSuccess, removeBlackListSuccess and
 * showError, which update mRelationUsers, the adapter and the empty-state view. relation,
 * currentPage and totalPage are shared by all these paths and go into every request.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.AddBlack
import com.callenia.baselibrary.bean.Relation
import com.callenia.baselibrary.bean.RelationList
import com.callenia.baselibrary.bean.RelationRequest
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView

import zyxd.fish.live.R
import zyxd.fish.live.adapter.RelationListAdapter
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.contract.RelationContract
import zyxd.fish.live.mvp.presenter.RelatinPresenter
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SettingUtil

/**
 * 亲密列表
 */
class RelationActivity : BasePage(), RelationContract.View {
    private var title = ""
    private var mRelationUsers = mutableListOf<Relation>()
    /**
     * Category from the intent; 1 to 4 pick the title and empty text, and only 4 makes the remove
     * button act.
     */
    private var relation = 1
    /**
     * Page sent with the next request; refresh sets it to 1, load-more adds 1, and each success
     * reply overwrites it.
     */
    private var currentPage = 1
    /**
     * Upper bound for load-more, taken from the reply's total field; with the initial 1 no further
     * page is asked for before the first reply arrives.
     */
    private var totalPage = 1

    private val mPresenter by lazy {
        RelatinPresenter()
    }
    private val mAdapter by lazy {
        RelationListAdapter(mRelationUsers)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_relation)
        mPresenter.attachView(this)
        // initData must run before initView: initTitle fills title, which initBackView then shows;
        // in the other order the bar would get the field's initial value.
        initData()
        initView()
    }

    // 初始化数据
    fun initData() {
        initTitle()
        if (NetWorkUtil.isNetworkConnected(this)) {
            requestData()
        } else {
            showErrorView(0)
        }
    }

    // 初始化视图
    fun initView() {
        mPresenter.attachView(this)
        AppUtil.initBackView(this, title, 0, false, null)
        initViewListener()
    }

    private fun initViewListener() {
        // 初始化刷新控件监听
        val mHeadZ = ScrollHeaderView(this)
        val mFooterZ = ScrollFooterView(this)
        findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smart_refresh)?.setRefreshHeader(
            mHeadZ,
            -1, 150
        )
        findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smart_refresh)?.setRefreshFooter(
            mFooterZ,
            -1, 150
        )
        mFooterZ.setNoMore(false)
        findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smart_refresh)
            ?.setOnRefreshListener {
                Log.i("999999999", "刷新中")
                if (AppUtils.updateViewTime9(5000)) {    // 调用5s间隔
                    // Refresh restarts at page 1 only when updateViewTime9 returns true; otherwise
                    // the shown list is left as is.
                    currentPage = 1
                    requestData()
                }
                // finishRefresh runs on both branches so the header always closes, even when no
                // request was sent.
                it.finishRefresh(1000)
            }
        findViewById<com.scwang.smart.refresh.layout.SmartRefreshLayout>(R.id.smart_refresh)
            .setOnLoadMoreListener {
                // The footer is closed before the page check, so it closes whether or not a page
                // is requested.
                it.finishLoadMore(500)
                // Example: totalPage 3 and currentPage 2 requests page 3; at currentPage 3 the
                // footer is switched to no-more instead.
                if (currentPage < totalPage) {
                    currentPage += 1
                    requestData()
                    mFooterZ.setNoMore(false)
                } else {
                    mFooterZ.setNoMore(true)
                }

            }
        val rcl = findViewById<RecyclerView>(R.id.rcl_user)
        rcl.isNestedScrollingEnabled = true
        rcl.adapter = mAdapter
        rcl.layoutManager = LinearLayoutManager(rcl.context, RecyclerView.VERTICAL, false)
        rcl.setHasFixedSize(true)

        // 列表项点击：移出黑名单或查看用户资料
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                com.zenvivik.jml.R.id.iv_remove_blacklist -> {
                    // Outside the blacklist category the remove button does nothing; position is
                    // passed along so removeBlackListSuccess can drop the same row.
                    if (relation == 4) {
                        // 删除黑名单
                        mPresenter.removeBlackList(
                            AddBlack(
                                CacheData.mUserId,
                                mRelationUsers[position].userId
                            ), position
                        )
                    }
                }

                com.zenvivik.jml.R.id.layout_item -> {
                    MFGT.gotoUserInfoActivity(
                        this,
                        mRelationUsers[position].userId,
                        "亲密好友"
                    )
                }
            }
        }
    }

    // 初始化title
    private fun initTitle() {
        // A missing extra falls back to 1; values outside 1 to 4 leave title unchanged.
        relation = intent.getIntExtra("user_relation", 1)
        title = when (relation) {
            1 -> {
                getString(com.zenvivik.jml.R.string.tv_friend)
            }
            2 -> {
                getString(com.zenvivik.jml.R.string.my_like)
            }
            3 -> {
                getString(com.zenvivik.jml.R.string.my_like_me)
            }
            4 -> {
                getString(com.zenvivik.jml.R.string.tv_black_list)
            }
            else -> {
                title
            }
        }
        // This is the first use of the lazy adapter, so it is created here with its relation type
        // set before initViewListener attaches it to the list.
        mAdapter.setRelationType(relation)
    }


    // 获取列表成功回调
    override fun getRelationListSuccess(relationList: RelationList) {
        totalPage = relationList.total
        // currentPage takes the reply's pageSize; when that is 1 the list is replaced, otherwise
        // the new items are appended after the shown ones.
        currentPage = relationList.pageSize
        if (currentPage == 1) {
            mRelationUsers.clear()
            mRelationUsers.addAll(relationList.items)
        } else {
            mRelationUsers.addAll(relationList.items)
        }
        // Type 1 marks a successful reply: an empty list shows the category's empty text with no
        // retry button.
        showErrorView(1)
        mAdapter.notifyDataSetChanged()
    }

    // 删除黑名单回调
    override fun removeBlackListSuccess(position: Int) {
        // Removal is by the index the remove request was made with, then the whole list is
        // redrawn.
        mRelationUsers.removeAt(position)
        mAdapter.notifyDataSetChanged()
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
        // Error handling is left to SettingUtil; the list and empty view are not changed here.
        SettingUtil.dealWithError(code, msgCode, this, msg)
    }

    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    // 发出网络请求
    fun requestData() {
        // Every request carries the cached user id, the category and currentPage, so callers set
        // currentPage first.
        mPresenter.getRelationList(RelationRequest(CacheData.mUserId, relation, currentPage))
    }

    // 显示错误
    fun showErrorView(errorType: Int) {
        // Any errorType other than 1 (0 is passed when offline) shows the error text and a retry
        // button; in both branches a non-empty list hides the empty view, and the friend icon is
        // used only for relation 1.
        val closeFriendResId = com.zenvivik.jml.R.mipmap.threexdjy_common_empty_friend_ic
        when (errorType) {
            1 -> {
                if (mRelationUsers.size <= 0) {
                    findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.nullBtn)?.visibility = View.GONE
                    findViewById<ImageView>(R.id.nullIcon)?.setImageResource(if (relation == 1) closeFriendResId else com.zenvivik.jml.R.mipmap.threexdjy_common_empty_chat_ic)
                    findViewById<TextView>(R.id.nullTip)?.text =
                        AppUtils.getString(
                            when (relation) {
                                1 -> {
                                    com.zenvivik.jml.R.string.close_friend_null
                                }

                                2 -> {
                                    com.zenvivik.jml.R.string.me_like_null
                                }

                                3 -> {
                                    com.zenvivik.jml.R.string.like_me_null
                                }

                                else -> {
                                    com.zenvivik.jml.R.string.content_null
                                }
                            }
                        )
                } else {
                    findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
                }
            }
            else -> {
                if (mRelationUsers.size <= 0) {
                    findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
                    findViewById<TextView>(R.id.nullBtn)?.visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.nullIcon)?.setImageResource(if (relation == 1) closeFriendResId else com.zenvivik.jml.R.mipmap.threexdjy_common_empty_chat_ic)
                    findViewById<TextView>(R.id.nullTip)?.text =
                        AppUtils.getString(com.zenvivik.jml.R.string.error_null)
                    findViewById<TextView>(R.id.nullBtn).text = AppUtils.getString(com.zenvivik.jml.R.string.error_btn)
                    // Retry re-sends the request for the current page if the network is connected,
                    // otherwise it only shows a toast.
                    findViewById<TextView>(R.id.nullBtn).setOnClickListener {
                        if (NetWorkUtil.isNetworkConnected(this)) {
                            requestData()
                        } else {
                            ToastUtil.showToast(AppUtils.getString(com.zenvivik.jml.R.string.no_network_toast))
                        }
                    }
                } else {
                    findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
                }
            }
        }
    }
}
