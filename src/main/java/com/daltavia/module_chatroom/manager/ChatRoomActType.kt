package com.daltavia.module_chatroom.manager

/**
 * Only NEW_COMER_GUIDE, MIC_GUIDE, MORE_FUNCTION_GUIDE and OPERATION_POPUP are handled by the
 * queue.
 */
enum class ChatRoomActType {
    //新人引导
    NEW_COMER_GUIDE,
    //上麦引导
    MIC_GUIDE,
    //更多功能引导
    MORE_FUNCTION_GUIDE,
    //等级引导
    LEVEL_GUIDE,
    //运营弹窗
    OPERATION_POPUP,
    //打赏推荐弹窗
    REWARD_POPUP
}
