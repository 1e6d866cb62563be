/*
 * Shows a full-width bottom sheet menu for the unreplied-conversations list. Menu entries come
 * from MessageMenuViewModel's moreMenuFlow and fill a RecyclerView through MessageMenuMoreAdapter.
 * A tapped entry's MenuId goes with this dialog to the listener set by setOnMoreClickListener. The
 * dialog does not close itself on a tap, so the listener decides whether to dismiss it.
 */
package com.daltavia.module_message.dialog

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.callenia.baselibrary.widget.round.RoundConstraintLayout
import com.daltavia.module_message.adapter.MessageMenuMoreAdapter
import com.daltavia.module_message.bean.MenuMoreBean
import com.daltavia.module_message.bean.MenuMoreBean.MenuId
import com.daltavia.module_message.databinding.ThreexdjyMessageDialogUnrepliedMenuBinding
import com.daltavia.module_message.viewmodel.MessageMenuViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import kotlinx.coroutines.launch

/**
 * description: 会话列表未回复菜单
 */
class UnrepliedConversationMenuDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "UnrepliedConversationMenuDialog"

        fun newInstance(): UnrepliedConversationMenuDialog {
            return UnrepliedConversationMenuDialog().apply {
                setConfig(ConfigStyle.BOTTOM)
            }
        }
    }

    private lateinit var binding: ThreexdjyMessageDialogUnrepliedMenuBinding
    /**
     * Created with the fragment; each flow emission replaces its whole list.
     */
    private val moreAdapter = MessageMenuMoreAdapter()
    /**
     * Stays null until setOnMoreClickListener is called; while null, taps on entries do nothing.
     */
    private var onMoreClickListener: ((BaseDialogFragment, MenuId) -> Unit)? = null
    /**
     * Scoped to this dialog fragment, so it lives only as long as the dialog.
     */
    private val messageMenuViewModel by viewModels<MessageMenuViewModel>()

    override fun onCreateContentView(): RoundConstraintLayout {
        binding = ThreexdjyMessageDialogUnrepliedMenuBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        binding.moreRv.itemAnimator?.apply {
            (this as? SimpleItemAnimator)?.supportsChangeAnimations = false
            changeDuration = 0L
            addDuration = 0L
            moveDuration = 0L
            removeDuration = 0L
        }
        // With no animator attached, each list update from the flow appears instantly.
        binding.moreRv.itemAnimator = null
        binding.moreRv.adapter = moreAdapter
        initFlowCollect()
        initClick()
    }

    override fun initData() {
    }

    override fun lazyLoad() {

    }

    override fun getDialogWidth(): Int {
        // -1 is the value of ViewGroup.LayoutParams.MATCH_PARENT, which makes the sheet span the
        // screen width.
        return -1
    }

    private fun initClick() {
        moreAdapter.setOnItemClickListener { _, _, position ->
            moreAdapter.getItemOrNull(position)?.let {
                onMoreClickListener?.invoke(
                    this@UnrepliedConversationMenuDialog,
                    it.id
                )
            }
        }
    }

    //初始化 Flow 收集相关
    private fun initFlowCollect() {
        // Runs in the fragment's lifecycleScope, so collection lasts until the fragment is
        // destroyed.
        lifecycleScope.launch {
            messageMenuViewModel.moreMenuFlow.collect {
                moreAdapter.setList(it)
            }
        }
    }

    /**
     * Returns the dialog itself, so it chains with newInstance().
     */
    fun setOnMoreClickListener(onMoreClickListener: ((dialog: BaseDialogFragment, menuId: MenuId) -> Unit)) =
        this.apply { this.onMoreClickListener = onMoreClickListener }
}
