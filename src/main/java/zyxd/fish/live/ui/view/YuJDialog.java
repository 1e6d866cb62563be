/*
 * Dialog wrapper that keeps one root view, either inflated from a layout id in a constructor or
 * supplied through setContentView, and offers id lookups on it. setOnClick and setText do nothing
 * when the root or the id is missing. getView and getItemView return null in those cases.
 * onDismiss drops the root before handing the dialog to DialogManger.dismiss, after which every
 * helper behaves as if no layout had been set.
 */
package zyxd.fish.live.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.manager.DialogManger;
import com.zenvivik.jml.R;

public class YuJDialog extends Dialog {
    // 根视图
    private View contentView;

    /**
     * Sets no content, so the helpers stay no-ops until setContentView is called.
     */
    public YuJDialog(Context context) {
        super(context, R.style.myVideoDialogThem);
    }

    public YuJDialog(Context context, int layoutId) {
        super(context, R.style.myVideoDialogThem);
        setLayout(layoutId);
    }

    /**
     * Same as the two-argument form, but with a caller-chosen theme instead of myVideoDialogThem.
     */
    public YuJDialog(Context context, int layoutId, int style) {
        super(context, style);
        setLayout(layoutId);
    }

    @Override
    public void setContentView(View view) {
        contentView = view;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        this.addContentView(view, lp);
    }

    //底部显示动画
    public void fromBottom() {
        Window window = getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_from_bottom_anim);
        }
    }

    private void setLayout(int layoutId) {
        if (contentView != null) {
            contentView = null;
        }
        // Inflating with a null parent drops the layout root's own XML layout params, which is why
        // match-parent params are supplied below.
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        this.addContentView(contentView, lp);
    }

    public void setOnClick(int id, View.OnClickListener listener) {
        if (contentView != null) {
            View btn = contentView.findViewById(id);
            if (btn != null) {
                btn.setOnClickListener(listener);
            }
        }
    }

    public void setText(int id, String text) {
        if (contentView != null) {
            View tv = contentView.findViewById(id);
            // Ids that resolve to a non-TextView are ignored rather than cast.
            if (tv != null && tv instanceof TextView) {
                ((TextView) tv).setText(text);
            }
        }
    }

    /**
     * The result is cast to whatever T the caller expects. A wrong type surfaces as a
     * ClassCastException at the call site, not here.
     */
    public <T extends View> T getView(int id) {
        return contentView != null ? contentView.findViewById(id) : null;
    }

    public View getItemView(int id) {
        return contentView != null ? contentView.findViewById(id) : null;
    }

    public void onDismiss() {
        if (contentView != null) {
            // After this, setOnClick and setText do nothing and the getters return null.
            contentView = null;
        }
        DialogManger.dismiss(this);
    }
}
