/*
 * Shows a centered reward dialog that starts as a closed gift box and, once opened, lists the
 * awarded items in a grid. setData must supply the popup bean before the dialog is shown; without
 * it, initView dismisses immediately. Tapping open asks ReturnGiftPackViewModel for the reward.
 * Each non-null value on its giftRewardFlow switches the dialog to the open layout and fills the
 * adapter. The receive button runs the optional callback from setOnReceiveClick and then closes
 * the dialog.
 */
package zyxd.fish.live.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.GetPlayUserGiftPackageRewardResp
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxItemDecoration
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_imbase.bean.GlobalRewardPopupBean
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import zyxd.fish.live.databinding.ThreexdjyDialogReturnGiftPackBinding
import zyxd.fish.live.databinding.ThreexdjyItemReturnGiftPackBinding

class ReturnGiftPackDialog : BaseDialogFragment() {

    lateinit var binding: ThreexdjyDialogReturnGiftPackBinding

    /**
     * Assigned only through setData. A null value here makes initView dismiss the dialog before
     * any view is filled in.
     */
    private var bean: GlobalRewardPopupBean? = null

    private val viewModel by viewModels<ReturnGiftPackViewModel>()

    private var onReceiveClick: (() -> Unit)? = null

    companion object {
        const val TAG = "ReturnGiftPackDialog"
        fun newInstance() = ReturnGiftPackDialog().apply {
            setConfig(ConfigStyle.CENTER)
        }
    }

    /**
     * The width is fixed at 304dp and the height fills the window, so the layout's own constraints
     * place the content vertically.
     */
    override fun getDialogWidth(): Int {
        return ArmsUtils.dp2px(304f)
    }

    override fun getDialogHeight(): Int {
        return WindowManager.LayoutParams.MATCH_PARENT
    }

    override fun onCreateContentView(): ConstraintLayout {
        binding = ThreexdjyDialogReturnGiftPackBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initData() {

    }

    override fun lazyLoad() {

    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        if (bean == null) {
            dismiss()
            return
        }
        ImageLoaderUtils.loadIconNoBg(binding.ivOpenUp, bean?.showTitleImgUrl ?: "")
        ImageLoaderUtils.loadIconNoBg(binding.ivOpenDown, bean?.showBgUrl ?: "")
        binding.tvOpenContext.text = bean?.showContent
        binding.tvContent.text = bean?.rewardContent

        ImageLoaderUtils.loadIconNoBg(binding.ivIcon, bean?.showTitleImgUrl ?: "")

        // The box side is visible and the content side hidden until the reward response arrives.
        updateState(false)

        iniRv()

        initClick()
    }

    private fun iniRv() {
        val horizontalSpacing = ArmsUtils.dp2px(8f)
        val verticalSpacing = ArmsUtils.dp2px(8f)

        val maxColumnCount = 3
        val totalHorizontalSpacing = horizontalSpacing * (maxColumnCount - 1)

        val rvParams = binding.rv.layoutParams as ConstraintLayout.LayoutParams
        // This reads the width straight from rewardContainer's layout params, so the item sizing
        // assumes the layout gives that container a fixed pixel width.
        val parentTotalWidth = binding.rewardContainer.layoutParams.width
        val parentTotalPadding =
            binding.rewardContainer.paddingLeft + binding.rewardContainer.paddingRight
        val rvParentWidth =
            parentTotalWidth - parentTotalPadding - rvParams.marginStart - rvParams.marginEnd

        // Three columns share the inner width minus two gaps. For example, a 280px container with
        // 20px padding on each side and no margins leaves 240px; with 8dp at 16px, that gives (240
        // - 32) / 3 = 69px per item.
        val itemWidth = (rvParentWidth - totalHorizontalSpacing) / maxColumnCount

        val layoutManager = FlexboxLayoutManager(requireContext(), FlexDirection.ROW, FlexWrap.WRAP)

        binding.rv.layoutManager = layoutManager
        binding.rv.addItemDecoration(
            FlexboxItemDecoration(requireContext()).apply {
                // A transparent drawable sized to the spacing acts as an empty gap between items,
                // both horizontally and vertically.
                setDrawable(
                    GradientDrawable().apply {
                        setColor(Color.TRANSPARENT)
                        setSize(
                            horizontalSpacing,
                            verticalSpacing
                        )
                    }
                )
                setOrientation(FlexboxItemDecoration.BOTH)
            }
        )

        binding.rv.adapter = Adapter(itemWidth)

        // Collection is tied to the view lifecycle and stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.giftRewardFlow.filterNotNull().collect {
                updateState(true)
                val awardVoList = it.awardVoList
                val totalCount = awardVoList?.size ?: 0
                // Fewer than three awards are centered in a single row, so two items sit in the
                // middle. Three or more are start-aligned so that wrapped rows line up under the
                // first.
                layoutManager.justifyContent =
                    if (totalCount < maxColumnCount) JustifyContent.CENTER else JustifyContent.FLEX_START
                (binding.rv.adapter as Adapter).setList(it.awardVoList)
            }
        }
    }

    private fun initClick() {
        binding.tvOpen.click {
            // rewardId is passed through even when it is null.
            viewModel.getUserGiftPackageReward(bean?.rewardId)
        }
        binding.tvReceive.click {
            // The callback runs before dismiss, while the dialog is still attached.
            onReceiveClick?.invoke()
            dismiss()
        }
    }

    /**
     * contentLayout and boxLayout are mutually exclusive; exactly one of them is visible.
     */
    fun updateState(isOpen: Boolean) {
        binding.contentLayout.visibility = if (isOpen) View.VISIBLE else View.GONE
        binding.boxLayout.visibility = if (isOpen) View.GONE else View.VISIBLE
    }

    /**
     * Returns this so it can be chained with newInstance and setOnReceiveClick.
     */
    fun setData(bean: GlobalRewardPopupBean): ReturnGiftPackDialog {
        this.bean = bean
        return this
    }

    fun setOnReceiveClick(onReceiveClick: (() -> Unit)?): ReturnGiftPackDialog {
        this.onReceiveClick = onReceiveClick
        return this
    }

    /**
     * itemWidth is computed by iniRv so that three items plus two gaps fill one row.
     */
    class Adapter(private val itemWidth: Int) :
        BaseViewBindingAdapter<GetPlayUserGiftPackageRewardResp.Award, ThreexdjyItemReturnGiftPackBinding>(
            ThreexdjyItemReturnGiftPackBinding::inflate
        ) {


        override fun convertItem(
            viewBinding: ThreexdjyItemReturnGiftPackBinding,
            holder: RecyclerView.ViewHolder,
            item: GetPlayUserGiftPackageRewardResp.Award
        ) {
            viewBinding.root.apply {
                // The width is reapplied on every bind, so recycled views keep the grid cell width
                // whatever the item layout declares.
                val layoutParams = viewBinding.root.layoutParams.apply {
                    width = itemWidth
                }
                this.layoutParams = layoutParams
            }

            val iconCorner = item.iconCorner
            // The corner badge is hidden for a null or empty URL, so recycled views don't keep a
            // previous item's badge.
            if (iconCorner.isNullOrEmpty()) {
                viewBinding.ivCorner.gone()
            } else {
                viewBinding.ivCorner.visible()
                ImageLoaderUtils.loadIcon(viewBinding.ivCorner, item.iconCorner ?: "")
            }
            ImageLoaderUtils.loadIcon(viewBinding.ivImage, item.icon ?: "")
            viewBinding.tvName.text = item.name
            viewBinding.tvValue.text = item.desc
        }

    }
}
