/*
 * Holds up to two listeners, one of each callback type. The setCallback overloads choose the slot
 * by argument type, and subclasses call doCallback to notify them.
 */
package zyxd.fish.live.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** Base of the app's in-page bars and overlays: reports its actions as int codes to one callback. */
public class ActionBar extends FrameLayout {

    public interface ActionCallback {
        void onCallback(int type);
    }

    public interface Callback {
        void onCallback(int event);
    }

    private ActionCallback actionCallback;
    private Callback callback;

    public ActionBar(Context context) {
        super(context);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Each setter replaces only its own slot, and null clears it.
     */
    public void setCallback(ActionCallback callback) {
        this.actionCallback = callback;
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Both listeners get the same code, actionCallback first. With neither set, the code is
     * dropped.
     */
    protected void doCallback(int code) {
        if (actionCallback != null) actionCallback.onCallback(code);
        if (callback != null) callback.onCallback(code);
    }
}
