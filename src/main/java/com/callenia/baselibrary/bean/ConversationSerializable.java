package com.callenia.baselibrary.bean;

import com.tencent.imsdk.v2.V2TIMConversation;

import java.io.Serializable;
import java.util.List;

/**
 * Description:<用于传递会话列表的类><br>
 */
public class ConversationSerializable implements Serializable {
    //会话列表
    private List<V2TIMConversation> conversationList;
    //需要移除的好友id
    private String removeFriendId;
    //是否是下拉刷新
    private boolean isOnRefresh;
    //是否是上拉加载
    private boolean isLoadMore;
    //绑定关系数据
    private RelationList relationList;

    /**
     * Holds SDK conversation objects inside a Serializable carrier; serializing it works only if
     * those list elements and RelationList are serializable too.
     */
    public List<V2TIMConversation> getConversationList() {
        return conversationList;
    }

    public void setConversationList(List<V2TIMConversation> conversationList) {
        this.conversationList = conversationList;
    }

    public String getRemoveFriendId() {
        return removeFriendId;
    }

    public void setRemoveFriendId(String removeFriendId) {
        this.removeFriendId = removeFriendId;
    }

    public boolean isOnRefresh() {
        return isOnRefresh;
    }

    /**
     * Refresh and load-more are independent flags; nothing here stops both being true at once.
     */
    public void setOnRefresh(boolean onRefresh) {
        isOnRefresh = onRefresh;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public void setLoadMore(boolean loadMore) {
        isLoadMore = loadMore;
    }

    public RelationList getRelationList() {
        return relationList;
    }

    public void setRelationList(RelationList relationList) {
        this.relationList = relationList;
    }
}
