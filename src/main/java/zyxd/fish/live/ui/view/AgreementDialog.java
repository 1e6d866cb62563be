/*
 * Shows a full-screen first-run consent panel over an activity and reports the user's choice
 * through one static int callback. The constructor inflates the layout, fills in the agreement
 * text with the app name, and turns the two bracketed titles into red clickable spans. show() then
 * attaches the view to the activity's content, and dismiss() detaches it. Each button and span
 * calls callbackInt.onBack: 0 for agree, 1 for refuse, 2 for the user service agreement title and
 * 3 for the privacy policy title.
 */
package zyxd.fish.live.ui.view;

import android.app.Activity;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.utils.AppUtils;
import com.zenvivik.jml.R;

import java.lang.ref.WeakReference;

//首次协议
public class AgreementDialog extends BaseView {

    private Callback callback;
    /**
     * Held weakly so this view does not keep the activity from being collected; it is read only
     * through getActivity().
     */
    private WeakReference activityRef;

    public interface Callback {
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /**
     * Static, so every AgreementDialog shares one listener: the last setCallbackInt call wins, and
     * dismiss() on any instance clears it for all of them.
     */
    private static CallbackInt callbackInt;

    public void setCallbackInt(CallbackInt callbackInt) {
        AgreementDialog.callbackInt = callbackInt;
    }

    public AgreementDialog(Activity activity) {
        super(activity);
        if (activityRef != null) {
            activityRef.clear();
            activityRef = null;
        }
        activityRef = new WeakReference(activity);
        init(activity);
    }

    private void init(Activity activity) {
        // The text must keep the exact titles 《用户服务协议》 and 《隐私政策》, because setListener finds its
        // clickable ranges by searching for them.
        String agreementText="感谢您使用" + activity.getResources().getString(R.string.mapp_name) + "，欢迎您点击查看《用户服务协议》和《隐私政策》，如您同意，请点击“同意”并接受我们的服务，感谢您的信任！\n"
                +"我们非常重视隐私和个人信息保护。在您使用的过程中，我们可能会对您部分个人信息进行收集、使用和共享。\n"
+"1.我们可能会申请系统设备权限或第三方SDK收集您的信息（包括但不限于IMEI、IMSI、设备MAC地址、软件列表、设备序列号、android\u00a0ID）以及收集设备信息、日志信息，用于信息推送和安全风控，并申请存储权限，用于下载及缓存相关文件。\n"
+"2.我们可能会申请位置权限，用于帮助您在发布的信息中展示位置或丰富信息推荐维度。\n"
+"3.上述权限以及摄像头、麦克风、相册、存储空间、GPS等敏感权限均不会默认或强制开启收集信息。\n"
+"4.未经您同意，我们不会出售或出租您的任何信息。\n"
+"5.您可以访问、更正、删除个人信息，我们提供账户注销、投诉方式。";
        View view = View.inflate(activity, R.layout.threexdjy_dialog_agreement, null);
        if (view == null) {
            return;
        }
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        lp.addRule(RelativeLayout.CENTER_IN_PARENT);
        view.setLayoutParams(lp);
        TextView tv = view.findViewById(R.id.agreementContent);
        tv.setText(agreementText);
        // Consumes every touch on the panel so touches do not reach the views underneath.
        view.setOnTouchListener((v, event) -> true);
        addView(view);
        // Must run after setText above, because setListener reads the text back from the TextView
        // to locate the titles.
        setListener(tv);//设置协议点击事件
        LinearLayout container = view.findViewById(R.id.agreementContainer);
        AppUtils.setCornerBg(container, "#ffffff", "#ffffff", 30);
        TextView textView2 = view.findViewById(R.id.agreementBt);
        // Agree reports 0 and refuse below reports 1; neither click removes the view by itself.
        textView2.setOnClickListener(v -> {
            if (callbackInt != null) {
                callbackInt.onBack(0);
            }
        });
        textView2 = view.findViewById(R.id.refuseBt);
        textView2.setOnClickListener(view1 -> {
            if (callbackInt != null) {
                callbackInt.onBack(1);
            }
        });
    }

    public void show() {
        // Adds this view full screen on top of the activity's content; skipped when the activity
        // was collected or is finishing.
        if (getActivity() != null) {
            getActivity().addContentView(this, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        // Clears the shared static listener first, so clicks that arrive after dismissal report
        // nothing.
        callbackInt = null;
        if (null != getActivity())
            AppUtils.removeView(getActivity(), this, null);
    }

    /**
     * Returns null when the reference is empty or the activity is finishing, which show() and
     * dismiss() treat as nothing to do.
     */
    private Activity getActivity() {
        Activity temp = null;
        if (activityRef != null) {
            Activity activity = (Activity) activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                temp = activity;
            }
        }
        return temp;
    }

    /**
     * 对用户协议和隐私政策进行点击
     */
    public void setListener(TextView textView) {
        String s = textView.getText().toString();
        // Both titles must occur in the text, since indexOf returns -1 otherwise and setSpan
        // rejects a negative start. The user title is 8 characters with its brackets and the
        // privacy title 6, so a title found at 20 covers [20, 28) or [20, 26).
        int userLicenseStart = s.indexOf("《用户服务协议》");//用户协议起始位置
        int userLicenseEnd = userLicenseStart + "《用户服务协议》".length();//用户协议结束位置
        int privacyPolicyStart = s.indexOf("《隐私政策》");//隐私政策起始位置
        int privacyPolicyEnd = privacyPolicyStart + "《隐私政策》".length();//隐私政策结束位置
        SpannableString sp = new SpannableString(s);
        sp.setSpan(new ClickableSpan() {//点击用户协议用
            @Override
            public void onClick(View widget) {//回调给外部处理点击
                if (callbackInt != null) {
                    callbackInt.onBack(2);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#EB4040"));//用户协议颜色
                ds.setUnderlineText(false);//无下划线
            }
        }, userLicenseStart, userLicenseEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        sp.setSpan(new ClickableSpan() {//点击隐私政策用
            @Override
            public void onClick(View widget) {//回调给外部处理点击
                if (callbackInt != null) {
                    callbackInt.onBack(3);
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setColor(Color.parseColor("#EB4040"));//隐私政策颜色
                ds.setUnderlineText(false);//无下划线
            }
        }, privacyPolicyStart, privacyPolicyEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);//Spannable.SPAN_EXCLUSIVE_EXCLUSIVE：前后新输入的文字都不包含在样式内
        textView.setText(sp);
        textView.setMovementMethod(LinkMovementMethod.getInstance()); //这行一定不能少，否则点击事件不生效
    }
}
