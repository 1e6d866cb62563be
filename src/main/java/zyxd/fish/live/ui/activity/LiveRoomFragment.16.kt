package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.callenia.baselibrary.event.Beauty
import com.callenia.baselibrary.manager.ChatResourceLoader
import com.callenia.baselibrary.utils.ConfigValue
import com.zenvivik.jml.R
import com.daltavia.pins_common.utils.ImageLoaderUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import zyxd.fish.live.base.BaseFragment
import zyxd.fish.live.utils.WeakHandler

class LiveRoomFragment : BaseFragment(), WeakHandler.IHandler {

    private var userType: Int = 0

    // Runs the block only when logging is switched on in the config.
    private fun logIfEnabled(block: () -> Unit) {
        if (ConfigValue.openLog()) block()
    }

    override fun lazyLoad() {
    }

    override fun attachLayoutRes(): Int {
        return R.layout.threexdjy_activity_live_fragment_tencent
    }

    fun beauty(type: Int, process: Int) {
    }

    /**
     * EventBus delivers Beauty events to this method on the main thread, so it may touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun Beauty_cz(event: Beauty) {
    }

    private fun setRichIcon(lev: Int, view: View) {
        // A negative level means no wealth level, so the icon is left unchanged instead of loading
        // a background for it.
        if (lev < 0) return
        ImageLoaderUtils.loadRoundIcon(
            view.findViewById<ImageView>(R.id.ivLevelIcon),
            ChatResourceLoader.getChatRoomWealthLevelBg(lev),
            placeholderResId = R.mipmap.threexdjy_mine_grade_default_bg
        )
    }

    companion object {
        /**
         * These flags live in the companion, so they are shared by every instance and outlive any
         * single fragment.
         */
        var isShowCallView: Boolean = false
        var isSwitchFloat: Boolean = false

        /**
         * Fragments must be built through this factory: the values travel in the arguments bundle,
         * which Android restores after process death, unlike constructor parameters. The keys
         * "userType" and "userId" are what any reader of these arguments has to use.
         */
        fun getInstance(userType: Int, userId: Long): LiveRoomFragment {
            val fragment = LiveRoomFragment()
            val bundle = Bundle()
            bundle.putInt("userType", userType)
            bundle.putLong("userId", userId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
