/*
 * Screen that lists the user's text greetings for one chat type and lets the user add, edit or
 * delete them in an in-page panel, or, in pat mode, pick which greeting is sent. onCreate reads
 * the intent extras, then initData loads the list through EditHelloManager, or shows an error view
 * with a retry when offline. initView sets the title and the list, and clickView wires the panel
 * buttons. getHelloList refills mHelloContentList in place, and the adapter holds that same list.
 * Every successful add, edit or delete ends in addHiSuccess, which closes the panel and reloads.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.HelloContentListV3
import com.callenia.baselibrary.bean.UserHelloContentVoV3
import com.callenia.baselibrary.bean.addHelloContentRequest
import com.callenia.baselibrary.bean.delHelloContentRequest
import com.callenia.baselibrary.bean.editHelloContentRequest
import com.callenia.baselibrary.extras.postDelay
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.zenvivik.jml.R
import com.zhpan.bannerview.BannerViewPager
import zyxd.fish.live.adapter.HelloHiAdapter
import zyxd.fish.live.adapter.HelloVoiceTipBannerAdapter
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.EditHelloManager
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.HelloPaiPaiPre
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.SoftManager
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.UmTrackUtil

class EditHelloHiActivity : BasePage() {
    private val TAG = "自定义招呼--文字招呼页面"
    /**
     * The adapter is built on this same list object, so it is cleared and refilled in place rather
     * than replaced; otherwise the adapter would keep showing the old list.
     */
    private var mHelloContentList = mutableListOf<UserHelloContentVoV3>()
    private var editTxt = ""
    private var chatType = 0 // 0=快捷文字招呼, 1=畅聊文字招呼
    private var isHiPai = false
    /**
     * Row index set by the item child click listener and read later by editHello and the keep and
     * delete handlers.
     */
    private var position = 0
    /**
     * Count of entries the server returned, not counting the synthetic random entry; the add
     * button compares it with maxNumTxt.
     */
    private var numTxt = 0
    private var maxNumTxt = 0 // 后台控制最多可创建多少条文字招呼
    private var maxNumTip = "" // 后台控制文字招呼达到最大量时的提示
    private val mSoftManager: SoftManager by lazy { SoftManager(this).init() }
    /**
     * The lazy block reads isHiPai on first access, which happens only after onCreate has read the
     * intent, so the adapter sees the real mode.
     */
    private val mAdapter by lazy { HelloHiAdapter(mHelloContentList, isHiPai = isHiPai) }
    private val editHelloManager = EditHelloManager()
    private val helloPaiPaiPre by lazy { HelloPaiPaiPre() }
    /**
     * Ensures the tip banner is built only once per activity, even though the list is reloaded
     * after every change.
     */
    private var hasHelloTextTipBannerInited = false

    private val helloTextTipBannerAdapter by lazy { HelloVoiceTipBannerAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.threexdjy_activity_edit_hi)
        // Extras set by the caller: chatType picks the greeting set, isHiPai switches to pat mode,
        // and autoInput opens the add panel on arrival.
        chatType = intent.getIntExtra("chatType", 0)
        isHiPai = intent.getBooleanExtra("isHiPai", false)
        val inputFlag = intent.getBooleanExtra("autoInput", false)
        if (isHiPai) {
            findViewById<android.widget.TextView>(R.id.addHelloHiBtn).text = "去添加文字打招呼语"
        }
        if (inputFlag) {
            // Simulates a tap on the add button after 300 ms, so it takes the same checks and
            // paths as a real tap.
            postDelay(300) { findViewById<TextView>(R.id.addHelloHiBtn)?.performClick() }
        }
        val editInputHintTxt = if (chatType == 1) "哥哥我上火了，有啥好办法吗？" else "如：你也是来这里找对象的吗？"
        findViewById<android.widget.EditText>(R.id.editHiTxt)?.hint = editInputHintTxt
        initData()
        initView()
        clickView()
    }

    private fun getHelloList() {
        editHelloManager.myHelloContentListV3(this, chatType, object : RequestBack() {
            override fun onSuccess(obj: Any?, msg: String?, code: Int, flag: Int) {
                super.onSuccess(obj, msg, code, flag)
                // Reset before parsing, so a null body leaves the count at 0.
                numTxt = 0
                if (obj != null) {
                    val helloContentList = obj as HelloContentListV3
                    maxNumTxt = helloContentList.c2
                    maxNumTip = helloContentList.c3 ?: ""
                    if (!helloContentList.c1.isNullOrEmpty()) {
                        mHelloContentList.clear()
                        if (isHiPai) {
                            // Pat mode shows only entries whose b is 1, then appends a synthetic
                            // entry with id "-1" that stands for a random pick.
                            mHelloContentList.addAll(helloContentList.c1!!.filter { it.b == 1 })
                            mHelloContentList.add(
                                UserHelloContentVoV3(
                                    "-1", 1,
                                    "随机拍一拍招呼语"
                                )
                            )
                            // Selects the entry whose id matches e?.a. For example, with three
                            // filtered entries and no match, index 3 is selected, which is the
                            // random entry.
                            val hiPaiAid = helloContentList.e?.a
                            val hiPaiItem = mHelloContentList.firstOrNull { it.a == hiPaiAid }
                            if (hiPaiItem != null) {
                                mAdapter.setSelectPosition(mHelloContentList.indexOf(hiPaiItem))
                            } else {
                                mAdapter.setSelectPosition(mHelloContentList.size - 1)
                            }
                        }
                        if (!isHiPai) {
                            mHelloContentList.addAll(helloContentList.c1!!)
                        }
                        // Counts every returned entry, even in pat mode, where the shown list may
                        // be shorter because of the b filter.
                        numTxt = helloContentList.c1!!.size
                    } else {
                        // With no entries the list is emptied; pat mode still offers the random
                        // entry, selected at index 0.
                        mHelloContentList.clear()
                        if (isHiPai) {
                            mHelloContentList.add(
                                UserHelloContentVoV3(
                                    "-1", 1,
                                    "随机拍一拍招呼语"
                                )
                            )
                            mAdapter.setSelectPosition(mHelloContentList.size - 1)
                        }
                    }
                    if (!hasHelloTextTipBannerInited) {
                        hasHelloTextTipBannerInited = true
                        val helloTips = helloContentList.helloTextTipsList?.toMutableList()
                            ?: mutableListOf()
                        initHelloTextTipBanner(helloTips)
                    }
                }
                // Runs after every successful response, including a null body, with whatever the
                // list now holds.
                editHelloManager.showErrorView(this@EditHelloHiActivity, 1, 0, mHelloContentList, null)
                mAdapter.notifyDataSetChanged()
            }
        })
    }

    /**
     * Only a lost connection shows the error view with a retry; true or null does nothing.
     */
    fun onNetChange(isConnected: Boolean?) {
        isConnected?.apply {
            if (!isConnected) {
                editHelloManager.showErrorView(this@EditHelloHiActivity, 0, 0, mHelloContentList) {
                    getHelloList()
                }
            }
        }
    }

    private fun initData() {
        if (!NetWorkUtil.isNetworkConnected(this@EditHelloHiActivity)) {
            editHelloManager.showErrorView(this@EditHelloHiActivity, 0, 0, mHelloContentList) {
                getHelloList()
            }
        } else {
            getHelloList()
        }
    }

    private fun initView() {
        val titleText = if (isHiPai) "拍一拍招呼语" else if (chatType == 1) "畅聊文字招呼" else "快捷文字招呼"
        AppUtil.initBackView(this@EditHelloHiActivity, titleText, 0, false, null)
        initRl()
    }

    private fun clickView() {
        findViewById<View>(R.id.addHelloHiBtn).setOnClickListener {
            // 添加文字招呼
            if (isHiPai) {
                // Pat mode does not open the panel here; it navigates through
                // MFGT.gotoEditHelloHiAt instead.
                MFGT.gotoEditHelloHiAt(this, false, true)
            } else {
                UmTrackUtil.trackEvent(this, "click_AddText_InSalutation_InHomepage")
                // Both values start at 0, so adding is blocked until a response sets maxNumTxt.
                // With a max of 5 and 5 entries, the toast shows the server tip, or a default
                // message if the tip is empty.
                if (numTxt >= maxNumTxt) {
                    ToastUtil.showToast(if (!TextUtils.isEmpty(maxNumTip)) maxNumTip else "文字招呼最多可添加${maxNumTxt}条")
                    return@setOnClickListener
                }
                findViewById<View>(R.id.editHelloHiDialog).visibility = View.VISIBLE
                findViewById<View>(R.id.editHiSave).visibility = View.VISIBLE
                findViewById<View>(R.id.editHiKeepLin).visibility = View.GONE
                findViewById<android.widget.EditText>(R.id.editHiTxt).setText("")
                // 用户在输入框 输入文字 内容
                editTxt = findViewById<android.widget.EditText>(R.id.editHiTxt).text.toString()
            }
        }
        // 取消添加文字问候
        findViewById<View>(R.id.editHiClose).setOnClickListener {
            UmTrackUtil.trackEvent(this, "click_Cancel_InTextSalutationBox")
            // Asks for confirmation only when the text differs from the baseline; the panel closes
            // only when the dialog returns 1.
            if (editTxt != findViewById<android.widget.EditText>(R.id.editHiTxt).text.toString()) {
                DialogHelper().showCloseDialog2(
                    this,
                    "文字内容暂未保存,离开将丢失",
                    "坚持离开",
                    "继续编辑"
                ) { which ->
                    if (which == 1) {
                        findViewById<View>(R.id.editHelloHiDialog).visibility = View.GONE
                        findViewById<View>(R.id.editHiSave).visibility = View.VISIBLE
                        findViewById<View>(R.id.editHiKeepLin).visibility = View.GONE
                        doSoftKeyBoardListener()
                    }
                }
            } else {
                findViewById<View>(R.id.editHelloHiDialog).visibility = View.GONE
                findViewById<View>(R.id.editHiSave).visibility = View.VISIBLE
                findViewById<View>(R.id.editHiKeepLin).visibility = View.GONE
                doSoftKeyBoardListener()
            }
        }
        // 确定添加文字问候
        findViewById<View>(R.id.editHiSave).setOnClickListener {
            AppUtils.setViewClickableTime(findViewById(R.id.editHiSave), 2000)
            UmTrackUtil.trackEvent(this, "click_Save_InTextSalutationBox")
            // type is set to chatType, so the new greeting joins the set this screen shows.
            val entity = addHelloContentRequest(
                CacheData.mUserId,
                2,
                findViewById<EditText>(R.id.editHiTxt).text.toString(),
                0,
                0,
                0,
                type = chatType
            )
            // Only status 1 closes the panel and reloads; any other status leaves the panel open
            // with its text.
            editHelloManager.addHelloContent(this, entity) { status ->
                if (status == 1) {
                    addHiSuccess()
                }
            }
        }
        // 修改文字问候
        findViewById<View>(R.id.editHiKeep).setOnClickListener {
            // Targets the row last tapped through its edit icon; the !! throws if that entry has
            // no id.
            val helloId = mHelloContentList[position].a
            val entity = editHelloContentRequest(
                CacheData.mUserId,
                helloId!!,
                findViewById<android.widget.EditText>(R.id.editHiTxt).text.toString(),
                0
            )
            editHelloManager.editHelloContent(this, entity) { state ->
                if (state == 1) {
                    addHiSuccess()
                }
            }
        }
        // 删除文字问候
        findViewById<View>(R.id.editHiDelete).setOnClickListener {
            DialogHelper().showCloseDialog2(
                this,
                "删除文字招呼，会降低回复 率，确认删除吗？", "坚持删除", "取消"
            ) { which ->
                if (which == 1) {
                    // Guards against indexing an empty list; position still comes from the last
                    // edit tap.
                    if (mHelloContentList.size > 0) {
                        val helloId = mHelloContentList[position].a
                        val entity = delHelloContentRequest(CacheData.mUserId, helloId!!, 0)
                        // The callback ignores its argument and always closes and reloads.
                        editHelloManager.delHelloContent(this, entity) {
                            addHiSuccess()
                        }
                    }
                }
            }
        }
        initEdit()
    }

    /**
     * Shared completion for add, edit and delete: hides the panel and keyboard, then reloads the
     * list, which also refreshes numTxt.
     */
    private fun addHiSuccess() {
        findViewById<View>(R.id.editHelloHiDialog).visibility = View.GONE
        doSoftKeyBoardListener()
        getHelloList()
    }

    private fun editHello() {
        // Goes on only when AppUtils.updateViewTime(1000) returns true.
        if (AppUtils.updateViewTime(1000)) {
            // Entries whose b is 0 do not open the editor.
            if (mHelloContentList[position].b == 0) return
            // 打开正在修改文字问候弹窗
            findViewById<View>(R.id.editHelloHiDialog).visibility = View.VISIBLE
            // The text is taken from the bound row view, not from the list entry.
            val textView =
                mAdapter.getViewByPosition(position, R.id.helloHiTxt) as android.widget.TextView
            findViewById<android.widget.EditText>(R.id.editHiTxt).setText(textView.text)
            // Edit mode swaps the save button for the row that holds the keep and delete buttons.
            findViewById<View>(R.id.editHiSave).visibility = View.GONE
            findViewById<View>(R.id.editHiKeepLin).visibility = View.VISIBLE
            // 用户在输入框 输入文字 内容
            editTxt = findViewById<android.widget.EditText>(R.id.editHiTxt).text.toString()
        }
    }

    private fun initRl() {
        findViewById<RecyclerView>(R.id.editHiRl).apply {
            adapter = mAdapter
            layoutManager =
                LinearLayoutManager(this@EditHelloHiActivity, LinearLayoutManager.VERTICAL, false)
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            mAdapter.setOnItemChildClickListener { _, view, position ->
                this@EditHelloHiActivity.position = position
                if (view.id == R.id.helloHiEdit) {
                    editHello()
                }
            }
            mAdapter.setOnItemClickListener { _, _, position ->
                if (isHiPai) {
                    // The synthetic "-1" entry is sent as an empty id. The checkmark moves only in
                    // the settingHello callback, not at tap time.
                    val helloId =
                        if (mHelloContentList[position].a.equals("-1")) ""
                        else mHelloContentList[position].a
                    helloPaiPaiPre.settingHello(helloId!!) { _, _, _ ->
                        mAdapter.setSelectPosition(position)
                        mAdapter.notifyDataSetChanged()
                    }
                }
            }
        }
    }

    private fun doSoftKeyBoardListener() {
        mSoftManager.hideKeyboard(findViewById<android.widget.EditText>(R.id.editHiTxt))
    }

    private fun initEdit() {
        findViewById<android.widget.EditText>(R.id.editHiTxt).apply {
            // Keeps the EditText's first existing filter, which assumes at least one is set, since
            // filters[0] throws on an empty array. The added filter returns null, which accepts
            // every input unchanged.
            filters = arrayOf(filters[0], object : InputFilter {
                override fun filter(
                    source: CharSequence?,
                    start: Int,
                    end: Int,
                    dest: Spanned?,
                    dstart: Int,
                    dend: Int
                ): CharSequence? {
                    return null
                }
            })
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // Updates the counter on each change with the current length over a fixed 30,
                    // for example "12/30".
                    this@EditHelloHiActivity.findViewById<TextView>(R.id.editHiLength).text =
                        length().toString() + "/30"
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // helloPaiPaiPre is lazy, so this line creates it if it was never used.
        helloPaiPaiPre?.onDestroy()
    }

    private fun initHelloTextTipBanner(tipList: List<String>) {
        val container = findViewById<FrameLayout>(R.id.editHiTxtTipContainer)
        val bannerView = findViewById<BannerViewPager<String>>(R.id.editHiTxtTip)
        // Falls back to one string resource when the server sends no tips, so the banner never
        // gets an empty list.
        val dataList = tipList.ifEmpty { listOf(AppUtils.getString(R.string.hello_txt_tip)) }
        container?.visible()
        // Builds a vertical, looping, auto-playing banner with its indicator hidden; the safe
        // calls skip this when the view is absent.
        bannerView
            ?.setOrientation(RecyclerView.VERTICAL)
            ?.setAdapter(helloTextTipBannerAdapter)
            ?.setScrollDuration(500)
            ?.setAutoPlaySmoothly(true)
            ?.setAutoPlay(true)
            ?.setCanLoop(true)
            ?.setIndicatorVisibility(View.GONE)
            ?.create(dataList)
    }

}
