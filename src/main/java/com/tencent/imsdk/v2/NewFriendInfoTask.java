/*
 * Singleton that queues lists of Conversation as ConversationTask objects and handles them one at
 * a time: each task's numeric C2C user IDs go to RelationshipManager.getFriendsInfo from a new
 * thread, and a successful response is passed to NewFriendParseTask. runningTask moves every
 * waiting task into tempTaskList and clears taskList; startTask walks that snapshot by
 * taskPosition, and doNextTask advances after each success, failure or skipped task. When the
 * snapshot is done, runningTask takes any tasks added meanwhile and clears isRunning once none are
 * left, so addTask starts the chain only when idle.
 */
package com.tencent.imsdk.v2;

import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.LogUtil;
import com.tencent.imsdk.common.IMCallback;
import com.tencent.imsdk.conversation.Conversation;
import com.tencent.imsdk.conversation.ConversationTask;
import com.tencent.imsdk.relationship.FriendInfoResult;
import com.tencent.imsdk.relationship.RelationshipManager;

import java.util.ArrayList;
import java.util.List;

public class NewFriendInfoTask {

    private static final String TAG = "更新标签_";

    private static NewFriendInfoTask ourInstance;

    /**
     * Index into tempTaskList of the task being handled.
     */
    private static int taskPosition = 0;
    /**
     * Tasks added since the last snapshot; emptied each time runningTask moves them into
     * tempTaskList.
     */
    private static final List<ConversationTask> taskList = new ArrayList<>();
    /**
     * Holds both the instance lock and the class lock while returning the shared list.
     */
    private synchronized List<ConversationTask> getTaskList() {
        synchronized (NewFriendInfoTask.class) {
            return taskList;
        }
    }
    /**
     * Set by the first addTask. Cleared when runningTask finds no waiting tasks, or by recycle.
     */
    private static boolean isRunning = false;

    private NewFriendInfoTask() {
    }

    public static synchronized NewFriendInfoTask getInstance() {
        if (ourInstance == null) {
            ourInstance = new NewFriendInfoTask();
        }

        return ourInstance;
    }

    private V2TIMValueCallback<List<FriendInfoResult>> v2Callback = new V2TIMValueCallback<List<FriendInfoResult>>() {
        @Override
        public void onSuccess(List<FriendInfoResult> friendInfoResults) {
            LogUtil.logLogic(TAG + "v2callback success");
        }

        @Override
        public void onError(int i, String s) {
            LogUtil.logLogic(TAG + "v2callback fail");
        }
    };

    private IMCallback<List<FriendInfoResult>> imCallback = new IMCallback<List<FriendInfoResult>>(v2Callback) {
        @Override
        public void success(List<FriendInfoResult> response) {
            super.success(response);
            LogUtil.logLogic(TAG + "imCallback success:" + Thread.currentThread().getName());
            NewFriendParseTask.getInstance().addTask(response);
            doNextTask();
        }

        @Override
        public void fail(int code, String desc) {
            super.fail(code, desc);
            LogUtil.logLogic(TAG + "imCallback fail");
            doNextTask();
        }

        @Override
        public void fail(int code, String desc, List<FriendInfoResult> response) {
            super.fail(code, desc, response);
            LogUtil.logLogic(TAG + "imCallback fail");
            doNextTask();
        }
    };

    /**
     * An empty list is ignored; while a chain is running, the new task only waits in taskList
     * until the current snapshot is done.
     */
    public synchronized void addTask(List<Conversation> taskDataList) {
        if (taskDataList.size() == 0) {
            return;
        }
        LogUtil.logLogic(TAG + "添加任务，任务大小[" + taskDataList.size() + "],isRunning:" + isRunning);
        ConversationTask task = new ConversationTask();
        task.setDataList(taskDataList);
        getTaskList().add(task);
        if (!isRunning) {
            isRunning = true;
            taskPosition = 0;
            synchronized (NewFriendInfoTask.class) {
                LogUtil.logLogic(TAG + "开始执行任务");
                runningTask();
            }
        }
    }

    /**
     * Snapshot of tasks being worked through; new tasks never join it mid-pass.
     */
    private static final List<ConversationTask> tempTaskList = new ArrayList<>();

    private synchronized void runningTask() {
        isRunning = true;
        if (getTaskList().size() == 0) {
            taskPosition = 0;
            isRunning = false;
            LogUtil.logLogic(TAG + "任务结束");
            return;
        }
        // Snapshot then clear, so tasks added during this pass are picked up by the next
        // runningTask call.
        taskPosition = 0;
        tempTaskList.clear();
        tempTaskList.addAll(getTaskList());
        getTaskList().clear();
        startTask();
    }

    private synchronized void startTask() {
        // Past the last task, control loops back to runningTask to pick up tasks added in the
        // meantime.
        if (taskPosition >= tempTaskList.size()) {
            LogUtil.logLogic(TAG + "执行完成最后结束");
            tempTaskList.clear();
            runningTask();
            return;
        }
        ConversationTask task = tempTaskList.get(taskPosition);
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                LogUtil.logLogic(TAG + "任务开始");
                doTask(task);
            }
        };
        // Each task runs on its own thread, which waits on the instance lock before doTask starts.
        Thread thread = new Thread(runnable);
        thread.start();
    }

    private synchronized void doTask(ConversationTask task) {
        List<Conversation> list = task.getDataList();
        if (list.size() == 0) {
            LogUtil.logLogic(TAG + "当前任务数据为null");
            doNextTask();
            return;
        }
        List<String> friendIdList = new ArrayList<>();
        for (Conversation conversation : list) {
            String friendId = conversation.getC2cUserID();
            // IDs for which AppUtils.toLong returns 0 are left out of the request.
            if (AppUtils.toLong(friendId) != 0) {
                friendIdList.add(friendId);
            }
        }
        if (friendIdList.size() > 0) {
            LogUtil.logLogic(TAG + "开始请求");
            RelationshipManager.getInstance().getFriendsInfo(friendIdList, imCallback);
        } else {
            LogUtil.logLogic(TAG + "当前没有任务数据不请求");
            // With no request to wait for, the chain moves on at once.
            doNextTask();
        }
    }

    private synchronized void doNextTask() {
        taskPosition++;
        startTask();
    }

    /**
     * A response arriving after this finds an empty snapshot, so doNextTask reaches runningTask,
     * which ends the chain unless new tasks were added.
     */
    public synchronized void recycle() {
        isRunning = false;
        tempTaskList.clear();
        taskPosition = 0;
        taskList.clear();
        NewFriendParseTask.getInstance().recycle();
    }
}
