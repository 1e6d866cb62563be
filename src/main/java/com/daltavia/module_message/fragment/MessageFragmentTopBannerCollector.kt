/*
 * Forwards each banner list, null included, directly to the fragment's showTopBanner.
 */
package com.daltavia.module_message.fragment

import com.callenia.baselibrary.bean.banner
import kotlinx.coroutines.flow.FlowCollector

private class MessageFragmentTopBannerCollector(private val fragment: MessageFragment) :
  FlowCollector<List<banner>?> {
  override suspend fun emit(value: List<banner>?) = fragment.showTopBanner(value)
}
