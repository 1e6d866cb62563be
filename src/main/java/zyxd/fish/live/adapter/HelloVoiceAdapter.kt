/*
 * Binds a list of voice greeting items. Each row has a play control, and field b decides whether
 * it shows a text with a delete button or a review label. Tapping a row's play layout walks the
 * whole list, clears e on every other item, toggles e on the tapped one (stopping or starting
 * playback), then rebinds every row with notifyDataSetChanged. On rebind, convert starts playback
 * for a row with e set unless that item is the one held in playingItem, and resets the icon on
 * rows with e cleared. playVoice records playingItem before calling SoundPlayer and builds the
 * clip path from the stored oss_path prefix plus c.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.UserHelloContentVoV3
import com.callenia.baselibrary.manager.SoundPlayer
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.trtc.RingToneHelper
import com.zenvivik.jml.R

import zyxd.fish.live.utils.Preference

class HelloVoiceAdapter(data: MutableList<UserHelloContentVoV3>) :
    BaseQuickAdapter<UserHelloContentVoV3, BaseViewHolder>(R.layout.threexdjy_hello_voice_item, data) {

    /**
     * Backed by the "oss_path" preference; playVoice prepends it to each item's c to form the clip
     * path.
     */
    protected var mOssPath by Preference("oss_path", "")

    /**
     * Only playVoice assigns this; convert compares against it to avoid starting the same clip
     * twice.
     */
    private var playingItem: UserHelloContentVoV3? = null

    /**
     * Rows are rebound after every tap, so a row whose item is flagged playing starts playback on
     * rebind only when it is not the item already playing.
     */
    override fun convert(holder: BaseViewHolder, item: UserHelloContentVoV3) {
        if (item.e) {
            // Identity (!==), not equality: only the exact object last passed to playVoice is
            // skipped. After a tap the click handler has already called playVoice, so this stops
            // the rebind that follows from starting it again.
            if (item !== playingItem) {
                playVoice(holder.getView(R.id.voiceItemImg), item)
            }
        } else {
            // Rows with e cleared only get their icon reset to the static play image; audio for
            // the tapped row is stopped in the click handler.
            SoundPlayer.stopAnimation(
                holder.getView<ImageView>(R.id.voiceItemImg),
                R.mipmap.threexdjy_icon_hello_voice_play
            )
        }
        // Only b == 1 shows the text f and the delete button; any other value shows the review
        // label and hides delete.
        if (item.b == 1) {
            //审核通过
            holder.getView<TextView>(R.id.voiceItemTxt).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.voiceItemReview).visibility = View.GONE
            holder.getView<ImageView>(R.id.voiceItemDelete).visibility = View.VISIBLE
            holder.getView<TextView>(R.id.voiceItemTxt).text = item.f
        } else {
            //未审核、审核未通过
            holder.getView<TextView>(R.id.voiceItemTxt).visibility = View.GONE
            holder.getView<TextView>(R.id.voiceItemReview).visibility = View.VISIBLE
            holder.getView<ImageView>(R.id.voiceItemDelete).visibility = View.GONE
        }
        // Set again on every bind because a recycled holder still carries the listener that
        // captured the previous row's item.
        setGifOnclick(
            item,
            holder.getView(R.id.voiceItemImg),
            holder.getView(R.id.voicePlayLl)
        )

        // Registers the delete button so its taps reach the adapter's child click listener.
        addChildClickViewIds(R.id.voiceItemDelete)
        bindViewClickListener(holder, R.id.voiceItemDelete)
    }

    private fun setGifOnclick(item: UserHelloContentVoV3, view: ImageView, layout: LinearLayout) {
        layout.setOnClickListener {
            var i = 0
            // Index i advances alongside the loop; rows whose a differs from the tapped item's a
            // get e cleared, and the matching row is toggled.
            for (e in data) {
                if (data[i].a != item.a) {
                    data[i].e = false
                } else {
                    // If e is already true, both SoundPlayer and the ring-tone helper are stopped
                    // and e is cleared; otherwise playback starts and e is set.
                    if (item.e) {
                        SoundPlayer.stopVoice(view, R.mipmap.threexdjy_icon_hello_voice_play)
                        RingToneHelper.getInstance().stopPlayVoice("语音招呼")
                        item.e = false
                    } else {
                        playVoice(view, item)
                        item.e = true
                    }
                }
                i++
            }
            // Full rebind so every row's icon follows the new e values.
            notifyDataSetChanged()
        }
    }

    /** Plays [item]'s clip on [view] and marks it as the item playing. */
    private fun playVoice(view: ImageView, item: UserHelloContentVoV3) {
        // Set before playback starts so that the convert calls triggered by notifyDataSetChanged
        // see this item as already playing.
        playingItem = item
        // Passes the gif and static play icons and the path mOssPath + c; the callback clears e
        // when it receives true.
        SoundPlayer.playVoice(
            ZyBaseAgent.getActivity(),
            view,
            R.mipmap.threexdjy_icon_hello_voice_gif,
            R.mipmap.threexdjy_icon_hello_voice_play,
            mOssPath + item.c
        ) { playing: Boolean ->
            if (playing) {
                item.e = false
            }
        }
    }
}
