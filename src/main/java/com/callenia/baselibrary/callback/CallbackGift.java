package com.callenia.baselibrary.callback;

import com.callenia.baselibrary.bean.Gift;
import com.callenia.baselibrary.bean.Gold;

/**
 * Result of sending a gift: the gold left (null on failure), the gift and a price or status text.
 */
public interface CallbackGift {
    void onBack(Gold gold, Gift gift, String price);
}
