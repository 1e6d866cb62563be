/*
 * Screen contract supplying a coroutine scope and receiving possibly-null online-list data.
 */
package zyxd.fish.live.ui.family

import com.callenia.baselibrary.bean.getFamilyOnlineListData
import kotlinx.coroutines.CoroutineScope

interface FamilyChatView {
    val viewScope: CoroutineScope

    fun updateFamilyOnlineInfo(data: getFamilyOnlineListData?)
}
