/*
 * Callbacks the presenter uses to end loading, replace or append rows, flag data and react when
 * scrolling stops.
 */
package zyxd.fish.live.ui.family

import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.FamilyPlazaInfo

interface FamilyPlazaFraView {

    fun finishLoad()

    fun updateData(mList: List<FamilyPlazaInfo?>?, addMore: Boolean)

    fun checkData(needShow: Boolean)

    fun updateRefreshIcon(recyclerView: RecyclerView, scrollX: Int, scrollY: Int)

}
