/*
 * Carries a nullable red-package response, so receivers must handle null.
 */
package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.CashRedPackageRepo

data class EventNewUserDialogData(val redData:CashRedPackageRepo?)
