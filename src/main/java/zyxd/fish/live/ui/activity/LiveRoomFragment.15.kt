package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.view.View
import com.zenvivik.jml.R
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.WeakHandler

/**
 * Fragment for the live room. The code shown drives the beauty and filter panel: one slider, the
 * range labels beside it, and which item in each row looks selected.
 */
class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {

    //火山美颜
    // Shows or hides the top bar, sets the slider range and value, and marks the
    // chosen beauty or filter item in the panel.
    fun setbeautyValHuoShan(type: Int) {
        // Types 20 and 31 hide the top bar. Their branches below never call setProgress, so the
        // slider keeps whatever value the last type left in it.
        if (type == 20 || type == 31) {
            beauty_top_lin.visibility = View.GONE
        } else {
            beauty_top_lin.visibility = View.VISIBLE
        }
        when (type) {
            // Types 3 and 5 through 13 use a two-sided range, labelled -50 to 50, with negatives
            // switched on. Every other type, including 1, 2, 4 and 14-17, uses 0 to 100. Moving a
            // type between these groups changes only the labels and the negative flag here. The
            // value read from CacheData is scaled the same way either way.
            3, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> {
                // The label text is fixed and does not follow the cached value. Keep it in step
                // with the negative flag set just below.
                beauty_right_text.text = "50"
                beauty_left_text.text = "-50"
                white_rosy_process_huoshan.setNegativeable(true)
            }
            else -> {
                // Default one-sided range, labelled 0 to 100, with negatives switched off.
                beauty_right_text.text = "100"
                beauty_left_text.text = "0"
                white_rosy_process_huoshan.setNegativeable(false)
            }
        }
        // Each branch sets the slider from the cached value for the chosen item, then restyles the
        // whole row it belongs to. Each branch writes every view in that row, so no earlier
        // selection can stay highlighted. Types 1-17 use the re_bg1..17 and beauty_text1..17 row.
        // Types 20-30 and 32 use the line_bg1..12 and beauty_text20..30 row. Types 31 and 33 use
        // the styteline_bg1..2 and beauty_text31..32 pair.
        when (type) {
            // Slider value is the cached number times 0.01. For example, beauty1 = 60 gives 0.6f
            // and 100 gives 1.0f. In a two-sided type, -30 would give -0.3f.
            1 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty1).toFloat())
                // Selected item gets the threexdjy_rank_bg_beauty2 background, and every other
                // item gets threexdjy_rank_bg_beauty. The selected text turns white (#FFFFFF), and
                // the rest turn grey (#8E8E93).
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                // Text colour follows the same rule: white only at index 1, grey for 2 through 17.
                beauty_text1.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Same pattern as type 1, with the selection moved to index 2 and the value taken from
            // beauty2.
            2 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty2).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 3 is in the two-sided group, so beauty3 is shown against the -50..50 labels.
            // Selection sits at index 3.
            3 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty3).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 4 is one-sided (0..100) even though types 3 and 5 on either side of it are
            // two-sided. Selection sits at index 4.
            4 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty4).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // From 5 through 13 each type is two-sided. For type n, the value comes from beauty{n}
            // and re_bg{n} / beauty_text{n} are marked.
            5 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty5).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Two-sided, with the value from beauty6 and index 6 marked.
            6 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty6).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Two-sided, with the value from beauty7 and index 7 marked.
            7 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty7).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Two-sided, with the value from beauty8 and index 8 marked.
            8 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty8).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Two-sided, with the value from beauty9 and index 9 marked.
            9 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty9).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Two-sided, with the value from beauty10 and index 10 marked.
            10 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty10).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Two-sided, with the value from beauty11 and index 11 marked.
            11 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty11).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Two-sided, with the value from beauty12 and index 12 marked.
            12 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty12).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Last two-sided type, with the value from beauty13 and index 13 marked.
            13 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty13).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // From 14 through 17 the range is back to 0..100. For type n, the value comes from
            // beauty{n} and index n is marked.
            14 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty14).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // One-sided, with the value from beauty15 and index 15 marked.
            15 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty15).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // One-sided, with the value from beauty16 and index 16 marked.
            16 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty16).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text17.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Last item of the first row, with the value from beauty17 and index 17 marked.
            17 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.beauty17).toFloat())
                re_bg1.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg2.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg3.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg4.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg5.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg6.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg7.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg8.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg9.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg10.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg11.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg12.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg13.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg14.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg15.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg16.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty)
                re_bg17.setBackgroundResource(R.drawable.threexdjy_rank_bg_beauty2)
                beauty_text1.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text2.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text3.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text4.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text5.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text6.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text7.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text8.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text9.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text10.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text11.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text12.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text13.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text14.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text15.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text16.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text17.setTextColor(Color.parseColor("#FFFFFF"))
            }
            // Type 20 marks the first slot of the filter row, line_bg1, but colours beauty_text30
            // white rather than beauty_text20. It sets no slider value, and its top bar is hidden
            // above.
            20 -> {
                line_bg1.visibility = View.VISIBLE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#FFFFFF"))
            }
            // From 21 through 30 the offsets are fixed. Type n reads filter_{n-20}, shows
            // line_bg{n-19} and whitens beauty_text{n-1}. For example, type 21 reads filter_1,
            // shows line_bg2 and whitens beauty_text20. Every other line_bg in 1..12 is set to
            // GONE.
            21 -> {
                // Same 0.01 scale as the first row. For example, filter_1 = 80 gives 0.8f on a
                // one-sided 0..100 slider.
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_1).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.VISIBLE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                // beauty_text20 belongs to type 21, not type 20; the text index runs one behind
                // the type.
                beauty_text20.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 22 reads filter_2, shows line_bg3 and whitens beauty_text21.
            22 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_2).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.VISIBLE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 23 reads filter_3, shows line_bg4 and whitens beauty_text22.
            23 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_3).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.VISIBLE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 24 reads filter_4, shows line_bg5 and whitens beauty_text23.
            24 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_4).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.VISIBLE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 25 reads filter_5, shows line_bg6 and whitens beauty_text24.
            25 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_5).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.VISIBLE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 26 reads filter_6, shows line_bg7 and whitens beauty_text25.
            26 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_6).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.VISIBLE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 27 reads filter_7, shows line_bg8 and whitens beauty_text26.
            27 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_7).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.VISIBLE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 28 reads filter_8, shows line_bg9 and whitens beauty_text27.
            28 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_8).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.VISIBLE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 29 reads filter_9, shows line_bg10 and whitens beauty_text28.
            29 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_9).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.VISIBLE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 30 reads filter_10, shows line_bg11 and whitens beauty_text29. Only type 20
            // whitens beauty_text30.
            30 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_10).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.VISIBLE
                line_bg12.visibility = View.GONE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 31 touches only the two-item row: styteline_bg1 shown and beauty_text31 white.
            // It sets no slider value, and its top bar is hidden above. The line_bg row is left as
            // it was.
            31 -> {
                styteline_bg1.visibility = View.VISIBLE
                styteline_bg2.visibility = View.GONE
                beauty_text31.setTextColor(Color.parseColor("#FFFFFF"))
                beauty_text32.setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 32 sits after 31 in the numbering but belongs to the line_bg row. It reads
            // filter_11, shows line_bg12, greys beauty_text20..30 and whitens beauty_text33.
            // beauty_text33 is set only here and is never turned grey in this method.
            32 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_11).toFloat())
                line_bg1.visibility = View.GONE
                line_bg2.visibility = View.GONE
                line_bg3.visibility = View.GONE
                line_bg4.visibility = View.GONE
                line_bg5.visibility = View.GONE
                line_bg6.visibility = View.GONE
                line_bg7.visibility = View.GONE
                line_bg8.visibility = View.GONE
                line_bg9.visibility = View.GONE
                line_bg10.visibility = View.GONE
                line_bg11.visibility = View.GONE
                line_bg12.visibility = View.VISIBLE
                beauty_text20.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text21.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text22.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text23.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text24.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text25.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text26.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text27.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text28.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text29.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text30.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text33.setTextColor(Color.parseColor("#FFFFFF"))
            }
            // Type 33 is the second item of the two-item row and reads filter_12. It shows
            // styteline_bg2 and whitens beauty_text32. Unlike type 31 it sets the slider and
            // leaves the top bar visible.
            33 -> {
                white_rosy_process_huoshan.setProgress((0.01 * CacheData.filter_12).toFloat())
                styteline_bg1.visibility = View.GONE
                styteline_bg2.visibility = View.VISIBLE
                beauty_text31.setTextColor(Color.parseColor("#8E8E93"))
                beauty_text32.setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }
}
