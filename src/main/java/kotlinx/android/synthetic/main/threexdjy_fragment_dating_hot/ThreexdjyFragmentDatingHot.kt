// Stand-in for what kotlin-android-extensions made from threexdjy_fragment_dating_hot.xml: its views found in the fragment's view.
package kotlinx.android.synthetic.main.threexdjy_fragment_dating_hot

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.widget.PlaceholderView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvivik.jml.R

val Fragment.mPlaceholderView: PlaceholderView get() = requireView().findViewById(R.id.mPlaceholderView)
val Fragment.mRecyclerView: RecyclerView get() = requireView().findViewById(R.id.mRecyclerView)
val Fragment.mSmartRefresh: SmartRefreshLayout get() = requireView().findViewById(R.id.mSmartRefresh)
