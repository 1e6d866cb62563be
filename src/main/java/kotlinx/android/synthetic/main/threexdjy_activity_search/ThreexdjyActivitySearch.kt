// Stand-in for what kotlin-android-extensions made from threexdjy_activity_search.xml: its views found in an activity's content view.
package kotlinx.android.synthetic.main.threexdjy_activity_search

import android.app.Activity
import com.zenvivik.jml.R
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * Each read runs findViewById on the activity's content view anew; the view is not kept, so read
 * it only after setContentView.
 */
val Activity.btn_cancel: View get() = findViewById(R.id.btn_cancel)
val Activity.et_search_content: EditText get() = findViewById(R.id.et_search_content)
val Activity.iv_clear_search: View get() = findViewById(R.id.iv_clear_search)
val Activity.layout_default_view: View get() = findViewById(R.id.layout_default_view)
val Activity.rcl_search_user: RecyclerView get() = findViewById(R.id.rcl_search_user)
val Activity.searchIcon: View get() = findViewById(R.id.searchIcon)
/**
 * smart_refresh is also declared for an Activity in the accost-aide package; importing both
 * packages by wildcard makes the name ambiguous until one is imported explicitly.
 */
val Activity.smart_refresh: SmartRefreshLayout get() = findViewById(R.id.smart_refresh)
val Activity.tv_hint: TextView get() = findViewById(R.id.tv_hint)
