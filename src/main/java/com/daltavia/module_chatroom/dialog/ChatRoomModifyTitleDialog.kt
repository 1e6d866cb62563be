/*
 * Lets the user rename a chat room and replace its cover image from a dialog. The room id, current
 * title, cover path and source come from the fragment arguments, and the title field is capped at
 * ten characters. Tapping the cover checks a storage permission and opens a single-image gallery
 * picker. Its result arrives in onActivityResult and is uploaded through the file upload view
 * model, whose success callback asks the room view model to record the new cover path. Saving
 * sends a rename request, and when the change result arrives the dialog posts a name-update event
 * and closes.
 */
package com.daltavia.module_chatroom.dialog

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.widget.filter.MaxTextLengthFilter
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomDialogModifyRoomTitleBinding
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.event.ChatRoomUpdateNameEvent
import com.daltavia.pins_chatroom.viewmodel.ChatRoomPinsViewModel
import com.daltavia.pins_chatroom.viewmodel.ChatRoomSettingsManageViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.PictureSelectorUtils
import com.daltavia.pins_upload.callback.UploadListener
import com.daltavia.pins_upload.viewmodel.GlobalFileUploadViewModel
import java.io.IOException

class ChatRoomModifyTitleDialog : BaseDialogFragment() {
    private lateinit var mBinding: ThreexdjyChatroomDialogModifyRoomTitleBinding

    /**
     * These defaults stay in place when the arguments bundle or a key is missing, because initArgs
     * passes the current value as each getter's fallback.
     */
    private var mRoomId = 0L
    private var mSource = ""
    private var mRoomTitle = ""
    private var mRoomCover = ""

    private val roomTitleLength = 10
    private val roomCoverRadius by lazy { ArmsUtils.dp2px(8F).toFloat() }
    private val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT

    /**
     * This view model comes from the app-level provider. The two view models below are scoped to
     * this dialog through viewModels().
     */
    private val fileUploadViewModel: GlobalFileUploadViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(GlobalFileUploadViewModel::class.java)
    }
    private val uploadCoverViewModel: ChatRoomPinsViewModel by viewModels()
    private val modifyRoomViewModel: ChatRoomSettingsManageViewModel by viewModels()

    override fun getDialogWidth() = dialogWidth

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogModifyRoomTitleBinding.inflate(layoutInflater)
        return mBinding.root
    }

    /**
     * initArgs must run first, because initEditView and initRoomInfo read the title and cover it
     * fills in.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        initArgs()
        initEditView()
        initRoomInfo()
        registerViewClick()
    }

    /**
     * Both observers use the fragment as lifecycle owner, so they stop receiving once it is
     * destroyed.
     */
    override fun initData() {
        observeLiveDataChange()
    }

    override fun lazyLoad() {

    }

    private fun initRoomInfo() {
        mBinding.edRoomTitle.setText(mRoomTitle)
        showRoomCover(mRoomCover)
    }

    private fun initEditView() {
        mBinding.edRoomTitle.filters = arrayOf<InputFilter>(
            MaxTextLengthFilter(roomTitleLength, "最多只能输入${roomTitleLength}个字符")
        )
    }

    private fun initArgs() {
        arguments?.let {
            mRoomId = it.getLong("intent_room_id", mRoomId)
            mRoomTitle = it.getString("intent_page_title", mRoomTitle)
            mRoomCover = it.getString("intent_page_data", mRoomCover)
            mSource = it.getString("intent_open_source", mSource)
        }
    }

    private fun registerViewClick() {
        //点击返回弹窗
        mBinding.ivBack.setOnClickListener {
            dismiss()
        }
        //修改封面
        mBinding.ivRoomCover.setOnClickListener {
            changeTheCover()
        }
        //修改房间标题
        mBinding.btnModify.setOnClickListener {
            modifyRoomName()
        }
    }

    private fun showRoomCover(coverUrl: String) {
        ImageLoaderUtils.loadRoundIcon(
            mBinding.ivRoomCover,
            AppUtils.getCompletePath(coverUrl),
            roomCoverRadius
        )
    }

    private fun changeTheCover() {
        // The picker opens only inside the permission callback. Request code 188 must match the
        // check in onActivityResult.
        PermissionXUtil.check(activity, {
            PictureSelectorUtils
                .openGallery(this)
                .setSelectionMode(1)
                .setMaxSelectNum(1)
                .setPermissionsInterceptListener(PicturePermissionListener())
                .forResult(188)
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    }

    private fun observeLiveDataChange() {
        /** 上传成功 */
        uploadCoverViewModel.mLiveData4tUploadCover.observe(this) {
            // An empty path is ignored. A non-empty one shows the review toast and reloads the
            // cover image from that path.
            if (it.isNotEmpty()) {
                ToastUtil.showToast("上传成功请等待审核~")
                showRoomCover(it)
            }
        }
        /**修改成功 */
        modifyRoomViewModel.changeResult.observe(this) {
            // The observer reacts to any emitted value. The event carries whatever the edit field
            // holds at that moment.
            val roomName = mBinding.edRoomTitle.text.toString()
            EventBusUtils.postEvent(ChatRoomUpdateNameEvent(roomName))
            dismiss()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results with any other request code are handled only by the super call.
        if (requestCode == 188) {
            try {
                //图片、视频、音频选择结果回调
                val selectList: MutableList<LocalMedia?> = PictureSelector.obtainSelectorList(data)
                val paths = PictureSelectorUtils.getPhotoLocalPath(selectList)
                //选择成功，开始上传图片
                if (paths == null || paths.isEmpty()) return
                val path = paths[0]
                uploadImg(path)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun uploadImg(imgPath: String) {
        //文件的命名，当前时间戳.png
        val fileName = "${System.currentTimeMillis()}.png"
        //存储在服务端的路径
        val serverLoadPath = "client/voiceRoomCover/"
        val accountId = AppAccountHelper.getUserId()
        fileUploadViewModel.uploadFile(
            uploadType = 1,
            userId = accountId,
            destPath = serverLoadPath,
            fileName = fileName,
            srcPath = imgPath,
            listener = object : UploadListener {
                override fun uploadSuccess(fileName: String, index: Int) {
                    // The callback's fileName shadows the local one. For accountId 42 and fileName
                    // "123.png", the result is "client/voiceRoomCover/42_123.png".
                    val coverPath = "$serverLoadPath${accountId}_${fileName}"
                    uploadCoverViewModel.uploadRoomCover(accountId, coverPath)
                }

                override fun uploadFail(errorCode: String, errorMsg: String) {
                    ToastUtil.showToast("文件上传失败")
                }

                override fun uploadProgress(current: Long, total: Long) {

                }
            }
        )
    }

    /**
     * An empty title only shows a toast. An unchanged title closes the dialog without a request.
     * Only a non-empty, changed title is sent.
     */
    private fun modifyRoomName() {
        val roomName = mBinding.edRoomTitle.text.toString()
        if (roomName.isEmpty()) {
            ToastUtil.showToast("请输入房间名称")
        } else if (roomName == mRoomTitle) {
            ToastUtil.showToast("保存成功")
            dismiss()
        } else {
            // The dialog stays open until changeResult emits, and that observer then dismisses it.
            modifyRoomViewModel.updateRoomName(mRoomId, roomName, 0, "", "")
        }
    }

    companion object
}
