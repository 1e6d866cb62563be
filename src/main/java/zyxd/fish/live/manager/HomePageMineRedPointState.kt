/*
 * Merges two red-dot sources for the home page's mine entry: task rewards and customer-service
 * unread. Each update stores one flag and returns the combined result, which is true when either
 * flag is set.
 */
package zyxd.fish.live.manager

/**
 * 首页个人中心红点状态，统一维护任务奖励与客服未读两个来源。
 */
class HomePageMineRedPointState {
    private var hasTaskReward = false
    private var hasCustomerUnread = false

    fun updateTaskReward(hasTaskReward: Boolean): Boolean {
        this.hasTaskReward = hasTaskReward
        return shouldShow()
    }

    fun updateCustomerUnread(hasCustomerUnread: Boolean): Boolean {
        this.hasCustomerUnread = hasCustomerUnread
        return shouldShow()
    }

    /**
     * A click changes neither flag. It only recomputes, so the dot stays while either source is
     * still pending.
     */
    fun refreshOnMineClicked(): Boolean {
        return shouldShow()
    }

    fun shouldShow(): Boolean {
        return hasCustomerUnread || hasTaskReward
    }
}
