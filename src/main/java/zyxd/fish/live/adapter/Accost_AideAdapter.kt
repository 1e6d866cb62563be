/*
 * Binds each QuickAccostUserResult row: it sets the button's label and background from z, fills
 * the time and titles, and inflates one chip per entry of c into a FlexboxLayout. The adapter is
 * the single click listener for both the button and the chips. Each clicked view carries its bound
 * object in its tag, so onClick reads the data back from the view. A chip click opens a chat
 * through IMNAgent. A button click gathers the ids of c and posts an accostEve on EventBus.
 */
package zyxd.fish.live.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.QuickAccostUserResult
import com.callenia.baselibrary.bean.QuickAccostUserbean
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.google.android.flexbox.FlexboxLayout
import com.zenvivik.jml.R

import org.greenrobot.eventbus.EventBus

import zyxd.fish.imnewlib.init.IMNAgent
import zyxd.fish.live.event.accostEve
import zyxd.fish.live.utils.AppUtil

/**
 * 搭讪助手
 */
class Accost_AideAdapter(data: MutableList<QuickAccostUserResult>) :
    BaseQuickAdapter<QuickAccostUserResult, BaseViewHolder>(R.layout.threexdjy_accost_aide_adapter, data),
    View.OnClickListener {

    /**
     * Shared across button clicks. It is cleared and refilled on each click, and this same list
     * instance is handed to every accostEve that is posted.
     */
    private val userlist: MutableList<Long> = mutableListOf()
    private var mRelationType: Int = 1
    /**
     * A scratch buffer refilled on every convert call, so it only ever holds the users of the row
     * bound most recently.
     */
    private val mRelationUsers: MutableList<QuickAccostUserbean> = mutableListOf()

    override fun convert(holder: BaseViewHolder, item: QuickAccostUserResult) {
        // Cleared first so the chips of a previously bound row are not added again for this row.
        mRelationUsers.clear()
        mRelationUsers.addAll(item.c)
        if (item.z) {//  是否已搭讪
            holder.getView<TextView>(R.id.accost_aide_btn).text = "已搭讪"
            holder.getView<TextView>(R.id.accost_aide_btn).setBackgroundResource(R.drawable.threexdjy_ui1_radius40_d6d6d6_bg)
        } else {
            holder.getView<TextView>(R.id.accost_aide_btn).text = "一键搭讪"
            holder.getView<TextView>(R.id.accost_aide_btn).setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg)
        }
        holder.getView<TextView>(R.id.accost_aide_time).text = item.time
        holder.getView<TextView>(R.id.accost_aide_title).text = item.title
        holder.getView<TextView>(R.id.accost_aide_title2).text = item.subtitle
        val btn = holder.getView<View>(R.id.accost_aide_btn)

        // Views are recycled. Without setting the tag and listener here and nulling the listener
        // in the else branch, a button would keep the click behaviour of whatever row it showed
        // before.
        if (!item.z) {
            btn.tag = item
            btn.setOnClickListener(this)
        } else {
            btn.setOnClickListener(null)
        }

        val container = holder.getView<FlexboxLayout>(R.id.userListContainer)
        // The holder may be recycled. Without this, chips from earlier rows would pile up in the
        // container.
        container.removeAllViews()

        for (user in mRelationUsers) {
            val itemView =
                View.inflate(context, R.layout.threexdjy_accost_aide_adapter_text, null)
            val itemParent = itemView.findViewById<View>(R.id.itemParent)
            val aideText = itemView.findViewById<TextView>(R.id.accost_aide_text)
            aideText.text = user.name

            val newcomerTv = itemView.findViewById<TextView>(R.id.newcomerTv)
            if (user.newcomer) {
                newcomerTv.visible()
            } else {
                newcomerTv.gone()
            }

            // The tag lets onClick read this user's id and name without looking anything up.
            itemParent.tag = user
            itemParent.setOnClickListener(this)
            container.addView(itemView)
        }
    }


    override fun onClick(view: View?) {
        // Dispatch is by view id, and each cast relies on convert having put the matching type in
        // that view's tag.
        when (view?.id) {
            R.id.itemParent -> {
                val itemParent = view.tag as QuickAccostUserbean
                IMNAgent.startChatActivity(
                    ZyBaseAgent.getActivity(),
                    AppUtil.toString(itemParent.id),
                    itemParent.name,
                    null,
                    "搭讪助手"
                )
            }

            R.id.accost_aide_btn -> {
                // Clearing first keeps ids from an earlier click out of this event.
                userlist.clear()
                val accostUserResult = view.tag as QuickAccostUserResult
                for (user in accostUserResult.c) {
                    userlist.add(user.id)
                }
                EventBus.getDefault().post(
                    accostEve(
                        accostUserResult.e.toString(),
                        userlist
                    )
                )

                AppUtil.trackEvent(context, "click_HiAssistant_InOnlineNotificationPage")
            }

            else -> {}
        }
    }
}
