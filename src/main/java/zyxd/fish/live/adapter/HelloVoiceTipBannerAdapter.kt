/*
 * Feeds tip strings into a banner view, one text per page, using one layout for every view type.
 */
package zyxd.fish.live.adapter

import com.callenia.baselibrary.extras.isNoEmpty
import com.zenvivik.jml.R
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder

/**
 * 语音招呼-Item-提示语-文字
 */
class HelloVoiceTipBannerAdapter : BaseBannerAdapter<String>() {
    override fun bindData(holder: BaseViewHolder<String>?, data: String?, position: Int, pageSize: Int) {
        // Skips binding when isNoEmpty rejects the string or the holder is null, so that page
        // keeps whatever text it had.
        if (data.isNoEmpty() && holder != null) {
            holder.setText(
                R.id.helloVoiceTipTxt,
                data ?: ""
            )
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.threexdjy_item_hello_voice_tip_banner
    }
}
