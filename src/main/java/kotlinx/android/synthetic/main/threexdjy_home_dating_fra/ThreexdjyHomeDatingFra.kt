// Stand-in for what kotlin-android-extensions made from threexdjy_home_dating_fra.xml: its views found in the fragment's view.
package kotlinx.android.synthetic.main.threexdjy_home_dating_fra

import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.zenvivik.jml.R

/**
 * Each read goes through requireView(), so it throws IllegalStateException while the fragment has
 * no view, and then finds the view by id anew with no caching. The three dating tabs are cast to
 * RoundRelativeLayout, so another view class under these ids throws ClassCastException at the
 * read.
 */
val Fragment.datingTab1: com.callenia.baselibrary.widget.round.RoundRelativeLayout get() = requireView().findViewById(R.id.datingTab1)
val Fragment.datingTab2: com.callenia.baselibrary.widget.round.RoundRelativeLayout get() = requireView().findViewById(R.id.datingTab2)
val Fragment.datingTab3: com.callenia.baselibrary.widget.round.RoundRelativeLayout get() = requireView().findViewById(R.id.datingTab3)
val Fragment.datingTipSubTxt: TextView get() = requireView().findViewById(R.id.datingTipSubTxt)
val Fragment.datingTipTxt: TextView get() = requireView().findViewById(R.id.datingTipTxt)
val Fragment.titleTxt1: TextView get() = requireView().findViewById(R.id.titleTxt1)
val Fragment.titleTxt2: TextView get() = requireView().findViewById(R.id.titleTxt2)
val Fragment.titleTxt3: TextView get() = requireView().findViewById(R.id.titleTxt3)
/**
 * videoTab and videoViewPager are separate lookups; nothing here links the tabs to the pager.
 */
val Fragment.videoTab: TabLayout get() = requireView().findViewById(R.id.videoTab)
val Fragment.videoViewPager: ViewPager2 get() = requireView().findViewById(R.id.videoViewPager)
