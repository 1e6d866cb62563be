/*
 * Draws an income progress track with one segment per IncomeDiamondTaskItem, driven by the shared
 * incomeTaskInfo. convert finds the row's index and the item after it and hides the divider on the
 * last row. It then lets loadBg round the background ends, loadProgress size and round the filled
 * bar, and loadDiamondInfo colour the description, while loadTaskCount labels the tier boundaries.
 * Throughout, total is compared with row indexes and progress is compared with rewardCount values.
 */
package zyxd.fish.imnewlib.adapter

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.IncomeDiamondTaskInfo
import com.callenia.baselibrary.bean.IncomeDiamondTaskItem
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.invisible
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.widget.round.RoundLinearLayout
import zyxd.fish.imnewlib.R

/**
 * 计算收益钻石的适配器
 */
class IMIncomeDiamondTaskAdapter : BaseMultiItemQuickAdapter<IncomeDiamondTaskItem, BaseViewHolder>() {

    /**
     * Must be assigned before rows bind; while it is null, convert returns at once and the row
     * keeps whatever its views already showed. Assigning it does not rebind anything by itself.
     */
    var incomeTaskInfo: IncomeDiamondTaskInfo? = null
    private val TAG = "IMIncomeDiamondTaskAdapter_"

    init {
        // Only view type 0 is registered, so every item must report itemType 0 to get this layout.
        addItemType(0, R.layout.threexdjy_chat_page_income_item)
    }

    /**
     * Pixel width of one fully filled segment; a partial bar is a fraction of it.
     */
    private val itemLength = AppUtils.dip2px(76.0F)

    override fun convert(holder: BaseViewHolder, item: IncomeDiamondTaskItem) {
        if (incomeTaskInfo == null) {
            return
        }
        val list = data
        val listSize = list.size
        val lastItem = list[listSize - 1]
        // The index comes from looking up the item in data, not from the holder's position.
        val itemPosition = getItemPosition(item)
        val hasNext = itemPosition < listSize - 1
        // nextItem is null only for the last row; it drives the end label and the bar cases that
        // need the next tier.
        val nextItem: IncomeDiamondTaskItem? = if (!hasNext) {
            null
        } else {
            getItem(itemPosition + 1)
        }
        val lineView = holder.getView<View>(R.id.chatPageIncomeItemLine)
        //最后一项隐藏分割线
        if (itemPosition == listSize - 1) {
            gone(lineView)
        } else {
            visible(lineView)
        }
        incomeTaskInfo?.run {
            //加载背景
            loadBg(holder, lastItem, itemPosition, this)
            //加载进度条
            loadProgress(holder, item, nextItem, itemPosition, this, listSize)
            //加载钻石文案
            loadDiamondInfo(holder, item, itemPosition, this)
        }
        //加载计数文案
        loadTaskCount(holder, item, nextItem, itemPosition)
    }

    /**
     * 设置钻石原子任务已经完成的标记；已经完成的按钮字体高亮
     */
    private fun loadDiamondInfo(
        holder: BaseViewHolder,
        item: IncomeDiamondTaskItem,
        itemPosition: Int,
        incomeTaskInfo: IncomeDiamondTaskInfo
    ) {
        val tvContent = holder.getView<TextView>(R.id.chatPageIncomeItemContent)
        //设置文案
        tvContent.text = item.description
        //默认为灰色
        tvContent.setTextColor(Color.parseColor("#FF8E8E93"))
        // With no progress, every description stays grey.
        if (incomeTaskInfo.progress == 0) {
            return
        }
        // Every row up to and including index total is highlighted; for example, total = 2
        // highlights rows 0, 1 and 2 and leaves row 3 grey.
        if (itemPosition <= incomeTaskInfo.total) {
            tvContent.setTextColor(Color.parseColor("#E6000000"))
            return
        }
        if (itemPosition == incomeTaskInfo.total - 1) {
            tvContent.setTextColor(Color.parseColor("#E6000000"))
        }
    }

