/*
 * Receives the int type of each task update the caller reports.
 */
package zyxd.fish.live.callback;

public interface TaskUpdateListener {
    void onUpdate(int type);
}
