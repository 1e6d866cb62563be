/*
 * Keeps at most one page through a weak reference: bind drops any previous page before storing the
 * new one, and take returns the page, or null if unbound or collected, and empties the binding.
 */
package zyxd.fish.imnewlib.chatpage;

import java.lang.ref.WeakReference;

final class WeakPageBinding<T> {
    private WeakReference<T> pageRef;

    synchronized void bind(T page) {
        clear();
        if (page != null) {
            pageRef = new WeakReference<>(page);
        }
    }

    synchronized T take() {
        T page = pageRef == null ? null : pageRef.get();
        clear();
        return page;
    }

    private void clear() {
        if (pageRef != null) {
            pageRef.clear();
            pageRef = null;
        }
    }
}
