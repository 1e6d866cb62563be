package zyxd.fish.live.ui.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.PopupWindow
import android.widget.RelativeLayout
import com.callenia.baselibrary.view.ProgressBar
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData.beauty1
import zyxd.fish.live.data.CacheData.filter_1
import zyxd.fish.live.data.CacheData.filter_10
import zyxd.fish.live.data.CacheData.filter_11
import zyxd.fish.live.data.CacheData.filter_12
import zyxd.fish.live.data.CacheData.filter_2
import zyxd.fish.live.data.CacheData.filter_3
import zyxd.fish.live.data.CacheData.filter_4
import zyxd.fish.live.data.CacheData.filter_5
import zyxd.fish.live.data.CacheData.filter_6
import zyxd.fish.live.data.CacheData.filter_7
import zyxd.fish.live.data.CacheData.filter_8
import zyxd.fish.live.data.CacheData.filter_9
import zyxd.fish.live.data.CacheData.filter_select
import zyxd.fish.live.data.CacheData.filter_select2
import zyxd.fish.live.utils.DialogHelper
import zyxd.fish.live.utils.WeakHandler

class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {

    /**
     * The current target of both sliders; outside code can read it but only this fragment sets it.
     * Values 1 to 17 are beauty items, 20 to 30 and 32 filters, 31 and 33 styles.
     */
    var type = 1
        private set

