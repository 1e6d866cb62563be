/*
 * Closes the chat report dialog when its cancel button is tapped, and does nothing else.
 */
package zyxd.fish.live.ui.activity

import android.view.View
import com.callenia.baselibrary.dialog.AlertDialog

internal class ChatCancelClickListener(private val dialog: AlertDialog) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
