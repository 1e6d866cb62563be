package com.daltavia.module_chatroom.adapter

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.svga.SvgaError
import com.callenia.baselibrary.svga.SvgaListener
import com.callenia.baselibrary.svga.SvgaManager
import com.callenia.baselibrary.svga.SvgaPlayOptions
import com.daltavia.module_chatroom.bean.ChatRoomBottomMenuBean
import com.daltavia.module_chatroom.databinding.ThreexdjyChatroomItemChatRoomBottomMenuBinding
import com.daltavia.module_chatroom.viewmodel.ChatRoomViewModel
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingHolder
import com.daltavia.pins_common.utils.ImageLoaderUtils

class ChatRoomBottomMenuAdapter(private val mViewModel: ChatRoomViewModel) :
    BaseViewBindingAdapter<ChatRoomBottomMenuBean, ThreexdjyChatroomItemChatRoomBottomMenuBinding>(
        ThreexdjyChatroomItemChatRoomBottomMenuBinding::inflate
    ) {

    override fun convertItem(
        viewBinding: ThreexdjyChatroomItemChatRoomBottomMenuBinding,
        holder: RecyclerView.ViewHolder,
        item: ChatRoomBottomMenuBean
    ) {
        // 图片展示
        if (item.menuUrl.isEmpty()) {
            // Rows are reused, so any animation left from an earlier item is released and hidden
            // before the static icon shows.
            viewBinding.svgaView.let {
                SvgaManager.release(it)
                viewBinding.ivMenu.setImageResource(item.menuRes)
                it.isVisible = false
            }
        } else {
            val menuUrl = item.menuUrl
            // Any URL containing "svga" is treated as an animation; everything else loads as a
            // static image.
            if (menuUrl.contains("svga")) {
                // The row's own icon under the animation: a reused row kept another entry's picture.
                viewBinding.ivMenu.setImageResource(item.menuRes)
                playMenuAnimation(viewBinding, menuUrl)
            } else {
                viewBinding.svgaView.let {
                    SvgaManager.release(it)
                    ImageLoaderUtils.loadIcon(viewBinding.ivMenu, menuUrl)
                    it.isVisible = false
                }
            }
        }

        // 更多引导
        if (item.menuType == "menu_menu")
            // Fires on every bind of the "menu_menu" item, so observers may get the same position
            // more than once.
            mViewModel.mMoreGuideResult.postValue(getItemPosition(item))

        // 数字/身份
        viewBinding.ivMenuLabel.invisible()
        if (item.menuLabel.isNotBlank()) {
            ImageLoaderUtils.loadIconNoBg(viewBinding.ivMenuLabel, item.menuLabel)
            viewBinding.ivMenuLabel.isVisible = true
            viewBinding.tvReadCount.isVisible = false
        } else if (item.readCount > 0) {
            viewBinding.tvReadCount.text = "${item.readCount}"
            viewBinding.tvReadCount.isVisible = true
            viewBinding.ivMenuLabel.isVisible = false
        } else {
            viewBinding.tvReadCount.isVisible = false
            viewBinding.ivMenuLabel.isVisible = false
        }
    }

    override fun onViewRecycled(holder: BaseViewBindingHolder) {
        (holder.binding as ThreexdjyChatroomItemChatRoomBottomMenuBinding).svgaView.apply {
            // Stops the looping animation when the row leaves the screen so it doesn't keep
            // playing in a detached view.
            SvgaManager.release(this)
            isVisible = false
        }
        super.onViewRecycled(holder)
    }

    // 播放底部菜单动画
    private fun playMenuAnimation(
        binding: ThreexdjyChatroomItemChatRoomBottomMenuBinding,
        url: String
    ) {
        val svgaView = binding.svgaView
        svgaView.isVisible = true
        val delegate = object : SvgaListener {
            override fun onError(error: SvgaError) {
                // A cancelled request comes from release during rebinding, so the view stays
                // visible for the next animation instead of being hidden.
                if (error != SvgaError.REQUEST_CANCELLED) {
                    svgaView.isVisible = false
                }
            }
        }
        // The scheme check ignores case; anything without http/https is played as an asset path.
        if (url.startsWith("http://", true) || url.startsWith("https://", true)) {
            SvgaManager.playUrl(
                context.applicationContext,
                svgaView,
                url,
                SvgaPlayOptions.loop(),
                delegate
            )
        } else {
            SvgaManager.playAsset(
                context.applicationContext,
                svgaView,
                url,
                SvgaPlayOptions.loop(),
                delegate
            )
        }
    }
}
