package com.daltavia.module_message.fragment

import kotlinx.coroutines.flow.FlowCollector

/**
 * Hands each banner list to the fragment, including an empty list.
 */
private class MessageFragmentTopBannerCollector(private val fragment: MessageFragment) :
  FlowCollector<List<TopBannerBean>> {
  override suspend fun emit(value: List<TopBannerBean>) = fragment.showTopBanner(value)
}
