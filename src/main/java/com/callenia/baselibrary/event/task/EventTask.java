/*
 * Keeps a static registry of receivers, each keyed by an activity instance and an action code,
 * plus a static queue of posted messages. post queues a message and, when no drain is running,
 * starts one through prepareTask. doingTask snapshots both lists, empties the queue, hands each
 * message to every receiver with the same action, and then recurses until the queue is empty.
 * Every public method holds the EventTask.class lock, so registration, posting and delivery never
 * overlap.
 */
package com.callenia.baselibrary.event.task;

import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class EventTask {
    private final String TAG = "EventTask_";

    /**
     * This list is static and pending: doingTask moves its contents into a batch and clears it.
     */
    private static final List<EventMsg> eventMsgList = new ArrayList<>();
    //注册的页面事件广播列表
    private static final List<EventBean> eventTaskList = new ArrayList<>();
    //是否正在处理消息
    private boolean isRunning;

    private static EventTask ourInstance;

    public static EventTask getInstance() {
        if (ourInstance == null) {
            synchronized (EventTask.class) {
                ourInstance = new EventTask();
            }
        }
        return ourInstance;
    }

    private EventTask() {
    }

    private synchronized List<EventBean> getEventTaskList() {
        synchronized (EventTask.class) {
            return eventTaskList;
        }
    }

    private synchronized List<EventMsg> getEventMsgList() {
        synchronized (EventTask.class) {
            return eventMsgList;
        }
    }

    /** The key of one activity instance: its class name and identity. */
    private static String tagOf(FragmentActivity activity) {
        // For example, class MainActivity with identity hash 0x1b6d3586 gives
        // MainActivity@1b6d3586, so two instances of one class get different keys.
        return activity.getClass().getSimpleName() + "@" + Integer.toHexString(System.identityHashCode(activity));
    }

    public synchronized void register(FragmentActivity activity, int action, EventReceiver callback) {
        synchronized (EventTask.class) {
            // A null or finishing activity registers nothing.
            if (activity == null || activity.isFinishing()) {
                return;
            }
            // Registrations are keyed by activity instance plus action. Each instance of the
            // same class keeps its own callback until unregister.
            String tag = tagOf(activity);
            // A repeat of the same tag and action returns here and keeps the earlier callback,
            // dropping the new one. The same tag with a different action adds a second entry.
            if (getEventTaskList().size() > 0) {
                for (EventBean event : getEventTaskList()) {
                    if (event != null && event.getAction() == action && TextUtils.equals(tag, event.getTag())) {
                        Log.e(TAG, "已注册页面事件广播：" + tag);
                        return;
                    }
                }
            }
            EventBean event = new EventBean();
            event.setAction(action);
            event.setCallback(callback);
            Log.e(TAG, "注册页面事件广播：" + tag);
            event.setTag(tag);
            getEventTaskList().add(event);
        }
    }

    public synchronized void unregister(FragmentActivity activity) {
        synchronized (EventTask.class) {
            if (getEventTaskList().size() == 0) {
                return;
            }
            try {
                if (activity == null) {
                    return;
                }
                String tag = tagOf(activity);
                if (TextUtils.isEmpty(tag)) {
                    return;
                }
                // Removes only the first entry for this activity instance, whatever its action. An
                // activity registered for two actions needs two calls.
                for (EventBean event : getEventTaskList()) {
                    if (event != null && TextUtils.equals(tag, event.getTag())) {
                        Log.e(TAG, "注销页面事件广播：" + tag);
                        // The return right after the remove means the for-each iterator never
                        // advances over the changed list.
                        getEventTaskList().remove(event);
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * event must be non-null, because getMsgType is read first. A post made from inside a callback
     * only queues the message, since isRunning is still true; the recursive doingTask call then
     * picks it up.
     */
    public synchronized void post(EventMsg event) {
        LogUtil.print("接收到执行的信息广播：" + event.getMsgType());
        synchronized (EventTask.class) {
            getEventMsgList().add(event);
            if (!isRunning) {
                isRunning = true;
                prepareTask();
            }
        }
    }

    //在主线程中调用时，开启新线程处理消息
    private synchronized void prepareTask() {
        synchronized (EventTask.class) {
            // A post on the main thread is drained on a new thread, while any other thread drains
            // synchronously. Either way, receivers run off the main thread.
            if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        doingTask();
                    }
                }).start();
            } else {
                doingTask();
            }
        }
    }

    private synchronized void doingTask() {
        synchronized (EventTask.class) {
            //没有数据直接返回
            isRunning = true;
            if (getEventMsgList().size() == 0) {
                isRunning = false;
                return;
            }
            List<EventMsg> temp = null;
            List<EventBean> copy = null;
            try {
                if (getEventTaskList().size() > 0) {
                    // The copies let callbacks register or unregister without changing the lists
                    // being iterated.
                    copy = new ArrayList<>(getEventTaskList());
                }
                if (getEventMsgList().size() > 0) {
                    temp = new ArrayList<>(getEventMsgList());
                    getEventMsgList().clear();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (temp == null || temp.size() == 0) {
                isRunning = false;
                return;
            }
            // With no receivers registered, the queue has already been cleared, so these messages
            // are dropped rather than kept for later.
            if (copy == null || copy.size() == 0) {
                isRunning = false;
                return;
            }
            // Receivers form the outer loop. With receivers A and B and messages m1 and m2 of
            // their action, the calls go A(m1), A(m2), B(m1), B(m2).
            for (EventBean task : copy) {
                if (task == null) {
                    continue;
                }
                // Each receiver gets every matching message of the batch, in the order posted.
                for (EventMsg event : temp) {
                    if (event != null && task.getAction() == event.getAction()) {
                        if (task.getCallback() != null) {
                            Log.e(TAG, "发送页面事件广播：" + task.getTag());
                            task.getCallback().onReceiver(event);
                        }
                    }
                }
            }
            // This drains messages queued during the callbacks and stops once the queue is empty,
            // which resets isRunning to false.
            doingTask();
        }
    }


    /**
     * Holds one registration: its action, its callback and the activity key from tagOf.
     */
    protected static class EventBean {
        private int action;
        private EventReceiver callback;
        private String tag;

        protected int getAction() {
            return action;
        }

        protected void setAction(int action) {
            this.action = action;
        }

        protected EventReceiver getCallback() {
            return callback;
        }

        protected void setCallback(EventReceiver callback) {
            this.callback = callback;
        }

        protected String getTag() {
            return tag;
        }

        protected void setTag(String tag) {
            this.tag = tag;
        }
    }
}
