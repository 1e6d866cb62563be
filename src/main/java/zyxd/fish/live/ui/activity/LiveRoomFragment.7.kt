package zyxd.fish.live.ui.activity

import com.callenia.baselibrary.view.ProgressBar
import zyxd.fish.live.R
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.utils.WeakHandler

class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {
    private var type = 0
    private lateinit var reshape: Array<String>
    /**
     * Restores every stored slider value to its default, refreshes the slider for the current
     * `type`, and then pushes the values back through `beauty(...)` so the rendered effect matches
     * what was stored.
     */
    fun Beauty_cz_HuoShan(){
        CacheData.beauty1 = 50
        CacheData.beauty2 = 50
        CacheData.beauty3 = 65
        CacheData.beauty4 = 10
        CacheData.beauty5 = 60
        CacheData.beauty6 = 64
        CacheData.beauty7 = 55
        CacheData.beauty8 = 60
        CacheData.beauty9 = 69
        CacheData.beauty10 = 50
        CacheData.beauty11 = 50
        CacheData.beauty12 = 50
        CacheData.beauty13 = 57
        CacheData.beauty14 = 50
        CacheData.beauty15 = 50
        CacheData.beauty16 = 0
        CacheData.beauty17 = 0
        CacheData.filter_1 = 50
        CacheData.filter_2 = 50
        CacheData.filter_3 = 50
        CacheData.filter_4 = 50
        CacheData.filter_5 = 50
        CacheData.filter_6 = 50
        CacheData.filter_7 = 50
        CacheData.filter_8 = 50
        CacheData.filter_9 = 50
        CacheData.filter_10 = 50
        CacheData.filter_11 = 50
        CacheData.filter_12 = 50

        // Only the slider for the current `type` is updated. Types outside 1–17 and 21–30, 32 and
        // 33 leave it untouched. `requireView()` throws if the fragment has no view yet, so call
        // this only while the view exists.
        when (type) {
            // Stored values are on a 0–100 scale and the bar takes a fraction, so 65 becomes
            // 0.65f.
            1 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty1 * 0.01).toFloat())
            2 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty2 * 0.01).toFloat())
            3 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty3 * 0.01).toFloat())
            4 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty4 * 0.01).toFloat())
            5 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty5 * 0.01).toFloat())
            6 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty6 * 0.01).toFloat())
            7 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty7 * 0.01).toFloat())
            8 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty8 * 0.01).toFloat())
            9 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty9 * 0.01).toFloat())
            10 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty10 * 0.01).toFloat())
            11 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty11 * 0.01).toFloat())
            12 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty12 * 0.01).toFloat())
            13 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty13 * 0.01).toFloat())
            14 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty14 * 0.01).toFloat())
            15 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty15 * 0.01).toFloat())
            16 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty16 * 0.01).toFloat())
            17 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.beauty17 * 0.01).toFloat())
            21 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_1 * 0.01).toFloat())
            22 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_2 * 0.01).toFloat())
            23 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_3 * 0.01).toFloat())
            24 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_4 * 0.01).toFloat())
            25 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_5 * 0.01).toFloat())
            26 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_6 * 0.01).toFloat())
            27 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_7 * 0.01).toFloat())
            28 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_8 * 0.01).toFloat())
            29 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_9 * 0.01).toFloat())
            30 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_10 * 0.01).toFloat())
            32 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_11 * 0.01).toFloat())
            33 -> requireView().findViewById<ProgressBar>(R.id.white_rosy_process_huoshan).setProgress((CacheData.filter_12 * 0.01).toFloat())
        }

        // Reapplies the stored values in type order. Filters 21–32 are not replayed here, so their
        // stored values take effect only when those types are chosen again.
        beauty(1, CacheData.beauty1)
        beauty(2, CacheData.beauty2)
        beauty(3, CacheData.beauty3)
        beauty(4, CacheData.beauty4)
        beauty(5, CacheData.beauty5)
        beauty(6, CacheData.beauty6)
        beauty(7, CacheData.beauty7)
        beauty(8, CacheData.beauty8)
        beauty(9, CacheData.beauty9)

        beauty(10, CacheData.beauty10)
        beauty(11, CacheData.beauty11)
        beauty(12, CacheData.beauty12)
        beauty(13, CacheData.beauty13)
        beauty(14, CacheData.beauty14)
        beauty(15, CacheData.beauty15)
        beauty(16, CacheData.beauty16)
        beauty(17, CacheData.beauty17)


        beauty(33, CacheData.filter_12)


    }

    /**
     * 直播间的美颜推流(火山)
     */
    private fun beautyHuoShan(type: Int, process: Int) {
        // `process` is on a 0–100 scale and each branch first stores it in `CacheData`, then sends
        // `process * 0.01` to the helper, so 50 becomes 0.5f. Types not listed here change
        // nothing.
        when (type) {
            1 -> {
                CacheData.beauty1 = process
                // `reshape[type - 1]` needs `reshape` assigned before any call with types 1–17 and
                // needs at least 17 entries. Otherwise `lateinit` or the array index throws.
                getBeautyHelper().updateComposerNodeIntensityHuoShan("beauty_Android_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            2 -> {
                CacheData.beauty2 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("beauty_Android_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            3 -> {
                CacheData.beauty3 = process
                // Types 3–13 target the "reshape_standard" node, while 1, 2, 16 and 17 use
                // "beauty_Android_standard" and 14–15 use "beauty_4Items". The node name must stay
                // paired with the `reshape` entry at the same index.
                getBeautyHelper().updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            4 -> {
                CacheData.beauty4 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            5 -> {
                CacheData.beauty5 = process

                getBeautyHelper().updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            6 -> {
                CacheData.beauty6 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            7 -> {
                CacheData.beauty7 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            8 -> {
                CacheData.beauty8 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            9 -> {
                CacheData.beauty9 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            10 -> {
                CacheData.beauty10 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            11 -> {
                CacheData.beauty11 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            12 -> {
                CacheData.beauty12 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            13 -> {
                CacheData.beauty13 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("reshape_standard", reshape[type - 1], (process * 0.01).toFloat())
            }

            14 -> {
                CacheData.beauty14 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("beauty_4Items", reshape[type - 1], (process * 0.01).toFloat())
            }
            15 -> {
                CacheData.beauty15 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("beauty_4Items", reshape[type - 1], (process * 0.01).toFloat())
            }
            16-> {
                CacheData.beauty16 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("beauty_Android_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            17-> {
                CacheData.beauty17 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("beauty_Android_standard", reshape[type - 1], (process * 0.01).toFloat())
            }
            // Type 20 clears the filter and sets the "Filter_ALL" intensity to 0, so choosing it
            // removes both kinds of filter effect. `process` is not stored for this type.
            20 -> {

                CacheData.filter_select = type
                getBeautyHelper().setFilterHuoShan("")
                getBeautyHelper().updateComposerNodeIntensityHuoShan("style_makeup/baicha", "Filter_ALL", 0f)
            }
            // Types 21–30 and 32 all write `filter_select`, so only one filter choice is
            // remembered at a time. Each also keeps its own strength in `filter_N`.
            21 -> {
                CacheData.filter_select = type
                CacheData.filter_1 = process
                // The filter is set before its intensity, so the intensity applies to the newly
                // chosen filter.
                getBeautyHelper().setFilterHuoShan("Filter_38_F1")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            22 -> {
                CacheData.filter_select = type
                CacheData.filter_2 = process
                getBeautyHelper().setFilterHuoShan("Filter_23_Po1")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat());
            }
            23 -> {
                CacheData.filter_select = type
                CacheData.filter_3 = process
                getBeautyHelper().setFilterHuoShan("Filter_24_Po2")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            24 -> {
                CacheData.filter_select = type
                CacheData.filter_4 = process
                getBeautyHelper().setFilterHuoShan("Filter_37_L5")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            25 -> {
                CacheData.filter_select = type
                CacheData.filter_5 = process
                getBeautyHelper().setFilterHuoShan("Filter_05_10")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            26 -> {
                CacheData.filter_select = type
                CacheData.filter_6 = process
                getBeautyHelper().setFilterHuoShan("Filter_03_20")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            27 -> {
                CacheData.filter_select = type
                CacheData.filter_7 = process
                getBeautyHelper().setFilterHuoShan("Filter_29_Po7")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            28 -> {
                CacheData.filter_select = type
                CacheData.filter_8 = process
                getBeautyHelper().setFilterHuoShan("Filter_30_Po8")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            29 -> {
                CacheData.filter_select = type
                CacheData.filter_9 = process
                getBeautyHelper().setFilterHuoShan("Filter_27_Po5")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            30 -> {
                CacheData.filter_select = type
                CacheData.filter_10 = process
                getBeautyHelper().setFilterHuoShan("Filter_10_11")
                getBeautyHelper().updateFilterIntensityHuoShan((process * 0.01).toFloat())
            }
            // Types 31 and 33 write `filter_select2` rather than `filter_select`, so the makeup
            // choice is tracked apart from the filter choice. Type 31 turns "Makeup_ALL" down to 0
            // without storing a value.
            31 -> {
                CacheData.filter_select2 = type
                getBeautyHelper().updateComposerNodeIntensityHuoShan("style_makeup/baicha", "Makeup_ALL", 0f)
            }
            // Type 32 clears the plain filter and then drives "Filter_ALL" with the slider value,
            // so it does not stack with a 21–30 filter.
            32 -> {
                CacheData.filter_select = type
                CacheData.filter_11 = process
                getBeautyHelper().setFilterHuoShan("")
                getBeautyHelper().updateComposerNodeIntensityHuoShan("style_makeup/baicha", "Filter_ALL", (process * 0.01).toFloat())
            }
            // Type 33 leaves the current filter as it is and only changes the "Makeup_ALL"
            // intensity.
            33 -> {
                CacheData.filter_select2 = type
                CacheData.filter_12 = process
                getBeautyHelper().updateComposerNodeIntensityHuoShan("style_makeup/baicha", "Makeup_ALL", (process * 0.01).toFloat())
            }

        }

    }

    /**
     * 直播间的美颜推流（赢科）
     */
    private fun beautyYingKe(type: Int, process: Int) {
        // Stores `process` (0–100) just like the other path, but passes a Double fraction to the
        // effect calls. Only types 1–12 do anything here.
        when (type) {
            1 -> {//美白
                CacheData.beauty1 = process
                beautyWhite(true, process * 0.01)
            }
            2 -> {//磨皮
                CacheData.beauty2 = process
                smooth(true, process * 0.01)
            }
            3 -> {
                CacheData.beauty3 = process
                // Slider types are mapped to `reshape` indices out of order: 3→0, 4→1, 5→5, 6→7,
                // 7→2, 8→3, 9→4, 10→6, 11→8 and 12→9. Keep this table in step with the
                // `CacheData.beautyN` fields that the sliders read.
                reshape(true, 0, process * 0.01)
            }
            4 -> {
                CacheData.beauty4 = process
                reshape(true, 1, process * 0.01)
            }
            5 -> {
                CacheData.beauty5 = process
                reshape(true, 5, process * 0.01)
            }
            6 -> {
                CacheData.beauty6 = process
                reshape(true, 7, process * 0.01)
            }
            7 -> {
                CacheData.beauty7 = process
                reshape(true, 2, process * 0.01)
            }
            8 -> {
                CacheData.beauty8 = process
                reshape(true, 3, process * 0.01)
            }
            9 -> {
                CacheData.beauty9 = process
                reshape(true, 4, process * 0.01)
            }
            10 -> {
                CacheData.beauty10 = process
                reshape(true, 6, process * 0.01)
            }
            11 -> {
                CacheData.beauty11 = process
                reshape(true, 8, process * 0.01)
            }
            12 -> {
                CacheData.beauty12 = process
                reshape(true, 9, process * 0.01)
            }
        }
    }

    /**
     * Hands the runnable to the helper's render-thread runner, for work that must run on that
     * thread instead of the caller's.
     */
    fun runOnRenderThread(runnable: Runnable) {
        getBeautyHelper().yingKeRunOnRenderThread(runnable)
    }
}
