/*
 * Describes one pending change to the conversation list. taskType selects the operation from the
 * ADD to FILTER_UN_REPLY codes, and the payload fields carry what it needs: a list of
 * conversations, a list of friend tasks, or a single head conversation with its head type. Two
 * separate flags record whether the task has run and whether its result has been handled.
 */
package com.tencent.imsdk.conversation;

import com.tencent.imsdk.v2.FriendTask;

import java.util.List;

public class ConversationTask {

    /**
     * Codes 1 to 7 are the taskType values; the field defaults to 0, which matches none of them
     * until setTaskType is called.
     */
    public static final int ADD = 1;//添加
    public static final int REMOVE = 2;//移除
    public static final int UPDATE = 3;//刷新列表
    public static final int UPDATE_TAG = 4;//更新标签
    public static final int ALL_READ = 5;//全部已读
    public static final int ADD_HEAD = 6;// 添加到会话列表第一位
    public static final int FILTER_UN_REPLY = 7;// 过滤置为已回复

    private int taskType;
    private List<Conversation> dataList;
    private List<FriendTask> friendTaskList;
    private boolean isHeadConversation = false;
    private IMConversation headConversation;
    private ConversationHeadType headType;
    /**
     * Starts false, as does isFinish; neither setter changes the other flag.
     */
    private boolean isExecute;//是否执行
    private boolean isFinish;//是否处理了任务结果
    private int tag;

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public List<Conversation> getDataList() {
        return dataList;
    }

    public void setDataList(List<Conversation> dataList) {
        this.dataList = dataList;
    }

    public List<FriendTask> getFriendTaskList() {
        return friendTaskList;
    }

    public void setFriendTaskList(List<FriendTask> friendTaskList) {
        this.friendTaskList = friendTaskList;
    }

    public boolean isHeadConversation() {
        return isHeadConversation;
    }

    /**
     * Overloaded with the IMConversation setter below; a null argument can only bind to that one,
     * since boolean is primitive.
     */
    public void setHeadConversation(boolean headConversation) {
        isHeadConversation = headConversation;
    }

    public IMConversation getHeadConversation() {
        return headConversation;
    }

    public void setHeadConversation(IMConversation headConversation) {
        this.headConversation = headConversation;
    }

    public ConversationHeadType getHeadType() {
        return headType;
    }

    public void setHeadType(ConversationHeadType headType) {
        this.headType = headType;
    }

    public boolean isExecute() {
        return isExecute;
    }

    public void setExecute(boolean execute) {
        isExecute = execute;
    }

    public boolean isFinish() {
        return isFinish;
    }

    public void setFinish(boolean finish) {
        isFinish = finish;
    }
}
