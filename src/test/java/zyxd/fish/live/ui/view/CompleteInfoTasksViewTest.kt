package zyxd.fish.live.ui.view

import android.app.Activity
import android.view.View
import com.callenia.baselibrary.bean.IndexTabCompleteInfoRepo
import com.zenvivik.jml.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import zyxd.fish.live.ui.activity.EditMyInfoPage

/** The home tab's complete-info card: its button follows the card's data to the page it names. */
@RunWith(RobolectricTestRunner::class)
class CompleteInfoTasksViewTest {

    /** A card given jump type 3 (编辑资料) opens the profile edit page when its button is tapped. */
    @Test
    fun completeButtonOpensThePageTheCardsDataNames() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = CompleteInfoTasksView(activity)
        activity.setContentView(card)
        card.completeData = IndexTabCompleteInfoRepo(false, "完善资料", "", "去完善资料", 3, "")
        card.findViewById<View>(R.id.completeTasksBtn).performClick()

        assertEquals(EditMyInfoPage::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className)
    }
}
