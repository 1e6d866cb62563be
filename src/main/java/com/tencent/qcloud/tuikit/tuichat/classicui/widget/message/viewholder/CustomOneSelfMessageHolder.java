/*
 * Binds a self-introduction card from an OneSelfMessageBean, setting the rounded avatar and the
 * description on every bind and then a layout chosen by the sender. The user's own card shows the
 * right-side block with the signature. Another member's card shows the left-side block, the
 * welcome row, up to three labels and a welcome button. The welcome button sends a request through
 * RetrofitHelper and posts a FamilyScollBottomEvent when the response code is 0. The more button
 * posts a GotoPerhomePage3Event on every card.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.FamilyOneSelfBean;
import com.callenia.baselibrary.bean.HttpResult;
import com.callenia.baselibrary.bean.welcomeReq;
import com.callenia.baselibrary.event.FamilyScollBottomEvent;
import com.callenia.baselibrary.event.GotoPerhomePage3Event;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.http.RetrofitHelper;
import com.callenia.baselibrary.utils.http.function.RetryWithDelay;
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils;
import com.callenia.baselibrary.widget.round.RoundTextView;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import com.tencent.qcloud.tuikit.tuichat.R;
import com.tencent.qcloud.tuikit.tuichat.bean.message.OneSelfMessageBean;

import org.greenrobot.eventbus.EventBus;

public class CustomOneSelfMessageHolder extends MessageContentHolder {
    private LinearLayout one_self_right_lin;


    private LinearLayout one_self_left_lin;


    /**
     * Holds the three label views; on another member's card it is hidden first and shown again
     * when any label is non-empty.
     */
    private LinearLayout one_self_tag_lin;
    private TextView one_self_tag1;


    private TextView one_self_tag2;


    private TextView one_self_tag3;


    private ImageView one_self_left_img;
    private ImageView one_self_right_img;

    private TextView one_self_btn;
    private TextView one_self_text;
    private ImageView one_self_img;
    private LinearLayout one_self_welcome_lin;


    private RoundTextView one_self_more;

    private TextView one_self_sign;

    public static final String TAG = "CustomOneSelfMessageHolder";


    public CustomOneSelfMessageHolder(View itemView) {
        super(itemView);

        one_self_more = itemView.findViewById(R.id.one_self_more);
        one_self_text = itemView.findViewById(R.id.one_self_text);
        one_self_sign= itemView.findViewById(R.id.one_self_sign);
        one_self_img = itemView.findViewById(R.id.one_self_img);
         one_self_right_lin = itemView.findViewById(R.id.one_self_right_lin);
         one_self_left_lin = itemView.findViewById(R.id.one_self_left_lin);
         one_self_tag_lin = itemView.findViewById(R.id.one_self_tag_lin);
         one_self_tag1 = itemView.findViewById(R.id.one_self_tag1);
         one_self_tag2 = itemView.findViewById(R.id.one_self_tag2);
         one_self_tag3 = itemView.findViewById(R.id.one_self_tag3);
         one_self_btn = itemView.findViewById(R.id.one_self_btn);
         one_self_right_img = itemView.findViewById(R.id.one_self_right_img);
         one_self_left_img = itemView.findViewById(R.id.one_self_left_img);
         one_self_welcome_lin = itemView.findViewById(R.id.one_self_welcome_lin);
    }

    @Override
    public int getVariableLayout() {
        return R.layout.threexdjy_custom_oneself_message_layout;
    }



    @Override
    public void layoutVariableViews(final TUIMessageBean msg, int position) {

        if(msg instanceof OneSelfMessageBean){
            OneSelfMessageBean oneSelfData = (OneSelfMessageBean) msg;

            // A parsed payload without a body is skipped before the row is bound.
            if(oneSelfData.getData()==null || oneSelfData.getData().getBody()==null) return;

            // The body is read once here for the labels and the signature; the avatar and
            // description calls below read the same body again through the bean.
            FamilyOneSelfBean data = oneSelfData.getData().getBody();
            GlideUtilNew.loadRound(one_self_img, oneSelfData.getData().getBody().getHeadUrl(), GlideEnum.ALL,8);
            one_self_text.setText(oneSelfData.getData().getBody().getDesc());

            // The own-card branch does not touch the welcome row, the label container or the
            // welcome button, so those views keep whatever state the layout or an earlier bind
            // left.
            if (msg.isSelf()) {
                one_self_right_lin.setVisibility(View.VISIBLE);
                one_self_right_img.setVisibility(View.GONE);
                one_self_left_img.setVisibility(View.VISIBLE);
                one_self_left_lin.setVisibility(View.GONE);

                one_self_sign.setText(data.getSignature());


            } else {

                one_self_welcome_lin.setVisibility(View.VISIBLE);
                one_self_tag_lin.setVisibility(View.GONE);

                one_self_right_lin.setVisibility(View.GONE);
                one_self_left_lin.setVisibility(View.VISIBLE);
                one_self_right_img.setVisibility(View.VISIBLE);
                one_self_left_img.setVisibility(View.GONE);

                // The labels are checked one by one, so the container shows if any of them has
                // text. Example: label1 empty, label2 set, label3 empty gives a visible container
                // with only tag2 shown.
                if(!TextUtils.isEmpty(data.getLabel1())) {
                    one_self_tag_lin.setVisibility(View.VISIBLE);
                    one_self_tag1.setVisibility(View.VISIBLE);
                    one_self_tag1.setText(data.getLabel1());
                } else {
                    one_self_tag1.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(data.getLabel2())) {
                    one_self_tag_lin.setVisibility(View.VISIBLE);
                    one_self_tag2.setVisibility(View.VISIBLE);
                    one_self_tag2.setText(data.getLabel2());
                } else {
                    one_self_tag2.setVisibility(View.GONE);
                }

                if(!TextUtils.isEmpty(data.getLabel3())) {
                    one_self_tag_lin.setVisibility(View.VISIBLE);
                    one_self_tag3.setVisibility(View.VISIBLE);
                    one_self_tag3.setText(data.getLabel3());
                } else {
                    one_self_tag3.setVisibility(View.GONE);
                }

                // The listener is replaced on each bind of another member's card, so it always
                // refers to the message of the latest bind.
                one_self_btn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap goes on only when AppUtils.updateViewTime(1500) returns true;
                        // otherwise it is dropped.
                        if(!AppUtils.updateViewTime(1500)) return;
                        // The request is built from the cached current user id, the message's
                        // group id and the body's user id, read from the message at tap time. It
                        // runs through the io-to-main schedulers and is retried with
                        // RetryWithDelay before a result or error arrives.
                        RetrofitHelper.INSTANCE.service().welcome(new welcomeReq(CacheData.INSTANCE.getMUserId(),msg.getGroupId(),((OneSelfMessageBean) msg).getData().getBody().getUserId())).compose(SchedulerUtils.INSTANCE.ioToMain()).retryWhen(new RetryWithDelay()).subscribe(response -> onWelcomeResponse((HttpResult) response), error -> onWelcomeError(error));
                    }

                    private void onWelcomeResponse(HttpResult it) throws Exception{
                        // A code of 0 posts a FamilyScollBottomEvent with an empty string; any
                        // other code shows the server's message as a toast.
                        if (it.getCode() == 0) {
                            EventBus.getDefault().post(new FamilyScollBottomEvent(""));
                        } else {
                            ToastUtil.showToast(it.getMsg());
                        }
                    }

                    // A failure after the retries shows the throwable's message as a toast.
                    private void onWelcomeError(Throwable it) throws Exception{
                        ToastUtil.showToast(it.getMessage());
                    }

                });

            }

            // Set for both kinds of card, and it goes on only when AppUtils.updateViewTime(1000)
            // returns true.
            one_self_more.setOnClickListener((View.OnClickListener) (view -> {
                if (!AppUtils.updateViewTime(1000)) return;


                EventBus.getDefault().post(new GotoPerhomePage3Event(""));
            }));

        }
    }


}
