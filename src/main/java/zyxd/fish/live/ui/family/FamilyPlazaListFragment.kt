/*
 * Plaza fragment for any tab id it is given, set to one entry per row and the shared list item
 * layout, so splitData produces rows.
 */
package zyxd.fish.live.ui.family

import com.zenvivik.jml.R

/**
 *广场-普通页面
 */
class FamilyPlazaListFragment(tabId: Int, source: String, currentPage: String?) : FamilyPlazaFraBase(tabId, source, currentPage) {

    /**
     * The no-argument form builds tab 0 with empty source and page strings.
     */
    constructor() : this(0, "", "")

    companion object {
        fun newInstance(tabId: Int, source: String, currentPage: String?): FamilyPlazaListFragment {

            return FamilyPlazaListFragment(tabId, source, currentPage)
        }
    }

    init {
        lineCount = 1
        layoutId = R.layout.threexdjy_item_family_plaza_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
