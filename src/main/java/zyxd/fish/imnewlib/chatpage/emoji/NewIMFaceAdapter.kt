/*
 * Binds each emoji key string to a face cell: the image is the bitmap IMChatPageFaceManager
 * returns for that key, and a tap asks the same manager to add that emoji for the adapter's
 * activity.
 */
package zyxd.fish.imnewlib.chatpage.emoji

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import zyxd.fish.imnewlib.R

class NewIMFaceAdapter(activity: Activity, var bitmaplist: List<Bitmap>, data: MutableList<String>) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.threexdjy_chat_page_bottom_view_emo_face2, data) {
    var mactivity: Activity = activity
    override fun convert(holder: BaseViewHolder, item: String) {
        val imageView = holder.getView<ImageView>(R.id.face_img)
        if (this.data.size > 0) {
            imageView.setImageBitmap(IMChatPageFaceManager.getEmotionBitmap(mactivity, item))
            imageView.setOnClickListener(View.OnClickListener {
                // The click only hands the key to the manager; the adapter's own data and
                // bitmaplist are not changed by it.
                IMChatPageFaceManager.addEmotion(mactivity, item)
            })
        }
    }
}
