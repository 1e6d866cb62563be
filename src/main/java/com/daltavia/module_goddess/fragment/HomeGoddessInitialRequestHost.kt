/*
 * Lets a host report whether a given tab id is the selected one.
 */
package com.daltavia.module_goddess.fragment

interface HomeGoddessInitialRequestHost {
    fun isCurrentHomeGoddessTab(tabId: Int): Boolean
}
