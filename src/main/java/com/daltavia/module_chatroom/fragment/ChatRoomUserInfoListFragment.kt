/*
 * Shows one tab of a voice-room user list and hands the tapped user, row actions and vest editing
 * to other screens. Arguments from newInstance are read in initView before the list view model and
 * the lazily built adapter use them. Page data reaches the adapter through the list view model's
 * refresh, load-more and error LiveData. Admin and mute results from the operate view model remove
 * rows by position. Vest editing first remembers the user, then fetches a label list, then opens a
 * dialog whose success callback reloads the list.
 */
package com.daltavia.module_chatroom.fragment

import com.daltavia.module_chatroom.bean.ChatRoomUserListBean
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.callback.CallbackInt
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.module_chatroom.R
import com.daltavia.module_chatroom.adapter.ChatRoomUserInforListAdapter
import com.daltavia.module_chatroom.bean.ChatRoomUserInfoBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomEmptyUserBinding
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomFragmentChatRoomUserInforListBinding
import com.daltavia.module_chatroom.dialog.ChatRoomModifyVestDialog
import com.daltavia.module_chatroom.event.ChatRoomShowUserCardEvent
import com.daltavia.module_chatroom.viewmodel.ChatRoomFollowViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomUserInforListViewModel
import com.daltavia.module_chatroom.viewmodel.ChatRoomUserOperateViewModel
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_common.widget.loading.ShapeLoadingDialog
import com.daltavia.widget.statusview.PageStatusEnum

/**
 * 语音房用户信息列表
 */
class ChatRoomUserInfoListFragment : BaseListFragment(), ChatRoomModifyVestDialog.OnVestSetListener {

    /**
     * Assigned only in onCreateContentView, so any member that reads it, such as getRefreshLayout,
     * must run after the content view is created.
     */
    private lateinit var mBinding: ThreexdjyChatroomFragmentChatRoomUserInforListBinding
    /**
     * Invoked with 0 only after a user is picked in the @-user flow.
     */
    var clickCallback: CallbackInt? = null
    private var mRoomId: Long = 0
    private var isRoomOwner = false  // 是否是房主

    /**
     * Cleared when the first label list arrives, so a list that arrives with no pending user opens
     * no dialog.
     */
    private var pendingModifyVestUser: ChatRoomUserInfoBean? = null  // 发起声音标签列表请求时保存，等请求返回后使用

    /**
     * Set to false on the first LOADING status, so the loading dialog appears at most once per
     * fragment instance.
     */
    private var isInit = true

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    /**
     * Inflates the binding and stores it as a side effect, then returns the root view to the base
     * class.
     */
    override fun onCreateContentView(): Any = ThreexdjyChatroomFragmentChatRoomUserInforListBinding.inflate(layoutInflater).also { mBinding = it }.root

    /**
     * Inflated against the recycler for layout params without being attached, then given to the
     * adapter as its empty view.
     */
    private val emptyViewBinding by lazy {
        ThreexdjyChatroomEmptyUserBinding.inflate(LayoutInflater.from(context), mBinding.recyclerView, false)
    }

    companion object {
        /**
         * The bundle keys must match those read in initArgs.
         */
        fun newInstance(source: String, tabType: Int, roomID: Long, isRoomOwner: Boolean): ChatRoomUserInfoListFragment {
            val args = Bundle()
            args.putString("intent_open_source", source)
            args.putInt("intent_tab_type", tabType)
            args.putLong("intent_room_id", roomID)
            args.putBoolean("room_user_owner", isRoomOwner)
            val fragment = ChatRoomUserInfoListFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private var mSource = ""

    override fun getRecycleView(): RecyclerView = mBinding.recyclerView

    override fun getListViewModel() = mViewModel

    private val mViewModel: ChatRoomUserInforListViewModel by viewModels()

    private val userOperateViewModel: ChatRoomUserOperateViewModel by viewModels()

    /**
     * Stays 1 when the argument is missing; emptyViewTipsMsg treats 1 as its own case.
     */
    private var mUserDialogType = 1    // 列表类型（2：禁聊列表，3：管理员列表，4：在线列表）

    private val followViewMode: ChatRoomFollowViewModel by activityViewModels()

    /**
     * Captures mUserDialogType and isRoomOwner on first access, so initArgs must run first;
     * initView calls initArgs before initRecycle touches this.
     */
    private val mAdapter: ChatRoomUserInforListAdapter by lazy {
        ChatRoomUserInforListAdapter(mUserDialogType, isRoomOwner)
    }

    private val loadingDialog: ShapeLoadingDialog by lazy {
        ShapeLoadingDialog.Builder(requireContext()).create()
    }

    /**
     * The lookup can yield null, in which case tapping a row navigates nowhere.
     */
    private val appModuleRouter: IAppService? by lazy {
        TheRouter.get(IAppService::class.java)
    }

    /**
     * The order matters: arguments are read first, then the view model gets the room and tab type,
     * then the page-status observer and the adapter are set up.
     */
    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)

        initArgs()
        mViewModel.initArgs(mRoomId, mUserDialogType)
        initTitleBar()
        initPageState()
        initRecycle()
        registerViewClick()
    }

