// Stand-in for what kotlin-android-extensions made from threexdjy_activity_edit_voice.xml: its views found in an activity's content view.
package kotlinx.android.synthetic.main.threexdjy_activity_edit_voice

import android.app.Activity
import com.zenvivik.jml.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import zyxd.fish.live.ui.activity.VoiceProgressView

/**
 * Each read searches the activity's current view tree by id anew, and nothing is cached. If the
 * content view is replaced, the same property finds the view in the new tree, or finds nothing if
 * that tree lacks the id.
 */
val Activity.addHelloVoiceBtn: View get() = findViewById(R.id.addHelloVoiceBtn)
val Activity.editVoiceRl: RecyclerView get() = findViewById(R.id.editVoiceRl)
val Activity.voiceBg: View get() = findViewById(R.id.voiceBg)
val Activity.voiceCancel: TextView get() = findViewById(R.id.voiceCancel)
val Activity.voiceIcon: ImageView get() = findViewById(R.id.voiceIcon)
/**
 * The declared type is the cast applied to the found view: if the view under this id is not a
 * VoiceProgressView, reading the property throws ClassCastException.
 */
val Activity.voiceProgress: VoiceProgressView get() = findViewById(R.id.voiceProgress)
val Activity.voiceRecodeTxt: TextView get() = findViewById(R.id.voiceRecodeTxt)
val Activity.voiceSave: TextView get() = findViewById(R.id.voiceSave)
val Activity.voiceTime: TextView get() = findViewById(R.id.voiceTime)
val Activity.voiceTipIcon: View get() = findViewById(R.id.voiceTipIcon)
/**
 * editVoiceRl and voiceTipRv have the same type, so the compiler will not catch one used in place
 * of the other; the id alone picks the view.
 */
val Activity.voiceTipRv: RecyclerView get() = findViewById(R.id.voiceTipRv)
