// Stand-in for what kotlin-android-extensions made from threexdjy_fragment_conversation.xml: its views found in the fragment's view.
package kotlinx.android.synthetic.main.threexdjy_fragment_conversation

import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.widget.PlaceholderView
import com.opensource.svgaplayer.SVGAImageView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvivik.jml.R

val Fragment.chatGoddessMall: ImageView get() = requireView().findViewById(R.id.chatGoddessMall)
val Fragment.chatRedPkgIcon: ImageView get() = requireView().findViewById(R.id.chatRedPkgIcon)
val Fragment.chat_red_img: SVGAImageView get() = requireView().findViewById(R.id.chat_red_img)
val Fragment.chat_red_lin: LinearLayout get() = requireView().findViewById(R.id.chat_red_lin)
val Fragment.chat_red_close: ImageView get() = requireView().findViewById(R.id.chat_red_close)
val Fragment.chat_goodgirl: ImageView get() = requireView().findViewById(R.id.chat_goodgirl)
val Fragment.mPlaceholderView: PlaceholderView get() = requireView().findViewById(R.id.mPlaceholderView)
val Fragment.mRecyclerView: RecyclerView get() = requireView().findViewById(R.id.mRecyclerView)
val Fragment.smart_refresh: SmartRefreshLayout get() = requireView().findViewById(R.id.smart_refresh)
