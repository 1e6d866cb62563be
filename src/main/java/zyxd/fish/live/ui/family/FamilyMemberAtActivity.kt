/*
 * Lets the user pick a family member, either to mention in chat or, when the intent's memberType
 * is 3, as the target of a family transfer. Members load page by page from familyMemberListByRole
 * into a sectioned list of group headers and members. A keyword search goes through
 * familyMemberList into a separate flat list, which takes the main list's place on screen until
 * the search is cleared. A pick either posts a FamilyMemberAtEvent and closes the page or opens
 * TransferFamilySureDialog, and memberType must be read before any view setup because the title,
 * both adapters and the toast text depend on it.
 */
package zyxd.fish.live.ui.family

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.FamilyMemberItem
import com.callenia.baselibrary.bean.FamilyMemberListByRoleRepo
import com.callenia.baselibrary.bean.FamilyMemberListRepo
import com.callenia.baselibrary.bean.FamilyMemberListReq
import com.callenia.baselibrary.bean.FamilyMemberSection
import com.callenia.baselibrary.event.FamilyMemberAtEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.view.ScrollFooterView
import com.callenia.baselibrary.view.ScrollHeaderView
import com.callenia.baselibrary.widget.PlaceholderView
import com.callenia.baselibrary.widget.round.RoundTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.R
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.dialog.TransferFamilySureDialog

/**
 *    功能描述   家族@艾特成员
 */