    private fun initTitleBar() {
    }

    private fun registerViewClick() {
    }

    /**
     * 初始化参数
     */
    private fun initArgs() {
        // With no bundle every default stays: empty source, type 1, room 0 and not owner.
        arguments?.let {
            mSource = it.getString("intent_open_source", mSource)
            mUserDialogType = it.getInt("intent_tab_type", 1)
            mRoomId = it.getLong("intent_room_id", mRoomId)
            isRoomOwner = it.getBoolean("room_user_owner", isRoomOwner)
        }
    }

    /**
     * 初始化页面状态
     */
    private fun initPageState() {
        // 仅首次加载时显示加载弹窗
        mViewModel.mLiveData4PageStatus.observe(this) {
            // Trace: the first LOADING shows the dialog. A later LOADING from refresh or load-more
            // shows nothing. Any other status hides the dialog.
            if (it == PageStatusEnum.LOADING) {
                if (isInit) {
                    loadingDialog.showLoading()
                    isInit = false
                }
            } else {
                loadingDialog.hideLoading()
            }
        }
    }

    private fun initRecycle() {
        mBinding.recyclerView.adapter = mAdapter

        // Only list types 2 and 3 act on this callback, through handleUserOperation.
        mAdapter.onItemOperateUserClickLister = { itemInfo, position ->
            handleUserOperation(itemInfo, position)
        }

        // The position is ignored here; only the user is needed to fetch labels.
        mAdapter.onModifyVestClickLister = { itemInfo, position ->
            openModifyVestDialog(itemInfo)
        }

        mAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = mAdapter.getItem(position)
            // The source check comes before the tab check. For example, with source "语聊房@用户" and
            // type 4, the user is added as an @ target and no card event is sent.
            if (!TextUtils.isEmpty(mSource) && mSource == "语聊房@用户") {
                followViewMode.addAtUserInfo(bean.userId, bean.userName, true)
                clickCallback?.onBack(0)
            } else if (4 == mUserDialogType) {
                // 在线列表里面点击，发送事件显示用户名片
                EventBusUtils.postEvent(ChatRoomShowUserCardEvent(bean.userId, "在线列表"))
            } else {
                // 跳转到用户主页
                appModuleRouter?.startPersonaHomeActivity(
                    requireActivity(),
                    bean.userId.toString(),
                    "语聊房用户列表"
                )
            }
        }
    }

    /**
     * 观察数据
     */
    override fun initData() {
        // 观察page页面数据的变化
        observePageListChange()
        // 观察liveData的变化
        observeLiveDataChange()
    }

    /**
     * The first visible load always starts from the first page.
     */
    override fun lazyLoad() {
        loadPageData(true)
    }

    private fun loadPageData(isRefresh: Boolean) {
        mViewModel.requestPageData(isRefresh)
    }


    private fun observeLiveDataChange() {
        mViewModel.mLiveData4HttpResult.observe(this) {

        }

        // The pair holds the row position and a success flag; a failed result leaves the list
        // unchanged.
        userOperateViewModel.mLiveDataOperateAdminResult.observe(this) {
            if (it.second) {
                handleRemoveDataResult(it)
            }
        }

        userOperateViewModel.mLiveDataOperateMuteResult.observe(this) {
            if (it.second) {
                handleRemoveDataResult(it)
            }
        }

        // The label list and the pending user together decide which dialog opens.
        userOperateViewModel.mLiveDataAltLabelList.observe(this) { altLabelList ->
            val toModifyVest = pendingModifyVestUser ?: return@observe
            pendingModifyVestUser = null
            // An empty label list opens no dialog, and the pending user is already cleared.
            if (altLabelList.isEmpty()) return@observe
            val dlg = ChatRoomModifyVestDialog.newInstance(mRoomId, toModifyVest.userId, altLabelList)
            // Sets this fragment, which implements OnVestSetListener, as the dialog's target with
            // request code 0.
            dlg.setTargetFragment(this, 0)
            dlg.show(parentFragmentManager, "ChatRoomModifyVestDialog")
        }
    }

    /**
     * Removes the row at the position captured when the confirm dialog opened, then lets the view
     * model check whether the remaining data is empty.
     */
    private fun handleRemoveDataResult(it: Pair<Int, Boolean>) {
        if (it.second) {
            mAdapter.removeAt(it.first)
            mViewModel.checkDataEmpty(mAdapter.data)
        }
    }

    private fun observePageListChange() {
        //刷新完成
        mViewModel.mLiveData4Refresh.observe(this) {
            // A refresh replaces the whole list, while load-more appends to it.
            mAdapter.setNewInstance(it)
        }

        mViewModel.mLiveData4LoadMore.observe(this) {
            mAdapter.addData(it)
        }

        // The pair carries an error code and an optional message.
        mViewModel.mLiveData4DataErrorOrEmpty.observe(this) {
            handleErrorOrEmptyView(it.first, it.second)
        }
    }


    // 用户操作按钮点击回调
    private fun handleUserOperation(itemInfo: ChatRoomUserInfoBean, position: Int) {
        // Only types 2 and 3 have row operations; taps in other types do nothing.
        when (mUserDialogType) {
            2 -> {   // 撤销禁聊操作弹窗
                showCancelMuteUserDialog(parentFragmentManager, itemInfo, position)
            }
            3 -> {    //撤销管理操作弹窗
                showCancelAdmintDialog(parentFragmentManager, itemInfo, position)
            }
        }
    }

    // 撤销管理权限
    private fun showCancelAdmintDialog(fragmentManager: FragmentManager, userInfo: ChatRoomUserInfoBean, position: Int) {
        // The admin request is sent only when the callback reports true, with action code 2 and
        // the row position so the result can remove that row.
        CommonTipsDialog.newInstance(
            CommonTipsDialogConfig(
                title = "取消 ${userInfo.userName} 的管理权限？",
                content = "     ",
                rightBtnText = "再想想",
                leftBtnText = "确定",
                canceledOnTouchOutside = true,
            ),
            source = "管理员列表设置",
            function = { isConfirm ->
                if (isConfirm) {
                    // 撤销管理权限
                    userOperateViewModel.operateAdminRequest(position, userInfo.userId, 2, mRoomId)
                }
            }
        ).show(fragmentManager, "OperateAdminTipDialog")
    }

    // 撤销禁聊弹窗
    private fun showCancelMuteUserDialog(fragmentManager: FragmentManager, userInfo: ChatRoomUserInfoBean, position: Int) {
        // The mute request is sent only when the callback reports false, with the same action code
        // and row position as the admin path.
        CommonTipsDialog.newInstance(
            config = CommonTipsDialogConfig(
                title = "取消 ${userInfo.userName} 房间禁言？",
                content = "取消后可正常上麦及公屏聊天",
                rightBtnText = "确定",
                leftBtnText = "再想想",
                canceledOnTouchOutside = true,
            ),
            source = "禁言列表取消禁言",
            function = { isConfirm ->
                if (!isConfirm) {
                    userOperateViewModel.operateMuteRequest(position, userInfo.userId, 2, mRoomId)
                }
            }
        ).show(fragmentManager, "MuteUserTipDialog")
    }

    /**
     * Code 1001 selects the empty view with the tab-specific tip. Any other code shows the shared
     * error view, whose retry reloads the first page.
     */
    private fun handleErrorOrEmptyView(errorCode: Int, errorMsg: String?) {
        // 1001 表示空数据
        val viewParentMissionEmpty: ViewGroup = if (1001 == errorCode) {
            CommonPageStatusViewHelper.setCommonEmptyViewDetails(
                emptyViewBinding.root,
                emptyViewIconResId,
                emptyViewTipsMsg,
                ArmsUtils.getColor(R.color.transparent_30_white)
            )
            emptyViewBinding.root
        } else {
            CommonPageStatusViewHelper.setCommonErrorViewDetails(
                getCommonErrorView(),
                errorCode,
                errorMsg.orEmpty(),
                errorTipsTextColor = ArmsUtils.getColor(R.color.color_white)
            ) {
                onRetryButtonClick(it)
            }
            getCommonErrorView()
        }

        // Both branches use the adapter's single empty-view slot.
        mAdapter.setEmptyView(viewParentMissionEmpty)
    }

    private val emptyViewIconResId: Int
        get() {
            return R.mipmap.threexdjy_chatroom_user_empty_bg
        }

    private val emptyViewTipsMsg: String
        get() {
            // Trace: type 1 gives "暂无人访问", and types 2, 3 and 4 give "暂无记录".
            return if (mUserDialogType == 1) {
                "暂无人访问"
            } else {
                "暂无记录"
            }
        }

    /**
     * The flag is ignored; a retry always reloads from the first page.
     */
    private fun onRetryButtonClick(flag: Int) {
        loadPageData(true)
    }

    // 主动下拉刷新
    override fun executeAutoRefresh() {
        // Runs the base behavior, then starts the refresh layout's pull-to-refresh, which triggers
        // its refresh handling.
        super.executeAutoRefresh()
        mBinding.refreshLayout.autoRefresh()
    }

    /** 规则页面地址 */
    fun getRuleWebUrl(): String {
        // Reads the last HTTP result; a missing value or any other type gives an empty string.
        val userListBean = mViewModel.mLiveData4HttpResult.value as? ChatRoomUserListBean
        return userListBean?.adminRuleH5Url ?: ""
    }

    // 设置马甲
    private fun openModifyVestDialog(userInfo: ChatRoomUserInfoBean) {
        // The user is stored before the request so the label observer knows the target. A second
        // tap before the reply replaces it, so the dialog opens for the latest user.
        pendingModifyVestUser = userInfo
        userOperateViewModel.getVoiceAltLabelList(mRoomId, userInfo.userId)
    }

    /**
     * Reloads from the first page so the list reflects the new vest.
     */
    override fun onVestSetSuccess() {
        // 马甲设置成功后刷新列表
        loadPageData(true)
    }
}
