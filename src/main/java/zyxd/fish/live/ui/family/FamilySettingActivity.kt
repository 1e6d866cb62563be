/*
 * Shows and edits the settings of one family group, whose id comes from the "familyId" intent
 * extra. onCreate sets the layout, asks FamilyHomePresenter for the settings and then wires every
 * row's click handler. The presenter answers through familySettingsSuccess, which stores the
 * settings, decides between the patriarch and member layouts and redraws the rows. Server-side
 * edits (do-not-disturb, cover, join rules) go through editFamilySettings, and cover and join
 * edits end by reloading the settings. The car and gift switches live only in local preferences.
 */
package zyxd.fish.live.ui.family

import android.os.Bundle
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.FamilyEditSettingReq
import com.callenia.baselibrary.bean.FamilyHomeRepo
import com.callenia.baselibrary.bean.FamilySettingRepo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.loading.MyLoadViewManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.SpKey
import com.callenia.baselibrary.utils.SpUtils2
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.UploadIconManager
import com.callenia.baselibrary.event.CreanMsgEvent
import com.callenia.baselibrary.event.FamilyDissEvent
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.pins_appconfig.helper.GlobalHtmlHelper
import com.daltavia.pins_common.event.FamilyEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.R
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.EditFamilySettingEvent
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils
import zyxd.fish.live.utils.showToast

class FamilySettingActivity : BasePage(), FamilyHomeView {

    /**
     * Last settings received from the presenter. It stays null until the first response arrives,
     * so the do-not-disturb tap does nothing before then and the name editor gets "".
     */
    private var familySettingInfo: FamilySettingRepo? = null
    private val tag = "FamilySettingActivity_"
    private var mFamilySign = ""//家族签名
    /**
     * Starts true but is recomputed on every showFamilySettings from whether the settings id
     * equals 10. It decides which of the two row sets isPatriarchView shows.
     */
    private var isPatriarch = true
    /**
     * Opened by the limit row. It stays "" until a response carries a non-empty tag, and a later
     * empty tag keeps the previous URL.
     */
    private var familyLimitH5Url = ""
    /**
     * Opened by the report row, filled from footer with the same keep-previous rule. While it is
     * empty, tapping report does nothing.
     */
    private var familyReportH5Url = ""
     /**
      * Set from the intent extra, or "" when the extra is missing. Every presenter call, editor
      * launch and the IM history clear use it.
      */
     var familyId=""
    /**
     * The three review flags default to true, so sign, name and cover edits are refused with a
     * toast until settings arrive. Only the patriarch branch overwrites them, from enabled,
     * visible and locked.
     */
    private var isSignReview = true
    private var isNameReview = true
    private var isCoverReview = true
    /**
     * Created lazily on first use, which is initData's settings request.
     */
    private val homePresenter by lazy { FamilyHomePresenter(this) }
    /**
     * The home payload gets no handling here beyond the inherited one.
     */
    override fun familyHomeSuccess(familyHome: FamilyHomeRepo) {
        super.familyHomeSuccess(familyHome)
    }
    /**
     * Presenter callback for familySettingsMenu, used by the first load and by every reload after
     * an edit.
     */
    override fun familySettingsSuccess(
        familySettings: FamilySettingRepo
    ) {
        showFamilySettings(familySettings)
    }
    /**
     * For a patriarch it shows the edit, dismiss, blacklist and transfer rows and fills them; for
     * anyone else it hides them and shows only the leave row. The cover image is loaded from name,
     * the displayed family name comes from remark and the signature from description.
     */
    private fun isPatriarchView(dataBean: FamilySettingRepo) {
        if (isPatriarch) {
            findViewById<FrameLayout>(R.id.familyNameLayout)?.visible()
            findViewById<LinearLayout>(R.id.familyCoverLayout)?.visible()
            findViewById<FrameLayout>(R.id.familySignLayout)?.visible()
            findViewById<LinearLayout>(R.id.joinSettingsLayout)?.visible()
            findViewById<LinearLayout>(R.id.dismissFamilyLayout)?.visible()
            findViewById<LinearLayout>(R.id.outFamilyLayout)?.gone()
            findViewById<LinearLayout>(R.id.familyBlackListLayout)?.visible()
            findViewById<LinearLayout>(R.id.transferFamilyLayout)?.visible()
            // Cover editing stays blocked while locked is true.
            isCoverReview = dataBean.locked
            if (isNoEmpty(dataBean.name)) {
                GlideUtilNew.loadRound(findViewById(R.id.familyCover), dataBean.name,
                    GlideEnum.ALL,6)
            }
            isSignReview = dataBean.enabled
            if (isEmpty(dataBean.description)) {
                findViewById<TextView>(R.id.familySign)?.setText( AppUtils.getString(com.zenvivik.jml.R.string.edit_info_go_fill))
            } else {
                findViewById<TextView>(R.id.familySign)?.setText(dataBean.description)
                // mFamilySign changes only for a non-empty description, so an empty one keeps the
                // old text that is passed to the sign editor.
                mFamilySign =  dataBean.description ?: ""
            }
            isNameReview = dataBean.visible
            if (isEmpty(dataBean.remark)) {
                findViewById<TextView>(R.id.familyName)?.setText ( AppUtils.getString(com.zenvivik.jml.R.string.edit_info_go_fill))
            } else {
                findViewById<TextView>(R.id.familyName)?.setText(dataBean.remark)
            }
            // The value maps to one label: maxCount 1 gives family_apply_two, 2 gives
            // family_apply_three, and any other value, 0 included, gives family_apply_one.
            val maxCount = dataBean.maxCount
            val maxCountStr = if (maxCount == 1) {
                AppUtils.getString(com.zenvivik.jml.R.string.family_apply_two)
            } else if (maxCount == 2) {
                AppUtils.getString(com.zenvivik.jml.R.string.family_apply_three)
            } else {
                AppUtils.getString(com.zenvivik.jml.R.string.family_apply_one)
            }
            findViewById<TextView>(R.id.joinSettings)?.setText(maxCountStr)
        } else {
            findViewById<FrameLayout>(R.id.familyNameLayout)?.gone()
            findViewById<LinearLayout>(R.id.familyCoverLayout)?.gone()
            findViewById<FrameLayout>(R.id.familySignLayout)?.gone()
            findViewById<LinearLayout>(R.id.joinSettingsLayout)?.gone()
            findViewById<LinearLayout>(R.id.dismissFamilyLayout)?.gone()
            findViewById<LinearLayout>(R.id.outFamilyLayout)?.visible()
            findViewById<LinearLayout>(R.id.familyBlackListLayout)?.gone()
            findViewById<LinearLayout>(R.id.transferFamilyLayout)?.gone()
        }
    }
    fun showFamilySettings(
        familySettings: FamilySettingRepo
    ) {
        familySettingInfo = familySettings
        // Must be set before isPatriarchView runs, because that method reads the field rather than
        // taking it as an argument.
        isPatriarch = familySettings.id == 10
        isPatriarchView(familySettings)
        if (isNoEmpty(familySettings.tag)) {
            familyLimitH5Url = familySettings.tag!!
        }
        // The member limit is shown with a "人" suffix; for example, a limit of 200 displays
        // "200人".
        findViewById<TextView>(R.id.familyLimit)?.setText( "${familySettings.limit}人")
        // selected is the server's do-not-disturb state and picks the switch icon.
        if (familySettings.selected) {
            findViewById<ImageView>(R.id.msgDoNotDisturbSwitch)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
        } else {
            findViewById<ImageView>(R.id.msgDoNotDisturbSwitch)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
        }
        if (isNoEmpty(familySettings.footer)) {
            familyReportH5Url = familySettings.footer!!
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        useEventBus()
        // The layout is set before initData so its views exist whenever the settings response
        // writes into them.
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_family_setting)
        initData()
        initBackView()
        initView()
    }