    /**
     * 加载起始端任务数
     */
    private fun loadTaskCount(
        holder: BaseViewHolder,
        item: IncomeDiamondTaskItem,
        nextItem: IncomeDiamondTaskItem?,
        itemPosition: Int
    ) {
        val tvStart = holder.getView<TextView>(R.id.chatPageIncomeItemCountStart)
        val tvEnd = holder.getView<TextView>(R.id.chatPageIncomeItemCountEnd)
        // tvStart is gone and tvEnd only invisible by default, so on the last row the end label
        // keeps its space while the start label takes none.
        gone(tvStart)
        invisible(tvEnd)
        //第一条数据展示开始的数字
        if (itemPosition == 0) {
            visible(tvStart)
            // Only row 0 shows its own title as a start value; every other boundary appears once,
            // as the previous row's end label. For example, titles 0, 5 and 10 give "0…5", "…10"
            // and a blank end.
            tvStart.text = item.title
        }
        //非最后一项数据展示终点的数字
        if (nextItem != null) {
            visible(tvEnd)
            tvEnd.text = nextItem.title
        }
    }

    /**
     * 加载背景的圆角
     */
    private fun loadBg(
        holder: BaseViewHolder,
        lastItem: IncomeDiamondTaskItem,
        itemPosition: Int,
        incomeTaskInfo: IncomeDiamondTaskInfo
    ) {
        val bgNor = holder.getView<RoundLinearLayout>(R.id.chatPageIncomeBgNor)
        // The plain background gets rounded left ends only on row 0, and only when there is some
        // progress.
        if (itemPosition == 0 && incomeTaskInfo.progress > 0) {
            bgNor.getDelegate().setCornerRadius_BL(AppUtils.dip2px(10.0F));
            bgNor.getDelegate().setCornerRadius_TL(AppUtils.dip2px(10.0F));
            return
        }
        //最后一项，且进度最后一项
        if (itemPosition == lastItem.taskId && incomeTaskInfo.progress == lastItem.rewardCount) {
            // Right ends are rounded when the row index equals lastItem.taskId and progress has
            // reached lastItem.rewardCount.
            bgNor.getDelegate().setCornerRadius_BR(AppUtils.dip2px(10.0F));
            bgNor.getDelegate().setCornerRadius_TR(AppUtils.dip2px(10.0F));
        }
    }

