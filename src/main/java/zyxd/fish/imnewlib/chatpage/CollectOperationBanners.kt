/*
 * Collects the chat page's active operation banners from the global banner list into an
 * OperationBannerCollector bound to this activity, skipping consecutive equal emissions.
 */
package zyxd.fish.imnewlib.chatpage

import com.daltavia.pins_appconfig.helper.GlobalBannerHelper
import kotlinx.coroutines.flow.distinctUntilChanged

suspend fun IMNChatActivity.collectOperationBanners() {
    GlobalBannerHelper.bannerListFlow
        .getChatPageActiveBannerFlow()
        .distinctUntilChanged()
        .collect(
            OperationBannerCollector(this@collectOperationBanners)
        )
}
