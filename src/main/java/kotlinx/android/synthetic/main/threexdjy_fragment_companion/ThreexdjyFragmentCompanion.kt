// Stand-in for what kotlin-android-extensions made from threexdjy_fragment_companion.xml: its views found in the fragment's view.
package kotlinx.android.synthetic.main.threexdjy_fragment_companion

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvivik.jml.R

/**
 * Each getter calls requireView(), which throws IllegalStateException when the fragment has no
 * view (before onCreateView returns or after onDestroyView). It then searches that view by id on
 * every read.
 */
val Fragment.companionFresh: SmartRefreshLayout get() = requireView().findViewById(R.id.companionFresh)
val Fragment.companionRl: RecyclerView get() = requireView().findViewById(R.id.companionRl)
/**
 * nullBtn through nullTip repeat names and ids declared for a Fragment in the topic-recommend
 * package; importing both packages by wildcard makes them ambiguous.
 */
val Fragment.nullBtn: TextView get() = requireView().findViewById(R.id.nullBtn)
val Fragment.nullIcon: ImageView get() = requireView().findViewById(R.id.nullIcon)
val Fragment.nullLl: LinearLayout get() = requireView().findViewById(R.id.nullLl)
val Fragment.nullTip: TextView get() = requireView().findViewById(R.id.nullTip)
