/*
 * Binds each ChatUpUser2 row of a chat-up list. It loads the avatar with a corner radius picked by
 * InitConfig.UI_TYPE, shows the nickname, and shows or hides the remark line. It also swaps the
 * check icon by level and toggles the verified badge. Every choice is re-read from the UI type and
 * the item on each convert call, so recycled rows never keep an earlier row's state.
 */
package zyxd.fish.live.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.ChatUpUser2
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ArmsUtils
import com.daltavia.pins_common.utils.ImageLoaderUtils

import zyxd.fish.live.manager.InitConfig

/**
 * The caller supplies the row layout, so every layout used must contain all the view ids that
 * convert looks up.
 */
class chat_up_adapter: BaseQuickAdapter<ChatUpUser2,BaseViewHolder>{
    constructor(data: MutableList<ChatUpUser2>, layoutId: Int) : super(
        layoutId,
        data
    )

    override fun convert(holder: BaseViewHolder, item: ChatUpUser2) {

        var chatup_heard=holder.getView<ImageView>(R.id.chatup_heard)
        when (InitConfig.UI_TYPE){
            AppUiType.UI11,
            AppUiType.UI12,
            AppUiType.UI13,
            AppUiType.UI14,
            AppUiType.UI23,
            AppUiType.UI24,
            AppUiType.UI25,
            AppUiType.UI26 -> {
                // UI11 to UI14 and UI23 to UI26 get rounder avatars: a 12dp corner radius
                // converted to pixels, against 3dp for every other UI type.
                ImageLoaderUtils.loadRoundIcon( chatup_heard,item.avatarUrl!!,ArmsUtils.dp2px(12f).toFloat())
            }
            else -> {
                ImageLoaderUtils.loadRoundIcon( chatup_heard,item.avatarUrl!!,ArmsUtils.dp2px(3f).toFloat())
            }
        }

        var chatup_name=holder.getView<TextView>(R.id.chatup_name)
        chatup_name.text=item.nickname

        val age = holder.getView<TextView>(R.id.fate_location)
        // The view named age holds the remark. It is set to GONE rather than cleared when remark
        // is null or empty, so it takes no space in the row.
        if (!TextUtils.isEmpty(item.remark)) {
            age.visibility = View.VISIBLE
            age.text = item.remark
        } else {
            age.visibility = View.GONE
        }

        //根据不同的ui来匹配不同的选中图片，e == 0 时显示isSelect
        var unSelect: Int
        var isSelect: Int
        // Only UI11 looks up its icons by resource name at run time; every other UI type uses the
        // fixed mipmap pair.
        if (InitConfig.UI_TYPE == AppUiType.UI11) {
            isSelect = AppUtils.getImageId("threexdjy_eleven_today_luck_check_icon");
            unSelect =  AppUtils.getImageId("threexdjy_eleven_today_luck_uncheck_icon");
        } else {
            isSelect= R.mipmap.threexdjy_fate_item_chose_icon;
            unSelect = R.mipmap.threexdjy_fate_item_chose_normal_icon;
        }
        val chose_state =holder.getView<ImageView>(R.id.chatup_xuan)
        // Level 0 shows the selected icon and any other level shows the unselected one, so the
        // checked look follows item.level.
        if (item.level == 0) {
            chose_state.setImageResource(isSelect);
        } else {
            chose_state.setImageResource(unSelect);
        }
        var homeFraUserNewComerParent=holder.getView<View>(R.id.homeFraUserNewComerParent)
        // Both branches set visibility, so a recycled row never shows a stale badge.
        if (item.verified) {
            visible(homeFraUserNewComerParent)
        } else {
            gone(homeFraUserNewComerParent)
        }
    }


}
