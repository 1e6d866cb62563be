package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import org.jetbrains.anko.imageResource
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.MSeekBar
import zyxd.fish.live.utils.WeakHandler

// Beauty option handlers: each one updates the seek bar, the preview thumbnails
// and the label colours for the selected beauty style.
class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {
    /**
     * Stays 0 until one of the options here is tapped. After that it is 4, 5 or 6, matching the
     * CacheData.beauty4/5/6 field whose value was loaded into the shared seek bar, so code reading
     * the seek bar can use it to tell which setting the bar stands for.
     */
    private var type: Int = 0

    /**
     * Wires the click listeners for the three options that share the white_rosy_process_yingke
     * seek bar. Each option records its number in type, loads its own cached level into the seek
     * bar, and resets all twelve thumbnails and labels. Exactly one thumbnail then shows its
     * variant drawable and one label is #5B1EFF. Because every handler rewrites every view, the
     * result never depends on which option was tapped before.
     */
    private fun initBeautyYingKe() {
        requireView().findViewById<LinearLayout>(R.id.ll_meibai_yingke)
            .setOnClickListener { view: View ->
                type = 4
                // The seek bar is shared, so switching options overwrites the bar's position with
                // the cached value for option 4. Nothing in this handler writes the bar back to
                // CacheData, so the value shown is whatever was last stored in beauty4.
                requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                    .progress = CacheData.beauty4
                requireView().findViewById<ImageView>(R.id.re_bg1)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
                requireView().findViewById<ImageView>(R.id.re_bg2)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
                requireView().findViewById<ImageView>(R.id.re_bg3)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
                // re_bg4 gets the dy2 variant; the other eleven get their plain drawables. This is
                // the only visual difference in thumbnails from the other two handlers, and it
                // pairs with beauty_text4 being highlighted below.
                requireView().findViewById<ImageView>(R.id.re_bg4)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy2
                requireView().findViewById<ImageView>(R.id.re_bg5)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
                requireView().findViewById<ImageView>(R.id.re_bg6)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
                requireView().findViewById<ImageView>(R.id.re_bg7)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
                requireView().findViewById<ImageView>(R.id.re_bg8)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
                requireView().findViewById<ImageView>(R.id.re_bg9)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
                requireView().findViewById<ImageView>(R.id.re_bg10)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
                requireView().findViewById<ImageView>(R.id.re_bg11)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
                requireView().findViewById<ImageView>(R.id.re_bg12)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
                requireView().findViewById<TextView>(R.id.beauty_text1)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text2)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text3)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                // The one highlighted label for option 4. Every other label is set to #FFFFFF so
                // any earlier highlight is cleared.
                requireView().findViewById<TextView>(R.id.beauty_text4)
                    .setTextColor(Color.parseColor("#5B1EFF"))
                requireView().findViewById<TextView>(R.id.beauty_text5)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text6)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text7)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text8)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text9)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text10)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text11)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text12)
                    .setTextColor(Color.parseColor("#FFFFFF"))
            }
        requireView().findViewById<LinearLayout>(R.id.ll_ziran_yingke)
            .setOnClickListener { view: View ->
                type = 5
                // Same shared seek bar, now loaded from CacheData.beauty5, so the bar jumps to
                // option 5's stored level when it is tapped.
                requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                    .progress = CacheData.beauty5
                requireView().findViewById<ImageView>(R.id.re_bg1)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
                requireView().findViewById<ImageView>(R.id.re_bg2)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
                requireView().findViewById<ImageView>(R.id.re_bg3)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
                requireView().findViewById<ImageView>(R.id.re_bg4)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
                // re_bg5 takes the xl2 variant here, while re_bg4 goes back to the plain dy
                // drawable. This clears the highlight option 4 may have left.
                requireView().findViewById<ImageView>(R.id.re_bg5)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl2
                requireView().findViewById<ImageView>(R.id.re_bg6)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
                requireView().findViewById<ImageView>(R.id.re_bg7)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
                requireView().findViewById<ImageView>(R.id.re_bg8)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
                requireView().findViewById<ImageView>(R.id.re_bg9)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
                requireView().findViewById<ImageView>(R.id.re_bg10)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
                requireView().findViewById<ImageView>(R.id.re_bg11)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
                requireView().findViewById<ImageView>(R.id.re_bg12)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
                requireView().findViewById<TextView>(R.id.beauty_text1)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text2)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text3)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text4)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                // Highlight moves to beauty_text5. All other labels, including beauty_text4, are
                // reset to #FFFFFF.
                requireView().findViewById<TextView>(R.id.beauty_text5)
                    .setTextColor(Color.parseColor("#5B1EFF"))
                requireView().findViewById<TextView>(R.id.beauty_text6)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text7)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text8)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text9)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text10)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text11)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text12)
                    .setTextColor(Color.parseColor("#FFFFFF"))
            }
        requireView().findViewById<LinearLayout>(R.id.ll_lishi_yingke)
            .setOnClickListener { view: View ->
                type = 6
                // Loads option 6's stored level from CacheData.beauty6 into the same seek bar.
                requireView().findViewById<MSeekBar>(R.id.white_rosy_process_yingke)
                    .progress = CacheData.beauty6
                requireView().findViewById<ImageView>(R.id.re_bg1)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
                requireView().findViewById<ImageView>(R.id.re_bg2)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
                requireView().findViewById<ImageView>(R.id.re_bg3)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
                requireView().findViewById<ImageView>(R.id.re_bg4)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
                requireView().findViewById<ImageView>(R.id.re_bg5)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
                // re_bg6 takes the zl2 variant; re_bg4 and re_bg5 are restored to their plain
                // drawables so that only one thumbnail is marked.
                requireView().findViewById<ImageView>(R.id.re_bg6)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl2
                requireView().findViewById<ImageView>(R.id.re_bg7)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
                requireView().findViewById<ImageView>(R.id.re_bg8)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
                requireView().findViewById<ImageView>(R.id.re_bg9)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
                requireView().findViewById<ImageView>(R.id.re_bg10)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
                requireView().findViewById<ImageView>(R.id.re_bg11)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
                requireView().findViewById<ImageView>(R.id.re_bg12)
                    .imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
                requireView().findViewById<TextView>(R.id.beauty_text1)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text2)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text3)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text4)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text5)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                // Only beauty_text6 is highlighted. Adding a further option means adding its label
                // and thumbnail resets to each of these handlers as well, or a stale highlight can
                // remain after switching.
                requireView().findViewById<TextView>(R.id.beauty_text6)
                    .setTextColor(Color.parseColor("#5B1EFF"))
                requireView().findViewById<TextView>(R.id.beauty_text7)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text8)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text9)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text10)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text11)
                    .setTextColor(Color.parseColor("#FFFFFF"))
                requireView().findViewById<TextView>(R.id.beauty_text12)
                    .setTextColor(Color.parseColor("#FFFFFF"))
            }
    }
}
