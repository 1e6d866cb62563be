/*
 * Shows hot emote images and sends the tapped one as a chat message. convert picks an image loader
 * from the item's status and then attaches a click handler. The handler drops taps that come too
 * fast, items without a preview URL, and taps after the page has finished. Otherwise it sends
 * item.name through IMSendMsgHelper to Constants.chatPageUserId, passing 4 and an empty string.
 */
package zyxd.fish.imnewlib.chatpage.emoji

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.emoteHotImgData
import com.callenia.baselibrary.bean.impageinfo
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.GifUtil
import com.callenia.baselibrary.utils.GlideUtilNew
import zyxd.fish.imnewlib.R
import zyxd.fish.imnewlib.chatpage.IMNChatActivity
import zyxd.fish.imnewlib.chatpage.send.IMSendMsgHelper

class NewIMFaceAdapter2(activity: Activity, data: MutableList<emoteHotImgData>) :
    BaseQuickAdapter<emoteHotImgData, BaseViewHolder>(R.layout.threexdjy_chat_page_bottom_view_emo_face3, data) {

    var mactivity: Activity = activity

    override fun convert(holder: BaseViewHolder, item: emoteHotImgData) {
        // e == 1: static image, otherwise animated gif
        if (item.status == 1) {
            // Only status 1 goes through GlideUtilNew; every other value, including 0 or unknown
            // ones, is loaded through GifUtil.show2.
            GlideUtilNew.load(holder.getView(R.id.face_img), item.previewUrl)
        } else {
            GifUtil.show2(mactivity, holder.getView(R.id.face_img), item.previewUrl);
        }

        holder.getView<ImageView>(R.id.face_img).setOnClickListener(View.OnClickListener {
            // A false result from AppUtils.updateViewTime(1000) ends the click with nothing sent,
            // so rapid repeated taps do not send duplicates.
            if (!AppUtils.updateViewTime(1000)) {
                return@OnClickListener
            }

            if (item.previewUrl == null) {
                return@OnClickListener
            }
            if (AppUtils.isPageFinish(mactivity)) {
                return@OnClickListener
            }

            // Sending needs the chat partner info from the hosting IMNChatActivity; when it is
            // null the tap does nothing and shows nothing.
            val userBaseInfo: impageinfo? = (mactivity as IMNChatActivity).getUserBaseInfo()
            if (userBaseInfo != null) {
                IMSendMsgHelper().startSendMessage1(
                    userBaseInfo,
                    Constants.chatPageUserId,
                    item.name,
                    4,
                    "",
                    null
                )
            }
        })
    }


}
