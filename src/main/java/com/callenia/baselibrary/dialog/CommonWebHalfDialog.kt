/*
 * Reuses the web dialog and changes only its height, which comes from the factory or
 * setDialogHeight and is returned by getDialogHeight. Created without a factory the height stays
 * 0.
 */
package com.callenia.baselibrary.dialog

import android.os.Bundle
import com.blankj.utilcode.util.ScreenUtils
import com.daltavia.pins_common.base.ConfigStyle

class CommonWebHalfDialog : CommonWebDialog() {

    private var dialogHeight = 0

    /**
     * These must match the parent's private keys exactly, because the inherited initArgs reads the
     * URL and source back under those names.
     */
    companion object {
        private const val KEY_JUMP_URL = "jump_url"
        private const val KEY_OPEN_SOURCE = "open_source"
        /**
         * For a screen height of 2000 pixels the stored height becomes 1500.
         */
        fun newInstance(jumpUrl: String, source: String): CommonWebHalfDialog {
            val dialogFragment = CommonWebHalfDialog()
            // three quarters of the screen height
            dialogFragment.dialogHeight = (ScreenUtils.getScreenHeight() * 0.75f).toInt()
            val bundle = Bundle()
            bundle.putString(KEY_JUMP_URL, jumpUrl)
            bundle.putString(KEY_OPEN_SOURCE, source)
            dialogFragment.arguments = bundle
            val bottom = ConfigStyle.BOTTOM
            bottom.cancelable = true
            bottom.dimAmount = 0.5f
            dialogFragment.setConfig(bottom)
            return dialogFragment
        }

        /**
         * The given height is used as is, with no check against the screen size.
         */
        fun newInstance(jumpUrl: String, height: Int, source: String): CommonWebHalfDialog {
            val dialogFragment = CommonWebHalfDialog()
            dialogFragment.dialogHeight = height
            val bundle = Bundle()
            bundle.putString(KEY_JUMP_URL, jumpUrl)
            bundle.putString(KEY_OPEN_SOURCE, source)
            dialogFragment.arguments = bundle
            val bottom = ConfigStyle.BOTTOM
            bottom.cancelable = true
            bottom.dimAmount = 0.5f
            dialogFragment.setConfig(bottom)
            return dialogFragment
        }
    }

    override fun getDialogHeight(): Int {
        return dialogHeight
    }

    fun setDialogHeight(dialogHeight: Int) {
        this.dialogHeight = dialogHeight
    }
}
