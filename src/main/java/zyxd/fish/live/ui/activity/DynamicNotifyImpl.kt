/*
 * Declares the helper contract for dynamic-notification screens: showing error layouts, opening a
 * dynamic's detail from a list position, fetching package info through a callback, hiding the
 * input view, and deriving a list from an existing and a new message list in getDedList.
 */
package zyxd.fish.live.ui.activity

import android.app.Activity

import com.callenia.baselibrary.bean.DynamicNotifyMsg
import com.callenia.baselibrary.utils.http.CallbackObjectStrIntInt

import zyxd.fish.live.callback.MsgCallback

interface DynamicNotifyImpl {

    /**
     * 显示异常布局
     */
    fun showErrorView(
        context: Activity,
        errorType: Int,
        dataList: MutableList<DynamicNotifyMsg>?,
        nullType: Int,
        back: MsgCallback
    )

    fun jumpToDynamicDetailAt(context: Activity, list: MutableList<DynamicNotifyMsg>, pos: Int)

    /**
     * 获取套餐信息
     */
    fun getPackage(back: CallbackObjectStrIntInt)

    fun hideInputView(context: Activity)

    fun getDedList(
        allList: MutableList<DynamicNotifyMsg>,
        newList: MutableList<DynamicNotifyMsg>
    ): MutableList<DynamicNotifyMsg>
}
