// Stand-in for what kotlin-android-extensions made from threexdjy_beauty_layout_two_yingke.xml: its views found in an activity's content view.
package kotlinx.android.synthetic.main.threexdjy_beauty_layout_two_yingke

import android.app.Activity
import com.zenvivik.jml.R
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * Each read searches the activity's content view by id anew, caching nothing. These names and ids
 * match the huoshan beauty-layout package exactly, and both take their ids from the same import,
 * so either package's getter finds the same view in whatever layout the activity has set.
 */
val Activity.beauty_bg1: ImageView get() = findViewById(R.id.beauty_bg1)
val Activity.beauty_bg2: ImageView get() = findViewById(R.id.beauty_bg2)
val Activity.beauty_bg3: ImageView get() = findViewById(R.id.beauty_bg3)
val Activity.beauty_reset_man: View get() = findViewById(R.id.beauty_reset_man)
/**
 * beauty_tencet_process is cast to SeekBar on each read; a view of another class under this id
 * throws ClassCastException.
 */
val Activity.beauty_tencet_process: SeekBar get() = findViewById(R.id.beauty_tencet_process)
val Activity.beauty_text1: TextView get() = findViewById(R.id.beauty_text1)
val Activity.beauty_text2: TextView get() = findViewById(R.id.beauty_text2)
val Activity.beauty_text3: TextView get() = findViewById(R.id.beauty_text3)
val Activity.lin_hr: View get() = findViewById(R.id.lin_hr)
val Activity.lin_mb: View get() = findViewById(R.id.lin_mb)
val Activity.lin_my: View get() = findViewById(R.id.lin_my)
val Activity.pusher_tx_cloud_view: TXCloudVideoView get() = findViewById(R.id.pusher_tx_cloud_view)
