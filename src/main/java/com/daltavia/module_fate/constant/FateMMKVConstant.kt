/*
 * Builds per-user list keys, e.g. user 42, tab 1 gives "42_fate_list_key_1".
 */
package com.daltavia.module_fate.constant

import com.daltavia.pins_account.helper.AppAccountHelper

object FateMMKVConstant {

    fun getFateListKey(tab: Int): String = "${AppAccountHelper.getUserId()}_fate_list_key_$tab"
}
