// Stand-in for what kotlin-android-extensions made from threexdjy_dialog_live_beauty2_yingke.xml: its views found in an activity's content view.
package kotlinx.android.synthetic.main.threexdjy_dialog_live_beauty2_yingke

import android.app.Activity
import com.zenvivik.jml.R
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * Every getter here runs findViewById on the activity's content view at each read, so these views
 * are found only when they sit in that view tree; nothing is cached. beauty_text1 to beauty_text3,
 * lin_mb and pusher_tx_cloud_view are also declared with the same ids for an Activity in the two
 * beauty-layout packages. A file importing two of these packages must import the clashing names
 * explicitly.
 */
val Activity.beauty_cz1: View get() = findViewById(R.id.beauty_cz1)
val Activity.beauty_cz2: View get() = findViewById(R.id.beauty_cz2)
val Activity.beauty_text1: TextView get() = findViewById(R.id.beauty_text1)
val Activity.beauty_text2: TextView get() = findViewById(R.id.beauty_text2)
val Activity.beauty_text3: TextView get() = findViewById(R.id.beauty_text3)
val Activity.beauty_text4: TextView get() = findViewById(R.id.beauty_text4)
val Activity.beauty_text5: TextView get() = findViewById(R.id.beauty_text5)
val Activity.beauty_text6: TextView get() = findViewById(R.id.beauty_text6)
val Activity.beauty_text7: TextView get() = findViewById(R.id.beauty_text7)
val Activity.beauty_text8: TextView get() = findViewById(R.id.beauty_text8)
/**
 * beauty_text1 to beauty_text12 are all TextViews that differ only by number, so an off-by-one
 * index still compiles and reaches a neighbouring view.
 */
val Activity.beauty_text9: TextView get() = findViewById(R.id.beauty_text9)
val Activity.beauty_text10: TextView get() = findViewById(R.id.beauty_text10)
val Activity.beauty_text11: TextView get() = findViewById(R.id.beauty_text11)
val Activity.beauty_text12: TextView get() = findViewById(R.id.beauty_text12)
/**
 * The lin_ views are typed only as View, so code that needs a more specific class must cast them
 * itself.
 */
val Activity.lin_dy: View get() = findViewById(R.id.lin_dy)
val Activity.lin_et: View get() = findViewById(R.id.lin_et)
val Activity.lin_mb: View get() = findViewById(R.id.lin_mb)
val Activity.lin_mp: View get() = findViewById(R.id.lin_mp)
val Activity.lin_sb: View get() = findViewById(R.id.lin_sb)
val Activity.lin_seg: View get() = findViewById(R.id.lin_seg)
val Activity.lin_sl: View get() = findViewById(R.id.lin_sl)
val Activity.lin_sxeg: View get() = findViewById(R.id.lin_sxeg)
val Activity.lin_xb: View get() = findViewById(R.id.lin_xb)
val Activity.lin_xl: View get() = findViewById(R.id.lin_xl)
val Activity.lin_zl: View get() = findViewById(R.id.lin_zl)
val Activity.lin_zx: View get() = findViewById(R.id.lin_zx)
val Activity.pusher_tx_cloud_view: TXCloudVideoView get() = findViewById(R.id.pusher_tx_cloud_view)
/**
 * re_bg1 to re_bg12 are likewise twelve ImageViews told apart only by their ids.
 */
val Activity.re_bg1: ImageView get() = findViewById(R.id.re_bg1)
val Activity.re_bg2: ImageView get() = findViewById(R.id.re_bg2)
val Activity.re_bg3: ImageView get() = findViewById(R.id.re_bg3)
val Activity.re_bg4: ImageView get() = findViewById(R.id.re_bg4)
val Activity.re_bg5: ImageView get() = findViewById(R.id.re_bg5)
val Activity.re_bg6: ImageView get() = findViewById(R.id.re_bg6)
val Activity.re_bg7: ImageView get() = findViewById(R.id.re_bg7)
val Activity.re_bg8: ImageView get() = findViewById(R.id.re_bg8)
val Activity.re_bg9: ImageView get() = findViewById(R.id.re_bg9)
val Activity.re_bg10: ImageView get() = findViewById(R.id.re_bg10)
val Activity.re_bg11: ImageView get() = findViewById(R.id.re_bg11)
val Activity.re_bg12: ImageView get() = findViewById(R.id.re_bg12)
/**
 * white_rosy_process is cast to SeekBar at each read; if the view under this id is of another
 * class, the read throws ClassCastException.
 */
val Activity.white_rosy_process: SeekBar get() = findViewById(R.id.white_rosy_process)
