/*
 * Handles the sign-in result. On code 0, it marks the sign button, hides the more panel and
 * converts the data. On any code, it then opens the family box.
 */
package zyxd.fish.live.ui.family

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.callenia.baselibrary.bean.executeFamilySignData
import com.google.gson.Gson

import zyxd.fish.live.R
import zyxd.fish.live.callback.CallBackAny

class SignInCallback(private val activity: FamilyChatActivity) : CallBackAny {
    override fun onBack(code: Int, msg: String?, data: Any?) {
        if (code == 0) {
            activity.findViewById<TextView>(R.id.family_chat_sign).text = "已签到"
            activity.findViewById<RelativeLayout>(R.id.family_chat_moreRe).visibility = View.GONE
            // Converts the untyped payload into executeFamilySignData by passing it through Gson
            // as JSON and back.
            val bean = Gson().fromJson(Gson().toJson(data), executeFamilySignData::class.java) as executeFamilySignData
            activity.clickFamilyBox()
        } else {
            activity.clickFamilyBox()
        }
    }
}
