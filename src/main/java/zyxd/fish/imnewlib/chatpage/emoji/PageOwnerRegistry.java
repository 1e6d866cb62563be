/*
 * Tracks a single owner object by identity under the instance lock; attach overwrites any current
 * owner, and release clears it only when the caller is that exact owner.
 */
package zyxd.fish.imnewlib.chatpage.emoji;

/**
 * 主声明与撤销分离的状态容器。
 */
final class PageOwnerRegistry {
    private Object owner;

    synchronized void attach(Object newOwner) {
        this.owner = newOwner;
    }

    synchronized boolean isOwner(Object candidate) {
        return owner != null && owner == candidate;
    }

    synchronized boolean release(Object candidate) {
        if (owner != null && owner == candidate) {
            owner = null;
            return true;
        }
        return false;
    }
}
