// Stand-in for what kotlin-android-extensions made from threexdjy_activity_family_red_pack_info.xml: its views found in the activity's view.
package kotlinx.android.synthetic.main.threexdjy_activity_family_red_pack_info

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenvivik.jml.R

/**
 * Each read calls findViewById on the activity's content view, so these work only once
 * setContentView has installed the layout. layout_item is also declared for an Activity in the
 * end-live package, so a file importing both packages must choose one explicitly.
 */
val Activity.layout_item: View get() = findViewById(R.id.layout_item)
val Activity.redpack_back: ImageView get() = findViewById(R.id.redpack_back)
val Activity.redpack_img: ImageView get() = findViewById(R.id.redpack_img)
val Activity.redpack_list: RecyclerView get() = findViewById(R.id.redpack_list)
/**
 * redpack_null_lin and redpack_state_lin are both LinearLayouts, so the compiler cannot catch one
 * used for the other.
 */
val Activity.redpack_null_lin: LinearLayout get() = findViewById(R.id.redpack_null_lin)
val Activity.redpack_null_text1: TextView get() = findViewById(R.id.redpack_null_text1)
val Activity.redpack_null_text2: TextView get() = findViewById(R.id.redpack_null_text2)
val Activity.redpack_num: TextView get() = findViewById(R.id.redpack_num)
val Activity.redpack_state_lin: LinearLayout get() = findViewById(R.id.redpack_state_lin)
val Activity.redpack_text1: TextView get() = findViewById(R.id.redpack_text1)
val Activity.redpack_text2: TextView get() = findViewById(R.id.redpack_text2)
val Activity.redpack_text3: TextView get() = findViewById(R.id.redpack_text3)
