/*
 * Carries one immutable integer clickType, so equality and toString depend only on it.
 */
package com.callenia.baselibrary.event

data class FamilyPlazaTabClickEvent(val clickType:Int) {
    override fun toString(): String {
        return "FamilyPlazaTabClickEvent(clickType=$clickType)"
    }
}
