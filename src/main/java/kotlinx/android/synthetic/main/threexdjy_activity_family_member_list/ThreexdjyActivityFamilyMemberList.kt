// Stand-in for what kotlin-android-extensions made from threexdjy_activity_family_member_list.xml: its views found in the activity's view.
package kotlinx.android.synthetic.main.threexdjy_activity_family_member_list

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.widget.PlaceholderView
import com.callenia.baselibrary.widget.round.RoundTextView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.zenvivik.jml.R

/**
 * Every property reads its view through findViewById on the activity's content view at each
 * access. The result is not stored, so holding it in a local saves repeated tree walks when a
 * method uses it many times.
 */
val Activity.MemberSearchResultLl: LinearLayout get() = findViewById(R.id.MemberSearchResultLl)
val Activity.MemberSearchResultRv: RecyclerView get() = findViewById(R.id.MemberSearchResultRv)
val Activity.familyMemberAtAllLl: LinearLayout get() = findViewById(R.id.familyMemberAtAllLl)
val Activity.familyMemberCloseIv: ImageView get() = findViewById(R.id.familyMemberCloseIv)
val Activity.familyMemberEt: EditText get() = findViewById(R.id.familyMemberEt)
val Activity.familyMemberListRv: RecyclerView get() = findViewById(R.id.familyMemberListRv)
/**
 * familyMemberSearchTv is cast to RoundTextView; if the layout puts another kind of view under
 * this id, the read throws ClassCastException.
 */
val Activity.familyMemberSearchTv: RoundTextView get() = findViewById(R.id.familyMemberSearchTv)
/**
 * mPlaceholderView and mSmartRefresh are also declared in the dating-hot package, but there for a
 * Fragment receiver. Because the receivers differ, a file importing both resolves each by whether
 * it is called on an activity or a fragment.
 */
val Activity.mPlaceholderView: PlaceholderView get() = findViewById(R.id.mPlaceholderView)
val Activity.mSmartRefresh: SmartRefreshLayout get() = findViewById(R.id.mSmartRefresh)
/**
 * memberSortAll, memberSortAll1, memberSortAll3, memberSortAll7 and memberSortNormal are all
 * TextViews, so only the id separates them.
 */
val Activity.memberSortAll: TextView get() = findViewById(R.id.memberSortAll)
val Activity.memberSortAll1: TextView get() = findViewById(R.id.memberSortAll1)
val Activity.memberSortAll3: TextView get() = findViewById(R.id.memberSortAll3)
val Activity.memberSortAll7: TextView get() = findViewById(R.id.memberSortAll7)
val Activity.memberSortLl: LinearLayout get() = findViewById(R.id.memberSortLl)
val Activity.memberSortNormal: TextView get() = findViewById(R.id.memberSortNormal)
val Activity.topViewBack: View get() = findViewById(R.id.topViewBack)
val Activity.topViewBackImg: ImageView get() = findViewById(R.id.topViewBackImg)
val Activity.topViewBackRightIcon: ImageView get() = findViewById(R.id.topViewBackRightIcon)
val Activity.topViewRight: View get() = findViewById(R.id.topViewRight)
val Activity.topViewTitle: TextView get() = findViewById(R.id.topViewTitle)
