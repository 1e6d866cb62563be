/*
 * Feeds a ViewPager2 with LiveRoomFragment pages, one per user id held in a LiveRoomPageSource.
 * Item ids are the user ids themselves. When the id list is replaced, pages whose user id is still
 * present keep their fragment state and the others are removed.
 */
package zyxd.fish.live.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import zyxd.fish.live.ui.activity.LiveRoomFragment

/**
 * 页面描述：直播间详情页 ViewPager2 的纯显示层 Adapter。
 *
 * 只通过 [LiveRoomPageSource] 和 [LiveRoomFragment] 创建当前位置需要的详情页。
 */
internal class LiveRoomPagerAdapter(
    activity: FragmentActivity,
    userType: Int,
) : FragmentStateAdapter(activity) {

    private val pages = LiveRoomPageSource(
        userType = userType,
        factory = LiveRoomFragment.Companion::getInstance,
    )

    override fun getItemCount(): Int = pages.itemCount

    /**
     * A position with no user id falls back to the position itself as its id.
     */
    override fun getItemId(position: Int): Long = pages.getUserId(position) ?: position.toLong()

    /**
     * Because getItemId is overridden, FragmentStateAdapter needs this check to find which ids
     * still exist. It scans every position linearly.
     */
    override fun containsItem(itemId: Long): Boolean =
        (0 until itemCount).any { getItemId(it) == itemId }

    override fun createFragment(position: Int): Fragment {
        // 这里只按 position 取轻量 userId 并创建独立页面。
        return pages.create(position) as Fragment
    }

    fun replaceUserIds(userIds: List<Long>) {
        pages.replaceUserIds(userIds)
        // A full refresh runs after each replacement so the pager rereads the count and the ids.
        notifyDataSetChanged()
    }

    fun getUserId(position: Int): Long? {
        return pages.getUserId(position)
    }

    fun clear() {
        pages.clear()
    }
}
