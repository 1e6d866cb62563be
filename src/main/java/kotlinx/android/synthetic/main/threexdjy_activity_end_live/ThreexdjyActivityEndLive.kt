// Stand-in for what kotlin-android-extensions made from threexdjy_activity_end_live.xml: its views found in an activity's content view.
package kotlinx.android.synthetic.main.threexdjy_activity_end_live

import android.app.Activity
import com.zenvivik.jml.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.view.GaoSiImageView

/**
 * Each property looks its view up by id in the activity's content view on every read, with no
 * caching, so reading one before setContentView, or with a layout that lacks the id, finds
 * nothing. layout_item is also declared for an Activity in the family red-pack info package. A
 * file importing both packages by wildcard sees two candidates and must import one explicitly or
 * by alias.
 */
val Activity.layout_item: View get() = findViewById(R.id.layout_item)
val Activity.liveEndMeiLiBg: View get() = findViewById(R.id.liveEndMeiLiBg)
val Activity.live_end_Finsh: View get() = findViewById(R.id.live_end_Finsh)
val Activity.live_end_Finsh2: View get() = findViewById(R.id.live_end_Finsh2)
val Activity.live_end_anchor_level: TextView get() = findViewById(R.id.live_end_anchor_level)
val Activity.live_end_anchor_level_icon: ImageView get() = findViewById(R.id.live_end_anchor_level_icon)
val Activity.live_end_anchor_lin: View get() = findViewById(R.id.live_end_anchor_lin)
/**
 * The found view is cast to the declared type at the read, so a view of another class under this
 * id throws ClassCastException there rather than when the layout is inflated.
 */
val Activity.live_end_bg: GaoSiImageView get() = findViewById(R.id.live_end_bg)
val Activity.live_end_followFinsh: View get() = findViewById(R.id.live_end_followFinsh)
val Activity.live_end_img: ImageView get() = findViewById(R.id.live_end_img)
val Activity.live_end_name: TextView get() = findViewById(R.id.live_end_name)
val Activity.live_end_rv: RecyclerView get() = findViewById(R.id.live_end_rv)
/**
 * The thirteen text views live_end_text1 to live_end_text13 share one type and differ only in the
 * number in their ids, so a wrong number still compiles and writes into another TextView.
 */
val Activity.live_end_text1: TextView get() = findViewById(R.id.live_end_text1)
val Activity.live_end_text2: TextView get() = findViewById(R.id.live_end_text2)
val Activity.live_end_text3: TextView get() = findViewById(R.id.live_end_text3)
val Activity.live_end_text4: TextView get() = findViewById(R.id.live_end_text4)
val Activity.live_end_text5: TextView get() = findViewById(R.id.live_end_text5)
val Activity.live_end_text6: TextView get() = findViewById(R.id.live_end_text6)
val Activity.live_end_text7: TextView get() = findViewById(R.id.live_end_text7)
val Activity.live_end_text8: TextView get() = findViewById(R.id.live_end_text8)
val Activity.live_end_text9: TextView get() = findViewById(R.id.live_end_text9)
val Activity.live_end_text10: TextView get() = findViewById(R.id.live_end_text10)
val Activity.live_end_text11: TextView get() = findViewById(R.id.live_end_text11)
val Activity.live_end_text12: TextView get() = findViewById(R.id.live_end_text12)
val Activity.live_end_text13: TextView get() = findViewById(R.id.live_end_text13)
val Activity.live_end_user_lin: View get() = findViewById(R.id.live_end_user_lin)
val Activity.live_end_userid: TextView get() = findViewById(R.id.live_end_userid)
