/*
 * Shows in-app pushes for incoming conversations: lists of one or two are shown item by item,
 * while empty or longer lists show nothing.
 */
package com.tencent.imsdk.conversation

import com.tencent.imsdk.v2.V2TIMConversation

internal class ShowPushInAppTask(
    private val contentDataList: List<V2TIMConversation>,
    private val helper: ConversationDataHelper,
) : Function0<Unit> {

    override fun invoke() {
        //应用内推送显示
        if (contentDataList.size == 1) {
            helper.startShowPushInApp(contentDataList[0])
        } else if (contentDataList.size <= 2) {
            for (c in contentDataList) {
                helper.startShowPushInApp(c)
            }
        }
    }
}
