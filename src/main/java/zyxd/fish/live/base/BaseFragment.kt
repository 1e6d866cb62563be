package zyxd.fish.live.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import com.callenia.baselibrary.loading.MyLoadViewManager

/**
 * Fragment base: inflates attachLayoutRes(), calls initView once the view exists and lazyLoad once,
 * the first time the page is both prepared and visible to the user.
 */
abstract class BaseFragment : Fragment() {
    private var isViewPrepare = false
    private var hasLoadData = false

    /** Which home page the fragment is, for the pages that switch by tag (as pins_common's BaseFragment has it). */
    var farTag: com.daltavia.pins_common.utils.FragTag? = null

    @LayoutRes
    abstract fun attachLayoutRes(): Int

    abstract fun initView()

    abstract fun lazyLoad()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(attachLayoutRes(), container, false)

    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisibleToUser) lazyLoadDataIfPrepared()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isViewPrepare = true
        initView()
        lazyLoadDataIfPrepared()
    }

    @Suppress("DEPRECATION")
    private fun lazyLoadDataIfPrepared() {
        if (userVisibleHint && isViewPrepare && !hasLoadData) {
            hasLoadData = true
            lazyLoad()
        }
    }

    /** Logs which page is being built (each page names itself from attachLayoutRes). */
    fun printName(name: String) {
        com.callenia.baselibrary.utils.LogUtil.d("Fragment", name)
    }

    open fun showLoading() {
        activity?.let { MyLoadViewManager.show(it) }
    }

    open fun hideLoading() {
        MyLoadViewManager.close()
    }

    open fun showError(code: Int, msgCode: Int, msg: String) {
        hideLoading()
    }
}
