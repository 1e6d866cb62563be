/*
 * Opens BindPhoneActivity after a server check, allowing only one such page at a time.
 * checkAndShow exits early when the activity is missing or finishing, a page is already open, or
 * the user is logged out; otherwise it asks the model and, when the result reports bound as true,
 * opens the page after 500 ms. The isShowing flag is cleared only by onBindPhoneClosed or a failed
 * launch, so the page must call onBindPhoneClosed when it closes, or every later check returns
 * early.
 */
package zyxd.fish.live.manager

import android.app.Activity
import android.content.Intent
import com.callenia.baselibrary.bean.CheckPhoneBindPageRes
import com.callenia.baselibrary.utils.RequestDataBack
import com.callenia.baselibrary.utils.ZyBaseAgent
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.mvp.model.CheckPhoneBindModel
import zyxd.fish.live.ui.activity.BindPhoneActivity

/**
 * 绑定手机号工具类
 * 用于检查和显示绑定手机页面
 */
object BindPhoneHelper {
    
    private val model: CheckPhoneBindModel by lazy { CheckPhoneBindModel() }
    private var isShowing = false
    
    
    /**
     * 显示绑定手机页面
     */
    private fun showBindPhoneActivity(activity: Activity?, subtitle: String?) {
        if (activity == null || activity.isFinishing) {
            return
        }
        
        if (isShowing) {
            return
        }
        
        // Set before startActivity so that a second call arriving meanwhile stops at the isShowing
        // check.
        isShowing = true
        
        try {
            val intent = Intent(activity, BindPhoneActivity::class.java)
            subtitle?.let {
                intent.putExtra("subtitle", it)
            }
            activity.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
            // Cleared so that one failed launch does not block every later attempt.
            isShowing = false
        }
    }
    
    /**
     * 绑定手机页面关闭回调
     */
    fun onBindPhoneClosed() {
        isShowing = false
    }
    
    /**
     * 检查并显示绑定页面
     * @param activity 用于展示弹窗
     */
    fun checkAndShow(activity: Activity?) {
        if (activity == null || activity.isFinishing) {
            return
        }
        
        if (isShowing) {
            return
        }
        
        if (!CacheData.isLogin) {
            return
        }
        
        model.checkPhoneBindPage(object : RequestDataBack {
            override fun onSuccess(
                data: Any?,
                msg: String?,
                extra: String?,
                code: Int,
                total: Int?,
                flag1: Any?,
                flag2: Int
            ) {
                // If data is of another type, res is null and nothing is shown.
                val res = data as? CheckPhoneBindPageRes
                if (res?.bound == true) {
                    ZyBaseAgent.HANDLER.postDelayed({
                        // Checked again because a page may have opened during the request or the
                        // 500 ms delay. showBindPhoneActivity also re-checks whether the activity
                        // is finishing.
                        if (!isShowing) {
                            showBindPhoneActivity(activity, res.phone)
                        }
                    }, 500)
                }
            }
            
            // A failed request leaves isShowing unchanged.
            override fun onFail(msg: String?, code: Int, flag1: Any?, flag2: Int) {
                // 请求失败不显示
            }
        })
    }
}
