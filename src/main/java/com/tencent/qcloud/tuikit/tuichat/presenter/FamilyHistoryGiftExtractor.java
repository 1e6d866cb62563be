/*
 * Pulls the display value of one gift out of a history message body as a list of zero or one
 * entries. Any unsuitable message or parse failure gives an empty list instead of an exception.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.callenia.baselibrary.bean.FamilyGiftBean;
import com.callenia.baselibrary.bean.FamilyGiftData;
import com.google.gson.Gson;

import java.util.Collections;
import java.util.List;

final class FamilyHistoryGiftExtractor {

    private static final String FAMILY_GIFT_TYPE = "Family:Biz:Gift";

    private FamilyHistoryGiftExtractor() {
    }

    static List<String> extract(String messageBody, boolean selfMessage, boolean revocable) {
        // Own and revocable messages are skipped, and the substring test avoids a JSON parse when
        // the body lacks the gift type marker.
        if (selfMessage || revocable || messageBody == null || messageBody.isEmpty() || !messageBody.contains(FAMILY_GIFT_TYPE)) {
            return Collections.emptyList();
        }
        try {
            FamilyGiftData data = new Gson().fromJson(messageBody, FamilyGiftData.class);
            if (data == null) {
                return Collections.emptyList();
            }
            FamilyGiftBean gift = data.getBody();
            // A count of zero or less, or a blank display value, yields nothing.
            if (gift == null || gift.getGiftNum() <= 0) {
                return Collections.emptyList();
            }
            String giftShow = gift.getGiftShow();
            if (giftShow == null || giftShow.trim().isEmpty()) {
                return Collections.emptyList();
            }
            return Collections.singletonList(giftShow);
        } catch (RuntimeException ignored) {
            return Collections.emptyList();
        }
    }
}
