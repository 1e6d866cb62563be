/*
 * Shows a centred dialog with up to five recommended users from each of two groups in a popup
 * bean. Each user can be toggled on or off, and tapping the button layout sends the combined
 * selected user ids to the view model. The companion show sets the bean before the fragment is
 * shown, and initView reads it to build both lists. The dialog closes from the close icon or when
 * the view model's state flow emits true.
 */
package zyxd.fish.live.dialog

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.callenia.baselibrary.utils.decorate.InnerSpacingItemDecoration
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.base.BaseDialogFragment
import com.daltavia.pins_common.base.ConfigStyle
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_imbase.bean.GlobalHelloRecommendPopupBean
import kotlinx.coroutines.launch
import zyxd.fish.live.databinding.ThreexdjyDialogReturnGiftPackAccostBinding
import zyxd.fish.live.databinding.ThreexdjyItemReturnGiftPackAccostBinding

class ReturnGiftPackAccostDialog : BaseDialogFragment() {

    companion object {
        /**
         * Back presses and outside touches cannot dismiss the dialog. The bean is assigned before
         * show, so it is already in place when initView runs.
         */
        fun show(
            manager: FragmentManager,
            bean: GlobalHelloRecommendPopupBean,
        ) {
            ReturnGiftPackAccostDialog().apply {
                setConfig(
                    ConfigStyle.CENTER.apply {
                        cancelable = false
                        canceledOnTouchOutside = false
                    },
                )
                this.bean = bean
            }.show(manager, ReturnGiftPackAccostDialog::class.java.simpleName)
        }
    }

    /**
     * When this is null, both lists in initView come out empty, so neither title is shown and no
     * adapter is attached.
     */
    private var bean: GlobalHelloRecommendPopupBean? = null
    private lateinit var binding: ThreexdjyDialogReturnGiftPackAccostBinding

    /**
     * Scoped to this fragment, so the button handler and the state collector below use the same
     * view model instance.
     */
    private val viewModel: ReturnGiftPackAccostViewModel by viewModels()

    override fun getDialogWidth(): Int = ArmsUtils.dp2px(292f)

    override fun onCreateContentView(): ConstraintLayout {
        binding = ThreexdjyDialogReturnGiftPackAccostBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        // Caps the group at five users: a group of eight shows only its first five. A null bean or
        // a null group gives an empty list.
        val list1 = bean?.oneUserList?.take(5) ?: emptyList()
        binding.tvTitle1.text = bean?.oneContent
        binding.tvTitle1.visibility = if (list1.isEmpty()) View.GONE else View.VISIBLE
        if (list1.isNotEmpty()) {
            // 按住强制停止动画
            binding.rv1.itemAnimator?.apply {
                if (this is SimpleItemAnimator) {
                    supportsChangeAnimations = false
                }

                changeDuration = 0L
                addDuration = 0L
                moveDuration = 0L
                removeDuration = 0L
            }
            // With no animator, the notifyItemChanged call in onItemClick redraws the tick at once
            // instead of cross-fading it.
            binding.rv1.itemAnimator = null
            binding.rv1.addItemDecoration(
                InnerSpacingItemDecoration(
                    ArmsUtils.dp2px(7f),
                ),
            )
            // The list is copied into a mutable list because onItemClick replaces entries in the
            // adapter's data in place.
            binding.rv1.adapter = Adapter(list1.toMutableList()).apply {
                // Inside apply, this is the adapter for this group, so each click only updates its
                // own list.
                setOnItemClickListener { _, _, position ->
                    onItemClick(this, position)
                }
            }
        }

        val list2 = bean?.twoUserList?.take(5) ?: emptyList()
        binding.tvTitle2.text = bean?.twoContent
        binding.tvTitle2.visibility = if (list2.isNotEmpty()) View.VISIBLE else View.GONE
        if (list2.isNotEmpty()) {
            // 按住强制停止动画
            binding.rv2.itemAnimator?.apply {
                if (this is SimpleItemAnimator) {
                    supportsChangeAnimations = false
                }

                changeDuration = 0L
                addDuration = 0L
                moveDuration = 0L
                removeDuration = 0L
            }
            binding.rv2.itemAnimator = null
            binding.rv2.addItemDecoration(
                InnerSpacingItemDecoration(
                    ArmsUtils.dp2px(7f),
                ),
            )
            binding.rv2.adapter = Adapter(list2.toMutableList()).apply {
                setOnItemClickListener { _, _, position ->
                    onItemClick(this, position)
                }
            }
        }

        binding.btnLayout.click {
            // A group whose list was empty never got an adapter, so orEmpty yields no ids for it.
            // Selected users with a null userId are dropped.
            val userIds1 = binding.rv1.adapter
                ?.let {
                    (it as? Adapter)?.data?.let { data ->
                        data
                            .filter { it.isSelected }
                            .mapNotNull { it.userId }
                    }
                }.orEmpty()

            val userIds2 = binding.rv2.adapter
                ?.let {
                    (it as? Adapter)?.data?.let { data ->
                        data
                            .filter { it.isSelected }
                            .mapNotNull { it.userId }
                    }
                }.orEmpty()

            // Ids from group one come before group two. For example, selecting a and b above and c
            // below sends [a, b, c]. An empty selection still calls the view model.
            viewModel.globalUserHelloRecommend(
                userIds1 + userIds2,
            )
        }

        binding.ivClose.click {
            dismiss()
        }

        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed. Only
        // true dismisses; false is ignored.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow.collect {
                if (it) {
                    dismiss()
                }
            }
        }
    }

    override fun initData() {

    }

    private class Adapter(list: MutableList<GlobalHelloRecommendPopupBean.RecommendUser>) :
        BaseViewBindingAdapter<GlobalHelloRecommendPopupBean.RecommendUser, ThreexdjyItemReturnGiftPackAccostBinding>(
            ThreexdjyItemReturnGiftPackAccostBinding::inflate,
            list,
        ) {
        /**
         * Rebinds both the avatar and the tick, so a changed item redraws fully from its
         * isSelected flag.
         */
        override fun convertItem(
            viewBinding: ThreexdjyItemReturnGiftPackAccostBinding,
            holder: RecyclerView.ViewHolder,
            item: GlobalHelloRecommendPopupBean.RecommendUser,
        ) {
            ImageLoaderUtils.loadRoundIcon(
                viewBinding.ivImage,
                item.userImgUrl.orEmpty(),
                ArmsUtils.dp2px(9f).toFloat(),
                if (1 == AppAccountHelper.getUserSex()) R.mipmap.threexdjy_common_default_avatar_female_ic
                else R.mipmap.threexdjy_common_default_avatar_male_ic,
            )

            viewBinding.ivSelected.setImageResource(
                if (item.isSelected) R.mipmap.threexdjy_return_gift_pack_accost_selectd
                else R.mipmap.threexdjy_return_gift_pack_accost_unselectd,
            )
        }
    }

    /**
     * Replaces the item with a copy whose flag is flipped instead of mutating it, then redraws
     * that one row. The first state comes from the bean, and each click flips it.
     */
    private fun onItemClick(adapter: Adapter, position: Int) {
        adapter.data[position] = adapter.data[position].copy(
            isSelected = !adapter.data[position].isSelected,
        )
        adapter.notifyItemChanged(position)
    }

    override fun lazyLoad() {

    }
}
