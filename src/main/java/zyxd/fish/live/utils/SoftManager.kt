/*
 * Wraps the input method service to show or hide the soft keyboard for an EditText, and resizes a
 * RecyclerView. init must run before showKeyboard or hideKeyboard, because imm is lateinit and
 * those calls throw UninitializedPropertyAccessException otherwise.
 */
package zyxd.fish.live.utils

import android.content.Context
import android.os.Message
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.utils.DisplayManager

/**
 * 软键盘的管理
 */
class SoftManager(private val context: Context)  : WeakHandler.IHandler{
    lateinit var imm:InputMethodManager

    fun init():SoftManager{
        imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        return this
    }
    /**
     * Used only to delay showKeyboard; handleMsg ignores every message.
     */
    private val mHandler = WeakHandler(this)
    override fun handleMsg(msg: Message?) {
    }

    //显示键盘
    fun showKeyboard(etInput:EditText){
        // The request runs 100 ms later through mHandler, so a hideKeyboard called within that
        // window is followed by the show.
        mHandler.postDelayed({ imm.showSoftInput(etInput, InputMethodManager.SHOW_FORCED) },100L)
    }
    //隐藏软键盘
    fun hideKeyboard(etInput:EditText){
        imm.hideSoftInputFromWindow(etInput.windowToken, 0)
    }
    /**
     * 改变列表的高度
     */
    fun  dynamicChangeListViewH(heightPX:Int,lv_message: RecyclerView){
        val layoutParams = lv_message.layoutParams
        // heightPX is passed through DisplayManager.dip2px before use, and reassigning
        // layoutParams makes the view request a new layout.
        layoutParams.height = DisplayManager.dip2px(heightPX.toFloat())!!
        lv_message.layoutParams = layoutParams
    }

}
