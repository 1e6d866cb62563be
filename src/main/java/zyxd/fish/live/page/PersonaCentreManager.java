/*
 * Keeps one static PersonaCentreHelper that callers set, read and release; both release paths
 * clear the field before calling the helper's own release().
 */
package zyxd.fish.live.page;

public abstract class PersonaCentreManager {

    public static void setHelper(PersonaCentreHelper helper) {
        mHelper = helper;
    }

    public static PersonaCentreHelper getHelper() {
        return mHelper;
    }

    private static PersonaCentreHelper mHelper;

    public static void release() {
        PersonaCentreHelper temp = mHelper;
        mHelper = null;
        if (temp != null) {
            temp.release();
        }
    }

    public static void release(PersonaCentreHelper helper) {
        if (helper == null) {
            return;
        }
        // Another helper stays registered when a stale one is released.
        if (mHelper == helper) {
            mHelper = null;
        }
        helper.release();

    }
}
