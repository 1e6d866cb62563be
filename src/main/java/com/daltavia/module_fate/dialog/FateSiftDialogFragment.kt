/*
 * A bottom dialog for choosing filter options, single- or multi-select, that returns the chosen
 * items to a confirm callback. The list comes from homeTableFlow in the parent fragment's view
 * model. Each emission resets which items are selected. Taps replace the adapter data with copies
 * whose isSelect is toggled, and confirm passes on the selected items. The setters should be
 * called before the dialog is shown, and it must be hosted by a parent fragment.
 */
package com.daltavia.module_fate.dialog

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.SimpleItemAnimator
import com.callenia.baselibrary.bean.SiftInfo
import com.daltavia.frame.utils.ktx.click
import com.daltavia.module_fate.adapter.FateSiftDialogAdapter
import com.daltavia.module_fate.databinding.ThreexdjyFateDialogFateSiftBinding
import com.daltavia.module_fate.pins.adapter.IFateSiftDialogAdapter
import com.daltavia.module_fate.viewmodel.FateHomeViewModel
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import kotlinx.coroutines.launch

class FateSiftDialogFragment : BaseDialogFragment() {

    private var filterIdList: List<Int>? = null
    private var isMultiSelect: Boolean = false
    private var onConfirmClickListener: ((List<SiftInfo>) -> Unit)? = null
    private lateinit var binding: ThreexdjyFateDialogFateSiftBinding
    /**
     * Scoped to the parent fragment, so requireParentFragment throws if the dialog has no parent
     * fragment.
     */
    private val viewModel by viewModels<FateHomeViewModel>(ownerProducer = { requireParentFragment() })

    private val adapter =
        FateSiftDialogAdapter().createAdapter().apply {
            setDiffCallback(IFateSiftDialogAdapter.DiffCallback())
            setOnItemClickListener { _, _, position ->
                val siftInfo = getItemOrNull(position) ?: return@setOnItemClickListener
                if (isMultiSelect) {
                    val resultList = data.mapIndexed { index, bean ->
                        when {
                            // Tapping item 0 flips its own flag and clears every other item, so
                            // tapping a selected item 0 leaves nothing selected.
                            position == 0 -> bean.copy(isSelect = index == 0 && !bean.isSelect)
                            // Tapping any other item clears item 0, so item 0 cannot stay selected
                            // alongside others.
                            index == 0 -> bean.copy(isSelect = false)
                            index == position -> bean.copy(isSelect = !bean.isSelect)
                            else -> bean
                        }
                    }.toMutableList()
                    setDiffNewData(resultList)
                } else {
                    // In single-select mode, tapping the selected item does nothing, so one item
                    // stays selected.
                    if (siftInfo.isSelect) return@setOnItemClickListener
                    val resultList = data.map {
                        // Matches by id, so items that share the tapped id all become selected.
                        it.copy(isSelect = it.id == siftInfo.id)
                    }.toMutableList()
                    setDiffNewData(resultList)
                }
            }
        }

    override fun getDialogWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    override fun onCreateContentView(): Any {
        binding = ThreexdjyFateDialogFateSiftBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        observeLiveDataChange()
        binding.recyclerView.itemAnimator?.apply {
            (this as? SimpleItemAnimator)?.supportsChangeAnimations = false
            changeDuration = 0
            addDuration = 0
            moveDuration = 0
            removeDuration = 0
        }
        binding.recyclerView.setItemAnimator(null)
        binding.recyclerView.adapter = adapter
        initClick()
    }

    override fun lazyLoad() {

    }

    override fun initData() {

    }

    private fun initClick() {
        binding.ivClose.click {
            dismiss()
        }
        binding.tvConfirm.click {
            // Reads the adapter's current copies. In multi-select mode this list may be empty.
            onConfirmClickListener?.invoke(adapter.data.filter { it.isSelect })
            dismiss()
        }
    }

    private fun observeLiveDataChange() {
        lifecycleScope.launch {
            viewModel.homeTableFlow.collect { item ->
                val siftInfos = item?.siftInfos
                // Null or empty emissions are ignored, so the list already shown stays.
                if (item == null || siftInfos.isNullOrEmpty()) return@collect
                isMultiSelect = item.isMultiSelect
                binding.tvSiftCheckState.isVisible = item.isMultiSelect
                // A non-empty filterIdList selects the items whose ids it contains. For example,
                // [3] over ids [1,3,5] selects only 3, and ids that match nothing select none.
                // Without one, only the first item is selected.
                adapter.setDiffNewData((filterIdList?.takeIf { it.isNotEmpty() }?.let { filterIdList ->
                    siftInfos.map { it.copy(isSelect = it.id in filterIdList) }
                } ?: siftInfos.mapIndexed { index, bean ->
                    bean.copy(isSelect = index == 0)
                }).toMutableList())
            }
        }
    }

    /**
     * Returns this so calls can be chained. The list is read on each emission, not only once.
     */
    fun setFilterIdList(filterIdList: List<Int>?): FateSiftDialogFragment {
        this.filterIdList = filterIdList
        return this
    }

    // 确认按钮回调，回传选中项
    fun setOnConfirmClickListener(onConfirmClick: (List<SiftInfo>) -> Unit): FateSiftDialogFragment {
        this.onConfirmClickListener = onConfirmClick
        return this
    }

    companion object {
        /**
         * Sets the BOTTOM style before the fragment is shown.
         */
        fun newInstance(): FateSiftDialogFragment {
            return FateSiftDialogFragment().apply {
                setConfig(ConfigStyle.BOTTOM)
            }
        }
    }
}
