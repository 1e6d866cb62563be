/*
 * Builds and toggles a column of optional promotion widgets inside an OperationsLayout, driven by
 * config beans that the layout passes in on each flow emission. Each add method creates its widget
 * on the first call that asks for it, inserts it into the shared layout, and afterwards only flips
 * visibility, so no widget is added twice. A widget that is never requested is never created. The
 * completion-info card and a placeholder of the same height swap visibility, so after every call
 * exactly one of them is visible.
 */
package com.daltavia.module_fate.widget.operations

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.blankj.utilcode.util.TimeUtils
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.frame.utils.MMKVUtils
import com.daltavia.module_fate.bean.IndexTabTipsBean
import com.daltavia.module_fate.widget.CompleteInfoTasksView
import com.daltavia.module_fate.widget.GreetView
import com.daltavia.module_fate.widget.OneYuanTasksView
import com.daltavia.module_fate.widget.OnlineNotifyView
import com.daltavia.pins_appconfig.bean.SwitchConfigBean

class OperationsFemaleView(
    private val context: Context,
    viewGroup: OperationsLayout
) : BaseOperationsView(viewGroup) {

    /**
     * Each reference stays null until the first show request and is then reused; add methods copy
     * it into a local so Kotlin can smart-cast the mutable property.
     */
    private var greetView: GreetView? = null
    private var onlineNotifyView: OnlineNotifyView? = null
    private var oneYuanTasksView: OneYuanTasksView? = null
    private var completeInfoTasksView: CompleteInfoTasksView? = null
    private var placeholderView: View? = null

    /**
     * Shows a 71x59 dp greet widget when greetSwitch is true; a null bean or false switch hides an
     * existing widget and creates nothing.
     */
    fun addGreetView(bean: SwitchConfigBean?) {
        var localGreetView = greetView
        when {
            bean?.greetSwitch == true -> {
                if (null == localGreetView) {
                    localGreetView = GreetView(context)
                    val width = ArmsUtils.dp2px(71f)
                    val height = ArmsUtils.dp2px(59f)
                    localGreetView.layoutParams = LinearLayout.LayoutParams(width, height)
                    // Index 0 places the new widget above every child already in the layout, so
                    // widgets created later stack above earlier ones.
                    viewGroup.addView(localGreetView, 0)
                } else {
                    localGreetView.visibility = View.VISIBLE
                }
            }

            null != localGreetView -> {
                localGreetView.visibility = View.GONE
            }
        }
        // Written back so a widget created in this call is reused on the next call.
        greetView = localGreetView
    }

    /**
     * Shows a 50 dp square widget with 18 dp end and bottom margins when bean.show is true,
     * refreshing its content from the bean on every such call.
     */
    fun addOneYuanTasksView(bean: IndexTabTipsBean.IndexTabOneYuanBean?) {
        var localOneYuanTasksView = oneYuanTasksView
        when {
            bean?.show == true -> {
                if (null == localOneYuanTasksView) {
                    localOneYuanTasksView = OneYuanTasksView(context)
                    val size = ArmsUtils.dp2px(50f)
                    val params = LinearLayout.LayoutParams(size, size)
                    params.marginEnd = ArmsUtils.dp2px(18f)
                    params.bottomMargin = ArmsUtils.dp2px(18f)
                    localOneYuanTasksView.updateInfo(bean)
                    localOneYuanTasksView.layoutParams = params
                    viewGroup.addView(localOneYuanTasksView, 0)
                } else {
                    localOneYuanTasksView.visibility = View.VISIBLE
                }

                // Runs on both branches so a reused widget also receives the latest bean.
                localOneYuanTasksView.updateInfo(bean)
            }

            null != localOneYuanTasksView -> {
                localOneYuanTasksView.visibility = View.GONE
            }
        }
        oneYuanTasksView = localOneYuanTasksView
    }

    /**
     * Same pattern as addGreetView, keyed on onlineNotify, with the same 71x59 dp size.
     */
    fun addOnlineNotifyView(bean: SwitchConfigBean?) {
        var localOnlineNotifyView = onlineNotifyView
        when {
            bean?.onlineNotify == true -> {
                if (null == localOnlineNotifyView) {
                    localOnlineNotifyView = OnlineNotifyView(context)
                    val width = ArmsUtils.dp2px(71f)
                    val height = ArmsUtils.dp2px(59f)
                    localOnlineNotifyView.layoutParams = LinearLayout.LayoutParams(width, height)
                    viewGroup.addView(localOnlineNotifyView, 0)
                } else {
                    localOnlineNotifyView.visibility = View.VISIBLE
                }
            }

            null != localOnlineNotifyView -> {
                localOnlineNotifyView.visibility = View.GONE
            }
        }

        onlineNotifyView = localOnlineNotifyView
    }

    fun addCompleteInfoTasksView(bean: IndexTabTipsBean.IndexTabCompleteInfoBean?) {
        // Shown at most until dismissed for the current day
        val isShow = bean?.show == true && run {
            val date = System.currentTimeMillis()
            // A formatting failure yields an empty string instead of propagating.
            val todayDate = try {
                TimeUtils.getSafeDateFormat("yyyy-MM-dd").format(date) ?: ""
            } catch (e: Exception) {
                ""
            }
            MMKVUtils.getString("fate_complete_info_tips", "") != todayDate
        }

        if (isShow) {
            // let supplies a non-null bean, since the check inside isShow does not smart-cast it
            // here.
            bean?.let {
                if (null == completeInfoTasksView) {
                    completeInfoTasksView = CompleteInfoTasksView(context)
                    val width = ViewGroup.LayoutParams.MATCH_PARENT
                    val height = ArmsUtils.dp2px(46f)
                    val params = LinearLayout.LayoutParams(width, height)
                    params.marginStart = ArmsUtils.dp2px(15f)
                    params.marginEnd = ArmsUtils.dp2px(15f)
                    params.bottomMargin = ArmsUtils.dp2px(8f)
                    completeInfoTasksView?.layoutParams = params
                    // Index -1 appends at the end, putting the card below every widget inserted at
                    // index 0.
                    viewGroup.addView(completeInfoTasksView, -1)
                }
                completeInfoTasksView?.updateInfo(bean)
            }
        } else if (null == placeholderView) {
            // Created only on the first call where the card is not shown; it is 46 dp tall like
            // the card, with a 15 dp bottom margin instead of 8 dp.
            placeholderView = View(context)
            val width = ViewGroup.LayoutParams.WRAP_CONTENT
            val height = ArmsUtils.dp2px(46f)
            val lp = LinearLayout.LayoutParams(width, height)
            lp.bottomMargin = ArmsUtils.dp2px(15f)
            placeholderView?.layoutParams = lp
            viewGroup.addView(placeholderView, -1)
        }
        // Applied after both branches so that, whichever views exist, the card and placeholder
        // never show together.
        completeInfoTasksView?.visibility = if (isShow) View.VISIBLE else View.GONE
        placeholderView?.visibility = if (isShow) View.GONE else View.VISIBLE
    }
}
