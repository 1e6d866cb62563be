/*
 * Hosts the well-chosen feed as a child fragment inside a FrameLayout built in code. getInstance
 * hands out one shared instance.
 */
package zyxd.fish.live.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import zyxd.fish.live.wellchosen.HomeFraWellChosen

/**
 * 首页-精选: the home tab's top page, holding the well-chosen video feed; one instance for the home page.
 */
class HomeTopFragment : Fragment() {

    /**
     * The generated id gives the child transaction a container without a layout file.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context).apply { id = View.generateViewId() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // On restore the child manager brings back the existing child, so adding only on first
        // creation avoids a second copy.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().replace(view.id, HomeFraWellChosen()).commit()
        }
    }

    companion object {
        private var instance: HomeTopFragment? = null

        /**
         * The first call creates and stores the fragment; every later call returns that same
         * object.
         */
        @JvmStatic
        fun getInstance(): HomeTopFragment = instance ?: HomeTopFragment().also { instance = it }
    }
}
