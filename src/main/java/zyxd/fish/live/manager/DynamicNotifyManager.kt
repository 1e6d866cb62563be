/*
 * Keeps one cached UserMoney for the dynamic-notification screens and provides helpers those
 * screens share. getPackage requests the data through RequestManager and adds its fans, follows
 * and likes into an EventDynamicUnReadCount posted on EventBus. It then caches the object with
 * setPkgInfo and passes it on to the optional callback, so getPkgInfo returns null until a first
 * request succeeds. The other functions act on an Activity by view id: opening a detail page from
 * a list row, hiding the comment input, merging lists by tag, and switching the empty or error
 * layout.
 */
package zyxd.fish.live.manager

import android.annotation.SuppressLint
import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.DynamicNotifyMsg
import com.callenia.baselibrary.bean.UserMoney
import com.callenia.baselibrary.eventbus.EventDynamicUnReadCount
import com.callenia.baselibrary.manager.SoftKeyBoardManager
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.NetWorkUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.callenia.baselibrary.utils.http.CallbackObjectStrIntInt
import com.zenvivik.jml.R
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.request.RequestBack
import zyxd.fish.live.request.RequestManager
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ToastUtil

@SuppressLint("StaticFieldLeak")
object DynamicNotifyManager {
    /**
     * Shared by every caller because the object is a singleton; getPackage writes it through
     * setPkgInfo only after a successful request.
     */
    private var info: UserMoney? = null
    private const val TAG = "DynamicNotifyManager_"

    fun getPkgInfo(): UserMoney? {
        return info
    }

    fun setPkgInfo(userMoney: UserMoney) {
        info = userMoney
    }

    /**
     * list[position] is read without a bounds check, so position must lie in 0 until list.size. A
     * row whose read flag is true only shows a toast; otherwise its image and createdAt values are
     * passed to MFGT as the user id and the moment id.
     */
    fun jumpToDynamicDetailAt(activity: Activity?, list: List<DynamicNotifyMsg>, position: Int) {
        if (list[position].read) {
            ToastUtil.showToast("该动态已被删除")
        } else {
            val userId = list[position].image
            val momentId = list[position].createdAt
            MFGT.gotoDynamicDetailAt(activity, userId, momentId)
        }
    }

    /**
     * 获取包详情信息
     */
    fun getPackage(cosii: CallbackObjectStrIntInt?) {
        RequestManager.requestPkgInfo(null, object : RequestBack() {

            override fun onSuccess(objList: Any?, msg: String?, code: Int, requestCode: Int) {
                super.onSuccess(objList, msg, code, requestCode)
                // A null objList does nothing, so the event, the cache and cosii are all left
                // untouched; a non-null value that is not a UserMoney throws at the cast.
                objList?.let {
                    val user = it as UserMoney
                    // Example: 3 fans, 2 follows and 5 likes post a count of 10 after toInt.
                    val totalNum = user.fans + user.follows + user.likes
                    val event = EventDynamicUnReadCount()
                    event.count = totalNum.toInt()
                    EventBus.getDefault().post(event)
                    setPkgInfo(user)
                    // The last argument passed to cosii is always 0, not requestCode.
                    cosii?.onCallback(objList, msg, code, 0)
                }
            }
        })
    }


    fun hideInputView(activity: Activity?) {
        if (activity == null) {
            return
        }
        // If either view id is missing from the activity's layout, assigning the result to a
        // non-null local throws, and the catch turns the call into a no-op.
        try {
            val inputParent: LinearLayout = activity.findViewById(R.id.dynamicCommentInputParent)
            val inputText: EditText = activity.findViewById(R.id.dynamicCommentInput)
            if (SoftKeyBoardManager.isShowKeyboard()) {
                SoftKeyBoardManager.hideSoftInput(activity, inputText)
            }
            inputParent.visibility = View.GONE
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 数据去重
     *
     */
    fun getDedList(allList: MutableList<DynamicNotifyMsg>, newList: List<DynamicNotifyMsg>): MutableList<DynamicNotifyMsg> {
        // Duplicates are looked for only in a snapshot of allList, so entries in newList are not
        // checked against each other, and allList itself is changed and returned. Example: allList
        // tags [a, b] and newList tags [b, c, c] give [a, b, c, c].
        val tmp = ArrayList(allList)
        for (get in newList) {
            var addFlag = true
            for (havedGet in tmp) {
                // TextUtils.equals also counts two null tags as equal, so a new item with a null
                // tag is dropped if allList already holds one.
                if (TextUtils.equals(get.tag, havedGet.tag)) {
                    addFlag = false
                    break
                }
            }
            if (addFlag) {
                allList.add(get)
            }
        }
        return allList
    }


    /***
     * 显示错误布局
     */
    fun showErrorView(activity: Activity?, useType: Int, dataList: List<*>, type: Int, updateCallback: MsgCallback?) {
        if (activity == null) return
        // useType 1 shows an empty-state text chosen by type and hides the retry button; any other
        // useType shows the generic error text with a retry button. In both cases a non-empty list
        // hides nullLl.
        if (useType == 1) {
            if (dataList.isNullOrEmpty()) {
                activity.findViewById<TextView>(R.id.nullTip)?.text = getNullTxt(activity, type)
                activity.findViewById<ImageView>(R.id.nullIcon)?.setImageResource(R.mipmap.threexdjy_common_empty_home_ic)
                activity.findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.nullBtn)?.visibility = View.GONE
            } else {
                activity.findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
            }
        } else {
            if (dataList.isNullOrEmpty()) {
                activity.findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.nullTip)?.text = AppUtils.getString(R.string.error_null)
                activity.findViewById<ImageView>(R.id.nullIcon)?.setImageResource(R.mipmap.threexdjy_common_empty_home_ic)
                activity.findViewById<TextView>(R.id.nullBtn)?.visibility = View.VISIBLE
                activity.findViewById<TextView>(R.id.nullBtn)?.text = AppUtils.getString(R.string.error_btn)
                // Connectivity is checked against ZyBaseAgent's current activity, not the activity
                // passed in, and onUpdate(1) runs only when the network is usable.
                activity.findViewById<TextView>(R.id.nullBtn)?.setOnClickListener {
                    if (!NetWorkUtil.isNetSystemUsable(ZyBaseAgent.getActivity())) {
                        ToastUtil.showToast(AppUtils.getString(R.string.no_network_toast))
                        return@setOnClickListener
                    }
                    updateCallback?.onUpdate(1)
                }
            } else {
                activity.findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
            }
        }
    }

    /**
     * type 0, 1 and 2 pick the like, comment and notify_ait_null texts, any other value falls back
     * to the energy text, and a null activity gives an empty string.
     */
    private fun getNullTxt(activity: Activity?, type: Int): String {
        if (activity == null) {
            return ""
        }
        return when (type) {
            0 -> AppUtils.getString(R.string.notify_like_null)
            1 -> AppUtils.getString(R.string.notify_comment_null)
            2 -> AppUtils.getString(R.string.notify_ait_null)
            else -> AppUtils.getString(R.string.dynamic_energy_null)
        }
    }
}
