/*
 * Binds each recommended-user entry to one list row: a rounded avatar, the nickname, a VIP or SVIP
 * badge, a level frame, optional region and city chips, the age label, the signature and a
 * greeting button. BaseQuickAdapter calls convert for every row it binds and passes in a recycled
 * holder. For that reason each view that depends on the item is set in both branches, so a row
 * never keeps values from the item it showed before. Taps on the greeting area go through the
 * adapter's child-click mechanism, and no listener is created here.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.superUserRecommendBean
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.ImageLoaderUtils

import org.jetbrains.anko.imageResource

/**
 * The list passed in becomes the adapter's backing data, so later edits to it only appear after
 * the adapter is notified.
 */
class GoodGirlAdapter(data: MutableList<superUserRecommendBean>) : BaseQuickAdapter<superUserRecommendBean, BaseViewHolder>(
    R.layout.threexdjy_adapter_goodgirl, data) {

    override fun convert(holder: BaseViewHolder, item: superUserRecommendBean) {
        val personaCaiFu = holder.getView<FrameLayout>(R.id.personaCaiFuBg) //等级和背景
        val vipIcon = holder.getView<ImageView>(R.id.girl_vip)
        val icon = holder.getView<ImageView>(R.id.homeFraUserIcon)
        val nickName = holder.getView<TextView>(R.id.homeFraUserName)
        val age = holder.getView<TextView>(R.id.homeFraUserAge)
        val statusTv = holder.getView<TextView>(R.id.homeFraUserCareer_text)
        val areaTv = holder.getView<TextView>(R.id.homeFraUserLocation)
        val areaVWParent = holder.getView<LinearLayout>(R.id.homeFraUserLocationParent)
        val statusVW = holder.getView<LinearLayout>(R.id.homeFraUserCareer)
        val sign = holder.getView<TextView>(R.id.homeFraUserSign)
        val hello = holder.getView<ImageView>(R.id.homeFraUserHelloIv)

        GlideUtilNew.loadRound(icon, item.avatar, GlideEnum.ALL, 8)
        nickName.text = item.nickname

        // vip wins over isSvip: an item with both flags set shows the small VIP icon. The badge is
        // hidden only when both flags are false.
        if (item.vip) {
            vipIcon.visibility = View.VISIBLE
            vipIcon.setImageResource(R.mipmap.threexdjy_vip_small_icon)
        } else {
            if (item.isSvip) {
                vipIcon.visibility = View.VISIBLE
                vipIcon.setImageResource(R.mipmap.threexdjy_svip_small_icon)
            } else {
                vipIcon.visibility = View.GONE
            }
        }
        // The level frame shows only when age is above 0, the same case in which its number and
        // icon are refreshed.
        personaCaiFu.visibility = if (item.age > 0) View.VISIBLE else View.GONE
        if (item.age > 0) { // 财富爵位
            val tvLevelNum = personaCaiFu.findViewById<TextView>(R.id.tvLevelNum)
            tvLevelNum.text = item.age.toString()
            val ivLevelIcon = personaCaiFu.findViewById<ImageView>(R.id.ivLevelIcon)
            // The frame's background image comes from the same numeric value shown in tvLevelNum,
            // and the default grade image is passed as the placeholder.
            val nobleBg = ChatResourceLoader.getChatRoomWealthLevelBg(item.age)
            ImageLoaderUtils.loadRoundIcon(ivLevelIcon, nobleBg, placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg)
        }
        // A null region and an empty region both hide the whole container, not only the text. The
        // region is shown in the views that carry the career ids.
        if (item.region != null && item.region != "") {
            statusVW.visibility = View.VISIBLE
            statusTv.text = item.region
        } else {
            statusVW.visibility = View.GONE
        }
        // The city follows the same rule: null or empty hides its parent layout, so no empty chip
        // is left in the row.
        if (item.city != null && item.city != "") {
            areaVWParent.visibility = View.VISIBLE
            areaTv.text = item.city
        } else {
            areaVWParent.visibility = View.GONE
        }
        // The age label is built from item.level plus the 岁 suffix, so a level of 22 shows as 22岁.
        age.text = item.level.toString() + "岁"
        sign.text = item.signature
        // Only the icon depends on followed, and the button stays clickable in both states.
        if (item.followed) {// 判断是否hi过此人
            hello.imageResource = R.mipmap.threexdjy_home_dynamic_paipai
        } else {
            hello.imageResource = R.mipmap.threexdjy_home_dynamic_msg
        }
        // Registering the id and binding this holder routes taps on the greeting parent to the
        // listener set through the adapter's child-click API, which gets the row position from the
        // holder.
        addChildClickViewIds(R.id.homeFraUserHelloParent)
        bindViewClickListener(holder, R.id.homeFraUserHelloParent)
    }
}
