/*
 * Builds the bottom "more" sheet of a private chat, with remark, report, blacklist, view-profile,
 * follow and hide actions aimed at the other user. showMoreDialog creates the dialog, and each
 * init method binds one button by reading and updating the impageinfo passed in. After a
 * successful request, the follow and hide handlers re-run their own init so the label and listener
 * match the new state. Shared state lives in Constants: the chat partner's id, pageVisitTime,
 * addBlackState and hideTag.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.CancelFollow;
import com.callenia.baselibrary.bean.Follow;
import com.callenia.baselibrary.bean.HideRequest;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.manager.DialogManger;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.Constants;
import com.zenvivik.jml.R;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.DialogHelper;
import zyxd.fish.live.utils.LiveRoomListener;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.ToastUtil;

public abstract class DialogShowMore {

    public static void showMoreDialog(Activity activity, impageinfo baseInfo, long otherId) {
        if (activity != null && baseInfo != null) {
            // The visit time is stamped both when the sheet opens and again when it is dismissed.
            Constants.pageVisitTime = System.currentTimeMillis();
            final AlertDialog dialog = new AlertDialog.Builder(activity).setContentView(R.layout.threexdjy_dialog_report)
                    .setCancelable(true).fullWidth().location().fromBottom(true).create();
            cancel(dialog);
            initRemarkName(activity, dialog, baseInfo);
            initReport(activity, dialog, baseInfo);
            initBlackList(activity, dialog, baseInfo);
            initLookPersonal(activity, dialog, otherId);
            initLike(activity, dialog, baseInfo, otherId);
            initHide(activity, dialog, baseInfo, otherId);
            // These three are shown unconditionally after binding, even though initLookPersonal,
            // initLike and initHide skip binding when otherId is negative.
            dialog.getView(R.id.btn_personal).setVisibility(View.VISIBLE);
            dialog.getView(R.id.btn_like).setVisibility(View.VISIBLE);
            dialog.getView(R.id.btn_hide).setVisibility(View.VISIBLE);

            dialog.show();
            // Attached after show. Because the sheet is cancelable, this runs on any dismissal
            // path: the cancel button, an action, or a tap outside.
            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    Constants.pageVisitTime = System.currentTimeMillis();
                }
            });
        }
    }

    private static void initReport(final Activity activity, final AlertDialog dialog, final impageinfo baseInfo) {
        RelativeLayout btn_report = dialog.getView(R.id.btn_report);
        btn_report.setOnClickListener(view -> {
            // The sheet closes before the URL check, so it is gone even when the toast is shown
            // instead of the page.
            DialogManger.dismiss(dialog);
            if (TextUtils.isEmpty(baseInfo.getReportH5())) {
                ToastUtil.showToast("举报异常，退出页面重新进入试试");
                return;
            }
            AppUtil.jumpToMyWebPage(activity, baseInfo.getReportH5(), "举报", false);
            AppUtil.trackEvent(activity, "click_Report_InMsgPage");
        });
    }

    private static void initRemarkName(Activity activity, AlertDialog dialog, impageinfo baseInfo) {
        RelativeLayout btn_remark = dialog.getView(R.id.btn_remark);
        btn_remark.setOnClickListener(view -> {
            DialogManger.dismiss(dialog);
            // The target id is parsed from Constants.chatPageUserId rather than the otherId used
            // elsewhere, and the same string goes to the remark page.
            long userId = AppUtils.toLong(Constants.chatPageUserId);
            AppUtil.trackEvent(activity, "click_RemarkNickname_InMsgPage");
            //先获取对方备注名，有就赋值为原备注，没有赋为 ""
            IMNAppUtil.getRemarkName(userId, baseInfo.getTName(), remarkName -> {
                if (TextUtils.isEmpty(remarkName)) {
                    remarkName = "";
                }
                MFGT.INSTANCE.gotoRemarkActivity(activity, Constants.chatPageUserId, baseInfo.getTName(), remarkName, "0");
            });
        });
    }

    private static void initBlackList(final Activity activity, final AlertDialog dialog, final impageinfo baseInfo) {
        // The label is computed once per sheet; because every showMoreDialog call builds a new
        // dialog, a changed flag shows up the next time the sheet is opened.
        String blacklist = baseInfo.getBlackList() ? "解除黑名单" : "加入黑名单";
        TextView tv_black_status = dialog.getView(R.id.tv_black_status);
        tv_black_status.setText(blacklist);
        RelativeLayout btn_blacklist = dialog.getView(R.id.btn_blacklist);
        btn_blacklist.setOnClickListener(view -> {
            if (baseInfo.getBlackList()) {
                removeBlackList(activity, dialog, baseInfo);
            } else {
                addBlackList(activity, dialog, baseInfo);
            }
            // Dismissal happens immediately, before the request or the confirmation dialog
            // resolves.
            DialogManger.dismiss(dialog);
        });
    }

    private static void removeBlackList(final Activity context, final AlertDialog dialog, final impageinfo baseInfo) {
        // Both the add and remove paths send this same addBlackList request. The direction is
        // decided only on success, by flipping the flag: true becomes false with the remove event,
        // and false becomes true with the add event.
        RequestManager.addBlackList(context, AppUtils.getUserId(), AppUtils.toLong(Constants.chatPageUserId), null, new RequestBack() {

            @Override
            public void onFail(String msg, int code, int requestCode) {
                // A failed request changes neither baseInfo nor addBlackState.
                super.onFail(msg, code, requestCode);
            }

            @Override
            public void onSuccess(Object response, String msg, int requestCode, int code) {
                super.onSuccess(response, msg, requestCode, code);
                if (baseInfo.getBlackList()) {
                    baseInfo.setBlackList(false);
                    AppUtil.trackEvent(context, "click_RemoveBlacklist_InMsgPage");
                } else {
                    baseInfo.setBlackList(true);
                    AppUtil.trackEvent(context, "click_AddToBlacklist_InMsgPage");
                }
                // Flips between 0 and 1 on each success; any value other than 1 becomes 1.
                if (Constants.addBlackState == 1) {
                    Constants.addBlackState = 0;
                } else {
                    Constants.addBlackState = 1;
                }
                // Refreshes the chat page's base info so the new blacklist state reaches it.
                IMNAgent.updateChatPageBaseInfo();
            }
        });
    }

    private static void addBlackList(final Activity context, final AlertDialog dialog, final impageinfo baseInfo) {
        // Only the dialog's exitLiveRoom callback sends the request; openLiveRed does nothing, so
        // the other choice leaves everything unchanged.
        new DialogHelper().showCloseDialog(context, "拉黑后ta将无法给你发消息 确认把ta拉黑吗？", "取消", "确定", new LiveRoomListener() {
            @Override
            public void exitLiveRoom() {
                removeBlackList(context, dialog, baseInfo);
            }

            @Override
            public void openLiveRed() {

            }
        });
    }

    private static void cancel(final AlertDialog dialog) {
        RelativeLayout btn_cancel = dialog.findViewById(R.id.btn_cancel);
        btn_cancel.setOnClickListener(view -> {
            // An exception from dismissing is printed and swallowed, so the click never propagates
            // it.
            try {
                DialogManger.dismiss(dialog);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private static void initLookPersonal(final Activity activity, final AlertDialog dialog, final long otherId) {
        // A negative otherId leaves the profile button without a listener.
        if (activity == null || otherId < 0) {
            return;
        }
        dialog.setOnClickListener(R.id.btn_personal, v -> {
            MFGT.INSTANCE.gotoUserInfoActivity(activity, otherId, "私聊页更多弹窗 查看资料");
            DialogManger.dismiss(dialog);
        });
    }

    private static void initLike(final Activity context, final AlertDialog dialog, final impageinfo baseInfo,
                                 final long otherId) {
        if (context == null || dialog == null || baseInfo == null || otherId < 0) {
            return;
        }
        RelativeLayout btn_like = dialog.getView(R.id.btn_like);
        TextView txt_like = dialog.getView(R.id.txt_like);
        // A topic count of 0 is treated as not followed. For example, count 0 → tap → follow
        // succeeds → count set to 1 → the label switches to the unlike text and the listener
        // switches to cancelFollow.
        if (baseInfo.getTopicCount() == 0) {
            txt_like.setText(R.string.chat_like_ta);
            btn_like.setOnClickListener(v -> {
                List<Long> follow = new ArrayList<Long>();
                follow.add(otherId);
                // Sends the current user's id with a one-element list holding otherId.
                RequestManager.follow(context, new Follow(CacheData.INSTANCE.getMUserId(), follow), null, new RequestBack() {
                    @Override
                    public void onSuccess(Object object, String message, int code, int requestCode) {
                        baseInfo.setTopicCount(1);
                        // Re-binding before dismissal keeps label and listener consistent with the
                        // updated count; failures are not overridden, so nothing changes on error.
                        initLike(context, dialog, baseInfo, otherId);
                        DialogManger.dismiss(dialog);
                    }
                });
            });
        } else {
            txt_like.setText(R.string.chat_unlike_ta);
            btn_like.setOnClickListener(v -> {
                CancelFollow cancelFollow = new CancelFollow(CacheData.INSTANCE.getMUserId(), otherId);
                RequestManager.cancelFollow(context, cancelFollow, null, new RequestBack() {
                    @Override
                    public void onSuccess(Object object, String message, int code, int requestCode) {
                        baseInfo.setTopicCount(0);
                        initLike(context, dialog, baseInfo, otherId);
                        DialogManger.dismiss(dialog);
                    }
                });
            });
        }
    }

    private static void initHide(final Activity activity, final AlertDialog dialog, final impageinfo baseInfo, final long otherId) {
        if (activity == null || dialog == null || baseInfo == null || otherId < 0) {
            return;
        }
        // Read once when binding; a later change to Constants.hideTag affects only the next
        // binding.
        int hideTag = Constants.hideTag;
        final RelativeLayout btn_hide = dialog.getView(R.id.btn_hide);
        final TextView txt_hide = dialog.getView(R.id.txt_hide);

        // A hideTag of 0 forces the hide option even when status is 1; for example, status 1 with
        // tag 0 shows the hide text. A status other than 0 or 1 with a nonzero tag matches neither
        // branch and leaves the layout's own text with no listener.
        if (baseInfo.getHideStatus() == 0 || hideTag == 0) {
            txt_hide.setText(R.string.chat_hide_ta);
            txt_hide.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getDrawable(R.mipmap.threexdjy_vip_small_icon), null);
            btn_hide.setOnClickListener(v -> {
                // A user who is neither SVIP nor VIP gets the open-hide dialog instead of a
                // request, and its callback only closes this sheet.
                if (!baseInfo.isSvipA() && !baseInfo.getVipA()) {
                    new VipCenterManager().showOpenHideDialog(activity, str -> DialogManger.dismiss(dialog));
                } else {
                    setHideRequest(activity, dialog, baseInfo, otherId, 1);// “1” 为隐身
                    // Set right after sending, not on success, so the next binding is no longer
                    // forced into the hide option by a tag of 0.
                    Constants.hideTag = -1;
                }
            });
        } else if (baseInfo.getHideStatus() == 1) { // 1- 已隐身
            txt_hide.setText(R.string.chat_unhide_ta);
            txt_hide.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            btn_hide.setOnClickListener(v -> {
                setHideRequest(activity, dialog, baseInfo, otherId, 2);// “2” 为取消隐身
            });
        }
    }

    private static void setHideRequest(final Activity context, final AlertDialog dialog, final impageinfo baseInfo, final long otherId,
                                       int setType) {
        // setType：隐身操作：1-隐身  2-取消隐身
        RequestManager.updateStealth(new HideRequest(CacheData.INSTANCE.getMUserId(), otherId, setType), new RequestBack() {
            // No onFail override exists, so on failure the status and the sheet stay as they were.
            @Override
            public void onSuccess(Object object, String message, int code, int requestCode) {
                // Any type other than 2 sets the status to 1.
                if (setType == 2) {
                    baseInfo.setHideStatus(0);
                } else {
                    baseInfo.setHideStatus(1);
                }
                initHide(context, dialog, baseInfo, otherId);
                DialogManger.dismiss(dialog);
            }
        });
    }

}
