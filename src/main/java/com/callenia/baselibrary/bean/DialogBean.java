package com.callenia.baselibrary.bean;

import android.app.Dialog;

import com.callenia.baselibrary.R;

/**
 * Describes one dialog: text given either as a string or as a resource id, plus button action
 * codes CLOSE 0, CANCEL 1, CONFIRM 2 and DISMISS 3.
 */
public class DialogBean {
    /**
     * Boxed so setCancelable may store null; callers unboxing it must handle that.
     */
    private Boolean cancelable = true;
    private int closeId;
    public static final int CLOSE = 0;
    private String cancelDesc;
    private int cancelId;
    public static final int CANCEL = 1;
    public static final int CONFIRM = 2;
    public static final int DISMISS = 3;
    private String confirmDesc;
    private int confirmId;
    private String titleDesc;
    private int titleId;
    private String contentDesc;
    private int contentId;
    private int layoutId;
    private boolean themeLight = false;
    private boolean themeDark = false;
    //弹窗引用
    private Dialog dialog;
    //是否自动关闭
    private boolean clickConfirmDismiss = true;


    private int theme;

    public int getLayoutId() {
        return layoutId;
    }

    public void setLayoutId(int layoutId) {
        this.layoutId = layoutId;
    }

    public int getCloseId() {
        return closeId;
    }

    public void setCloseId(int closeId) {
        this.closeId = closeId;
    }

    public int getCancelId() {
        return cancelId;
    }

    public void setCancelId(int cancelId) {
        this.cancelId = cancelId;
    }

    public String getCancelDesc() {
        return cancelDesc;
    }

    public void setCancelDesc(String cancelDesc) {
        this.cancelDesc = cancelDesc;
    }

    public int getConfirmId() {
        return confirmId;
    }

    public void setConfirmId(int confirmId) {
        this.confirmId = confirmId;
    }

    public int getTitleId() {
        return titleId;
    }

    public void setTitleId(int titleId) {
        this.titleId = titleId;
    }

    public int getContentId() {
        return contentId;
    }

    public void setContentId(int contentId) {
        this.contentId = contentId;
    }

    public Boolean getCancelable() {
        return cancelable;
    }

    public void setCancelable(Boolean cancelable) {
        this.cancelable = cancelable;
    }

    public String getConfirmDesc() {
        return confirmDesc;
    }

    public void setConfirmDesc(String confirmDesc) {
        this.confirmDesc = confirmDesc;
    }

    public String getTitleDesc() {
        return titleDesc;
    }

    public void setTitleDesc(String titleDesc) {
        this.titleDesc = titleDesc;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public void setContentDesc(String contentDesc) {
        this.contentDesc = contentDesc;
    }

    public void setThemeLight(boolean themeLight) {
        this.themeLight = themeLight;
    }

    public void setThemeDark(boolean themeDark) {
        this.themeDark = themeDark;
    }

    /**
     * Priority is dark, then light, then an explicit theme; an unset theme of 0 falls back to the
     * light style, so a style id of 0 can never be chosen.
     */
    public int getTheme() {
        if (themeDark) {
            return R.style.theme_dialog2;
        }
        if (themeLight) {
            return R.style.theme_dialog;
        }
        if (theme == 0) {
            return R.style.theme_dialog;
        } else {
            return theme;
        }
    }

    public void setTheme(int theme) {
        this.theme = theme;
    }

    public Dialog getDialog() {
        return dialog;
    }

    public void setDialog(Dialog dialog) {
        this.dialog = dialog;
    }

    public boolean isClickConfirmDismiss() {
        return clickConfirmDismiss;
    }

    public void setClickConfirmDismiss(boolean clickConfirmDismiss) {
        this.clickConfirmDismiss = clickConfirmDismiss;
    }
}
