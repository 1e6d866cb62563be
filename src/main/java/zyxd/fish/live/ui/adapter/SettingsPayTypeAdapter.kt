/*
 * Renders one row per payment setting, each with a switch and, while switched on, a nested list of
 * payment items the user can drag to reorder. Each row's nested adapter is cached by parent
 * position in subAdapterMap, so the dragged order can be read back from it later. A switch tap
 * toggles selected and fires onItemSwitchClickLister, and a drag that changes position fires
 * onItemDragEndLister. Callers then pass that position to geUpdatePayTypeReq to build the update
 * request.
 */
package zyxd.fish.live.ui.adapter

import android.animation.ValueAnimator
import android.graphics.Color
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemDragListener
import com.callenia.baselibrary.bean.SettingsPayTypeBean
import com.callenia.baselibrary.bean.SettingsPayTypeItemBean
import com.callenia.baselibrary.bean.SettingsPayTypeUpdateReq
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.Constants
import com.callenia.baselibrary.utils.SoundPoolUtils
import com.callenia.baselibrary.utils.ToastUtil
import com.zenvivik.jml.R
import com.daltavia.pins_common.base.viewbinding.BaseViewBindingAdapter
import zyxd.fish.live.databinding.ThreexdjyMineItemSettingsPaySequenceBinding

/**
 * 自定义扣费顺序适配器
 */
