// Stand-in for what kotlin-android-extensions made from threexdjy_activity_sound_sign.xml: its views found in an activity's content view.
package kotlinx.android.synthetic.main.threexdjy_activity_sound_sign

import android.app.Activity
import com.zenvivik.jml.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import zyxd.fish.live.ui.activity.VoiceProgressView

/**
 * Every read looks the view up again by id in the activity's content view; nothing is cached, so
 * reading before setContentView finds no view.
 */
val Activity.hello_sound_cancel: TextView get() = findViewById(R.id.hello_sound_cancel)
val Activity.hello_sound_next: TextView get() = findViewById(R.id.hello_sound_next)
val Activity.hello_sound_play: View get() = findViewById(R.id.hello_sound_play)
/**
 * hello_sound_progress is cast to VoiceProgressView at each read, so the layout must hold that
 * class under this id or the read throws ClassCastException.
 */
val Activity.hello_sound_progress: VoiceProgressView get() = findViewById(R.id.hello_sound_progress)
val Activity.hello_sound_save: TextView get() = findViewById(R.id.hello_sound_save)
val Activity.hello_sound_text: TextView get() = findViewById(R.id.hello_sound_text)
val Activity.hello_sound_text2: TextView get() = findViewById(R.id.hello_sound_text2)
val Activity.hello_sound_time: TextView get() = findViewById(R.id.hello_sound_time)
val Activity.soundSignIcon: ImageView get() = findViewById(R.id.soundSignIcon)
