/*
 * Shows one of three non-cancelable bottom dialogs for an account state code, and each dialog
 * leads to logout: 7 gets a ban dialog with a customer-service link, 31 gets a kick-offline
 * fragment dialog, and any other state gets a warning dialog. show() resets the retry counter and
 * cancels any pending retry. startShow() then waits for a live Activity, retrying on
 * ZyBaseAgent.HANDLER, and hands off to the matching builder. The static msgContent holds the text
 * of the dialog on screen, so repeats are ignored. Button, dismiss and failure paths reset it to
 * empty.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.dialog.KickOfflineDialog;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import kotlin.Unit;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.utils.AppUtil;

public abstract class ForbidDialogManager {

    /**
     * Counts startShow attempts for the current show() call and is reset to zero by each show().
     */
    private static int tryCount;//试图次数
    private static String showContent;
    private static String msgContent;
    /**
     * Pending retry runnable, kept so a new show() can cancel it and so a stale runnable can tell
     * it has been replaced.
     */
    private static Runnable task;

    public static synchronized void show(String content, int state) {
        tryCount = 0;
        if (TextUtils.isEmpty(content)) return;
        // A dialog already showing this same text swallows the call, because msgContent is only
        // emptied when that dialog is closed, clicked or fails to show.
        if (TextUtils.equals(msgContent, content)) {
            return;
        }
        if (task != null) {
            ZyBaseAgent.HANDLER.removeCallbacks(task);
            task = null;
        }
        startShow(content, state);
    }

    private static void startShow(String content, int state) {
        // Gives up after 31 attempts, about three seconds at the 100 ms retry delay, if no usable
        // Activity appears.
        if (tryCount > 30) {
            return;
        }
        tryCount++;
        Activity act = ZyBaseAgent.getActivity();
        if (act == null || act.isFinishing()) {
            if (task == null) {
                task = new Runnable() {
                    @Override
                    public void run() {
                        // Locks the same monitor as show(), so a show() that cancels this runnable
                        // cannot interleave with the check, and a replaced runnable does nothing.
                        synchronized (ForbidDialogManager.class) {
                            if (task == this) {
                                startShow(content, state);
                            }
                        }
                    }
                };
            }
            ZyBaseAgent.HANDLER.postDelayed(task, 100);
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showDialog(act, content, state);
        } else {
            //运行在子线程
            ZyBaseAgent.HANDLER.post(() -> {
                showDialog(act, content, state);
            });
        }
    }

    private static void showDialog(Activity act, String content, int state) {
        // Only 7 and 31 have dedicated dialogs, so every other state, including 2, falls through
        // to the warning dialog.
        if (state == 7) {
            showForbidDialog(act, content, state);
        } else if (state == 31) {
            showKickOfflineDialog(act, content, state);
        } else {
            showWarningDialog(act, content, state);
        }
    }

    //警告弹窗
    private static void showWarningDialog(Activity act, String content, int state) {
        if (act == null || act.isFinishing() || act.isDestroyed()) {
            return;
        }
        // The re-login timeout text gets extra gating. With state 2 it shows only once the user
        // has reached the home screen, and showContent stops a second copy until this one is
        // dismissed.
        if (TextUtils.equals(content, "登陆超时，请重新登陆")) {
            if (state == 2) {
                if (!CacheData3.INSTANCE.isLogonHome()) {
                    return;
                }
            }
            if (TextUtils.equals(showContent, content)) {
                return;
            }
            showContent = content;
        }
        AlertDialog warnDialog = new AlertDialog.Builder(act, R.style.theme_dialog)
                .setContentView(R.layout.threexdjy_dialog_forbid_view_two)
                .setCancelable(false)
                .fullWidth()
                .fromBottom(true)
                .create();
        TextView msgTvTwo = (TextView) warnDialog.findViewById(R.id.forbidMsgTvTwo);
        msgTvTwo.setText(content);
        TextView btBgTwo = (TextView) warnDialog.findViewById(R.id.forbidBtTwo);
        // Token and user id are cleared as soon as the dialog is built and again on the button
        // click, but only for states 2, 7 and 31.
        cleanTokenAndUserId(state);
        btBgTwo.setOnClickListener(v -> {
            if (TextUtils.equals(AppUtils.getStringByTv(msgTvTwo), "登陆超时，请重新登陆")) {
                showContent = "";
            }
            try {
                warnDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            msgContent = "";
            cleanTokenAndUserId(state);
            LoginOutManager.loginOut(act, 0, "警告弹窗");
        });
        // Any dismissal clears the timeout guard and msgContent and passes the activity to
        // LoginOutManager.clearData.
        warnDialog.setOnDismissListener(dialog -> {
            if (TextUtils.equals(AppUtils.getStringByTv(msgTvTwo), "登陆超时，请重新登陆")) {
                showContent = "";
            }
            msgContent = "";
            LoginOutManager.clearData(act);
        });

        try {
            // The activity may have finished while the dialog was built, so the guard is undone
            // and a later call can show the timeout text again.
            if (act.isFinishing() || act.isDestroyed()) {
                if (TextUtils.equals(showContent, content)) {
                    showContent = "";
                }
                return;
            }
            warnDialog.show();
            msgContent = content;
        } catch (Exception e) {
            e.printStackTrace();
            if (TextUtils.equals(showContent, content)) {
                showContent = "";
            }
            msgContent = "";
        }
    }

    //封禁弹窗
    private static void showForbidDialog(Activity act, String content, int state) {
        if (act == null || act.isFinishing() || act.isDestroyed()) {
            return;
        }
        // Logout starts before the ban dialog is shown, and the button later runs the full
        // loginOut with the activity.
        LoginOutManager.loginOutTwo("封禁弹窗带客服链接");
        AlertDialog forbidDialog = new AlertDialog.Builder(act, R.style.theme_dialog)
                .setContentView(R.layout.threexdjy_dialog_forbid_view_three)
                .setCancelable(false)
                .fullWidth()
                .fromBottom(true)
                .create();
        TextView msgTvThree = (TextView) forbidDialog.findViewById(R.id.forbidMsgTvThree);
        msgTvThree.setText(content);///设置弹窗内容
        TextView forbidThreeCustomer = (TextView) forbidDialog.findViewById(R.id.forbidThreeCustomer);
        TextView btFinishOrReal = (TextView) forbidDialog.findViewById(R.id.forbidBtThree);
        // Opening customer service leaves the dialog open but clears msgContent, so show() would
        // accept the same text again.
        forbidThreeCustomer.setOnClickListener(v -> {
            msgContent = "";
            //跳转客服连接
            AppUtil.startCustomerWeb();
        });
        cleanTokenAndUserId(state);
        btFinishOrReal.setOnClickListener(v -> {
            msgContent = "";
            try {
                forbidDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            cleanTokenAndUserId(state);
            LoginOutManager.loginOut(act, 0, "封禁弹窗");
        });
        forbidDialog.setOnDismissListener(dialog -> {
            msgContent = "";
        });
        try {
            forbidDialog.show();
            msgContent = content;
        } catch (Exception e) {
            e.printStackTrace();
            msgContent = "";
        }
    }

    private static void showKickOfflineDialog(Activity act, String content, int state) {
        if (act == null || act.isFinishing() || act.isDestroyed()) {
            return;
        }
        cleanTokenAndUserId(state);
        try {
            // Only a FragmentActivity can host this dialog, so for other activities nothing is
            // shown and msgContent is left unchanged.
            if (act instanceof FragmentActivity) {
                FragmentActivity fragmentActivity = (FragmentActivity) act;
                KickOfflineDialog kickOfflineDialog = KickOfflineDialog.Companion.newInstance("公共地方调用被踢下线弹窗", content);
                kickOfflineDialog.setOnConfirmClickListener(() -> {
                    msgContent = "";
                    cleanTokenAndUserId(state);
                    LoginOutManager.loginOut(act, 0, "踢下线弹窗");
                    kickOfflineDialog.dismiss();
                    return Unit.INSTANCE;
                });
                kickOfflineDialog.setOnCustomerServiceClickListener(() -> {
                    msgContent = "";
                    AppUtil.startCustomerWeb();
                    return Unit.INSTANCE;
                });
                // This lambda clears msgContent and calls LoginOutManager.clearData, the same
                // clean-up as the warning dialog's dismiss listener.
                kickOfflineDialog.setOnDialogListener(null,m->{
                    msgContent = "";
                    LoginOutManager.clearData(act);
                    return Unit.INSTANCE;
                });
                if (fragmentActivity.isFinishing() || fragmentActivity.isDestroyed()) {
                    return;
                }
                kickOfflineDialog.show(fragmentActivity.getSupportFragmentManager(), "KickOfflineDialog");
                msgContent = content;
            }
        } catch (Exception e) {
            e.printStackTrace();
            msgContent = "";
        }
    }

    //状态2、7、31时清除登录用户id和token
    private static void cleanTokenAndUserId(int state) {
        // State 2 reaches only the warning dialog, 7 the ban dialog and 31 the kick-offline
        // dialog, while other warning states keep the credentials.
        if (state == 2 || state == 7 || state == 31) {
            CacheData.INSTANCE.setMUserId(0);
            CacheData.INSTANCE.setMToken("");
        }
    }
}
