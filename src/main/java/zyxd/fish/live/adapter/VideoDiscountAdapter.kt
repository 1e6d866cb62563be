/*
 * Renders one discount video card per VideoPoolItem on top of BaseVideoAdapter: cover, avatar,
 * name, per-minute price, follow icon, an optional corner tag and an online badge, then registers
 * four tappable children. switchSound toggles a stored sound flag and applies the matching volume
 * to the base class's preferenceVideoView.
 */
package zyxd.fish.live.adapter

import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.VideoPoolItem
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.SpUtils
import com.zenvivik.jml.R

class VideoDiscountAdapter(user_id: Int) :
    BaseVideoAdapter(R.layout.threexdjy_holder_item_video_dicount_details, user_id) {

    override fun convert(holder: BaseViewHolder, item: VideoPoolItem) {

        GlideUtilNew.loadNoBg(holder.getView<ImageView>(R.id.coverIv), item.getPhotoAlbumCoverOrAvatar())
        GlideUtilNew.loadCircle(
            holder.getView<ImageView>(R.id.avatarIv),
            item.c,
            R.mipmap.threexdjy_default_girl_icon
        )

        holder.setText(R.id.nicknameTv, item.b)

        //金币/分钟
        holder.setText(R.id.priceTv, "${item.e}金币/分钟")

        // item.j true selects the un-follow background and false selects the follow one; the
        // chosen drawable becomes the top compound drawable of likeTv.
        val likeRes = if (item.j) {
            //已关注，显示取消关注
            R.mipmap.threexdjy_user_video_cover_un_follow_bg
        } else {
            R.mipmap.threexdjy_user_video_cover_follow_bg
        }
        holder.getView<TextView>(R.id.likeTv)
            .setCompoundDrawablesWithIntrinsicBounds(null, AppUtils.getLocalDrawable(likeRes),null,null)

        val markInfo = item.myVideoCornerMarkInfo

        holder.setGone(R.id.freeTv,markInfo==null || markInfo.text.isEmpty())
        val markText:String = markInfo?.text ?: ""

        holder.setText(R.id.freeTv,markText)

        // mutate() gives this row's background its own state, so the tint does not spread to other
        // views sharing the drawable; parseColor expects a form such as #RRGGBB.
        if (markInfo?.mainColor.isNoEmpty()){
            holder.getView<TextView>(R.id.freeTv).background.mutate().setTint(Color.parseColor(markInfo?.mainColor))
        }

        holder.setGone(R.id.onlineLayout, !item.d)

        addChildClickViewIds(
            R.id.likeTv,
            R.id.chatTv,
            R.id.avatarIv,
            R.id.callLayout
        )
        bindViewClickListener(holder, R.id.likeTv)
        bindViewClickListener(holder, R.id.chatTv)
        bindViewClickListener(holder, R.id.avatarIv)
        bindViewClickListener(holder, R.id.callLayout)
    }

    /**
     * 切换音量
     */
    fun switchSound(){
        // A stored true means sound is on, so the call mutes to 0; otherwise it sets 0.5 on both
        // channels. The flag is then inverted, so successive calls alternate, and it still flips
        // when there is no video view.
        val enable = SpUtils.getBoolean("key_discount_video_sound")
        val prefsVideoView = preferenceVideoView
        if (enable) {
            //关闭音量
            prefsVideoView?.setVolume(0f, 0f)
        } else {
            prefsVideoView?.setVolume(0.5f, 0.5f)
        }
        SpUtils.putBoolean("key_discount_video_sound", enable.not())
    }
}
