// Stand-in for what kotlin-android-extensions made from threexdjy_activity_real_person_verify_submit.xml: its views found in an activity's content view.
package kotlinx.android.synthetic.main.threexdjy_activity_real_person_verify_submit

import android.app.Activity
import com.zenvivik.jml.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Each of these getters looks up its view by id in the activity's content view on every read and
 * keeps nothing, so a read before setContentView finds no view.
 */
val Activity.authedRealWarningParent: View get() = findViewById(R.id.authedRealWarningParent)
val Activity.authedUpdateIconBg: View get() = findViewById(R.id.authedUpdateIconBg)
val Activity.authedWarning: View get() = findViewById(R.id.authedWarning)
val Activity.fl_now_header: View get() = findViewById(R.id.fl_now_header)
val Activity.fl_verify_header: View get() = findViewById(R.id.fl_verify_header)
/**
 * img_now and img_verify share the ImageView type; only the id decides which one is loaded, so
 * swapping them still compiles.
 */
val Activity.img_now: ImageView get() = findViewById(R.id.img_now)
val Activity.img_verify: ImageView get() = findViewById(R.id.img_verify)
val Activity.sure_verify_button: TextView get() = findViewById(R.id.sure_verify_button)
val Activity.txt_verify_warning: TextView get() = findViewById(R.id.txt_verify_warning)
val Activity.verifyPassRemind: View get() = findViewById(R.id.verifyPassRemind)
