/*
 * Calls GiftPinsViewModel.onGiftSelected with gifts built by Gson. After each call it reads
 * mLiveData4GiftDetailInfo and selectedGiftInfo directly, with no looper pumping in between.
 */
package com.daltavia.pins_gift.viewmodel

import com.daltavia.pins_gift.bean.GiftDetailInfoBean
import com.daltavia.pins_gift.bean.GiftItemInfoBean
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The gift panel: a chosen gift's card comes from the gift itself; choosing one without a card clears it. */
@RunWith(RobolectricTestRunner::class)
class GiftPinsViewModelTest {

    private fun gift(json: String) = Gson().fromJson(json, GiftItemInfoBean::class.java)

    @Test
    fun selectedGiftDecidesItsDetailCard() {
        val viewModel = GiftPinsViewModel()

        // The gift's descCardImg, card.png, becomes the card's bgUrl.
        viewModel.onGiftSelected(1, 2, gift("""{"id":10,"giftType":2,"descCardImg":"card.png"}"""))
        assertEquals(GiftDetailInfoBean(bgUrl = "card.png"), viewModel.mLiveData4GiftDetailInfo.value)

        // A descCardImg holding only a space clears the card to null, while the selection still
        // moves to gift 11.
        viewModel.onGiftSelected(1, 2, gift("""{"id":11,"giftType":2,"descCardImg":" "}"""))
        assertNull(viewModel.mLiveData4GiftDetailInfo.value)
        assertEquals(11, viewModel.selectedGiftInfo!!.giftId)
    }
}
