/*
 * Tests whether a tab id equals the currently selected tab id.
 */
@file:JvmName("HomeGoddessFragmentKt")

package com.daltavia.module_goddess.fragment

internal fun Int.shouldRequestHomeGoddessInitialPage(currentTabId: Int): Boolean = this == currentTabId
