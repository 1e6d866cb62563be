// The activity service that keeps the dialogs shown over an activity (BusinessHelper hands them in).
package com.callenia.baselibrary.base

import android.app.Dialog

interface IBaseActivityBusinessService {
    fun addDialog(dialog: Dialog?)
}
