/*
 * Runs the profile-editing screen. On creation it asks the edit presenter to dispatch the user's
 * profile and requests the completion percentage. It then fills the avatar, album, tags, voice
 * sign and self-introduction sections when an EventDispatchingEditInfo event arrives on the main
 * thread. A successful avatar upload saves the new path through EditInfoManager.updateInfo,
 * re-pulls the edit data and posts the string "updateCompleteInfo", which completeEvent turns into
 * a fresh percentage request. Static state in Constants and EditInfoManager.visitTime links this
 * screen with the pages it opens: leaving for the album or self-introduction page sets visitTime
 * to 0 so onResume stamps it again, and onResume reads the Constants update flags to decide
 * whether to re-pull.
 */
package zyxd.fish.live.ui.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import com.callenia.baselibrary.bean.AlbumInfo
import com.callenia.baselibrary.bean.CompleteRepo
import com.callenia.baselibrary.bean.PersonaRespond
import com.callenia.baselibrary.event.EventDispatchingEditInfo
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.helper.SwitchHelper
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.UploadIconManager
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.dialog.UploadAvatarTipDialogDialog
import zyxd.fish.live.event.EditCheckEve
import zyxd.fish.live.manager.EditDataManager
import zyxd.fish.live.manager.EditInfoClickManager
import zyxd.fish.live.manager.EditInfoManager
import zyxd.fish.live.mvp.contract.AlbumView
import zyxd.fish.live.mvp.contract.CompleteInfoView
import zyxd.fish.live.mvp.presenter.AlbumPresenter
import zyxd.fish.live.mvp.presenter.CompleteInfoPre
import zyxd.fish.live.mvp.presenter.EditMyInfoPresenter
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.DataUtil
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ToastUtil
import zyxd.fish.live.utils.UploadListener
import zyxd.fish.live.utils.UploadUtils

/**
 * 修改个人资源信息
 */
class EditMyInfoPage : BasePage(), CompleteInfoView, AlbumView {
    /**
     * Taken from CacheData.mUserId in onCreate; it forms part of the uploaded avatar's remote path
     * and is reset to 0 in onDestroy.
     */
    private var myId = 0L
    private val TAG = "EditMyInfoPage_"

    /**
     * Holds the "openAlbumHead" intent extra; when non-empty, the first iconClick opens the avatar
     * picker at once and then clears it, so later profile refreshes do not reopen the picker.
     */
    private var openAlbumHead = ""
    /**
     * Copied from the dispatched profile; onPause only stops playback when this is above zero.
     */
    private var voiceTime = 0

    private val completeInfoPre: CompleteInfoPre by lazy {
        CompleteInfoPre(this)
    }

    private val albumPresenter: AlbumPresenter by lazy {
        AlbumPresenter(this)
    }
    private val editPresenter: EditMyInfoPresenter by lazy {
        EditMyInfoPresenter()
    }

    /**
     * setContentView must come before hideView and initTopView because both look up views, and the
     * intent extra is read before requestEditInfo because iconClick, run from the dispatched
     * event, checks openAlbumHead.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_eidt_user_base_info_layout)
        useEventBus()
        // Stamps the visit start; onResume only stamps again if another path has reset this to 0.
        EditInfoManager.visitTime = System.currentTimeMillis()

        ZyBaseAgent.cacheActivity(this)
        this.hideView()
        this.initTopView()
        myId = CacheData.mUserId
        completeInfoPre.profilePercentage()
        val stringExtra = intent.getStringExtra("openAlbumHead")
        openAlbumHead = stringExtra ?: ""
        requestEditInfo()
    }

    override fun onResume() {
        super.onResume()
        // visitTime is 0 after returning from the album or self-introduction page, so the visit
        // start is restamped here.
        if (EditInfoManager.visitTime == 0L) {
            EditInfoManager.visitTime = System.currentTimeMillis()
        }
        ZyBaseAgent.cacheActivity(this)
        // The voice-sign and love-sign flags are cleared as they are read, so each triggers one
        // re-pull; only the love-sign case waits 1000 ms before pulling.
        if (Constants.voiceSignUpdate || Constants.loveSignUpdate || Constants.updateEditInfo) {
            if (Constants.voiceSignUpdate) {
                Constants.voiceSignUpdate = false
            }

            if (Constants.loveSignUpdate) {
                Constants.loveSignUpdate = false
                //Constants.loveSignUpdate在该页面资料页面里需要延迟重新拉取
                ZyBaseAgent.HANDLER.postDelayed({
                    updateEditInfo()
                }, 1000)
            } else {
                updateEditInfo()
            }
        }
        // Runs on every resume, so the album list is fetched again after returning from the album
        // page and its click listeners are bound again.
        initAlbum()
    }

    /**
     * Raises the shared update flag before asking the presenter to re-pull the edit data.
     */
    private fun updateEditInfo() {
        Constants.updateEditInfo = true
        editPresenter.updateEditInfo()
    }