    /**
     * 美颜设置
     */
    fun initBeautyHUoShan() {
        // Both entry points open the same dialog. A fresh helper is made on every tap, so no
        // dialog state is kept between taps.
        beauty_cz1.setOnClickListener {
            val beautyCommonDialog = DialogHelper()
            beautyCommonDialog.showBeauty_CZ(
                (requireActivity())
            )
        }
        beauty_cz2.setOnClickListener {
            val beautyCommonDialog = DialogHelper()
            beautyCommonDialog.showBeauty_CZ(
                (requireActivity())
            )
        }
        // Stored beauty1 is on a 0..100 scale and the slider works in 0..1, so 0.01 scales it
        // down; 60 shows as 0.6.
        white_rosy_process_huoshan.setProgress((0.01 * beauty1).toFloat())
        // Items 1 to 17 only change the target of the slider and its highlight; none of them call
        // beauty(), so nothing is applied until the slider moves.
        lin_mb.setOnClickListener {
            type = 1
            setbeautyValHuoShan(1)
        }
        lin_mp.setOnClickListener {
            type = 2
            setbeautyValHuoShan(2)
        }
        lin_sl.setOnClickListener {
            type = 3
            setbeautyValHuoShan(3)
        }
        lin_xl.setOnClickListener {
            type = 4
            setbeautyValHuoShan(4)
        }
        lin_zl.setOnClickListener {
            type = 5
            setbeautyValHuoShan(5)
        }
        lin_dy.setOnClickListener {
            type = 6
            setbeautyValHuoShan(6)
        }
        lin_yj.setOnClickListener {
            type = 7
            setbeautyValHuoShan(7)
        }
        lin_seg.setOnClickListener {
            type = 8
            setbeautyValHuoShan(8)
        }
        lin_sb.setOnClickListener {
            type = 9
            setbeautyValHuoShan(9)
        }
        lin_cb.setOnClickListener {
            type = 10
            setbeautyValHuoShan(10)
        }
        lin_zbtx.setOnClickListener {
            type = 11
            setbeautyValHuoShan(11)
        }
        lin_xbcd.setOnClickListener {
            type = 12
            setbeautyValHuoShan(12)
        }
        lin_sxeg.setOnClickListener {
            type = 13
            setbeautyValHuoShan(13)
        }
        lin_qhyq.setOnClickListener {
            type = 14
            setbeautyValHuoShan(14)
        }
        lin_qflw.setOnClickListener {
            type = 15
            setbeautyValHuoShan(15)
        }
        lin_rh.setOnClickListener {
            type = 16
            setbeautyValHuoShan(16)
        }
        lin_qq.setOnClickListener {
            type = 17
            setbeautyValHuoShan(17)
        }
        beauty_tab1.setOnClickListener {
            beauty_tab1.setTextColor(Color.WHITE)
            beauty_tab2.setTextColor(Color.parseColor("#8E8E93"))
            beauty_tab3.setTextColor(Color.parseColor("#8E8E93"))
            beauty_horizon1.visibility = View.VISIBLE
            beauty_horizon2.visibility = View.GONE
            beauty_horizon3.visibility = View.GONE
            Log.e("filter_val", "f2  " + filter_select2 + "  " + filter_12)
            Log.e("filter_val", "f1  " + filter_select + "  " + filter_11)
            // Tab one always returns to item 1 rather than the last beauty item used, and
            // reapplies it with the cached beauty1 strength.
            type = 1
            setbeautyValHuoShan(1)
            beauty(type, beauty1)
        }
        beauty_tab2.setOnClickListener {
            beauty_tab2.setTextColor(Color.WHITE)
            beauty_tab1.setTextColor(Color.parseColor("#8E8E93"))
            beauty_tab3.setTextColor(Color.parseColor("#8E8E93"))
            beauty_horizon2.visibility = View.VISIBLE
            beauty_horizon1.visibility = View.GONE
            beauty_horizon3.visibility = View.GONE
            Log.e("filter_val", "f2  " + filter_select2 + "  " + filter_12)
            Log.e("filter_val", "f1  " + filter_select + "  " + filter_11)
            // Tab two restores the style item last chosen in it. Only 31 and 33 are applied here;
            // any other stored value changes type and the highlight but sends nothing to beauty().
            type = filter_select2
            setbeautyValHuoShan(filter_select2)
            if (filter_select2 == 31) {
                beauty(filter_select2, 0)
            } else if (filter_select2 == 33) {
                beauty(filter_select2, filter_12)
            }


        }
        beauty_tab3.setOnClickListener {
            beauty_tab3.setTextColor(Color.WHITE)
            beauty_tab1.setTextColor(Color.parseColor("#8E8E93"))
            beauty_tab2.setTextColor(Color.parseColor("#8E8E93"))
            beauty_horizon3.visibility = View.VISIBLE
            beauty_horizon1.visibility = View.GONE
            beauty_horizon2.visibility = View.GONE
            Log.e("filter_val", "f2  " + filter_select2 + "  " + filter_12)
            Log.e("filter_val", "f1  " + filter_select + "  " + filter_11)

            // Tab three restores the filter last chosen in it. Values 20 to 30 and 32 each map to
            // their own cached strength, with 20 sent as 0; any other value updates type without
            // applying a filter.
            type = filter_select
            setbeautyValHuoShan(filter_select)
            when (filter_select) {
                20 -> {
                    beauty(filter_select, 0)
                }
                21 -> {
                    beauty(filter_select, filter_1)
                }
                22 -> {
                    beauty(filter_select, filter_2)
                }
                23 -> {
                    beauty(filter_select, filter_3)
                }
                24 -> {
                    beauty(filter_select, filter_4)
                }
                25 -> {
                    beauty(filter_select, filter_5)
                }
                26 -> {
                    beauty(filter_select, filter_6)
                }
                27 -> {
                    beauty(filter_select, filter_7)
                }
                28 -> {
                    beauty(filter_select, filter_8)
                }
                29 -> {
                    beauty(filter_select, filter_9)
                }
                30 -> {
                    beauty(filter_select, filter_10)
                }
                32 -> {
                    beauty(filter_select, filter_11)
                }
            }
        }
        // Filter codes run from 20 to 30 in the same order as the views lin_filter0 to
        // lin_filter10, and each is applied right away with its cached strength. Code 20 always
        // gets 0.
        lin_filter0.setOnClickListener {
            type = 20
            setbeautyValHuoShan(20)
            beauty(type, 0)
        }
        lin_filter1.setOnClickListener {
            type = 21
            setbeautyValHuoShan(21)
            beauty(type, filter_1)
        }
        lin_filter2.setOnClickListener {
            type = 22
            setbeautyValHuoShan(22)
            beauty(type, filter_2)
        }
        lin_filter3.setOnClickListener {
            type = 23
            setbeautyValHuoShan(23)
            beauty(type, filter_3)
        }
        lin_filter4.setOnClickListener {
            type = 24
            setbeautyValHuoShan(24)
            beauty(type, filter_4)
        }
        lin_filter5.setOnClickListener {
            type = 25
            setbeautyValHuoShan(25)
            beauty(type, filter_5)
        }
        lin_filter6.setOnClickListener {
            type = 26
            setbeautyValHuoShan(26)
            beauty(type, filter_6)
        }
        lin_filter7.setOnClickListener {
            type = 27
            setbeautyValHuoShan(27)
            beauty(type, filter_7)

        }
        lin_filter8.setOnClickListener {
            type = 28
            setbeautyValHuoShan(28)
            beauty(type, filter_8)

        }
        lin_filter9.setOnClickListener {
            type = 29
            setbeautyValHuoShan(29)
            beauty(type, filter_9)
        }
        lin_filter10.setOnClickListener {
            type = 30
            setbeautyValHuoShan(30)
            beauty(type, filter_10)
        }
        // Style codes are 31 and 33; 31 always gets 0 and 33 uses filter_12. Code 32 belongs to
        // tab three and is applied there with filter_11.
        lin_styte0.setOnClickListener {
            type = 31
            setbeautyValHuoShan(31)
            beauty(type, 0)
        }
        lin_styte1.setOnClickListener {
            type = 33
            setbeautyValHuoShan(33)
            beauty(type, filter_12)
        }
        // This popup edits whatever item type currently names, so its start value must match the
        // same cached field that beauty() was last given for that type. Types 20 and 31 are the
        // "none" entries and get a zero range; any type not listed falls back to beauty1.
        lin_filter11.setOnClickListener {
            val popupView =
                LayoutInflater.from(mActivity).inflate(R.layout.view_dialog_fu, null)
            val mDialog = PopupWindow(
                popupView,
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            )
            // A transparent background lets isOutsideTouchable close the popup on a tap outside
            // it; isFocusable lets it take key events such as back.
            mDialog.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            mDialog.animationStyle = R.style.BottomPopupAnimation
            mDialog.isOutsideTouchable = true
            mDialog.isTouchable = true
            mDialog.isFocusable = true
            mDialog.showAtLocation(it, Gravity.BOTTOM, 0, 0)
            popupView.findViewById<HorizontalProgressBar>(R.id.pro_val).apply {
                when (type) {
                    20 -> {
                        setParams(0f, 0.0)
                    }
                    21 -> {
                        setParams(100f, filter_1.toDouble())
                    }
                    22 -> {
                        setParams(100f, filter_2.toDouble())
                    }
                    23 -> {
                        setParams(100f, filter_3.toDouble())
                    }
                    24 -> {
                        setParams(100f, filter_4.toDouble())
                    }
                    25 -> {
                        setParams(100f, filter_5.toDouble())
                    }
                    26 -> {
                        setParams(100f, filter_6.toDouble())
                    }
                    27 -> {
                        setParams(100f, filter_7.toDouble())
                    }
                    28 -> {
                        setParams(100f, filter_8.toDouble())
                    }
                    29 -> {
                        setParams(100f, filter_9.toDouble())
                    }
                    30 -> {
                        setParams(100f, filter_10.toDouble())
                    }
                    31 -> {
                        setParams(0f, 0.0)
                    }
                    33 -> {
                        setParams(100f, filter_12.toDouble())
                    }
                    else -> {
                        setParams(100f, beauty1.toDouble())
                    }
                }
                // Progress arrives as a Float and is truncated by toInt, so 57.9 is sent as 57.
                setOnProgressChangeListener { progress ->
                    beauty(type, progress.toInt())
                }
            }
        }

        // The shared slider reports 0..1 while beauty() takes 0..100, so progress is scaled by
        // 100; 0.42 becomes 42. Each move goes to whichever item is held in type, so a tap on
        // another item silently retargets the slider.
        white_rosy_process_huoshan.setOnProgressChangedListener(
            object : ProgressBar.OnProgressChangedListener {
                override fun onProgressChanged(
                    progressBar: ProgressBar,
                    progress: Float,
                    isFormUser: Boolean
                ) {
                    Log.e("prosizexxx", "" + progress)
                    beauty(type, (progress * 100).toInt())
                }

                override fun onProgressEnd(
                    progressBar: ProgressBar,
                    progress: Float,
                    isFormUser: Boolean
                ) {

                }
            })
    }


}
