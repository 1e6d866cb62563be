/*
 * Keeps at most one tracked AlertDialog for the dating-video screens, built from a layout whose
 * buttons mostly just dismiss it. Every show method first calls resetDialog, then builds, shows,
 * stores and returns a new dialog, or returns null when the activity is finished. The leave and
 * join dialogs call DatingVideoPre.updateDiscountsVideoPool with 0 or 1 from their confirm
 * buttons. The join dialog lists prices through the shared inner adapter, which keeps a single
 * selection whose id is sent on confirm.
 */
package zyxd.fish.live.dialog

import android.app.Activity
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.CheckDiscountsVideoPoolRes
import com.callenia.baselibrary.bean.PriceData2
import com.callenia.baselibrary.dialog.AlertDialog
import com.callenia.baselibrary.manager.DialogManger
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.decorate.SpaceItemDecoration
import com.callenia.baselibrary.widget.round.RoundFrameLayout
import com.zenvivik.jml.R
import me.jessyan.autosize.utils.AutoSizeUtils
import zyxd.fish.live.callback.MsgCallback
import zyxd.fish.live.mvp.presenter.DatingVideoPre
import zyxd.fish.live.utils.MFGT

class DatingDialog {

    private val TAG = "约会视频弹框"
    /**
     * The one dialog this instance tracks; each show method overwrites it, and dismiss acts on
     * whatever is stored here.
     */
    private var dialog: AlertDialog?=null
    private val joinAdapter = JoinDiscountAdapter()
    /**
     * Set to the activity of the most recently shown dialog.
     */
    private var mContext: Activity?=null

    fun dismiss(){
        DialogManger.dismiss(dialog)
    }

