package com.daltavia.pins_imbase.listener

import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMTopicInfo

/**
 * Seven callbacks have no default body and must be implemented: onMemberEnter, onMemberInvited,
 * onMemberKicked, onApplicationProcessed, onQuitFromGroup, onGroupCreated and onGroupRecycled.
 * These also take non-null parameters, while the defaulted callbacks accept nulls.
 */
interface IMGroupListener {

    fun onMemberEnter(groupId: String, memberList: MutableList<Any?>)

    fun onMemberInvited(groupId: String, opUser: V2TIMGroupMemberInfo, memberList: MutableList<Any?>)

    fun onMemberKicked(groupId: String, opUser: V2TIMGroupMemberInfo, memberList: MutableList<Any?>)

    fun onMemberLeave(groupId: String?, member: V2TIMGroupMemberInfo?) {}

    // 用户申请入群
    fun onReceiveJoinApplication(groupId: String?, member: V2TIMGroupMemberInfo?, opReason: String?) {}

    // 管理员处理入群申请
    fun onApplicationProcessed(groupId: String, opUser: V2TIMGroupMemberInfo, isAgreed: Boolean, opReason: String)

    fun onGrantAdministrator(groupId: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<Any>?) {}

    fun onRevokeAdministrator(groupId: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<Any>?) {}

    fun onQuitFromGroup(groupId: String)

    fun onGroupCreated(groupId: String)

    //群主解散群的回调
    fun onGroupDismissed(groupId: String?, opUser: V2TIMGroupMemberInfo?) {}

    fun onGroupRecycled(groupId: String, opUser: V2TIMGroupMemberInfo)

    fun onGroupInfoChanged(groupId: String?, changeInfoList: MutableList<Any>?) {}

    fun onMemberInfoChanged(groupId: String?, memberInfoList: MutableList<Any>?) {}

    fun onGroupAttributeChanged(groupId: String?, groupAttributeMap: MutableMap<Any?, Any?>?) {}

    fun onReceiveRESTCustomData(groupId: String?, customData: ByteArray?) {}

    fun onGroupCounterChanged(groupId: String?, key: String?, value: Long) {}

    fun onTopicCreated(groupId: String?, topicId: String?) {}

    fun onTopicDeleted(groupId: String?, topicIdList: MutableList<Any>?) {}

    fun onTopicInfoChanged(groupId: String?, topicInfo: V2TIMTopicInfo?) {}

    fun onAllGroupMembersMuted(groupId: String?, isMuted: Boolean) {}

    fun onMemberMarkChanged(groupId: String?, memberList: MutableList<Any>?, markType: Int, enableMark: Boolean) {}
}
