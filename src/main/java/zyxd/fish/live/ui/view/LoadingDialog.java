package zyxd.fish.live.ui.view;

import android.app.Activity;
import android.app.Dialog;
import android.widget.ProgressBar;

import com.zenvivik.jml.R;

/** A waiting spinner over the page; a back press closes it and reports 0 to the callback. */
public class LoadingDialog extends Dialog {
    private ActionBar.ActionCallback callback;

    public LoadingDialog(Activity activity) {
        super(activity, R.style.myVideoDialogThem);
        setContentView(new ProgressBar(activity));
        setCanceledOnTouchOutside(false);
        setOnCancelListener(d -> {
            if (callback != null) callback.onCallback(0);
        });
    }

    public void setCallback(ActionBar.ActionCallback callback) {
        this.callback = callback;
    }
}
