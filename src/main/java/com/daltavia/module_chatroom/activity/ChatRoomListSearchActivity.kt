/*
 * Runs a chat room search screen: the user types a numeric room id, and the text is parsed to a
 * Long and sent to ChatRoomSearchViewModel. Results come back through three LiveData streams
 * observed in observeData: past search records, a single search result and a browsing history
 * list. Each handler rebuilds one panel and toggles which of the record, history, result and empty
 * panels are shown. The last found room is kept as the result panel's tag, so a click on that
 * panel can open the room through ChatRoomPinsRouter.
 */
package com.daltavia.module_chatroom.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView
import androidx.activity.viewModels
import com.callenia.baselibrary.bean.ChatRoomSearchInfo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.adapter.ChatRoomSearchAdapter
import com.daltavia.module_chatroom.bean.ChatRoomSearchBean
import com.daltavia.module_chatroom.bean.ChatRoomSearchHistoryBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomActivityListSearchBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomSearchViewModel
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_common.base.BaseActivity
import com.daltavia.pins_common.utils.ImageLoaderUtils

class ChatRoomListSearchActivity : BaseActivity() {

    /**
     * One adapter instance is shared by initBrowHistory, handleSearchBrowHistory and the item
     * click listener, so they all act on the same list.
     */
    private val browHistoryAdapter by lazy { ChatRoomSearchAdapter() }
    private val searchModel: ChatRoomSearchViewModel by viewModels()
    /**
     * Assigned in onCreateContentView, which must run before initView or any other access, or
     * lateinit access throws.
     */
    private lateinit var mBinding: ThreexdjyChatroomActivityListSearchBinding
    @JvmField
    var mUserId: Int = 0
    @JvmField
    var mSource: String = ""

    override fun onCreateContentView() =
        ThreexdjyChatroomActivityListSearchBinding.inflate(layoutInflater).apply {
            // The binding is stored before its root is returned, so later lifecycle calls can
            // reach the views.
            mBinding = this
        }.root

