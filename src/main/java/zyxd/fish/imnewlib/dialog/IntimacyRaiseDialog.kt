/*
 * Builds and shows a new level-up dialog on each call from an IntimacyItem. It loads both avatars
 * and the medal, sets the level text and the count, then lays the level's rewards into one of two
 * slot layouts.
 */
package zyxd.fish.imnewlib.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import com.callenia.baselibrary.bean.IntimacyItem
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtilNew
import zyxd.fish.imnewlib.databinding.ThreexdjyInitimacyRewardsItemViewBinding
import zyxd.fish.imnewlib.databinding.ThreexdjyIntimacyRaiseDialogBinding
import zyxd.fish.imnewlib.util.IMNAppUtil

/**
 * The dialog shown when the intimacy between two users reaches a new level: both avatars, the
 * level, its medal and the rewards of the level (reward text to card image).
 */
class IntimacyRaiseDialog {

    fun check(activity: Activity?, item: IntimacyItem) {
        // Returns early when there is no activity or AppUtils reports the page as finishing, so no
        // dialog is built for a closed page.
        if (activity == null || AppUtils.isPageFinish(activity)) return
        val binding = ThreexdjyIntimacyRaiseDialogBinding.inflate(activity.layoutInflater)
        val dialog = Dialog(activity)
        dialog.setContentView(binding.root)
        GlideUtilNew.load(binding.intimacyIconLeft, item.leftHeadImg)
        GlideUtilNew.load(binding.intimacyIconRight, item.rightHeadImg)
        GlideUtilNew.load(binding.intimacyMedalIcon, IMNAppUtil.getIntimacyIconUrl(item.medalKey))
        binding.intimacyLevel.text = "Lv.${item.intimacyLevel}"
        binding.intimacyCount.text = item.intimacy.toString()
        // Rewards keep the map's iteration order. Each entry's key becomes the caption and its
        // value the card image.
        val rewards = item.rewardMap.orEmpty().entries.toList()
        val twoItems = listOf(binding.intimacyItemTwo1, binding.intimacyItemTwo2)
        val sixItems = listOf(binding.intimacyItem1, binding.intimacyItem2, binding.intimacyItem3,
            binding.intimacyItem4, binding.intimacyItem5, binding.intimacyItem6)
        // Two or fewer rewards use the two-slot layout; three or more use six slots split over two
        // rows, and the second row shows only beyond three rewards. With 5 rewards, row 1 is full,
        // row 2 shows slots 4 and 5, and slot 6 is hidden; with more than 6, only the first six
        // appear.
        val small = rewards.size <= 2
        binding.rewardsParent.visibility = if (rewards.isEmpty()) View.GONE else View.VISIBLE
        binding.intimacyRewardsParentSizeTwo.visibility = if (small) View.VISIBLE else View.GONE
        binding.intimacyRewardsParent1.visibility = if (small) View.GONE else View.VISIBLE
        binding.intimacyRewardsParent2.visibility = if (rewards.size > 3) View.VISIBLE else View.GONE
        (if (small) twoItems else sixItems).forEachIndexed { i, reward -> bindReward(reward, rewards.getOrNull(i)) }
        binding.intimacyClose.setOnClickListener { dialog.dismiss() }
        dialog.show()
    }

    private fun bindReward(item: ThreexdjyInitimacyRewardsItemViewBinding, reward: Map.Entry<String, String>?) {
        item.root.visibility = if (reward == null) View.GONE else View.VISIBLE
        if (reward == null) return
        item.intimacyDes.text = reward.key
        GlideUtilNew.load(item.intimacyRewardCard, reward.value)
    }
}
