/*
 * Holds at most one animation object; replace and clear hand the previous one, if any, to the
 * given Releaser after nulling the field.
 */
package zyxd.fish.live.ui.family;

final class FamilyAnimationOwner {
    private Object current;

    Object replace(Object next, Releaser releaser) {
        releaseCurrent(releaser);
        current = next;
        return next;
    }

    void clear(Releaser releaser) {
        releaseCurrent(releaser);
    }

    private void releaseCurrent(Releaser releaser) {
        Object old = current;
        current = null;
        if (old != null) {
            releaser.release(old);
        }
    }

    interface Releaser {
        void release(Object animation);
    }
}
