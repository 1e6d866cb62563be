/*
 * Hands back one result of any type, which the receiver casts.
 */
package zyxd.fish.live.callback;

public interface CallBackObj {
    void back(Object obj);
}
