/*
 * Plaza fragment fixed to tab id 2, set to one entry per row with the shared list item layout.
 */
package zyxd.fish.live.ui.family

import com.zenvivik.jml.R

/**
 *广场-新晋
 */
class FamilyPlazaNewFra(source: String = "", currentPage: String = "") : FamilyPlazaFraBase(2, source, currentPage) {

    init {
        lineCount = 1
        layoutId = R.layout.threexdjy_item_family_plaza_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
