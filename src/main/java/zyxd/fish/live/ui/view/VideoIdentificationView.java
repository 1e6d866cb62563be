/*
 * Builds a two-step identity-verification screen entirely in code: a back button, a title image, a
 * photo-upload card, a video card, hint texts, divider bars and a submit button. All of them are
 * added to this view at fixed top margins. Sizes and margins pass through the base class's
 * getWidth/getHeight helpers. Taps are reported to the static BaseView.callback as an integer
 * code: 1 back, 2 photo card, 3 video card, 4 submit. The two card images are kept in weak
 * references so callers can reach them later through getPic and getVideo.
 */
package zyxd.fish.live.ui.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenvivik.jml.R;

import java.lang.ref.WeakReference;

import zyxd.fish.live.utils.AppUtil;

public class VideoIdentificationView extends BaseView implements View.OnClickListener {
    /**
     * Holds the photo card ImageView. It is set once in initView and read by getPic, which returns
     * null if this is unset or the referent has been cleared.
     */
    private WeakReference picRef;
    /**
     * Holds the video card ImageView for getVideo, with the same null rules as picRef.
     */
    private WeakReference videoRef;

    /**
     * Builds every child at construction, so the weak references are filled before getPic or
     * getVideo can be called.
     */
    public VideoIdentificationView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initView(context);
    }

    private void initView(Context context) {
        RelativeLayout relativeLayout = new RelativeLayout(context);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, getHeight(context, 60));
        layoutParams.topMargin = getHeight(context, 10);//上间距
        relativeLayout.setGravity(Gravity.CENTER_VERTICAL);
        relativeLayout.setLayoutParams(layoutParams);
        addView(relativeLayout);

        RelativeLayout close = new RelativeLayout(context);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(
                getHeight(context, 50),
                getHeight(context, 30));
        closeParams.addRule(RelativeLayout.CENTER_VERTICAL);
        close.setGravity(Gravity.CENTER);
        close.setLayoutParams(closeParams);//布局
        // onClick forwards this tag to the callback, so it must stay an Integer: the cast there
        // unboxes it and fails on any other tag type.
        close.setTag(1);
        close.setOnClickListener(this);
        relativeLayout.addView(close);

        ImageView mMakeMoneyIcon = new ImageView(context);
        mMakeMoneyIcon.setLayoutParams(new RelativeLayout.LayoutParams(
                getHeight(context, 10),
                getHeight(context, 19)
        ));
        mMakeMoneyIcon.setScaleType(ImageView.ScaleType.FIT_XY);
        mMakeMoneyIcon.setImageResource(R.mipmap.threexdjy_black_back_icon);//返回图标
        close.addView(mMakeMoneyIcon);

        ImageView title = new ImageView(context);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(
                getWidth(context, 72),
                getHeight(context, 25));
        titleParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        title.setLayoutParams(titleParams);//布局
        title.setImageResource(R.mipmap.threexdjy_real_name_icon);//实名验证图标
        relativeLayout.addView(title);

        RelativeLayout view = new RelativeLayout(context);
        view.setBackgroundColor(Color.parseColor("#dedede"));//底部颜色
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getHeight(context, 1));
        layoutParams1.topMargin = getHeight(context, 63);//上间距
        view.setLayoutParams(layoutParams1);//布局

        addView(view);

        TextView moneyLdz_top_title1 = new TextView(context);
        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);//布局
        textParams.leftMargin = getWidth(context, 12);//左间距
        textParams.topMargin = getHeight(context, 76);//上间距
        moneyLdz_top_title1.setText("上传形象照");//文字
        moneyLdz_top_title1.setAlpha(0.33f);
        moneyLdz_top_title1.setTextSize(AppUtil.getFontSize(context, 16));//文字大小
        moneyLdz_top_title1.setGravity(Gravity.CENTER);
        moneyLdz_top_title1.setTextColor(Color.parseColor("#333333"));//文字颜色
        moneyLdz_top_title1.setLayoutParams(textParams);//布局
        addView(moneyLdz_top_title1);

        ImageView imageView = new ImageView(context);
        // The image is wrapped and read straight back, so the local variable is the same object
        // the reference holds. The local strong variable keeps it alive during setup, and after
        // addView the parent view holds it.
        ImageView mMoneyLdzIcon1 = (ImageView) (picRef = new WeakReference<View>(imageView)).get();
        RelativeLayout.LayoutParams moneyLdzIconParams1 = new RelativeLayout.LayoutParams(
                getWidth(context, 107),
                getHeight(context, 125));
        moneyLdzIconParams1.topMargin = getHeight(context, 118);//上间距
        moneyLdzIconParams1.leftMargin = getHeight(context, 12);//左间距
        mMoneyLdzIcon1.setLayoutParams(moneyLdzIconParams1);//布局
        mMoneyLdzIcon1.setImageResource(R.drawable.threexdjy_video_card_icon1);//图标
        addView(mMoneyLdzIcon1);
        // This card has its own listener that sends code 2 directly, rather than going through
        // onClick and a tag.
        mMoneyLdzIcon1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseView.callback(2);
            }
        });
        TextView moneyLdz_top_title2 = new TextView(context);
        textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);//布局
        // Left margin 148 clears the card to its left, which spans 12 to 119 (12 margin + 107
        // width). The right margin of 15 makes the long hint wrap inside the remaining width.
        textParams.leftMargin = getWidth(context, 148);//左间距
        textParams.topMargin = getHeight(context, 145);//上间距
        textParams.rightMargin = getWidth(context, 15);//右间距
        moneyLdz_top_title2.setText("请保证与本人一致，否则无法通过 哦，清晰、无遮拦的“大头照”通过 率最高～");//文字
        moneyLdz_top_title2.setTextSize(AppUtil.getFontSize(context, 14));//文字大小
        moneyLdz_top_title2.setTextColor(Color.parseColor("#999999"));//文字颜色
        moneyLdz_top_title2.setLayoutParams(textParams);//布局
        addView(moneyLdz_top_title2);

        RelativeLayout view1 = new RelativeLayout(context);
        view1.setBackgroundColor(Color.parseColor("#F5F5F5"));//底部颜色
        RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, getHeight(context, 10));
        // Grey band separating the photo section from the video section. It starts at 267, below
        // the photo card's bottom at 118 + 125 = 243.
        layoutParams11.topMargin = getHeight(context, 267);//上间距
        view1.setLayoutParams(layoutParams11);//布局

        addView(view1);

        TextView moneyLdz_top_title3 = new TextView(context);
        RelativeLayout.LayoutParams textParams3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);//布局
        textParams3.leftMargin = getWidth(context, 12);//左间距
        textParams3.topMargin = getHeight(context, 301);//上间距
        moneyLdz_top_title3.setText("拍摄视频");//文字
        moneyLdz_top_title3.setTextSize(AppUtil.getFontSize(context, 16));//文字大小
        moneyLdz_top_title3.setGravity(Gravity.CENTER);
        moneyLdz_top_title3.setTextColor(Color.parseColor("#333333"));//文字颜色
        moneyLdz_top_title3.setLayoutParams(textParams3);//布局
        addView(moneyLdz_top_title3);

        ImageView imageView1 = new ImageView(context);
        // Same wrap-and-read pattern as the photo card, so videoRef points at the image added
        // below.
        ImageView mMoneyLdzIcon3 = (ImageView) (videoRef = new WeakReference<View>(imageView1)).get();
        RelativeLayout.LayoutParams moneyLdzIconParams3 = new RelativeLayout.LayoutParams(
                getWidth(context, 107),
                getHeight(context, 125));
        moneyLdzIconParams3.topMargin = getHeight(context, 343);//上间距
        moneyLdzIconParams3.leftMargin = getHeight(context, 12);//左间距
        mMoneyLdzIcon3.setLayoutParams(moneyLdzIconParams3);//布局
        mMoneyLdzIcon3.setImageResource(R.drawable.threexdjy_video_card_icon2);//图标
        addView(mMoneyLdzIcon3);
        // Sends code 3 directly, like the photo card's listener.
        mMoneyLdzIcon3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                BaseView.callback(3);
            }
        });
        TextView moneyLdz_top_title4 = new TextView(context);
        textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);//布局
        textParams.leftMargin = getWidth(context, 148);//左间距
        // Top margin 383 sits this hint beside the video card, which runs from 343 to 468.
        textParams.topMargin = getHeight(context, 383);//上间距
        textParams.rightMargin = getWidth(context, 15);//右间距
        moneyLdz_top_title4.setText("请拍摄真人视频，不低于5s，以确保与本人相 符合，保证视频清晰可见～");//文字
        moneyLdz_top_title4.setTextSize(AppUtil.getFontSize(context, 14));//文字大小
        moneyLdz_top_title4.setTextColor(Color.parseColor("#999999"));//文字颜色
        moneyLdz_top_title4.setLayoutParams(textParams);//布局
        addView(moneyLdz_top_title4);

        TextView put = new TextView(context);
        RelativeLayout.LayoutParams putParams = new RelativeLayout.LayoutParams(getWidth(context, 300), getHeight(context, 54));
        // Centred horizontally at 300 wide. Its top margin of 527 places it below the video card's
        // bottom at 343 + 125 = 468.
        putParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        putParams.rightMargin = getWidth(context, 38);//左右间距
        putParams.leftMargin = getWidth(context, 38);
        put.setText("提交");
        put.setTextSize(AppUtil.getFontSize(context, 18));//字号常规
        put.setGravity(Gravity.CENTER);
        put.setTextColor(Color.parseColor("#ffffff"));//字体颜色
        putParams.topMargin = getHeight(context, 527);
        put.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg);//提交按钮背景
        put.setLayoutParams(putParams);//布局
        // Code 4 tells the callback the submit button was tapped. Like the back button, it relies
        // on onClick to read the tag.
        put.setTag(4);
        put.setOnClickListener(this);
        addView(put);

    }

    @Override
    public void onClick(View view) {
        // Only the back button (tag 1) and submit (tag 4) register this listener. A view added
        // with a missing or non-Integer tag would fail at this cast.
        BaseView.callback((int) view.getTag());
    }

    /**
     * Returns the video card image, or null if the reference is missing or cleared, so callers
     * must check before using it.
     */
    public ImageView getVideo() {
        ImageView imageView = null;
        WeakReference weakReference = videoRef;
        if (weakReference != null) {
            imageView = (ImageView) weakReference.get();
        }
        return imageView;
    }

    /**
     * Photo counterpart of getVideo, with the same null result when nothing is held.
     */
    public ImageView getPic() {
        ImageView imageView = null;
        WeakReference weakReference = picRef;
        if (weakReference != null) {
            imageView = (ImageView) weakReference.get();
        }
        return imageView;
    }
}
