/*
 * Subclasses FamilyPlazaFraBase with argument 3, setting lineCount to 1 and the plaza list item
 * layout.
 */
package zyxd.fish.live.ui.family

import com.zenvivik.jml.R

/**
 * 家族广场-本周-fragment
 */
class FamilyPlazaWeekFra(
    source: String = "",
    currentPage: String = ""
) : FamilyPlazaFraBase(3, source, currentPage) {
    init {
        lineCount = 1
        layoutId = R.layout.threexdjy_item_family_plaza_list
    }

}
