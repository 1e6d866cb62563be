/*
 * Shows a full-width bottom dialog that either creates a chat room or edits an existing room's
 * name and gameplay labels, depending on the type passed to newInstance. Arguments are read back
 * in initArgs. The label list fills a horizontal category list, and picking a category fills a
 * wrapping list of sub-categories. Picking a sub-category fills an empty name field with a random
 * name from that sub-category's title list. initData observes the view model's LiveData before
 * requesting creation data, and the server's name or cover then overrides the defaults. A cover
 * pick goes through the permission check, the picture selector, onActivityResult, the file upload
 * and then uploadRoomCover. The create button routes to one of two view models, and each result
 * closes the dialog.
 */
package com.daltavia.pins_chatroom.dialog

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.callenia.baselibrary.bean.ChatRoomCreateLabelInfo
import com.callenia.baselibrary.bean.ChatRoomLabelSub
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.PicturePermissionListener
import com.callenia.baselibrary.utils.TUIToastUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.widget.filter.MaxTextLengthFilter
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectModeConfig
import com.m7.imkfsdk.utils.permission.PermissionXUtil
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_chatroom.adapter.GameplayCategoryAdapter
import com.daltavia.pins_chatroom.adapter.GameplaySubCategoryAdapter
import com.daltavia.pins_chatroom.bean.ChatRoomRoomDetailsList
import com.daltavia.pins_chatroom.databinding.ThreexdjyChatroomDialogCreateRoomBinding
import com.daltavia.pins_chatroom.event.ChatRoomUpdateNameEvent
import com.daltavia.pins_chatroom.router.ChatRoomPinsRouter
import com.daltavia.pins_chatroom.viewmodel.ChatRoomPinsViewModel
import com.daltavia.pins_chatroom.viewmodel.ChatRoomSettingsManageViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_common.utils.PictureSelectorUtils
import com.daltavia.pins_upload.callback.UploadListener
import com.daltavia.pins_upload.viewmodel.GlobalFileUploadViewModel
import java.io.IOException
import java.util.Random

/**
 * desc：创建/修改房间的弹窗
 */
class ChatRoomCreateRoomDialog : BaseDialogFragment() {

    /**
     * Assigned in onCreateContentView; every view access below depends on that having run first.
     */
    private lateinit var mBinding: ThreexdjyChatroomDialogCreateRoomBinding
    //房间ID（更新时用）
    private var mRoomId: Long = 0
    //房间类型 0:创建房间 1:编辑房间
    private var mType = 0
    //房间热度
    private var mHotValue: Long = 0
    //房间标签数据
    private var mLabelList: MutableList<ChatRoomCreateLabelInfo> = mutableListOf()
    //聊天室信息（更新时用）
    private var mRoomDetail: ChatRoomRoomDetailsList? = null
    // 来源
    private var mSource = ""

    // 分类适配器
    private lateinit var categoryAdapter: GameplayCategoryAdapter

    // 子分类适配器
    private lateinit var subCategoryAdapter: GameplaySubCategoryAdapter

    // 当前选中的分类
    private var selectedCategory: ChatRoomCreateLabelInfo? = null

    // 当前选中的子分类
    private var selectedSubCategory: ChatRoomLabelSub? = null

    // 是否已经自动选择过默认分类的标记
    private var hasAutoSelectedDefault = false

    /**
     * Used both as the filter limit and inside the filter's toast text.
     */
    private val roomTitleLength = 10

    // 封面圆角
    private val roomCoverRadius: Float by lazy { ArmsUtils.dp2px(8f).toFloat() }

    private val dialogWidth = ViewGroup.LayoutParams.MATCH_PARENT
    /**
     * Returns MATCH_PARENT, so the dialog spans the full screen width.
     */
    override fun getDialogWidth(): Int {
        return dialogWidth
    }

    /**
     * Scoped to this fragment; it supplies creation data, cover handling and the create call.
     */
    private val mViewModel: ChatRoomPinsViewModel by viewModels()

    /**
     * Also fragment-scoped; used only for saving edits.
     */
    private val modifyRoomViewModel: ChatRoomSettingsManageViewModel by viewModels()

