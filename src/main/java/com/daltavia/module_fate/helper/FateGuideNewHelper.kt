/*
 * Loads the index tab tips for the current user, shares them through a state flow and shows a
 * new-people guide dialog when the response has one. showDialog sends the request in the
 * activity's lifecycle scope. On success it publishes the data through updateIndexTabTips, so
 * collectors of getIndexTabTipsFlow see it, and then either shows the dialog or runs the callback
 * directly. When the dialog is shown, the callback runs only from its right-button listener. A
 * failed request runs the callback immediately.
 */
package com.daltavia.module_fate.helper

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import com.daltavia.module_fate.bean.IndexTabTipsBean
import com.daltavia.module_fate.dialog.FateGuideNewPeopleDialog
import com.daltavia.module_fate.repository.FateRepository
import com.daltavia.network.core.HttpResult
import com.daltavia.pins_account.helper.AppAccountHelper
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * 婚恋新引导新人弹窗Helper
 */
object FateGuideNewHelper {

    //获取婚恋大厅后置弹窗数据
    private val _getIndexTabTipsFlow by lazy { MutableStateFlow<IndexTabTipsBean?>(null) }
    val getIndexTabTipsFlow: StateFlow<IndexTabTipsBean?>
        get() = _getIndexTabTipsFlow

    fun updateIndexTabTips(bean: IndexTabTipsBean?) {
        _getIndexTabTipsFlow.value = bean
    }

    fun showDialog(ac: Activity, callback: () -> Unit) {

        // An activity that is not a FragmentActivity returns here without ever invoking the
        // callback.
        val activity = ac as? FragmentActivity ?: return

        activity.lifecycleScope.launch {

            val result = FateRepository().getIndexTabTips(AppAccountHelper.getUserId())

            if (result is HttpResult.Success) {
                updateIndexTabTips(result.data)

                // This is true only when the newPeople list has at least one entry, so null data,
                // a null newPeople or an empty list all take the callback path.
                val isNewPeople = !result.data?.newPeople?.list.isNullOrEmpty()
                if (isNewPeople) {
                    // whenStarted suspends until the activity is at least STARTED before the
                    // dialog fragment is shown.
                    activity.whenStarted {
                        FateGuideNewPeopleDialog.newInstance(result.data?.newPeople)
                            .setOnDialogListener(onRight = { callback.invoke() })
                            .show(activity.supportFragmentManager, "FateGuideNewPeopleDialog")
                    }

                } else {
                    callback.invoke()
                }

            } else {
                callback.invoke()
            }
        }
    }
}
