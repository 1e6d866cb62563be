/*
 * Drives a "quick hello" dialog that lists voice, text and photo greetings, lets the user check at
 * most one item per list, and enables sending only when the checked kinds form an allowed
 * combination. Kind codes are used throughout: 1 selects the list rendered by loadHelloVoice (a1),
 * 2 the photo list (b1), and 3 the text list (c1). The allowed combinations come from the rule
 * group `d.a`, a list of code lists; a missing or empty group permits everything. Each tap flows
 * through isCondition/hasCondition checks, then updateDataState, a re-render of that list, and
 * refreshSendButtonState. showDialog must build the dialog before the load methods run, because
 * each of them returns early without it.
 */
package com.callenia.baselibrary.utils

import android.app.Activity
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.HelloCheckInfo
import com.callenia.baselibrary.bean.MyHelloContentCfg
import com.callenia.baselibrary.bean.UserHelloContentVoV3
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.therouter.TheRouter
import com.daltavia.pins_common.router.service.IAppService

class QuickHelloHelper : QuickHelloView {

    private val tag = "QuickHelloHelper_"
    /**
     * Resolved lazily through TheRouter and nullable, so every jump below is skipped silently when
     * no IAppService is registered.
     */
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }
    /**
     * Built with this helper as its view, so the presenter's results come back through the
     * QuickHelloView overrides in this class.
     */
    private val presenter by lazy {
        QuickHelloPresenter(this)
    }
    /**
     * Created in showDialog and reset to null by release; the load and click-wiring methods do
     * nothing while it is null.
     */
    private var dialog: AlertDialog? = null
    /**
     * The configuration currently shown. The click handlers and refreshSendButtonState read it,
     * and mutate the `d` flags of its items in place.
     */
    private var helloData: MyHelloContentCfg? = null
    private var uId = ""

    /**
     * Chosen by the caller; the value 2 switches on the cached rule group in showDialog and the
     * toast on the disabled send button.
     */
    private var type = 0

    private var chatType = 0
    /**
     * Receivers passed to sendQuickHelloData. showDialog appends to this list and release clears
     * it.
     */
    private var userIdList = mutableListOf<Long>()
    /**
     * Each of these holds the item drawn as checked during the last render of its list. Each is
     * reset to null before that list renders, and again in release.
     */
    private var checkItemVoice: UserHelloContentVoV3? = null
    private var checkItemText: UserHelloContentVoV3? = null
    private var checkItemPhoto: UserHelloContentVoV3? = null

    companion object {
        /**
         * Process-wide and shared by every helper instance, so a group stored once is reused by
         * later dialogs whose type is 2.
         */
        private var cachedHelloGroup: HelloCheckInfo? = null

        /**
         * Ignores null, so once a group is cached it can be replaced but never cleared.
         */
        fun updateHelloGroupCache(helloGroup: HelloCheckInfo?) {
            if (helloGroup != null) {
                cachedHelloGroup = helloGroup
            }
        }
    }

    /**
     * Keeps the caller's list by reference, so the later addAll in showDialog and the clear in
     * release act on the caller's own list.
     */
    fun setUserIdList(list: MutableList<Long>) {
        userIdList = list
    }

    /**
     * Stores the target user id used when sending, and requests data with chatType 0 without
     * changing the chatType field.
     */
    fun init(uId: String, type: Int, callback: RequestDataBack) {
        this.uId = uId
        this.type = type
        presenter.loadHelloData(type, callback, 0)
    }

    /**
     * Like init, but it keeps chatType for the dialog title, the edit-page jumps and sending, and
     * it leaves uId unchanged.
     */
    fun getHelloData(type: Int, requestCallBack: RequestDataBack, chatType: Int) {
        this.chatType = chatType
        this.type = type
        presenter.loadHelloData(type, requestCallBack, chatType)
    }

    fun showDialog(
        userIdList: List<Long>?,
        type: Int,
        chatType: Int
    ) {
        this.chatType = chatType
        this.type = type
        // Appends rather than replaces, so ids from earlier calls stay in the list until release
        // clears it.
        if (userIdList != null && userIdList.isNotEmpty()) {
            this.userIdList.addAll(userIdList)
        }
        presenter.loadHelloData(type, chatType)
    }

    /**
     * Sets helloData before building the dialog, because every load method ends in
     * refreshSendButtonState, which returns early without it. The three lists and the rule are
     * rendered first, then the close, add and tab listeners are wired, and the voice tab (index 0)
     * is opened.
     */
    override fun showDialog(activity: Activity, helloInfo: MyHelloContentCfg) {
        // for type 2 the rule group is taken from the cache when one was stored before
        val content = if (type == 2) {
            val info = cachedHelloGroup ?: helloInfo.d
            // Writes back even when the value came from the cache. On a first call the server's
            // group is stored, and every later type-2 dialog reuses it instead of helloInfo.d.
            updateHelloGroupCache(info)
            // Uses copy so that the caller's helloInfo keeps its own `d`; the item lists are
            // shared, so check flags toggled later are seen by both objects.
            helloInfo.copy(d = info)
        } else {
            helloInfo
        }
        helloData = content
        dialog = AlertDialog.Builder(activity)
            .setContentView(R.layout.threexdjy_quick_hello_view)
            .setCancelable(false)
            .show()
        loadHelloVoice(content.a1)
        loadHelloText(content.c1)
        loadHelloPhoto(content.b1)
        loadHelloRule(content.d)
        addNewQuickHello()
        closeButton()
        clickVoiceTitle(content.a1)
        clickTextTitle(content.c1)
        clickPhotoTitle(content.b1)
        // Opens the voice tab; the tab index here is 0 for voice, 1 for text and 2 for photo,
        // which differs from the kind codes 1, 2 and 3.
        refreshCheckStateByClickTitle(0)

        (dialog?.getView(R.id.helloTittleVoiceTip) as TextView?)?.let { view ->
            if (content.a6.isNoEmpty()) {
                view.text = content.a6
                view.visible()
            } else {
                view.invisible()
            }
        }
        (dialog?.getView(R.id.helloTittlePhotoTip) as TextView?)?.let { view ->
            if (content.b6.isNoEmpty()) {
                view.text = content.b6
                view.visible()
            } else {
                view.invisible()
            }

        }
        // chatType 1 selects the first title, and any other value selects the second.
        dialog?.setText(
            R.id.helloDialogTitle,
            if (chatType == 1) "畅聊招呼语" else "快捷招呼语"
        )
    }

    /**
     * Each header click only switches the visible tab; these three methods ignore their list
     * argument.
     */
    override fun clickPhotoTitle(helloData: List<UserHelloContentVoV3>?) {
        dialog?.getView<View>(R.id.helloTittleContainerPhoto)?.setOnClickListener {
            refreshCheckStateByClickTitle(2)
        }
    }

    override fun clickTextTitle(helloData: List<UserHelloContentVoV3>?) {
        dialog?.getView<View>(R.id.helloTittleContainerText)?.setOnClickListener {
            refreshCheckStateByClickTitle(1)
        }
    }

    override fun clickVoiceTitle(helloData: List<UserHelloContentVoV3>?) {
        dialog?.getView<View>(R.id.helloTittleContainerVoice)?.setOnClickListener {
            refreshCheckStateByClickTitle(0)
        }
    }

    /**
     * Works out the checked kinds, tests them against the rule group, and sets the send button's
     * look and listener to match. Runs after every render and every accepted tap.
     */
    override fun refreshSendButtonState() {
        val data = helloData ?: return
        val typeList = mutableListOf<Int>()
        // Adds a kind only when at least one of its items is checked. With a voice item and a text
        // item checked, the list becomes [1, 3].
        if (isSelect(helloData, 1)) {
            typeList.add(1)
        }
        if (isSelect(helloData, 3)) {
            typeList.add(3)
        }
        if (isSelect(helloData, 2)) {
            typeList.add(2)
        }
        // Uses the list overload, which also clears check flags for kinds that no group mentions
        // before matching; an empty list always leaves the button disabled.
        val isCondition = isCondition(data, typeList)
        val button: TextView? = dialog?.findViewById(R.id.helloDialogSend)
        if (isCondition) {
            button?.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg)
            // Sends whatever helloData holds at click time, not a snapshot taken now, with
            // hasSendFromFate false.
            button?.setOnClickListener {
                presenter.sendQuickHelloData(helloData, type, userIdList, false, uId, chatType)
            }
        } else {
            button?.setBackgroundResource(R.drawable.threexdjy_radius40_aeaeb2_bg)
            // For type 2 the disabled button still reacts, showing a hint toast; for other types
            // its listener is removed, so taps do nothing.
            if (type == 2) {
                button?.let { view ->
                    view.setOnClickListener {
                        ToastUtil.showToast("给该用户打招呼第1条消息只能发语音哦~")
                    }
                }
            } else {
                button?.setOnClickListener(null)
            }

        }
    }

    /**
     * The parameter is a tab index and shadows the `type` field. Any value other than 0, 1 or 2
     * leaves all three tabs dimmed and hidden.
     */
    override fun refreshCheckStateByClickTitle(type: Int) {
        val voiceTextView = dialog?.findViewById<TextView?>(R.id.helloTittleVoice)
        val textTextView = dialog?.findViewById<TextView?>(R.id.helloTittleText)
        val photoTextView = dialog?.findViewById<TextView?>(R.id.helloTittlePhoto)
        val voiceSelectBottomLine = dialog?.findViewById<TextView?>(R.id.helloTittleLineVoice)
        val textSelectBottomLine = dialog?.findViewById<TextView?>(R.id.helloTittleLineText)
        val photoSelectBottomLine = dialog?.findViewById<TextView?>(R.id.helloTittleLinePhoto)

        val mainColor = KBaseAgent.context.applicationContext.getColor(R.color.main_color)
        val gainsboroColor = KBaseAgent.context.applicationContext.getColor(R.color.main_color2)

        val voiceContent = dialog?.getView<View>(R.id.helloContainerVoice)
        val textContent = dialog?.getView<View>(R.id.helloContainerText)
        val photoContent = dialog?.getView<View>(R.id.helloContainerPhoto)

        // All three headers, underlines and panes are reset first, so exactly one tab is
        // highlighted after a valid index.
        voiceTextView?.setTextColor(gainsboroColor)
        textTextView?.setTextColor(gainsboroColor)
        photoTextView?.setTextColor(gainsboroColor)

        voiceSelectBottomLine?.visibility = View.GONE
        textSelectBottomLine?.visibility = View.GONE
        photoSelectBottomLine?.visibility = View.GONE

        voiceContent?.visibility = View.GONE
        textContent?.visibility = View.GONE
        photoContent?.visibility = View.GONE

        when (type) {
            0 -> {
                voiceSelectBottomLine?.visibility = View.VISIBLE
                voiceTextView?.setTextColor(mainColor)
                voiceContent?.visibility = View.VISIBLE
            }
            1 -> {
                textSelectBottomLine?.visibility = View.VISIBLE
                textTextView?.setTextColor(mainColor)
                textContent?.visibility = View.VISIBLE

            }
            2 -> {
                photoSelectBottomLine?.visibility = View.VISIBLE
                photoTextView?.setTextColor(mainColor)
                photoContent?.visibility = View.VISIBLE

            }

        }
    }

    /**
     * Rebuilds the text list from scratch on each call, one row per item, and wires each row's tap
     * to the selection rules for kind 3. It calls itself again after every accepted tap so the
     * check icons follow the updated flags.
     */
    override fun loadHelloText(helloText: List<UserHelloContentVoV3>?) {
        dialog ?: return
        val layoutId = R.layout.threexdjy_hello_dialog_hi2_item
        val context = KBaseAgent.context.applicationContext
        // Clearing the container first stops rows from piling up across the repeated re-renders.
        val tvContainer = (dialog?.getView(R.id.helloParentText) as LinearLayout).also {
            it.removeAllViews()
        }
        val emptyTextView = dialog?.getView<View>(R.id.helloEmptyTvText)
        // An empty or null list shows the placeholder, which opens the text edit page with
        // chatType as the page number.
        if (helloText != null && helloText.size > 0) {
            emptyTextView?.visibility = View.GONE
        } else {
            emptyTextView?.visibility = View.VISIBLE
            emptyTextView?.setOnClickListener {
                appModuleRouter?.jumpToEditHelloHiPage(ZyBaseAgent.getActivity(), pageNum = chatType)
            }
        }
        checkItemText = null
        helloText?.forEach { v ->
            val inflate = LayoutInflater.from(context).inflate(layoutId, null)
            inflate.findViewById<TextView>(R.id.chatHiTxt).text = v.c
            tvContainer.addView(inflate)
            inflate.findViewById<View>(R.id.chatVoiceImg).visibility = View.GONE
            val checkItemView = inflate.findViewById<ImageView>(R.id.chatHiChose)
            // The `d` flag drives the check icon; if several items were flagged, the last one wins
            // checkItemText.
            if (v.d) {
                checkItemText = v
                checkItemView.setImageResource(R.mipmap.threexdjy_icon_send_remind_select)
            } else {
                checkItemView.setImageResource(R.mipmap.threexdjy_icon_send_remind_normal)
            }
            // Taps are ignored with the message from `d.d` unless kind 3 appears in some rule
            // group (or there is no rule).
            inflate.setOnClickListener {
                if (isCondition(helloData, 3)) {
                    val select = isSelect(helloData, 3)
                    val hasCondition = hasCondition(helloData, 3)
                    val isUnSelectAny = isUnSelectAny(helloData)
                    val isSelectAll = isAllSelect(helloData)
                    checkHuChiToast(helloData, 3)

                    // Accepts the tap when the clicked kind together with the already checked
                    // kinds matches a group exactly, when text is already checked, when nothing is
                    // checked yet, or when each kind on its own passes hasCondition. Example:
                    // groups [[1],[3]] with nothing checked lets the first tap through through
                    // isUnSelectAny.
                    if (hasCondition || select || isUnSelectAny || isSelectAll) {
                        // Toggles this item and unchecks its siblings, then re-renders this list
                        // only; the other lists keep their rows, although their flags may have
                        // been cleared by resetForbidLast.
                        updateDataState(helloText, v)
                        loadHelloText(helloText)
                        refreshSendButtonState()
                    } else {
                        ToastUtil.showToast(helloData?.d?.d)

                    }
                } else {
                    ToastUtil.showToast(helloData?.d?.d)
                }
            }
        }
        refreshSendButtonState()
    }

    /**
     * The voice counterpart of loadHelloText. It labels each row with the item's `f` field and
     * keeps the voice icon, which the text rows hide, and it checks taps against kind 1.
     */
    override fun loadHelloVoice(helloVoice: List<UserHelloContentVoV3>?) {
        dialog ?: return
        val layoutId = R.layout.threexdjy_hello_dialog_hi2_item
        val context = KBaseAgent.context.applicationContext
        val tvContainer =
            (dialog?.getView(R.id.helloParentVoice) as LinearLayout).also { it.removeAllViews() }
        val emptyTextView = dialog?.getView<View>(R.id.helloEmptyTvVoice)
        if (helloVoice != null && helloVoice.size > 0) {
            emptyTextView?.visibility = View.GONE
        } else {
            emptyTextView?.visibility = View.VISIBLE
            emptyTextView?.setOnClickListener {
                appModuleRouter?.jumpToEditHelloVoicePage(ZyBaseAgent.getActivity(), chatType)
            }
        }
        checkItemVoice = null
        helloVoice?.forEach { v ->
            val inflate = LayoutInflater.from(context).inflate(layoutId, null)
            inflate?.findViewById<TextView>(R.id.chatHiTxt)?.text = v.f
            tvContainer.addView(inflate)
            val checkItemView = inflate?.findViewById<ImageView>(R.id.chatHiChose)
            if (v.d) {
                checkItemVoice = v
                checkItemView?.setImageResource(R.mipmap.threexdjy_icon_send_remind_select)
            } else {
                checkItemView?.setImageResource(R.mipmap.threexdjy_icon_send_remind_normal)
            }
            // Follows the same accept-or-toast rule as the text rows, with kind 1 in place of 3.
            inflate.setOnClickListener {
                if (isCondition(helloData, 1)) {
                    val hasCondition = hasCondition(helloData, 1)
                    val isSelect = isSelect(helloData, 1)
                    val isAnySelect = isUnSelectAny(helloData)
                    val isAllSelect = isAllSelect(helloData)
                    checkHuChiToast(helloData, 1)
                    if (hasCondition || isSelect || isAnySelect || isAllSelect) {
                        updateDataState(helloVoice, v)
                        loadHelloVoice(helloVoice)
                        refreshSendButtonState()
                    } else {
                        ToastUtil.showToast(helloData?.d?.d)
                    }
                } else {
                    ToastUtil.showToast(helloData?.d?.d)
                }
            }
        }
        refreshSendButtonState()
    }


    /**
     * Lays out photo items in rows of three and applies kind 2's rules to taps. Unlike the text
     * and voice lists, it adds no rows at all when the list is empty.
     */
    override fun loadHelloPhoto(helloPhoto: List<UserHelloContentVoV3>?) {
        dialog ?: return
        val emptyTextView = dialog?.getView<View>(R.id.helloEmptyTvPhoto)
        if (helloPhoto != null && helloPhoto.size > 0) {
            emptyTextView?.visibility = View.GONE
        } else {
            emptyTextView?.visibility = View.VISIBLE
            emptyTextView?.setOnClickListener {
                appModuleRouter?.jumpToEditHelloPhotoPage(ZyBaseAgent.getActivity(), chatType)
            }
        }
        val layoutId = R.layout.threexdjy_quick_hello_photo_view
        val context = KBaseAgent.context.applicationContext
        val leftContainer = (dialog?.getView(R.id.helloParentPhoto) as LinearLayout).also {
            it.removeAllViews()
        }
        checkItemPhoto = null
        if (null != helloPhoto && helloPhoto.size > 0) {
            var lineLayout: LinearLayout? = null
            // three photos per row
            for (i in helloPhoto.indices) {
                // A new row is inflated at indices 0, 3, 6 and so on. For 5 photos that gives two
                // rows, and the second uses cells 0 and 1.
                if (i % 3 == 0) {
                    val inflate = LayoutInflater.from(context).inflate(layoutId, null)
                    lineLayout = inflate.findViewById(R.id.helloPhotoParent)
                    leftContainer.addView(inflate)
                }
                // Items land in the cell matching their position in the row. If the row layout has
                // fewer children, that item is skipped rather than failing.
                val childAt = lineLayout?.getChildAt(i % 3)
                val itemView = if (lineLayout != null && childAt != null) {
                    childAt.findViewById<View>(R.id.helloPhotoItemParent)
                } else null
                itemView?.let {
                    val item = helloPhoto[i]
                    it.visibility = View.VISIBLE
                    // When `g` equals 4 the image comes from `h` and the video badge is shown;
                    // otherwise the image comes from `c` and the badge is hidden. Images load with
                    // rounded corners of radius 6 and a default placeholder.
                    GlideUtilNew.loadRound(
                        it.findViewById<ImageView>(R.id.helloPhotoItemIcon),
                        if (item.g == 4) item.h else item.c,
                        GlideEnum.ALL, 6,
                        R.mipmap.threexdjy_iv_bg_round_default
                    )
                    it.findViewById<ImageView>(R.id.helloPhotoItemVideo)
                        .visibility = if (item.g == 4) View.VISIBLE else View.GONE
                    val checkItemView = it.findViewById<ImageView>(R.id.helloPhotoItemChose)
                    if (item.d) {
                        checkItemPhoto = item
                        checkItemView.setImageResource(R.mipmap.threexdjy_fate_item_chose_icon)
                    } else {
                        checkItemView.setImageResource(R.mipmap.threexdjy_fate_item_chose_normal_icon)
                    }
                    // Uses the same acceptance rule as the other lists, with kind 2, then
                    // re-renders the whole photo grid.
                    it.setOnClickListener {
                        if (isCondition(helloData, 2)) {
                            val isSelect = isSelect(helloData, 2)
                            val hasCondition = hasCondition(helloData, 2)
                            val isAnySelect = isUnSelectAny(helloData)
                            val isAllSelect = isAllSelect(helloData)
                            checkHuChiToast(helloData, 2)
                            if (hasCondition || isSelect || isAnySelect || isAllSelect) {
                                updateDataState(helloPhoto, item)
                                loadHelloPhoto(helloPhoto)
                                refreshSendButtonState()
                            } else {
                                ToastUtil.showToast(helloData?.d?.d)
                            }
                        } else {
                            ToastUtil.showToast(helloData?.d?.d)
                        }
                    }
                }
            }
        }
        refreshSendButtonState()
    }


    /**
     * Shows the rule text `b` and highlights each term listed in `c`; it does nothing without a
     * rule or a dialog.
     */
    override fun loadHelloRule(helloHuCheckInfo: HelloCheckInfo?) {
        helloHuCheckInfo ?: return
        dialog ?: return
        val rule: TextView = dialog?.getView(R.id.quickHelloRuleTv) as TextView
        rule.text = helloHuCheckInfo.b
        // Builds one colour string per term so the term and colour lists have equal length, with
        // the same colour for every term.
        val colorList = mutableListOf<String>()
        helloHuCheckInfo.c.forEach {
            colorList.add("#FF3B30")
        }
        AppUtils.specialTextColor(rule, helloHuCheckInfo.c, colorList)
    }

    /**
     * Sends with the uId and chatType this helper already holds, and does not require the dialog.
     */
    override fun autoSendQuickHello(
        network: MyHelloContentCfg?,
        type: Int,
        userIdList: List<Long>?,
        hasSendFromFate: Boolean,
    ) {
        presenter.sendQuickHelloData(network, type, userIdList, hasSendFromFate, uId, chatType)
    }

    /**
     * Keeps at most one checked item per list. The tapped item, matched by `a` with the
     * null-tolerant TextUtils.equals, flips its flag, and every other item is unchecked. Tapping a
     * checked item therefore leaves the list empty of checks.
     */
    private fun updateDataState(
        helloText: List<UserHelloContentVoV3>,
        v: UserHelloContentVoV3
    ) {
        helloText.forEach { item ->
            if (TextUtils.equals(item.a, v.a)) {
                item.d = !item.d
            } else {
                item.d = false
            }
        }
    }

    /**
     * 新增快捷招呼
     */
    override fun addNewQuickHello() {
        // Tears the dialog and its state down before opening the edit page, so returning here
        // needs a fresh showDialog.
        dialog?.getView<View>(R.id.quickHelloAdd)?.setOnClickListener {
            release()
            appModuleRouter?.jumpToEditHelloPage(ZyBaseAgent.getActivity())
        }
    }

    /**
     * The close button, closeDialog and the add button all go through release, so all of them end
     * the presenter and clear the shared id list.
     */
    override fun closeButton() {
        dialog?.getView<View>(R.id.helloDialogClose)?.setOnClickListener {
            release()
        }
    }

    override fun closeDialog() {
        release()
    }

    /**
     * Treats a kind as present when its `a4`, `b4` or `c4` value is non-null, then applies the
     * same exact-combination test as the list overload.
     */
    fun isCondition(helloData: MyHelloContentCfg): Boolean {
        val types = mutableListOf<Int>()
        if (helloData.a4 != null) {
            types.add(1)
        }
        if (helloData.b4 != null) {
            types.add(2)
        }
        if (helloData.c4 != null) {
            types.add(3)
        }
        return isCondition(helloData, types)
    }

    /**
     * Returns true when some rule group has exactly the kinds in selectList. Example: selection
     * [1, 3] with groups [[1], [1, 3]] skips [1] on size and matches [1, 3]. Empty selection gives
     * false; no rule gives true.
     */
    fun isCondition(helloData: MyHelloContentCfg, selectList: MutableList<Int>): Boolean {
        if (selectList.isEmpty()) {
            return false
        }
        // When no rule applies, any non-empty selection is allowed, and resetForbidLast is not
        // reached.
        val config = helloData.d ?: return true
        val listGroup = config.a ?: return true
        if (listGroup.isEmpty()) {
            return true
        }
        // Side effect: this clears the check flags in helloData for kinds named in no group,
        // before the match runs.
        resetForbidLast(helloData, config.a)
        for (it in listGroup) {
            if (it == null || it.isEmpty()) continue
            // The size check plus containment makes the match exact, so a selection of [1] does
            // not satisfy a group [1, 3].
            if (selectList.size != it.size) {
                continue
            }
            val cfgSize = it.size
            // Only groups of one to three codes can match; larger groups are passed over.
            when (cfgSize) {
                1 -> {
                    val first = it[0]
                    if (selectList.contains(first)) {
                        return true
                    }
                }
                2 -> {
                    val first = it[0]
                    val second = it[1]
                    if (selectList.contains(first) && selectList.contains(second)) {
                        return true
                    }
                }
                3 -> {
                    val first = it[0]
                    val second = it[1]
                    val three = it[2]
                    if (selectList.contains(first) && selectList.contains(second) && selectList.contains(
                            three
                        )
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * True when the list for the given kind has at least one checked item. A null cfg or an
     * unknown kind gives false.
     */
    fun isSelect(cfg: MyHelloContentCfg?, type: Int): Boolean {
        cfg ?: return false
        when (type) {
            1 -> {
                if (cfg.a1 != null && cfg.a1!!.size > 0) {
                    for (v in cfg.a1!!) {
                        if (v.d) {
                            return true
                        }
                    }
                }
            }

            2 -> {
                if (cfg.b1 != null && cfg.b1!!.size > 0) {
                    for (v in cfg.b1!!) {
                        if (v.d) {
                            return true
                        }
                    }
                }
            }

            3 -> {
                if (cfg.c1 != null && cfg.c1!!.size > 0) {
                    for (v in cfg.c1!!) {
                        if (v.d) {
                            return true
                        }
                    }
                }
            }
        }
        return false
    }

    /**
     * True only when no item in any of the three lists is checked; a null cfg gives false.
     */
    fun isUnSelectAny(cfg: MyHelloContentCfg?): Boolean {
        cfg ?: return false
        var isSelect1 = false
        if (cfg.a1 != null && cfg.a1!!.size > 0) {
            for (v in cfg.a1!!) {
                if (v.d) {
                    isSelect1 = true
                    break
                }
            }
        }
        var isSelect2 = false
        if (cfg.b1 != null && cfg.b1!!.size > 0) {
            for (v in cfg.b1!!) {
                if (v.d) {
                    isSelect2 = true
                    break
                }
            }
        }
        var isSelect3 = false
        if (cfg.c1 != null && cfg.c1!!.size > 0) {
            for (v in cfg.c1!!) {
                if (v.d) {
                    isSelect3 = true
                    break
                }
            }
        }
        return !isSelect1 && !isSelect2 && !isSelect3
    }

    /**
     * Requires hasCondition to pass for kinds 1, 2 and 3 in turn, each tested against the current
     * checks.
     */
    fun isAllSelect(cfg: MyHelloContentCfg?): Boolean {
        cfg ?: return false
        val select1 = hasCondition(cfg, 1)
        val select2 = hasCondition(cfg, 2)
        val select3 = hasCondition(cfg, 3)
        return select3 && select2 && select1
    }

    /**
     * Checks whether adding kind `type` to the kinds already checked would exactly match a rule
     * group. Example: groups [[1], [2, 3]] with a photo checked and a text tap gives {3, 2}, which
     * matches [2, 3]. A null cfg or an absent or empty rule gives true.
     */
    fun hasCondition(cfg: MyHelloContentCfg?, type: Int): Boolean {
        cfg ?: return true
        val config = cfg.d ?: return true
        val listGroup = config.a ?: return true
        if (listGroup.isEmpty()) {
            return true
        }
        // Used as a set: the map keys collect the tapped kind plus every kind with a checked item,
        // without duplicates.
        val typeList = mutableMapOf<Int, Int>()
        typeList[type] = type
        if (cfg.a1 != null && cfg.a1!!.size > 0) {
            for (v in cfg.a1!!) {
                if (v.d) {
                    typeList[1] = 1
                }
            }
        }
        if (cfg.b1 != null && cfg.b1!!.size > 0) {
            for (v in cfg.b1!!) {
                if (v.d) {
                    typeList[2] = 2
                }
            }
        }
        if (cfg.c1 != null && cfg.c1!!.size > 0) {
            for (v in cfg.c1!!) {
                if (v.d) {
                    typeList[3] = 3
                }
            }
        }
        // Requires equal size and containment of every key, which makes the comparison an exact
        // set match.
        for (it in listGroup) {
            if (it == null || it.isEmpty()) continue
            if (typeList.size != it.size) {
                continue
            }
            var isContain = true
            typeList.keys.forEach { key ->
                if (!it.contains(key)) {
                    isContain = false
                }
            }
            if (isContain) {
                return true
            }
        }
        return false
    }

    /**
     * Shows the rule message when the checked kinds include one that shares no rule group with the
     * tapped kind, and the tapped kind has nothing checked yet. Example: groups [[1], [2, 3]], a
     * photo checked and a voice tap gives a target of {1} and an offending set of {2}, so the
     * toast is shown.
     */
    fun checkHuChiToast(cfg: MyHelloContentCfg?, type: Int) {
        cfg ?: return
        val config = cfg.d ?: return
        val listGroup = config.a ?: return
        if (listGroup.isEmpty()) {
            return
        }
        // Collects the tapped kind plus all checked kinds, as hasCondition does.
        val typeList = mutableMapOf<Int, Int>()
        typeList[type] = type
        if (cfg.a1?.isNotEmpty() == true) {
            for (v in cfg.a1!!) {
                if (v.d) {
                    typeList[1] = 1
                }
            }
        }
        if (cfg.b1?.isNotEmpty() == true) {
            for (v in cfg.b1!!) {
                if (v.d) {
                    typeList[2] = 2
                }
            }
        }
        if (cfg.c1?.isNotEmpty() == true) {
            for (v in cfg.c1!!) {
                if (v.d) {
                    typeList[3] = 3
                }
            }
        }
        // The target set is every code that appears in any group containing the tapped kind, plus
        // the tapped kind itself.
        val targetTypeList = mutableMapOf<Int, Int>()
        targetTypeList[type] = type
        for (it in listGroup) {
            if (it == null || it.isEmpty()) continue
            if (!it.contains(type)) {
                continue
            }
            for (index in it) {
                targetTypeList[index] = index
                if (targetTypeList.size > 3) {
                    break
                }
            }
        }

        val fixTargetList: MutableMap<Int, Int> = mutableMapOf()
        // More than three codes can only arise from codes other than 1 to 3; in that case no toast
        // is shown.
        if (targetTypeList.size > 3) return
        for (item in typeList.keys) {
            if (!targetTypeList.containsKey(item)) {
                fixTargetList[item] = item
            }
        }
        // When every checked kind is compatible with the tapped kind, nothing is shown.
        if (fixTargetList.isEmpty()) return

        var errorMsg = ""
        fixTargetList.keys.forEach {
            when (it) {
                1 -> {
                    errorMsg = cfg.d?.d ?: ""
                }

                2 -> {
                    errorMsg = cfg.d?.d ?: ""
                }

                3 -> {
                    errorMsg = cfg.d?.d ?: ""
                }
            }
        }
        // Also stays silent when the message is empty.
        if (!TextUtils.isEmpty(errorMsg) && !isSelect(cfg, type)) {
            ToastUtil.showToast(errorMsg)
        }
    }

    /**
     * Finds the kinds named by at least one group and clears every check flag in the lists of the
     * remaining kinds. It stops scanning once all three kinds are found. Groups naming none of 1
     * to 3 leave the data untouched.
     */
    fun resetForbidLast(helloData: MyHelloContentCfg, listGroup: List<List<Int>?>?) {
        listGroup ?: return
        val canUseCondition = mutableMapOf<Int, Int>()
        for (it in listGroup) {
            if (it.isNullOrEmpty()) continue
            if (canUseCondition.size == 3) {
                break
            }
            if (it.contains(1)) {
                canUseCondition[1] = 1
            }
            if (it.contains(2)) {
                canUseCondition[2] = 2
            }
            if (it.contains(3)) {
                canUseCondition[3] = 3
            }
        }
        if (canUseCondition.isEmpty()) {
            return
        }
        // Example: groups [[1], [1, 3]] never name 2, so all photo items are unchecked.
        if (!canUseCondition.containsKey(1)) {
            helloData.a1?.forEach { item ->
                item.d = false
            }
        }

        if (!canUseCondition.containsKey(2)) {
            helloData.b1?.forEach { item ->
                item.d = false
            }
        }

        if (!canUseCondition.containsKey(3)) {
            helloData.c1?.forEach { item ->
                item.d = false
            }
        }
    }

    /**
     * Unlike isCondition, it looks at which lists have content rather than which items are
     * checked, and it does no size check. It returns true when every code of some group of one to
     * three codes has a non-empty list; no rule gives true.
     */
    fun isUploadHello(helloData: MyHelloContentCfg): Boolean {
        val typeList = mutableListOf<Int>()
        if (helloData.a1?.isNotEmpty() == true) {
            typeList.add(1)
        }
        if (helloData.b1?.isNotEmpty() == true) {
            typeList.add(2)
        }
        if (helloData.c1?.isNotEmpty() == true) {
            typeList.add(3)
        }
        val config = helloData.d ?: return true
        val listGroup = config.a ?: return true
        if (listGroup.isEmpty()) {
            return true
        }
        // Example: voice and text present gives [1, 3]. A group [2] fails, while a group [1]
        // matches, because extra kinds are not counted against it.
        for (it in listGroup) {
            if (it.isNullOrEmpty()) continue
            val cfgSize = it.size
            when (cfgSize) {
                1 -> {
                    val first = it[0]
                    if (typeList.contains(first)) {
                        return true
                    }
                }

                2 -> {
                    val first = it[0]
                    val second = it[1]
                    if (typeList.contains(first) && typeList.contains(second)) {
                        return true
                    }
                }

                3 -> {
                    val first = it[0]
                    val second = it[1]
                    val three = it[2]
                    if (typeList.contains(first) && typeList.contains(second) && typeList.contains(
                            three
                        )
                    ) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * True when the kind appears in any group, or when no rule exists; a null cfg gives false.
     */
    fun isCondition(cfg: MyHelloContentCfg?, type: Int): Boolean {
        cfg ?: return false
        val config = cfg.d ?: return true
        val listGroup = config.a ?: return true
        if (listGroup.isEmpty()) {
            return true
        }
        for (it in listGroup) {
            it ?: continue
            for (index in it) {
                if (index == type) return true
            }
        }
        return false
    }

    /**
     * Ends the presenter, closes the dialog and drops all per-dialog state; the static rule-group
     * cache is kept.
     */
    fun release() {
        presenter.onDestroy()
        dialog?.dismiss()
        dialog = null
        helloData = null
        checkItemPhoto = null
        checkItemText = null
        checkItemVoice = null
        // Clears the list in place, which empties the caller's list too if it was passed to
        // setUserIdList.
        userIdList.clear()
    }
}