    /**
     * Listeners and observers are wired here, and the history adapter is attached after them; list
     * data is requested later in initData.
     */
    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setStatusBarHeight(mBinding.startBarView)
        registerViewClick()
        observeData()
        initBrowHistory()
    }

    private fun registerInputLengthChange() {
        mBinding.edInput.requestFocus()

        mBinding.edInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Runs after every edit, including the programmatic setText calls made by the clear
            // button and by record tag clicks.
            override fun afterTextChanged(editable: Editable?) {
                val editText = AppUtils.getEditText(mBinding.edInput)
                // Empty input brings back the record and history panels and hides the result and
                // empty panels, undoing a previous search's layout.
                if (TextUtils.isEmpty(editText)) {
                    mBinding.llEmptyParent.gone()
                    mBinding.llSearchRecordParent.visible()
                    mBinding.llBrowsingHistoryParent.visible()
                    mBinding.llChatRoomSearchResultParent.gone()
                } else {
                    val length = editText.length
                    LogUtil.printLuYuJian(
                        TAG,
                        "当前的数据长度是$length"
                    )
                    // Keeps the caret at the end of the text after each edit.
                    mBinding.edInput.setSelection(length)

                    // Room ids are searched automatically once the input reaches a full id length
                    if (ConfigValue.SERVER_TYPE == 0) {
                        // With SERVER_TYPE 0, a search fires at exactly 4 or 6 characters: typing
                        // "1234" requests 1234L, and "12345" sends nothing. Otherwise only an
                        // 8-character input fires a search.
                        if (length == 4 || length == 6) {
                            searchModel.requestSearchResult(editText.toLong())
                        }
                    } else {
                        if (length == 8) {
                            searchModel.requestSearchResult(editText.toLong())
                        }
                    }
                }
            }
        })
    }

    private fun initBrowHistory() {
        mBinding.rvChatRoomSearchHistory.adapter = browHistoryAdapter
    }

    /**
     * The view model answers these two requests through the LiveData observed in observeData,
     * which fills the record tags and the history list.
     */
    override fun initData() {
        searchModel.initSearchRecord()
        searchModel.requestSearchHistory()
    }

    private fun registerViewClick() {
        registerInputLengthChange()

        addDeleteSearchRecordTagListener()
        addDeleteSearchRecordListener()
        addClickSearchBrowHistoryListener()

        mBinding.tvChatRoomSearchCancel.click {
            finish()
        }

        // The tag holds the last result set by handleSearchResult; it is null after a not-found
        // result, so the click then does nothing.
        mBinding.llChatRoomSearchResultParent.click {
            val tag = mBinding.llChatRoomSearchResultParent.tag
            if (tag != null && tag is ChatRoomSearchBean) {
                ChatRoomPinsRouter.launchChatRoomActivity(
                    this@ChatRoomListSearchActivity,
                    tag.roomId,
                    14,
                    "语聊房搜索页面"
                )
            }
        }

        // Manual search for any non-empty length; the text is parsed with toLong like the
        // automatic path.
        mBinding.tvChatRoomSearchBt.click {
            val editText = AppUtils.getEditText(mBinding.edInput)
            if (TextUtils.isEmpty(editText)) return@click
            searchModel.requestSearchResult(editText.toLong())
        }
    }

    private fun addDeleteSearchRecordTagListener() {
        mBinding.ivDeleteSearchRecord.click {
            searchModel.resetSearchRecord()
        }
    }

    private fun addDeleteSearchRecordListener() {
        // setText("") also fires afterTextChanged, whose empty branch sets these same panels and
        // also hides the empty panel.
        mBinding.ivChatRoomSearchClear.click {
            mBinding.edInput.setText("")
            mBinding.llSearchRecordParent.visible()
            mBinding.llBrowsingHistoryParent.visible()
            mBinding.llChatRoomSearchResultParent.gone()
        }
    }

    private fun addClickSearchBrowHistoryListener() {
        // Items are cast to ChatRoomSearchHistoryBean, and roomId is converted with toLong before
        // launching.
        browHistoryAdapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as ChatRoomSearchHistoryBean
            ChatRoomPinsRouter.launchChatRoomActivity(
                this@ChatRoomListSearchActivity,
                item.roomId.toLong(),
                14,
                "语聊房搜索页面"
            )
        }
    }

    private fun observeData() {
        // Observers are bound to this activity's lifecycle, so updates stop once it is destroyed.
        searchModel.mLiveData4SearchRoomInfoList.observe(this) {
            handleLoadSearchRecord(it.toMutableList())
        }

        searchModel.mLiveData4SearchRoomInfoResult.observe(this) {
            handleSearchResult(it)
        }

        searchModel.mLiveData4SearchBrowHistoryResult.observe(this) {
            handleSearchBrowHistory(it)
        }
    }

    private fun handleSearchBrowHistory(dataList: List<ChatRoomSearchHistoryBean>?) {
        // A null or empty list clears the adapter through setNewInstance(null), so stale history
        // is not shown.
        if (dataList.isNullOrEmpty()) {
            browHistoryAdapter.setNewInstance(null)
        } else {
            browHistoryAdapter.setNewInstance(
                dataList.toMutableList()
            )
        }
    }

    /**
     * 加载搜索记录
     */
    private fun handleLoadSearchRecord(dataList: MutableList<ChatRoomSearchInfo>) {
        val flexLSearchRecordContainer = mBinding.flexLSearchRecordContainer

        // Old tags are removed first, so each new emission replaces the tags rather than adding to
        // them.
        flexLSearchRecordContainer.removeAllViews()
        if (dataList.isNotEmpty()) {
            mBinding.llSearchRecordParent.visible()
        } else {
            mBinding.llSearchRecordParent.gone()
            return
        }

        // Each record becomes one tag showing its roomId; tapping it writes the id into the input
        // and requests that room directly.
        dataList.forEach {
            val view =
                layoutInflater.inflate(
                    R.layout.threexdjy_chatroom_search_record_tag_view,
                    null
                )
            (view.findViewById<TextView>(R.id.tvSearchRecord)).text = "${it.roomId}"

            if (flexLSearchRecordContainer.maxCount != 0) {
                searchModel.getTagMaxCount()

            }

            view.click { _ ->
                mBinding.edInput.setText("${it.roomId}")
                searchModel.requestSearchResult(it.roomId)
            }

            LogUtil.d(
                TAG,
                "当前的视图的加载行数是${flexLSearchRecordContainer.childCount}"
            )
            flexLSearchRecordContainer.addTagView(view)
        }
    }

    /**
     *    加载搜索结果
     */
    private fun handleSearchResult(data: ChatRoomSearchBean?) {
        // The keyboard is closed for every result, found or not.
        AppUtils.closeKeyBord(this, mBinding.edInput)

        // A null result or roomId 0 counts as not found: only the empty panel stays visible, and
        // the tag is cleared.
        if (data == null || data.roomId == 0L) {
            mBinding.llEmptyParent.visible()
            mBinding.llChatRoomSearchResultParent.tag = null

            mBinding.llSearchRecordParent.gone()
            mBinding.llChatRoomSearchResultParent.gone()
            mBinding.llBrowsingHistoryParent.gone()
            return
        }

        // roomStatus 0 shows the three online indicators; any other value hides them.
        if (data.roomStatus == 0) {
            mBinding.includedSearchResultParent.tvChatRoomSearchAni.visible()
            mBinding.includedSearchResultParent.rlChatRoomSearchOnlineBg.visible()
            mBinding.includedSearchResultParent.rlChatRoomSearchOnlineStroke.visible()
        } else {
            mBinding.includedSearchResultParent.tvChatRoomSearchAni.gone()
            mBinding.includedSearchResultParent.rlChatRoomSearchOnlineBg.gone()
            mBinding.includedSearchResultParent.rlChatRoomSearchOnlineStroke.gone()
        }


        mBinding.llEmptyParent.gone()
        mBinding.llSearchRecordParent.gone()
        mBinding.llBrowsingHistoryParent.gone()
        // Stored so the result panel click handler can read roomId and open this room.
        mBinding.llChatRoomSearchResultParent.tag = data
        mBinding.llChatRoomSearchResultParent.visible()

        ImageLoaderUtils.loadCircleIcon(
            mBinding.includedSearchResultParent.tvChatRoomSearchUserIcon,
            data.roomCover
        )

        mBinding.includedSearchResultParent.tvChatRoomSearchName.text = data.roomName
        mBinding.includedSearchResultParent.tvChatRoomSearchId.text = "${data.roomId}"
    }
}
