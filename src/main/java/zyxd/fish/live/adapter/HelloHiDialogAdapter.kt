/*
 * Lists greeting options in a dialog. Each row shows either voice or text content and a choose
 * icon. The type given at construction decides whether a row shows field f with the voice icon or
 * field c without it. Selection is read from each item's d flag whenever a row is bound, so the
 * selection lives in the data list and not in the adapter.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.UserHelloContentVoV3
import com.zenvivik.jml.R

import zyxd.fish.live.utils.Preference

class HelloHiDialogAdapter(
    data: MutableList<UserHelloContentVoV3>,
    private var type: Int
) : BaseQuickAdapter<UserHelloContentVoV3, BaseViewHolder>(
    R.layout.threexdjy_hello_dialog_hi_item, data
) {

    /**
     * The value is bound to a Preference entry called oss_path, whose default is empty.
     */
    private var mOssPath by Preference("oss_path", "")

    override fun convert(holder: BaseViewHolder, item: UserHelloContentVoV3) {
        val yuanVoiceImg = holder.getView<ImageView>(R.id.yuanVoiceImg)
        val yuanHiTxt = holder.getView<TextView>(R.id.yuanHiTxt)
        // The voice icon's visibility is set in both branches, so a recycled row never keeps it
        // from the other type.
        if (type == 1) { //1代表是语音
            yuanHiTxt.text = item.f
            yuanVoiceImg.visibility = View.VISIBLE
        } else {
            yuanHiTxt.text = item.c
            yuanVoiceImg.visibility = View.GONE
        }
        choseUi(item, yuanVoiceImg, yuanHiTxt, holder.getView(R.id.chatHiChose))
    }

    /**
     * Only item.d decides the icon. The image and text views passed in are not changed here.
     */
    private fun choseUi(
        item: UserHelloContentVoV3, yuanVoiceImg: ImageView, yuanHiTxt: TextView, choseImg: ImageView
    ) {
        if (item.d) {
            choseImg.setImageResource(R.mipmap.threexdjy_icon_send_remind_select)
        } else {
            choseImg.setImageResource(R.mipmap.threexdjy_icon_send_remind_normal)
        }
    }
}
