/*
 * Shows the login agreement prompt in two forms. The four-argument show waits until AppInit has
 * its init info. Then startShow builds a dialog from a DialogBean, fills its content view with the
 * agreement text and hands that view to setContentClickListener, whose helpers make the bracketed
 * document titles clickable and make one sentence bold. The two-argument show builds an
 * AlertDialog with fixed link views, stores the agree or disagree choice in CacheData3 and reports
 * events through ServerReportUtil. A QuickLoginBean given beforehand through setQuickLoginBean
 * adds one more protocol link, and only to that second dialog.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.callenia.baselibrary.bean.DialogBean;
import com.callenia.baselibrary.bean.QuickLoginBean;
import com.callenia.baselibrary.callback.CallbackBoolean;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.em.AppUiType;
import com.callenia.baselibrary.page.DialogBase;
import com.callenia.baselibrary.trakerpoint.EventReportEm;
import com.callenia.baselibrary.trakerpoint.ServerReportUtil;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.zenvivik.jml.R;

import zyxd.fish.live.utils.AppInit;
import zyxd.fish.live.utils.MFGT;

public class LoginAgreementDialog {
    /**
     * Read only by the two-argument show; while null, the quick-login protocol link is left
     * untouched.
     */
    private QuickLoginBean quickLoginBean;

    // 延迟等有init总配置完成再显示
    public void show(Activity activity, String confirmDes, String cancelDesc, CallbackBoolean callbackBoolean) {
        // There is no retry limit. While init info stays null, the method re-posts itself on the
        // shared handler every 100 ms with the same arguments, so the dialog appears at the first
        // check after init completes.
        if (AppInit.getInitInfo() == null) {
            ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    show(activity, confirmDes, cancelDesc, callbackBoolean);
                }
            }, 100);
        } else {
            startShow(activity, confirmDes, cancelDesc, callbackBoolean);
        }
    }

    private void startShow(Activity activity, String confirmDesc, String cancelDesc, CallbackBoolean callbackBoolean) {
        DialogBean dialogBean = new DialogBean();
        int layoutId;
        // UI11 resolves its layout by name at run time; every other UI type uses the compiled
        // default layout. The confirm, cancel and content ids set below are looked up inside
        // whichever layout is chosen.
        switch (InitConfig.UI_TYPE) {
            case UI11:
                layoutId = AppUtils.getLayoutId("threexdjy_eleven_login_agreement_dialog_layout");
                break;
            default:
                layoutId = R.layout.threexdjy_login_agreement_dialog_layout;
                break;
        }
        dialogBean.setLayoutId(layoutId);
        dialogBean.setConfirmDesc(confirmDesc);
        dialogBean.setConfirmId(R.id.loginAgreementConfirm);
        dialogBean.setCancelDesc(cancelDesc);
        dialogBean.setCancelId(R.id.loginAgreementCancel);
        dialogBean.setClickConfirmDismiss(true);
        dialogBean.setCancelable(false);
        // The result code becomes the boolean callback: 2 reports true, 1 reports false and any
        // other code reports nothing. A null callback is tolerated in both branches.
        DialogBase.show(activity, dialogBean, result -> {
            if (result == 2) {
                if (callbackBoolean != null) {
                    callbackBoolean.onBack(true);
                }
            }
            if (result == 1) {
                if (callbackBoolean != null) {
                    callbackBoolean.onBack(false);
                }
            }
        });
        String content = "感谢您使用见面聊，欢迎您点击查看《用户服务协议》和《隐私政策》。如您同意，请点击“同意并进入”接受我们的服务，感谢您的信任！\n1.为更好地帮助您找到心仪的朋友，会根据您的资料来向您做推荐；\n2.为了查看附近的用户，我们需要使用您的位置信息，您可以随时开启或关闭此项授权；\n3.在实名认证过程中，您需要提供面部特征信息进行相关的认证工作。如果您不提供以上信息，您将可能无法获得相关服务，但将不会影响您使用我们产品或服务的基本功能；\n4.为了更好地提供服务和保障账号安全，在您使用APP的过程中，我们需要申请IMEI、IMSI、设备 MAC 地址、SUPI、SUCI、软件安装列表、设备序列号、AndroidID、OAID、日志信息、读取WIFI的BSSID、位置、本机电话号码、图片、音视频等，您可以随时开启或关闭此项授权；\n5.您可以随时访问、更正、删除您的个人信息，我们也提供了注销和反馈的渠道；\n6.未经您同意，我们不会从第三方获取、共享或向其提供您的信息;点击同意并进入即表示您已阅读并同意全部条款。我们非常重视您的隐私和个人信息保护。详情您可以点击《用户服务协议》和《隐私政策》进行了解。";
        // The longer text also names 《网络安全承诺书》 twice, and it is used only when a net protocol is
        // configured. loadNetProtocol checks the same condition before linking that title.
        if (!TextUtils.isEmpty(AppInit.getNetProtocol())) {
            content = "感谢您使用见面聊，欢迎您点击查看《用户服务协议》和《隐私政策》、《网络安全承诺书》。如您同意，请点击“同意并进入”接受我们的服务，感谢您的信任！\n1.为更好地帮助您找到心仪的朋友，会根据您的资料来向您做推荐；\n2.为了查看附近的用户，我们需要使用您的位置信息，您可以随时开启或关闭此项授权；\n3.在实名认证过程中，您需要提供面部特征信息进行相关的认证工作。如果您不提供以上信息，您将可能无法获得相关服务，但将不会影响您使用我们产品或服务的基本功能；\n4.为了更好地提供服务和保障账号安全，在您使用APP的过程中，我们需要申请IMEI、IMSI、设备 MAC 地址、SUPI、SUCI、软件安装列表、设备序列号、AndroidID、OAID、日志信息、读取WIFI的BSSID、位置、本机电话号码、图片、音视频等，您可以随时开启或关闭此项授权；\n5.您可以随时访问、更正、删除您的个人信息，我们也提供了注销和反馈的渠道；\n6.未经您同意，我们不会从第三方获取、共享或向其提供您的信息;点击同意并进入即表示您已阅读并同意全部条款。我们非常重视您的隐私和个人信息保护。详情您可以点击《用户服务协议》和《隐私政策》、《网络安全承诺书》进行了解。";
        }

        // The dialog is read back from the bean after DialogBase.show. If it or the content view
        // is null, neither the text nor the links are applied.
        Dialog dialog = dialogBean.getDialog();
        if (dialog != null) {
            TextView textView = dialog.findViewById(R.id.loginAgreementContent);
            if (textView != null) {
                textView.setText(content);
                setContentClickListener(activity, textView);
            }
        }
    }

    /**
     * Rereads the text just set on the view, layers every span onto one SpannableString, then sets
     * it back. LinkMovementMethod is what routes taps to the ClickableSpans; without it the links
     * would be drawn but would not respond.
     */
    private void setContentClickListener(Activity activity, TextView textView) {
        String content = textView.getText().toString();
        SpannableString spannableString = new SpannableString(content);
        // 用户服务协议
        loadUserAgreement(activity, content, spannableString);
        // 隐私政策
        loadPrivatePolicy(activity, content, spannableString);
        // 用户信息
        loadUserInfo(content, spannableString);
        // 网络安全承诺书
        loadNetProtocol(activity, content, spannableString);

        textView.setText(spannableString);
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    private void loadUserAgreement(Activity activity, String content, SpannableString spannableString) {
        // Both text variants contain this title twice, so the first and last occurrences give the
        // two link ranges. If it appeared once, both indexes would be equal and both spans would
        // cover the same range.
        int startIndex = content.indexOf("《用户服务协议》");
        int lastIndex = content.lastIndexOf("《用户服务协议》");
        // Both spans open the page for code 2 and draw in main_color without underline. They are
        // separate objects because setting one span object a second time would move it rather than
        // add a second range.
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MFGT.INSTANCE.gotoWebAgentActivity(activity, 2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ps) {
                ps.setColor(activity.getColor(R.color.main_color));
                ps.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MFGT.INSTANCE.gotoWebAgentActivity(activity, 2);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ps) {
                ps.setColor(activity.getColor(R.color.main_color));
                ps.setUnderlineText(false);
            }
        };
        // 8 is the length of 《用户服务协议》, two brackets plus six characters, so each span ends just
        // after the closing bracket.
        int offset1 = 8;
        spannableString.setSpan(clickableSpan1, startIndex, (startIndex + offset1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, lastIndex, (lastIndex + offset1), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void loadPrivatePolicy(Activity activity, String content, SpannableString spannableString) {
        // Same scheme as loadUserAgreement, but both spans open code 1.
        int startIndex = content.indexOf("《隐私政策》");
        int lastIndex = content.lastIndexOf("《隐私政策》");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MFGT.INSTANCE.gotoWebAgentActivity(activity, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ps) {
                ps.setColor(activity.getColor(R.color.main_color));
                ps.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MFGT.INSTANCE.gotoWebAgentActivity(activity, 1);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ps) {
                ps.setColor(activity.getColor(R.color.main_color));
                ps.setUnderlineText(false);
            }
        };

        // 6 is the length of 《隐私政策》, two brackets plus four characters.
        int offset2 = 6;
        spannableString.setSpan(clickableSpan1, startIndex, (startIndex + offset2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(clickableSpan2, lastIndex, (lastIndex + offset2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void loadUserInfo(String content, SpannableString spannableString) {
        // The first occurrence of this sentence is made bold rather than clickable.
        int startIndex = content.indexOf("在实名认证过程中，您需要提供面部特征信息进行相关的认证工作");
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        // 29 is the phrase length: eight characters, a comma, then twenty more, so the bold range
        // ends just before the following full stop.
        int offset2 = 29;
        spannableString.setSpan(styleSpan, startIndex, startIndex + offset2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private void loadNetProtocol(Activity activity, String content, SpannableString spannableString) {
        String protocol = AppInit.getNetProtocol();
        // Without a configured net protocol the content carries no such title, so nothing is
        // linked.
        if(TextUtils.isEmpty(protocol)) return;
        int startIndex = content.indexOf("《网络安全承诺书》");
        int lastIndex = content.lastIndexOf("《网络安全承诺书》");
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MFGT.INSTANCE.gotoWebAgentActivity(activity, 13);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ps) {
                ps.setColor(activity.getColor(R.color.main_color));
                ps.setUnderlineText(false);
            }
        };

        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                MFGT.INSTANCE.gotoWebAgentActivity(activity, 13);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ps) {
                ps.setColor(activity.getColor(R.color.main_color));
                ps.setUnderlineText(false);
            }
        };

        // 9 is the length of 《网络安全承诺书》, two brackets plus seven characters. The >0 checks skip a
        // title that is absent, where indexOf returns -1.
        int offset2 = 9;
        if(startIndex>0)
        spannableString.setSpan(clickableSpan1, startIndex, (startIndex + offset2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        if(lastIndex>0)
        spannableString.setSpan(clickableSpan2, lastIndex, (lastIndex + offset2), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    public void setQuickLoginBean(QuickLoginBean quickLoginBean) {
        this.quickLoginBean = quickLoginBean;
    }

    /**
     * Returns without showing anything when the activity is null, finishing or destroyed.
     */
    public void show(Activity activity, CallbackBoolean callbackBoolean) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        int layoutId = InitConfig.UI_TYPE == AppUiType.UI11
                ? AppUtils.getLayoutId("threexdjy_eleven_login_agreement_start_dialog_layout")
                : R.layout.threexdjy_login_agreement_start_dialog_layout;

        AlertDialog dialog = new AlertDialog.Builder(activity, R.style.theme_dialog)
                .setContentView(layoutId)
                .setCancelable(false)
                .fullWidth()
                .create();
        // Agreeing stores true and reports true to the callback before dismissing, then logs the
        // click. An exception from dismiss or from the report is printed and swallowed.
        dialog.findViewById(R.id.loginAgreeContinue).setOnClickListener(v -> {
            CacheData3.INSTANCE.setCheckAgreement(true);
            if (callbackBoolean != null) {
                callbackBoolean.onBack(true);
            }
            try {
                dialog.dismiss();
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_tyyhxytk_ty_Register.getEventID());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // Disagreeing stores false and dismisses, but never invokes the callback, so the caller
        // receives no result for this choice.
        dialog.findViewById(R.id.loginDisagree).setOnClickListener(v -> {
            try {
                CacheData3.INSTANCE.setCheckAgreement(false);
                dialog.dismiss();
                ServerReportUtil.getInstance().setReportEvent(EventReportEm.click_tyyhxytk_bty_Register.getEventID());
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        // The show event is reported only if dialog.show() did not throw.
        try {
            dialog.show();
            ServerReportUtil.getInstance().setReportEvent(EventReportEm.pop_tyyhxytk_Register.getEventID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These three views open codes 2, 1 and 13, the same codes used by the spans of the
        // four-argument dialog. They are wired even if show threw.
        TextView loginUserAgree = (TextView) dialog.findViewById(R.id.loginUserAgree);
        TextView loginPrivate = (TextView) dialog.findViewById(R.id.loginPrivate);
        TextView loginPromise = (TextView) dialog.findViewById(R.id.loginPromise);
        loginUserAgree.setOnClickListener(v -> MFGT.INSTANCE.gotoWebAgentActivity(activity, 2));
        loginPrivate.setOnClickListener(v -> MFGT.INSTANCE.gotoWebAgentActivity(activity, 1));
        loginPromise.setOnClickListener(v -> MFGT.INSTANCE.gotoWebAgentActivity(activity, 13));

        // The extra link is made visible with the bean's protocol name wrapped in 《》, and it opens
        // the bean's URL directly instead of a page code.
        if (quickLoginBean != null) {
            TextView loginUserQuickAgree = (TextView) dialog.findViewById(R.id.loginUserQuickAgree);
            loginUserQuickAgree.setVisibility(View.VISIBLE);
            loginUserQuickAgree.setText("《" + quickLoginBean.getProtocolName() + "》");
            loginUserQuickAgree.setOnClickListener(v -> {
                String url = quickLoginBean.getProtocolUrl();
                MFGT.INSTANCE.gotoWebAgentActivity(activity, url);
            });
        }
    }
}