    /**
     * The toolbar back arrow goes through the same unsaved-data dialog check as the system back
     * key.
     */
    private fun initTopView() {
        AppUtil.initBackView(this, "编辑资料", 0, false) {
            backShowNoGetDialog()
        }
    }

    private fun requestEditInfo() {
        editPresenter.dispatchingEditInfo()
    }

    /**
     * 用户资料更新
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun receiveEditInfo(event: EventDispatchingEditInfo) {
        // Each delivery rebinds every section with the newly delivered profile, so click listeners
        // always capture the latest PersonaRespond; iconClick runs first and may open the picker
        // right away.
        val editInfo = event.editInfo
        val personaInfo = event.personaInfo
        iconClick(personaInfo)
        initIcon(personaInfo)
        initAlbum()
        EditInfoManager.loadInfo(this, personaInfo, editInfo)
        EditInfoManager.loadCharacterHobby(this, personaInfo, editInfo)
        EditInfoManager.initTrueLoveSign(this, personaInfo)
        EditInfoManager.loadVoiceSign(this, personaInfo)
        // Kept for onPause, which needs the voice length to stop playback.
        voiceTime = personaInfo.voiceTime
        EditInfoManager.updateEditRewardView(this, editInfo)
        EditInfoManager.isNoEditData(editInfo)
        loadSelfIntroduce(personaInfo)
    }

    /**
     * An empty local path is ignored; the file is uploaded under "img/" with a
     * millisecond-timestamp ".png" name.
     */
    private fun loadIcon2(localUrlPath: String) {
        if (TextUtils.isEmpty(localUrlPath)) {
            return
        }
        val view = findViewById<ImageView?>(R.id.editIcon)
        view?.setAdjustViewBounds(true)
        val um: UploadListener = object : UploadListener {
            override fun uploadSuccess(fileName: String, fileType: Int) {
                // 自定义头像上传成功
                val trueIconPath =
                    DataUtil.getSourceDomain(this@EditMyInfoPage) + "img/" + myId + "_" + fileName
                EditInfoManager.updateInfo(
                    this@EditMyInfoPage, "c", trueIconPath, -1
                ) {
                    DataUtil.cacheIcon(trueIconPath)
                    // Sex 0 takes the girl placeholder and any other value the boy placeholder,
                    // matching getEditIconPlaceholder; the corner radius 6 matches the other
                    // rounded avatar loads.
                    if (CacheData.mSex == 0) {
                        GlideUtilNew.loadRound(
                            findViewById(R.id.editIcon),
                            trueIconPath,
                            GlideEnum.ALL,
                            6,
                            com.zenvivik.jml.R.mipmap.threexdjy_iv_bg_circle_girl
                        )
                    } else {
                        GlideUtilNew.loadRound(
                            findViewById(R.id.editIcon),
                            trueIconPath,
                            GlideEnum.ALL,
                            6,
                            com.zenvivik.jml.R.mipmap.threexdjy_iv_bg_circle_boy
                        )
                    }
                    updateEditInfo()
                    // completeEvent on this page matches this exact string and refreshes the
                    // completion percentage.
                    EventBus.getDefault().post("updateCompleteInfo")
                }
            }

            override fun uploadProgress(uploadSize: Long, totalSize: Long) {}
            override fun uploadFail(errMsg: String) {

            }

        }
        UploadUtils.upload(
            "img/",
            System.currentTimeMillis().toString() + ".png",
            localUrlPath,
            1,
            um,
            this,
            myId
        )
    }

    private fun iconClick(info: PersonaRespond) {
        findViewById<LinearLayout?>(R.id.editIconLayout)?.run {
            setOnClickListener {
                // The tip flag is chosen by sex; when it is true, the dialog is shown first and
                // its callback opens the picker, otherwise the picker opens directly.
                if (if (CacheData.mSex == 0) info.femaleAvatarTip else info.maleAvatarTip) {
                    val fragment = UploadAvatarTipDialogDialog.newInstance(
                        "EditMyInfoPage"
                    ) {
                        openAlbumHead(info)
                    }
                    fragment.show(supportFragmentManager, "UploadAvatarTipDialogDialog")
                } else {
                    openAlbumHead(info)
                }
            }
        }
        if (!TextUtils.isEmpty(openAlbumHead)) {
            openAlbumHead(info)
            openAlbumHead = ""
        }
    }

