package com.tencent.imsdk.relationship;

import android.os.Handler;
import android.os.Looper;

import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.v2.V2TIMManager;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Tencent IM SDK's inner RelationshipManager: the custom fields each user sets on
 * friends, kept in memory on this device; results come on the main thread as the SDK's do.
 */
public class RelationshipManager {
    private static final RelationshipManager INSTANCE = new RelationshipManager();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Owner user ID to friend user ID to custom fields. */
    private final Map<String, Map<String, HashMap<String, byte[]>>> custom = new HashMap<>();

    public static RelationshipManager getInstance() {
        return INSTANCE;
    }

    private Map<String, HashMap<String, byte[]>> mine() {
        String me = V2TIMManager.getInstance().getLoginUser();
        Map<String, HashMap<String, byte[]>> m = custom.get(me);
        if (m == null) custom.put(me, m = new HashMap<>());
        return m;
    }

    private static <T> void whenLoggedIn(IMCallback<T> callback, Runnable work) {
        MAIN.post(() -> {
            if (V2TIMManager.getInstance().getLoginUser() != null) work.run();
            else callback.fail(6014, "not logged in");
        });
    }

    public void getFriendsInfo(List<String> userIDList, IMCallback<List<FriendInfoResult>> callback) {
        List<String> ids = new ArrayList<>(userIDList);
        whenLoggedIn(callback, () -> {
            List<FriendInfoResult> list = new ArrayList<>();
            for (String id : ids) {
                HashMap<String, byte[]> fields = mine().get(id);
                list.add(new FriendInfoResult(id, new FriendInfo(fields == null ? null : new HashMap<>(fields))));
            }
            callback.success(list);
        });
    }

    /** Each value is kept as the UTF-8 bytes of its text. */
    public <T> void setFriendInfo(String userID, HashMap<String, Object> fields, IMCallback<T> callback) {
        whenLoggedIn(callback, () -> {
            HashMap<String, byte[]> m = mine().get(userID);
            if (m == null) mine().put(userID, m = new HashMap<>());
            for (Map.Entry<String, Object> e : fields.entrySet()) {
                m.put(e.getKey(), String.valueOf(e.getValue()).getBytes(StandardCharsets.UTF_8));
            }
            callback.success(null);
        });
    }
}
