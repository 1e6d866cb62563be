package zyxd.fish.live.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.zenvivik.jml.R;

/** A dialog showing the given layout; callers wire its buttons with setOnClick. */
public class ConfirmDialog2 extends Dialog {

    public ConfirmDialog2(Context context, int layoutId) {
        super(context, R.style.myVideoDialogThem);
        setContentView(layoutId);
    }

    public void setOnClick(int viewId, View.OnClickListener listener) {
        View view = findViewById(viewId);
        if (view != null) {
            view.setOnClickListener(listener);
        }
    }
}
