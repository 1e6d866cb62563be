/*
 * Shows a family member's circular avatar and a status label, and opens a profile page on tap. The
 * label is made visible on each bind and then hidden or restyled by status. On tap, the row opens
 * the own-profile page when its userId matches the cached current user, and the user info page
 * otherwise.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.getFamilyOnlineListBean
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils

import zyxd.fish.live.utils.MFGT

class FamilyOnlineAdapter(data: MutableList<getFamilyOnlineListBean>) :
    BaseQuickAdapter<getFamilyOnlineListBean, BaseViewHolder>(R.layout.threexdjy_family_online_adapter, data) {
    override fun convert(holder: BaseViewHolder, item: getFamilyOnlineListBean) {
        GlideUtilNew.loadCircleIcon(holder.getView(R.id.family_online_img),item.avatar)
        // Visibility is reset first because a recycled row may still be hidden from an earlier
        // status 0 item.
        holder.getView<TextView>(R.id.family_online_text).visibility = View.VISIBLE
        // Status 1 and every unlisted value share the same background and text; 2, 3 and 4 each
        // get their own icon and text.
        when(item.status){
            0 -> {
                holder.getView<TextView>(R.id.family_online_text).visibility = View.GONE
            }
            1 -> {
                holder.getView<TextView>(R.id.family_online_text).setBackgroundResource(R.mipmap.threexdjy_family_online_icon)
                holder.getView<TextView>(R.id.family_online_text).text = "在线中"
            }
            2 -> {
                holder.getView<TextView>(R.id.family_online_text).setBackgroundResource(R.mipmap.threexdjy_family_online_icon3)
                holder.getView<TextView>(R.id.family_online_text).text = "游戏中"
            }
            3 -> {
                holder.getView<TextView>(R.id.family_online_text).setBackgroundResource(R.mipmap.threexdjy_family_online_icon2)
                holder.getView<TextView>(R.id.family_online_text).text = "直播中"
            }
            4 -> {
                holder.getView<TextView>(R.id.family_online_text).setBackgroundResource(R.mipmap.threexdjy_family_online_icon4)
                holder.getView<TextView>(R.id.family_online_text).text = "房间中"
            }
            else -> {
                holder.getView<TextView>(R.id.family_online_text).setBackgroundResource(R.mipmap.threexdjy_family_online_icon)
                holder.getView<TextView>(R.id.family_online_text).text = "在线中"
            }
        }
        holder.getView<RelativeLayout>(R.id.layout_item).setOnClickListener {
            // If no activity is on top, the tap does nothing.
            val activity = ActivityUtils.getTopActivity()
            activity?.let {
                // Example: with CacheData.mUserId 100, a row with userId 100 opens the own page,
                // and a row with userId 200 opens the user info page with the fixed source label.
                if(item.userId== CacheData.mUserId){
                    MFGT.goToPersonaHomePage3Own(activity, item.userId)
                }else{
                    MFGT.gotoUserInfoActivity(activity,
                        item.userId,"家族在线")

                }

            }
        }
    }
}
