/*
 * Callback that reports a chosen family gift together with its repository data and price text.
 */
package com.callenia.baselibrary.callback

import com.callenia.baselibrary.bean.FamilyGiftItem
import com.callenia.baselibrary.bean.GiveFamilyGiftRepo

interface CallbackFamilyGift {
    fun onBack(familyGiftRepo: GiveFamilyGiftRepo, familyGiftItem: FamilyGiftItem, price: String)
}
