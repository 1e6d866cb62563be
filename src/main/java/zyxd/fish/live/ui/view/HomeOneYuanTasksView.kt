/*
 * Inflates its task item into itself and, when that item is tapped, opens
 * OneYuanNewbieTasksDialog.
 */
package zyxd.fish.live.ui.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import zyxd.fish.live.dialog.OneYuanNewbieTasksDialog

class HomeOneYuanTasksView : ConstraintLayout, View.OnClickListener {
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) : super(context, attrs, defStyleAttr) {
        // With attachToRoot set to true, the inflated layout becomes a child of this
        // ConstraintLayout.
        LayoutInflater.from(context).inflate(R.layout.threexdjy_home_one_yuan_tasks_item, this, true)
        findViewById<ConstraintLayout>(R.id.oneYuanTasksItem)?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.oneYuanTasksItem -> {
                val dialog = OneYuanNewbieTasksDialog.newInstance {

                }
                // The dialog is shown on the support fragment manager of whichever activity
                // ActivityUtils reports as top, cast to FragmentActivity, rather than on this
                // view's own context.
                val ctx = ActivityUtils.getTopActivity() as FragmentActivity
                dialog.show(ctx.supportFragmentManager, "OneYuanNewbieTasksDialog")
            }
        }
    }
}
