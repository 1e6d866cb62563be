/*
 * Binds video-pool entries for the dating list. The cover is loaded directly when pageType is 2;
 * otherwise a rounded album cover or avatar is loaded. Each row shows an online marker, a
 * nickname, a coins-per-minute price, an optional location and an optional hot label, and taps on
 * its video button go to the adapter's child click listener. Under UI types 9, 15 and 16, a bottom
 * spacer appears on the row whose a matches the last item's a.
 */
package zyxd.fish.live.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.VideoPoolItem
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.extras.load
import com.callenia.baselibrary.utils.ConfigValue
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.ImageLoaderUtils

import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.utils.AppUtil

/**
 * 相亲adapter
 */
class HomeDatingAdapter(private var pageType: Int) : BaseVideoAdapter(R.layout.threexdjy_home_dating_item, pageType) {

    override fun convert(holder: BaseViewHolder, item: VideoPoolItem) {
        if (pageType == 2) {
            holder.getView<ImageView>(R.id.datingImg).load(item.cover)
        } else {
            ImageLoaderUtils.loadRoundIcon(holder.getView(R.id.datingImg), item.getPhotoAlbumCoverOrAvatar(), 0f, R.mipmap.threexdjy_default_girl_icon, 0f, 0)
        }
        // The online marker is hidden when d is false.
        holder.setGone(R.id.datingOnline, !item.d)
        val type = ConfigValue.UI_TYPE
        // Every UI type except UI18 passes true as the last setNickName argument.
        val isInHide = type != AppUiType.UI18
        AppUtil.setNickName(item.b, holder.getView(R.id.datingName), false, false, 7, isInHide)
        holder.setText(R.id.datingPrice, "${item.e}金币/分钟")
        // The location text is still set when the view is hidden, so a null url would only produce
        // "|null" on a view that is gone.
        holder.setGone(R.id.datingLocation, item.url.isNullOrEmpty())
        holder.setText(R.id.datingLocation, "|${item.url}")
        holder.setGone(R.id.hotLayout, TextUtils.isEmpty(item.hotText))
        holder.setText(R.id.datingHotTxt, item.hotText)
        addChildClickViewIds(R.id.datingVideoLl)
        bindViewClickListener(holder, R.id.datingVideoLl)
        //UI9-相亲视频，底边距
        if (InitConfig.UI_TYPE == AppUiType.UI9 || InitConfig.UI_TYPE == AppUiType.UI15 || InitConfig.UI_TYPE == AppUiType.UI16) {
            data?.let { data ->
                val dictSize = data.size
                if (dictSize > 0) {
                    val itemLast: VideoPoolItem = data[dictSize - 1]
                    val bottomMarginView = holder.getView<View>(R.id.bottomMarginView)
                    if (bottomMarginView != null) {
                        // Matching is by a, so any row that shares the last item's a also shows
                        // the spacer; other rows hide it explicitly because holders are recycled.
                        if (itemLast.a == item.a) {
                            bottomMarginView.visibility = View.VISIBLE
                        } else {
                            bottomMarginView.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }
}
