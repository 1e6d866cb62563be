/*
 * Implements the picture library's external preview listener with no behaviour: deletion is
 * ignored and long-press download returns false.
 */
package com.daltavia.pins_common.utils

import android.content.Context
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener

class OnExternalPreviewEventListenerImp : OnExternalPreviewEventListener {
    override fun onPreviewDelete(position: Int) {
    }

    override fun onLongPressDownload(context: Context?, media: LocalMedia?): Boolean {
        return false
    }
}
