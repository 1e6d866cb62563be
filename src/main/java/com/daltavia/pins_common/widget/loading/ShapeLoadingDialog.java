/*
 * A loading dialog built by the nested Builder: create inflates the common loading layout, wraps
 * it in a dialog styled with the loading theme, shows or hides the tips text and applies the
 * cancel flags. Callers then toggle it with showLoading and hideLoading, and each of these checks
 * isShowing first.
 */
package com.daltavia.pins_common.widget.loading;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.daltavia.pins_common.R;

public class ShapeLoadingDialog extends Dialog {
    public ShapeLoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void showLoading() {
        // Skips show while the dialog is already visible, so repeated calls do not show it again.
        if (!this.isShowing()) {
            this.show();
        }
    }

    public void hideLoading() {
        // Errors from dismiss are printed and swallowed, so callers never see them.
        try {
            if (this.isShowing()) {
                this.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static class Builder {
        private final Context context;
        /**
         * All three flags start false, so a dialog made by create with these values has no tips
         * text and ignores back presses and outside touches.
         */
        private boolean isShowMessage = false;
        private String message;
        private boolean isCancelable = false;
        private boolean isCancelOutside = false;

        public Builder(Context context) {
            this.context = context;
        }

        public ShapeLoadingDialog create() {
            //通过LayoutInflater来加载一个xml的布局文件作为一个View对象
            View view = LayoutInflater.from(context).inflate(R.layout.threexdjy_common_page_loading_view, null);
            //加载自定义样式的Dialog
            ShapeLoadingDialog dialog = new ShapeLoadingDialog(context, R.style.ThemeCommonLoadingDialog);
            //加载提示信息
            TextView tvLoadingTips = view.findViewById(R.id.tvLoadingTips);
            if (isShowMessage) {
                tvLoadingTips.setText(message);
            } else {
                tvLoadingTips.setVisibility(View.GONE);
            }
            dialog.setContentView(view);
            dialog.setCancelable(isCancelable);
            dialog.setCanceledOnTouchOutside(isCancelOutside);
            return dialog;
        }
    }
}
