// The app's builder dialog: a Dialog on a layout, with the views looked up (and cached) through DialogViewHelper.
package com.callenia.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.callenia.baselibrary.R;

public class AlertDialog extends Dialog {
    /**
     * Each dialog has its own helper; create gives it the content view, and the text, click and
     * view calls below go through it.
     */
    private final DialogViewHelper helper = new DialogViewHelper();

    public AlertDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setText(int viewId, CharSequence text) {
        helper.setText(viewId, text);
    }

    public void setOnClickListener(int viewId, View.OnClickListener listener) {
        helper.setOnClickListener(viewId, listener);
    }

    /**
     * The cast is unchecked: asking for the wrong view type fails with ClassCastException where
     * the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        return (T) helper.getView(viewId);
    }

    public static class Builder {
        private final Context context;
        private final int theme;
        private View contentView;
        private boolean cancelable = true;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int gravity = Gravity.CENTER;
        private int animations;
        /**
         * Texts and click listeners are kept by view id until create; a second call for the same
         * id replaces the first.
         */
        private final android.util.SparseArray<CharSequence> texts = new android.util.SparseArray<>();
        private final android.util.SparseArray<View.OnClickListener> clicks = new android.util.SparseArray<>();

        public Builder(Context context) {
            this(context, R.style.theme_dialog);
        }

        public Builder(Context context, int theme) {
            this.context = context;
            this.theme = theme;
        }

        public Builder setContentView(int layoutId) {
            // Inflated with no parent, so the layout root's own layout params are not used; the
            // window size comes from width and height instead.
            contentView = LayoutInflater.from(context).inflate(layoutId, null);
            return this;
        }

        public Builder setContentView(View view) {
            contentView = view;
            return this;
        }

        public Builder setText(int viewId, CharSequence text) {
            texts.put(viewId, text);
            return this;
        }

        public Builder setOnClickListener(int viewId, View.OnClickListener listener) {
            clicks.put(viewId, listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder fullWidth() {
            width = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        /** Width in px. */
        public Builder fullWidth2(int width) {
            // Unlike setHeight, the value is taken as pixels with no conversion.
            this.width = width;
            return this;
        }

        public Builder fullHeight() {
            height = ViewGroup.LayoutParams.MATCH_PARENT;
            return this;
        }

        /** Height in dp. */
        public Builder setHeight(int dp) {
            // Converts dp to px, rounding to nearest: 300 dp at density 2.75 is 825.0 + 0.5, cast
            // to 825; at density 1.5, 301 dp gives 451.5 + 0.5 = 452.
            height = (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
            return this;
        }

        /** At the bottom; slides in when animated. */
        public Builder fromBottom(boolean animated) {
            gravity = Gravity.BOTTOM;
            // Without animation the window keeps the theme's default, since create only sets one
            // when animations is not 0.
            if (animated) animations = R.style.ThemeCommonBottomInAnim;
            return this;
        }

        /** Docked at the bottom edge. */
        public Builder location() {
            // Same placement as fromBottom(false).
            gravity = Gravity.BOTTOM;
            return this;
        }

        /** In the middle of the screen. */
        public Builder location2() {
            gravity = Gravity.CENTER;
            return this;
        }

        /** At the top edge. */
        public Builder location3() {
            gravity = Gravity.TOP;
            return this;
        }

        public AlertDialog create() {
            AlertDialog dialog = new AlertDialog(context, theme);
            if (contentView != null) {
                dialog.setContentView(contentView);
                // The dialog shows the view and the helper looks views up in it; both happen
                // before the texts and listeners are applied below.
                dialog.helper.setContentView(contentView);
            }
            // SparseArray walks its keys in ascending order, so texts and listeners are applied by
            // view id, not in the order they were set.
            for (int i = 0; i < texts.size(); i++) dialog.setText(texts.keyAt(i), texts.valueAt(i));
            for (int i = 0; i < clicks.size(); i++) dialog.setOnClickListener(clicks.keyAt(i), clicks.valueAt(i));
            dialog.setCancelable(cancelable);
            // One flag controls both the back key and touches outside the window.
            dialog.setCanceledOnTouchOutside(cancelable);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(gravity);
                if (animations != 0) window.setWindowAnimations(animations);
                // Width and height default to WRAP_CONTENT, so without fullWidth, fullWidth2,
                // fullHeight or setHeight the window wraps its content.
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = width;
                params.height = height;
                window.setAttributes(params);
            }
            return dialog;
        }

        /**
         * Each call builds and shows a new dialog while the Builder keeps its settings, so calling
         * it twice shows two dialogs.
         */
        public AlertDialog show() {
            AlertDialog dialog = create();
            dialog.show();
            return dialog;
        }
    }
}
