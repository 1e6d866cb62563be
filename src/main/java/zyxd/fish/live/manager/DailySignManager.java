/*
 * Shows the daily sign-in dialog. show() asks the shared DailySignHelper for fresh task data, and
 * when the request reports status 1, startShow() picks a layout and top banner by UI type and
 * membership tier. loadView() then fills one cell per day and wires the close button, and
 * loadButtonView() picks between a sign button, a two-button promo row or the already-signed
 * state. Tapping sign calls uploadSign(), which restyles the button, refreshes the helper, closes
 * the dialog and opens a reward confirmation on the current foreground activity. The shared
 * showing flag blocks a second dialog until the first is dismissed. Throughout, getClaimed() is
 * tested before getRewarded(), giving svip, vip or plain styling.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.JumpInfo;
import com.callenia.baselibrary.bean.SignInfo;
import com.callenia.baselibrary.bean.SignItem;
import com.callenia.baselibrary.bean.TaskResponds;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.track.ShenCeTrackHelper;
import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.RichTextUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.widget.round.RoundLinearLayout;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zenvivik.jml.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.DailyRewardActivity;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.SettingUtil;

public class DailySignManager {
    /**
     * Log tag for the progress message written after a successful sign request.
     */
    private String TAG = "签到弹框--";

    /**
     * Receives 1 each time either button closes the reward confirmation dialog; unlike mCallBack
     * it is never cleared, so it stays set across later dialogs.
     */
    private CallbackInt dailyCallback; //签到成功确认弹框关闭时回调
    /**
     * True from a successful dialog.show() until dismissal. show() checks it before requesting and
     * startShow() checks it again after the reply, so overlapping calls produce at most one
     * dialog.
     */
    private boolean showing;
    /**
     * Replaced on each show() call that gets past the showing check, and set to null right after
     * its onBack(0), so a caller hears about one dialog flow exactly once.
     */
    private CallbackInt mCallBack;  //签到弹框或确认弹框关闭时回调
    public void setDailyCallback(CallbackInt daily) {
        this.dailyCallback = daily;
    }

    /**
     * source is passed on to uploadSign, which reports it in the analytics event after a
     * successful sign. When a dialog is already showing, the call returns before callback is
     * stored.
     */
    public void show(Activity activity, String source, CallbackInt callback) {
        if (showing) {
            return;
        }
        // Stored before the helper check, so if the helper is missing or the request does not
        // succeed, this callback is kept but never called from here.
        mCallBack = callback;
        DailySignHelper helper = HomePageData.getDailySign();
        if (helper == null) {
            return;
        }
        // The dialog is built only when the request reports status 1 and the helper then holds
        // data; any other status shows nothing and reports nothing.
        helper.request(status -> {
            if (status == 1) {
                TaskResponds responds = helper.getData();
                if (responds != null) {
                    startShow(activity, responds, source);
                }
            }
        });
    }

    private void startShow(Activity activity, TaskResponds responds, String source) {
        // Re-checked because the request is asynchronous: the activity may have finished, or
        // another dialog may have opened, while it was in flight.
        if (showing || activity == null || activity.isFinishing()) {
            return;
        }
        int topBg;
        // Banner by tier for most UI types. For example, a response with both flags true gets the
        // svip banner because claimed is tested first. UI11 and UI12 get 0.
        switch (InitConfig.UI_TYPE) {
            case UI11:
            case UI12:
                topBg = 0;
                break;
            default:
                topBg = responds.getClaimed()
                        ? R.mipmap.threexdjy_bg_sign_top_svip
                        : responds.getRewarded() ? R.mipmap.threexdjy_bg_sign_top_vip : R.mipmap.threexdjy_bg_sign_top;
                break;
        }

        AlertDialog dialog;
        // UI11 and UI12 choose one of three layouts by tier; UI5, UI9 and UI10 each have one fixed
        // layout. Every other type uses dialog1, the same layout UI11/UI12 use for the plain tier.
        switch (InitConfig.UI_TYPE) {
            case UI11:
            case UI12:
                if (responds.getClaimed()) {
                    dialog = new AlertDialog.Builder(activity, R.style.theme_dialog)
                            .setContentView(R.layout.threexdjy_daily_sign_dialog_svip)
                            .setCancelable(false)
                            .fullWidth()
                            .create();
                } else if (responds.getRewarded()) {
                    dialog = new AlertDialog.Builder(activity, R.style.theme_dialog)
                            .setContentView(R.layout.threexdjy_daily_sign_dialog_vip)
                            .setCancelable(false)
                            .fullWidth()
                            .create();
                } else {
                    dialog = new AlertDialog.Builder(activity, R.style.theme_dialog)
                            .setContentView(R.layout.threexdjy_daily_sign_dialog1)
                            .setCancelable(false)
                            .fullWidth()
                            .create();
                }
                break;
            case UI5:
                dialog = new AlertDialog.Builder(activity, R.style.theme_dialog)
                        .setContentView(R.layout.threexdjy_eview_daily_sign_dialog1)
                        .setCancelable(false)
                        .fullWidth()
                        .create();
                break;
            case UI9:
                dialog = new AlertDialog.Builder(activity, R.style.theme_dialog)
                        .setContentView(R.layout.threexdjy_daily_sign_dialog2)
                        .setCancelable(false)
                        .fullWidth()
                        .create();
                break;
            case UI10:
                dialog = new AlertDialog.Builder(activity, R.style.theme_dialog)
                        .setContentView(R.layout.threexdjy_daily_sign_dialog10)
                        .setCancelable(false)
                        .fullWidth()
                        .create();
                break;
            default:
                dialog = new AlertDialog.Builder(activity, R.style.theme_dialog)
                        .setContentView(R.layout.threexdjy_daily_sign_dialog1)
                        .setCancelable(false)
                        .fullWidth()
                        .create();
                break;
        }

        try {
            // Views are filled before show(). An exception in loadView or show, such as too few
            // sign items for the cells, skips setting showing, so a later show() can try again.
            loadView(activity, dialog, responds, source);
            dialog.show();
            if (InitConfig.UI_TYPE != AppUiType.UI11) {
                // For UI12 topBg is 0, and setBackgroundResource(0) removes signTopBg's
                // background; UI11 skips this call entirely.
                dialog.getView(R.id.signTopBg).setBackgroundResource(topBg);
            }
            showing = true;
            // Reports the dialog-shown event only after show and banner setup succeeded.
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.pop_SignIn.getEventID());
        } catch (Exception e) {
            e.printStackTrace();
            showing = false;
        }
        // Attached after the try so it is set even when setup threw. Any dismissal, including the
        // one in uploadSign, clears showing.
        dialog.setOnDismissListener(dialog1 -> showing = false);
    }

    /**
     * Collects the day cells from the two row layouts in order: all children of dailySignLine1,
     * then those of dailySignLine2. With four and three children, cell 4 is the first cell of the
     * second row. If SignInfo is null, the method returns with the dialog unfilled and no button
     * listeners set.
     */
    private void loadView(Activity activity, AlertDialog dialog, TaskResponds responds, String source) {
        if (activity == null) {
            return;
        }
        SignInfo signInfo = responds.getSignInfo();
        if (signInfo == null) {
            return;
        }
        int signDay = signInfo.getCount();
        // 7 is only the initial capacity; the real count is the number of child views in the two
        // rows.
        List<LinearLayout> signViewList = new ArrayList<>(7);
        LinearLayout line1 = dialog.findViewById(R.id.dailySignLine1);
        LinearLayout line2 = dialog.findViewById(R.id.dailySignLine2);
        for (int i = 0; i < line1.getChildCount(); i++) {
            signViewList.add((LinearLayout) line1.getChildAt(i));
        }
        for (int i = 0; i < line2.getChildCount(); i++) {
            signViewList.add((LinearLayout) line2.getChildAt(i));
        }
        TextView signCountTv = dialog.findViewById(R.id.dailySignDay);
        // Default label reads "signed in N consecutive days". UI11 replaces it with "N天" and UI12
        // with the bare number, so a count of 3 shows "3天" or "3".
        signCountTv.setText("已连续签到" + signDay + "天");

        switch (InitConfig.UI_TYPE) {
            case UI11:
                signCountTv.setText(signDay + "天");
                break;
            case UI12:
                signCountTv.setText("" + signDay);
                break;
            // UI5 keeps the default label but colors it by tier, checking claimed first.
            case UI5:
                if (responds.getClaimed()) {
                    signCountTv.setTextColor(Color.parseColor("#FF8F1800"));
                } else if (responds.getRewarded()) {
                    signCountTv.setTextColor(Color.parseColor("#FF00458F"));
                } else {
                    signCountTv.setTextColor(Color.parseColor("#FFFF1A76"));
                }
                break;
            default:
                break;
        }

        List<SignItem> signItemList = signInfo.getItems();
        SignItem todaySignInfo = null;
        // Cell i is paired with item i, so the item list must hold at least as many entries as
        // there are cells; otherwise get(i) throws and startShow's catch leaves the dialog
        // unshown.
        for (int i = 0; i < signViewList.size(); i++) {
            SignItem signItem = signItemList.get(i);
            LinearLayout itemView = signViewList.get(i);
            TextView tvSignDay = itemView.findViewById(R.id.tvSignDay);
            tvSignDay.setText(signItem.getCode());
            ImageView signIcon = itemView.findViewById(R.id.signIcon);
            // UI11 and UI12 load the remote icon inside the per-state methods instead, because
            // their signed cells swap in a local finished icon.
            if (InitConfig.UI_TYPE != AppUiType.UI11
                    && InitConfig.UI_TYPE != AppUiType.UI12) {
                GlideUtilNew.load(signIcon, signItem.getLabel());
            }
            TextView tvSignGold = itemView.findViewById(R.id.tvSignGold);
            tvSignGold.setText(signItem.getValue());
            RoundLinearLayout llNewSign = itemView.findViewById(R.id.llNewSign);
            FrameLayout topView = itemView.findViewById(R.id.signItemTopFl);
            // Checked wins over enabled, and an enabled, unchecked item is today's cell. If
            // several qualify, the last becomes todaySignInfo. If none does, it stays null and the
            // dialog opens in its already-signed state.
            if (signItem.getChecked()) {   //已签到
                topView.setVisibility(View.VISIBLE);
                loadHasSignView(activity, itemView, topView, responds, signItem, tvSignDay, signIcon, tvSignGold, llNewSign);
            } else if (signItem.getEnabled()) {  //今日
                topView.setVisibility(View.GONE);
                todaySignInfo = signItem;
                loadSignViewToday(activity, itemView, responds, signItem, tvSignDay, signIcon, tvSignGold, llNewSign);
            } else {    //未签到
                topView.setVisibility(View.GONE);
                loadUnSign(activity, itemView, responds, signItem, tvSignDay, signIcon, tvSignGold, llNewSign);
            }
        }

        View dailySignClose = dialog.findViewById(R.id.dailySignClose);
        // Clears showing before dismissing, then calls mCallBack with 0 and nulls it so it fires
        // once. The view-click tracking runs even if dismiss throws.
        dailySignClose.setOnClickListener(view -> {
            try {
                showing = false;
                dialog.dismiss();
                if (mCallBack != null) {
                    mCallBack.onBack(0);
                    mCallBack = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });
        // Receives today's item, or null when every cell is either checked or not yet enabled.
        loadButtonView(activity, dialog, responds, todaySignInfo, source);
    }

    /**
     * Styles an upcoming cell, neither signed nor today. Colors come from the UI type, and for UI5
     * also from the tier: claimed, then rewarded, then plain. For UI11 and UI12 it also loads the
     * item's remote icon, which loadView skipped for them.
     */
    private void loadUnSign(Activity activity, LinearLayout itemView, TaskResponds responds, SignItem signItem,
                            TextView tvSignDay, ImageView signIcon, TextView tvSignGold, RoundLinearLayout llNewSign) {
        // UI9 and UI10 set only the cell background here, and UI9 also the day text color. All
        // other text keeps its layout colors.
        switch (InitConfig.UI_TYPE) {
            case UI9:
                llNewSign.getDelegate().setBackgroundColors(new int[]{activity.getColor(R.color.color_FFDCDC), activity.getColor(R.color.color_FFDCDC)});
                tvSignDay.setTextColor(activity.getColor(R.color.color_FF0000));
                break;
            case UI10:
                llNewSign.getDelegate().setBackgroundColors(new int[]{activity.getColor(R.color.color_FFF3E2), activity.getColor(R.color.color_FFF3E2)});
                break;
            case UI11:
                GlideUtilNew.load(signIcon, signItem.getLabel());
                RoundLinearLayout rInfo1;
                if (responds.getClaimed()) {
                    rInfo1 = itemView.findViewById(AppUtils.getViewId("dailySignItemTopBg"));
                } else if (responds.getRewarded()) {
                    rInfo1 = itemView.findViewById(AppUtils.getViewId("dailySignItemTopBg"));
                } else {
                    rInfo1 = itemView.findViewById(AppUtils.getViewId("dailySignItemTopBg"));
                }
                rInfo1.getDelegate().setBackgroundColor(Color.parseColor("#B9ABC4"));
                tvSignGold.setTextColor(Color.parseColor("#776982"));
                tvSignDay.setTextColor(activity.getColor(R.color.white));
                llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#F1EAF6"), Color.parseColor("#F1EAF6")});
                break;
            case UI12:
                GlideUtilNew.load(signIcon, signItem.getLabel());
                RoundLinearLayout rInfo;
                rInfo = itemView.findViewById(AppUtils.getViewId("dailySignItemTopBg"));
                rInfo.getDelegate().setBackgroundColor(Color.parseColor("#BEBABC"));
                tvSignGold.setTextColor(Color.parseColor("#7D7577"));
                tvSignDay.setTextColor(activity.getColor(R.color.white));
                llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#F1F1F1"), Color.parseColor("#F1F1F1")});
                break;
            case UI5:
                // UI5 upcoming cells use pale backgrounds, with day and amount text in the tier's
                // dark shade.
                if (responds.getClaimed()) {
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFFDF6EC"), Color.parseColor("#FFFDF6EC")});
                    tvSignGold.setTextColor(Color.parseColor("#FF8F1800"));
                    tvSignDay.setTextColor(Color.parseColor("#FF8F1800"));
                } else if (responds.getRewarded()) {
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFECF2FD"), Color.parseColor("#FFECF2FD")});
                    tvSignGold.setTextColor(Color.parseColor("#FF00458F"));
                    tvSignDay.setTextColor(Color.parseColor("#FF00458F"));
                } else {
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFFDF8EC"), Color.parseColor("#FFFDF8EC")});
                    tvSignGold.setTextColor(Color.parseColor("#FF8F4F00"));
                    tvSignDay.setTextColor(Color.parseColor("#FF8F4F00"));
                }
                break;
            default:
                llNewSign.getDelegate().setBackgroundColors(new int[]{activity.getColor(R.color.color_FFF0D6), activity.getColor(R.color.color_FFF6ED)});
                tvSignGold.setTextColor(activity.getColor(R.color.color_8F4F00));
                tvSignDay.setTextColor(activity.getColor(R.color.color_8F4F00));
                break;
        }
    }


    /**
     * Styles a cell already signed. loadView made topView visible just before this call; UI11 and
     * UI12 hide it again and instead replace the icon with a local finished image looked up by
     * name through AppUtils.getImageId. Other types keep the overlay and the remote icon loaded in
     * loadView.
     */
    private void loadHasSignView(Activity activity, LinearLayout itemView, FrameLayout topView, TaskResponds responds, SignItem signItem,
                                 TextView tvSignDay, ImageView signIcon, TextView tvSignGold, RoundLinearLayout llNewSign) {

        switch (InitConfig.UI_TYPE) {
            case UI9:
                llNewSign.getDelegate().setBackgroundColors(new int[]{activity.getColor(R.color.color_FFDCDC), activity.getColor(R.color.color_FFDCDC)});
                tvSignDay.setTextColor(activity.getColor(R.color.color_FF0000));
                break;
            case UI10:
                llNewSign.getDelegate().setBackgroundColors(new int[]{activity.getColor(R.color.color_FFF3E2), activity.getColor(R.color.color_FFF3E2)});
                break;
            case UI11:
                topView.setVisibility(View.GONE);
                // UI11 has three tiers. Day text turns white on the svip and plain backgrounds and
                // gold on the vip one.
                if (responds.getClaimed()) {
                    signIcon.setImageResource(AppUtils.getImageId("threexdjy_daily_sign_finish_icon_svip"));
                    RoundLinearLayout rInfo2 = itemView.findViewById(AppUtils.getViewId("dailySignItemTopBg"));
                    rInfo2.getDelegate().setBackgroundColor(Color.parseColor("#5E3095"));
                    tvSignGold.setTextColor(Color.parseColor("#5E3095"));
                    tvSignDay.setTextColor(activity.getColor(R.color.white));
                } else if (responds.getRewarded()) {
                    signIcon.setImageResource(AppUtils.getImageId("threexdjy_daily_sign_finish_icon_vip"));
                    RoundLinearLayout rInfo1 = itemView.findViewById(AppUtils.getViewId("dailySignItemTopBg"));
                    rInfo1.getDelegate().setBackgroundColor(Color.parseColor("#FAE3AD"));
                    tvSignGold.setTextColor(Color.parseColor("#B18755"));
                    tvSignDay.setTextColor(Color.parseColor("#B18755"));
                } else {
                    signIcon.setImageResource(AppUtils.getImageId("threexdjy_daily_sign_finish_icon"));
                    RoundLinearLayout rInfo = itemView.findViewById(AppUtils.getViewId("dailySignItemTopBg"));
                    rInfo.getDelegate().setBackgroundColor(Color.parseColor("#FF7134"));
                    tvSignGold.setTextColor(Color.parseColor("#FF7134"));
                    tvSignDay.setTextColor(activity.getColor(R.color.white));
                }
                llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#F1EAF6"), Color.parseColor("#F1EAF6")});
                break;
            case UI12:
                topView.setVisibility(View.GONE);
                RoundLinearLayout rInfo1 = itemView.findViewById(AppUtils.getViewId("dailySignItemTopBg"));

                // UI12 gives claimed and rewarded the same gold style; only the plain tier
                // differs.
                if (responds.getClaimed() || responds.getRewarded()) {
                    signIcon.setImageResource(AppUtils.getImageId("threexdjy_daily_sign_finish_icon_svip"));
                    rInfo1.getDelegate().setBackgroundColor(Color.parseColor("#FFD986"));
                    tvSignGold.setTextColor(Color.parseColor("#7D7577"));
                    tvSignDay.setTextColor(Color.parseColor("#51474A"));
                } else {
                    signIcon.setImageResource(AppUtils.getImageId("threexdjy_daily_sign_finish_icon"));
                    rInfo1.getDelegate().setBackgroundColor(Color.parseColor("#FF3075"));
                    tvSignGold.setTextColor(Color.parseColor("#FF3075"));
                    tvSignDay.setTextColor(activity.getColor(R.color.white));
                }
                llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#F1F1F1"), Color.parseColor("#F1F1F1")});
                break;
            case UI5:
                // UI5 signed cells always use white text; only the two-color gradient depends on
                // tier.
                tvSignGold.setTextColor(activity.getColor(R.color.white));
                tvSignDay.setTextColor(activity.getColor(R.color.white));
                if (responds.getClaimed()) {
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFFFE26D"), Color.parseColor("#FFF59535")});
                } else if (responds.getRewarded()) {
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FF6DCAFF"), Color.parseColor("#FF4E78F7")});
                } else {
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFFD9833"), Color.parseColor("#FFF76A4E")});
                }
                break;
            default:
                llNewSign.getDelegate().setBackgroundColors(new int[]{activity.getColor(R.color.color_FD9833), activity.getColor(R.color.color_F76A4E)});
                tvSignGold.setTextColor(activity.getColor(R.color.white));
                tvSignDay.setTextColor(activity.getColor(R.color.white));
                break;
        }
    }

    /**
     * Styles today's cell, whose top overlay loadView has already hidden. For UI5 and the default
     * type the gradients match those of signed cells, so today differs from a signed day only by
     * the missing overlay.
     */
    private void loadSignViewToday(Activity activity, LinearLayout itemView, TaskResponds responds, SignItem signItem,
                                   TextView tvSignDay, ImageView signIcon, TextView tvSignGold, RoundLinearLayout llNewSign) {
        switch (InitConfig.UI_TYPE) {
            case UI9:
                llNewSign.getDelegate().setBackgroundColors(new int[]{activity.getColor(R.color.color_FF0000), activity.getColor(R.color.color_FF7F22)});
                tvSignDay.setTextColor(activity.getColor(R.color.white));
                break;
            case UI10:
                llNewSign.getDelegate().setBackgroundColors(new int[]{activity.getColor(R.color.color_FFA00D), activity.getColor(R.color.color_FFE59B)});
                break;
            // UI11 fills the top strip and the cell with the same solid tier color, so today
            // stands out from the pale upcoming cells.
            case UI11:
                GlideUtilNew.load(signIcon, signItem.getLabel());
                RoundLinearLayout rInfo;
                if (responds.getClaimed()) {
                    rInfo = itemView.findViewById(AppUtils.getViewId("dailySignItemTopBg"));
                    rInfo.getDelegate().setBackgroundColor(Color.parseColor("#5E3095"));
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#5E3095"), Color.parseColor("#5E3095")});
                    tvSignGold.setTextColor(activity.getColor(R.color.white));
                    tvSignDay.setTextColor(activity.getColor(R.color.white));
                } else if (responds.getRewarded()) {
                    rInfo = itemView.findViewById(AppUtils.getViewId("dailySignItemTopBg"));
                    rInfo.getDelegate().setBackgroundColor(Color.parseColor("#FAE3AD"));
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FAE3AD"), Color.parseColor("#FAE3AD")});
                    tvSignGold.setTextColor(Color.parseColor("#724919"));
                    tvSignDay.setTextColor(Color.parseColor("#724919"));
                } else {
                    rInfo = itemView.findViewById(AppUtils.getViewId("dailySignItemTopBg"));
                    rInfo.getDelegate().setBackgroundColor(Color.parseColor("#FF7134"));
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FF7134"), Color.parseColor("#FF7134")});
                    tvSignGold.setTextColor(activity.getColor(R.color.white));
                    tvSignDay.setTextColor(activity.getColor(R.color.white));
                }
                break;
            case UI12:
                GlideUtilNew.load(signIcon, signItem.getLabel());
                RoundLinearLayout rInfo1 = itemView.findViewById(AppUtils.getViewId("dailySignItemTopBg"));

                // UI12 again merges claimed and rewarded into one gold style, with dark text,
                // against a pink style with white text for plain.
                if (responds.getClaimed() || responds.getRewarded()) {
                    rInfo1.getDelegate().setBackgroundColor(Color.parseColor("#FFD986"));
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFD986"), Color.parseColor("#FFD986")});
                    tvSignGold.setTextColor(Color.parseColor("#51474A"));
                    tvSignDay.setTextColor(Color.parseColor("#51474A"));
                } else {
                    rInfo1.getDelegate().setBackgroundColor(Color.parseColor("#FF3075"));
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FF3075"), Color.parseColor("#FF3075")});
                    tvSignGold.setTextColor(activity.getColor(R.color.white));
                    tvSignDay.setTextColor(activity.getColor(R.color.white));
                }
                break;
            case UI5:
                if (responds.getClaimed()) {
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFFFE26D"), Color.parseColor("#FFF59535")});
                    tvSignGold.setTextColor(activity.getColor(R.color.white));
                    tvSignDay.setTextColor(activity.getColor(R.color.white));
                } else if (responds.getRewarded()) {
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FF6DCAFF"), Color.parseColor("#FF4E78F7")});
                    tvSignGold.setTextColor(activity.getColor(R.color.white));
                    tvSignDay.setTextColor(activity.getColor(R.color.white));
                } else {
                    llNewSign.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFFD9833"), Color.parseColor("#FFF76A4E")});
                    tvSignGold.setTextColor(activity.getColor(R.color.white));
                    tvSignDay.setTextColor(activity.getColor(R.color.white));
                }
                break;
            default:
                llNewSign.getDelegate().setBackgroundColors(new int[]{activity.getColor(R.color.color_FD9833), activity.getColor(R.color.color_F76A4E)});
                tvSignGold.setTextColor(activity.getColor(R.color.white));
                tvSignDay.setTextColor(activity.getColor(R.color.white));
                break;
        }

    }

    /**
     * 签到按钮点击打点
     */
    private void signButtonClickDot(Activity activity, TaskResponds responds) {
        if (activity == null || responds == null) {
            return;
        }
        // Claimed is tested first, so a response with both flags true records the SVIP event.
        if (responds.getClaimed()) {
            AppUtil.trackEvent(activity, "click_SignInBT_SVIP");
        } else if (responds.getRewarded()) {
            AppUtil.trackEvent(activity, "click_SignInBT_VIP");
        } else {
            AppUtil.trackEvent(activity, "click_SignInBT");
        }
    }

    /**
     * 未签到时的签到按钮
     */
    private void loadSingleButtonView(Activity activity, AlertDialog dialog, TaskResponds responds, SignItem signItem, String source) {
        // The gradient calls need a RoundTextView. When the confirm view is a plain TextView,
        // singleBtn stays null and UI5, UI10, UI12 and the default leave the background unchanged.
        // UI11 sets a drawable background either way.
        TextView signTvConfirm = dialog.findViewById(R.id.dailySignConfirm);
        RoundTextView singleBtn = null;
        if (signTvConfirm instanceof RoundTextView) {
            singleBtn = (RoundTextView) signTvConfirm;
        }
        // Label means "sign in now".
        signTvConfirm.setText("立即签到");

        switch (InitConfig.UI_TYPE) {
            case UI11:
                int id;
                if (responds.getClaimed()) {
                    id = AppUtils.getImageId("threexdjy_daily_dialog_button_svip");
                    signTvConfirm.setBackgroundResource(id);
                } else if (responds.getRewarded()) {
                    id = AppUtils.getImageId("threexdjy_daily_dialog_button_vip");
                    signTvConfirm.setBackgroundResource(id);
                } else {
                    id = AppUtils.getImageId("threexdjy_daily_dialog_button");
                    signTvConfirm.setBackgroundResource(id);
                }
                break;
            case UI12:
                if (singleBtn != null) {
                    if (responds.getClaimed()) {
                        singleBtn.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FDFD5F"),
                                Color.parseColor("#FF3657")});
                        signTvConfirm.setTextColor(Color.parseColor("#51474A"));
                    } else if (responds.getRewarded()) {
                        singleBtn.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFE7B9"),
                                Color.parseColor("#CE8F13")});
                        signTvConfirm.setTextColor(Color.parseColor("#51474A"));
                    } else {
                        singleBtn.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FF9F9A"), Color.parseColor("#FF3075")});
                        signTvConfirm.setTextColor(activity.getColor(R.color.white));
                    }
                }
                break;
            case UI5:
                if (singleBtn == null) {
                    break;
                }
                if (responds.getClaimed()) {
                    singleBtn.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FF7F3310"), Color.parseColor("#FFE99245")});
                } else if (responds.getRewarded()) {
                    singleBtn.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FF103C7F"), Color.parseColor("#FF4586E9")});
                } else {
                    singleBtn.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFFF005A"), Color.parseColor("#FFFF8AB9")});
                }
                break;
            case UI10:
                if (singleBtn == null) {
                    break;
                }
                if (responds.getClaimed() || responds.getRewarded()) {
                    singleBtn.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#535462"), Color.parseColor("#1C1C29")});
                    singleBtn.setTextColor(Color.parseColor("#FFFFFD"));
                } else {
                    singleBtn.getDelegate().setBackgroundColors(new int[]{activity.getColor(R.color.color_FF9A00), activity.getColor(R.color.color_FFEDAE)});
                    signTvConfirm.setTextColor(activity.getColor(R.color.color_8D5F18));
                }
                break;
            default:
                if (singleBtn != null) {
                    singleBtn.getDelegate().setBackgroundColors(new int[]{activity.getColor(R.color.main_color_btn), activity.getColor(R.color.main_color_btn2)});
                }
                break;
        }
        // Each tap records the tier event and then starts uploadSign, which makes this view
        // unclickable until the request answers.
        signTvConfirm.setOnClickListener(view -> {
            signButtonClickDot(activity, responds);
            uploadSign(dialog, signTvConfirm, signItem, activity, responds, source);
            SensorsDataAutoTrackHelper.trackViewOnClick(view);
        });

        if (singleBtn != null) {
            singleBtn.setOnClickListener(view -> {
                signButtonClickDot(activity, responds);
                uploadSign(dialog, signTvConfirm, signItem, activity, responds, source);
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
            });
        }
    }

    /**
     * 加载签到奖励按钮文字
     */
    private void loadButtonView(Activity activity, AlertDialog dialog, TaskResponds responds, SignItem signItem, String source) {
        // Three outcomes. With no item for today, it shows the already-signed single button
        // labelled "come back tomorrow". With an empty button text, it shows the plain sign
        // button. With a non-empty button text, it hides the single button and shows the promo row
        // with title, HTML subtitle and optional coin icon.
        TextView tvSignText = dialog.findViewById(R.id.dailySignText);
        TextView tvSignBtn = dialog.findViewById(R.id.dailySignConfirm);
        LinearLayout llToastContainer = dialog.findViewById(R.id.dailySignButtonContainer);
        if (signItem == null) {
            tvSignBtn.setText("明日再来");
            signButtonView(activity, dialog, responds);
            tvSignBtn.setVisibility(View.VISIBLE);
            return;
        }
        // When SignInfo is null none of the visibility changes run, but the row listeners below
        // are still attached.
        SignInfo info = responds.getSignInfo();
        if (info != null) {
            String signBtnTitle = info.getButtonText();
            if (TextUtils.isEmpty(signBtnTitle)) {
                tvSignText.setVisibility(View.GONE);
                llToastContainer.setVisibility(View.GONE);
                tvSignBtn.setVisibility(View.VISIBLE);
                loadSingleButtonView(activity, dialog, responds, signItem, source);
                return;
            } else {
                tvSignText.setVisibility(View.GONE);
                tvSignBtn.setVisibility(View.GONE);
                llToastContainer.setVisibility(View.VISIBLE);
                TextView tvSignToast = dialog.findViewById(R.id.dailySignButtonTitle);
                String signToast = info.getButtonText();
                if (TextUtils.isEmpty(signToast)) {
                    tvSignToast.setVisibility(View.GONE);
                } else {
                    tvSignToast.setText(signToast);
                }

                TextView tvSignRewardTitle = dialog.findViewById(R.id.dailySignButtonSubTitle);
                // The subtitle text comes from getImageUrl and is rendered as HTML; getRemark
                // supplies the icon URL loaded below.
                String signRewardTitle = info.getImageUrl();
                if (TextUtils.isEmpty(signRewardTitle)) {
                    tvSignRewardTitle.setVisibility(View.GONE);
                } else {
                    tvSignRewardTitle.setText(signRewardTitle);
                    tvSignRewardTitle.setText(Html.fromHtml(signRewardTitle));
                }
                ImageView ivGold = dialog.findViewById(R.id.dailySignButtonTagIcon);
                String coinUrl = info.getRemark();
                if (TextUtils.isEmpty(coinUrl)) {
                    ivGold.setVisibility(View.GONE);
                } else {
                    ivGold.setVisibility(View.VISIBLE);
                    GlideUtilNew.loadNoBg(ivGold, coinUrl);
                }
            }
        }

        // Reached in the promo-row case and when SignInfo is null; the single-button and no-today
        // cases returned earlier.
        TextView tvBtnLeft = llToastContainer.findViewById(R.id.dailySignButtonLeft);
        FrameLayout flBtnRight = llToastContainer.findViewById(R.id.dailySignButtonRight);

        tvBtnLeft.setOnClickListener(v -> {
            // Removes its own listener on the first tap so repeated taps cannot send a second sign
            // request. uploadSign gets the hidden tvSignBtn as the view to disable and relabel.
            v.setOnClickListener(null);
            signButtonClickDot(activity, responds);
            uploadSign(dialog, tvSignBtn, signItem, activity, responds, source);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // Runs the click action of every jump config entry, one after another. With a null or
        // empty map the tap only records the view click.
        flBtnRight.setOnClickListener(v -> {
            SignInfo signInfo = responds.getSignInfo();
            if (signInfo != null) {
                // 富文本所对应的跳转
                Map<String, JumpInfo> map = signInfo.getJumpConfigs();
                if (map != null && map.size() > 0) {
                    Set<String> keys = map.keySet();
                    for (String key : keys) {
                        JumpInfo jumpInfo = map.get(key);
                        RichTextUtil.doClickLogic(jumpInfo, 0, "每日签到");
                    }
                }
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Puts the dialog into its already-signed state: single button visible, promo row hidden, and
     * muted colors by UI type. Called from loadButtonView when there is no item for today, and
     * from uploadSign after success.
     */
    private void signButtonView(Activity activity, AlertDialog dialog, TaskResponds responds) {
        TextView signTvConfirm = dialog.findViewById(R.id.dailySignConfirm);
        RoundTextView singleBtn = null;
        if (signTvConfirm instanceof RoundTextView) {
            singleBtn = (RoundTextView) signTvConfirm;
            singleBtn.setVisibility(View.VISIBLE);
        }
        LinearLayout llToastContainer = dialog.findViewById(R.id.dailySignButtonContainer);
        if (llToastContainer != null) {
            llToastContainer.setVisibility(View.GONE);
        }
        TextView tvSignText = dialog.findViewById(R.id.dailySignText);
        // getSignInfo() is dereferenced without a null check; both callers run only after loadView
        // found it non-null. A null or empty rule leaves dailySignText unchanged.
        if (responds.getSignInfo().getRule() != null && !responds.getSignInfo().getRule().equals("")) {
            tvSignText.setVisibility(View.VISIBLE);
            // With jump configs, the rule goes through RichTextUtil together with a HashMap copy
            // of them; without any, it is set as plain text.
            if (responds.getSignInfo().getJumpConfigs() != null) {
                HashMap<String, JumpInfo> tempMap = new HashMap<>();
                tempMap.putAll(responds.getSignInfo().getJumpConfigs());
                RichTextUtil.loadRichText(tvSignText, responds.getSignInfo().getRule(), tempMap, 0,
                        false, 0, "每日签到");
            } else {
                tvSignText.setText(responds.getSignInfo().getRule());
            }
        }

        switch (InitConfig.UI_TYPE) {
            case UI11:
                int id1;
                if (responds.getClaimed()) {
                    id1 = AppUtils.getImageId("threexdjy_daily_dialog_button_svip1");
                    signTvConfirm.setBackgroundResource(id1);
                } else if (responds.getRewarded()) {
                    id1 = AppUtils.getImageId("threexdjy_daily_dialog_button_vip1");
                    signTvConfirm.setBackgroundResource(id1);
                } else {
                    id1 = AppUtils.getImageId("threexdjy_daily_dialog_button1");
                    signTvConfirm.setBackgroundResource(id1);
                }
                // Only UI11 gives the button a dismiss action here. For the other types the button
                // keeps whatever listener it already had.
                signTvConfirm.setOnClickListener(
                        v -> {
                            try {
                                dialog.dismiss();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                );
                break;
            case UI12:
                if (singleBtn != null) {
                    singleBtn.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#D4D1D2"),
                            Color.parseColor("#D4D1D2")});
                }
                signTvConfirm.setTextColor(Color.parseColor("#51474A"));
                break;
            case UI5:
                if (singleBtn != null) {
                    singleBtn.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#FFD1D1D6"), Color.parseColor("#FFD1D1D6")});
                }
                signTvConfirm.setTextColor(activity.getColor(R.color.white));
                break;
            case UI10:
                if (singleBtn != null) {
                    singleBtn.getDelegate().setBackgroundColors(new int[]{Color.parseColor("#E5E6EB"), Color.parseColor("#E5E6EB")});
                }
                signTvConfirm.setTextColor(activity.getColor(R.color.color_AAAEB7));
                break;
            default:
                if (singleBtn != null) {
                    singleBtn.getDelegate().setBackgroundColors(new int[]{activity.getColor(R.color.color_AEAEB2), activity.getColor(R.color.color_AEAEB2)});
                }
                signTvConfirm.setTextColor(activity.getColor(R.color.white));
                break;
        }

    }

    /**
     * Makes confirmTv unclickable before sending, so a double tap cannot send two sign requests.
     * Any reply that reaches onSuccess updates the UI whatever its code; only the analytics event
     * is limited to code 0.
     */
    private void uploadSign(AlertDialog dialog, TextView confirmTv, SignItem signItem, Activity activity, TaskResponds responds, String source) {    //为了上传数据
        confirmTv.setClickable(false);
        RequestManager.uploadSign(new RequestBack() {
            @Override
            public void onSuccess(Object data, String msg, int code, int size) {
                super.onSuccess(data, msg, code, size);
                if (code == 0) {
                    ShenCeTrackHelper.INSTANCE.dailySign(source);
                }
                // Posted to ZyBaseAgent.HANDLER. The order is: relabel and restyle, refresh the
                // helper's data with no callback, dismiss (which clears showing through the
                // dismiss listener), then show the confirmation.
                ZyBaseAgent.HANDLER.post(() -> {
                    LogUtil.logLogic(TAG, "每日签到任务 成功 更新数据");
                    // "Come back tomorrow".
                    confirmTv.setText("明日再来");
                    confirmTv.setClickable(false);
                    signButtonView(activity, dialog, responds);
                    DailySignHelper helper = HomePageData.getDailySign();
                    if (helper != null) {
                        helper.request(null);
                    }
                    try {
                        dialog.dismiss();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Activity mAt = ZyBaseAgent.getActivity();
                    // Uses the current foreground activity, which may differ from the one that
                    // hosted the sign dialog.
                    showConfirmDialog(mAt, signItem);
                });
            }

            @Override
            public void onFail(String msg, int code, int size) {
                super.onFail(msg, code, size);
                // Made clickable again so the user can retry; the error code and message go to
                // SettingUtil with the foreground activity.
                confirmTv.setClickable(true);
                ZyBaseAgent.HANDLER.post(() -> {
                    Activity mAt = ZyBaseAgent.getActivity();
                    SettingUtil.INSTANCE.dealWithError(code, 0, mAt, msg);
                });
            }
        });
    }

    /**
     * Shows the reward just earned: the icon from the item's label URL and the item's value as
     * text. Returns without any callback if the activity is null or finishing. Both buttons
     * dismiss the dialog, send 1 to dailyCallback and 0 to mCallBack, then clear mCallBack.
     */
    private void showConfirmDialog(Activity activity, SignItem signItem) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.theme_dialog)
                .setContentView(R.layout.threexdjy_daily_sign_confirm)
                .setCancelable(false)
                .fullWidth()
                .create();
        ImageView rewardsCoinsIcon = dialog.findViewById(R.id.dailySignRewardsCoinsIcon);
        TextView rewardsCoins = dialog.findViewById(R.id.dailySignRewardsCoins);
        // signItem is the item for today passed in by loadButtonView, which is never null on the
        // paths that reach uploadSign.
        GlideUtilNew.load(rewardsCoinsIcon, signItem.getLabel());
        rewardsCoins.setText(signItem.getValue());

        View dailySignClose = dialog.findViewById(R.id.dailySignClose);
        dailySignClose.setOnClickListener(v -> {
            try {
                dialog.dismiss();
                if (dailyCallback != null) {
                    dailyCallback.onBack(1);
                }
                if (mCallBack != null) {
                    mCallBack.onBack(0);
                    mCallBack = null;
                }
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_closeBT_Award_SignIn.getEventID());
            } catch (Exception e) {
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
        View signGetMoreBtn = dialog.findViewById(R.id.signGetMoreBtn);
        signGetMoreBtn.setOnClickListener(v -> {
            try {
                // Not started when the host already is DailyRewardActivity, so a second copy is
                // not opened on top of it.
                if (!(activity instanceof DailyRewardActivity)) {
                    AppUtils.startActivity(activity, DailyRewardActivity.class, false);
                }
                dialog.dismiss();
                if (dailyCallback != null) {
                    dailyCallback.onBack(1);
                }
                if (mCallBack != null) {
                    mCallBack.onBack(0);
                    mCallBack = null;
                }
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_BT_Award_SignIn.getEventID());
            } catch (Exception e) {
                e.printStackTrace();
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        // The confirmation-shown event is reported only if show() does not throw.
        try {
            dialog.show();
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.pop_Award_SignIn.getEventID());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
