/*
 * Shows a family's members as grouped sections with paging, five sort orders and a search panel. A
 * tap opens a member's profile, or in gift-picking mode marks the member, posts it over EventBus
 * and closes the screen. onCreate reads familyId and memberType from the intent, requests page 1,
 * then wires the title bar, sort panel, search box and pull-to-refresh. Every request is built by
 * getReq from the shared sortType and currentPage, and each sort change, refresh or dialog action
 * resets to page 1. Search results use their own list and adapter, which take the refresh layout's
 * place until search is closed.
 */
package zyxd.fish.live.ui.family

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo

import com.callenia.baselibrary.bean.FamilyMemberItem
import com.callenia.baselibrary.bean.FamilyMemberListByRoleRepo
import com.callenia.baselibrary.bean.FamilyMemberListRepo
import com.callenia.baselibrary.bean.FamilyMemberListReq
import com.callenia.baselibrary.bean.FamilyMemberSection
import com.callenia.baselibrary.event.FamilyMemberItemEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView
import com.zenvivik.jml.R

import kotlinx.android.synthetic.main.threexdjy_activity_family_member_list.*

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.MFGT

/**
 * 家族成员列表
 */
class FamilyMemberListAt : BasePage() {

    /**
     * Read from the intent in initData, empty when absent, and sent with every request through
     * getReq.
     */
    private var familyId: String = ""
    /**
     * Defaults to 0 when the intent lacks it; 1 swaps the back arrow for a close icon, and both
     * adapters receive this value when they are first created.
     */
    private var memberType = 0
    /**
     * Takes the values 1 to 5, one per option in initSortView; getReq sends it with both paging
     * and search requests.
     */
    private var sortType = 1 //默认排序

    /**
     * One-based page counter: load-more increments it, each response overwrites it with the
     * server's pageNum, and getFamilyMemberListByRolPage1 resets it to 1.
     */
    private var currentPage: Int = 1
    /**
     * Flat backing list for mAdapter, with a header section built from a group's message followed
     * by that group's member sections; the adapter is built with this same instance, so item
     * positions index it directly.
     */
    private val familyMemberSection: MutableList<FamilyMemberSection> = mutableListOf()

    /**
     * Mirrors the search box after every edit and is cleared when search closes.
     */
    private var searchTxt: String = ""
    /**
     * Replaced wholesale by each search response and shared with searchAdapter.
     */
    private val searchList: MutableList<FamilyMemberItem> = mutableListOf()

    /**
     * Set true whenever page 1 loads and false once a later page returns no groups, after which
     * load-more stops requesting.
     */
    private var isLoaderNextPage: Boolean = true
    /**
     * Server totalCount shown in the title; it stays 0 until the first response arrives.
     */
    private var familyNum:Int = 0 // 成员数量

    /**
     * Both presenters are torn down in onDestroy.
     */
    private val homePresenter by lazy { FamilyHomePresenter() }
    private val chatPresenter by lazy { FamilyChatPresenter() }
    /**
     * Lazy, so memberType is captured on first access; initData reads the intent before anything
     * touches the adapters, so they see the intent value.
     */
    private val mAdapter by lazy { FamilyMemberAdapter(familyMemberSection, memberType) }
    private val searchAdapter by lazy { FamilyMemberSearchAdapter(searchList, memberType) }

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance of this screen and is never
         * reset here; giftEventPost reads it.
         */
        private var choseItem: FamilyMemberItem? = null

