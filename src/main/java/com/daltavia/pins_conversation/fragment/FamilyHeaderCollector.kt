package com.daltavia.pins_conversation.fragment

import com.daltavia.pins_conversation.bean.UserFamilyInfoBean

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for family header updates. When new family information is emitted, the
 * family header view will be updated. This collector acts solely on the UI state side
 * effect, leaving data retrieval to the loader.
 */
internal class FamilyHeaderCollector(
    private val fragment: ConversationFragment
) : FlowCollector<UserFamilyInfoBean> {

    /**
     * If the family header view is null, the value is dropped with no retry, so updates only show
     * once the view exists.
     */
    override suspend fun emit(value: UserFamilyInfoBean) {
        fragment.familyHeaderView?.updateInfo(value)
    }
}