    /**
     * Dismisses a showing dialog and clears the field, catching exceptions so a failed dismiss
     * still lets a new dialog be built; returns true only when AppUtils.isPageFinish reports the
     * activity as not finished.
     */
    private fun resetDialog(activity: Activity?):Boolean{
        try{
            dialog?.apply {
                if (isShowing){
                    DialogManger.dismiss(dialog)
                }
                dialog=null
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }
        return !AppUtils.isPageFinish(activity)
    }

    //视频展示弹框
    fun showVideoShowDialog(mContext: Activity?,subTitle:String?): AlertDialog? {
        if (resetDialog(mContext)){
            this.mContext=mContext
            // A null subTitle falls back to a string resource, and setCancelable(false) leaves the
            // buttons as the only way to close it.
            dialog = AlertDialog.Builder(mContext, R.style.theme_dialog2)
                .setContentView(R.layout.threexdjy_dialog_video_show2)
                .setText(R.id.video_show_title,subTitle?:AppUtils.getString(R.string.dating_show_sub_title))
                .setOnClickListener(R.id.video_show_close, View.OnClickListener {
                    dismiss()
                })
                .setOnClickListener(R.id.video_show_sure, View.OnClickListener {
                    // The dialog is dismissed before navigating, so it is not left over the next
                    // page.
                    dismiss()
                    MFGT.gotoVideoCoverAt(mContext)
                })
                .setCancelable(false)
                .location2()
                .show()
            return dialog
        }
            return null
    }

    //约会置顶介绍弹框
    fun showUpHotDialog(mContext: Activity?,subTitle:String?): AlertDialog? {
        if (resetDialog(mContext)){
            this.mContext=mContext
            dialog = AlertDialog.Builder(mContext, R.style.theme_dialog2)
                .setContentView(R.layout.threexdjy_dialog_up_hot)
                .setText(R.id.up_hot_title,subTitle?:AppUtils.getString(R.string.dating_hot_sub_title))
                .setOnClickListener(R.id.up_hot_close, View.OnClickListener {
                    dismiss()
                })
                .setOnClickListener(R.id.up_hot_know,View.OnClickListener {
                    dismiss()
                })
                .setCancelable(false)
                .location2()
                .show()
            return dialog
        }
        return null
    }

    //退出约会
    fun outDiscountDialog(mContext: Activity?, pre: DatingVideoPre): AlertDialog? {
        if (resetDialog(mContext)){
            this.mContext=mContext
            dialog = AlertDialog.Builder(mContext, R.style.theme_dialog2)
                .setContentView(R.layout.threexdjy_dialog_out_discount)
                .setOnClickListener(R.id.out_close, View.OnClickListener {
                    dismiss()
                })
                .setOnClickListener(R.id.out_cancel, View.OnClickListener {
                    dismiss()
                })
                .setOnClickListener(R.id.out_sure, View.OnClickListener {
                    dismiss()
                    // mContext!! throws if the activity passed in was null; 0 is the value this
                    // leave action sends to the presenter.
                    pre.updateDiscountsVideoPool(mContext!!, 0)
                })
                .setCancelable(false)
                .fullWidth()
                .fromBottom(true)
                .location()
                .show()
            return dialog
        }
            return null
    }

    //参与约会
    fun joinDiscountDialog(
        mContext: Activity?,
        dataRes: CheckDiscountsVideoPoolRes,
        pre: DatingVideoPre,
        callback: MsgCallback?
    ): AlertDialog? {
        if (resetDialog(mContext)){
            this.mContext=mContext
            dialog = AlertDialog.Builder(mContext, R.style.theme_dialog2)
                .setContentView(R.layout.threexdjy_dialog_join_discount)
                .setText(R.id.join_price,"(今日还可以设置"+dataRes.count+"次)")
                .setOnClickListener(R.id.join_close, View.OnClickListener {
                    dismiss()
                })
                .setOnClickListener(R.id.join_sure, View.OnClickListener {
                    dismiss()
                    // The callback receives 1 even when no price is checked; in that case the loop
                    // below sends no request.
                    callback?.onUpdate(1)
                    joinAdapter.data.forEach {
                        if (it.isChecked()) {
                            // setCheck leaves at most one item checked, so this sends at most one
                            // update, with that price's id.
                            pre.updateDiscountsVideoPool(mContext!!, 1, it.id)
                        }
                    }
                })
                .setCancelable(false)
                .fullWidth()
                .fromBottom(true)
                .location()
                .show()

            // The view is cast as nullable, so if it is not found, the list setup below is
            // skipped.
            val recycler = dialog?.getView(R.id.join_recycler) as RecyclerView?
            recycler?.apply {
                isNestedScrollingEnabled=true
                layoutManager= LayoutManagerUtil.getHorizontalLinearLayoutManager(mContext!!)
                adapter=joinAdapter
                setHasFixedSize(true)
                // Guards against stacking a second spacing decoration; the 6dp gap is converted to
                // pixels by AutoSizeUtils.
                if (itemDecorationCount==0){
                    addItemDecoration(SpaceItemDecoration(AutoSizeUtils.dp2px(mContext,6f),0))
                }
            }

            // Replaces the adapter's data with the new prices; any checked flags they carry decide
            // which row is highlighted at first.
            joinAdapter.setList(dataRes.prices)
            joinAdapter.setOnItemClickListener { adapter, view, position ->
                joinAdapter.setCheck(position)
            }

            return dialog
        }
            return null

    }

    //高收益任务
    fun showHighGainsDialog(mContext: Activity?,subTitle:String?): AlertDialog?  {
        if (resetDialog(mContext)){
            this.mContext=mContext
            dialog = AlertDialog.Builder(mContext, R.style.theme_dialog2)
                .setContentView(R.layout.threexdjy_dialog_high_gains)
                .setText(R.id.high_title,subTitle?:AppUtils.getString(R.string.high_gains_tip))
                .setOnClickListener(R.id.high_close, View.OnClickListener {
                    dismiss()
                })
                .setOnClickListener(R.id.high_sure,View.OnClickListener {
                    dismiss()
                })
                .setCancelable(false)
                .location2()
                .show()
            return dialog
        }
        return null
    }

    /**
     * Inner so it shares the enclosing dialog instance; its data persists across
     * joinDiscountDialog calls until setList replaces it.
     */
    inner class JoinDiscountAdapter: BaseQuickAdapter<PriceData2,BaseViewHolder>(R.layout.threexdjy_holder_item_join_discount,null){
        override fun convert(holder: BaseViewHolder, item: PriceData2) {
            val holderjoinLayout=holder.getView<RoundFrameLayout>(R.id.joinLayout)

            // A checked row shows main_color background with white text, and an unchecked row
            // shows the inverse.
            if (item.isChecked()){
                holderjoinLayout.delegate.backgroundColor=ContextCompat.getColor(context,R.color.main_color)
                holder.setTextColor(R.id.priceTv,ContextCompat.getColor(context,R.color.white))
            }else{
                holderjoinLayout.delegate.backgroundColor=ContextCompat.getColor(context,R.color.white)
                holder.setTextColor(R.id.priceTv,ContextCompat.getColor(context,R.color.main_color_black))
            }

            // The item's id is shown as the per-minute coin price, so id 30 shows "30金币/分钟", and
            // the same id is what the confirm button sends.
            holder.setText(R.id.priceTv,"${item.id}金币/分钟")
        }

        /**
         * Single selection: for each item, updateChecked(position==index) runs last and so decides
         * its final state. With 4 items and position 2, only index 2 ends checked, and a position
         * outside the list clears every item. notifyDataSetChanged then rebinds every row so
         * colours update.
         */
        fun setCheck(position: Int) {
            data.forEachIndexed { index, priceData ->
                if (index!=position){
                    priceData.updateChecked(false)
                }
                priceData.updateChecked(position==index)
            }
            notifyDataSetChanged()
        }
    }
}
