/*
 * Wraps the fate list in a FrameLayout made in code and adds it once as a child fragment.
 * getInstance keeps a single shared object.
 */
package zyxd.fish.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.daltavia.module_fate.fragment.FateHomeListFragment

/**
 * 首页-推荐: the home tab's page, holding the fate list; one instance for the home page.
 */
class HomeTotalFragment : Fragment() {

    /**
     * A generated view id lets replace() target this container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // After a restore the child manager has already rebuilt the list fragment, so nothing is
        // added again.
        if (savedInstanceState == null) {
            // "首页" is passed to newInstance as it stands.
            childFragmentManager.beginTransaction().replace(view.id, FateHomeListFragment.newInstance("首页")).commit()
        }
    }

    companion object {
        private var instance: HomeTotalFragment? = null

        @JvmStatic
        fun getInstance(): HomeTotalFragment = instance ?: HomeTotalFragment().also { instance = it }
    }
}
