// Stand-in for what kotlin-android-extensions made from threexdjy_activity_accost__aide.xml: its views found in an activity's content view.
package kotlinx.android.synthetic.main.threexdjy_activity_accost__aide

import android.app.Activity
import com.zenvivik.jml.R
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout

val Activity.accost_bg: View get() = findViewById(R.id.accost_bg)
val Activity.chat_lin2: View get() = findViewById(R.id.chat_lin2)
val Activity.chat_voice_check: TextView get() = findViewById(R.id.chat_voice_check)
val Activity.rcl_anchor: RecyclerView get() = findViewById(R.id.rcl_anchor)
val Activity.smart_refresh: SmartRefreshLayout get() = findViewById(R.id.smart_refresh)
