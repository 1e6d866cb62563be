/*
 * Searches families by text and shows the results as a paged list, from which the user can copy a
 * family id, join a family or open its home page. Typing stores the box text in searchTxt. The
 * search button, the keyboard search action or Enter requests page 1, and scrolling to the bottom
 * requests currentPage + 1. The presenter callback saves the query in searchedTxt, takes the page
 * counters from the response, rebuilds or extends searchList and hands it to the adapter. It also
 * shows the empty placeholder when nothing was found. Later pages reuse searchedTxt, so editing
 * the box does not change the query being paged.
 */
package zyxd.fish.live.ui.family

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FamilyTabInfo
import com.callenia.baselibrary.bean.SearchFamilyRepo
import com.callenia.baselibrary.bean.SearchFamilyReq
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.trakerpoint.EventReportEm
import com.callenia.baselibrary.trakerpoint.ServerReportUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView
import com.callenia.baselibrary.widget.PlaceholderView
import com.callenia.baselibrary.widget.round.RoundTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import zyxd.fish.live.R
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT

// 家族广场搜索家族页面
class FamilyPlazaSearchActivity : BasePage() {

    private val tag = "FamilyPlazaSearchActivity_"

    /**
     * Both counters are overwritten from each successful response (count and total); load-more
     * sends a request only while currentPage < totalPage. For example, with total 3 and count 1,
     * the next scroll to the bottom requests page 2.
     */
    private var currentPage = 1 // 当前页 默认值1
    private var totalPage = 1   // 总页数 默认值1

    /**
     * Follows the box text on every edit, while searchedTxt changes only when a response succeeds.
     */
    private var searchTxt = ""  // 搜索内容
    private var searchedTxt = "" // 当前结果对应的搜索内容

    /**
     * The same list instance is the adapter's data and is indexed by adapter position in all click
     * handlers, so it must stay in step with what the adapter shows.
     */
    private val searchList = mutableListOf<FamilyTabInfo>()

    private val homePresenter by lazy { FamilyHomePresenter() }
    private val mAdapter by lazy { FamilyPlazaSearchAdapter(searchList) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before the init methods below, since they all look views up with
        // findViewById.
        setContentView(R.layout.threexdjy_activity_family_plaza_search)
        initData()
        initBackView()
        iniView()
    }

    /**
     * 返回
     */
    private fun initBackView() {
        findViewById<ImageView>(R.id.familyPlazaBackIv)?.setOnClickListener { finish() }
    }

