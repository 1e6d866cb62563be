/*
 * Carries a single immutable isRefresh flag, printed through an explicit toString override.
 */
package com.callenia.baselibrary.event

data class FamilyPlazaRefreshEvent(val isRefresh:Boolean) {
    override fun toString(): String {
        return "FamilyPlazaRefreshEvent(isRefresh=$isRefresh)"
    }
}