class FamilyMemberAtActivity : BasePage() {
    private val tag = "FamilyMemberAiTeAt_"
    private val homePresenter: FamilyHomePresenter by lazy {
        FamilyHomePresenter()
    }
    /**
     * Page requested next. Load-more raises it before the request, and each successful response
     * overwrites it with the server's pageNum.
     */
    private var currentPage = 1
    private var familyId = ""
    private val familyMemberSection = ArrayList<FamilyMemberSection>() //家族全部成员
    private var familyNum = 0 //家族人数
    private var sortType = 1
    /**
     * 2 is the default when the intent carries no value; 3 switches the page to transfer mode.
     */
    private var memberType = 2
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_family_member_list)
        // Must come before initBackView and iniView, which read memberType set here; it also sends
        // the first page request.
        initData()
        initBackView()
        iniView()
    }

    private fun initBackView() {
        // Title text depends on memberType, so this only works after initData has read the intent.
        findViewById<TextView>(R.id.topViewTitle)?.text =
            if (memberType == 3) "选择转让对象" else "选择提醒的人"
        findViewById<RelativeLayout>(R.id.topViewBack)?.setOnClickListener {
            finish()
        }
        findViewById<ImageView>(R.id.topViewBackImg)
            .setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_family_member_close_icon)
    }

    private var searchTxt = ""
    private val searchList = ArrayList<FamilyMemberItem>()
    /**
     * Lazy, so memberType is captured when the adapter is first used in initSearchView, after
     * initData has set it.
     */
    private val searchAdapter: FamilyMemberSearchAdapter by lazy {
        FamilyMemberSearchAdapter(searchList, memberType)
    }
    /**
     * Cleared when a later page returns no groups, and set again whenever page 1 is loaded, so a
     * pull-to-refresh turns load-more back on.
     */
    private var isLoaderNextPage = true

    companion object {
        /**
         * These are companion fields, so they are shared by every instance of the activity and
         * keep their values after it finishes. userType is the only public one.
         */
        private var choseItem: FamilyMemberItem? = null
        var userType = -1
        private var choseName = ""
        private var choseUserId = ""
    }

    private fun showNullView() {
        // Runs after each successful search, so an empty result shows the empty-records
        // placeholder in place of the result list.
        if (searchList.size <= 0) {
            findViewById<PlaceholderView>(R.id.mPlaceholderView)?.visible()
            findViewById<PlaceholderView>(R.id.mPlaceholderView)?.showEmpty(
                com.zenvivik.jml.R.mipmap.threexdjy_common_empty_records_ic,
                AppUtils.getString(com.zenvivik.jml.R.string.family_search_null)
            )
        } else {
            findViewById<PlaceholderView>(R.id.mPlaceholderView)?.gone()
        }
    }

    private fun updateSearchView(isShowCancel: Boolean) {
        // True only from afterTextChanged with non-empty text; false comes from the close icon or
        // a delete key on an empty field.
        if (isShowCancel) {
            findViewById<ImageView>(R.id.familyMemberCloseIv)?.visible()

            findViewById<RoundTextView>(R.id.familyMemberSearchTv)?.delegate?.setBackgroundColors(
                intArrayOf(
                    getColor(com.zenvivik.jml.R.color.main_color_btn),
                    getColor(com.zenvivik.jml.R.color.main_color_btn2)
                )
            )
        } else {
            findViewById<ImageView>(R.id.familyMemberCloseIv)?.gone()
            findViewById<RoundTextView>(R.id.familyMemberSearchTv)?.delegate?.setBackgroundColors(
                intArrayOf(
                    getColor(com.zenvivik.jml.R.color.color_AEAEB2),
                    getColor(com.zenvivik.jml.R.color.color_AEAEB2)
                )
            )
            findViewById<LinearLayout>(R.id.MemberSearchResultLl).gone()
            findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.visible()
            // Setting empty text fires afterTextChanged with an empty string, which does not call
            // updateSearchView(true) again, so this does not loop.
            findViewById<EditText>(R.id.familyMemberEt)?.setText("")
            searchTxt = ""
        }
    }

    private val mAdapter: FamilyMemberAdapter by lazy {
        // Holds the same list object that getFamilyMemberListByRol fills, which lets the click
        // handler index familyMemberSection with the adapter position.
        FamilyMemberAdapter(familyMemberSection, memberType)
    }

    private fun initData() {
        intent?.let {
            familyId = it.getStringExtra("familyId")?:""
            memberType = it.getIntExtra("memberType",2)
        }
        // The callback can arrive after iniView has attached mAdapter; the lazy adapter is created
        // on first access either way.
        getFamilyMemberListByRol()
    }

    private fun iniView() {
        initSearchView()
        val scrollHeaderView = ScrollHeaderView(this)
        val scrollFooterView = ScrollFooterView(this)
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setRefreshHeader(scrollHeaderView, -1, 150)
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setRefreshFooter(scrollFooterView, -1, 150)
        scrollFooterView.setNoMore(false)
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setOnRefreshListener {
            currentPage = 1
            getFamilyMemberListByRol()
            // Ends the refresh animation after 500 ms whatever the request's outcome.
            it.finishRefresh(500)
        }
        findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.setOnLoadMoreListener {
            it.finishLoadMore(500)
            // For example, after a later page returns no groups, the next pull only shows the
            // no-more footer and sends no request.
            if (isLoaderNextPage) {
                currentPage++
                getFamilyMemberListByRol()
                scrollFooterView.setNoMore(false)
            } else {
                scrollFooterView.setNoMore(true)
            }
        }
        findViewById<RecyclerView>(R.id.familyMemberListRv)?.run {
            adapter = mAdapter
            setHasFixedSize(true)
            layoutManager = LayoutManagerUtil.getVerticalLinearLayoutManager(context)
            isNestedScrollingEnabled = true
        }
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val sectionList = adapter.getItem(position) as FamilyMemberSection
            // Group headers carry no member, so clicks on them are ignored.
            if (sectionList.isHeader) {
                return@setOnItemClickListener
            }
            val item = familyMemberSection[position]
            // Picking yourself shows the mode-specific toast from toastMsg and keeps the page
            // open.
            if (item.member?.memberId == CacheData.mUserId) {
                ToastUtil.showToast(toastMsg)
                return@setOnItemClickListener
            }
            adapter.data as MutableList<FamilyMemberSection>
            choseItem = familyMemberSection[position].member
            choseMemberItem()
        }
        findViewById<LinearLayout>(R.id.familyMemberAtAllLl)?.setOnClickListener {
            choseName = findViewById<TextView>(R.id.familyMemberAtAllTv).text.toString()
            // Fixed id passed in place of a member id so the event receiver can tell a mention of
            // everyone from a single member.
            choseUserId = "__kImSDK_MesssageAtALL__"
            // Passes 1 so giftEventPost keeps the name and id just set instead of overwriting them
            // from choseItem.
            giftEventPost(1)
        }
    }

    private fun choseMemberItem() {
        // Transfer mode opens a confirmation dialog and leaves this page open; the mention mode
        // posts the event and closes.
        if (memberType == 3) {
            getChoseTransferMember()
        } else {
            giftEventPost()
        }
    }

    private fun giftEventPost(isAtAll: Int = 0) {
        // With isAtAll 0 but choseItem null, the event carries whatever choseName and choseUserId
        // already hold.
        if (isAtAll == 0 && choseItem != null) {
            choseName = choseItem?.idCard ?: ""
            choseUserId = choseItem?.memberId.toString()
        }
        EventBus.getDefault().post(FamilyMemberAtEvent(choseName, choseUserId))
        finish()
    }

    private fun getChoseTransferMember() {
        choseItem?.let {
            // The non-null assertions throw if the member has no relation or idCard; relation is
            // used as the avatar URL and idCard as the display name.
            val request = TransferFamilySureDialog.TransferFamilySureDialogConfig(
                avatarUrl = it.relation!!,
                nameStr = it.idCard!!,
                familyId = familyId,
                userId = it.memberId
            )
            val dialog = TransferFamilySureDialog.newInstance(request, null)
            dialog.show(supportFragmentManager, "TransferFamilySureDialog")
        }
    }

    private fun getFamilyMemberListByRol() {
        val req = getReq(currentPage)
        homePresenter.familyMemberListByRole(req, object : CallBackAny {
            override fun onBack(code: Int, msg: String?, data: Any?) {
                if (code == 0 && data != null) {
                    val familyMember = data as FamilyMemberListByRoleRepo
                    // Worked case: userType 10 with memberType 2 shows the mention-everyone row,
                    // while the same userType with memberType 3 hides it.
                    familyNum = familyMember.totalCount
                    currentPage = familyMember.pageNum
                    userType = familyMember.userType
                    if ((userType == 10 || userType == 20) && memberType == 2) {
                        findViewById<LinearLayout>(R.id.familyMemberAtAllLl)?.visible()
                    } else {
                        findViewById<LinearLayout>(R.id.familyMemberAtAllLl)?.gone()
                    }
                    // Page 1 rebuilds the whole list from scratch; later pages insert members
                    // under their existing group header, or append a new header for a new group;
                    // members of a group without a header go to the end.
                    if (currentPage == 1) {
                        familyMemberSection.clear()
                        familyMember.groups?.forEach {
                            if (it.message.isNoEmpty()) {
                                familyMemberSection.add(
                                    FamilyMemberSection(it.message)
                                )
                            }
                            it.members?.forEach { item ->
                                familyMemberSection.add(FamilyMemberSection(item))
                            }
                        }
                        isLoaderNextPage = true
                    } else {
                        val midGroup = familyMember.groups
                        familyMemberSection.addLaterPageGroups(midGroup)
                        // A null or empty groups list on a later page is taken as the end of the
                        // data.
                        if (midGroup == null || midGroup.isEmpty()) {
                            isLoaderNextPage = false
                        }
                    }
                    // On a non-zero code or null data nothing here runs, so the list, the flags
                    // and currentPage stay as they were before the call.
                    mAdapter.updateSections(familyMemberSection)
                }
            }
        })
    }

    private fun getFamilyMemberList() {
        // Blocks an empty search with a toast and sends no request.
        if (searchTxt.isEmpty()) {
            ToastUtil.showToast(AppUtils.getString(com.zenvivik.jml.R.string.family_search_empty_toast))
            return
        }
        // Only page 1 of the search is requested, with the default page size from getReq; the
        // search list has no load-more.
        val req = getReq(searchTxt = searchTxt)
        homePresenter.familyMemberList(req, object : CallBackAny {
            override fun onBack(code: Int, msg: String?, data: Any?) {
                if (code == 0 && data != null) {
                    val familyMember = data as FamilyMemberListRepo
                    val list = familyMember.members
                    findViewById<LinearLayout>(R.id.MemberSearchResultLl).visible()
                    findViewById<SmartRefreshLayout>(R.id.mSmartRefresh)?.gone()
                    // If members is null, the earlier search results stay in place, yet the result
                    // panel is still shown and showNullView checks them.
                    list?.let {
                        searchList.clear()
                        searchList.addAll(it)
                        searchAdapter.updateData(searchList)
                    }
                    showNullView()
                }
            }
        })
    }

    private fun initSearchView() {
        findViewById<RecyclerView>(R.id.MemberSearchResultRv)?.run {
            adapter = searchAdapter
            setHasFixedSize(true)
            layoutManager = LayoutManagerUtil.getVerticalLinearLayoutManager(context)
            isNestedScrollingEnabled = true
        }
        searchAdapter.setOnItemClickListener { adapter, view, position ->
            val item = searchList[position]
            if (item.memberId == CacheData.mUserId) {
                ToastUtil.showToast(toastMsg)
                return@setOnItemClickListener
            }
            adapter.data as MutableList<FamilyMemberItem?>
            choseItem = searchList[position]
            choseMemberItem()
        }
        findViewById<EditText>(R.id.familyMemberEt)?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(editable: Editable?) {
                // Only a non-empty text switches the view here; clearing the text by typing leaves
                // the result panel until the close icon or a further delete.
                searchTxt = editable.toString()
                if (searchTxt.isNoEmpty()) {
                    updateSearchView(true)
                }
            }
        })
        findViewById<EditText>(R.id.familyMemberEt)?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED
                || actionId == EditorInfo.IME_ACTION_SEARCH
            ) {
                // The IME search key without an event searches; a key event searches only on
                // key down, so one press does not search twice.
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    getFamilyMemberList()
                }
            }
            // Returning false lets the EditText run its default action handling as well.
            false
        }
        findViewById<RoundTextView>(R.id.familyMemberSearchTv)?.setOnClickListener {
            getFamilyMemberList()
        }
        findViewById<ImageView>(R.id.familyMemberCloseIv)?.setOnClickListener {
            updateSearchView(false)
        }
        //手动遍历删除键监听
        findViewById<EditText>(R.id.familyMemberEt)?.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_DEL &&
                event.action == KeyEvent.ACTION_DOWN
            ) {
                // The key listener runs before the EditText removes the character. With text "a",
                // the first delete leaves searchTxt as "a" here and the field empties afterwards;
                // the second delete finds it empty and resets the view.
                if (searchTxt.isEmpty()) {
                    updateSearchView(false)
                }
            }
            // False lets the EditText still handle the key, so deletion works as normal.
            false
        }
    }

    private fun getReqList(): List<Int>? {
        // Transfer mode limits the request to user types 20, 30 and 40; null sends no such filter.
        return if (memberType == 3) mutableListOf(20, 30, 40) else null
    }

    /**
     * Lazy, so the message is fixed by memberType at first use, which comes after initData.
     */
    private val toastMsg: String by lazy {
        if (memberType == 3) {
            AppUtils.getString(com.zenvivik.jml.R.string.family_chose_me_transfer_toast)
        } else {
            AppUtils.getString(com.zenvivik.jml.R.string.family_chose_me_at_toast)
        }
    }

    /**
     * Both list calls use this builder: the paged list passes its page and an empty search text,
     * while the search passes the text and stays on page 1, with 20 items per page.
     */
    private fun getReq(current: Int = 1, searchTxt: String = "") =
        FamilyMemberListReq(
            userId = CacheData.mUserId,
            familyId = familyId,
            sortType = sortType,
            pageNum = current,
            pageSize = 20,
            searchTxt = searchTxt,
            isInFamily = false,
            userTypeList = getReqList()
        )

    override fun onDestroy() {
        super.onDestroy()
        // Lets the presenter release what it holds for this page once the activity is gone.
        homePresenter.onDestroy()
    }
}
