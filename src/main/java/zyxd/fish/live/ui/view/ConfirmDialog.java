/*
 * Inflates its buttons into itself and reports taps through ActionBar.doCallback. The caller adds
 * it to a parent view and takes it away with dismiss.
 */
package zyxd.fish.live.ui.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zenvivik.jml.R;

/**
 * A confirm overlay laid over the page's content: cancel reports 0, confirm reports 1.
 */
public class ConfirmDialog extends ActionBar {

    public ConfirmDialog(Context context) {
        super(context);
        // attachToRoot is true, so the inflated views become children and the findViewById calls
        // below find them.
        LayoutInflater.from(context).inflate(R.layout.threexdjy_confirm_dialog_view, this, true);
        findViewById(R.id.confirmDialogCancel).setOnClickListener(v -> doCallback(0));
        findViewById(R.id.confirmDialogSure).setOnClickListener(v -> doCallback(1));
    }

    public Activity getActivity() {
        Context context = getContext();
        // This is null when the view was built from a context that is not an Activity.
        return context instanceof Activity ? (Activity) context : null;
    }

    public void dismiss() {
        // With no ViewGroup parent nothing happens, so a second dismiss does nothing.
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
    }
}
