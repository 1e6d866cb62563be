/*
 * Declares add, update and remove operations on message lists, each paired with an IMMsgTaskInfo
 * describing it.
 */
package zyxd.fish.imnewlib.data;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.util.List;

public interface IMMsgDataTaskImpl {
    //添加
    void add(List<V2TIMMessage> messageList, IMMsgTaskInfo msgTaskInfo);

    //更新
    void update(List<V2TIMMessage> messageList, IMMsgTaskInfo msgTaskInfo);

    //移除
    void remove(List<V2TIMMessage> messageList, IMMsgTaskInfo msgTaskInfo);
}
