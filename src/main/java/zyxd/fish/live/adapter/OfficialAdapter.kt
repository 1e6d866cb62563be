/*
 * Draws official-account conversation rows as a left bubble or a right bubble, chosen by item.a. A
 * value of zero gives the left bubble with a label and the text b. Any other value gives the right
 * bubble beside the current user's avatar from CacheData.mAvatar. In both cases item.c decides
 * whether b is set directly or passed to TextviewUtil with 100.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.OfficialData
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.zenvivik.jml.R

import zyxd.fish.live.utils.TextviewUtil

class OfficialAdapter (data: MutableList<OfficialData>) : BaseQuickAdapter<OfficialData, BaseViewHolder>(
    R.layout.threexdjy_official_adapter, data) {
    override fun convert(holder: BaseViewHolder, item: OfficialData) {
        val text=holder.getView<TextView>(R.id.official_text)
        val text4=holder.getView<TextView>(R.id.official_text4)
        // Each branch sets the visibility of both bubble containers, which keeps a recycled row
        // from showing both.
        if (item.a == 0) {
            if (item.c){
                holder.getView<TextView>(R.id.official_text2).text="+2"
                text.text=item.b
            }else{
                // Only the left branch sets this label; the right branch leaves official_text2
                // untouched.
                holder.getView<TextView>(R.id.official_text2).text="回复赚钻石"
                TextviewUtil(text,item.b,100)
            }
            holder.getView<LinearLayout>(R.id.official_left_lin).visibility=View.VISIBLE
            holder.getView<LinearLayout>(R.id.official_right_lin).visibility=View.GONE

        }  else{

            holder.getView<LinearLayout>(R.id.official_left_lin).visibility=View.GONE
            holder.getView<LinearLayout>(R.id.official_right_lin).visibility=View.VISIBLE
            GlideUtilNew.loadRound(
                holder.getView<ImageView>(R.id.official_img2),  CacheData.mAvatar, GlideEnum.ALL,3)
            if (item.c){
                text4.text=item.b
            }else{
                TextviewUtil(text4,item.b,100)
            }

        }
    }
}
