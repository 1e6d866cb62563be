/*
 * Binds visitor rows: avatar, age, city, optional signature and remark lines, nickname, an online
 * marker and one action icon. convert picks the icon from CacheData.mSex plus the item's vip or
 * blocked flag. daSanClick sends a greeting through helloPaiPaiPre, and on success chatView turns
 * the icon into a message button that opens a chat. The nickname view's tag holds the bound item's
 * id, so callbacks can tell whether the holder still shows the same visitor.
 */
package zyxd.fish.live.adapter

import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.visiter
import com.callenia.baselibrary.em.AppUiType
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.SoundPoolUtils
import com.zenvivik.jml.R
import com.daltavia.frame.utils.ActivityUtils
import zyxd.fish.live.callback.CallBackAny
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.manager.InitConfig
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.HelloPaiPaiPre

class RelationListAdapter2(data: MutableList<visiter>) :
    BaseQuickAdapter<visiter, BaseViewHolder>(R.layout.threexdjy_item_relation_user2, data) {

    /**
     * A single HelloPaiPaiPre is built on the first tap and shared by every row.
     */
    private val helloPaiPaiPre by lazy { HelloPaiPaiPre() }

    override fun convert(holder: BaseViewHolder, item: visiter) {
        GlideUtilNew.loadRoundIcon(holder.getView(R.id.iv_avatar), item.avatar, GlideEnum.ALL, 3)
        // item.level fills the age field with a suffix appended, so a level of 25 shows as "25岁".
        holder.setText(R.id.tv_age, item.level.toString() + "岁")
            .setText(R.id.tv_time, item.city)

        if (!TextUtils.isEmpty(item.signature)) {
            holder.setVisible(R.id.tv_location,true)
            // Under UI11 this divider is not touched, so it keeps whatever state the layout or an
            // earlier bind of this holder left it in; the else branch hides it for every UI type.
            if (InitConfig.UI_TYPE != AppUiType.UI11){
                holder.setVisible(R.id.line_location,true)
            }
            holder.setText(R.id.tv_location, item.signature)
        } else {
            holder.setGone(R.id.tv_location,true)
            holder.setGone(R.id.line_location,true)
        }

        if (!TextUtils.isEmpty(item.remark)) {
            if (InitConfig.UI_TYPE != AppUiType.UI11){
                holder.setVisible(R.id.line_job,true)
            }
            holder.setVisible(R.id.tv_job,true)
            holder.setText(R.id.tv_job, item.remark)
        } else {
            holder.setGone(R.id.tv_job,true)
            holder.setGone(R.id.line_job,true)
        }

        holder.setText(R.id.tv_nick, item.nickname)
        val nickView = holder.getView<TextView>(R.id.tv_nick)
        // The id on the view lets the remark callback below and the click callbacks in daSanClick
        // skip a holder that has since been rebound to another visitor.
        nickView.tag = item.id
        AppUtil.getRemarkName(item.id, item.nickname) {
            if (it != null) {
                // The remark name is written only when it differs from the nickname and the view
                // still carries this item's id.
                if (item.nickname != it && nickView.tag == item.id) {
                    holder.setText(R.id.tv_nick, it.toString())
                }
            }
        }
        if (item.online){
            holder.setVisible(R.id.im_real_man,true)
        }else{
            holder.setGone(R.id.im_real_man,true)
        }

        // With mSex 0 the vip flag selects the paipai icon, otherwise the blocked flag selects the
        // dashan icon; a false flag goes to chatView. Each branch sets both icon and listener, so
        // a recycled holder does not keep the previous row's action.
        if (CacheData.mSex == 0) {
            if (item.vip) {
                holder.setImageResource(R.id.visiter_pai, R.mipmap.threexdjy_home_dynamic_paipai)
                daSanClick(holder, item)
            } else {
                chatView(holder, item)
            }
        } else {
            if (item.blocked) {
                holder.setImageResource(R.id.visiter_pai, R.mipmap.threexdjy_home_dynamic_dashan)
                daSanClick(holder, item)
            } else {
                chatView(holder, item)
            }
        }

        // Registers layout_item as a child-click id and attaches the adapter's child-click
        // handling to it for this holder.
        addChildClickViewIds(R.id.layout_item)
        bindViewClickListener(holder, R.id.layout_item)
    }

    private fun daSanClick(holder: BaseViewHolder, visiter1: visiter) {
        holder.getView<ImageView>(R.id.visiter_pai).setOnClickListener {
            // The icon stays unclickable until onBack runs, which blocks repeated requests; onBack
            // restores it whatever the code. The request type is chosen from mSex at tap time.
            it.isClickable = false
            if (CacheData.mSex == 0) {
                helloPaiPaiPre.paiPaiBack(visiter1.id, visiter1.nickname, "谁看过我", object :
                    CallBackAny {
                    override fun onBack(code: Int, msg: String?, any: Any?) {
                        it.isClickable = true
                        if (code == 0) {
                            if (ActivityUtils.getTopActivity() != null) {
                                SoundPoolUtils.getInstance(false, true).startVibratorWave()
                            }
                            // On success (code 0) the same holder switches to chat, but the paipai
                            // flag is left set, so a rebind shows the greeting icon again. A holder
                            // rebound to another visitor meanwhile is left alone.
                            if (holder.getView<TextView>(R.id.tv_nick).tag == visiter1.id) {
                                this@RelationListAdapter2.chatView(holder, visiter1)
                            }
                        }
                    }
                })
            } else {
                helloPaiPaiPre.helloBack(visiter1.id, visiter1.nickname, "谁看过我", object : CallBackAny {
                    override fun onBack(code: Int, msg: String?, any: Any?) {
                        it.isClickable = true
                        if (code == 0) {
                            // Clearing blocked means the next bind of this visitor goes to
                            // chatView instead of showing the dashan icon.
                            visiter1.blocked = false
                            if (holder.getView<TextView>(R.id.tv_nick).tag == visiter1.id) {
                                this@RelationListAdapter2.chatView(holder, visiter1)
                            }
                        }
                    }
                })
            }
        }
    }

    private fun chatView(holder: BaseViewHolder, visiter1: visiter) {
        holder.setImageResource(R.id.visiter_pai, R.mipmap.threexdjy_home_dynamic_msg)
        // This listener replaces any greeting listener set earlier on the same view.
        holder.getView<ImageView>(R.id.visiter_pai).setOnClickListener {
            AppUtil.startChatActivity(
                visiter1.id,
                visiter1.nickname,
                visiter1.avatar,
                "谁看过我"
            )
        }
    }
}
