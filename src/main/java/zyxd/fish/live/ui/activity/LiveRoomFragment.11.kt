package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.view.View
import kotlinx.android.synthetic.main.fragment_live_room.*
import org.jetbrains.anko.imageResource
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.WeakHandler

class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {

    private var type = 0

    // Beauty-option click handlers: each selects a beauty type, restores its saved
    // seek bar progress, resets the preview icons and highlights the selected label.
    private fun initBeautyYingKeLambda99(view: View) {
        // The value stored in type is the beauty slot this handler selects (7 here). It must match
        // the CacheData.beauty7 read on the next line, because other code uses type to decide
        // which saved value the seek bar writes back to.
        type = 7
        // The seek bar is set before the icons and labels. This shows the saved level for this
        // slot rather than the level left over from the slot chosen before.
        white_rosy_process_yingke.setProgress(CacheData.beauty7)
        // All twelve icons are reset on every click, not only the one that was active before. That
        // way no earlier highlight can stay on screen whatever the previous selection was. Only
        // re_bg7 gets its "2" variant here.
        re_bg1.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
        re_bg2.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
        re_bg3.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
        re_bg4.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
        re_bg5.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
        re_bg6.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
        re_bg7.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et2
        re_bg8.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
        re_bg9.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
        re_bg10.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
        re_bg11.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
        re_bg12.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
        // All twelve labels are recolored on each click. Only beauty_text7 gets #5B1EFF and the
        // rest get #FFFFFF, so exactly one label is highlighted after this method runs.
        beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text7.setTextColor(Color.parseColor("#5B1EFF"))
        beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
    }

    /**
     * Same pattern as the handler above, for slot 8. Here type is 8 and the progress comes from
     * CacheData.beauty8. re_bg8 uses its "2" icon and beauty_text8 is the highlighted label.
     */
    private fun initBeautyYingKeLambda100(view: View) {
        type = 8
        white_rosy_process_yingke.setProgress(CacheData.beauty8)
        re_bg1.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
        re_bg2.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
        re_bg3.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
        re_bg4.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
        re_bg5.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
        re_bg6.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
        re_bg7.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
        // This is the only icon in this handler that uses its "2" variant. re_bg7 goes back to its
        // plain icon here, so the highlight from slot 7 is cleared.
        re_bg8.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb2
        re_bg9.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx
        re_bg10.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
        re_bg11.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
        re_bg12.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
        beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text8.setTextColor(Color.parseColor("#5B1EFF"))
        beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
    }

    /**
     * Same pattern again, for slot 9. Here type is 9 and the progress comes from
     * CacheData.beauty9. re_bg9 uses its "2" icon and beauty_text9 is the highlighted label.
     */
    private fun initBeautyYingKeLambda101(view: View) {
        type = 9
        white_rosy_process_yingke.setProgress(CacheData.beauty9)
        re_bg1.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mb
        re_bg2.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_mp
        re_bg3.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sl
        re_bg4.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_dy
        re_bg5.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xl
        re_bg6.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zl
        re_bg7.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_et
        re_bg8.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sb
        // This is the only icon in this handler that uses its "2" variant. re_bg7 and re_bg8 are
        // set to their plain icons, clearing the other two highlights shown in this file.
        re_bg9.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_zx2
        re_bg10.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_xb
        re_bg11.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_seg
        re_bg12.imageResource = com.zenvivik.jml.R.mipmap.threexdjy_beauty_ic_sxeg
        beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text9.setTextColor(Color.parseColor("#5B1EFF"))
        beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
        beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
    }
}
