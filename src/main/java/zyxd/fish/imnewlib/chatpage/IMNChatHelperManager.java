/*
 * Lazily created singleton that holds no state. getInstance checks for null, then locks on the
 * class and checks again, so only the first caller inside the lock constructs it.
 */
package zyxd.fish.imnewlib.chatpage;

public class IMNChatHelperManager {
    private static final String TAG = "IMNChatHelperManager_";
    private static IMNChatHelperManager ourInstance;

    public static IMNChatHelperManager getInstance() {
        if (ourInstance == null) {
            synchronized (IMNChatHelperManager.class) {
                if (ourInstance == null) {
                    ourInstance = new IMNChatHelperManager();
                }
            }
        }
        return ourInstance;
    }

    private IMNChatHelperManager() {

    }


}