    /**
     * 更新UI
     */
    private fun iniView() {
        initSearchView()

        // 下拉刷新 上拉加载
        val header = ScrollHeaderView(this)
        val footer = ScrollFooterView(this)
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setRefreshHeader(
            header, -1, 150
        )
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setRefreshFooter(
            footer, -1, 150
        )
        footer.setNoMore(false) // 去掉尾部 没有更多时

        // Pull-to-refresh only closes the header after 500 ms; it sends no new request and leaves
        // the results as they are.
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setOnRefreshListener(OnRefreshListener { refreshLayout ->
            refreshLayout.finishRefresh(500)
        })
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setOnLoadMoreListener {
            // The footer is closed whether or not a request is sent; the next page arrives later
            // through the presenter callback.
            it.finishLoadMore(500)
            // 请求获取数据
            if (currentPage < totalPage) {
                getFamilyMemberList(currentPage + 1)
                footer.setNoMore(false) // 去掉尾部 没有更多时
            } else { // 当前页数 >= 总页数 时 下拉到最底部无数据
                footer.setNoMore(true) // 显示尾部 没有更多时
                // 不再向服务器请求数据 默认最后一页
            }
        }

        findViewById<RecyclerView>(R.id.familyPlazaSearchRv)?.let {
            it.adapter = mAdapter
            it.setHasFixedSize(true)
            it.layoutManager = LayoutManagerUtil.getVerticalLinearLayoutManager(it.context)
            it.isNestedScrollingEnabled = true
        }

        // Only these registered child ids are passed to the child click listener below.
        mAdapter.addChildClickViewIds(R.id.familyPlazaJoin, R.id.familyPlazaId)
        mAdapter.setOnItemChildClickListener { baseQuickAdapter, view, i ->
            if (view.id == R.id.familyPlazaId) { // 复制家族ID
                AppUtil.copyData(this, searchList[i].tabId, "已复制成功")
                return@setOnItemChildClickListener
            }
            if (view.id == R.id.familyPlazaJoin) { // 加入家族
                // The join request is sent for this row's tabId; this page does not handle the
                // result.
                val tabId = searchList[i].tabId!!
                homePresenter.joinFamily(tabId)

                // 加入家族埋点
                if (CacheData.mSex == 0) { // 女
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_shousuoPage_joinBT_female_pv.eventID)
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_shousuoPage_joinBT_female_uv.eventID)
                } else {
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_shousuoPage_joinBT_male_pv.eventID)
                    ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_jzgcPage_shousuoPage_joinBT_male_uv.eventID)
                }

                return@setOnItemChildClickListener
            }
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            // 点击搜索结果item
            MFGT.gotoFamilyHomeActivity(this, searchList[position].tabId)
        }
    }

    /**
     * 搜索家族列表: page 1 searches the box's text, a later page the text of the current results.
     */
    private fun getFamilyMemberList(page: Int) {

        val query = if (page == 1) searchTxt else searchedTxt
        // An empty query shows a toast and sends nothing. For a later page, this happens when no
        // search has succeeded yet.
        if (query.isEmpty()) {
            ToastUtil.showToast(AppUtils.getString(R.string.family_plaza_search_toast))
            return
        }

        // Pages hold 20 families, and the current user's id is sent with the query.
        val searchFamilyReq = SearchFamilyReq(
            query, page, 20, CacheData.mUserId
        )

        homePresenter.searchFamilyList(searchFamilyReq, any = object : CallBackAny {
            override fun onBack(type: Int, key: String?, obj: Any?) {
                // Only type 0 with a non-null object is handled; any other result leaves the list,
                // the counters and searchedTxt unchanged.
                if (type == 0 && obj != null) {
                    val searchFamilyRepo = obj as SearchFamilyRepo
                    // Set only on success, so a failed new search keeps paging the previous query.
                    searchedTxt = query
                    val tabs = searchFamilyRepo.tabs
                    totalPage = searchFamilyRepo.total
                    currentPage = searchFamilyRepo.count
                    // A response for page 1 replaces the old results, and later pages append. For
                    // example, a page-2 response with 20 tabs grows the list from 20 to 40 rows.
                    if (currentPage == 1) {
                        searchList.clear()
                    }
                    if (tabs != null && tabs.size > 0) {
                        searchList.addAll(tabs)
                    }
                    mAdapter.updateData(searchList)
                    showNullView()
                }
            }
        })
    }

    /**
     * 搜索框
     */
    private fun initSearchView() {
        findViewById<EditText>(R.id.familyPlazaSearchEt)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(p0: Editable?) {
                // Non-empty text turns on the clear icon and the active button colors. Emptying
                // the text here does not reset them; that happens through the delete key or the
                // clear icon.
                searchTxt = p0.toString()
                if (searchTxt.isNoEmpty()) {
                    updateSearchView(true)
                }
            }
        })

        // IME_ACTION_UNSPECIFIED is accepted because a hardware Enter key reports that action;
        // the soft keyboard action has no KeyEvent, and a hardware Enter searches only on key down.
        findViewById<EditText>(R.id.familyPlazaSearchEt)?.setOnEditorActionListener { p0, p1, p2 ->
            if (p1 == EditorInfo.IME_ACTION_UNSPECIFIED || p1 == EditorInfo.IME_ACTION_SEARCH) { // 软键盘搜索键
                if (p2 == null || p2.action == KeyEvent.ACTION_DOWN) { // 搜索
                    getFamilyMemberList(1)
                }
            }
            // Returning false leaves the EditText's default action handling in place.
            return@setOnEditorActionListener false
        }

        findViewById<RoundTextView>(R.id.familyPlazaSearchTv)?.setOnClickListener {
            // 搜索
            getFamilyMemberList(1)
        }

        findViewById<ImageView>(R.id.familyPlazaCloseIv)?.setOnClickListener { updateSearchView(false) }

        // The key listener sees the key before the EditText edits the text, so a delete press
        // resets the box only when it was already empty.
        findViewById<EditText>(R.id.familyPlazaSearchEt)?.setOnKeyListener { p0, p1, p2 ->
            if (p1 == KeyEvent.KEYCODE_DEL) { // 删除键
                if (p2.action == KeyEvent.ACTION_DOWN) {
                    if (searchTxt.isEmpty()) {
                        updateSearchView(false)
                    }
                }
            }
            return@setOnKeyListener false
        }
    }

    /**
     * 更新搜索框UI
     */
    private fun updateSearchView(isShow: Boolean) {
        // True shows the clear icon and paints the button with the two main colors; false hides
        // the icon, greys the button, shows the refresh layout and empties the box.
        if (isShow) {
            findViewById<ImageView>(R.id.familyPlazaCloseIv)?.visible()
            findViewById<RoundTextView>(R.id.familyPlazaSearchTv)?.delegate?.setBackgroundColors(
                intArrayOf(
                    getColor(R.color.main_color_btn), getColor(R.color.main_color_btn2)
                )
            )
        } else {
            findViewById<ImageView>(R.id.familyPlazaCloseIv)?.gone()
            findViewById<RoundTextView>(R.id.familyPlazaSearchTv)?.delegate?.setBackgroundColors(
                intArrayOf(
                    getColor(R.color.color_AEAEB2), getColor(R.color.color_AEAEB2)
                )
            )
            findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.visible()
            // Emptying the box also triggers afterTextChanged, which stores the empty text. The
            // results already in the list stay on screen.
            findViewById<EditText>(R.id.familyPlazaSearchEt)?.setText("")
            searchTxt = ""
        }
    }

    private fun showNullView() {
        // Called after each successful response, so the placeholder reflects the list as it stands
        // after that page was merged.
        if (searchList.size <= 0) {
            findViewById<PlaceholderView>(R.id.mPlaceholderView)?.visible()
            findViewById<PlaceholderView>(R.id.mPlaceholderView)?.showEmpty(
                R.mipmap.threexdjy_common_empty_records_ic,
                AppUtils.getString(R.string.family_plaza_search_null)
            )
        } else {
            findViewById<PlaceholderView>(R.id.mPlaceholderView)?.gone()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released only after the activity's own teardown has run.
        homePresenter.onDestroy()
    }

    /**
     * 数据
     */
    private fun initData() {

    }

    /**
     * Displays FamilyTabInfo rows from the activity's shared searchList; clicks are wired by the
     * activity, not here.
     */
    class FamilyPlazaSearchAdapter(data: MutableList<FamilyTabInfo>) :
        BaseQuickAdapter<FamilyTabInfo, BaseViewHolder>(R.layout.threexdjy_item_family_plaza_search_list, data) {

        override fun convert(holder: BaseViewHolder, item: FamilyTabInfo) {
            // Every row hides the sign label and shows the id label, whatever the item holds.
            holder.setGone(R.id.familyPlazaSignTv, true)
            holder.setGone(R.id.familyPlazaId, false)

            // Empty icon, name, level and id are cleared; other empty fields skip their setText
            // call, so a recycled row can keep the text or image of the family it showed before.
            if (item.iconUrl.isNoEmpty()) {
                GlideUtilNew.loadRound(holder.getView(R.id.familyPlazaImg), item.iconUrl, GlideEnum.ALL, 6)
            } else {
                holder.getView<ImageView>(R.id.familyPlazaImg).setImageDrawable(null)
            }

            if (item.tabName.isNoEmpty()) {
                holder.setText(R.id.familyPlazaNameTv, item.tabName)
            } else {
                holder.setText(R.id.familyPlazaNameTv, "")
            }

            if (item.level.isNoEmpty()) {
                holder.setText(R.id.familyPlazaLevelTv, "Lv.${item.level}")
            } else {
                holder.setText(R.id.familyPlazaLevelTv, "")
            }

            // colorHex is mapped through ChatResourceLoader to a level image, which is loaded only
            // when the mapping is non-empty. Otherwise the image view is left as it was.
            if (item.colorHex.isNoEmpty()) {
                val familyPlazaLevel = ChatResourceLoader.getFamilyPlazaLevel(item.colorHex)
                if (familyPlazaLevel.isNoEmpty())
                    GlideUtilNew.loadNoBg(holder.getView(R.id.familyPlazaLevelImg), familyPlazaLevel)
            }

            if (item.memberCount.isNoEmpty()) {
                holder.setText(R.id.familyPlazaManTv, "${item.memberCount}人")
            }

            if (item.prestige.isNoEmpty()) {
                holder.setText(R.id.familyPlazaPrestigeTv, AppUtils.getString(R.string.family_prestige) + item.prestige)
            }

            if (item.tabId.isNoEmpty()) {
                holder.setText(R.id.familyPlazaId, AppUtils.getString(R.string.family_id) + item.tabId)
            } else {
                holder.setText(R.id.familyPlazaId, "")
            }

        }

        @SuppressLint("NotifyDataSetChanged")
        fun updateData(newSections: MutableList<FamilyTabInfo>) {
            // The activity passes the same list instance it already shares with the adapter, so
            // the full notify is what redraws every row after in-place changes.
            setNewData(newSections)
            notifyDataSetChanged()
        }
    }

}
