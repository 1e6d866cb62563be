/*
 * Tracks network connectivity through a receiver registered for CONNECTIVITY_ACTION, and passes
 * changes on to named CallbackBoolean listeners and to EventBus. init() drops any previous
 * receiver, resets the stored state to unavailable and registers a new one. update() forwards only
 * actual changes of state, while update2() forwards every value it receives, posting a different
 * event type. Listeners live in a static map keyed by name.
 */
package zyxd.fish.live.utils;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.TextUtils;

import com.callenia.baselibrary.callback.CallbackBoolean;
import com.callenia.baselibrary.event.NetworkChangeEvent;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.NetWorkUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import zyxd.fish.live.event.NetworkChangeEvent2;
import zyxd.fish.live.event.NetworkChangeReceiver;

public class NetUtil {
    /**
     * Last state forwarded by update(). Starts false and is set back to false by unRegister().
     */
    private static boolean lastIsAvailable = false;
    private static NetworkChangeReceiver receiver;
    private static HashMap<String, CallbackBoolean> netStateCallbackMap = new HashMap<>();
    /**
     * Snapshot of the listeners taken for each dispatch. A callback that adds or removes listeners
     * changes netStateCallbackMap rather than the map being iterated.
     */
    private static HashMap<String, CallbackBoolean> tempNetStateCallbackMap = new HashMap<>();

    public NetUtil() {
    }

    public static void init() {
        unRegister();
        registerReceiver();
    }

    private static void registerReceiver() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
            receiver = new NetworkChangeReceiver();
            KBaseAgent.Companion.getContext().getApplicationContext().registerReceiver(receiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static boolean isLastIsAvailable() {
        return lastIsAvailable;
    }

    public static boolean isConnect() {
        return NetWorkUtil.isNetworkAvailable(KBaseAgent.Companion.getContext().getApplicationContext());
    }

    private static void unRegister() {
        try {
            lastIsAvailable = false;
            if (receiver != null) {
                Context context = KBaseAgent.Companion.getContext().getApplicationContext();
                if (context != null) {
                    context.unregisterReceiver(receiver);
                }

                receiver = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Skips repeated values. With lastIsAvailable false, update(false) does nothing and
     * update(true) notifies; a second update(true) is then ignored until a false arrives. Because
     * init() resets the flag, the first update(true) after init() is always delivered.
     */
    public static void update(boolean status) {
        if (status && lastIsAvailable) {
            return;
        }
        if (!status) {
            if (!lastIsAvailable) {
                return;
            }
        }
        lastIsAvailable = status;
        netStateCallback(status);
        EventBus.getDefault().post(new NetworkChangeEvent(status));
    }

    public static void update2(boolean networkAvailable) {
        netStateCallback(networkAvailable);
        EventBus.getDefault().post(new NetworkChangeEvent2(networkAvailable));
    }

    /**
     * A null or empty name or a null callback is ignored. Reusing a name replaces the earlier
     * callback.
     */
    public static void addListener(String name, CallbackBoolean cb) {
        if (!TextUtils.isEmpty(name)) {
            if (cb != null) {
                NetUtil.netStateCallbackMap.put(name, cb);
            }
        }
    }

    public static void removeListener(String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        try {
            if (NetUtil.netStateCallbackMap.size() == 0) {
                return;
            }
            if (netStateCallbackMap.containsKey(name)) {
                NetUtil.netStateCallbackMap.remove(name);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The try wraps the whole loop, so an exception from one callback is printed and skips the
     * callbacks after it in that dispatch, without reaching the caller.
     */
    private static void netStateCallback(boolean status) {
        tempNetStateCallbackMap.clear();
        if (netStateCallbackMap.size() <= 0) {
            return;
        }
        try {
            tempNetStateCallbackMap.putAll(netStateCallbackMap);
            for (String key : tempNetStateCallbackMap.keySet()) {
                CallbackBoolean cb = tempNetStateCallbackMap.get(key);
                if (cb != null) {
                    cb.onBack(status);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
