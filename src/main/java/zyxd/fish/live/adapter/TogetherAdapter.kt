/*
 * Binds family-activity rows. `content` and `imageUrl` are parsed as colour strings for the
 * label's text and background, and `subtitle` is the label text. `avatarUrl` is loaded as a
 * circle, `title` is loaded as a second image, and `count` is shown as text. A tap calls
 * `GuideDialogPre().jumpPage` with either the start or end jump target depending on `visible`.
 */
package zyxd.fish.live.adapter

import android.graphics.Color
import android.widget.RelativeLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.familyTogetherBean3
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import zyxd.fish.live.mvp.presenter.GuideDialogPre

class TogetherAdapter(data: MutableList<familyTogetherBean3>) :
    BaseQuickAdapter<familyTogetherBean3, BaseViewHolder>(R.layout.threexdjy_togetheradapter, data) {
    override fun convert(holder: BaseViewHolder, item: familyTogetherBean3) {
        val togetherText = holder.getView<TextView>(R.id.together_text)
        item.content?.let {
            if (it.isNotBlank()) {
                // `Color.parseColor` accepts forms like "#FF7134" or "#80FF7134" and throws
                // IllegalArgumentException on anything it cannot parse. A null or blank value
                // skips the call and leaves whatever colour the recycled view had.
                togetherText.setTextColor(Color.parseColor(item.content))
            }
        }
        item.imageUrl?.let {
            if (it.isNotBlank()) {
                togetherText.setBackgroundColor(Color.parseColor(item.imageUrl))
            }
        }
        togetherText.setText(item.subtitle)
        GlideUtilNew.loadCircle(holder.getView(R.id.together_img1), item.avatarUrl)
        // The `title` field is used as the image URL here, not as text.
        GlideUtilNew.load(holder.getView(R.id.together_img2), item.title)
        // Concatenating with "" turns the numeric count into the text shown.
        holder.getView<TextView>(R.id.together_text2).setText("" + item.count)

        holder.getView<RelativeLayout>(R.id.layout_item).setOnClickListener {
            // The listener captures this bind's item; `visible` true opens `startJump`, otherwise
            // `endJump`.
            if (item.visible) {

                GuideDialogPre().jumpPage(item.startJump.page, item.startJump.url)
            } else {
                GuideDialogPre().jumpPage(item.endJump.page, item.endJump.url)
            }
        }
    }

}
