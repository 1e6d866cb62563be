/*
 * A themed Dialog that holds the root view it inflated and gives id-based helpers for clicks, text
 * and view lookup on that view. The constructors that take a layout inflate it right away, so the
 * helpers work at once. With the single-argument constructor, contentView stays null until
 * setContentView is called. Until then the helpers do nothing or return null. After onDismiss they
 * behave the same way again.
 */
package zyxd.fish.imnewlib.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import zyxd.fish.imnewlib.R;

public class IMNDialog extends Dialog {

    /**
     * The root used by every lookup helper. It is null before a layout is set and after onDismiss.
     */
    private View contentView;

    public IMNDialog(Context context) {
        super(context, R.style.myVideoDialogThem);
    }

    public IMNDialog(Context context, int layout) {
        super(context, R.style.myVideoDialogThem);
        setLayout(layout);
    }

    public IMNDialog(Context context, int layout, int themeResId) {
        super(context, themeResId);
        setLayout(layout);
    }

    @Override
    public void setContentView(View contentView) {
        this.contentView = contentView;
        // Uses addContentView, so the view is added on top of any earlier content instead of
        // replacing it, while the field now points only to the new view.
        addContentView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Changes only the window animation, not the gravity. It must run before the window is shown
     * to affect the opening animation.
     */
    public void fromBottom() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_from_bottom_anim);
        }
    }

    private void setLayout(int layout) {
        if (contentView != null) {
            contentView = null;
        }
        // Inflated with a null parent, so the layout's own root layout params are dropped and
        // replaced by the MATCH_PARENT params below.
        contentView = LayoutInflater.from(getContext()).inflate(layout, null);
        addContentView(contentView, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setOnClick(int id, View.OnClickListener listener) {
        if (contentView != null) {
            View view = contentView.findViewById(id);
            if (view != null) view.setOnClickListener(listener);
        }
    }

    public void setText(int id, String text) {
        if (contentView != null) {
            View view = contentView.findViewById(id);
            // Ids that do not match a TextView are ignored silently instead of throwing.
            if (view != null && view instanceof TextView) {
                ((TextView) view).setText(text);
            }
        }
    }

    /**
     * The result is cast to whatever T the caller expects, so a wrong type fails at the caller's
     * assignment, not here.
     */
    public <T extends View> T getView(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    public View getItemView(int pos) {
        if (contentView != null) {
            // Despite the parameter name, pos is passed to findViewById, so it must be a view id,
            // not a list index.
            return contentView.findViewById(pos);
        }
        return null;
    }

    public void onDismiss() {
        // The reference is dropped before dismissing, so any helper called later does nothing.
        if (contentView != null) contentView = null;
        dismiss();
    }
}
