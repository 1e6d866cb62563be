/*
 * Declares callbacks for group events: members joining, leaving, being invited or kicked, join
 * requests, admin grants, dismissal and recycling, and changes to group info, attributes,
 * counters, topics, muting and member marks. The events and member details arrive as Tencent IM
 * SDK types. Callbacks with an empty body can be ignored, while the rest must be overridden.
 */
package com.daltavia.pins_imbase.listener

import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMTopicInfo

/**
 * Seven callbacks have no default body and must be implemented: onMemberEnter, onMemberInvited,
 * onMemberKicked, onApplicationProcessed, onQuitFromGroup, onGroupCreated and onGroupRecycled.
 */
interface IMGroupListener {

    /**
     * Unlike every other callback here, groupId is declared non-null, so a Kotlin implementation
     * fails its parameter check if a caller passes null.
     */
    fun onMemberEnter(groupId: String, memberList: MutableList<V2TIMGroupMemberInfo>?)

    fun onMemberInvited(groupId: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?)

    fun onMemberKicked(groupId: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?)

    /**
     * Reports one member per call, while the other member callbacks receive a list.
     */
    fun onMemberLeave(groupId: String?, member: V2TIMGroupMemberInfo?) {}

    // 用户申请入群
    fun onReceiveJoinApplication(groupId: String?, member: V2TIMGroupMemberInfo?, opReason: String?) {}

    // 管理员处理入群申请
    fun onApplicationProcessed(groupId: String?, opUser: V2TIMGroupMemberInfo?, isAgreed: Boolean, opReason: String?)

    fun onGrantAdministrator(groupId: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {}

    fun onRevokeAdministrator(groupId: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {}

    fun onQuitFromGroup(groupId: String?)

    fun onGroupCreated(groupId: String?)

    //群主解散群的回调
    fun onGroupDismissed(groupId: String?, opUser: V2TIMGroupMemberInfo?) {}

    /**
     * Carries the operator like onGroupDismissed, but an implementer must override it, whereas
     * onGroupDismissed may be left empty.
     */
    fun onGroupRecycled(groupId: String?, opUser: V2TIMGroupMemberInfo?)

    fun onGroupInfoChanged(groupId: String?, changeInfoList: MutableList<V2TIMGroupChangeInfo>?) {}

    fun onMemberInfoChanged(groupId: String?, memberInfoList: MutableList<V2TIMGroupMemberInfo>?) {}

    /**
     * Receives attributes as a string-to-string map, which may be null.
     */
    fun onGroupAttributeChanged(groupId: String?, groupAttributeMap: MutableMap<String, String>?) {}

    fun onReceiveRESTCustomData(groupId: String?, customData: ByteArray?) {}

    /**
     * Reports one counter per call as a key and its Long value.
     */
    fun onGroupCounterChanged(groupId: String?, key: String?, value: Long) {}

    fun onTopicCreated(groupId: String?, topicId: String?) {}

    fun onTopicDeleted(groupId: String?, topicIdList: MutableList<String>?) {}

    fun onTopicInfoChanged(groupId: String?, topicInfo: V2TIMTopicInfo?) {}

    fun onAllGroupMembersMuted(groupId: String?, isMuted: Boolean) {}

    /**
     * markType and enableMark are passed through unchanged for the listed members; nothing here
     * gives them meaning.
     */
    fun onMemberMarkChanged(groupId: String?, memberList: MutableList<V2TIMGroupMemberInfo>?, markType: Int, enableMark: Boolean) {}
}
