/*
 * Shows a bottom-anchored menu for one conversation with an optional pin row, a fixed delete row
 * and an optional mark-read row. The caller sets the row labels and callbacks through chained
 * setters before showing the menu, because initView builds the list from them once. Each row is a
 * MenuItem that pairs a label with its action. MenuAdapter binds the rows and, after running a
 * row's action, calls back to dismiss the dialog.
 */
package com.daltavia.pins_conversation.dialog

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.decorate.DividerItemDecoration
import com.callenia.baselibrary.widget.round.RoundLinearLayout
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_conversation.R
import com.daltavia.pins_conversation.databinding.ThreexdjyConversationDialogMenuBinding
import com.daltavia.pins_conversation.databinding.ThreexdjyConversationItemMenuBinding

class ConversationLongPressDialog : BaseDialogFragment() {
    companion object {
        fun newInstance() = ConversationLongPressDialog().apply {
            setConfig(ConfigStyle.BOTTOM)
        }

        /**
         * Constant name callers can use as a fragment tag.
         */
        const val TAG: String = "ConversationLongPressDialog"
    }

    private var pinnedText: String? = null
    private var markReadText: String? = null
    private var onPinnedClick: (() -> Unit)? = null
    private var onDeleteClick: (() -> Unit)? = null
    private var onMarksReadClick: (() -> Unit)? = null

    private lateinit var binding: ThreexdjyConversationDialogMenuBinding
    override fun getDialogWidth(): Int = -1

    override fun onCreateContentView(): RoundLinearLayout {
        binding = ThreexdjyConversationDialogMenuBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Rows are added in the order pin, delete, mark-read. Inside run, `it` still refers to the
        // list from also. Example: a null pinnedText and a markReadText of "Mark read" give two
        // rows, delete and then mark-read.
        val menuList = mutableListOf<MenuItem>().also { pinnedText.takeUnless { it.isNullOrEmpty() }?.run {it.add(MenuItem((pinnedText ?: "")) { onPinnedClick?.invoke() }) }
                it.add(MenuItem("删除本条消息") { onDeleteClick?.invoke() }) }
            .also { markReadText.takeUnless { it.isNullOrEmpty() }?.run { it.add(MenuItem((markReadText ?: "")) { onMarksReadClick?.invoke() }) } }

        // The adapter's shared action dismisses the menu after any row is tapped.
        val adapter = MenuAdapter(menuList) { dismiss() }
        binding.recyclerView.run {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
            // Adds a 1dp divider between rows and skips it after the last row.
            addItemDecoration(
                DividerItemDecoration(
                    ContextCompat.getColor(requireContext(), R.color.color_F7F7F7),
                    ArmsUtils.dp2px(1f)
                ).also { it.setDrawLastItem(false) }
            )
        }
        // Cancel only closes the menu and invokes none of the callbacks.
        binding.tvCancle.click { dismiss() }
    }

    override fun initData() {
    }

    override fun lazyLoad() {
    }

    /**
     * An empty or null text leaves the pin row out.
     */
    fun setPinnedText(text: String?): ConversationLongPressDialog {
        this.pinnedText = text
        return this
    }

    /**
     * An empty or null text leaves the mark-read row out.
     */
    fun setMarksReadText(text: String?): ConversationLongPressDialog {
        this.markReadText = text
        return this
    }

    /**
     * Each parameter defaults to null, so any callback that is omitted is cleared, and tapping its
     * row then only dismisses the menu.
     */
    fun setOnClickListener(
        onPinnedClick: (() -> Unit)? = null,
        onDeleteClick: (() -> Unit)? = null,
        onMarksReadClick: (() -> Unit)? = null,
    ): ConversationLongPressDialog {
        this.onPinnedClick = onPinnedClick
        this.onDeleteClick = onDeleteClick
        this.onMarksReadClick = onMarksReadClick
        return this
    }

    private data class MenuItem(val text: String, val onClick: () -> Unit)

    /**
     * Takes a per-row action from each MenuItem and one action shared by all rows, which runs
     * after it.
     */
    private class MenuAdapter(data: MutableList<MenuItem>, private val onClickAction: () -> Unit) :
        BaseViewBindingAdapter<MenuItem, ThreexdjyConversationItemMenuBinding>(
            ThreexdjyConversationItemMenuBinding::inflate, data
        ) {

        override fun convertItem(
            viewBinding: ThreexdjyConversationItemMenuBinding,
            holder: RecyclerView.ViewHolder,
            item: MenuItem,
        ) {
            viewBinding.tvTitle.text = item.text
            // The row's own action runs before the shared action, so callbacks run while the
            // dialog is still showing.
            viewBinding.root.click {
                item.onClick()
                onClickAction()
            }
        }
    }
}
