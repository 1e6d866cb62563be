/*
 * Lets the user look up other users by typing into a search box, sending paged queries through
 * SearchPresenter and showing the results in a RecyclerView. Typing is debounced through a
 * WeakHandler. Each text change cancels the pending search Runnable, and only when the text
 * reaches a set length does it post the Runnable again one second later. Results come back through
 * the SearchContract.View callback, which fills the searchUsers list that the adapter reads. The
 * load-more listener then requests later pages until totalPage is reached.
 */
package zyxd.fish.live.ui.activity

import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.callenia.baselibrary.bean.HomeSearch
import com.callenia.baselibrary.bean.HomeSearchItem
import com.callenia.baselibrary.bean.HomeSearchList
import com.callenia.baselibrary.utils.AppUtils
import com.zenvivik.jml.R

import kotlinx.android.synthetic.main.threexdjy_activity_search.*

import zyxd.fish.live.adapter.HomeSearchAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.contract.SearchContract
import zyxd.fish.live.mvp.presenter.SearchPresenter
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.WeakHandler

class SearchActivity: BaseActivity(), SearchContract.View, WeakHandler.IHandler {

    /**
     * Left empty because the handler is used only to post and cancel the delayed search Runnable,
     * not to deliver messages.
     */
    override fun handleMsg(msg: Message?) { }
    private val mHandler = WeakHandler(this)
    /**
     * currentPage is the page last requested, while totalPage is overwritten from each response's
     * pageSize and is what stops load-more.
     */
    private var currentPage = 1
    private var totalPage = 1
    /**
     * The adapter is built over this same list, so results are changed in place here and only
     * become visible after notifyDataSetChanged.
     */
    private val searchUsers: MutableList<HomeSearchItem> = ArrayList()
    private val mAdapter: HomeSearchAdapter by lazy {
        HomeSearchAdapter(searchUsers)
    }
    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_activity_search
    }

    override fun initView() {
        // Attaches this view to the presenter before any listener can send a request. Because
        // mPresenter is lazy, it is created here even though it is declared further down.
        mPresenter.attachView(this)
        btn_cancel.setOnClickListener { finish() }
        iv_clear_search.setOnClickListener { et_search_content.text.clear() }
        searchIcon.setOnClickListener {
            // 调用搜索接口
            searchFromFirstPage()
        }
        et_search_content.addTextChangedListener(mEditListener)
        // The spinner is closed after 500 ms whether or not a page is fetched. With totalPage 3,
        // pulls starting from page 1 request pages 2 and 3, and any later pull requests nothing.
        smart_refresh.setOnLoadMoreListener { refreshLayout ->
            refreshLayout.finishLoadMore(500)
            if (currentPage < totalPage) {
                currentPage++
                mPresenter.getSearchUserList(HomeSearch(CacheData.mUserId,et_search_content.text.toString(),currentPage,"jml_huawei"))
            }
        }
        val recyclerView = rcl_search_user

        recyclerView.let {
            it.isNestedScrollingEnabled = true
            it.adapter = mAdapter
            it.layoutManager = LinearLayoutManager(it.context,LinearLayoutManager.VERTICAL, false)
            it.setHasFixedSize(true)

            // Opens the profile of the tapped user, reading its itemId from searchUsers at the
            // adapter position.
            mAdapter.setOnItemChildClickListener { adapter, view, position ->
                MFGT.gotoUserInfoActivity(this@SearchActivity, searchUsers[position].itemId,"搜索")
            }
        }
    }
    override fun initData() {}
    override fun start() {}
    private val mPresenter: SearchPresenter by lazy { SearchPresenter() }

    /**
     * Reads the text when it runs, not when it is posted, and starts again from page 1, so it
     * always searches the latest input.
     */
    private var mStartVideoRunnable = Runnable {
        Log.i("请求列表", "search")
        searchFromFirstPage()
    }

    /**
     * Starts a new query for the current text from page 1.
     */
    private fun searchFromFirstPage() {
        currentPage = 1
        mPresenter.getSearchUserList(HomeSearch(CacheData.mUserId,et_search_content.text.toString(),currentPage,"jml_huawei"))
    }

    private val mEditListener = object : TextWatcher {
        override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

        }
        override fun onTextChanged(str:  CharSequence?, start: Int, before: Int, count: Int) {
            // Every edit first cancels any search still waiting, so only the last qualifying
            // change within the one-second window runs.
            mHandler.removeCallbacks(mStartVideoRunnable)
            // Empty text resets the screen: it hides the clear icon, empties the results and shows
            // the default view with the input prompt.
            if (TextUtils.isEmpty(str)) {
                iv_clear_search.visibility = View.GONE
                searchUsers.clear()
                mAdapter.notifyDataSetChanged()
                layout_default_view.visibility = View.VISIBLE
                rcl_search_user.visibility = View.GONE
                tv_hint.text = getString(R.string.input_user_id_or_nick_to_search)
            } else {
                // A search is scheduled only when the text length equals that of
                // AppUtils.getUserIdStr(). For example, if that length is 8, typing the 8th
                // character posts the search, while typing a 7th or 9th character only cancels it.
                if (str.toString().length == AppUtils.getUserIdStr().length) {
                    iv_clear_search.visibility = View.VISIBLE
                    mHandler.postDelayed(mStartVideoRunnable, 1000)
                }
            }
        }

        override fun afterTextChanged(p0: Editable?) {

        }

    }

    override fun onDestroy() {
        super.onDestroy()
        et_search_content.removeTextChangedListener(mEditListener)
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {}

    override fun showLoading() {}

    override fun hideLoading() {}
    override fun getSearchUserListSuccess(searchList: HomeSearchList) {
        totalPage = searchList.pageSize
        // Page 1 replaces the list and later pages append; each new query starts again from
        // page 1.
        if (currentPage == 1) {
            searchUsers.clear()
        }
        searchUsers.addAll(searchList.items)
        // When no results come back, the default view is swapped back in, showing the no-match
        // hint instead of the input prompt.
        if(searchUsers.size > 0){
            layout_default_view.visibility = View.GONE
            rcl_search_user.visibility = View.VISIBLE
        }else{
            tv_hint.text = getString(R.string.no_user_about_info_go_hot_see)
            layout_default_view.visibility = View.VISIBLE
            rcl_search_user.visibility = View.GONE
        }
        mAdapter.notifyDataSetChanged()
    }
}
