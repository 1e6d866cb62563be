// Stand-in for what kotlin-android-extensions made from activity_video_answer.xml: its views found in an activity's content view.
package kotlinx.android.synthetic.main.activity_video_answer

import android.app.Activity
import com.zenvivik.jml.R
import android.view.View
import android.widget.EditText
import com.opensource.svgaplayer.SVGAImageView
import com.callenia.baselibrary.view.GaoSiImageView
import com.callenia.baselibrary.widget.RewardLayout
import com.tencent.rtmp.ui.TXCloudVideoView

/**
 * Every property here is a getter with no stored field: each read runs findViewById on the
 * activity's content view again. It finds the view only after setContentView has installed the
 * layout, and a caller that reads one many times can keep it in a local.
 */
val Activity.lin_bg: View get() = findViewById(R.id.lin_bg)
val Activity.sound_bg: GaoSiImageView get() = findViewById(R.id.sound_bg)
val Activity.animationView2: SVGAImageView get() = findViewById(R.id.animationView2)
val Activity.sendInput: EditText get() = findViewById(R.id.sendInput)
/**
 * Both video views have the same type, so swapping their ids still compiles.
 */
val Activity.default_other_view: TXCloudVideoView get() = findViewById(R.id.default_other_view)
val Activity.default_mine_view: TXCloudVideoView get() = findViewById(R.id.default_mine_view)
val Activity.gift_content: RewardLayout get() = findViewById(R.id.gift_content)
val Activity.etInput: EditText get() = findViewById(R.id.etInput)
