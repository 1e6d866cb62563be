/*
 * Tracks one pending scroll runnable and one pending finish runnable so both can be unposted
 * together. Removal goes through a caller-supplied TaskRemover, such as a Handler's
 * removeCallbacks.
 */
package com.callenia.baselibrary.view;

final class FloatScreenTaskRegistry {
    private Runnable scrollTask;
    private Runnable finishTask;

    void replaceScrollTask(Runnable newTask, TaskRemover remover) {
        // Re-registering the same runnable does not remove it.
        if (scrollTask != null && scrollTask != newTask) {
            remover.remove(scrollTask);
        }
        scrollTask = newTask;
    }

    void setScrollTask(Runnable task) {
        scrollTask = task;
    }

    void setFinishTask(Runnable task) {
        finishTask = task;
    }

    void clear(TaskRemover remover) {
        if (scrollTask != null) {
            remover.remove(scrollTask);
            scrollTask = null;
        }
        if (finishTask != null) {
            remover.remove(finishTask);
            finishTask = null;
        }
    }

    interface TaskRemover {
        void remove(Runnable task);
    }
}
