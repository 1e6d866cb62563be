package com.callenia.baselibrary.utils

import androidx.fragment.app.Fragment

import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.m7.imkfsdk.utils.permission.PermissionXUtil

/**
 * Routes PictureSelector permission requests through PermissionXUtil instead of its own flow.
 */
class PicturePermissionListener : OnPermissionsInterceptListener {
    override fun hasPermissions(fragment: Fragment?, permissionArray: Array<String>?): Boolean {
        // Always false, so every request goes through requestPermission below.
        return false;
    }

    override fun requestPermission(
        fragment: Fragment?,
        permissionArray: Array<String>,
        listener: OnRequestPermissionListener?,
    ) {
        fragment ?: return
        // The picker asks from its fragment's onViewCreated, while the FragmentManager runs its
        // transactions, where PermissionX can't add its own fragment: ask once they are done.
        ZyBaseAgent.HANDLER.post { PermissionXUtil.check(fragment.activity, {
            // While a video call is active the grant is not reported, and the listener is never
            // called.
            if (Constants.videoCalling) {
                ToastUtil.showToast("正在通话中，请稍后重试")
            } else {
                listener?.onCall(permissionArray, true)
            }
        }, *permissionArray) }
    }
}
