/*
 * IM SDK callback that only logs a profile update's success, or its failure description, under the
 * imserver tag.
 */
package zyxd.fish.live.ui.activity

import android.util.Log

import com.tencent.imsdk.v2.V2TIMCallback

class HomeActivityOnSuccessCallback : V2TIMCallback {
    override fun onSuccess() {
        Log.e("imserver", "修改个人资料成功")
    }

    override fun onError(code: Int, desc: String?) {
        Log.e("imserver", "修改个人资料失败   $desc")
    }
}
