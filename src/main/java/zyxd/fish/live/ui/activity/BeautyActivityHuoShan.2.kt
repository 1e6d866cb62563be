package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.util.Log
import android.view.View
import android.widget.HorizontalScrollView
import android.widget.TextView
import com.callenia.baselibrary.base.IView
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData

class BeautyActivityHuoShan : BaseActivity(), IView {
    /**
     * Id of the selected item. Shaping items use 1 to 17 and filter-style items use 20 to 33. The
     * id is also passed as the first argument to beauty, so it must be set before that call.
     */
    private var type = 1

    // 美型
    var reshape = arrayOf(
        "enlargeEyeStrength", "cheekThinningStrength", "enlargeIntensity", "thinningIntensity",
        "chinIntensity", "foreheadIntensity", "noseIntensity", "mouthIntensity"
    )
    var reshape2 = arrayOf(
        "beauty_Android_standard", "reshape_standard", "beauty_4Items",
        "style_makeup/baicha"
    )

    // Click handlers registered in initView
    private fun initViewLambda0(view: View) {
        // Shared by the handler registered in initView.
        recycle()
    }
    private fun initViewLambda1(view: View) {
        // Both handlers open the same dialog.
        mDialogHelper.showBeauty_CZ(this)
    }
    private fun initViewLambda2(view: View) {
        mDialogHelper.showBeauty_CZ(this)
    }
    private fun initViewLambda3(view: View) {
        // Shaping items 1 to 17 only update the controls through setbeautyVal and call no beauty
        // here.
        type = 1
        setbeautyVal(1)
    }
    private fun initViewLambda4(view: View) {
        type = 2
        setbeautyVal(2)
    }
    private fun initViewLambda5(view: View) {
        type = 3
        setbeautyVal(3)
    }
    private fun initViewLambda6(view: View) {
        type = 4
        setbeautyVal(4)
    }
    private fun initViewLambda7(view: View) {
        type = 5
        setbeautyVal(5)
    }
    private fun initViewLambda8(view: View) {
        type = 6
        setbeautyVal(6)
    }
    private fun initViewLambda9(view: View) {
        type = 7
        setbeautyVal(7)
    }
    private fun initViewLambda10(view: View) {
        type = 8
        setbeautyVal(8)
    }
    private fun initViewLambda11(view: View) {
        type = 9
        setbeautyVal(9)
    }
    private fun initViewLambda12(view: View) {
        type = 10
        setbeautyVal(10)
    }
    private fun initViewLambda13(view: View) {
        type = 11
        setbeautyVal(11)
    }
    private fun initViewLambda14(view: View) {
        type = 12
        setbeautyVal(12)
    }
    private fun initViewLambda15(view: View) {
        type = 13
        setbeautyVal(13)
    }
    private fun initViewLambda16(view: View) {
        type = 14
        setbeautyVal(14)
    }
    private fun initViewLambda17(view: View) {
        type = 15
        setbeautyVal(15)
    }
    private fun initViewLambda18(view: View) {
        type = 16
        setbeautyVal(16)
    }
    private fun initViewLambda19(view: View) {
        type = 17
        setbeautyVal(17)
    }
    private fun initViewLambda20(view: View) {
        // White marks the selected tab and #8E8E93 the others. Each tab handler sets all three
        // labels and all three scroll rows, so exactly one row stays visible.
        findViewById<TextView>(R.id.beauty_tab1).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.beauty_tab2).setTextColor(Color.parseColor("#8E8E93"))
        findViewById<TextView>(R.id.beauty_tab3).setTextColor(Color.parseColor("#8E8E93"))
        findViewById<HorizontalScrollView>(R.id.beauty_horizon1).visibility = View.VISIBLE
        findViewById<HorizontalScrollView>(R.id.beauty_horizon2).visibility = View.GONE
        findViewById<HorizontalScrollView>(R.id.beauty_horizon3).visibility = View.GONE
        // Logs both cached selections and their strengths before the tab restores them.
        Log.e("filter_val", "f2  " + CacheData.filter_select2 + "  " + CacheData.filter_12)
        Log.e("filter_val", "f1  " + CacheData.filter_select + "  " + CacheData.filter_11)
        // The first tab always falls back to item 1 and applies CacheData.beauty1, whatever item
        // was chosen before.
        type = 1
        setbeautyVal(1)
        beauty(type, CacheData.beauty1)
    }
    private fun initViewLambda21(view: View) {
        findViewById<TextView>(R.id.beauty_tab2).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.beauty_tab1).setTextColor(Color.parseColor("#8E8E93"))
        findViewById<TextView>(R.id.beauty_tab3).setTextColor(Color.parseColor("#8E8E93"))
        findViewById<HorizontalScrollView>(R.id.beauty_horizon1).visibility = View.GONE
        findViewById<HorizontalScrollView>(R.id.beauty_horizon2).visibility = View.VISIBLE
        findViewById<HorizontalScrollView>(R.id.beauty_horizon3).visibility = View.GONE
        Log.e("filter_val", "f2  " + CacheData.filter_select2 + "  " + CacheData.filter_12)
        Log.e("filter_val", "f1  " + CacheData.filter_select + "  " + CacheData.filter_11)
        type = CacheData.filter_select2
        setbeautyVal(CacheData.filter_select2)
        // Only ids 31 and 33 are applied here, 31 at strength 0 and 33 with filter_12. For any
        // other stored id the tab only refreshes the controls through setbeautyVal and applies
        // nothing.
        if (CacheData.filter_select2 == 31) {
            beauty(CacheData.filter_select2, 0)
        } else if (CacheData.filter_select2 == 33) {
            beauty(CacheData.filter_select2, CacheData.filter_12)
        }
    }
    private fun initViewLambda22(view: View) {
        findViewById<TextView>(R.id.beauty_tab3).setTextColor(Color.WHITE)
        findViewById<TextView>(R.id.beauty_tab1).setTextColor(Color.parseColor("#8E8E93"))
        findViewById<TextView>(R.id.beauty_tab2).setTextColor(Color.parseColor("#8E8E93"))
        findViewById<HorizontalScrollView>(R.id.beauty_horizon3).visibility = View.VISIBLE
        findViewById<HorizontalScrollView>(R.id.beauty_horizon1).visibility = View.GONE
        findViewById<HorizontalScrollView>(R.id.beauty_horizon2).visibility = View.GONE
        Log.e("filter_val", "f2  " + CacheData.filter_select2 + "  " + CacheData.filter_12)
        Log.e("filter_val", "f1  " + CacheData.filter_select + "  " + CacheData.filter_11)
        // Unlike the first tab, this tab and the second restore the last chosen item from
        // CacheData instead of resetting it, so the choice survives tab switches.
        type = CacheData.filter_select
        setbeautyVal(CacheData.filter_select)
        // Ids 21 to 30 map in order to filter_1 to filter_10, so id n reads filter_(n - 20). Id 20
        // is applied at strength 0, and 32 jumps to filter_11. An id with no branch applies
        // nothing.
        when (CacheData.filter_select) {
            20 -> beauty(CacheData.filter_select, 0)
            21 -> beauty(CacheData.filter_select, CacheData.filter_1)
            22 -> beauty(CacheData.filter_select, CacheData.filter_2)
            23 -> beauty(CacheData.filter_select, CacheData.filter_3)
            24 -> beauty(CacheData.filter_select, CacheData.filter_4)
            25 -> beauty(CacheData.filter_select, CacheData.filter_5)
            26 -> beauty(CacheData.filter_select, CacheData.filter_6)
            27 -> beauty(CacheData.filter_select, CacheData.filter_7)
            28 -> beauty(CacheData.filter_select, CacheData.filter_8)
            29 -> beauty(CacheData.filter_select, CacheData.filter_9)
            30 -> beauty(CacheData.filter_select, CacheData.filter_10)
            32 -> beauty(CacheData.filter_select, CacheData.filter_11)
        }
    }
    private fun initViewLambda23(view: View) {
        type = 20
        setbeautyVal(20)
        // Passing type rather than a literal relies on the assignment above, so keep the two lines
        // in this order.
        beauty(type, 0)
    }
    private fun initViewLambda24(view: View) {
        type = 21
        setbeautyVal(21)
        beauty(type, CacheData.filter_1)
    }
    private fun initViewLambda25(view: View) {
        type = 22
        setbeautyVal(22)
        beauty(type, CacheData.filter_2)
    }
    private fun initViewLambda26(view: View) {
        type = 23
        setbeautyVal(23)
        beauty(type, CacheData.filter_3)
    }
    private fun initViewLambda27(view: View) {
        type = 24
        setbeautyVal(24)
        beauty(type, CacheData.filter_4)
    }
    private fun initViewLambda28(view: View) {
        type = 25
        setbeautyVal(25)
        beauty(type, CacheData.filter_5)
    }
    private fun initViewLambda29(view: View) {
        type = 26
        setbeautyVal(26)
        beauty(type, CacheData.filter_6)
    }
    private fun initViewLambda30(view: View) {
        type = 27
        setbeautyVal(27)
        beauty(type, CacheData.filter_7)
    }
    private fun initViewLambda31(view: View) {
        type = 28
        setbeautyVal(28)
        beauty(type, CacheData.filter_8)
    }
    private fun initViewLambda32(view: View) {
        type = 29
        setbeautyVal(29)
        beauty(type, CacheData.filter_9)
    }
    private fun initViewLambda33(view: View) {
        type = 30
        setbeautyVal(30)
        beauty(type, CacheData.filter_10)
    }
    private fun initViewLambda34(view: View) {
        type = 31
        setbeautyVal(31)
        // Ids 20 and 31 carry no cached strength and are always applied with 0.
        beauty(type, 0)
    }
    private fun initViewLambda35(view: View) {
        type = 33
        setbeautyVal(33)
        // Id 33 reads filter_12 while id 32 reads filter_11, so cache fields do not follow id
        // order past 31. Check this pairing before renumbering.
        beauty(type, CacheData.filter_12)
    }
    private fun initViewLambda36(view: View) {
        type = 32
        setbeautyVal(32)
        beauty(type, CacheData.filter_11)
    }
}
