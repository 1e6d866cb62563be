/*
 * Shows a bottom dialog with a wheel picker over price options and reports the chosen index
 * through EventBus. show builds the display labels from priceList and preselects the entry whose
 * amount equals selectId. It then creates the dialog on the activity from ZyBaseAgent and wires
 * the two buttons and the wheel. checkPosition is shared between the wheel's selection listener
 * and the confirm button, which posts an EventPriceSetting wrapping a PriceSettingResult built
 * from that index. A call made while the previous dialog is still showing is ignored.
 */
package com.callenia.baselibrary.view

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity

import com.callenia.baselibrary.R
import com.callenia.baselibrary.bean.PriceItemInfo
import com.callenia.baselibrary.bean.PriceSettingResult
import com.callenia.baselibrary.dialog.CustomDialog
import com.callenia.baselibrary.event.EventPriceSetting
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.widget.datepicker.adapter.ArrayWheelAdapter
import com.callenia.baselibrary.widget.datepicker.widget.WheelView

import java.util.ArrayList

import org.greenrobot.eventbus.EventBus

class PickerHelper {
    /**
     * Kept so that a later show call can detect a dialog that is still visible.
     */
    private var dialog: CustomDialog? = null

    private var cancelName: String = "取消" //取消
    private var topTitle: String = "" //中间标题
    private var confirmName: String = "确定" //确定

    /**
     * Wheel labels, rebuilt on each show and index-aligned with priceList.
     */
    private var dataList: MutableList<String?> = ArrayList<String?>()
    /**
     * Index into dataList and priceList, written by the wheel listener and read on confirm.
     */
    private var checkPosition = 0

    fun show(type: Int, priceList: MutableList<PriceItemInfo>, selectId: Int, targetId: Long) {
        if (dialog != null) {
            if (dialog!!.isShowing()) return
        }

        // Reset so that a selectId matching no entry starts at the first row; if several amounts
        // match, the last one wins.
        checkPosition = 0
        dataList.clear()
        var index = 0
        for (obj in priceList) {
            if (obj.amount == selectId) {
                checkPosition = index
            }
            // An amount of 0 shows only the label, otherwise the label is prefixed by the amount
            // as formatted by AppUtils.toIntStr.
            if (obj.amount == 0) {
                dataList.add(obj.label)
            } else {
                dataList.add(AppUtils.toIntStr(obj.amount) + obj.label)
            }
            index++
        }

        val activity: FragmentActivity = ZyBaseAgent.getActivity()
        // If the page is finishing, the method returns with no dialog after the labels have
        // already been rebuilt.
        if (AppUtils.isPageFinish(activity)) return


        dialog = CustomDialog(activity, R.layout.threexdjy_picker_layout)
        dialog!!.fromBottom()
        if (dialog != null) {
            dialog!!.show()
        }

        val pickerTopLeft: TextView? = dialog?.findViewById(R.id.pickerTopLeft)
        val pickerTopRight: TextView? = dialog?.findViewById(R.id.pickerTopRight)
        val pickerWheelView: WheelView? = dialog?.findViewById(R.id.pickerWheelView)
        // Cancel closes the dialog without posting anything.
        pickerTopLeft?.setOnClickListener {
            dialog?.closeDialog()
        }
        pickerTopRight?.setOnClickListener(View.OnClickListener {
            dialog?.closeDialog()
            // The result carries the row index in priceList order, not the amount.
            val result = PriceSettingResult(AppUtils.getUserId(), targetId, type, checkPosition)
            EventBus.getDefault().post(EventPriceSetting(targetId, 3, result))
        })
        // Shows five visible rows, is clickable, and starts on the preselected index.
        pickerWheelView!!.apply {
            setSkin(WheelView.Skin.Holo)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, 1f
            )
            setWheelSize(5)
            setWheelClickable(true)
            setWheelData(dataList)

            setSelection(checkPosition)
            setVisibility(View.VISIBLE)
            //样式
            val style: WheelView.WheelViewStyle = WheelView.WheelViewStyle()
            //选中字体颜色
            style.selectedTextColor = Color.parseColor("#e6000000")
            //非选中字体颜色
            style.textColor = Color.parseColor("#8E8E93")
            //字体大小
            style.textSize = 16
            //边框颜色
            style.holoBorderColor = Color.parseColor("#FFDAE7")
            style.selectedTextSize = 18
            setWheelSkinHoloBg(Color.parseColor("#ffffff"))

            setStyle(style)
            setWheelAdapter(ArrayWheelAdapter<String>(activity)) // 文本数据源

            // Keeps checkPosition in step with scrolling; if the user never scrolls, the
            // preselected index is the one reported.
            setOnWheelItemSelectedListener { position, s ->
                checkPosition = position
            }
        }
    }
}
