/*
 * Fans out IM SDK group callbacks to every IMGroupListener in imGroupListenerList. The init block
 * adds one SDK listener, and it runs on first access to the object, for example the first register
 * call. Every callback calls super and then invokes the same method on each registered listener in
 * insertion order, passing the arguments unchanged. Member-enter events alone are screened: null,
 * empty or listed group IDs are dropped before super or any listener runs. Listeners are removed
 * when their ViewModel is cleared, or by QimGroupClientRegisterObserver when a lifecycle is
 * destroyed.
 */
package com.daltavia.pins_imbase

import android.text.TextUtils
import androidx.lifecycle.ViewModel
import com.tencent.imsdk.v2.V2TIMGroupChangeInfo
import com.tencent.imsdk.v2.V2TIMGroupListener
import com.tencent.imsdk.v2.V2TIMGroupMemberInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMTopicInfo
import com.daltavia.pins_imbase.listener.IMGroupListener

object QimGroupClient {

    /** 群监听接口回调监听集合 **/
    internal val imGroupListenerList = mutableListOf<IMGroupListener>()

    /**
     * Group IDs whose member-enter events are dropped; no other callback consults this set.
     */
    private val filterGroupIdList: Set<String> = setOf(
        "full_service",
        "full_service_test"
    )

    /** 群回调接口 **/
    private val imGroupListener = object : V2TIMGroupListener() {

        // The checks run in order: null first, then TextUtils.isEmpty, then set membership. For
        // example, groupID "full_service" returns here, so neither the SDK base method nor any
        // listener sees the event. "abc" passes all three checks and is forwarded with memberList
        // as given, which may be null.
        override fun onMemberEnter(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
            if (groupID == null || TextUtils.isEmpty(groupID) || filterGroupIdList.contains(groupID)) return
            super.onMemberEnter(groupID, memberList)
            for (listener in imGroupListenerList) {
                listener.onMemberEnter(groupID, memberList)
            }
        }

        // Unlike onMemberEnter, this is forwarded with no group ID check, so listeners may get a
        // null ID or an ID from the filter set here.
        override fun onMemberLeave(groupID: String?, member: V2TIMGroupMemberInfo?) {
            super.onMemberLeave(groupID, member)
            for (listener in imGroupListenerList) {
                listener.onMemberLeave(groupID, member)
            }
        }

        override fun onMemberInvited(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
            super.onMemberInvited(groupID, opUser, memberList)
            for (listener in imGroupListenerList) {
                listener.onMemberInvited(groupID, opUser, memberList)
            }
        }

        override fun onMemberKicked(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
            super.onMemberKicked(groupID, opUser, memberList)
            for (listener in imGroupListenerList) {
                listener.onMemberKicked(groupID, opUser, memberList)
            }
        }

        // The change list is forwarded whole; no per-member filtering happens here.
        override fun onMemberInfoChanged(groupID: String?, v2TIMGroupMemberChangeInfoList: MutableList<V2TIMGroupMemberInfo>?) {
            super.onMemberInfoChanged(groupID, v2TIMGroupMemberChangeInfoList)
            for (listener in imGroupListenerList) {
                listener.onMemberInfoChanged(groupID, v2TIMGroupMemberChangeInfoList)
            }
        }

        override fun onAllGroupMembersMuted(groupID: String?, isMuted: Boolean) {
            super.onAllGroupMembersMuted(groupID, isMuted)
            for (listener in imGroupListenerList) {
                listener.onAllGroupMembersMuted(groupID, isMuted)
            }
        }

        // markType is passed on as a raw Int, with no interpretation at this level.
        override fun onMemberMarkChanged(groupID: String?, memberList: MutableList<V2TIMGroupMemberInfo>?, markType: Int, isEnable: Boolean) {
            super.onMemberMarkChanged(groupID, memberList, markType, isEnable)
            for (listener in imGroupListenerList) {
                listener.onMemberMarkChanged(groupID, memberList, markType, isEnable)
            }
        }

        override fun onGroupCreated(groupID: String?) {
            super.onGroupCreated(groupID)
            for (listener in imGroupListenerList) {
                listener.onGroupCreated(groupID)
            }
        }

        override fun onGroupDismissed(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
            super.onGroupDismissed(groupID, opUser)
            for (listener in imGroupListenerList) {
                listener.onGroupDismissed(groupID, opUser)
            }
        }

        override fun onGroupRecycled(groupID: String?, opUser: V2TIMGroupMemberInfo?) {
            super.onGroupRecycled(groupID, opUser)
            for (listener in imGroupListenerList) {
                listener.onGroupRecycled(groupID, opUser)
            }
        }

        override fun onGroupInfoChanged(groupID: String?, changeInfoList: MutableList<V2TIMGroupChangeInfo>?) {
            super.onGroupInfoChanged(groupID, changeInfoList)
            for (listener in imGroupListenerList) {
                listener.onGroupInfoChanged(groupID, changeInfoList)
            }
        }

        override fun onReceiveJoinApplication(groupID: String?, member: V2TIMGroupMemberInfo?, opReason: String?) {
            super.onReceiveJoinApplication(groupID, member, opReason)
            for (listener in imGroupListenerList) {
                listener.onReceiveJoinApplication(groupID, member, opReason)
            }
        }

        override fun onApplicationProcessed(groupID: String?, opUser: V2TIMGroupMemberInfo?, isAgreeJoin: Boolean, opReason: String?) {
            super.onApplicationProcessed(groupID, opUser, isAgreeJoin, opReason)
            for (listener in imGroupListenerList) {
                listener.onApplicationProcessed(groupID, opUser, isAgreeJoin, opReason)
            }
        }

        override fun onGrantAdministrator(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
            super.onGrantAdministrator(groupID, opUser, memberList)
            for (listener in imGroupListenerList) {
                listener.onGrantAdministrator(groupID, opUser, memberList)
            }
        }

        override fun onRevokeAdministrator(groupID: String?, opUser: V2TIMGroupMemberInfo?, memberList: MutableList<V2TIMGroupMemberInfo>?) {
            super.onRevokeAdministrator(groupID, opUser, memberList)
            for (listener in imGroupListenerList) {
                listener.onRevokeAdministrator(groupID, opUser, memberList)
            }
        }

        override fun onQuitFromGroup(groupID: String?) {
            super.onQuitFromGroup(groupID)
            for (listener in imGroupListenerList) {
                listener.onQuitFromGroup(groupID)
            }
        }

        // The same byte array reference goes to every listener in turn, so a listener that changes
        // its contents affects the listeners after it.
        override fun onReceiveRESTCustomData(groupID: String?, customData: ByteArray?) {
            super.onReceiveRESTCustomData(groupID, customData)
            for (listener in imGroupListenerList) {
                listener.onReceiveRESTCustomData(groupID, customData)
            }
        }

        // Likewise, one map instance reaches each listener, so changes made by one listener are
        // seen by the later ones.
        override fun onGroupAttributeChanged(groupID: String?, groupAttributeMap: MutableMap<String, String>?) {
            super.onGroupAttributeChanged(groupID, groupAttributeMap)
            for (listener in imGroupListenerList) {
                listener.onGroupAttributeChanged(groupID, groupAttributeMap)
            }
        }

        override fun onTopicCreated(groupID: String?, topicID: String?) {
            super.onTopicCreated(groupID, topicID)
            for (listener in imGroupListenerList) {
                listener.onTopicCreated(groupID, topicID)
            }
        }

        // A deleted-topic list, possibly null, reaches each listener as one call rather than one
        // call per topic ID.
        override fun onTopicDeleted(groupID: String?, topicIDList: MutableList<String>?) {
            super.onTopicDeleted(groupID, topicIDList)
            for (listener in imGroupListenerList) {
                listener.onTopicDeleted(groupID, topicIDList)
            }
        }

        override fun onTopicInfoChanged(groupID: String?, topicInfo: V2TIMTopicInfo?) {
            super.onTopicInfoChanged(groupID, topicInfo)
            for (listener in imGroupListenerList) {
                listener.onTopicInfoChanged(groupID, topicInfo)
            }
        }

        override fun onGroupCounterChanged(groupID: String?, key: String?, value: Long) {
            super.onGroupCounterChanged(groupID, key, value)
            for (listener in imGroupListenerList) {
                listener.onGroupCounterChanged(groupID, key, value)
            }
        }
    }

    /**
     * Runs once, on first access. The listener is added on V2TIMManager.getInstance() rather than
     * on a sub-manager as in the conversation client, and nothing in this object removes it again.
     */
    init {
        // 群监听
        V2TIMManager.getInstance().addGroupListener(imGroupListener)
    }

    /**
     * This is the only registration path here, and removal happens through the ViewModel's
     * closeable when it is cleared. A listener already in the list returns early with no second
     * closeable. So if ViewModels A and B register the same listener, its removal follows A's
     * lifetime only.
     */
    fun register(event: String, viewModel: ViewModel, listener: IMGroupListener) {
        if (imGroupListenerList.contains(listener)) return
        imGroupListenerList.add(listener)
        viewModel.addCloseable { imGroupListenerList.remove(listener) }
    }
}