    /**
     * A non-empty remark means an avatar is still under review, so only a toast is shown;
     * otherwise the picker's callback passes a local path, and null or empty paths are dropped.
     */
    private fun openAlbumHead(info: PersonaRespond) {
        if (TextUtils.isEmpty(info.remark)) {
            UploadIconManager(85, 1024, (1024 * 1024).toLong()).getIconLocalPath(
                this
            ) {
                if (!it.isNullOrEmpty()) {
                    loadIcon2(it)
                }
            }
        } else {
            ToastUtil.showToast(this, "当前头像正在审核中，请耐心等待")
        }
    }

    /**
     * Caches info.f in every case, but displays remark when it is non-empty, blurred if
     * SwitchHelper.showSafeBlurIcon allows, and shows the review marker; otherwise it shows info.f
     * and hides the marker.
     */
    private fun initIcon(info: PersonaRespond?) {
        if (info == null) {
            return
        }
        DataUtil.cacheIcon(info.f)
        val isConfirming =
            !TextUtils.isEmpty(info.remark)
        val iconUrl = if (isConfirming) {
            info.remark
        } else {
            info.f
        }
        val iconReview = findViewById<View?>(com.zenvivik.jml.R.id.editReviewImg)
        if (isConfirming) {
            if (SwitchHelper.showSafeBlurIcon()) {
                loadBlurEditIcon(iconUrl)
            } else {
                EditInfoManager.loadIcon(this, iconUrl)
            }
            visible(iconReview)
        } else {
            EditInfoManager.loadIcon(this, iconUrl)
            gone(iconReview)
        }
    }

    /**
     * Resolves the URL through AppUtil.getUrlPath and rounds by 6dp converted to pixels, matching
     * the radius of the unblurred loads.
     */
    private fun loadBlurEditIcon(url: String?) {
        if (TextUtils.isEmpty(url)) {
            return
        }
        val iconView = findViewById<ImageView>(com.zenvivik.jml.R.id.editIcon)
        ImageLoaderUtils.loadBlurIcon(
            iconView,
            AppUtil.getUrlPath(this, url),
            placeholderResId = getEditIconPlaceholder(),
            roundRadius = ArmsUtils.dp2px(6f).toFloat()
        )
    }

    /**
     * Only acts when ConfigValue.isCheckServer is true; otherwise the voice section keeps its
     * layout visibility.
     */
    private fun hideView() {
        if (!ConfigValue.isCheckServer()) {
            return
        }
        val voiceParent = findViewById<View>(com.zenvivik.jml.R.id.editVoiceParent)
        voiceParent.visibility =
            if (ConfigValue.isHideSignAndPrivateChatVoice()) View.GONE else View.VISIBLE
    }

    private fun getEditIconPlaceholder(): Int {
        return if (CacheData.mSex == 0) com.zenvivik.jml.R.mipmap.threexdjy_iv_bg_circle_girl else com.zenvivik.jml.R.mipmap.threexdjy_iv_bg_circle_boy
    }

    private fun initAlbum() {
        albumPresenter.getMyPhotoAlbumList()
        albumClick()
    }

    /**
     * 相册列表返回
     */
    override fun albumListSuccess(info: AlbumInfo) {
        renderAlbumList(info)
    }

    /**
     * 相册列表逻辑
     */
    private fun renderAlbumList(data: AlbumInfo?) {
        data?.run {
            items?.takeIf { it.isNotEmpty() }?.apply {
                gone(findViewById<ImageView>(R.id.editUserAlbumAdd))
                val container =
                    findViewById<LinearLayout>(R.id.editUserAlbumContainer)
                visible(container)
                EditInfoManager.loadAlbumView(this@EditMyInfoPage, this)
            } ?: run {
                // 没有相册图片
                visible(findViewById<ImageView?>(R.id.editUserAlbumAdd))
                gone(findViewById<LinearLayout?>(R.id.editUserAlbumContainer))
            }
        }
    }

    /**
     * All three views lead to the same album page, so tapping the title, the add button or the
     * thumbnails behaves the same.
     */
    private fun albumClick() {
        findViewById<FrameLayout?>(R.id.editAlbumTitle)?.setOnClickListener {
            jumpToAlbumOwnPage()
        }
        findViewById<ImageView?>(R.id.editUserAlbumAdd)?.setOnClickListener {
            jumpToAlbumOwnPage()
        }
        findViewById<LinearLayout?>(R.id.editUserAlbumContainer)?.setOnClickListener {
            jumpToAlbumOwnPage()
        }

    }

    private fun jumpToAlbumOwnPage() {
        // Reset so that onResume stamps a new visit start after returning from the album page.
        EditInfoManager.visitTime = 0
        MFGT.gotoMyAlbumActivity(this@EditMyInfoPage)
    }

