/*
 * Opens the friend profile screen for a user id through TUICore, passing the id under the chatId
 * key. Blank or null ids are rejected, and a runtime failure is logged and reported as false.
 */
package com.tencent.qcloud.tuikit.tuichat.util;

import android.os.Bundle;

import com.tencent.qcloud.tuicore.TUICore;

public final class TUIChatNavigationUtils {

    private static final String TAG = "TUIChatNavigation";
    private static final String FRIEND_PROFILE_ACTIVITY = "FriendProfileActivity";

    private TUIChatNavigationUtils() {
    }

    public static boolean isValidUserId(String userId) {
        // Ids made only of whitespace count as invalid.
        return userId != null && !userId.trim().isEmpty();
    }

    public static boolean startFriendProfile(String userId) {
        if (!isValidUserId(userId)) {
            return false;
        }

        Bundle bundle = new Bundle();
        bundle.putString("chatId", userId);
        try {
            TUICore.startActivity(FRIEND_PROFILE_ACTIVITY, bundle);
            return true;
        } catch (RuntimeException exception) {
            TUIChatLog.e(TAG, "start friend profile failed: " + exception.getMessage());
            return false;
        }
    }
}
