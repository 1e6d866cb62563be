/*
 * Shows a bottom-anchored menu for messages with a sort/filter list and a "more" action list. A
 * sort pick pushes its sortType into the app-wide ConversationViewModel, resets the group to 0,
 * shows a toast and closes the dialog. The "more" list is filled from this dialog's own
 * MessageMenuViewModel flow, and its clicks are handed to the listener set through
 * setOnMoreClickListener. Instances come from newInstance so the BOTTOM style is applied, and show
 * ignores repeat calls while a copy is already up.
 */
package com.daltavia.module_message.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.ToastUtil
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.module_message.adapter.MessageMenuMoreAdapter
import com.daltavia.module_message.adapter.MessageMenuSortAdapter
import com.daltavia.module_message.bean.MenuMoreBean
import com.daltavia.module_message.databinding.ThreexdjyMessageDialogMenuBinding
import com.daltavia.module_message.viewmodel.MessageMenuViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_conversation.viewmodel.ConversationViewModel
import kotlinx.coroutines.launch

class MessageMenuDialog : BaseDialogFragment() {
    private lateinit var binding: ThreexdjyMessageDialogMenuBinding
    /**
     * Taken from the app-level provider rather than this fragment, so sort and group changes reach
     * conversation screens outside this dialog. It is resolved lazily, on the first sort click.
     */
    private val conversationViewModel: ConversationViewModel by lazy {
        ArmsUtils.appViewModelProvider().get(ConversationViewModel::class.java)
    }

    // 排序布局
    private val sortAdapter: MessageMenuSortAdapter =
        MessageMenuSortAdapter().apply {
            setOnUpdateSortListener {
                conversationViewModel.updateSort(it.sortType)
                // The group is reset to 0 on every sort change, whichever sort was picked.
                conversationViewModel.updateGroup(0)
                // A sortType outside 0..4 still updates the view model and dismisses, but shows no
                // toast.
                when (it.sortType) {
                    0 -> ToastUtil.showToast("消息已按照聊天时间排序")
                    1 -> ToastUtil.showToast("消息已按照亲密度排序")
                    2 -> ToastUtil.showToast("已优先展示当前在线用户")
                    3 -> ToastUtil.showToast("已筛出待我回复消息")
                    4 -> ToastUtil.showToast("已筛出待对方回复消息")
                }
                dismiss()
            }
        }

    // 更多布局
    private val moreAdapter: MessageMenuMoreAdapter = MessageMenuMoreAdapter()
    /**
     * Stays null unless setOnMoreClickListener is called, and then "more" clicks do nothing.
     */
    private var onMoreClickListener: ((BaseDialogFragment, MenuMoreBean.MenuId) -> Unit)? = null

    // ViewModel
    private val messageMenuViewModel: MessageMenuViewModel by viewModels<MessageMenuViewModel>()

    /**
     * 弹窗宽度，默认充满屏
     */
    override fun getDialogWidth(): Int {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT.
        return -1
    }

    override fun onCreateContentView(): ConstraintLayout {
        // binding is lateinit, and initView and its helpers read it, so it must be inflated here
        // before they run.
        binding = ThreexdjyMessageDialogMenuBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {

    }

    override fun lazyLoad() {
    }

    
    override fun initView(view: View, savedInstanceState: Bundle?) {
       // The close button appears only for UI types UI23, UI25 and UI26.
       binding.ivClose.visibility =
           when (ConfigValue.UI_TYPE) {
               AppUiType.UI23, AppUiType.UI25,AppUiType.UI26 -> View.VISIBLE
               else -> View.GONE
           }

        // 取消RecyclerView的点击闪烁
        binding.sortRv.itemAnimator?.apply {
            if (this is SimpleItemAnimator) {
                supportsChangeAnimations = false
            }
            changeDuration = 0
            addDuration = 0
            moveDuration = 0
            removeDuration = 0
        }

        // With the animator removed, item changes redraw at once with no animation.
        binding.sortRv.itemAnimator = null
        binding.sortRv.adapter = sortAdapter

        // 取消RecyclerView的点击闪烁
        binding.moreRv.itemAnimator?.apply {
            if (this is SimpleItemAnimator) {
                supportsChangeAnimations = false
            }
            changeDuration = 0
            addDuration = 0
            moveDuration = 0
            removeDuration = 0
        }

        binding.moreRv.itemAnimator = null
        binding.moreRv.adapter = moreAdapter
        initFlowCollect()
        initClick()
    }

    private fun initClick() {
        // 更多点击的回调
        moreAdapter.setOnItemClickListener { _, _, position ->
            val bean = moreAdapter.getItemOrNull(position) ?: return@setOnItemClickListener
            // The dialog itself is passed so the caller can dismiss it after acting on the MenuId.
            onMoreClickListener?.invoke(this@MessageMenuDialog, bean.id)
        }

        binding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun initFlowCollect() {
        // Runs in the fragment's lifecycleScope, so collection stops when the fragment is
        // destroyed.
        lifecycleScope.launch {
            messageMenuViewModel.moreMenuFlow.collect{
                // Each emission replaces the whole list rather than merging into it.
                moreAdapter.setList(it)
            }
        }
    }

    fun setOnMoreClickListener(listener: (BaseDialogFragment, MenuMoreBean.MenuId) -> Unit): MessageMenuDialog {
        onMoreClickListener = listener
        // Returning the dialog allows chaining, such as newInstance().setOnMoreClickListener { ...
        // }.show(...).
        return this@MessageMenuDialog
    }

    override fun show(manager: FragmentManager, tag: String?) {
        if (isAdded || dialog?.isShowing == true) {
            return
        }
        // Another MessageMenuDialog under the same tag that is added or showing also blocks this
        // call, so two menus are never stacked under one tag.
        val isExist =
            (manager.findFragmentByTag(tag) as? MessageMenuDialog)?.let {
                it.dialog?.isShowing == true || it.isAdded
            } ?: false
        if (isExist) {
            return
        }
        super.show(manager, tag)
    }

    companion object {
        fun newInstance(): MessageMenuDialog {
            val params = MessageMenuDialog()
            params.setConfig(ConfigStyle.BOTTOM)
            return params
        }
    }
}