    // 加载自我介绍
    private fun loadSelfIntroduce(info: PersonaRespond) {
        //有自我介绍的情况
        if (!TextUtils.isEmpty(info.ic)) {
            findViewById<TextView?>(R.id.editself_text)?.setTextColor(
                Color.parseColor("#000000")
            )
            findViewById<TextView?>(R.id.editself_text)?.text = info.ic
            findViewById<TextView?>(R.id.editself_tv)?.text = ""
        } else {
            findViewById<TextView?>(R.id.editself_text)?.setTextColor(
                Color.parseColor("#8E8E93")
            )
            findViewById<TextView>(R.id.editself_tv).setTextColor(Color.parseColor("#2B98FF"))
            findViewById<TextView?>(R.id.editself_tv)?.text = "去填写"
            findViewById<TextView?>(R.id.editself_text)?.text = "填写后更能突出个人魅力"
        }
        // A null flag counts as not blocked; a true flag overrides whichever action label was set
        // above with the under-review label.
        if (info.blockedFlag != null && info.blockedFlag!!) {
            findViewById<TextView?>(R.id.editself_tv)?.text = "审核中"
            findViewById<TextView>(R.id.editself_tv).setTextColor(Color.parseColor("#FF9500"))
        }
        findViewById<LinearLayout?>(R.id.editself_lin)?.setOnClickListener {
            if (info.blockedFlag != null && info.blockedFlag!!) {
                ToastUtil.showToast("正在审核中~")
                return@setOnClickListener
            }
            // The self-introduction page only opens when introduceCheck succeeds; other results
            // fall to RequestBack's own handling, and visitTime is reset just before navigating.
            RequestManager.introduceCheck(object : RequestBack() {
                override fun onSuccess(data: Any?, msg: String?, code: Int, flag: Int) {
                    super.onSuccess(data, msg, code, flag)
                    EditInfoManager.visitTime = 0
                    MFGT.goToSelfIntroductionAt(
                        this@EditMyInfoPage, info.ic, info.im
                    )
                }
            })
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Clears the per-visit fields and calls onDestroy on the shared managers and presenters;
     * calling it on a lazy presenter not yet used creates that presenter first.
     */
    override fun onDestroy() {
        super.onDestroy()
        myId = 0
        voiceTime = 0
        EditDataManager.onDestroy()
        EditInfoClickManager.onDestroy()
        completeInfoPre.onDestroy()
        albumPresenter.onDestroy()
        editPresenter.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // Only when a voice sign exists and Constants.playVoice is set: swaps the play and pause
        // views and stops playback, so audio does not keep running in the background.
        if (voiceTime > 0 && Constants.playVoice) {
            gone(findViewById<ImageView?>(R.id.editVoidPlay))
            visible(findViewById<RelativeLayout?>(R.id.editVoidPause))
            EditInfoClickManager.stopVoice(
                findViewById(com.zenvivik.jml.R.id.editVoiceLength),
                voiceTime,
                findViewById(R.id.editVoidPlay)
            )
        }
    }

    override fun onBackPressed() {
        backShowNoGetDialog()
    }

    /**
     * If EditInfoManager.isNoEdit is true, a dialog is shown and leaving only happens from its
     * callback; otherwise the page closes at once.
     */
    private fun backShowNoGetDialog() {
        if (EditInfoManager.isNoEdit) {
            DialogHelper().showPersonalNoGetDialog(this) {
                backClearData()
            }
        } else {
            backClearData()
        }
    }

    private fun backClearData() {
        // Calls the superclass handler directly, because the overridden onBackPressed would loop
        // back into backShowNoGetDialog; the update flag is raised so that
        // Constants.updateEditInfo reads true once this screen closes.
        super.onBackPressed()
        Constants.updateEditInfo = true
        finish()
    }

    // 以下个人信息完成度模块
    override fun setCompleteInfo(completeRepo: CompleteRepo) {
        // Renders the completion reminder into remindLlEdit on this page.
        completeInfoPre?.setCompleteInfoHome(
            completeRepo,
            findViewById(R.id.remindLlEdit),
            this, false
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun completeEvent(s: String?) {
        // 用户资料更新，重新拉个人信息完成度
        if (s == "updateCompleteInfo") {
            completeInfoPre.profilePercentage()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun editCheckEve(info: EditCheckEve?) {
        // Only check value 1 acts: it shows the submitted content with the orange under-review
        // label, and any other value or a null event is ignored.
        if (info != null && info.check == 1) {
            findViewById<TextView>(R.id.editself_text).text = info.content
            findViewById<TextView>(R.id.editself_tv)?.text = "审核中"
            findViewById<TextView>(R.id.editself_tv).setTextColor(Color.parseColor("#FF9500"))
        }
    }
}
