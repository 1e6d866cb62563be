// Stand-in for what kotlin-android-extensions made from threexdjy_activity_self_example_main.xml: its views found in an activity's content view.
package kotlinx.android.synthetic.main.threexdjy_activity_self_example_main

import android.app.Activity
import com.zenvivik.jml.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView

/**
 * Each property finds its view by id in the activity's content view on every read, caching
 * nothing. The found view is cast to the declared type, so a view of another class under the id
 * throws ClassCastException at the read.
 */
val Activity.self_example_back: View get() = findViewById(R.id.self_example_back)
val Activity.self_example_content: TextView get() = findViewById(R.id.self_example_content)
val Activity.self_example_icon: ImageView get() = findViewById(R.id.self_example_icon)
val Activity.self_example_img: ImageView get() = findViewById(R.id.self_example_img)
val Activity.self_example_name: TextView get() = findViewById(R.id.self_example_name)
val Activity.self_example_next: View get() = findViewById(R.id.self_example_next)
