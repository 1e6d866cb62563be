package com.daltavia.pins_conversation.fragment

import com.daltavia.pins_conversation.bean.OfficialInfoBean
import com.daltavia.pins_conversation.widget.OfficialHeaderView

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector for updating the official header view. Each time new official information
 * arrives from the view model, this collector forwards it to the header view's
 * [OfficialHeaderView.updateInfo] method.
 */
internal class OfficialHeaderCollector(
    private val view: OfficialHeaderView
) : FlowCollector<OfficialInfoBean> {

    /**
     * Runs on the collecting coroutine's dispatcher, so the flow must be collected on the main
     * thread to touch the view safely.
     */
    override suspend fun emit(value: OfficialInfoBean) {
        view.updateInfo(value)
    }
}
