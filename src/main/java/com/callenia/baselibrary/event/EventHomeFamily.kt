/*
 * Event carrying a nullable FamilyTabInfo. Because info is private, outside code cannot read it,
 * though the data-class equals and toString still use it.
 */
package com.callenia.baselibrary.event

import com.callenia.baselibrary.bean.FamilyTabInfo

data class EventHomeFamily(private val info: FamilyTabInfo?)
