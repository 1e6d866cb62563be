/*
 * Two-step account deletion screen. updateContainer switches between resetViewOne (step 0) and
 * resetViewTwo (step 1). Next moves to step 1 only after the check icon is ticked, Cancel returns
 * to step 0, and Confirm opens a ConfirmDialog. Confirming sends a ResetAccountRequest for the
 * current user through FindPresenter. On success it logs out, clears the user id, avatar and
 * cached nickname, and starts LoginActivity in a fresh task.
 */
package zyxd.fish.live.ui.activity;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.ResetAccountRequest;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.Cache;
import com.callenia.baselibrary.utils.LogUtil;

import zyxd.fish.live.R;
import zyxd.fish.live.base.BaseActivity;
import zyxd.fish.live.callback.AccountCallback;
import zyxd.fish.live.callback.ActionBarAction;
import zyxd.fish.live.callback.ActionBarCallback;
import zyxd.fish.live.helper.LogoutHelper;
import zyxd.fish.live.mvp.presenter.FindPresenter;
import zyxd.fish.live.session.UserSession;
import zyxd.fish.live.ui.view.ActionBar;
import zyxd.fish.live.ui.view.ConfirmDialog;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.ShapeUtils;

public class ResetActivity extends BaseActivity {

    private LinearLayout containerOne;
    private TextView nextClick;
    private LinearLayout containerTwo;
    private TextView cancel;
    /**
     * True while the agreement icon is ticked; Next reads it before moving on.
     */
    boolean checkState = false;
    private TextView confirm;
    /**
     * Visible step, 0 or 1, kept in line with the containers by updateContainer and read by the
     * top bar's back action.
     */
    private int page = 0;

    private void initBaseView() {
        page = 0;
        containerOne = findViewById(R.id.resetViewOne);
        containerTwo = findViewById(R.id.resetViewTwo);
    }

    private void initTopBack() {
        AppUtil.initTopBar(this, "注销账号", true, new ActionBarCallback() {
            @Override
            public void callback(ActionBarAction action) {
                // Back on step 0 closes the activity; on step 1 it returns to step 0 instead of
                // leaving.
                switch (page) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        updateContainer(0);
                        break;
                }
            }
        });
    }

    @Override
    public int attachLayoutRes() {
        return R.layout.activity_reset_layout;
    }

    @Override
    public void initData() {
    }

    @Override
    public void start() {
    }

    @Override
    public void initView() {
        initBaseView();
        initTopBack();
        // initNextBt must run before initCheckIcon, which uses nextClick.
        initNextBt();
        initCheckIcon();
        // Shows step 0 first and hides the second container, whatever visibility the layout
        // declares.
        updateContainer(0);
        initConfirm();
        initCancel();
    }

    private void initCancel() {
        cancel = findViewById(R.id.resetCancel);
        ShapeUtils.setGradientBackground(cancel, "#999999", "#999999", 90);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateContainer(0);
            }
        });
    }

    private void initNextBt() {
        nextClick = findViewById(R.id.resetNextOne);
        // The button starts dimmed and grey but still clickable; the checkState test in its
        // listener is what stops it from advancing until the icon is ticked.
        nextClick.setAlpha(0.6f);
        ShapeUtils.setGradientBackground(nextClick, "#999999", "#999999", 90);
        nextClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtil.d("是否同意协议:" + checkState);
                if (checkState) {
                    updateContainer(1);
                }
            }
        });
    }

    private void initCheckIcon() {
        ImageView checkIcon = findViewById(R.id.resetCheckIcon);
        checkIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips the state and restyles both views. Ticked makes Next opaque with
                // the btn_bottom image. Unticked restores the 0.6 alpha grey gradient and turns
                // off clicks on Next.
                if (!checkState) {
                    checkState = true;
                    nextClick.setAlpha(1.0f);
                    nextClick.setClickable(true);//打开点击
                    nextClick.setBackgroundResource(R.mipmap.btn_bottom);
                    checkIcon.setImageResource(R.mipmap.login_check_icon);
                } else {
                    checkState = false;
                    checkIcon.setImageResource(R.mipmap.login_uncheck_icon);
                    nextClick.setAlpha(0.6f);
                    nextClick.setClickable(false);//关闭点击
                    ShapeUtils.setGradientBackground(nextClick, "#999999", "#999999", 90);
                }
            }
        });
    }

    private void initConfirm() {
        confirm = findViewById(R.id.resetConfirm);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ConfirmDialog dialog = new ConfirmDialog(ResetActivity.this);
                // The dialog is attached as a full-screen view over the activity's content, and
                // only when it reports an activity.
                if (dialog.getActivity() != null) {
                    dialog.getActivity().addContentView(dialog, new RelativeLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                }
                dialog.setCallback(new ActionBar.ActionCallback() {
                    @Override
                    public void onCallback(int type) {
                        // Type 0 only closes the dialog; type 1 starts the deletion request before
                        // closing it. Other types are ignored.
                        switch (type) {
                            case 0:
                                dialog.dismiss();
                                break;
                            case 1:
                                startReset();
                                dialog.dismiss();
                                break;
                        }
                    }
                });
            }
        });
    }

    /**
     * The request carries the current user id from UserSession. On failure it only shows a toast
     * with the returned code, so the user stays on this screen.
     */
    private void startReset() {
        new FindPresenter().
                resetAccount(ResetActivity.this,
                        new ResetAccountRequest(UserSession.getUserId(), ""),
                        new AccountCallback() {
                            @Override
                            public void onFail(String code, int id, int type) {
                                AppUtil.showToast("注销异常：" + code);
                            }

                            @Override
                            public void onSuccess(Object obj, String msg, int id, int type) {
                                AppUtil.showToast("账号注销成功，欢迎您再次使用" + getResources().getString(R.string.mapp_name));
                                // Logout runs before the local session is reset. The user id
                                // becomes 0, and the avatar and cached nickname are emptied.
                                LogoutHelper.logout(ResetActivity.this);
                                UserSession.setUserId(0L);
                                UserSession.setHeadImg("");
                                Cache.getInstance(ResetActivity.this).save("myNickName", "");
                                Intent intent = new Intent(ResetActivity.this, LoginActivity.class);
                                // NEW_TASK with CLEAR_TASK removes the existing activities in the
                                // task, so Back from the login screen cannot return to the deleted
                                // account's screens.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                AppUtils.startActivity(ResetActivity.this, intent, true);
                            }
                        });
    }

    /**
     * Positions other than 0 and 1 change nothing.
     */
    private void updateContainer(int position) {
        switch (position) {
            case 0:
                page = 0;
                containerTwo.setVisibility(View.GONE);
                containerOne.setVisibility(View.VISIBLE);
                break;
            case 1:
                page = 1;
                containerOne.setVisibility(View.GONE);
                containerTwo.setVisibility(View.VISIBLE);
                break;
        }
    }
}
