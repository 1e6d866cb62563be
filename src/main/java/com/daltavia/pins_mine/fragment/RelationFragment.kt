package com.daltavia.pins_mine.fragment

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.HomePageIndex
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.therouter.TheRouter
import com.daltavia.pins_common.base.BaseListFragment
import com.daltavia.pins_common.helper.CommonPageStatusViewHelper
import com.daltavia.pins_common.router.service.IAppService
import com.daltavia.pins_mine.R
import com.daltavia.pins_mine.adapter.RelationListAdapter
import com.daltavia.pins_mine.bean.RelationBean
import com.daltavia.pins_mine.databinding.ThreexdjyMineFragmentRelationBinding
import com.daltavia.pins_mine.viewmodel.RelationViewModel

/**
 * Written for this build (HoneyFragment's tabs, module_mine's RelationActivity): one user-relation
 * list, relation 1 friends, 2 liked, 3 liked me, 4 blacklist, 5 close friends, paged by
 * RelationViewModel. A row opens the user's home page; its operation chats, or removes the user
 * from the blacklist or the close friends.
 */
class RelationFragment : BaseListFragment() {

    private lateinit var mBinding: ThreexdjyMineFragmentRelationBinding
    private var mRelation = 1
    private var mShowOperation = false
    private var mShowEmptyViewBtn = false
    private var mSource = ""
    private val mViewModel: RelationViewModel by viewModels()
    private val mAdapter by lazy { RelationListAdapter(mRelation, mShowOperation) }
    private val appModuleRouter by lazy { TheRouter.get(IAppService::class.java) }

    companion object {
        fun newInstance(relation: Int, showOperation: Boolean, showEmptyViewBtn: Boolean, source: String): RelationFragment {
            return RelationFragment().apply {
                arguments = Bundle().apply {
                    putInt("intent_tab_type", relation)
                    putBoolean("intent_page_status", showOperation)
                    putBoolean(MineShareItemFragment.KEY_EMPTY_VIEW_BTN, showEmptyViewBtn)
                    putString("intent_open_source", source)
                }
            }
        }
    }

    override fun getListViewModel() = mViewModel

    override fun getRecycleView(): RecyclerView = mBinding.recyclerView

    override fun getRefreshLayout(): SmartRefreshLayout = mBinding.refreshLayout

    override fun onCreateContentView(): Any {
        mBinding = ThreexdjyMineFragmentRelationBinding.inflate(layoutInflater)
        return mBinding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        super.initView(view, savedInstanceState)
        arguments?.also {
            mRelation = it.getInt("intent_tab_type", mRelation)
            mShowOperation = it.getBoolean("intent_page_status", mShowOperation)
            mShowEmptyViewBtn = it.getBoolean(MineShareItemFragment.KEY_EMPTY_VIEW_BTN, mShowEmptyViewBtn)
            mSource = it.getString("intent_open_source", mSource)
        }
        mBinding.recyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { _, _, position ->
            appModuleRouter?.startPersonaHomeActivity(requireActivity(), mAdapter.data[position].userId.toString(), mSource)
        }
        mAdapter.onItemMenuClickLister = { item, position, operation ->
            when (operation) {
                2 -> mViewModel.removeBlackUser(position, item)
                3 -> mViewModel.removeIntimacyUser(position, item)
                else -> startChat(item)
            }
        }
    }

    override fun initData() {
        mViewModel.mLiveData4Refresh.observe(this) { mAdapter.setNewInstance(it) }
        mViewModel.mLiveData4LoadMore.observe(this) { mAdapter.addData(it) }
        mViewModel.mLiveData4DataErrorOrEmpty.observe(this) { handleErrorOrEmptyView(it.first, it.second) }
        mViewModel.mLiveData4RemoveBlackResult.observe(this) { handleRemoveDataResult(it) }
        mViewModel.mLiveData4RemoveIntimacyResult.observe(this) { handleRemoveDataResult(it) }
        mViewModel.initRelation(mRelation)
    }

    override fun lazyLoad() {
        mViewModel.requestPageData(true)
    }

    private fun startChat(item: RelationBean) {
        appModuleRouter?.startChatActivity(
            requireActivity(), item.userId.toString(), item.remarkName.ifEmpty { item.userName }, item.userAvatar,
            item.selfAvatarFrame.orEmpty(), item.selfChatBubble.orEmpty(),
            item.userAvatarFrame.orEmpty(), item.userChatBubble.orEmpty(), mSource
        )
    }

    private fun handleRemoveDataResult(result: Pair<Int, Boolean>) {
        if (result.second) {
            mAdapter.removeAt(result.first)
            mViewModel.checkDataEmpty(mAdapter.data)
        }
    }

    private fun handleErrorOrEmptyView(errorCode: Int, errorMsg: String) {
        val view = if (errorCode != 1001) {
            getCommonErrorView().also {
                CommonPageStatusViewHelper.setCommonErrorViewDetails(it, errorCode, errorMsg) { mViewModel.requestPageData(true) }
            }
        } else if (mShowEmptyViewBtn) {
            getCommonErrorView().also {
                CommonPageStatusViewHelper.setCommonErrorViewDetails(
                    it, errorCode, errorMsg, AppUtils.getString(R.string.flirt_btn), R.mipmap.threexdjy_common_empty_friend_ic, emptyTips()
                ) { AppUtils.sendBottomTabEvent(HomePageIndex.NEARBY) }
            }
        } else {
            getCommonEmptyView().also {
                CommonPageStatusViewHelper.setCommonEmptyViewDetails(it, R.mipmap.threexdjy_common_empty_friend_ic, emptyTips())
            }
        }
        mAdapter.setEmptyView(view)
    }

    private fun emptyTips(): String = when (mRelation) {
        1 -> "互相喜欢才会成为好友哦~"
        2 -> "多聊天发现喜欢的人哦~"
        3 -> "还没有人喜欢你哦，\n多聊天提升用户注意力哦~"
        4 -> "黑名单里还没有人~"
        5 -> "亲密度＞30℃的密友才会显示到这里哦~"
        else -> "暂无数据~"
    }

    override fun executeAutoRefresh() {
        super.executeAutoRefresh()
        mBinding.refreshLayout.autoRefresh()
    }
}
