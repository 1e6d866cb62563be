package zyxd.fish.imnewlib.chatpage

import com.callenia.baselibrary.bean.banner
import com.daltavia.pins_appconfig.bean.BannerListBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map

/** The chat page's activity banners of the app's banner list (empty while none is loaded). */
fun StateFlow<BannerListBean?>.getChatPageActiveBannerFlow(): Flow<List<banner>> =
    map { it?.chatPageActiveBanner.orEmpty() }

/** Hands each banner list to the chat page's operation banner. */
class OperationBannerCollector(private val page: IMNChatActivity) : FlowCollector<List<banner>> {
    override suspend fun emit(value: List<banner>) {
        page.loadOperationBanner(value.toMutableList())
    }
}