class SettingsPayTypeAdapter: BaseViewBindingAdapter<SettingsPayTypeBean, ThreexdjyMineItemSettingsPaySequenceBinding>
    (ThreexdjyMineItemSettingsPaySequenceBinding::inflate){

    //拖拽结束后回调
    var onItemDragEndLister: ((i: Int) -> Unit)? = null

    //开关点击后回调
    var onItemSwitchClickLister: ((i: Int) -> Unit)? = null

    //子适配器map
    private val subAdapterMap = HashMap<Int, SettingsPayItemAdapter>()
    override fun convertItem(
        viewBinding: ThreexdjyMineItemSettingsPaySequenceBinding,
        holder: RecyclerView.ViewHolder,
        item: SettingsPayTypeBean
    ) {
        viewBinding.tvSettingName.text = "自定义${getSettingName(item.type)}扣费顺序"
        viewBinding.tvSettingDesc.text = item.title
        updatePayItemView(item.selected == 1, viewBinding)
        // The click listener and the child adapter's drag callback both capture this bind-time
        // position and report it.
        val i = holder.absoluteAdapterPosition
        setSortRecycler(viewBinding.rvPayItem, item.items, i)
        //开关点击监听
        viewBinding.ivSettingSwitch.setOnClickListener {
            // Type 2 is refused with a toast while Constants.isVideoIng is set; every other type
            // can toggle.
            if (canClick(item.type)) {
                // The toggle runs only when AppUtils.updateViewTime(1000) returns true; otherwise
                // the tap is ignored.
                if (AppUtils.updateViewTime(1000)) {
                    // xor 1 flips 0 to 1 and 1 to 0. The flag changes before the callback runs, so
                    // a request built inside the callback carries the new state.
                    item.selected = item.selected xor 1
                    onItemSwitchClickLister?.invoke(i)
                    updatePayItemView(item.selected == 1, viewBinding)
                }
            } else {
                ToastUtil.showToast("当前正在通话中，请结束后再试")
            }
        }
    }

    /**
     * 更新view view
     * @param isOpen 是否是打开状态
     */
    private fun updatePayItemView(isOpen:Boolean, binding: ThreexdjyMineItemSettingsPaySequenceBinding){
        if (isOpen){
            binding.ivSettingSwitch.setImageResource(R.mipmap.threexdjy_setting_open)
        }else{
            binding.ivSettingSwitch.setImageResource(R.mipmap.threexdjy_setting_close)
        }
        // The description is shown only while the switch is closed, and the item list only while
        // it is open.
        binding.tvSettingDesc.visibility = if (isOpen) View.GONE else View.VISIBLE
        binding.payTypeListGroup.visibility = if (isOpen) View.VISIBLE else View.GONE
    }

    /**
     * 设置排序的recyclerView
     */
    private fun setSortRecycler(view: RecyclerView, list:List<SettingsPayTypeItemBean>, position:Int){
        // One child adapter is cached per parent position; setup and the drag listener run only on
        // first bind, and later binds attach the cached adapter to this view and refresh the list.
        var subAdapter = subAdapterMap[position]
        if (subAdapter == null){
            subAdapter = SettingsPayItemAdapter()
            subAdapterMap[position] = subAdapter
            // The layout manager and drag settings are applied once, together with the new
            // adapter; swipe is off, so items can only be dragged.
            view.layoutManager = LinearLayoutManager(view.context)
            view.adapter = subAdapter
            subAdapter.draggableModule.isSwipeEnabled = false
            subAdapter.draggableModule.isDragEnabled = true
            // The start and end callbacks of this child adapter share this value to tell whether
            // the drag moved the item.
            var fromPos = 0
            subAdapter.draggableModule.setOnItemDragListener(object :OnItemDragListener{
                override fun onItemDragStart(
                    viewHolder: RecyclerView.ViewHolder,
                    pos: Int
                ) {
                    fromPos = pos
                    // The dragged row fades from white to light gray over 300 ms, and the fade is
                    // reversed when the drag ends.
                    val animator =
                        ValueAnimator.ofArgb(Color.WHITE, Color.rgb(245, 245, 245))
                    animator.addUpdateListener {
                        val color = it.animatedValue as Int
                        viewHolder.itemView
                            .setBackgroundColor(color)
                    }
                    animator.duration = 300
                    animator.start()
                }

                override fun onItemDragMoving(
                    source: RecyclerView.ViewHolder,
                    from: Int,
                    target: RecyclerView.ViewHolder,
                    to: Int
                ) {
                    // Vibrates for 50 ms each time the item moves into a different slot.
                    if (from != to) {
                        SoundPoolUtils.getInstance(false,true).startVibrator(50)
                    }
                }

                override fun onItemDragEnd(
                    viewHolder: RecyclerView.ViewHolder,
                    toPos: Int
                ) {
                    val animator =
                        ValueAnimator.ofArgb(Color.rgb(245, 245, 245), Color.WHITE)
                    animator.addUpdateListener {
                        val color = it.animatedValue as Int
                        viewHolder.itemView
                            .setBackgroundColor(color)
                    }
                    animator.duration = 300
                    animator.start()
                    // A drag that ends where it started, e.g. from 2 back to 2, reports nothing.
                    // Otherwise the parent position is reported, not the child index.
                    if (fromPos != toPos){
                        onItemDragEndLister?.invoke(position)
                    }
                }
            })
        }
        // A recycled view may still hold another position's child adapter, so the cached one is
        // swapped in. A layout manager is added if the view lacks one.
        if (view.adapter !== subAdapter) {
            if (view.layoutManager == null) view.layoutManager = LinearLayoutManager(view.context)
            view.adapter = subAdapter
        }
        // Loads item.items into the child adapter on every bind.
        subAdapter.setList(list)
    }

    /**
     * Returns null when i is out of range. Otherwise the item order comes from the cached child
     * adapter, which reflects dragging, and falls back to the bean's items if no adapter exists
     * for i.
     */
    fun geUpdatePayTypeReq(i: Int, boolean: Boolean): SettingsPayTypeUpdateReq? {
        val item = data.getOrNull(i)
        item?.also { settingsPayTypeBean ->
            val adapter = subAdapterMap[i]
            val list = adapter?.data?: settingsPayTypeBean.items
            return SettingsPayTypeUpdateReq(
                settingsPayTypeBean.type,
                settingsPayTypeBean.selected,
                getItemParams(list, boolean)
            )
        }
        return null
    }

    /**
     * Collects names in list order when boolean is true, e.g. items named A then B give [A, B].
     * When it is false the result is empty.
     */
    private fun getItemParams(list: List<SettingsPayTypeItemBean>, boolean: Boolean):ArrayList<String>{
        val list1 = arrayListOf<String>()
        if (boolean) {
            list.forEach {
                list1.add(it.name)
            }
        }
        return list1
    }

    //判断开关是否可点击
    private fun canClick(type: Int):Boolean{
        return if (type == 2){
            !Constants.isVideoIng
        } else {
            true
        }
    }

    /**
     * 获取设置名称
     */
    private fun getSettingName(type: Int): String {
        // Supplies the word inserted into the row title: types 1 and 2 have their own names, and
        // any other type inserts nothing.
        return when (type) {
            1 ->{
                "私信聊天"
            }
            2 ->{
                "视频"
            }
            else -> {
                ""
            }
        }
    }

}