        /**
         * Also in the companion; it stays -1 until a page response arrives, then holds the latest
         * response's userType, which both member dialogs receive.
         */
        var userType: Int = -1
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.threexdjy_activity_family_member_list)
        // initData must run before initBackView because the back icon depends on memberType read
        // from the intent.
        initData()
        initBackView()
        iniView()
    }

    private fun initData() {
        if (intent != null) {
            familyId = intent.getStringExtra("familyId") ?: ""
            memberType = intent.getIntExtra("memberType", 0)
        }
        // The page-1 request starts before iniView installs the adapter; its callback applies the
        // result to mAdapter whenever it arrives.
        getFamilyMemberListByRolPage1()
    }

    private fun initBackView() {
        // familyNum is still 0 here; each page response rewrites the title with the real total.
        topViewTitle?.text = "成员列表（$familyNum）"
        topViewRight?.visible()
        topViewBackRightIcon?.visible()
        topViewBack?.setOnClickListener { finish() }
        if (memberType == 1) {// 关闭图标
            topViewBackImg.setImageResource(R.mipmap.threexdjy_family_member_close_icon)
        } else {
            topViewBackImg.setImageResource(R.mipmap.threexdjy_black_back_icon)
        }
    }

    private fun iniView() {
        familyMemberAtAllLl?.gone()
        initSortView()
        initSearchView()
        val scrollHeaderView = ScrollHeaderView(this)
        val scrollFooterView = ScrollFooterView(this)
        mSmartRefresh?.setRefreshHeader(scrollHeaderView, -1, 150)
        mSmartRefresh?.setRefreshFooter(scrollFooterView, -1, 150)
        // The footer starts in the "more available" state and only switches to "no more" once
        // isLoaderNextPage is false.
        scrollFooterView.setNoMore(false)
        mSmartRefresh?.setOnRefreshListener { refreshLayout ->
            getFamilyMemberListByRolPage1()
            // The spinner closes after a fixed 500 ms, whether or not the request has returned.
            refreshLayout.finishRefresh(500)
        }
        mSmartRefresh?.setOnLoadMoreListener { refreshLayout ->
            refreshLayout.finishLoadMore(500)
            if (isLoaderNextPage) {
                currentPage++
                getFamilyMemberListByRol()
                scrollFooterView.setNoMore(false)
            } else {
                scrollFooterView.setNoMore(true)
            }
        }
        familyMemberListRv?.run {
            adapter = mAdapter
            setHasFixedSize(true)
            layoutManager =
                LayoutManagerUtil.getVerticalLinearLayoutManager(context)
            isNestedScrollingEnabled = true
        }
        mAdapter.apply {
            addChildClickViewIds(R.id.familyMoreIv)
            setOnItemChildClickListener { baseQuickAdapter, view, position ->
                if (view.id == R.id.familyMoreIv) {
                    // The safe cast plus the null check below mean only sections that carry a
                    // member open the dialog.
                    val section: FamilyMemberSection? = baseQuickAdapter.getItem(position) as? FamilyMemberSection
                    val member = section?.member
                    if (member != null) {
                        FamilyDialog().familyManagerReportDialogMember(
                            this@FamilyMemberListAt,
                            userType,
                            chatPresenter,
                            familyId,
                            member
                        ) { value ->
                            when (value) {
                                // The dialog reports an int: 2, 3 and 4 reload page 1, 5 drops the
                                // member locally without a request, and 6 blacklists and then
                                // reloads.
                                2,3,4 -> {
                                    getFamilyMemberListByRolPage1()
                                }
                                5 -> {
                                    // The adapter is refreshed only when the removal actually
                                    // found a matching section.
                                    if (familyMemberSection.removeSectionMemberByUserId(member.memberId)) {
                                        mAdapter.updateSections(familyMemberSection)
                                    }
                                }
                                6 -> { // 拉黑
                                    chatPresenter.pullBlackUser(familyId, member.memberId, callBack = {
                                        getFamilyMemberListByRolPage1()
                                    })
                                }
                            }
                        }
                    }
                }
            }
            setOnItemClickListener { baseQuickAdapter, _, position ->
                if ((baseQuickAdapter.getItem(position) as FamilyMemberSection).isHeader) return@setOnItemClickListener
                // Indexing the backing list by adapter position works because the adapter was
                // created with this same list.
                val data: FamilyMemberSection = familyMemberSection[position]
                // In gift-picking mode the tap selects a recipient instead of opening a profile,
                // and the current user cannot pick themselves.
                if (isChoseGift) {
                    if (data.member?.memberId == CacheData.mUserId) {
                        ToastUtil.showToast(AppUtils.getString(R.string.family_chose_me_toast))
                        return@setOnItemClickListener
                    }
                    // Single selection: every row is checked, only the tapped one ends up chosen,
                    // and only rows whose state changed are rebound with the
                    // "family_member_selection" payload; tapping row 4 while row 2 was chosen
                    // rebinds just rows 2 and 4.
                    baseQuickAdapter.data.forEachIndexed { index, any ->
                        val isChose = position == index
                        (any as FamilyMemberSection).member?.run {
                            if (this.isChose != isChose) {
                                this.updateChose(isChose)
                                mAdapter.notifyItemChanged(
                                    index,
                                    "family_member_selection"
                                )
                            }
                        }
                    }
                    choseItem = familyMemberSection[position].member
                    // Posting the choice also finishes this screen.
                    giftEventPost()
                } else {
                    // The current user's own row opens their own home page; any other member opens
                    // the user info page with a source label.
                    if(data.member?.memberId == CacheData.mUserId){
                        MFGT.goToPersonaHomePage3Own(this@FamilyMemberListAt,data.member?.memberId!!)
                    } else {
                        MFGT.gotoUserInfoActivity(this@FamilyMemberListAt,data.member?.memberId!!,"家族成员",true)
                    }
                }
            }
        }
    }

    /**
     * 成员列表
     */
    private fun getFamilyMemberListByRol() {
        // Requests the page held in currentPage; only a code of 0 with a non-null result changes
        // any state.
        homePresenter.familyMemberListByRole(getReq(currentPage),
            object : CallBackAny {
                override fun onBack(code: Int, message: String?, obj: Any?) {
                    if (code == 0 && obj != null) {
                        val results = obj as FamilyMemberListByRoleRepo
                        familyNum = results.totalCount
                        topViewTitle?.text = "成员列表（$familyNum）"
                        // The server's pageNum replaces the local counter, so the branch below
                        // follows the page that actually came back.
                        currentPage =  results.pageNum
                        userType = results.userType
                        // Page 1 rebuilds from scratch. Example: group A with a message and 2
                        // members plus group B with an empty message and 1 member gives a header,
                        // two members, then B's member, 4 sections in total.
                        if (currentPage == 1) {
                            familyMemberSection.clear()
                            results.groups?.forEach { group ->
                                if (group.message.isNoEmpty()) {
                                    familyMemberSection.add(FamilyMemberSection(group.message))
                                }
                                group.members?.forEach last@{
                                    familyMemberSection.add(FamilyMemberSection(it))
                                }
                            }
                            // A fresh first page re-enables load-more after paging ran out
                            // earlier.
                            isLoaderNextPage = true
                        } else {
                            val groups = results.groups
                            // On later pages, members go after their group's existing members,
                            // under that header; a group not shown yet gets its header at the end
                            // of the list, and groups without a message are appended to the end.
                            familyMemberSection.addLaterPageGroups(groups)
                            // A null or empty groups list on a later page ends paging.
                            if (groups.isNullOrEmpty()) {
                                isLoaderNextPage = false
                            }
                        }
                        // Both branches mutate the same list and hand it to the adapter.
                        mAdapter.updateSections(familyMemberSection)
                    }
                }
            })
    }

    /**
     * Shared entry point for the first load, refresh, sort changes and dialog actions.
     */
    private fun getFamilyMemberListByRolPage1() {
        currentPage = 1
        getFamilyMemberListByRol()
    }

    /**
     * 家族成员搜索
     */
    private fun getFamilyMemberList() {
        // An empty query shows a toast and sends no request; whitespace alone still counts as
        // text.
        if (searchTxt.isEmpty()) {
            ToastUtil.showToast(AppUtils.getString(R.string.family_search_empty_toast))
            return
        }
        // Search uses getReq's default page 1 and the current sortType.
        homePresenter.familyMemberList(getReq(searchTxt = searchTxt),
            object : CallBackAny {
                override fun onBack(code: Int, message: String?, obj: Any?) {
                    if (code == 0 && obj != null) {
                            val list = (obj as FamilyMemberListRepo).members
                            // Once a response arrives, the search panel replaces the refresh list
                            // until updateSearchView(false).
                            MemberSearchResultLl.visible()
                            mSmartRefresh?.gone()
                            // A null member list keeps the previous results, and showNullView then
                            // judges whatever searchList still holds.
                            list?.run {
                                searchList.clear()
                                searchList.addAll(list)
                                searchAdapter.updateData(searchList)
                            }
                            showNullView()
                    }
                }
            })
    }

    /**
     * Tapping the panel's background hides it; each option hides the panel, sets sortType, updates
     * the highlights, shows a toast and reloads from page 1.
     */
    private fun initSortView() {
        updateSortView()
        memberSortLl?.setOnClickListener {
            memberSortLl?.gone()
        }
        topViewBackRightIcon?.setOnClickListener {
            memberSortLl?.visible()
            updateSortView()
        }
        memberSortNormal?.setOnClickListener {
            memberSortLl?.gone()
            sortType = 1
            updateSortView()
            ToastUtil.showToast(AppUtils.getString(R.string.member_sort_normal_toast))
            getFamilyMemberListByRolPage1()
        }
        memberSortAll?.setOnClickListener {
            memberSortLl?.gone()
            sortType = 2
            updateSortView()
            ToastUtil.showToast(AppUtils.getString(R.string.member_sort_all_toast))
            getFamilyMemberListByRolPage1()
        }
        memberSortAll1?.setOnClickListener {
            memberSortLl?.gone()
            sortType = 3
            updateSortView()
            ToastUtil.showToast(AppUtils.getString(R.string.member_sort_all1_toast))
            getFamilyMemberListByRolPage1()
        }
        memberSortAll3?.setOnClickListener {
            memberSortLl?.gone()
            sortType = 4
            updateSortView()
            ToastUtil.showToast(AppUtils.getString(R.string.member_sort_all3_toast))
            getFamilyMemberListByRolPage1()
        }
        memberSortAll7?.setOnClickListener {
            memberSortLl?.gone()
            sortType = 5
            updateSortView()
            ToastUtil.showToast(AppUtils.getString(R.string.member_sort_all7_toast))
            getFamilyMemberListByRolPage1()
        }
    }

    /**
     * Sort type 1 highlights the default option and resets the rest. Any other value dims the
     * default, resets all four others and highlights the one matching sortType, and a value
     * outside 2 to 5 leaves none of the four highlighted.
     */
    private fun updateSortView() {
        if (sortType == 1) {
            topViewBackRightIcon?.setImageResource(R.mipmap.threexdjy_family_member_sort_icon)
            memberSortNormal.setTextColor(getColor(R.color.main_color))
            val drawable =
                AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_sort_default2_icon)
            memberSortNormal.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            updateUnChoseView()
        } else {
            topViewBackRightIcon?.setImageResource(R.mipmap.threexdjy_family_member_sort2_icon)
            memberSortNormal.setTextColor(getColor(R.color.transparent_10_black))
            memberSortNormal.setCompoundDrawablesWithIntrinsicBounds(
                AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_sort_default_icon),
                null,
                null,
                null
            )
            updateUnChoseView()
            when (sortType) {
                2 -> {
                    memberSortAll.setTextColor(getColor(R.color.main_color))
                    val drawable =
                        AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_sort_all2_icon)
                    memberSortAll.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
                3 -> {
                    memberSortAll1.setTextColor(getColor(R.color.main_color))
                    val drawable =
                        AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_sort_one2_icon)
                    memberSortAll1.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
                4 -> {
                    memberSortAll3.setTextColor(getColor(R.color.main_color))
                    val drawable =
                        AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_sort_three2_icon)
                    memberSortAll3.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
                5 -> {
                    memberSortAll7.setTextColor(getColor(R.color.main_color))
                    val drawable =
                        AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_sort_seven2_icon)
                    memberSortAll7.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                }
            }
        }
    }

    /**
     * Puts the four non-default options back into their unselected colour and icon before one is
     * highlighted.
     */
    private fun updateUnChoseView() {
        memberSortAll.setTextColor(getColor(R.color.transparent_10_black))
        memberSortAll.setCompoundDrawablesWithIntrinsicBounds(
            AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_sort_all_icon),
            null,
            null,
            null
        )
        memberSortAll1.setTextColor(getColor(R.color.transparent_10_black))
        memberSortAll1.setCompoundDrawablesWithIntrinsicBounds(
            AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_sort_one_icon),
            null,
            null,
            null
        )
        memberSortAll3.setTextColor(getColor(R.color.transparent_10_black))
        memberSortAll3.setCompoundDrawablesWithIntrinsicBounds(
            AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_sort_three_icon),
            null,
            null,
            null
        )
        memberSortAll7.setTextColor(getColor(R.color.transparent_10_black))
        memberSortAll7.setCompoundDrawablesWithIntrinsicBounds(
            AppUtils.getLocalDrawable(R.mipmap.threexdjy_family_sort_seven_icon),
            null,
            null,
            null
        )
    }

    /**
     * Mirrors the main list's wiring, but search rows are FamilyMemberItem objects rather than
     * sections.
     */
    private fun initSearchView() {
        MemberSearchResultRv?.run {
            adapter = searchAdapter
            setHasFixedSize(true)
            layoutManager =
                LayoutManagerUtil.getVerticalLinearLayoutManager(context)
            isNestedScrollingEnabled = true
        }
        searchAdapter.apply {
            addChildClickViewIds(R.id.familyMoreIv)
            setOnItemChildClickListener { baseQuickAdapter, view, position ->
                if (view.id == R.id.familyMoreIv) {
                    val data: FamilyMemberItem? = baseQuickAdapter.getItem(position) as? FamilyMemberItem
                    if (data != null) {
                        FamilyDialog().familyManagerReportDialogMember(
                            this@FamilyMemberListAt,
                            userType,
                            chatPresenter,
                            familyId,
                            data
                        ) { value ->
                            when (value) {
                                // Codes 2, 3 and 4 reload the main list only, so the visible
                                // search results stay as they were.
                                2,3,4 -> {
                                    getFamilyMemberListByRolPage1()
                                }
                                5 -> {
                                    // Removal runs on both lists so the main list is already
                                    // consistent when search closes.
                                    searchList.removeSearchMemberByUserId(data.memberId)
                                    familyMemberSection.removeSectionMemberByUserId(data.memberId)
                                    searchAdapter.updateData(searchList)
                                    mAdapter.updateSections(familyMemberSection)
                                }
                                6 -> { // 拉黑
                                    chatPresenter.pullBlackUser(familyId, data.memberId, callBack = {
                                        getFamilyMemberListByRolPage1()
                                    })
                                }
                            }
                        }
                    }
                }
            }
            setOnItemClickListener { baseQuickAdapter, _, position ->
                if (isChoseGift) {
                    // searchAdapter was created with searchList, so the position indexes it
                    // directly.
                    val data: FamilyMemberItem = searchList[position]
                    if (data.memberId == CacheData.mUserId) {
                        ToastUtil.showToast(AppUtils.getString(R.string.family_chose_me_toast))
                        return@setOnItemClickListener
                    }
                    baseQuickAdapter.data.forEachIndexed { index, any ->
                        (any as FamilyMemberItem).run {
                            val isChose = position == index
                            if (this.isChose != isChose) {
                                this.updateChose(isChose)
                                searchAdapter.notifyItemChanged(
                                    index,
                                    "family_member_selection"
                                )
                            }
                        }
                    }
                    choseItem = searchList[position]
                    giftEventPost()
                } else {
                    val data: FamilyMemberItem = searchList[position]
                    if(data.memberId == CacheData.mUserId){
                        MFGT.goToPersonaHomePage3Own(this@FamilyMemberListAt,data.memberId)
                    } else {
                        MFGT.gotoUserInfoActivity(this@FamilyMemberListAt,data.memberId,"搜索家族成员",true)
                    }
                }
            }
        }
        familyMemberEt?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Non-empty text lights up the close icon and search button; clearing the text does
            // not dim them, since closing is handled by the close icon and the delete key.
            override fun afterTextChanged(s: Editable?) {
                searchTxt = s.toString()
                if (searchTxt.isNoEmpty()) {
                    updateSearchView(true)
                }
            }
        })
        // Returning false leaves the editor's default action handling in place.
        familyMemberEt?.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
                // IME_ACTION_SEARCH, or IME_NULL with a non-null key event, starts a search.
                if (event != null || actionId == EditorInfo.IME_ACTION_SEARCH) {
                    getFamilyMemberList()
                }
            }
            false
        }
        familyMemberSearchTv?.setOnClickListener {
            getFamilyMemberList()
        }
        familyMemberCloseIv?.setOnClickListener {
            updateSearchView(false)
        }
        // A delete key press on an already empty box closes search; returning false still lets the
        // key reach the editor.
        familyMemberEt?.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN) {
                // 处理删除事件
                if (searchTxt.isEmpty()) {
                    updateSearchView(false)
                }
            }
            false
        }
    }

    /**
     * After a search, zero results show the empty placeholder, and any result hides it.
     */
    private fun showNullView() {
        if (searchList.size <= 0) {
            mPlaceholderView?.visible()
            val errorStr = AppUtils.getString(R.string.family_search_null)
            mPlaceholderView?.showEmpty(
                R.mipmap.threexdjy_common_empty_records_ic,
                errorStr
            )
        } else {
            mPlaceholderView?.gone()
        }
    }

    /**
     * 更新搜索布局
     */
    private fun updateSearchView(isShow: Boolean) {
        // true only restyles the search controls; false also restores the main list and clears
        // both the box and searchTxt.
        if (isShow) {
            familyMemberCloseIv?.visible()
            familyMemberSearchTv?.delegate?.setBackgroundColors(
                intArrayOf(
                    getColor(R.color.main_color_btn),
                    getColor(R.color.main_color_btn2)
                )
            )
        } else {
            familyMemberCloseIv?.gone()
            familyMemberSearchTv?.delegate?.setBackgroundColors(
                intArrayOf(
                    getColor(R.color.color_AEAEB2),
                    getColor(R.color.color_AEAEB2)
                )
            )
            MemberSearchResultLl.gone()
            mSmartRefresh?.visible()
            // Clearing the text also fires afterTextChanged, which sets searchTxt to empty before
            // the next line does the same.
            familyMemberEt?.setText("")
            searchTxt = ""
        }
    }

    /**
     * Does nothing while choseItem is null; otherwise it posts the member and finishes this
     * screen.
     */
    private fun giftEventPost() {
        choseItem?.run {
            EventBus.getDefault().post(FamilyMemberItemEvent(choseItem!!))
            finish()
        }
    }


    /**
     * Page size is fixed at 20, and paging calls leave searchTxt empty; getReq(3) asks for page 3
     * with 20 rows in the current sortType.
     */
    private fun getReq(current: Int = 1,searchTxt: String = ""): FamilyMemberListReq {
        return FamilyMemberListReq(CacheData.mUserId, familyId, sortType, current, 20, searchTxt, false,null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenters are released after super.onDestroy so their pending callbacks are stopped
        // along with this screen.
        homePresenter.onDestroy()
        chatPresenter.onDestroy()
    }
}