    /**
     * 加载进度条的区域
     */
    private fun loadProgress(
        holder: BaseViewHolder,
        item: IncomeDiamondTaskItem,
        nextItem: IncomeDiamondTaskItem?,
        itemPosition: Int,
        incomeTaskInfo: IncomeDiamondTaskInfo,
        listSize: Int
    ) {
        val bgProgress = holder.getView<RoundLinearLayout>(R.id.chatPageIncomeBgProgress)
        //什么进度都没有，不需要展示进度条
        if (incomeTaskInfo.progress == 0) {
            gone(bgProgress)
            return
        } else {
            // The bar starts hidden on every bind, and only a matching case below makes it visible
            // again.
            gone(bgProgress)
        }
        //第一个需要重新设置圆角
        if (itemPosition == 0) {
            bgProgress.getDelegate().setCornerRadius_BL(AppUtils.dip2px(10.0F));
            bgProgress.getDelegate().setCornerRadius_TL(AppUtils.dip2px(10.0F));
        }
        //判断是否是进度区域
        if (nextItem != null) {
            //整个项里面记录了进度
            if (itemPosition == incomeTaskInfo.total && incomeTaskInfo.progress < nextItem.rewardCount) {
                //下一个level和当前level的差值
                val calDelta = nextItem.rewardCount - item.rewardCount
                //差值减去终点的剩余值，个数就是当前完成的个数
                val calDeltaEnd = calDelta - (nextItem.rewardCount - incomeTaskInfo.progress)
                //每个格子平分的长度是固定的
                val calWidth = (itemLength.toLong() * calDeltaEnd / calDelta).toInt()
                // The filled share is progress minus this row's rewardCount, divided by the tier
                // gap; the multiplication is done as Long before dividing. For example,
                // rewardCount 10, next 20 and progress 14 give calDelta 10, calDeltaEnd 4 and 40%
                // of itemLength. Equal rewardCounts make calDelta zero, and the division throws.
                bgProgress.layoutParams.width = calWidth
                visible(bgProgress)
                if (itemPosition > 0) {
                    bgProgress.getDelegate().setCornerRadius_BL(AppUtils.dip2px(0.0F));
                    bgProgress.getDelegate().setCornerRadius_TL(AppUtils.dip2px(0.0F));
                }
                //同时处理这个项没有进度
                if (itemPosition == 0) {
                    bgProgress.getDelegate().setCornerRadius_BL(AppUtils.dip2px(10.0F));
                    bgProgress.getDelegate().setCornerRadius_TL(AppUtils.dip2px(10.0F));
                }
                // The partial bar always ends in rounded right corners, because nothing after it
                // is filled.
                bgProgress.getDelegate().setCornerRadius_BR(AppUtils.dip2px(10.0F));
                bgProgress.getDelegate().setCornerRadius_TR(AppUtils.dip2px(10.0F));
                return
            }
            //计算以及完成区域
            if (itemPosition == incomeTaskInfo.total - 1 && incomeTaskInfo.progress == nextItem.rewardCount) {
                // Reached when the row just before total has progress exactly at the next tier's
                // rewardCount, and the bar fills the whole segment.
                visible(bgProgress)
                bgProgress.layoutParams.width = itemLength
                if (itemPosition > 0) {
                    bgProgress.getDelegate().setCornerRadius_BL(AppUtils.dip2px(0.0F));
                    bgProgress.getDelegate().setCornerRadius_TL(AppUtils.dip2px(0.0F));
                }
                //同时处理这个项没有进度
                if (itemPosition == 0) {
                    bgProgress.getDelegate().setCornerRadius_BL(AppUtils.dip2px(10.0F));
                    bgProgress.getDelegate().setCornerRadius_TL(AppUtils.dip2px(10.0F));
                }
                //如果当前在倒数第二的位置。终点数量是最后一个则是判断如果进度足够终点，末尾切换为直角
                if (itemPosition == listSize - 2 && incomeTaskInfo.total == listSize - 1) {
                    // The right ends are squared when the next row is the last row and total
                    // points at it, so the fill carries on into that row.
                    bgProgress.getDelegate().setCornerRadius_BR(AppUtils.dip2px(0.0F));
                    bgProgress.getDelegate().setCornerRadius_TR(AppUtils.dip2px(0.0F));
                    bgProgress.getDelegate().setCornerRadius_BR(AppUtils.dip2px(0.0F));
                    bgProgress.getDelegate().setCornerRadius_TR(AppUtils.dip2px(0.0F));
                } else {
                    bgProgress.getDelegate().setCornerRadius_BR(AppUtils.dip2px(10.0F));
                    bgProgress.getDelegate().setCornerRadius_TR(AppUtils.dip2px(10.0F));
                }
                return
            }
        }
        //最后一条数据进度和itempositin 相等则为收益最大，填满
        if (itemPosition == listSize - 1 && itemPosition == incomeTaskInfo.total) {
            // The last row at index total is drawn with a rounded right end. This branch assigns
            // no width, so the bar keeps the width already in its layoutParams.
            visible(bgProgress)
            bgProgress.getDelegate().setCornerRadius_BL(AppUtils.dip2px(0.0F));
            bgProgress.getDelegate().setCornerRadius_TL(AppUtils.dip2px(0.0F));
            bgProgress.getDelegate().setCornerRadius_BR(AppUtils.dip2px(10.0F));
            bgProgress.getDelegate().setCornerRadius_TR(AppUtils.dip2px(10.0F));
            return
        }
        //已经完成的项显示
        if (itemPosition < incomeTaskInfo.total) {
            // Rows before total are complete: full width, left ends rounded only on row 0, and
            // square right ends so the fill runs into the next row. Rows after total match no case
            // and stay hidden.
            visible(bgProgress)
            bgProgress.layoutParams.width = itemLength
            if (itemPosition == 0) {
                bgProgress.getDelegate().setCornerRadius_BL(AppUtils.dip2px(10.0F));
                bgProgress.getDelegate().setCornerRadius_TL(AppUtils.dip2px(10.0F));
            } else {
                bgProgress.getDelegate().setCornerRadius_BL(AppUtils.dip2px(0.0F));
                bgProgress.getDelegate().setCornerRadius_TL(AppUtils.dip2px(0.0F));
            }
            bgProgress.getDelegate().setCornerRadius_BR(AppUtils.dip2px(0.0F));
            bgProgress.getDelegate().setCornerRadius_TR(AppUtils.dip2px(0.0F));
            return
        }
    }

}
