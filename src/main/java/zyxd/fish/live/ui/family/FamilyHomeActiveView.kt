/*
 * A FrameLayout card that inflates its layout once in init, then fills six TextViews from a
 * FamilyActiveInfo each time updateDataView is called. Each field goes through the
 * Success/OtherWise pair: a value that passes isNoEmpty is shown as is, and any other value gets a
 * fixed fallback text. A null info hides the whole item instead. The view registers itself as the
 * item's click listener.
 */
package zyxd.fish.live.ui.family

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.FamilyActiveInfo
import com.callenia.baselibrary.extras.OtherWise
import com.callenia.baselibrary.extras.Success
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import zyxd.fish.live.R

class FamilyHomeActiveView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {
    /**
     * Holds the last info passed to updateDataView. It is null until that call, and also after a
     * null is passed.
     */
    private var activeInfo: FamilyActiveInfo? = null
    private var isJoinFamily: Boolean = false

    init {
        val view = LayoutInflater.from(context)
            .inflate(com.zenvivik.jml.R.layout.threexdjy_family_home_active_view, this, true)

        // The inflated layout is attached to this view, so this is the same item that
        // updateDataView later shows or hides.
        view.findViewById<FrameLayout>(R.id.familyHomeActiveItem).setOnClickListener(this)
    }

    private val TAG = "FamilyHomeActiveView"

    fun updateDataView(info: FamilyActiveInfo?, isJoinFamily: Boolean) {
        activeInfo = info
        this.isJoinFamily = isJoinFamily

        // Only the container's visibility changes here. When info is null, the text views keep
        // whatever they last showed.
        if (info != null) {
            findViewById<FrameLayout>(R.id.familyHomeActiveItem)?.visible()
            findViewById<TextView>(R.id.familyHomeActiveMan)?.text =
                when (val ext = if (info.a1.isNoEmpty()) Success(info.a1) else OtherWise) {
                    is Success -> ext.data
                    // Fallbacks differ by field: a1 falls back to a bare "0", the a2, b2 and c2
                    // fields to "0人", and b1 and c1 to "0%". For example, a b1 that fails
                    // isNoEmpty shows "0%".
                    OtherWise -> "0"
                }
            findViewById<TextView>(R.id.familyHomeActiveDesc)?.text =
                when (val ext = if (info.a2.isNoEmpty()) Success(info.a2) else OtherWise) {
                    is Success -> ext.data
                    OtherWise -> "0人"
                }
            findViewById<TextView>(R.id.familyHomeFemaleTxt)?.text =
                when (val ext = if (info.b1.isNoEmpty()) Success(info.b1) else OtherWise) {
                    is Success -> ext.data
                    OtherWise -> "0%"
                }
            findViewById<TextView>(R.id.familyHomeFemaleDesc)?.text =
                when (val ext = if (info.b2.isNoEmpty()) Success(info.b2) else OtherWise) {
                    is Success -> ext.data
                    OtherWise -> "0人"
                }
            findViewById<TextView>(R.id.familyHomeManTxt)?.text =
                when (val ext = if (info.c1.isNoEmpty()) Success(info.c1) else OtherWise) {
                    is Success -> ext.data
                    OtherWise -> "0%"
                }
            findViewById<TextView>(R.id.familyHomeManDesc)?.text =
                when (val ext = if (info.c2.isNoEmpty()) Success(info.c2) else OtherWise) {
                    is Success -> ext.data
                    OtherWise -> "0人"
                }

        } else {
            findViewById<FrameLayout>(R.id.familyHomeActiveItem)?.gone()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {

        }
    }
}