    private fun initData() {
        familyId = intent.getStringExtra("familyId") ?: ""
        // The request is sent even when familyId is "".
        homePresenter.familySettingsMenu(familyId)
    }
    private fun initBackView() {
        findViewById<TextView>(R.id.topViewTitle)?.setText ( AppUtils.getString(com.zenvivik.jml.R.string.family_set_title))
        findViewById<RelativeLayout>(R.id.topViewBack)?.setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.topViewRight)?.gone()
        findViewById<RelativeLayout>(R.id.topViewBackBottomLine)?.visible()
        findViewById<RelativeLayout>(R.id.topViewBackBottomLine).setBackgroundColor(getColor(com.zenvivik.jml.R.color.color_F7F7FA))
    }
    private fun initView() {
        // The car and gift switches read SpUtils2 only; no server call backs them.
        if (SpUtils2.getBoolean(SpKey.KEY_FAMILY_CAR)) {
            findViewById<ImageView>(R.id.msgDoNotCarSwitch)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
        } else {
            findViewById<ImageView>(R.id.msgDoNotCarSwitch)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
        }
        if (SpUtils2.getBoolean(SpKey.KEY_FAMILY_GIFT)) {
            findViewById<ImageView>(R.id.msgDoNotGiftSwitch)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
        } else {
            findViewById<ImageView>(R.id.msgDoNotGiftSwitch)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
        }
        findViewById<LinearLayout>(R.id.clean_msg_lin).setOnClickListener {
            clearFamilyMessage()
        }

        // When the cover is not locked, the chosen local image is previewed at once and then
        // uploaded. An empty path only toasts and starts no upload.
        findViewById<LinearLayout>(R.id.familyCoverLayout)?.setOnClickListener {
            if (isCoverReview) {
                ToastUtil.showToast( AppUtils.getString(com.zenvivik.jml.R.string.family_cover_tost))
                return@setOnClickListener
            }
            UploadIconManager().getIconLocalPath(this) { localPath ->
                if (isEmpty(localPath)) {
                    ToastUtil.showToast("上传失败,请重新上传")
                    return@getIconLocalPath
                }
                GlideUtilNew.loadRound(findViewById(R.id.familyCover), localPath, GlideEnum.ALL, 6)
                uploadFamilyIcon(localPath)
            }
        }
        findViewById<FrameLayout>(R.id.familySignLayout)?.setOnClickListener {
            if (isSignReview) {
                ToastUtil.showToast( AppUtils.getString(com.zenvivik.jml.R.string.family_edit_tost))
            } else {
                // The editor receives the last non-empty signature so it can prefill it.
                MFGT.gotoFamilyEditSignActivity(this, familyId, mFamilySign)
            }
        }
        findViewById<FrameLayout>(R.id.familyNameLayout)?.setOnClickListener {
            if (isNameReview) {
                ToastUtil.showToast( AppUtils.getString(com.zenvivik.jml.R.string.family_name_tost))
            } else {
                MFGT.gotoFamilyEditNameActivity(
                    this,
                    familyId,
                    familySettingInfo?.remark ?: ""
                )
            }
        }
        findViewById<LinearLayout>(R.id.familyLimitLayout)?.setOnClickListener {
            // Opens whatever URL the last settings supplied, even "".
            AppUtils.jumpToMyWebPage(this, familyLimitH5Url, "家族人数上限", false)
        }
        // Asks for the opposite of the last known state. The icon changes only after the server
        // accepts, inside updateNotDisturbSwitch.
        findViewById<ImageView>(R.id.msgDoNotDisturbSwitch)?.setOnClickListener {
            familySettingInfo?.let {
                if (it.selected) updateNotDisturbSwitch(false) else updateNotDisturbSwitch(true)
            }
        }
        findViewById<ImageView>(R.id.msgDoNotCarSwitch)?.setOnClickListener {
            // Each tap flips the stored boolean and the icon together, so the two stay in step
            // without a server round trip.
            if (SpUtils2.getBoolean(SpKey.KEY_FAMILY_CAR)) {
                findViewById<ImageView>(R.id.msgDoNotCarSwitch)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
                SpUtils2.putBoolean(SpKey.KEY_FAMILY_CAR, false)
            } else {
                findViewById<ImageView>(R.id.msgDoNotCarSwitch)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
                SpUtils2.putBoolean(SpKey.KEY_FAMILY_CAR, true)
            }
        }
        findViewById<ImageView>(R.id.msgDoNotGiftSwitch)?.setOnClickListener {
            if (SpUtils2.getBoolean(SpKey.KEY_FAMILY_GIFT)) {
                findViewById<ImageView>(R.id.msgDoNotGiftSwitch)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
                SpUtils2.putBoolean(SpKey.KEY_FAMILY_GIFT, false)
            } else {
                findViewById<ImageView>(R.id.msgDoNotGiftSwitch)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
                SpUtils2.putBoolean(SpKey.KEY_FAMILY_GIFT, true)
            }
        }
        findViewById<LinearLayout>(R.id.joinSettingsLayout)?.setOnClickListener {
            applyJoinSettings()
        }
        findViewById<LinearLayout>(R.id.reportLayout)?.setOnClickListener {
            if (isNoEmpty(familyReportH5Url)) {
                AppUtil.jumpToMyWebPage(this, familyReportH5Url, "举报家族", false)
            }
        }
        findViewById<LinearLayout>(R.id.agreeLayout)?.setOnClickListener {
            val webUrl = GlobalHtmlHelper.familyUserUrl
            if (isNoEmpty(webUrl)) {
                AppUtil.jumpToMyWebPage(this, webUrl, "家族用户协议", false)
            }
        }
        // Dissolving and leaving run only from the confirm callback of their dialogs.
        findViewById<LinearLayout>(R.id.dismissFamilyLayout)?.setOnClickListener {
            FamilyDialog().dismissFamilyDialog(this) {
                homePresenter.dissolveFamily(familyId)
            }
        }
        findViewById<LinearLayout>(R.id.outFamilyLayout)?.setOnClickListener {
            FamilyDialog().outFamilyDialog(this) {
                homePresenter.leaveFamily(familyId)
            }
        }
        findViewById<LinearLayout>(R.id.familyBlackListLayout)?.setOnClickListener {
            MFGT.gotoFamilyBlackListActivity(this, familyId)
        }
        findViewById<LinearLayout>(R.id.transferFamilyLayout)?.setOnClickListener {
            MFGT.gotoFamilyMemberAtActivity(this, familyId, 3)
        }
    }

    private fun updateNotDisturbSwitch(isOpen: Boolean) {
        // The request carries only the user, the family and the new doNotDisturb value.
        val req =FamilyEditSettingReq(CacheData.mUserId, familyId,doNotDisturb= isOpen)
        homePresenter.editFamilySettings(req)
        { code,desc ->
            if (code == 0) {
                familySettingInfo?.selected = isOpen
                findViewById<ImageView>(R.id.msgDoNotDisturbSwitch)?.apply {
                    if (familySettingInfo?.selected!!) {
                        setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_open)
                    } else {
                        setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_setting_close)
                    }
                }
                EventBusUtils.postEvent(FamilyEvent.DisturbSuccess())
            }
        }
    }

    /**
     * A loading view is shown, and the file is uploaded under the name "<current millis>.png" into
     * "client/family_cover/". On success the avatar path is built with the user id as a prefix and
     * saved through editFamilySettings. For user 42 and file 123.png it becomes
     * "client/family_cover/42_123.png".
     */
    private fun uploadFamilyIcon(localPath: String?) {
        if (isEmpty(localPath)) {
            ToastUtil.showToast("上传失败,请重新上传")
            return
        }
        MyLoadViewManager.show(this)
        val callback = object : UploadListener {
            override fun uploadSuccess(fileName: String, code: Int) {
                val avatarUrl = "client/family_cover/${CacheData.mUserId}_${fileName}"
                val req = FamilyEditSettingReq(CacheData.mUserId,familyId,avatar= avatarUrl)
                homePresenter.editFamilySettings(req) { code,desc ->
                    MyLoadViewManager.close()
                    if (code == 0) {
                        // Posting this event makes editFamilySettingEvent reload the settings, so
                        // the screen shows the server's copy of the new cover.
                        EventBus.getDefault().post(EditFamilySettingEvent(0))
                    }
                }
            }
            override fun uploadFail(errMsg: String) {
                MyLoadViewManager.close()
                ToastUtil.showToast("上传失败,请重新上传")
            }
            override fun uploadProgress(progress: Long, total: Long) {
            }
        }

        val fileName = System.currentTimeMillis().toString() + ".png"
        // localPath is known to be non-empty here thanks to the check at the top.
        UploadUtils.upload("client/family_cover/", fileName, localPath!!, 1, callback, this, CacheData.mUserId)
    }

    /**
     * Any EditFamilySettingEvent, from this screen or elsewhere, triggers a full settings reload
     * on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun editFamilySettingEvent(event: EditFamilySettingEvent) {
        homePresenter.familySettingsMenu(familyId)
    }

    /**
     * Only dialog choice 1 acts: it clears the IM group history for familyId. On success it posts
     * CreanMsgEvent and FamilyDissEvent(familyId, 1); an error only shows a toast, and other
     * choices do nothing.
     */
    private fun clearFamilyMessage() {
        FamilyDialog().CleanMsgFamilyDialog(this) { selectType ->
            if (selectType == 1) {
                V2TIMManager.getMessageManager().clearGroupHistoryMessage(familyId, object : V2TIMCallback {
                    override fun onSuccess() {
                        ToastUtil.showToast("家族消息清除成功")
                        EventBus.getDefault().post(CreanMsgEvent(""))
                        EventBus.getDefault().post(FamilyDissEvent(familyId, 1))
                    }

                    override fun onError(code: Int, desc: String) {
                        this@FamilySettingActivity.showToast(this@FamilySettingActivity, "清空消息失败，请稍后重试")
                    }
                })
            }
        }
    }

    /**
     * The dialog receives the current settings, which may be null. A choice with maxCount 2 also
     * sends its members; any other choice sends only maxCount.
     */
    private fun applyJoinSettings() {
        FamilyDialog().joinSettingsDialog(this, familySettingInfo) { selectBean ->
            val req:FamilyEditSettingReq = if (selectBean.maxCount==2){
                FamilyEditSettingReq(CacheData.mUserId, familyId,maxCount = selectBean.maxCount,members=selectBean.members)
            }else{
                FamilyEditSettingReq(CacheData.mUserId, familyId,maxCount = selectBean.maxCount)
            }
            homePresenter.editFamilySettings(req)
            {code,desc ->
                homePresenter.familySettingsMenu(familyId)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter after the base teardown.
        homePresenter.onDestroy()
    }
}
