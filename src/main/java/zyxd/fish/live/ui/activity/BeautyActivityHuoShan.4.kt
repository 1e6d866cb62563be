package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.base.IView
import com.callenia.baselibrary.view.ProgressBar
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData

/**
 * Screen for the beauty and filter controls. Its only real logic is setbeautyVal, which maps a
 * numeric item type onto slider settings and selection highlights in the layout returned by
 * attachLayoutRes.
 */
class BeautyActivityHuoShan : BaseActivity(), IView {

    // Shows or hides the top bar and line markers, sets the progress bar range and value,
    // and colours the labels for the chosen beauty or filter item.
    fun setbeautyVal(type: Int) {
        // Types 20 and 31 hide beauty_top_lin, and every other type shows it. Those two types are
        // also the only branches below that leave the slider value untouched, so the hidden bar
        // and the untouched value go together. A type outside every branch, such as 0, 18 or 19,
        // still reaches this step and the next one but changes nothing else.
        when (type) {
            20, 31 -> findViewById<LinearLayout>(R.id.beauty_top_lin).visibility = View.GONE
            else -> findViewById<LinearLayout>(R.id.beauty_top_lin).visibility = View.VISIBLE
        }

        // Types 3 and 5 through 13 get a signed slider, labelled -50 to 50, with negatives
        // allowed. Every other type, including 1, 2, 4, 14 to 17 and all filter types, gets a 0 to
        // 100 slider with negatives turned off. This step runs before the value is set below, so
        // the range and the negative flag are already in place when the new progress arrives. A
        // new signed item needs its number added to this list, or its negative values will land on
        // a slider with negatives turned off.
        when (type) {
            3, 5, 6, 7, 8, 9, 10, 11, 12, 13 -> {
                findViewById<TextView>(R.id.beauty_right_text).text = "50"
                findViewById<TextView>(R.id.beauty_left_text).text = "-50"
                findViewById<ProgressBar>(R.id.white_rosy_process).setNegativeable(true)
            }

            else -> {
                findViewById<TextView>(R.id.beauty_right_text).text = "100"
                findViewById<TextView>(R.id.beauty_left_text).text = "0"
                findViewById<ProgressBar>(R.id.white_rosy_process).setNegativeable(false)
            }
        }
        // Each branch does the full job for one type. It sets the slider from that type's cached
        // value, then repaints every marker and label in its group, not only the chosen one. If
        // only the new item were painted, the item chosen before would keep its highlight.
        when (type) {
            1 -> {
                // The slider value is the cached value times 0.01, turned into a Float. For
                // example, a cached 50 becomes 0.5f. On the signed types a cached -30 becomes
                // -0.3f.
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty1 * 0.01).toFloat()
                // Exactly one of re_bg1 to re_bg17 gets the beauty2 drawable, the one whose number
                // matches the type. The other sixteen go back to the plain drawable. The same
                // pattern holds for types 1 through 17.
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                // Exactly one of beauty_text1 to beauty_text17 becomes #FFFFFF, matched to the
                // type by number. The other sixteen go back to #8E8E93. Types 1 through 17 follow
                // this same pattern.
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))

            }
            2 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty2 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 3 is the first signed item. Its cached value may be negative, and the earlier
            // step has already allowed negatives on the slider.
            3 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty3 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 4 is not in the signed list, so it shares its selection pattern with its
            // neighbours but uses the 0 to 100 slider.
            4 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty4 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            5 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty5 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            6 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty6 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            7 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty7 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            8 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty8 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            9 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty9 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            10 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty10 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            11 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty11 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            12 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty12 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            13 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty13 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Types 14 through 17 use the 0 to 100 slider like types 1, 2 and 4.
            14 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty14 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            15 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty15 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            16 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty16 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#8E8E93"))
            }
            17 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.beauty17 * 0.01).toFloat()
                findViewById<ImageView>(R.id.re_bg1).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg2).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg3).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg4).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg5).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg6).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg7).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg8).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg9).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg10).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg11).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg12).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg13).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg14).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg15).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg16).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty)
                findViewById<ImageView>(R.id.re_bg17).setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_rank_bg_beauty2)
                findViewById<TextView>(R.id.beauty_text1).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text2).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text3).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text4).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text5).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text6).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text7).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text8).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text9).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text10).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text11).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text12).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text13).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text14).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text15).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text16).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text17).setTextColor(Color.parseColor("#FFFFFF"))
            }
            // Type 20 sets no slider value, so the slider keeps whatever the last type set. It
            // shows only line_bg1 and makes beauty_text30 the single white label among
            // beauty_text20 to beauty_text30.
            20 -> {
                findViewById<TextView>(R.id.line_bg1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#FFFFFF"))
            }
            // For types 21 to 30, type 20+k shows line_bg(k+1), reads filter_k, and whitens
            // beauty_text(19+k). For example, type 21 gives line_bg2, filter_1 and beauty_text20,
            // and type 30 gives line_bg11, filter_10 and beauty_text29. All other line_bg markers
            // are hidden, and the other labels from beauty_text20 to beauty_text30 turn grey.
            21 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_1 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            22 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_2 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            23 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_3 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))

            }
            24 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_4 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            25 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_5 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            26 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_6 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            27 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_7 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            28 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_8 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            29 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_9 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            30 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_10 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.VISIBLE
                findViewById<TextView>(R.id.line_bg12).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 31 switches the two styteline markers and the pair beauty_text31 and
            // beauty_text32 to their first state. It sets no slider value, so the slider keeps
            // whatever the last type set.
            31 -> {
                findViewById<TextView>(R.id.styteline_bg1).visibility = View.VISIBLE
                findViewById<TextView>(R.id.styteline_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.beauty_text31).setTextColor(Color.parseColor("#FFFFFF"))
                findViewById<TextView>(R.id.beauty_text32).setTextColor(Color.parseColor("#8E8E93"))
            }
            // Type 32 continues the filter group. It reads filter_11 and shows only line_bg12,
            // then greys beauty_text20 to beauty_text30 and whitens beauty_text33.
            32 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_11 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.line_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg2).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg3).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg4).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg5).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg6).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg7).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg8).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg9).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg10).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg11).visibility = View.GONE
                findViewById<TextView>(R.id.line_bg12).visibility = View.VISIBLE
                findViewById<TextView>(R.id.beauty_text20).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text21).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text22).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text23).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text24).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text25).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text26).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text27).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text28).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text29).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text30).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text33).setTextColor(Color.parseColor("#FFFFFF"))
            }
            // Type 33 is the other half of the styteline pair from type 31. It reads filter_12,
            // shows styteline_bg2 and whitens beauty_text32. It leaves the line_bg markers and
            // labels 20 to 30 as they were.
            33 -> {
                findViewById<ProgressBar>(R.id.white_rosy_process).progress =
                    (CacheData.filter_12 * 0.01).toFloat() //滤镜
                findViewById<TextView>(R.id.styteline_bg1).visibility = View.GONE
                findViewById<TextView>(R.id.styteline_bg2).visibility = View.VISIBLE
                findViewById<TextView>(R.id.beauty_text31).setTextColor(Color.parseColor("#8E8E93"))
                findViewById<TextView>(R.id.beauty_text32).setTextColor(Color.parseColor("#FFFFFF"))
            }
        }
    }

    /**
     * This layout must contain every view id that setbeautyVal looks up. findViewById returns null
     * for a missing id, and that fails here because the result is used as a non-null type.
     */
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_dialog_live_beauty2_huoshan
    }

    override fun initData() {
    }

    fun runOnRenderThread(runnable: Runnable) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(code: Int, msgCode: Int, msg: String) {
    }

    override fun start() {
    }

}