    companion object {
        fun newInstance(
            type: Int, labelList: MutableList<ChatRoomCreateLabelInfo>,
            source: String = "", hotValue: Long = 0, roomId: Long = 0, roomDetailList: ChatRoomRoomDetailsList? = null
        ): ChatRoomCreateRoomDialog {
            // Source, type, ids, labels and room details all go into the arguments Bundle, so a
            // re-created instance still has them; initArgs reads them back.
            val fragment = ChatRoomCreateRoomDialog()
            val args = Bundle()
            args.putString("intent_open_source", source)
            args.putInt("intent_type", type)
            args.putLong("intent_room_id", roomId)
            args.putLong("intent_hot_value", hotValue)
            // Copied into an ArrayList so the list is stored as Serializable; initArgs casts it
            // back to ArrayList.
            args.putSerializable("intent_label_list", ArrayList(labelList))
            args.putSerializable("intent_room_details", roomDetailList)
            fragment.arguments = args
            // Applies the bottom style, dismissable by back press or by touching outside, before
            // the fragment is returned.
            val config = ConfigStyle.BOTTOM
            config.cancelable = true
            config.canceledOnTouchOutside = true
            fragment.setConfig(config)
            return fragment
        }
    }

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyChatroomDialogCreateRoomBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // initArgs must run first so that mLabelList and mRoomDetail are set before
        // initGameplayTypeView fills the adapter and picks a default.
        initArgs()
        initEditView()
        initGameplayTypeView()
        registerViewClick()
        if (mType == 1) {
            mBinding.tvTitle.text = "房间修改"
            mBinding.btnCreate.text = "保存修改"
            gone(mBinding.llChatRoomCreateParent)
            mRoomDetail?.let {
                // The level icon and name are shown only when the room has a non-blank level name.
                if (it.roomLevelName.isNotBlank()) {
                    ImageLoaderUtils.loadRoundIcon(
                        mBinding.ivCreateRoomLev,
                        it.roomLevelTagIcon
                    )
                    mBinding.tvCreateRoomLev.text = it.roomLevelName
                    mBinding.createRoomLevView.isVisible = true
                } else {
                    mBinding.createRoomLevView.isVisible = false
                }

                // Uses the detail's hotValue rather than mHotValue; at zero or below, the view's
                // visibility is left as laid out.
                if (it.hotValue > 0) {
                    visible(mBinding.tvRoomHot)
                    mBinding.tvRoomHot.text = "${it.hotValue}"
                }
            }
        }
    }

    private fun initEditView() {
        mBinding.edRoomTitle.filters = arrayOf<InputFilter>(
            MaxTextLengthFilter(roomTitleLength,
                "最多只能输入${roomTitleLength}个字符")
        )
    }

    /**
     * 初始化游戏玩法类型视图
     */
    private fun initGameplayTypeView() {
        // 分类列表 - 水平滑动
        val categoryLayoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvGameplayCategory.layoutManager = categoryLayoutManager
        // The click callback restores the sub-category saved with the room only when the tapped
        // category has the same main name as the matched one; otherwise it selects the first
        // sub-category. For example, if the edit match is category 2 / sub 3, tapping category 2
        // selects sub 3 and tapping category 0 selects sub 0. The adapter's current
        // selectedPosition is passed as the main index.
        categoryAdapter = GameplayCategoryAdapter(mutableListOf()) { category ->
            // 点击适配器上选中的默认一项
            val (categoryIndex, subIndex) = getCheckPosition()
            //判断适配器点击的分类是不是编辑时候选中的一项，如果是则刷新二级分类，防止默认选中玩法错误
            val isCategoryModel = mRoomDetail?.labelCfgList?.get(categoryIndex)?.labelMain?.name == category.labelMain?.name
            val subCheckPosition = if (isCategoryModel) subIndex else 0
            onCategorySelected(
                category,
                categoryAdapter.selectedPosition,
                subCheckPosition,
                "点击选中"
            )
        }
        mBinding.rvGameplayCategory.adapter = categoryAdapter

        // 子分类列表 - 自适应高度
        val subCategoryLayoutManager = FlexboxLayoutManager(context)
        // Row direction with wrapping lets the sub-category chips flow onto several lines, so the
        // list's height follows its content.
        subCategoryLayoutManager.flexDirection = FlexDirection.ROW
        subCategoryLayoutManager.flexWrap = FlexWrap.WRAP
        mBinding.rvGameplaySubCategory.layoutManager = subCategoryLayoutManager

        subCategoryAdapter = GameplaySubCategoryAdapter(mutableListOf()) { subCategory ->
            onSubCategorySelected(subCategory)
        }
        mBinding.rvGameplaySubCategory.adapter = subCategoryAdapter

        // 加载玩法数据
        loadMockGameplayData()
    }

    /**
     * 加载玩法数据
     */
    private fun loadMockGameplayData() {
        // 设置分类数据
        categoryAdapter.setNewInstance(mLabelList)

        // 检查并自动选择默认分类（如果房间标题为空）
        checkAndSelectDefaultCategory()
    }

    /**
     * 检查并自动选择默认分类
     */
    private fun checkAndSelectDefaultCategory() {
        // 如果已经自动选择过，则不再执行
        if (hasAutoSelectedDefault) {
            return
        }
        // If the LiveData holds no value yet, the name is null and counts as empty.
        val roomTitle = mViewModel.mLiveData4CheckCreateResult.value?.roomName

        val isRoomNameEmpty = roomTitle.isNullOrEmpty()
        val (categoryPosition, subCategoryPosition) = getCheckPosition()
        // Auto-selects only when labels exist and no name is known; the position is (0,0) unless
        // getCheckPosition matched the room being edited.
        if (mLabelList.size > 0 && isRoomNameEmpty) {
            // 默认选择定位到的分类及其子分类（未定位时为第一个）
            val defaultCategory = mLabelList[categoryPosition]

            // A category with no sub-categories is not auto-selected, and the flag stays false.
            if (defaultCategory.labelSub.isNotEmpty()) {
                categoryAdapter.selectedPosition = categoryPosition
                onCategorySelected(defaultCategory, categoryPosition, subCategoryPosition, "默认选中")
                val defaultSubCategory = defaultCategory.labelSub[subCategoryPosition]
                //默认选中一项
                subCategoryAdapter.setSelectedPosition(subCategoryPosition)
                // onCategorySelected has already marked the sub-category; this call additionally
                // fills an empty name field with a random name.
                onSubCategorySelected(defaultSubCategory)
                hasAutoSelectedDefault = true
            }
        }
    }

    /**
     * Scans the room's labelCfgList for an entry whose main name equals the room's labelMain and
     * that contains a sub named labelSub. The break leaves only the inner loop, so the last
     * matching category wins. It returns (0,0) with no room detail or no match. For example,
     * [A{x,y}, B{z}] with labelMain B and labelSub z gives (1,0).
     */
    private fun getCheckPosition(): Pair<Int, Int> {
        //默认用第一个分类
        var categoryPosition = 0
        var subCategoryPosition = 0
        //编辑时默认选中哪一项
        mRoomDetail?.let {
            //同时满足labelMain和labelSub的分类为此次编辑时的选中项
            it.labelCfgList.forEachIndexed { index, labelCfg ->
                if (labelCfg.labelMain.name == it.labelMain) {
                    //根据编辑时的数据匹配默认选中哪个
                    for ((subIndex, chatRoomLabelSub) in labelCfg.labelSub.withIndex()) {
                        if (chatRoomLabelSub.name == it.labelSub) {
                            categoryPosition = index
                            subCategoryPosition = subIndex
                            break
                        }
                    }
                }
            }
        }
        return Pair(categoryPosition, subCategoryPosition)
    }

    /**
     * 处理分类选择
     */
    private fun onCategorySelected(category: ChatRoomCreateLabelInfo, checkPositionMain: Int, checkPositionSub: Int, source: String) {
        if (ConfigValue.isOpenLog) {
            LogUtil.d("ChatRoomCreateDialog", "刷新选中分类：$source")
        }

        selectedCategory = category

        //根据定位的位置设置选中的子分类
        if (category.labelSub.isNotEmpty()) {
            // checkPositionSub must be a valid index into labelSub, or this lookup throws.
            selectedSubCategory = category.labelSub[checkPositionSub]
        }

        // 更新适配器选中状态
        categoryAdapter.selectedPosition = checkPositionMain
        // Redraws every category item so the old highlight is cleared.
        categoryAdapter.notifyDataSetChanged()

        // 更新子分类列表
        mBinding.tvSubGameTypestitle.visibility = View.VISIBLE
        mBinding.rvGameplaySubCategory.visibility = View.VISIBLE
        // The adapter receives a copy of labelSub, not the category's own list.
        subCategoryAdapter.setNewInstance(category.labelSub.toMutableList())
        subCategoryAdapter.setSelectedPosition(checkPositionSub)
    }

    /**
     * 处理子分类选择
     */
    private fun onSubCategorySelected(subCategory: ChatRoomLabelSub) {
        selectedSubCategory = subCategory

        //选中子分类时 如果房间名为空 则从该子分类的名称列表中随机设置一个
        if (TextUtils.isEmpty(mBinding.edRoomTitle.text)) {
            updateRoomName(randomName(subCategory.title))
        }
    }

    override fun initData() {
        //观察返回数据的回调 如果服务端没有返回封面 自动添加一个默认封面
        observeLiveDataChange()
        mViewModel.requestRoomCreateData()
    }

    private fun initArgs() {
        arguments?.apply {
            // Each read falls back to the field's current value when the key is missing.
            mSource = getString("intent_open_source", mSource)
            mType = getInt("intent_type", mType)
            mRoomId = getLong("intent_room_id", mRoomId)
            mHotValue = getLong("intent_hot_value", mHotValue)
            // If the list is absent or has another type, the existing empty list stays.
            mLabelList = getSerializable("intent_label_list") as? ArrayList<ChatRoomCreateLabelInfo> ?: mLabelList
            mRoomDetail = getSerializable("intent_room_details") as? ChatRoomRoomDetailsList
        }
    }

    //修改房间名
    private fun updateRoomName(roomName: String) {
        mBinding.edRoomTitle.setText(roomName);
    }

    private fun showRoomCover(coverUrl: String) {
        // Passes the path through AppUtils.getCompletePath, then loads it with 8dp rounded
        // corners.
        val url = AppUtils.getCompletePath(coverUrl)
        ImageLoaderUtils.loadRoundIcon(mBinding.ivRoomCover, url, roomCoverRadius)
    }

    /**
     * item 控件点击事件
     */
    private fun registerViewClick() {
        mBinding.ivRoomCover.setOnClickListener { changeTheCover() } //上传封面
        mBinding.btnCreate.setOnClickListener { createRoom() } //创建或者修改房间
        mBinding.tvAgreement.setOnClickListener {
            activity?.let {
                // Opens the page with an empty URL if creation data has not loaded yet.
                val netUseUrl = mViewModel.mLiveData4CheckCreateResult.value?.useProtocolH5Url ?: ""
                TheRouter.get(IAppService::class.java)
                    ?.startMyWebPageActivity(it, netUseUrl, "聊天室使用协议")
            }
        }//查看协议
        mBinding.tvRandomRoom.setOnClickListener {
            generateRandomRoomName()
        }
    }

    /**
     * 从指定的列表中随机一个值
     */
    private fun randomName(nameList: List<String>): String {
        // nextInt(size) needs a non-empty list and throws otherwise; a size of 3 yields index 0, 1
        // or 2.
        val random = Random()
        return nameList[random.nextInt(nameList.size)]
    }

    /**
     * 随机名称
     */
    private fun generateRandomRoomName() {
        // Order of precedence: re-roll within the selected sub-category's names, else pick a
        // random sub-category of the selected category, else fall back to the generic names below.
        selectedSubCategory?.let {
            // 保持当前的三级分类名称，只是随机一项
            updateRoomName(randomName(it.title))
            return
        }

        selectedCategory?.let {
            // 随机三级子分类的名称
            if (it.labelSub.isNotEmpty()) {
                val randomIndex = Random().nextInt(it.labelSub.size)
                // The name changes here only if the field is empty, because onSubCategorySelected
                // checks for that.
                onSubCategorySelected(it.labelSub[randomIndex])
            }
            return
        }

        // 如果没有选择分类，按默认方式随机
        val defaultNames = listOf(
            "温馨小屋" + Random().nextInt(1000),
            "快乐房间" + Random().nextInt(1000),
            "聊天室" + Random().nextInt(1000)
        )
        updateRoomName(randomName(defaultNames))
    }

    /**
     * 替换封面
     */
    private fun changeTheCover() {
        // After the permission check, the gallery opens in single-selection mode with request code
        // 188, which onActivityResult matches.
        PermissionXUtil.check(activity, {
            PictureSelectorUtils.openGallery(this)
                .setSelectionMode(SelectModeConfig.SINGLE)
                .setMaxSelectNum(1)
                .setPermissionsInterceptListener(PicturePermissionListener())
                .forResult(188)
        }, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

    /**
     * 创建或修改聊天室
     */
    private fun createRoom() {
        // Only emptiness is checked here; the length is already limited by the input filter.
        val roomTitle = mBinding.edRoomTitle.text.toString() //获取新的房间名
        if (roomTitle.isEmpty()) {
            TUIToastUtil.toastShortCenterMessage("请输入房间名称")
            return
        }

        // 获取分类和子分类名称
        val labelMain = selectedCategory?.labelMain?.name ?: ""
        val labelSub = selectedSubCategory?.name ?: ""

        if (mType == 1) {
            modifyRoomViewModel.updateRoomName(mRoomId, roomTitle, 0, labelMain, labelSub)
        } else {
            // 创建聊天室，传入分类信息
            mViewModel.createChatRoom(AppAccountHelper.getUserId(), roomTitle, labelMain, labelSub)
        }
    }

    //监听数据加载完成
    private fun observeLiveDataChange() {
        // A null result or an empty cover both fall back to setDefRoomCover.
        mViewModel.mLiveData4CheckCreateResult.observe(this) { result ->
            //如果服务端没有默认生成封面 自动设置一个默认封面
            result?.let {
                if (it.roomCover.isEmpty()) {
                    mViewModel.setDefRoomCover()
                } else {
                    showRoomCover(it.roomCover)
                }
            } ?: mViewModel.setDefRoomCover()

            //如果服务端返回了房间名，直接使用
            if (!result?.roomName.isNullOrEmpty()) {
                updateRoomName(result?.roomName ?: "")
            } else {
                //当没有房间名称时，在这里检查默认分类
                //防止需要生成随机房间,点击随机的时候没选默认项
                mBinding.root.post {
                    checkAndSelectDefaultCategory()
                }
            }
        }
        // Fires after uploadRoomCover; an empty cover string is ignored.
        mViewModel.mLiveData4tUploadCover.observe(this) { cover ->
            //上传房间封面完成
            if (cover.isNotEmpty()) {
                showRoomCover(cover)
            }
        }

        // Acts only while attached to an activity: it opens the new room and then dismisses.
        mViewModel.mLiveData4CreateRoomResult.observe(this) { result ->
            activity?.let {
                //创建房间成功
                ChatRoomPinsRouter.launchChatRoomActivity(it, result.roomId, 1, "创建房间")
                dismiss()
            }
        }

        modifyRoomViewModel.changeResult
            .observe(this) {
                // Reads the field at callback time, so the event carries the name currently shown.
                val roomTitle = mBinding.edRoomTitle.text.toString()
                //更新房间名成功 EventBus 通知聊天室信息界面更新房间名
                EventBusUtils.postEvent(ChatRoomUpdateNameEvent(roomTitle))
                // dismissAllowingStateLoss avoids the exception dismiss would throw if the state
                // was already saved.
                dismissAllowingStateLoss()
            }
    }

    /**
     * 接收图片结果返回
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        // 188 matches the code given to forResult in changeTheCover.
        if (requestCode == 188) {
            try {
                val list = PictureSelector.obtainSelectorList(data)
                val imgArray = PictureSelectorUtils.getPhotoLocalPath(list)
                // A cancelled or empty selection uploads nothing.
                if (imgArray == null || imgArray.isEmpty()) return
                uploadImg(imgArray[0])
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Obtained from the app-wide provider, so it is shared beyond this fragment; it is created
     * lazily on first upload.
     */
    private val fileUploadViewModel: GlobalFileUploadViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(GlobalFileUploadViewModel::class.java)
    }

    //上传房间封面
    private fun uploadImg(imgPath: String) {
        //生成图片名字
        val fileName = System.currentTimeMillis().toString() + ".png"
        val type = 1
        val module = "client/voiceRoomCover/"
        val userId = AppAccountHelper.getUserId()
        fileUploadViewModel.uploadFile(
            type,
            userId,
            module,
            fileName,
            imgPath,
            object : UploadListener {
                override fun uploadSuccess(fileName: String, size: Int) {
                    //上传成功
                    val key = "client/voiceRoomCover/${userId}_${fileName}"
                    mViewModel.uploadRoomCover(userId, key)
                }

                // Progress is ignored; no indicator is updated.
                override fun uploadProgress(progress: Long, total: Long) {
                }

                // A failure only shows a toast, and the current cover stays as it is.
                override fun uploadFail(errorCode: String, errorMsg: String) {
                    //上传失败
                    ToastUtil.showToast("文件上传失败")
                }
            })
    }

    private fun updateRoom() {
    }

    override fun lazyLoad() {
    }

}
