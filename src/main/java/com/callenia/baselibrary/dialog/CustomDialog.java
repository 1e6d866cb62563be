/*
 * A Dialog that inflates or receives a content view, offers ID lookups into it, and tears
 * everything down when dismissed. Every constructor installs a dismiss listener that calls
 * closeDialog. closeDialog stops and clears an attached SvgaPlayUtil2, empties the window's
 * content area and detaches contentView. It then runs the close callback once and passes the
 * dialog to DialogManger.dismiss. The layoutId constructors inflate at once; the others leave
 * contentView null until setContentView, and until then the lookup methods do nothing or return
 * null.
 */
package com.callenia.baselibrary.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.R;
import com.callenia.baselibrary.callback.Callback;
import com.callenia.baselibrary.manager.DialogManger;
import com.callenia.baselibrary.utils.SvgaPlayUtil2;

/**
 * 自定义弹框对话
 * <p>
 */

public class CustomDialog extends Dialog {

    /**
     * Destroyed and cleared in closeDialog, so a player handed to this dialog is finished once the
     * dialog closes.
     */
    private SvgaPlayUtil2 svgaPlayer;
    /**
     * Fired at most once, because closeDialog nulls it right after calling it.
     */
    private Callback closeCallback;
    /**
     * The view every ID lookup searches. It is set by setLayout or setContentView and nulled in
     * closeDialog, so lookups after dismissal return null.
     */
    private View contentView;

    public void setSvgaPlayer(SvgaPlayUtil2 svgaPlayer) {
        this.svgaPlayer = svgaPlayer;
    }

    /**
     * 设置关闭回调
     *
     * @param closeCallback 回调
     */
    public void setCloseCallback(Callback closeCallback) {
        this.closeCallback = closeCallback;
    }

    /**
     * 构建对话框
     *
     * @param context context
     */
    public CustomDialog(Context context) {
        super(context, R.style.customDialogThem);
        setOnDismissListener();
    }

    /**
     * 构建对话框
     *
     * @param context  context
     * @param layoutId 布局
     */
    public CustomDialog(Context context, int layoutId) {
        super(context, R.style.customDialogThem);
        setLayout(layoutId);
        setOnDismissListener();
    }

    /**
     * 构建对话框
     *
     * @param context  context
     * @param layoutId 布局
     * @param themId   样式
     */
    public CustomDialog(Context context, int layoutId, int themId) {
        super(context, themId);
        setLayout(layoutId);
        setOnDismissListener();
    }

    /**
     * 构建对话框
     *
     * @param context   context
     * @param themId    样式
     * @param customStr 自定义字符串
     */
    public CustomDialog(Context context, int themId, String customStr) {
        super(context, themId);
        setOnDismissListener();
    }

    /**
     * 设置内容View
     *
     * @param contentView contentView
     */
    @Override
    public void setContentView(View contentView) {
        // The view is detached from any previous parent first, because addContentView throws for a
        // view that already has one.
        removeParentView(contentView);
        this.contentView = contentView;
        // addContentView adds beside existing content rather than replacing it. On a dialog built
        // with a layoutId, the inflated layout stays in the window while contentView points only
        // at the new view.
        addContentView(contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 隐藏监听
     */
    private void setOnDismissListener() {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                closeDialog();
            }
        });
    }

    /**
     * 底部弹框
     */
    public void fromBottom() {
        Window window = getWindow();
        if (window != null) {
            // Only the window animation changes here; the dialog's gravity and size are left as
            // the theme sets them.
            window.setWindowAnimations(R.style.ThemeCommonBottomInAnim);
        }
    }

    /**
     * 可取消
     */
    public void cancelable() {
        setCancelable(true);
    }

    /**
     * 不可取消
     */
    public void unCancelable() {
        setCancelable(false);
    }

    /**
     * 设置布局
     *
     * @param layoutId layoutId
     */
    private void setLayout(int layoutId) {
        if (contentView != null) {
            contentView = null;
        }
        // Inflating with a null root drops the layout root's XML layout params; the MATCH_PARENT
        // params passed to addContentView take their place.
        contentView = LayoutInflater.from(getContext()).inflate(layoutId, null);
        addContentView(contentView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
    }

    /**
     * 设置控件的点击监听
     *
     * @param id       id
     * @param listener 点击监听
     */
    public void setOnClick(int id, View.OnClickListener listener) {
        if (contentView != null) {
            View view = contentView.findViewById(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    /**
     * Text文本
     *
     * @param id id
     * @param t  文本
     */
    public void setText(int id, String t) {
        if (contentView != null) {
            View view = contentView.findViewById(id);
            // IDs that are missing or name a view other than a TextView are skipped without error.
            if (view != null && view instanceof TextView) {
                ((TextView) view).setText(t);
            }
        }
    }

    /**
     * 获取View
     *
     * @param id id
     * @return view
     */
    public View getView(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    /**
     * 得到Item的view对象
     *
     * @param id id
     * @return view对象
     */
    public View getItemView(int id) {
        if (contentView != null) {
            return contentView.findViewById(id);
        }
        return null;
    }

    /**
     * 关闭对话框
     */
    public void closeDialog() {
        // Each cleanup stage has its own try, so a failure in the player or window cleanup still
        // lets contentView be detached and the callback and DialogManger run.
        try {
            if (svgaPlayer != null) {
                svgaPlayer.onDestroy();
                svgaPlayer.clear();
            }
            Window window = getWindow();
            if (window != null) {
                ViewGroup windowConvertView = window.getDecorView().findViewById(android.R.id.content);
                if (windowConvertView != null) {
                    // This removes every view added to the window's content area, not only
                    // contentView.
                    windowConvertView.removeAllViews();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (contentView != null) {
                ViewParent viewParent = contentView.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(contentView);
                }
                contentView = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Nulling it after the call means repeated closeDialog calls fire the callback only once.
        if (closeCallback != null) {
            closeCallback.callback();
            closeCallback = null;
        }
        // Unlike the callback, this runs on every closeDialog call, including repeats.
        DialogManger.dismiss(this);
    }

    private void removeParentView(View view) {
        if (view != null) {
            try {
                ViewParent viewParent = view.getParent();
                if (viewParent != null) {
                    ((ViewGroup) viewParent).removeView(view);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
