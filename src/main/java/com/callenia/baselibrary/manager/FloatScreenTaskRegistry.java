/*
 * Keeps at most one pending scroll task and one finish task for a floating layer. It cancels them
 * through a TaskRemover that the caller supplies, so the registry holds no reference to whatever
 * scheduled them.
 */
package com.callenia.baselibrary.manager;

/**
 * 管理悬浮层的滚动任务与结束任务.
 */
final class FloatScreenTaskRegistry {

    interface TaskRemover {
        void remove(Runnable task);
    }

    private Runnable scrollTask;
    private Runnable finishTask;

    void setScrollTask(Runnable task) {
        this.scrollTask = task;
    }

    /**
     * Skips removal when the same instance is passed again, so registering a task a second time
     * does not cancel it.
     */
    void replaceScrollTask(Runnable task, TaskRemover taskRemover) {
        if (scrollTask != null && scrollTask != task) {
            taskRemover.remove(scrollTask);
        }
        scrollTask = task;
    }

    void setFinishTask(Runnable task) {
        finishTask = task;
    }

    void clear(TaskRemover taskRemover) {
        if (scrollTask != null) {
            taskRemover.remove(scrollTask);
            scrollTask = null;
        }
        if (finishTask != null) {
            taskRemover.remove(finishTask);
            finishTask = null;
        }
    }
}
