/*
 * Static helpers used across the app: px scaling against a 375×812 dp design base, setup of the
 * shared top bar by view ids, nickname coloring for normal, VIP and SVIP users, video and voice
 * playback, resource-URL building, JSON parsing of gift and system messages, and navigation to
 * login, home, verification, call and web pages. Sizes, user id, gender and ossPath are cached in
 * static fields on first use and kept until reset. Static initializers resolve the VIP tag image
 * ids before the tag lists that index into them are built. Call helpers read and clear Constants
 * and IMAgent flags to choose which call page to reopen.
 */
package zyxd.fish.live.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.provider.Settings;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.danikula.videocache.HttpProxyCacheServer;
import com.callenia.baselibrary.bean.DynamicInfo;
import com.callenia.baselibrary.bean.GiftInfoBean;
import com.callenia.baselibrary.bean.GiftListInfo;
import com.callenia.baselibrary.bean.ImMsgPushInfo;
import com.callenia.baselibrary.bean.KeepPopupData;
import com.callenia.baselibrary.bean.OnlineUserInfo;
import com.callenia.baselibrary.bean.QuickAccostUserResult;
import com.callenia.baselibrary.bean.QuickAccostUserResultlist;
import com.callenia.baselibrary.bean.SystemMsg;
import com.callenia.baselibrary.bean.UrlRespond;
import com.callenia.baselibrary.bean.UserInfo;
import com.callenia.baselibrary.bean.VipTag;
import com.callenia.baselibrary.callback.CallBackObj;
import com.callenia.baselibrary.callback.CallbackActivity;
import com.callenia.baselibrary.callback.CallbackInt;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.event.EventUpdateMineUserInfo;
import com.callenia.baselibrary.helper.BusinessHelper;
import com.callenia.baselibrary.helper.SwitchHelper;
import com.callenia.baselibrary.manager.CallPageManager;
import com.callenia.baselibrary.manager.PageManager;
import com.callenia.baselibrary.page.DialogStyle2;
import com.callenia.baselibrary.track.TrackAgent;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData3;
import com.callenia.baselibrary.utils.CacheDataUtils;
import com.callenia.baselibrary.utils.Constants;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.LogUtil;
import com.callenia.baselibrary.utils.SpKey;
import com.callenia.baselibrary.utils.SpUtils2;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.callenia.baselibrary.utils.trtc.RingToneHelper;
import com.callenia.baselibrary.web.WebType;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.opensource.svgaplayer.SVGAImageView;
import com.tencent.imsdk.conversation.CallComing;
import com.tencent.imsdk.conversation.IMAgent;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMCustomElem;
import com.tencent.imsdk.v2.V2TIMElem;
import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMFriendInfoResult;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMTextElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.zenvivik.jml.R;
import com.daltavia.frame.utils.ActivityUtils;
import com.daltavia.module_authed.router.AuthedRouter;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import zyxd.fish.imnewlib.chatpage.IMNChatActivity;
import zyxd.fish.imnewlib.data.IMMsgDataHelper;
import zyxd.fish.imnewlib.gift.IMGiftAgent;
import zyxd.fish.imnewlib.init.IMNAgent;
import zyxd.fish.imnewlib.util.IMNAppUtil;
import zyxd.fish.live.App;
import zyxd.fish.live.bean.NewSystemMsg;
import zyxd.fish.live.bean.TopBackViewBean;
import zyxd.fish.live.callback.CallbackFile;
import zyxd.fish.live.callback.EventCallback;
import zyxd.fish.live.callback.EventType;
import zyxd.fish.live.callback.MsgCallback;
import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.event.VideoStart;
import zyxd.fish.live.imlib.base.ChatInfo;
import zyxd.fish.live.imlib.call.CallAgent;
import zyxd.fish.live.manager.HomePageManager2;
import zyxd.fish.live.manager.InitConfig;
import zyxd.fish.live.manager.LoginManger;
import zyxd.fish.live.manager.MyVideoManager;
import zyxd.fish.live.manager.PicManager;
import zyxd.fish.live.manager.RemindFriends;
import zyxd.fish.live.mvp.presenter.OnlineServiceInfoPre;
import zyxd.fish.live.page.YoungModeClosePage;
import zyxd.fish.live.register.RegisterPageData;
import zyxd.fish.live.register.RegisterPageStyle2;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.ui.activity.AnswerActivity;
import zyxd.fish.live.ui.activity.CallActivity;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.ui.activity.LoginPageNew;
import zyxd.fish.live.ui.activity.RealNameVerifyWomanActivity;
import zyxd.fish.live.ui.view.FixedTextureVideoView;
import zyxd.fish.live.ui.view.MyRoundImageView;
import zyxd.fish.live.ui.view.SecondStayDialog;
import zyxd.fish.live.web.CommonWeb;
import zyxd.fish.live.web.CustomerWeb;
import zyxd.fish.live.web.MyInComeActivity;
import zyxd.fish.live.web.MyWebPage;

/**
 * Holds no instance state of its own; every field is static and is read and written without
 * synchronisation, so cached values are shared by all callers for the life of the process.
 */
public class AppUtil {
    /**
     * The two string colors are parsed only when applied, so a bad override string falls back to
     * DEFAULT_NICK_NAME_COLOR inside applyNormalNickNameColor; the VIP color and the SVIP gradient
     * stops are parsed once when the class loads.
     */
    private static final String DEFAULT_NICK_NAME_COLOR = "#1C1C1E";
    private static final String WHITE_NICK_NAME_COLOR = "#FFFFFFFF";
    private static final int VIP_NICK_NAME_COLOR = Color.parseColor("#FF8800");
    /**
     * Stops of the left-to-right SVIP nickname gradient; element 0 is also set as the plain text
     * color, so the name has that color wherever the shader does not apply.
     */
    private static final int[] SVIP_NICK_NAME_COLORS = new int[]{
            Color.parseColor("#AE00FF"),
            Color.parseColor("#FF00F2"),
            Color.parseColor("#FF0000")
    };


    /**
     * Design-base sizes in px (375 dp and 812 dp converted with the current density) and the
     * cached status-bar height. 0 means not computed yet, so each value is filled lazily on first
     * use and then kept for the process.
     */
    private static int viewWidth = 0, viewHeight = 0, barHeight = 0;


    //屏幕比例
    private static float screenScale = 0, fontScale = 0;
    /**
     * 0 doubles as "not computed" for both limits, and each field is shared by the two overloads
     * of its getter.
     */
    private static int outTopY, outBottomY;//悬浮刷新最高点和最低点


    //获取字体适应值
    public static float getFontSize(Context context, int bySize) {
        // fontScale is a fixed divisor and screenScale is height divided by width of the first
        // context seen; both stay cached, so later rotation does not change the result. Example: a
        // 2400×1080 px screen gives screenScale 2.222, and bySize 14 returns 14 / 2.0777779 ×
        // 2.222 ≈ 14.97.
        if (fontScale == 0) {
            fontScale = 2.0777779f;
        }
        if (screenScale == 0) {
            screenScale = 1.0f * SystemUtil.getHeightPx(context) / SystemUtil.getWidthPx(context);
        }

        //最终值
        return (bySize / fontScale * screenScale);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: density 3.0 and 10.5 dp give
     * 31.5 + 0.5 = 32. A null context or a failed lookup returns dpValue truncated and unscaled.
     */
    public static int dip2px(Context context, float dpValue) {
        if (context != null) {
            try {
                float scale = context.getResources().getDisplayMetrics().density;
                return (int) (dpValue * scale + 0.5f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return (int) dpValue;
    }

    /**
     * Reads the platform dimen "status_bar_height" and caches it in barHeight on success. The 90
     * px fallback for a missing context or a failed lookup is not cached, so a later call with a
     * context can still resolve the real value; a missing identifier gives id 0, whose lookup
     * throws and lands in the fallback.
     */
    public static int getStatusBarHeight(Context context) {
        if (AppUtil.barHeight != 0) return AppUtil.barHeight;


        if (context == null) {
            context = ZyBaseAgent.getApplication();
            if (context == null) {
                return 90;
            }
        }

        try {
            int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                    "android");
            return AppUtil.barHeight = context.getResources().getDimensionPixelSize(resourceId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 90;
    }

    //通过一个view宽度换算当前宽度
    public static int getViewWidth(Context context, int tempWidth) {
        // Scales a design width in dp on the 375 dp base to this screen as screenWidth × px(temp)
        // / px(375), so density cancels out. With a 1080 px width and density 3, temp 100 gives
        // 1080 × 300 / 1125 = 288 px; integer math truncates any remainder.
        if (viewWidth == 0) {
            initViewSize(context);
        }
        return SystemUtil.getWidthPx(context) * dip2px(context, tempWidth) / viewWidth;
    }

    /**
     * Never returns null: a null view or a null Editable both yield an empty string.
     */
    public static String getEditText(EditText editText) {
        if (editText != null) {
            Editable editable = editText.getText();
            if (editable != null) {
                return editable.toString();
            }
        }
        return "";
    }

    //通过一个view高度换算当前高度
    public static int getViewHeight(Context context, int tempHeight) {
        // Like getViewWidth but on the 812 dp base and against the screen height minus the status
        // bar. With 2400 px, a 90 px bar and density 3, temp 100 gives 2310 × 300 / 2436 = 284 px
        // after truncation.
        if (viewHeight == 0) {
            initViewSize(context);
        }
        return (SystemUtil.getHeightPx(context) - getStatusBarHeight(context)) * dip2px(context, tempHeight) / viewHeight;
    }

    /**
     * Both bases are set together, so either getter's zero check also fills the other base, using
     * the density of the first context passed in.
     */
    private static void initViewSize(Context context) {
        //设计基准
        viewWidth = dip2px(context, 375);
        viewHeight = dip2px(context, 812);
    }

    public static void showToast(Activity activity, String text) {
        ToastUtil.showToast(activity, text);
    }

    //图片名字
    private static String ossPath;

    @Deprecated(since = "请使用 com.daltavia.frame.utils.ktx 下的 Date 文件中的扩展函数")
    public static String getDate(long nowTime, String format) {
        // Formats epoch milliseconds with the given pattern in the default locale and time zone; a
        // new formatter per call is needed because SimpleDateFormat is not thread-safe and must
        // not be shared.
        Date dateNow = new Date(nowTime);
        SimpleDateFormat formatter = new SimpleDateFormat(format, Locale.getDefault());
        return formatter.format(dateNow);
    }

    public static int[] getCurrentTimeInfo() {
        // Uses the same "yyyy-MM-dd HH:mm:ss" layout that splitTime expects, so the result is six
        // ints: year, month 1-12, day, hour 0-23, minute and second.
        return splitTime(getDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
    }

    public static int getMonthMaxDay(int year, int month) {
        // month is 1-based and converted to Calendar's 0-based field. The day is set to 1 before
        // year and month so that a current day such as 31 cannot roll a short month into the next
        // one when the fields are resolved; a leap-year February then reports 29.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DATE, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, month - 1);
        return cal.getActualMaximum(Calendar.DATE);
    }

    //拆分时间
    public static int[] splitTime(String time) {
        // Expects a date and a time separated by one space, with a dash-separated date and a
        // colon-separated time; fewer parts throw ArrayIndexOutOfBoundsException, while
        // non-numeric parts become 0 through toInt. Empty input returns null. Example: a time part
        // "08:09:10" fills slots 3 to 5 with 8, 9 and 10.
        if (TextUtils.isEmpty(time)) return null;
        String date, hour;
        String[] dates = time.split(" ");
        date = dates[0];
        hour = dates[1];
        int[] time_item = new int[6];//年月日时分秒
        //年月日
        String[] yMd = date.split("-");
        time_item[0] = toInt(yMd[0]);
        time_item[1] = toInt(yMd[1]);
        time_item[2] = toInt(yMd[2]);
        //时分秒
        String[] hms = hour.split(":");
        time_item[3] = toInt(hms[0]);
        time_item[4] = toInt(hms[1]);
        time_item[5] = toInt(hms[2]);
        return time_item;
    }

    public static int toInt(String number) {
        // Empty, null or non-numeric text all map to 0, so callers cannot tell a parsed 0 from a
        // failure; surrounding spaces also fail to parse.
        try {
            if (!TextUtils.isEmpty(number)) {
                return Integer.parseInt(number);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Cached header sizes in px: topHeight is the status bar plus 50 dp and titleBarH is 50 dp
     * alone. 0 marks "not computed", and each value is shared by every page for the process.
     */
    private static int topHeight, titleBarH;

    public static int getTopHeight(Activity activity) {
        //计算头部工具条大小
        if (topHeight == 0) {
            //获取状态栏
            topHeight = getStatusBarHeight(activity) + AppUtils.dip2px(50);
        }
        return topHeight;
    }


    public static void initBackView(Activity activity, String text, int rightIcon, boolean isLine, boolean isHiseBackIcon,
                                    String colorText, String bgColor, EventCallback eventCallback) {
        // Works on views found by fixed ids, so the activity's layout must include the common top
        // bar or the lookups return null and the calls below throw. The container height is forced
        // to the cached 50 dp; colors apply only when non-empty and must be strings
        // Color.parseColor accepts. With isHiseBackIcon the back area is hidden and gets no
        // listener; otherwise back and right clicks send TOP_VIEW_BACK or TOP_VIEW_RIGHT_ICON to
        // eventCallback, and without a callback both finish the activity.
        if (activity == null) {
            return;
        }
        //顶部工具条获取
        RelativeLayout root = activity.findViewById(R.id.topViewContainer);
        // The container's params must be MarginLayoutParams or a subclass, which lets this
        // overload work inside any parent that provides them.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();

        //获取XML高度
        if (titleBarH == 0) {
            titleBarH = AppUtils.dip2px(50f);
        }
        layoutParams.height = titleBarH;
        root.setLayoutParams(layoutParams);

        RelativeLayout back = activity.findViewById(R.id.topViewBack);
        ImageView backIcon = activity.findViewById(R.id.topViewBackImg);
        // bgColor tints both the container and the back area so the back area's own background
        // does not show through.
        if (!TextUtils.isEmpty(bgColor)) {
            root.setBackgroundColor(Color.parseColor(bgColor));
            back.setBackgroundColor(Color.parseColor(bgColor));
        }
        //隐藏返回图标
        if (isHiseBackIcon) {
            back.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(colorText)) {
                backIcon.setColorFilter(Color.parseColor(colorText));
            }
            back.setVisibility(View.VISIBLE);
            back.setOnClickListener(v -> {
                if (eventCallback != null) {
                    eventCallback.callback(EventType.TOP_VIEW_BACK);
                } else {
                    activity.finish();
                }
            });
        }

        //初始化右边图标
        if (rightIcon != 0) {
            // A rightIcon of 0 means no right action, and the right container keeps the visibility
            // the layout declares.
            RelativeLayout right = activity.findViewById(R.id.topViewRight);
            right.setVisibility(View.VISIBLE);
            ImageView backIcon2 = activity.findViewById(R.id.topViewBackRightIcon);
            backIcon2.setVisibility(View.VISIBLE);
            backIcon2.setImageResource(rightIcon);
            right.setOnClickListener(v -> {
                if (eventCallback != null) {
                    eventCallback.callback(EventType.TOP_VIEW_RIGHT_ICON);
                } else {
                    activity.finish();
                }
            });
        }

        //是否显示底线
        if (isLine) {
            RelativeLayout bottomLine = activity.findViewById(R.id.topViewBackBottomLine);
            bottomLine.setVisibility(View.VISIBLE);
        }

        //配置标题
        TextView title = activity.findViewById(R.id.topViewTitle);
        // The title color reuses colorText, the same value that tints the back icon, so one string
        // styles both.
        if (!TextUtils.isEmpty(colorText)) {
            title.setTextColor(Color.parseColor(colorText));
        }
        title.setText(text);
    }

    /**
     * Shorter variant: the back area keeps its layout visibility and colors, the title keeps its
     * declared color, and a listener is always set on back. The container cast accepts any
     * MarginLayoutParams.
     */
    public static void initBackView(Activity activity, String text, int rightIcon, boolean isLine, EventCallback eventCallback) {
        if (activity == null) {
            return;
        }
        //顶部工具条获取
        RelativeLayout root = activity.findViewById(R.id.topViewContainer);
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) root.getLayoutParams();

        //获取XML高度
        if (titleBarH == 0) {
            titleBarH = AppUtils.dip2px(50f);
        }
        layoutParams.height = titleBarH;

        root.setLayoutParams(layoutParams);

        RelativeLayout back = activity.findViewById(R.id.topViewBack);
        back.setOnClickListener(v -> {
            if (eventCallback != null) {
                eventCallback.callback(EventType.TOP_VIEW_BACK);
            } else {
                activity.finish();
            }
        });

        //初始化右边图标
        if (rightIcon != 0) {
            RelativeLayout right = activity.findViewById(R.id.topViewRight);
            right.setVisibility(View.VISIBLE);
            ImageView backIcon = activity.findViewById(R.id.topViewBackRightIcon);
            backIcon.setVisibility(View.VISIBLE);
            backIcon.setImageResource(rightIcon);
            right.setOnClickListener(v -> {
                if (eventCallback != null) {
                    eventCallback.callback(EventType.TOP_VIEW_RIGHT_ICON);
                } else {
                    activity.finish();
                }
            });
        }

        //是否显示底线
        if (isLine) {
            RelativeLayout bottomLine = activity.findViewById(R.id.topViewBackBottomLine);
            bottomLine.setVisibility(View.VISIBLE);
        }

        //配置标题
        TextView title = activity.findViewById(R.id.topViewTitle);
        title.setText(text);
    }

    //右边显示文字无背景的情况下
    public static void initBackView(Activity activity, String title, int rightIcon, boolean isBottomLine, String rightText,
                                    EventCallback eventCallback) {
        // Both rightText and rightIcon may be given; each branch sets a listener on the same right
        // container, so the icon branch, which runs second, holds the final listener. Both report
        // TOP_VIEW_RIGHT_ICON, or finish the page without a callback.
        if (activity == null) {
            return;
        }

        //顶部工具条获取
        RelativeLayout root = activity.findViewById(R.id.topViewContainer);
        // The container's params are cast to LinearLayout.LayoutParams here, so the top bar must
        // sit directly inside a LinearLayout; any other parent throws ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();

        //获取XML高度
        if (titleBarH == 0) {
            titleBarH = AppUtils.dip2px(50f);
        }
        layoutParams.height = titleBarH;
        root.setLayoutParams(layoutParams);

        RelativeLayout back = activity.findViewById(R.id.topViewBack);
        back.setOnClickListener(v -> {
            if (eventCallback != null) {
                eventCallback.callback(EventType.TOP_VIEW_BACK);
            } else {
                activity.finish();
            }
        });
        TextView tvTitle = activity.findViewById(R.id.topViewTitle);
        tvTitle.setText(title);

        //是否显示底线
        if (isBottomLine) {
            RelativeLayout bottomLine = activity.findViewById(R.id.topViewBackBottomLine);
            bottomLine.setVisibility(View.VISIBLE);
        }

        //初始化右边文字
        if (!TextUtils.isEmpty(rightText)) {
            RelativeLayout right = activity.findViewById(R.id.topViewRight);
            TextView tvRight = activity.findViewById(R.id.topViewBackRightText);
            tvRight.setText(rightText);
            tvRight.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(v -> {
                if (eventCallback != null) {
                    eventCallback.callback(EventType.TOP_VIEW_RIGHT_ICON);
                } else {
                    activity.finish();
                }
            });
        }


        if (rightIcon != 0) {
            RelativeLayout right = activity.findViewById(R.id.topViewRight);
            right.setVisibility(View.VISIBLE);
            ImageView backIcon = activity.findViewById(R.id.topViewBackRightIcon);
            backIcon.setVisibility(View.VISIBLE);
            backIcon.setImageResource(rightIcon);
            right.setOnClickListener(v -> {
                if (eventCallback != null) {
                    eventCallback.callback(EventType.TOP_VIEW_RIGHT_ICON);
                } else {
                    activity.finish();
                }
            });
        }
    }

    /**
     * 通过bean 传入  更多需求可以通过bean扩展
     */
    public static void initBackView(Activity activity, TopBackViewBean topBackViewBean, EventCallback eventCallback) {
        // Unlike the other overloads, a finished page or a layout without the top container is
        // ignored instead of throwing. A bgColor of 0 leaves the layout's background as it is, so
        // fully transparent black cannot be set through the bean.
        if (AppUtils.isPageFinish(activity)) {
            return;
        }
        //顶部工具条获取
        RelativeLayout root = activity.findViewById(R.id.topViewContainer);
        if (root == null) return;
        if(topBackViewBean.getBgColor() != 0){
            root.setBackgroundColor(topBackViewBean.getBgColor());
        }
        // Same LinearLayout parent requirement as the text variant above.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) root.getLayoutParams();

        //获取XML高度
        if (titleBarH == 0) {
            titleBarH = AppUtils.dip2px(50f);
        }
        layoutParams.height = titleBarH;
        root.setLayoutParams(layoutParams);

        RelativeLayout back = activity.findViewById(R.id.topViewBack);
        back.setOnClickListener(v -> {
            if (eventCallback != null) {
                eventCallback.callback(EventType.TOP_VIEW_BACK);
            } else {
                activity.finish();
            }
        });

        //初始化标题栏
        if (!TextUtils.isEmpty(topBackViewBean.getTitle())) {

            // An empty bean title leaves whatever text the layout already shows.
            TextView tvTitle = activity.findViewById(R.id.topViewTitle);
            tvTitle.setText(topBackViewBean.getTitle());
        }


        //是否显示底线
        if (topBackViewBean.isShowLine()) {
            RelativeLayout bottomLine = activity.findViewById(R.id.topViewBackBottomLine);
            bottomLine.setVisibility(View.VISIBLE);
        }

        //初始化右边文字
        if (!TextUtils.isEmpty(topBackViewBean.getRightName())) {
            RelativeLayout right = activity.findViewById(R.id.topViewRight);
            TextView tvRight = activity.findViewById(R.id.topViewBackRightText);
            tvRight.setText(topBackViewBean.getRightName());
            tvRight.setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
            right.setOnClickListener(v -> {
                if (eventCallback != null) {
                    eventCallback.callback(EventType.TOP_VIEW_RIGHT_ICON);
                } else {
                    activity.finish();
                }
            });
        }


        if (topBackViewBean.getRightIconId() != 0) {
            RelativeLayout right = activity.findViewById(R.id.topViewRight);
            right.setVisibility(View.VISIBLE);
            ImageView backIcon = activity.findViewById(R.id.topViewBackRightIcon);
            backIcon.setVisibility(View.VISIBLE);
            backIcon.setImageResource(topBackViewBean.getRightIconId());
            right.setOnClickListener(v -> {
                if (eventCallback != null) {
                    eventCallback.callback(EventType.TOP_VIEW_RIGHT_ICON);
                } else {
                    activity.finish();
                }
            });
        }

        //左边返回图标
        if (topBackViewBean.getLeftIconId() != 0) {
            // A left icon id re-shows the back area and sets its image; this click listener goes
            // on the image itself, so the image and its container each carry a back listener
            // reporting TOP_VIEW_BACK.
            RelativeLayout rl_back = activity.findViewById(R.id.topViewBack);
            rl_back.setVisibility(View.VISIBLE);
            ImageView backLeftIcon = activity.findViewById(R.id.topViewBackImg);
            backLeftIcon.setVisibility(View.VISIBLE);
            backLeftIcon.setImageResource(topBackViewBean.getLeftIconId());
            backLeftIcon.setOnClickListener(v -> {
                if (eventCallback != null) {
                    eventCallback.callback(EventType.TOP_VIEW_BACK);
                } else {
                    activity.finish();
                }
            });
        }
    }


    public static void trackEvent(Context context, String eventId) {
        // Passes the application context rather than the caller's; a null context drops the event
        // without reporting it.
        if (context == null) return;
        UmTrackUtil.trackEvent(context.getApplicationContext(), eventId);
    }


    public static void trackEvent(String eventId) {
        // Reads the application from KBaseAgent, so that agent must be initialised; no null check
        // is made here.
        UmTrackUtil.trackEvent(KBaseAgent.Companion.getApplication().getApplicationContext(), eventId);
    }


    private static String getPicUrl(String url, String ossPath) {
        // An empty ossPath falls back to the resource domain from DataUtil; url is appended as-is,
        // so it must be a relative path.
        return TextUtils.isEmpty(ossPath) ? (DataUtil.getSourceDomain(ZyBaseAgent.getApplication()) + url) : (ossPath + url);
    }


    //播放视频
    public static void playVideo(FixedTextureVideoView videoView, int with, String imgUrl, MsgCallback msgCallback, long maxDuration
            , int height) {
        // A path without "http" anywhere is resolved through DataUtil.getPicPath before playback,
        // and an empty path does nothing. The delegated call takes the url before the width,
        // unlike this overload's parameter order.
        if (!TextUtils.isEmpty(imgUrl)) {
            if (!imgUrl.contains("http")) {
                imgUrl = DataUtil.getPicPath(ZyBaseAgent.getApplication(), imgUrl);
            }
            playVideo(ZyBaseAgent.getActivity(), videoView, imgUrl, with, msgCallback, maxDuration, height);
        }

    }

    //悬浮刷新
    public static int getHomeTopOutY(ImageView mBtnRefresh) {
        // The top limit is minus half the button's measured height, e.g. a 120 px button gives
        // -60. Before layout the measured height is 0, the result stays 0 and is recomputed on the
        // next call; once non-zero it is cached and shared with the other overload.
        if (outTopY == 0) {
            int screens = AppUtils.getHeightPx(ZyBaseAgent.getActivity());
            int tabHeight = AppUtils.dip2px(54);
            int statusHeight = getStatusBarHeight(ZyBaseAgent.getActivity());
            int itemHeight = mBtnRefresh.getMeasuredHeight() / 2;
            outTopY = -(itemHeight);
        }
        return outTopY;
    }

    //悬浮刷新
    public static int getHomeTopOutY(MyRoundImageView mBtnRefresh) {
        // Same computation and same cached field as the ImageView overload, so whichever runs
        // first with a measured button fixes the value for both.
        if (outTopY == 0) {
            int screens = AppUtils.getHeightPx(ZyBaseAgent.getActivity());
            int tabHeight = AppUtils.dip2px(54);
            int statusHeight = getStatusBarHeight(ZyBaseAgent.getActivity());
            int itemHeight = mBtnRefresh.getMeasuredHeight() / 2;
            outTopY = -(itemHeight);
        }
        return outTopY;
    }


    //悬浮刷新
    public static int getHomeBottomOutY(ImageView mBtnRefresh) {
        // Bottom limit = screen height − (54 dp + status bar) − 58 dp − half the button height.
        // With 2400 px, density 3, a 90 px bar and a 120 px button: 2400 − 252 − 174 − 60 = 1914.
        // It is cached in outBottomY once non-zero.
        if (outBottomY == 0) {
            int screens = AppUtils.getHeightPx(ZyBaseAgent.getActivity());
            int tabHeight = AppUtils.dip2px(54) + getStatusBarHeight(ZyBaseAgent.getActivity());
            int itemHeight = mBtnRefresh.getMeasuredHeight() / 2;
            outBottomY = screens - tabHeight - AppUtils.dip2px(58) - itemHeight;
        }
        return outBottomY;
    }

    //悬浮刷新
    public static int getHomeBottomOutY(MyRoundImageView mBtnRefresh) {
        // Same computation and same cached field as the ImageView overload.
        if (outBottomY == 0) {
            int screens = AppUtils.getHeightPx(ZyBaseAgent.getActivity());
            int tabHeight = AppUtils.dip2px(54) + getStatusBarHeight(ZyBaseAgent.getActivity());
            int itemHeight = mBtnRefresh.getMeasuredHeight() / 2;
            outBottomY = screens - tabHeight - AppUtils.dip2px(58) - itemHeight;
        }
        return outBottomY;
    }

    @SuppressLint("ClickableViewAccessibility")
    public static void playVideo(Context context, FixedTextureVideoView videoView, String imgUrl, int with, MsgCallback msgCallback, long maxDuration
            , int height) {
        if (videoView != null && !TextUtils.isEmpty(imgUrl)) {
            HttpProxyCacheServer proxy = MyVideoManager.getProxy(context);
            if (proxy == null) {
                return;
            }
            try {
                String url = proxy.getProxyUrl(imgUrl);
                videoView.setVideoPath(!TextUtils.isEmpty(url) && url.contains("file://") ? url : imgUrl);
                videoView.requestFocus();
                // Returning true marks the error as handled, so VideoView shows no error dialog
                // and does not fire completion; playback is only stopped.
                videoView.setOnErrorListener((mediaPlayer, i, i1) -> {
                    videoView.stopPlayback();
                    return true;
                });
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Set outside the try, so it is installed even if setting the path threw. The video
            // loops and is muted by setting both channel volumes to 0.
            videoView.setOnPreparedListener(mediaPlayer -> {
                try {
                    mediaPlayer.setLooping(true);
                    mediaPlayer.start();
                    mediaPlayer.setVolume(0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // msgCallback.onUpdate(1) fires only for the first rendered frame; true is
                // returned for every info code.
                mediaPlayer.setOnInfoListener((mp, what, extra) -> {
                    if (what == MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        //第一帧渲染出现
                        if (msgCallback != null) {
                            msgCallback.onUpdate(1);
                        }
                    }
                    return true;
                });

                //视频尺寸改变
                mediaPlayer.setOnVideoSizeChangedListener((mp, width, height1) -> {
                    mp.pause();
                    if (height > 0) {
                        videoView.setFixedSize(with, height);
                    } else {
                        videoView.setFixedSize(with, with);
                    }
                    videoView.invalidate();
                    mp.start();
                });
            });
        }
    }


    public static void copyData(Activity activity, String data) {
        // Puts the text on the clipboard under the label "text" and confirms with a toast; a null
        // activity or a missing service is caught and printed, and then no toast appears.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            //创建ClipData对象，设置数据
            ClipData clipData = ClipData.newPlainText("text", data);
            clipboardManager.setPrimaryClip(clipData);
            showToast(activity, "复制成功");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the two-argument form, but the confirmation toast text comes from the caller.
     */
    public static void copyData(Activity activity, String data, String text) {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
            //创建ClipData对象，设置数据
            ClipData clipData = ClipData.newPlainText("text", data);
            clipboardManager.setPrimaryClip(clipData);
            showToast(activity, text);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //判断文件真实存在本地
    public static boolean hasFile(String imgUrl) {
        // Returns true only for a non-empty path to an existing file. A false result also shows
        // the upload-failure toast, so using this as a plain existence check has a visible side
        // effect.
        boolean has = false;
        try {
            if (!TextUtils.isEmpty(imgUrl)) {
                File file = new File(imgUrl);
                has = file.exists();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!has) {
            ToastUtil.showToast("图片上传异常，请稍后重试");
        }
        return has;
    }

    //压缩图片
    public static void compressImage(String picUrl, CallbackFile callbackFile) {
        // A missing source file reports null at once, after hasFile's toast, and no compression
        // starts.
        if (!hasFile(picUrl)) {
            if (callbackFile != null) {
                callbackFile.onBack(null);
            }
            return;
        }

        // The compressor hands back a File, a String or null. A File becomes the result; null or a
        // String falls back to the original picture; any other type leaves file null. The callback
        // then gets the file only if it exists, otherwise null.
        PicManager.INSTANCE.compressor(picUrl, content -> {
            File file = null;

            if (content != null && !(content instanceof String)) {
                if (content instanceof File) {
                    file = (File) content;
                }
            }

            if (content == null || content instanceof String) {
                file = new File(picUrl);
            }

            if (callbackFile != null) {
                if (file != null && file.exists()) {
                    callbackFile.onBack(file);
                } else {
                    callbackFile.onBack(null);
                }
            }
        });
    }

    public static String getUrlPath(Context context, String imgUrl) {
        // A url containing "http" anywhere is returned unchanged, other non-empty values get the
        // resource domain prefixed, and empty input returns null.
        String url = null;
        if (!AppUtils.isEmpty(imgUrl) && imgUrl.contains("http")) {
            url = imgUrl;
        } else if (!AppUtils.isEmpty(imgUrl)) {
            url = DataUtil.getSourceDomain(context) + imgUrl;
        }
        return url;
    }


    public static String getAlbumUrlPath(Context context, String imgUrl, long userId) {
        // Relative names are normalised to "personal_img/<userId>_<name>" before the domain is
        // prefixed: userId 42 and "a.jpg" give domain + "personal_img/42_a.jpg". Each prefix is
        // added only when its text is absent, and the id test is a substring match, so a name
        // already holding the id digits anywhere gets no id prefix.
        String url = null;
        if (!AppUtils.isEmpty(imgUrl) && imgUrl.contains("http")) {
            url = imgUrl;
        } else if (!AppUtils.isEmpty(imgUrl)) {
            if (!imgUrl.contains(String.valueOf(userId))) {
                imgUrl = userId + "_" + imgUrl;
            }
            if (!imgUrl.contains("personal_img/")) {
                imgUrl = "personal_img/" + imgUrl;
            }
            url = DataUtil.getSourceDomain(context) + imgUrl;
        }
        return url;
    }

    //创建空接口
    public static OnlineUserInfo createEmptyUserInfo(Integer id) {
        // Builds an OnlineUserInfo whose only caller-supplied field is id; the others are zero,
        // false, empty strings, "head" for two string fields or null, and both lists are new,
        // empty and mutable.
        List<DynamicInfo> dynamicInfos = new ArrayList<>(1);
        List<String> photo_url_list = new ArrayList<>(1);
        return new OnlineUserInfo(0, "head", "head", 0, 0, "0",
                "", 0, "", 0, false, "",
                0, "", "", "",
                "", "", photo_url_list, dynamicInfos, 0, "", false,
                false, false, "", false, false, 0,
                "", "", "",
                false, 0, id, null, false, "", false);
    }

    public static void playVoice(Activity activity, String voiceUrl) {
        // Releases any previous player first, so the shared player field plays one voice at a
        // time. The url is expanded with getUrlPath, prepared asynchronously and started once
        // ready; Constants.playVoice is set before preparing and cleared by stopVoice. Only
        // IOException is caught here.
        try {
            stopVoice();
            Constants.playVoice = true;
            player = new MediaPlayer();
            voiceUrl = getUrlPath(activity, voiceUrl);
            player.setDataSource(voiceUrl);
            player.prepareAsync();
            player.setOnPreparedListener(mp -> {
                try {
                    mp.start();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Single shared voice player; null when nothing is loaded. playVoice replaces it and stopVoice
     * releases it.
     */
    private static MediaPlayer player;


    public static void stopVoice() {
        // Can be called when nothing plays: the flag is cleared, a playing player is stopped, any
        // player is released and the field is nulled, so the next playVoice starts from a new
        // player.
        try {
            Constants.playVoice = false;
            if (player != null) {
                if (player.isPlaying()) {
                    player.stop();
                }
                player.release();
            }
            player = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static void playAnimation(SVGAImageView mSvgaAnim) {
        // startAnimation is skipped when the view is already animating, so repeated calls do not
        // call it again.
        try {
            if (mSvgaAnim != null && !mSvgaAnim.isAnimating()) {
                mSvgaAnim.startAnimation();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopAnimation(SVGAImageView mSvgaAnim) {
        try {

            // Stops and clears only a running animation; a stopped view is left untouched.
            if (mSvgaAnim != null && mSvgaAnim.isAnimating()) {
                mSvgaAnim.stopAnimation();
                mSvgaAnim.clearAnimation();
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static String splitAlbumData(String userImg) {
        // Reverses getAlbumUrlPath for full URLs: the part after "personal_img/" is kept and, when
        // it holds an underscore, only the segment between the first and second underscore. A URL
        // ending in "personal_img/42_a.jpg" gives "a.jpg". Any other input is returned unchanged.
        if (!TextUtils.isEmpty(userImg) && userImg.contains("http")
                && userImg.contains("personal_img/")) {
            userImg = userImg.split("personal_img/")[1];
            if (userImg.contains("_")) {
                userImg = userImg.split("_")[1];
            }
        }
        return userImg;
    }

    public static boolean isActivityRunning(Activity activity) {
        // True only for a non-null activity that is neither finishing nor destroyed.
        boolean resume = false;
        if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            resume = true;
        }
        return resume;
    }

    public static void loginAfterLogicNew(long mid, int registerState) {
        // Caches the register state, then reports a registration for any state other than 5 and a
        // login for 5, both keyed by mid. State 5 marks the user logged in and opens home; every
        // other state opens registration. Unlike loginAfterLogic there is no branch for state 6.
        AppUtils.cacheBaseInfoState(registerState);
        if (registerState != 5) {
            //初始化后端统计方案
            TrackAgent.setRegisterWithAccountID(mid);

        } else {
            //初始化后端统计方案
            TrackAgent.setLoginSuccessBusiness(mid);

        }

        int verifyType = CacheData.INSTANCE.getVerifyType();
        RegisterPageData.setRegisterState(registerState);
        switch (registerState) {
            case 5://已注册或者已登录，跳转到主页
            {
                CacheDataUtils.INSTANCE.setLoginState(true);
                LoginManger.startHomeActivity(ZyBaseAgent.getActivity(), 6, true, 66);
                break;
            }
            default://其余状态跳转注册页
                startRegisterActivity(ZyBaseAgent.getActivity(), false, 66);
                break;
        }
    }

    /**
     * Same caching and tracking as loginAfterLogicNew; only the routing below differs.
     */
    public static void loginAfterLogic(long mid, int registerState) {
        AppUtils.cacheBaseInfoState(registerState);
        if (registerState != 5) {
            //初始化后端统计方案
            TrackAgent.setRegisterWithAccountID(mid);
        } else {
            //初始化后端统计方案
            TrackAgent.setLoginSuccessBusiness(mid);
        }

        int verifyType = CacheData.INSTANCE.getVerifyType();
        RegisterPageData.setRegisterState(registerState);
        // State 6 opens real-name verification with an empty fromActivity, 5 marks the login and
        // opens home, and all others go to registration. The launching activity comes from
        // ZyBaseAgent.getActivity(), not from a parameter.
        switch (registerState) {
            case 6://未实名认证用户，跳转到实名认证页面
                goToRealNameVerifyWoman(ZyBaseAgent.getActivity(), "", "登录成功只会跳转");
                break;

            case 5://已注册或者已登录，跳转到主页
            {
                CacheDataUtils.INSTANCE.setLoginState(true);
                LoginManger.startHomeActivity(ZyBaseAgent.getActivity(), 6, true, 10);
                break;
            }
            default://其余状态跳转注册页
                startRegisterActivity(ZyBaseAgent.getActivity(), false, 11);
                break;
        }
    }


    public static void initUm(Context context) {
        // Initialises the analytics SDK with logging off, the app id from InitConfig and the phone
        // device type, then turns on automatic page collection and event processing. Any exception
        // is printed, and analytics then stays uninitialised.
        try {
            //友盟统计
            UMConfigure.setLogEnabled(false); // 设置友盟统计日志开关
            UMConfigure.init(context, InitConfig.getUmAppId(), "jml_huawei",
                    UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_PUSH_SECRET");

            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);// 设置友盟页面收集模式

            UMConfigure.setProcessEvent(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //计算金额单位
    public static String getAmountAndUnit(Context context, String[] amtAndUnit) {
        // amtAndUnit[0] is the unit type and amtAndUnit[1] the amount, so two elements are
        // required. Types 1, 3 and 5 get a coin suffix, 6 a VIP-days suffix and unknown types the
        // bare amount. Type 4 depends on the cached sex: 0 converts through div to a currency
        // amount, e.g. "12345" → "12.345元", and needs a numeric amount; otherwise the amount shows
        // with the diamond suffix.
        if (amtAndUnit == null) {
            return "";
        }

        if (TextUtils.isEmpty(amtAndUnit[0])) {
            return "";
        }

        String amountAndUnit = "";
        int unitType = toInt(amtAndUnit[0]);

        switch (unitType) {
            //金币
            case 1:
            case 3:
            case 5:
                amountAndUnit = amtAndUnit[1] + "金币";
                break;

            //钻石
            case 4:

                if (CacheData.INSTANCE.getMSex() == 0) {
                    amountAndUnit = div(Double.parseDouble(amtAndUnit[1])) + "元";
                } else {
                    amountAndUnit = amtAndUnit[1] + "钻石";
                }
                break;

            //天vip
            case 6:
                amountAndUnit = amtAndUnit[1] + "天VIP";
                break;

            default:
                amountAndUnit += amtAndUnit[1];
                break;
        }

        return amountAndUnit;
    }

    /**
     * Public and mutable: changing it alters the scale of every later div result.
     */
    public static int DECIMAL_POINT_NUMBER = 3; //保留3位小数点

    /**
     * Divides by 1000, truncates toward zero to DECIMAL_POINT_NUMBER places and drops trailing
     * zeros: 1500 → "1.5", 999 → "0.999", 0.4 → "0". The exact divide cannot fail, since a finite
     * double divided by 1000 always has a terminating decimal expansion.
     */
    public static String div(double amount) {
        return new BigDecimal(amount).divide(new BigDecimal(1000)).setScale(DECIMAL_POINT_NUMBER, RoundingMode.DOWN).stripTrailingZeros().toPlainString();
    }


    public static void showGift(Context context, ImageView imageView, int resId) {
        // Loads the resource as an animated GIF through Glide, bound to the lifecycle of the given
        // context.
        Glide.with(context).asGif().load(resId).into(imageView);
    }

    /**
     * Resource ids filled by the static blocks below, in the order of their names; the tag lists
     * index into them. Static initializers run in textual order and the tag lists are declared
     * after the blocks, so moving those lists above the blocks would read empty lists and throw at
     * class load.
     */
    private static List<Integer> imageId = new ArrayList<>();
    private static List<Integer> imageIdSvip;
    private static List<Integer> vipImgIdNormal;

    static {
        // Each name gets a UI-specific prefix for UI5 or UI6 and none otherwise, then the common
        // "threexdjy_" prefix; the stored id is whatever AppUtils.getImageId returns for that
        // name.
        for (String title : Arrays.asList(
                "vip_member_tab_crown", "vip_member_tab_nickname", "vip_member_tab_gold", "vip_member_tab_wechat",
                "vip_member_tab_head", "vip_member_tab_chat", "vip_member_tab_change", "vip_member_tab_chat_bg",
                "vip_member_tab_sign", "vip_member_tab_video", "vip_member_tab_disturb", "vip_member_tab_hide")) {
            switch (InitConfig.UI_TYPE) {
                case UI5:
                    title = "eview_" + title;
                    break;
                case UI6:
                    title = "fview_" + title;
                    break;
                default:
                    break;
            }
            imageId.add(AppUtils.getImageId("threexdjy_" + title));
        }
    }

    static {
        imageIdSvip = new ArrayList<>();
        // SVIP names get an "s" prefix in every UI type, since both switch branches do the same.
        for (String title : Arrays.asList(
                "vip_member_tab_crown", "vip_member_tab_nickname", "vip_member_tab_gold", "vip_member_tab_wechat",
                "vip_member_tab_head", "vip_member_tab_chat", "vip_member_tab_change", "vip_member_tab_chat_bg",
                "vip_member_tab_sign", "vip_member_tab_video", "vip_member_tab_disturb", "vip_member_tab_hide")) {
            switch (InitConfig.UI_TYPE) {
                case UI11:
                    title = "s" + title;
                    imageIdSvip.add(AppUtils.getImageId("threexdjy_" + title));
                    break;
                default:
                    title = "s" + title;
                    imageIdSvip.add(AppUtils.getImageId("threexdjy_" + title));
                    break;
            }
        }
    }

    static {
        //普通用户标签对应的图片资源id
        vipImgIdNormal = new ArrayList<>();
        // Four ids for tagListNormal, prefixed per UI type in the same way as imageId.
        for (String title : Arrays.asList(
                "vip_member_tab_change_normal", "vip_member_tab_chat_bg_normal",
                "vip_member_tab_video_normal", "vip_member_tab_disturb_normal")) {
            switch (InitConfig.UI_TYPE) {
                case UI5:
                    title = "eview_" + title;
                    break;
                case UI6:
                    title = "fview_" + title;
                    break;
            }
            vipImgIdNormal.add(AppUtils.getImageId("threexdjy_" + title));
        }
    }

    /**
     * Fourteen tags over twelve images: the contact-exchange and sign-in images at indices 3 and 8
     * each back two tags with different descriptions. Any index past 11 would throw during class
     * initialisation.
     */
    public static List<VipTag> tagListVip = Arrays.asList(
            new VipTag("VIP身份标识", "在人群中更出众", imageId.get(0)),
            new VipTag("炫彩昵称", "在人群中更出众", imageId.get(1)),
            new VipTag("赠送金币", "开会员就送金币", imageId.get(2)),
            new VipTag("交换联系方式", "和男嘉宾交换联系方式", imageId.get(3)),
            new VipTag("交换联系方式", "和优质女嘉宾交换联系方式", imageId.get(3)),
            new VipTag("头像挂件", "个性头像挂件", imageId.get(4)),
            new VipTag("聊天气泡", "个性聊天气泡", imageId.get(5)),
            new VipTag("语音转文字", "语音转文字功能", imageId.get(6)),
            new VipTag("聊天背景", "个性聊天背景", imageId.get(7)),
            new VipTag("每日签到", "每日可多领1倍签到道具", imageId.get(8)),
            new VipTag("每日签到", "每日可多领2倍签到道具", imageId.get(8)),
            new VipTag("每日免费视频1分钟", "", imageId.get(9)),
            new VipTag("勿扰模式", "不会收到视频骚扰", imageId.get(10)),
            new VipTag("在线隐身", "在线对ta隐身", imageId.get(11)));

    /**
     * Same tags and index mapping as tagListVip, using the SVIP images.
     */
    public static List<VipTag> tagListSVip = Arrays.asList(
            new VipTag("VIP身份标识", "在人群中更出众", imageIdSvip.get(0)),
            new VipTag("炫彩昵称", "在人群中更出众", imageIdSvip.get(1)),
            new VipTag("赠送金币", "开会员就送金币", imageIdSvip.get(2)),
            new VipTag("交换联系方式", "和男嘉宾交换联系方式", imageIdSvip.get(3)),
            new VipTag("交换联系方式", "和优质女嘉宾交换联系方式", imageIdSvip.get(3)),
            new VipTag("头像挂件", "个性头像挂件", imageIdSvip.get(4)),
            new VipTag("聊天气泡", "个性聊天气泡", imageIdSvip.get(5)),
            new VipTag("语音转文字", "语音转文字功能", imageIdSvip.get(6)),
            new VipTag("聊天背景", "个性聊天背景", imageIdSvip.get(7)),
            new VipTag("每日签到", "每日可多领1倍签到道具", imageIdSvip.get(8)),
            new VipTag("每日签到", "每日可多领2倍签到道具", imageIdSvip.get(8)),
            new VipTag("每日免费视频1分钟", "", imageIdSvip.get(9)),
            new VipTag("勿扰模式", "不会收到视频骚扰", imageIdSvip.get(10)),
            new VipTag("在线隐身", "在线对ta隐身", imageIdSvip.get(11)));

    /**
     * Titles matching tagListNormal one to one and in the same order.
     */
    public static List<String> tagListNormalName = Arrays.asList("语音转文字", "聊天背景",
            "每日免费视频1分钟", "勿扰模式");

    public static List<VipTag> tagListNormal = Arrays.asList(
            new VipTag("语音转文字", "语音转文字功能", vipImgIdNormal.get(0)),
            new VipTag("聊天背景", "个性聊天背景", vipImgIdNormal.get(1)),
            new VipTag("每日免费视频1分钟", "", vipImgIdNormal.get(2)),
            new VipTag("勿扰模式", "不会收到视频骚扰", vipImgIdNormal.get(3)));

    //设置昵称颜色(vip:橙色，svip:渐变色)
    public static void setNickName(String nickName, TextView tvName, boolean isVip, boolean isSVip) {
        // Delegates with the default dark color for names that are neither VIP nor SVIP.
        setNickName(nickName, tvName, isVip, isSVip, DEFAULT_NICK_NAME_COLOR);
    }

    public static void setNickName(String nickName, TextView tvName, boolean isVip, boolean isSVip, String baseColor) {
        // Nothing changes for an empty name or a null view. The text is set before styling because
        // the SVIP gradient is sized from the measured width of the current text.
        if (TextUtils.isEmpty(nickName) || tvName == null) return;

        //单行显示 超出...
        tvName.setMaxLines(1);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setText(nickName);
        applyNickNameStyle(tvName, isVip, isSVip, baseColor);
    }

    public static void setSpecialNickNameBaseColor(TextView tvName, String baseColor) {
        // Applies only the normal color and clears any gradient; an empty or unparsable color
        // gives the default.
        applyNormalNickNameColor(tvName, baseColor);
    }


    public static void setNickName(String nickName, TextView tvName, boolean isVip, boolean isSVip, boolean isWhite) {
        // isWhite only selects the base color for plain names; VIP and SVIP styling ignore it.
        if (TextUtils.isEmpty(nickName) || tvName == null) return;

        //单行显示 超出...
        tvName.setMaxLines(1);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setText(nickName);
        applyNickNameStyle(tvName, isVip, isSVip, isWhite ? WHITE_NICK_NAME_COLOR : DEFAULT_NICK_NAME_COLOR);
    }

    public static void setNickName(String nickName, TextView tvName, boolean isVip, boolean isSVip, int maxEms) {
        // maxEms caps the width in ems before single-line end ellipsizing, so a long name is cut
        // with an ellipsis.
        if (TextUtils.isEmpty(nickName) || tvName == null) return;

        //最多显示maxEms个字 超出...
        tvName.setMaxEms(maxEms);
        tvName.setMaxLines(1);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setText(nickName);
        applyNickNameStyle(tvName, isVip, isSVip, DEFAULT_NICK_NAME_COLOR);
    }

    public static void setNickName(String nickName, TextView tvName, boolean isVip, boolean isSVip, int maxEms, boolean isWhite) {
        // Combines the em cap with the white or default base color for plain names.
        if (TextUtils.isEmpty(nickName) || tvName == null) return;

        //最多显示maxEms个字 超出...
        tvName.setMaxEms(maxEms);
        tvName.setMaxLines(1);
        tvName.setEllipsize(TextUtils.TruncateAt.END);
        tvName.setText(nickName);
        applyNickNameStyle(tvName, isVip, isSVip, isWhite ? WHITE_NICK_NAME_COLOR : DEFAULT_NICK_NAME_COLOR);
    }

    public static void setVipNickName(boolean selfInfoDressSwitch, String nickName, TextView normal, TextView vipTv, boolean isSVip) {
        //普通昵称最多显示7个字超过...
        if (normal != null) normal.setMaxEms(7);

        //vip和svip昵称最多显示7个字超过...
        if (vipTv != null) vipTv.setMaxEms(7);

        // Applies a 7-em cap to each non-null view before delegating; the delegate returns early
        // if either view is null.
        setVipNickName(selfInfoDressSwitch, nickName, normal, vipTv, isSVip, 7);
    }

    public static void setVipNickNameFive(boolean selfInfoDressSwitch, String nickName, TextView normal, TextView vipTv, boolean isSVip) {
        //普通昵称最多显示5个字超过...
        normal.setMaxEms(5);

        //vip和svip昵称最多显示5个字超过...
        vipTv.setMaxEms(5);

        // Unlike the 7-em variant, both views must be non-null, because setMaxEms is called on
        // them before any check.
        setVipNickName(selfInfoDressSwitch, nickName, normal, vipTv, isSVip, 5);
    }

    public static void setVipNickName(boolean selfInfoDressSwitch, String nickName, TextView normal, TextView vipTv, boolean isSVip, int maxEms) {
        // Two views show the name: vipTv for styled names and normal for plain ones, and only one
        // is visible afterwards. SVIP wins over selfInfoDressSwitch; the switch alone gives the
        // orange VIP color; otherwise normal shows the name in main_color2 and vipTv's gradient is
        // cleared before it is hidden.
        if (TextUtils.isEmpty(nickName) || normal == null || vipTv == null) {
            return;
        }

        //普通昵称单行显示超过...
        normal.setMaxLines(1);
        normal.setEllipsize(TextUtils.TruncateAt.END);

        //vip和svip昵称单行显示超过...
        vipTv.setMaxLines(1);
        vipTv.setEllipsize(TextUtils.TruncateAt.END);

        if (isSVip) {
            vipTv.setText(nickName);
            vipTv.setVisibility(View.VISIBLE);
            normal.setVisibility(View.GONE);
            applyNickNameStyle(vipTv, false, true, DEFAULT_NICK_NAME_COLOR);
        } else if (selfInfoDressSwitch) {
            vipTv.setText(nickName);
            vipTv.setVisibility(View.VISIBLE);
            normal.setVisibility(View.GONE);
            applyNickNameStyle(vipTv, true, false, DEFAULT_NICK_NAME_COLOR);
        } else {
            clearNickNameShader(vipTv);
            normal.setTextColor(ZyBaseAgent.getApplication().getColor(R.color.main_color2));
            normal.setText(nickName);
            normal.setVisibility(View.VISIBLE);
            vipTv.setVisibility(View.GONE);
        }
    }

    /**
     * Precedence is SVIP, then VIP, then normalColor. The shader is cleared first because it lives
     * on the view's paint and would otherwise remain when a view that showed an SVIP name is
     * reused for a plain one.
     */
    private static void applyNickNameStyle(TextView tvName, boolean isVip, boolean isSVip, String normalColor) {
        if (tvName == null) {
            return;
        }

        clearNickNameShader(tvName);
        if (isSVip) {
            tvName.setTextColor(SVIP_NICK_NAME_COLORS[0]);
            // The gradient runs from 0 to the text's pixel width so all three stops fall inside
            // the name; empty text measures 0 and falls back to the text size to keep start and
            // end apart. CLAMP keeps the last color beyond that width.
            float textWidth = tvName.getPaint().measureText(tvName.getText() == null ? "" : tvName.getText().toString());
            if (textWidth <= 0) {
                textWidth = tvName.getPaint().getTextSize();
            }
            tvName.getPaint().setShader(new LinearGradient(
                    0f,
                    0f,
                    textWidth,
                    0f,
                    SVIP_NICK_NAME_COLORS,
                    null,
                    Shader.TileMode.CLAMP
            ));
            tvName.invalidate();
            return;
        }

        if (isVip) {
            tvName.setTextColor(VIP_NICK_NAME_COLOR);
            tvName.invalidate();
            return;
        }

        applyNormalNickNameColor(tvName, normalColor);
    }

    /**
     * An empty color gives the default, and an unparsable one throws inside the try and also falls
     * back to the default.
     */
    private static void applyNormalNickNameColor(TextView tvName, String normalColor) {
        if (tvName == null) {
            return;
        }

        clearNickNameShader(tvName);
        try {
            tvName.setTextColor(Color.parseColor(TextUtils.isEmpty(normalColor) ? DEFAULT_NICK_NAME_COLOR : normalColor));
        } catch (Exception ignored) {
            tvName.setTextColor(Color.parseColor(DEFAULT_NICK_NAME_COLOR));
        }
        tvName.invalidate();
    }

    private static void clearNickNameShader(TextView tvName) {
        if (tvName != null) {
            tvName.getPaint().setShader(null);
        }
    }

    /**
     * Prefers App's context and falls back to ZyBaseAgent's application; null comes back when the
     * lookup throws or both sources are null.
     */
    public static Context getContext() {
        Context context;
        try {
            if (App.Companion.getContext() != null) {
                context = App.Companion.getContext();
            } else
                context = ZyBaseAgent.getApplication();
            return context;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    //设置文本高亮点击
    public static void setTextHighLight(TextView textView, String msg, String sourceText, String textColor, MsgCallback msgCallback) {
        // Makes the first occurrence of sourceText clickable and colored without underline, and a
        // tap reports 1 to msgCallback. sourceText must occur in msg, otherwise indexOf gives -1
        // and setSpan throws; textColor is parsed on every draw and must be a valid color string.
        SpannableString spannableString = new SpannableString(msg);
        int startIndex = msg.indexOf(sourceText);
        int endIndex = startIndex + sourceText.length();

        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (msgCallback != null) {
                    msgCallback.onUpdate(1);
                }
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(Color.parseColor(textColor));
                ds.setUnderlineText(false);
            }
        };
        spannableString.setSpan(clickableSpan, startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        // LinkMovementMethod is required for the ClickableSpan to receive taps; without it the
        // span only changes color.
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 通过系统消息获取消息
     */
    public static String getSystemData(V2TIMElem data) {
        // A custom element yields its byte payload decoded with the platform charset, UTF-8 on
        // Android; a text element yields its text; any other type or missing content gives an
        // empty string.
        String msg = "";
        if (data instanceof V2TIMCustomElem) {
            V2TIMCustomElem elem = (V2TIMCustomElem) data;
            if (elem != null) {
                if (elem.getData() != null) {
                    msg = new String(((V2TIMCustomElem) data).getData());
                }
            }
        }

        if (data instanceof V2TIMTextElem) {
            V2TIMTextElem v2TIMTextElem = (V2TIMTextElem) data;
            if (v2TIMTextElem != null) {
                if (v2TIMTextElem.getText() != null) {
                    msg = v2TIMTextElem.getText();
                }
            }
        }
        return msg;
    }

    /**
     * 判断两个时间是否同一天
     */
    @SuppressLint("SimpleDateFormat")
    public static boolean isSameData(String t1, String t2) {
        // t1 and t2 are epoch-millisecond strings. Each is formatted and parsed back with the same
        // pattern, which drops the milliseconds, then compared by calendar day in the default time
        // zone. Non-numeric input throws inside the try and gives false.
        try {
            Calendar calendar = Calendar.getInstance();
            Calendar calendarTemp = Calendar.getInstance();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");
            SimpleDateFormat sdf2 = new SimpleDateFormat("yyyy-MM-dd  HH:mm:ss");

            Long date1 = new Long(t1);
            Long date2 = new Long(t2);

            String a1 = sdf.format(date1);
            String a2 = sdf2.format(date2);

            Date d1 = sdf.parse(a1);
            Date d2 = sdf2.parse(a2);

            calendar.setTime(d1);
            calendarTemp.setTime(d2);
            return isSameDay(calendar, calendarTemp);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static boolean isSameDay(Calendar calDateA, Calendar calDateB) {
        // Compares era, year and day of year, so two times on the same calendar day match whatever
        // their hours; a null on either side gives false.
        return calDateA != null && calDateB != null
                && calDateA.get(Calendar.ERA) == calDateB.get(Calendar.ERA)
                && calDateA.get(Calendar.YEAR) == calDateB.get(Calendar.YEAR)
                && calDateA.get(Calendar.DAY_OF_YEAR) == calDateB.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Copies in 1 KB chunks, creating or overwriting tFile. Errors are printed rather than thrown,
     * and both streams are closed in finally.
     */
    public static void copyFileToTargetFile(File sFile, File tFile) {
        FileInputStream fi = null;
        FileOutputStream fo = null;

        try {
            //建立联系
            fi = new FileInputStream(sFile);
            fo = new FileOutputStream(tFile);

            byte[] bytes = new byte[1024];
            int len;
            //读取文件内容
            while ((len = fi.read(bytes)) > 0) {
                //写入固定文件
                fo.write(bytes, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (fi != null) {
                    fi.close();
                }
                if (fo != null) {
                    fo.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Subscription of the repeating moveAppToFront task; public and static, and each call of that
     * method replaces the reference.
     */
    public static Disposable disposable;

    /**
     * Creates the name lazily from the current epoch milliseconds minus their first five digits,
     * so a 13-digit value keeps its last eight digits. Leading zeros stay in the name but vanish
     * from the id: "00123456" stores id 123456. Name and id are written together.
     */
    public static String getCustomerName() {
        CacheData cacheData = CacheData.INSTANCE;
        String customerName = cacheData.getCustomerName();

        if (TextUtils.isEmpty(customerName)) {
            customerName = String.valueOf(System.currentTimeMillis());
            customerName = customerName.substring(5);
            cacheData.setCustomerName(customerName);
            cacheData.setCustomerId(toLong(customerName));
        }

        return customerName;
    }

    /**
     * When no id is cached, the full current milliseconds become both id and name, unlike
     * getCustomerName's shortened value; whichever of the two methods runs first decides the
     * stored pair.
     */
    public static long getCustomerId() {
        CacheData cacheData = CacheData.INSTANCE;
        long customerId = cacheData.getCustomerId();

        if (customerId == 0) {
            String time = System.currentTimeMillis() + "";
            customerId = toLong(time);
            cacheData.setCustomerId(customerId);
            cacheData.setCustomerName(time);
        }

        return customerId;
    }

    /**
     * Same contract as toInt: empty, null or unparsable text gives 0.
     */
    public static long toLong(String time) {
        try {
            if (!TextUtils.isEmpty(time)) {
                return Long.parseLong(time);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return 0;
    }

    /**
     * Delegates with artificialSubmitAuthSwitch false.
     */
    public static void goToRealNameVerifyWoman(Activity activity, String fromActivity, String source) {
        goToRealNameVerifyWoman(activity, fromActivity, source, false);
    }

    /**
     * A null activity does nothing. source, fromActivity and the switch go into a map, which
     * AppUtils.startActivity receives together with false.
     */
    public static void goToRealNameVerifyWoman(Activity activity, String fromActivity, String source, boolean artificialSubmitAuthSwitch) {
        if (activity == null) {
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("source", source);
        map.put("fromActivity", fromActivity);
        map.put("artificialSubmitAuthSwitch", artificialSubmitAuthSwitch);
        AppUtils.startActivity(activity, RealNameVerifyWomanActivity.class, map, false);
    }


    public static void goToRealNameVerifyMan(Activity activity, String page, String source, boolean isFinish, String backActivity) {
        goToRealNameVerifyMan(activity, page, source, isFinish, backActivity, false);
    }

    public static void goToRealNameVerifyMan(Activity activity, String page, String source, boolean isFinish, String backActivity, boolean artificialSubmitAuthSwitch) {
        // When the given page is finished, the work waits for ZyBaseAgent to supply a live
        // activity through the callback; that activity then launches the page and is the one
        // finished when isFinish is set.
        if (AppUtils.isPageFinish(activity)) {
            ZyBaseAgent.getActivity(new CallbackActivity() {
                @Override
                public void back(Activity activity) {
                    startGoToRealNameVerifyMan(activity, page, source, isFinish, backActivity, artificialSubmitAuthSwitch);
                }
            });
        } else {
            startGoToRealNameVerifyMan(activity, page, source, isFinish, backActivity, artificialSubmitAuthSwitch);
        }
    }

    /**
     * backActivity, when non-empty, replaces page as fromActivity. The same verification page
     * class opens here as in goToRealNameVerifyWoman. With isFinish the current page closes
     * afterwards, unless it is that verification page itself, matched by simple class name.
     */
    private static void startGoToRealNameVerifyMan(Activity activity, String page, String source, boolean isFinish, String backActivity, boolean artificialSubmitAuthSwitch) {
        Map<String, Object> map = new HashMap<>();
        map.put("source", source);
        map.put("fromActivity", page);
        if (!TextUtils.isEmpty(backActivity)) {
            map.put("fromActivity", backActivity);
        }
        map.put("artificialSubmitAuthSwitch", artificialSubmitAuthSwitch);
        AppUtils.startActivity(activity, RealNameVerifyWomanActivity.class, map, false);

        if (isFinish) {
            if (TextUtils.equals(RealNameVerifyWomanActivity.class.getSimpleName(), activity.getClass().getSimpleName())) {
                return;
            }
            activity.finish();
        }
    }

    /**
     * 启动客服页面
     */
    public static void startCustomerWeb() {
        // Uses the top activity and returns without action when none exists. The server-provided
        // link cached in CacheData3 wins; without it a built-in support link is used, with the
        // user id appended as partnerid only for a positive id. After the page starts,
        // enterOnlineService is called on a new OnlineServiceInfoPre.
        Activity activity = ActivityUtils.INSTANCE.getTopActivity();

        if (activity == null) {
            return;
        }

        String onlineCustomUrl = CacheData3.INSTANCE.getOnlineCustomUrl();
        String CUSTOMER_SAVE_URL = "";

        if (!TextUtils.isEmpty(onlineCustomUrl)) {
            CUSTOMER_SAVE_URL = onlineCustomUrl;
            LogUtil.d("客服链接", "打开在线的客服链接_web= " + CUSTOMER_SAVE_URL);
        } else {
            long mUserId = CacheData.INSTANCE.getMUserId();
            if (mUserId <= 0) {
                CUSTOMER_SAVE_URL = "https://www.soboten.com/chat/pc/v7/index.html?sysnum=YOUR_SOBOT_SYSNUM&channelid=2";
                LogUtil.d("客服链接", "打开本地的客服链接_不拼接用户id");
            } else {
                CUSTOMER_SAVE_URL = "https://www.soboten.com/chat/pc/v7/index.html?sysnum=YOUR_SOBOT_SYSNUM&channelid=2" + "&partnerid=" + mUserId;
                LogUtil.d("客服链接", "打开本地的客服链接_拼接用户id");
            }

        }
        Map<String, Object> map = new HashMap<>();
        map.put("myWebUrl", CUSTOMER_SAVE_URL);
        AppUtils.startActivity(activity, CustomerWeb.class, map);

        new OnlineServiceInfoPre().enterOnlineService();
    }

    public static void jumpToGoddessWebView(Activity activity) {
        // An empty cached link does nothing.
        String qualityGoddessUrl = CacheData.INSTANCE.getQualityGoddessUrl();
        if (!TextUtils.isEmpty(qualityGoddessUrl)) {
            jumpToMyWebPage(activity, qualityGoddessUrl, "优质女神", false);
        }
    }

    public static Uri getMediaUriFromPath(Context context, String path) {
        // Looks up external images whose display name equals the last path segment and returns a
        // content URI for the first match. Only the name is compared, so another image with the
        // same file name can match. No match gives null, and a null cursor or any query failure is
        // caught and returns null.
        Uri mediaUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        try {
            Cursor cursor = context.getContentResolver().query(mediaUri,
                    null,
                    MediaStore.Images.Media.DISPLAY_NAME + "= ?",
                    new String[]{path.substring(path.lastIndexOf("/") + 1)}, null);
            Uri uri = null;
            if (cursor.moveToFirst()) {
                @SuppressLint("Range") long id = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID));
                uri = ContentUris.withAppendedId(mediaUri, id);
            }
            cursor.close();
            return uri;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Opens MyWebPage with the url and title as extras; isClose is passed on to
     * AppUtils.startActivity.
     */
    public static void jumpToMyWebPage(Activity activity, String url, String title, boolean isClose) {
        Map<String, Object> map = new HashMap<>();
        map.put("myWebUrl", url);
        map.put(CommonWeb.WEB_TITLE, title);
        toMyWebPage(activity, map, isClose);
    }

    /**
     * Appends "?userId=" and the cached user id, which assumes url carries no query string yet.
     */
    public static void jumpToMyWebPageUserId(Activity activity, String url, String title, boolean isClose) {
        Map<String, Object> map = new HashMap<>();
        map.put("myWebUrl", url + "?userId=" + CacheData.INSTANCE.getMUserId());
        map.put(CommonWeb.WEB_TITLE, title);
        toMyWebPage(activity, map, isClose);
    }

    /**
     * Same as the four-argument form plus the WebType's string form under CommonWeb.WEB_TYPE.
     */
    public static void jumpToMyWebPageUserId(Activity activity, String url, String title, boolean isClose, WebType webType) {
        Map<String, Object> map = new HashMap<>();
        map.put("myWebUrl", url + "?userId=" + CacheData.INSTANCE.getMUserId());
        map.put(CommonWeb.WEB_TITLE, title);
        map.put(CommonWeb.WEB_TYPE, String.valueOf(webType));
        toMyWebPage(activity, map, isClose);
    }

    public static void toMyWebPage(Activity activity, Map map, boolean isClose) {
        AppUtils.startActivity(activity, MyWebPage.class, map, isClose);
    }

    /**
     * For each item the first non-empty path wins, in the order real, compressed, original,
     * cropped; null items and items with no path are skipped, so the result can be shorter than
     * the input. Null or empty input returns null, not an empty list.
     */
    public static List<String> getPhotoLocalPath(List<LocalMedia> selectList) {
        if (selectList == null || selectList.size() == 0) return null;
        List<String> newSelectList = new ArrayList<>();
        for (LocalMedia localMedia : selectList) {
            if (localMedia == null) continue;
            if (!TextUtils.isEmpty(localMedia.getRealPath())) {
                newSelectList.add(localMedia.getRealPath());
            } else if (!TextUtils.isEmpty(localMedia.getCompressPath())) {
                newSelectList.add(localMedia.getCompressPath());
            } else if (!TextUtils.isEmpty(localMedia.getPath())) {
                newSelectList.add(localMedia.getPath());
            } else if (!TextUtils.isEmpty(localMedia.getCutPath())) {
                newSelectList.add(localMedia.getCutPath());
            }
        }

        return newSelectList;
    }

    /**
     * Asks the IM friendship manager for the remark on one account, answering asynchronously. The
     * callback gets the remark only when it is non-empty and differs from nickName; an empty
     * remark, one equal to the nickname, or an error all give null.
     */
    public static void getRemarkName(long imAccount, String nickName, CallBackObj callBackObj) {
        List<String> uidList = Collections.singletonList(imAccount + "");
        V2TIMManager.getFriendshipManager().getFriendsInfo(uidList, new V2TIMValueCallback<List<V2TIMFriendInfoResult>>() {
            @Override
            public void onSuccess(List<V2TIMFriendInfoResult> v2TIMFriendInfoResults) {
                String remark = "";
                // One id is requested, so at most one result is expected; with several, the last
                // non-null friend info would decide the remark.
                for (V2TIMFriendInfoResult friendInfoResult : v2TIMFriendInfoResults) {
                    if (friendInfoResult != null) {
                        V2TIMFriendInfo friendInfo = friendInfoResult.getFriendInfo();
                        if (friendInfo != null) {
                            remark = friendInfo.getFriendRemark();
                        }
                    }
                }

                if (callBackObj != null) {
                    if (TextUtils.isEmpty(remark)) {
                        callBackObj.onBack(null);
                    } else {
                        if (remark.equals(nickName)) {
                            callBackObj.onBack(null);
                        } else {
                            callBackObj.onBack(remark);
                        }
                    }
                }
            }

            @Override
            public void onError(int code, String desc) {
                if (callBackObj != null) {
                    callBackObj.onBack(null);
                }
            }
        });
    }

    //生成关闭视频的控件
    public static View getVideoCloseViewBg(Activity activity, String text) {

        // Inflates the close overlay without a parent, so the root's XML layout params are dropped
        // and the caller must add it with its own. The same text goes into both videoCloseTvBig
        // and videoCloseTvSmall. Null when the activity is gone or inflation fails.
        if (activity == null || activity.isFinishing()) {
            return null;
        }
        try {
            LayoutInflater factory = activity.getLayoutInflater();
            //获取布局
            int videoViewId = R.layout.threexdjy_video_close_view;
            View videoView = factory.inflate(videoViewId, null);
            TextView tvBg = videoView.findViewById(R.id.videoCloseTvBig);
            TextView tvStroke = videoView.findViewById(R.id.videoCloseTvSmall);
            tvBg.setText(text);
            tvStroke.setText(text);
            return videoView;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Under a minute gives "00:ss", under an hour "mm:ss", and from an hour "h:mm:ss" with an
     * unpadded hour. Examples: 5 → "00:05", 75 → "01:15", 3600 → "1:00:00", 3725 → "1:02:05".
     */
    public static String formatTime(int second) {
        //不满一分钟
        if (second < 60) {
            if (second < 10) {
                return "00:0" + second;
            } else {
                return "00:" + second;
            }
        } else {
            //不满一个小时,超过1个小时显示类似01:01:01
            int minutes = second / 60;
            int timeSurplus = second % 60;
            //秒
            String s;
            String timeSurplusFinal;
            if (timeSurplus < 10) {
                timeSurplusFinal = "0" + timeSurplus;
            } else {
                timeSurplusFinal = "" + timeSurplus;
            }
            //小时
            String h = "";
            String m;
            if (minutes < 10) {
                m = "0" + minutes;
            } else if (minutes < 60) {
                m = "" + minutes;
            } else {
                // From an hour on, minutes wrap modulo 60 with zero padding and the hour is
                // minutes / 60; the minutes == 60 branch gives "1", the same value as that
                // division.
                m = minutes % 60 < 10 ? "0" + minutes % 60 : "" + minutes % 60;
                if (minutes == 60) {
                    h = "1";
                } else {
                    h = "" + (minutes / 60);
                }
            }
            //结束方法
            if (TextUtils.isEmpty(h)) {
                s = m + ":" + timeSurplusFinal;
            } else {
                s = h + ":" + m + ":" + timeSurplusFinal;
            }
            return s;
        }
    }

    /**
     * Null for empty input or invalid JSON; a missing key gives an empty string through optString,
     * so callers must test for both.
     */
    public static String getJsonValue(String jsonString, String key) {
        if (TextUtils.isEmpty(jsonString) || TextUtils.isEmpty(key)) {
            return null;
        }
        String result = null;

        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            result = jsonObject.optString(key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Expects an object with "type" and "data", where data holds the gift either as a JSON string
     * or as a nested object, since optString returns an object's text. Most fields fall back to 0
     * or "" when missing, but senderName is read with getString, so its absence throws and the
     * whole parse returns null. The "giftType" key fills both groupId and giftType.
     */
    public static GiftInfoBean parseGift(String imObj) {
        if (TextUtils.isEmpty(imObj)) return null;
        try {
            JSONObject jsonObject = new JSONObject(imObj);
            GiftInfoBean giftInfoBean = new GiftInfoBean();
            giftInfoBean.setType(jsonObject.optInt("type"));
            String data = jsonObject.optString("data");
            if (TextUtils.isEmpty(data)) return null;
            JSONObject giftJson = new JSONObject(data);
            giftInfoBean.setAimsName(giftJson.optString("aimsName"));
            giftInfoBean.setGiftId(giftJson.optInt("giftId"));

            giftInfoBean.setGiftName(giftJson.optString("giftName"));
            giftInfoBean.setGiftNum(giftJson.optInt("giftNum"));
            giftInfoBean.setGiftPrice(giftJson.optInt("giftPrice"));
            giftInfoBean.setGiftUrl(giftJson.optString("giftUrl"));
            giftInfoBean.setGroupId(giftJson.optInt("giftType"));

            giftInfoBean.setKey(giftJson.optString("key"));
            giftInfoBean.setSenderId(giftJson.optString("senderId"));
            giftInfoBean.setSenderLog(giftJson.optString("senderLog"));
            giftInfoBean.setSenderName(giftJson.getString("senderName"));
            giftInfoBean.setSendtype(giftJson.optInt("sendtype"));

            giftInfoBean.setUserAvatarLv(giftJson.optInt("userAvatarLv"));
            giftInfoBean.setUserId(giftJson.optString("userId"));

            giftInfoBean.setUserInLiveType(giftJson.optInt("userInLiveType"));
            giftInfoBean.setUserLv(giftJson.optInt("userLv"));
            giftInfoBean.setGiftType(giftJson.optInt("giftType"));

            return giftInfoBean;
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static String toString(int a){
        return a + "";
    }

    public static String toString(long a){
        return a + "";
    }

    /**
     * True only when at least one whole day remains before invalidTime: both instants are cut to
     * whole seconds, the difference is divided by 86,400,000 ms and truncated. 36 hours ahead
     * gives 1 and true; 23 hours gives 0, and any past time a non-positive value, both false. A
     * parse failure also returns false.
     */
    public static boolean isExpired(long invalidTime, long time) {
        long day = 0;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String invalid = sdf.format(invalidTime);
            String now = sdf.format(time);

            @SuppressLint("SimpleDateFormat") SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date invalidDate = simpleDateFormat.parse(invalid);
            Date nowDate = simpleDateFormat.parse(now);

            day = (invalidDate.getTime() - nowDate.getTime()) / (24 * 60 * 60 * 1000);
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
        return day > 0;
    }

    /**
     * A negative tag leaves the visibility untouched, 0 hides the badge and any positive value
     * shows it.
     */
    public static void setGiftTagStatus(int tag, ImageView new_tag) {
        if (tag < 0) {
            return;
        }
        if (new_tag == null) {
            return;
        }
        if (tag == 0) {
            new_tag.setVisibility(View.GONE);
        } else {
            new_tag.setVisibility(View.VISIBLE);
        }
    }

    public static void recycleOnLoginPage() {
        // Clears the video-calling flag before IMAgent.recycle, so later checks of
        // Constants.videoCalling see no call in progress.
        Constants.videoCalling = false;
        IMAgent.recycle();
    }

    public static void forbidVideoPage(Activity activity) {
        // With the config flag on, FLAG_SECURE marks the window content as secure, which blocks
        // screenshots and display on non-secure screens.
        if (InitConfig.VIDEO_PAGE_FORBID) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
    }

    public static void startHomeActivity(Activity activity, Intent intent) {
        // Builds a home intent carrying the chat target from a notification intent. A missing or
        // non-numeric userId returns before anything starts and before the notify flags are set.
        Intent intentHome = new Intent(activity, HomePage.class);
        ChatInfo chatInfo = new ChatInfo();
        long useID = toLong(intent.getStringExtra("userId"));
        if (useID == 0) {
            return;
        }
        Constants.openHomeByNotify1 = true;
        Constants.openHomeByNotify2 = true;

        chatInfo.setId(intent.getStringExtra("userId"));
        chatInfo.setChatName(intent.getStringExtra("userName"));
        chatInfo.setType(1);

        intentHome.putExtra("chat_info", chatInfo);
        intentHome.putExtra("chatGroupId", intent.getStringExtra("groupId"));
        intentHome.putExtra("chatUserId", intent.getStringExtra("userId"));
        intentHome.putExtra("chatUserName", intent.getStringExtra("userName"));
        intentHome.putExtra("fromPage", "notify");
        // A new action per launch makes each intent compare as different from earlier ones;
        // NEW_TASK with CLEAR_TASK replaces the existing task, and HomePageManager2 performs the
        // start.
        intentHome.setAction("" + System.currentTimeMillis());
        intentHome.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        new HomePageManager2().startExistHomePage(activity, intentHome);
    }

    /**
     * Checks run in order and the first match returns: event type 3 stops the ringtone and posts
     * VideoStart with 0; event type 6 reports the line busy for the invite; message type 5 clears
     * IMAgent.isCalling, stops the ringtone and posts VideoStart with 5. Anything else with a
     * non-zero timestamp goes to CallComing.isOutCallTime, and a zero timestamp is ignored.
     */
    public static void startAnswerActivity(ImMsgPushInfo pushInfo) {
        //逻辑处理
        if (pushInfo.getEventType() == 3) {
            //取消响铃
            Constants.answerRing = false;
            RingToneHelper.Companion.getInstance().stop("49");

            EventBus.getDefault().post(new VideoStart(pushInfo.getUserId(), 0, "AppUtl start1"));
            return;
        }

        if (pushInfo.getEventType() == 6) {
            App.Companion.sCall().lineBusy(pushInfo.getInviteId(), pushInfo.getUserId());
            return;
        }

        if (pushInfo.getMsgType() == 5) {
            IMAgent.isCalling = false;//不接受二次通话
            Constants.answerRing = false;//取消响铃
            RingToneHelper.Companion.getInstance().stop("50");
            EventBus.getDefault().post(new VideoStart(pushInfo.getUserId(), 5, "AppUtl start2"));
            return;
        }

        if (pushInfo.getMsgTimeStamp() == 0) {
            return;
        }

        CallComing.isOutCallTime(pushInfo.getMsgTimeStamp());
    }

    public static void startHomeFromNotify(Activity activity, boolean isClose) {
        // Starts HomePage marked with fromPage "notify" and finishes the caller when isClose is
        // set; failures are printed.
        try {
            Intent intent = new Intent(activity, HomePage.class);
            intent.putExtra("fromPage", "notify");
            activity.startActivity(intent);
            if (isClose) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startCallActivity(Activity activity) {
        // Opens CallActivity only while Constants.answerUserId is non-empty.
        try {
            if (!TextUtils.isEmpty(Constants.answerUserId)) {
                activity.startActivity(new Intent(activity, CallActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void startAnswerActivity(Activity activity) {
    }

    public static void testChangeNet(UrlRespond urlRespond) {
    }

    /**
     * A url containing one fixed marker text is swapped for a fixed page address with the current
     * user id as query; every other value, including an empty one, comes back unchanged.
     */
    public static String getWebUrl(String myWebUrl) {
        if (!TextUtils.isEmpty(myWebUrl) && myWebUrl.contains("2022NewYear")) {
            myWebUrl = "https://h5.app.example/oneForone/2022NewYear.html"
                    + "?userId=" + CacheData.INSTANCE.getMUserId();
        }

        return myWebUrl;
    }

    /**
     * Opens the IM chat page from the current activity supplied by ZyBaseAgent, passing the id as
     * text.
     */
    public static void startChatActivity(long userID, String userName, String groupID, String userIcon) {
        IMNAgent.startChatActivity(ZyBaseAgent.getActivity(),
                AppUtil.toString(userID), userName, groupID, userIcon);
    }


    /**
     * Loads the cached server timestamp into Constants on first use; when neither holds a value
     * the device clock is returned. The stored value is returned as kept, not advanced by the time
     * elapsed since it was saved.
     */
    public static long getServerTimeStamp() {
        //服务器校正时间
        if (Constants.serverTimeStamp == 0) {
            Constants.serverTimeStamp = CacheData.INSTANCE.getTimestamp();
        }

        if (Constants.serverTimeStamp == 0) {
            return System.currentTimeMillis();
        }

        return Constants.serverTimeStamp;
    }

    /**
     * Pages on which restartAnswerActivity must not reopen the answer page; a page whose name
     * contains any of these texts matches.
     */
    private static final List<String> filterPageList = Arrays.asList("AnswerActivity", "CustomerWeb", "MyWebPageTwo");

    //通话中离开充值后重新回到接听页
    /**
     * The resume work BaseActivity does, for the pages built on MyBaseActivity(2): the friend
     * reminder, and the answer page that a recharge during a call left behind.
     */
    public static void onActivityResumed(Activity activity) {
        RemindFriends.onResume(activity);
        restartAnswerActivity(activity);
    }

    /**
     * Reopens the answer page only when the user left a call for the recharge dialog, the call is
     * still active and no calling page is shown. The flag is cleared before restarting so the
     * reopen happens once; a filtered page or an empty page name leaves the flag set for a later
     * resume.
     */
    public static void restartAnswerActivity(Activity activity) {
        if (activity == null) {
            return;
        }
        if (PageManager.isCallingPage()) {
            return;
        }
        if (Constants.isClickRechargeDialog && IMAgent.isCalling) {
            String pageName = AppUtils.getPageName(activity);
            if (TextUtils.isEmpty(pageName)) {
                return;
            }
            for (String filterPage : filterPageList) {
                if (pageName.contains(filterPage)) {
                    return;
                }
            }
            Constants.isClickRechargeDialog = false;
            try {
                CallAgent.restartAnswer();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    //搭讪记录超过50条时截取后重新缓存
    public static void getAccostAide50Data() {
        // The cache holds JSON objects each followed by a comma; dropping the last comma and
        // wrapping in {"a":[...]} makes it parseable. After reversing, entries with a non-empty c
        // list are collected; at 51 they are reversed back and stored again as comma-terminated
        // text, keeping the last 51 such entries of the cached order. With 50 or fewer, nothing is
        // written.
        com.callenia.baselibrary.utils.CacheData cacheData = com.callenia.baselibrary.utils.CacheData.INSTANCE;
        if (TextUtils.isEmpty(cacheData.getAccost_msg())) {
            return;
        }
        String json = "{\"a\":[" + cacheData.getAccost_msg().substring(0, cacheData.getAccost_msg().length() - 1) + "]}";
        QuickAccostUserResultlist resultList = new Gson().fromJson(json, QuickAccostUserResultlist.class);
        if (resultList != null && resultList.getA() != null) {
            List<QuickAccostUserResult> list = new ArrayList<>();
            Collections.reverse(resultList.getA());
            for (QuickAccostUserResult result : resultList.getA()) {
                if (result.getC() != null && result.getC().size() > 0) {
                    list.add(result);
                    if (list.size() > 50) {
                        // listJson is serialised before the second reverse, but it holds the same
                        // objects, so its length equals that of the stored text and can bound the
                        // substring that strips the outer brackets.
                        String listJson = new Gson().toJson(list);
                        Collections.reverse(list);
                        com.callenia.baselibrary.utils.CacheData.INSTANCE.setAccost_msg(new Gson().toJson(list)
                                .substring(1, listJson.length() - 1) + ",");
                        return;
                    }
                }
            }
        }
    }

    /**
     * Does nothing while CallActivity or AnswerActivity is in front. During a call without the
     * floating video, callType 2 selects the answer path and 1 the call page; it is reset to 0
     * first so the reopen happens once.
     */
    public static void restartCallingPage(Activity activity) {
        if (PageManager.isPageOnFront("CallActivity")) {
            return;
        }
        if (PageManager.isPageOnFront("AnswerActivity")) {
            return;
        }
        if (Constants.isCommunication && !Constants.isShowFloatVideo) {
            int callType = Constants.callType;
            if (callType == 2) {
                Constants.callType = 0;
                startAnswerActivity(activity);
            } else if (callType == 1) {
                Constants.callType = 0;
                startCallActivity(activity);
            }
        }
    }

    //把应用任务栈移到前台，并在之后5秒内每秒重复一次
    public static void moveAppToFront(Context context) {
        // Scans up to 100 running tasks and acts on the first whose top activity belongs to this
        // package. The interval emits at 0 to 4 seconds, adding five more moves after the first.
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningTaskInfo taskInfo : activityManager.getRunningTasks(100)) {
            if (taskInfo.topActivity.getPackageName().equals(context.getPackageName())) {
                activityManager.moveTaskToFront(taskInfo.id, 0);
                disposable = Observable.intervalRange(1L, 5L, 0L, 1L, TimeUnit.SECONDS)
                        .subscribe(tick -> activityManager.moveTaskToFront(taskInfo.id, 0));
                break;
            }
        }
    }

    //美颜进度(0-100)转换为美颜值(0-9)
    public static Float getBeautyFloat(int progress) {
        // Maps 0-100 linearly onto 0-9: 50 → 4.5 and 100 → 9. Negative input gives 0; values above
        // 100 are not clamped, so 200 → 18.
        if (progress < 0) {
            return 0.0f;
        }
        return (float) (progress * 1.0 * 9.0 / 100.0);
    }

    public static void getConversation(String userId) {
        V2TIMManager.getConversationManager().getConversation("c2c_" + userId, new V2TIMValueCallback<V2TIMConversation>() {
            @Override
            public void onError(int code, String desc) {
            }

            @Override
            public void onSuccess(V2TIMConversation conversation) {
            }
        });
    }

    /**
     * True when the manufacturer string, lower-cased, equals one fixed name and the API level is
     * 29 (Android 10) or higher; an empty manufacturer gives false.
     */
    public static boolean isHuaWeiQ() {
        String manufacturer = Build.MANUFACTURER;
        if (TextUtils.isEmpty(manufacturer)) {
            return false;
        }
        return TextUtils.equals("huawei", manufacturer.toLowerCase()) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    /**
     * Player reused by getVoiceDuration; it is reset before each new source so it can be loaded
     * again.
     */
    private static MediaPlayer voicePlayer;

    //延时准备语音播放器，时长固定返回0
    public static int getVoiceDuration(String path) {
        try {
            // Preparation runs 100 ms later on ZyBaseAgent.HANDLER, and prepare() blocks that
            // handler's thread until the source is ready; errors are printed.
            ZyBaseAgent.HANDLER.postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        if (voicePlayer != null) {
                            voicePlayer.reset();
                        } else {
                            voicePlayer = new MediaPlayer();
                        }
                        voicePlayer.setDataSource(path);
                        voicePlayer.prepare();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, 100L);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    //显示送热力拒绝
    public static void showRefuseDialog(Activity activity, String tips, int state) {
        // Falls back from the given page to ZyBaseAgent's current activity, then to an
        // asynchronous activity callback, and shows the dialog on the first live one. tips must be
        // non-null because it is trimmed outside any try.
        if (activity == null || activity.isFinishing()) {
            //获取其他地方activity
            activity = ZyBaseAgent.getActivity();

            //其他activity也获取不到
            if (activity == null || activity.isFinishing()) {
                //异步获取activity
                ZyBaseAgent.getActivity(new CallbackActivity() {
                    @Override
                    public void back(Activity mActivity) {
                        if (mActivity != null && !mActivity.isFinishing()) {
                            startShowRefuseDialog(mActivity, tips);
                        }
                    }
                });
            } else {
                startShowRefuseDialog(activity, tips);
            }
        } else {
            startShowRefuseDialog(activity, tips);
        }
    }

    /**
     * Builds a full-width, bottom-anchored, cancelable dialog and registers it with BusinessHelper
     * for the page before showing it; the button only dismisses.
     */
    private static void startShowRefuseDialog(Activity activity, String tips) {
        AlertDialog mRefuseDialog = new AlertDialog
                .Builder(activity)
                .setContentView(R.layout.threexdjy_refuse_remind_view)
                .setCancelable(true)
                .fullWidth()
                .fromBottom(true)
                .create();
        @SuppressLint("SetTextI18n") TextView tvContent = (TextView) mRefuseDialog.getView(R.id.refuseDialogContent);
        tvContent.setText(tips.trim());

        ((TextView) mRefuseDialog.getView(R.id.refuseDialogIKnow)).setOnClickListener(v -> {
            try {
                mRefuseDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        try {
            BusinessHelper.addPageDialog(mRefuseDialog, activity);
            mRefuseDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //重启应用
    @SuppressLint("QueryPermissionsNeeded")
    public static void restartApp(Context context) {
        // Relaunches through the package's launch intent with CLEAR_TOP; when the package manager
        // returns no launch intent this throws NullPointerException.
        Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage("com.zenvivik.jml");
        mStartActivity.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(mStartActivity);
    }

    //重启应用
    public static void restartApp2(Activity activity) {
        AppUtils.restartApp2(activity);
    }

    //判断是否不能自己呼出
    public static void checkCallOut(Activity activity, CallbackInt callbackInt) {
        // When CallAgent.isOutTime is set, a reminder dialog is shown and callbackInt is handed to
        // it; otherwise callbackInt.onBack(0) runs at once. callbackInt must be non-null.
        if (CallAgent.isOutTime) {
            new DialogStyle2().show(activity, "通话提醒",
                    "由于对方当前手机时间不是正确的北京时间，暂时无法接听视频。请提醒ta在“设置->日期和时间”页面打开“自动设置时间”开关后再试",
                    "我知道了", callbackInt);
        } else {
            callbackInt.onBack(0);
        }
    }


    //检查青少年模式
    public static boolean checkYoungModel(Activity activity) {
        // A non-empty cached key means the mode is on: the close page opens, and true tells the
        // caller to stop its own flow.
        boolean hasGone = !TextUtils.isEmpty(CacheData3.INSTANCE.getYoungModelKey());
        //已开启青少年模式则跳转关闭页
        if (hasGone) {
            activity.startActivity(new Intent(activity, YoungModeClosePage.class));
        }
        return hasGone;
    }

    public static String getIconCoverUrl(Activity activity, String icon) {
        // Builds domain + "/res/dress/" + icon + ".webp", as File.separator is "/" on Android;
        // icon "abc" ends in "/res/dress/abc.webp". An empty icon gives an empty string.
        if (TextUtils.isEmpty(icon)) return "";
        return DataUtil.getSourceDomain(activity)
                + File.separator + "res"
                + File.separator + "dress"
                + File.separator + icon + ".webp";
    }


    /**
     * gr 0 reads one cached payload and any other value the other; with no payload,
     * msgCallback.onUpdate(1) runs at once, as it does when the parse gives null. Visible data
     * opens the dialog for that gr, which takes msgCallback.
     */
    public static void isShowSecondStay(Activity activity, int gr, MsgCallback msgCallback) {
        //获取数据
        String secondStayData;
        if (gr == 0) {
            secondStayData = CacheData.INSTANCE.getSecondStayInfo();
        } else {
            secondStayData = CacheData.INSTANCE.getSecondStayInfoMan();
        }

        //无数据则跳过
        if (TextUtils.isEmpty(secondStayData)) {
            msgCallback.onUpdate(1);
            return;
        }

        //初始化数据
        KeepPopupData keepPopupData = new SecondStayDialog().fromJsonKeepData(secondStayData);

        //有数据且需要显示的情况下
        if (keepPopupData != null) {
            if (keepPopupData.getVisible()) {
                //判断性别显示
                if (gr == 0) {
                    new SecondStayDialog().showRegisterInfoStayDialog2(activity, msgCallback);

                } else {
                    new SecondStayDialog().showRegisterInfoStayManDialog2(activity, msgCallback);
                }
            }
        } else {
            msgCallback.onUpdate(1);
        }
    }

    //跳注册页
    public static void startRegisterActivity(Activity activity, boolean isClose, int type) {
        // Opens RegisterPageStyle2 and finishes the caller when isClose is set; failures are
        // printed.
        try {
            activity.startActivity(new Intent(activity, RegisterPageStyle2.class));
            if (isClose) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    //跳登录页
    public static void startLoginActivity(Activity activity, Intent data, boolean isClose, int type) {
        // A given intent is retargeted to LoginPageNew, keeping its extras and flags; null creates
        // a plain one.
        try {
            Intent intent = data;
            if (intent == null) {
                intent = new Intent(activity, LoginPageNew.class);
            } else {
                intent.setClass(activity, LoginPageNew.class);
            }
            activity.startActivity(intent);
            if (isClose) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    //跳首页
    public static void startHomeActivity(Activity activity, Intent data, boolean isClose, int type) {
        // A given intent is started as passed, not retargeted, so it must already name its target;
        // only a null intent is built for HomePage.
        try {
            Intent intent = data;
            if (intent == null) {
                intent = new Intent(activity, HomePage.class);
                intent.setClass(activity, HomePage.class);
            }

            activity.startActivity(intent);
            if (isClose) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void downLoadActivityPicture(Context context,String imgUrl){
    }

    /**
     * Lazily cached current user id and gender; 0 and -1 mark "not loaded", and resetUserId
     * restores those markers so the next read reloads from CacheData.
     */
    private static long userId;
    private static long userGender = -1;

    public static void resetUserId() {
        userId = 0;
        userGender = -1;
    }

    public static long getUserId() {
        // While the cached id is 0, every call reads CacheData again, so a 0 is never pinned in
        // the cache.
        if (userId == 0) {
            userId = CacheData.INSTANCE.getMUserId();
        }
        return userId;
    }

    public static long getUserGender() {
        if (userGender == -1) {
            userGender = CacheData.INSTANCE.getMSex();
        }
        return userGender;
    }

    private static Resources resources;

    public static int getResourceId(Activity act, String mName) {
        // Resources are cached from the first non-null activity. The id lookup is bound to the
        // "com.zenvivik.jml" package, and 0 means not found.
        if (resources == null && act != null) {
            resources = act.getResources();
        }
        if (resources != null) {
            int mID = resources.getIdentifier(mName, "id", "com.zenvivik.jml");
            return mID;
        }
        return 0;
    }

    public static String subStringEnd(String txt, int len) {
        // Text longer than len is cut to len chars plus "...", so the result is len + 3 long:
        // ("abcdef", 3) → "abc...". A negative len throws.
        if (TextUtils.isEmpty(txt)) return txt;
        if (txt.length() <= len) return txt;
        return txt.substring(0, len) + "...";
    }

    public static void parseSystem() {
        String system = "{\n" +
                "\t\"body\": {\n" +
                "\t\t\"content\": \"欢迎来到真实交友平台，让单身生活不寂寞~<br \\/>立刻上传本人头像，真实面貌会吸引异性主动联系；<br \\/>完善个人资料，帮您精准匹配到合适交友对象；<br \\/>现在发布动态，分享生活场景赢得更多异性青睐。<br \\/>可主动发信或通话联系心仪对象，送礼物会让情感升温哦~<br \\/>百度一下\",\n" +
                "\t\t\"contentHrefList\": [{\n" +
                "\t\t\t\"end\": 29,\n" +
                "\t\t\t\"page\": 3,\n" +
                "\t\t\t\"start\": 23,\n" +
                "\t\t\t\"url\": \"\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"end\": 51,\n" +
                "\t\t\t\"page\": 3,\n" +
                "\t\t\t\"start\": 47,\n" +
                "\t\t\t\"url\": \"\"\n" +
                "\t\t}, {\n" +
                "\t\t\t\"end\": 73,\n" +
                "\t\t\t\"page\": 10,\n" +
                "\t\t\t\"start\": 69,\n" +
                "\t\t\t\"url\": \"\"\n" +
                "\t\t}],\n" +
                "\t\t\"desc\": \"这里是缩略消息\",\n" +
                "\t\t\"imgJumpUrl\": \"https:\\/\\/www.baidu.com\",\n" +
                "\t\t\"imgUrl\": \"https:\\/\\/oss.app.example\\/res\\/banner\\/banner_1683254983.png\",\n" +
                "\t\t\"msgId\": \"3323a2bb7ea9412998229c4ab0e5c5f7\",\n" +
                "\t\t\"random\": 1686907127276,\n" +
                "\t\t\"timeStamp\": 1686907127,\n" +
                "\t\t\"unReadState\": 0\n" +
                "\t},\n" +
                "\t\"type\": \"SystemNotice\",\n" +
                "\t\"uid\": \"766997499A38CF840F2430C51BD4AE1F\"\n" +
                "}";
        try {
            JSONObject jsonObject = new JSONObject(system);
            String body = jsonObject.optString("body");
            JSONObject jsonObject1 = new JSONObject(body);
            jsonObject1.put("pushTitle", "推送标题");
            jsonObject1.put("pushContent", "推送内容");
            jsonObject.put("body", jsonObject1);
            system = jsonObject.toString();
            SystemMsg systemMsg = new Gson().fromJson(system, SystemMsg.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads type from the top level and the listed fields from body, which may be a nested object
     * or a JSON string since optString returns an object's text. Missing fields default to "" or
     * 0; a missing body or bad JSON returns null.
     */
    public static NewSystemMsg parseSystem(String system) {
        try {
            NewSystemMsg newSystemMsg = new NewSystemMsg();
            JSONObject jsonObject = new JSONObject(system);
            String type = jsonObject.optString("type");

            String body = jsonObject.optString("body");
            JSONObject jsonObject1 = new JSONObject(body);

            String desc = jsonObject1.optString("desc");
            String imgJumpUrl = jsonObject1.optString("imgJumpUrl");
            String imgUrl = jsonObject1.optString("imgUrl");
            String msgId = jsonObject1.optString("msgId");
            int random = jsonObject1.optInt("random");
            long timeStamp = jsonObject1.optLong("timeStamp");
            int unReadState = jsonObject1.optInt("unReadState");

            newSystemMsg.setType(type);
            newSystemMsg.setDesc(desc);
            newSystemMsg.setImgJumpUrl(imgJumpUrl);
            newSystemMsg.setImgUrl(imgUrl);
            newSystemMsg.setMsgId(msgId);
            newSystemMsg.setRandom(random);
            newSystemMsg.setTimeStamp(timeStamp);
            newSystemMsg.setUnReadState(unReadState);
            return newSystemMsg;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Instance method, unlike the rest: returns system with pushTitle and pushContent added to its
     * body, which is rewritten as an object. On a JSON error the input comes back unchanged.
     */
    public String addPushInfo(String system, String title, String content) {
        try {
            JSONObject jsonObject = new JSONObject(system);
            String body = jsonObject.optString("body");
            JSONObject jsonObject1 = new JSONObject(body);
            jsonObject1.put("pushTitle", title);
            jsonObject1.put("pushContent", content);
            jsonObject.put("body", jsonObject1);
            system = jsonObject.toString();
            SystemMsg systemMsg = new Gson().fromJson(system, SystemMsg.class);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return system;
    }

    public static void startCallBeforePage(Activity activity) {
        // Returns to the page recorded before the call, or HomePage when none was recorded. The
        // cast to Class<HomePage> is unchecked and only satisfies the compiler; the recorded
        // page's real class is started.
        Activity lastPage = CallPageManager.getCallLatPage();
        Class<HomePage> uClass = HomePage.class;

        if (lastPage != null) {
            uClass = (Class<HomePage>) lastPage.getClass();
        }

        try {
            activity.startActivity(new Intent(activity, uClass));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Matches ASCII digits only, and the empty string matches too because of "*": "123" and "" are
     * true, "12a" and "-1" false. Null throws.
     */
    public static Boolean isNumber(String str) {
        Pattern pattern = Pattern.compile("[0-9]*");
        return pattern.matcher(str).matches();
    }

    public static void showRewardTaskTip(Activity activity) {
    }

    /**
     * ossPath is loaded from CacheData while it is empty and kept once set. Values containing
     * "http" pass through; others get ossPath prepended directly, so ossPath "P/" and "a.png" give
     * "P/a.png".
     */
    public static String getCompleteUrl(String image){
        if (TextUtils.isEmpty(ossPath)) {
            ossPath = CacheData.INSTANCE.getMOssPath();
        }
        if(!TextUtils.isEmpty(image) && !image.contains("http")){
            image = ossPath + image;
        }
        return image;
    }

    public static void showGiftOnVideoPage(FragmentActivity context, IMGiftAgent giftAgent, String chatUserId, String chatUserName){
        // Returns early when AppUtils.updateViewTime2(1000) returns false. The gift list is
        // requested for chatUserId, and only a GiftListInfo with hot gifts shows the panel; the IM
        // data helper is attached only when the open chat page is with the same user.
        if(!AppUtils.updateViewTime2(1000))return;
        RequestBack requestBack = new RequestBack() {
            @Override
            public void onFail(String msg, int code, int type) {
                super.onFail(msg, code, type);

            }

            @Override
            public void onSuccess(Object data, String msg, int key, int type) {
                super.onSuccess(data, msg, key, type);
                if(!(data instanceof GiftListInfo))return;
                GiftListInfo giftListInfo = (GiftListInfo) data;
                if(giftListInfo.getHotGifts() == null || giftListInfo.getHotGifts().size() <= 0)return;
                IMMsgDataHelper helper = IMNAppUtil.getDataHelper();
                if(helper != null && TextUtils.equals(Constants.chatPageUserId,chatUserId)){
                    giftAgent.setDataHelper(helper);
                }
                giftAgent.show(context, giftListInfo, chatUserId, chatUserName, 1);
            }
        };
        RequestManager.requestGiftListNew(AppUtil.toLong(chatUserId),null, 1,requestBack);
    }

    /**
     * True only for "true" in any letter case; null and everything else give false without
     * throwing.
     */
    public static boolean toBoolean(String flag) {
        try {
            return Boolean.parseBoolean(flag);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }


    public static void initPagePath() {
        // Splitting a class name at its simple name leaves the package with a trailing dot, e.g.
        // "a.b.HomePage" → "a.b.". The three package prefixes go into the base library's cache.
        String cacheWebTag = MyInComeActivity.class.getName().split("MyInComeActivity")[0];
        com.callenia.baselibrary.utils.CacheData cacheData = com.callenia.baselibrary.utils.CacheData.INSTANCE;
        cacheData.setPagePathWeb(cacheWebTag);
        cacheData.setPagePathActivity(HomePage.class.getName().split("HomePage")[0]);
        cacheData.setPagePathChat(IMNChatActivity.class.getName().split("IMNChatActivity")[0]);
    }

    public static void isFromOfflinePush(Intent intent){
    }

    /**
     * type 0 is plain #333333, 1 the VIP orange and 2 the SVIP gradient; any other type leaves the
     * current styling. The text is not set here, so the gradient width comes from whatever text
     * the view already holds.
     */
    public static void setVipNickName(TextView tvName, int type, int nickDressId) {
        if (tvName == null) {
            return;
        }
        if (type == 0) {
            applyNormalNickNameColor(tvName, "#333333");
            return;
        }

        if (type == 1) {
            applyNickNameStyle(tvName, true, false, "#333333");
            return;
        }

        if (type == 2) {
            applyNickNameStyle(tvName, false, true, "#333333");
        }
    }

    /**
     * Same mapping as the three-argument form, with the caller's color for plain names; an empty
     * or invalid color falls back to the default.
     */
    public static void setVipNickName(TextView tvName, int type, int nickDressId, String normalNickNameColor) {
        if (tvName == null) {
            return;
        }
        if (type == 0) {
            applyNormalNickNameColor(tvName, normalNickNameColor);
            return;
        }

        if (type == 1) {
            applyNickNameStyle(tvName, true, false, normalNickNameColor);
            return;
        }

        if (type == 2) {
            applyNickNameStyle(tvName, false, true, normalNickNameColor);
        }
    }

    public static void startHome(Activity activity) {
        // Opens HomePage when the cache says the user reached home before, otherwise the login
        // page; the caller is finished either way.
        if (CacheData3.INSTANCE.isLogonHome()) {
            activity.startActivity(new Intent(activity, HomePage.class));
            activity.finish();
        } else {
            activity.startActivity(new Intent(activity, LoginPageNew.class));
            activity.finish();
        }
    }

    public static void finishVideoPage(String reason) {
        // Logs the reason, then, if the registered video page is still alive, calls the
        // resource-release method of whichever call page type it is.
        LogUtil.reportCallVideo("结束视频通话页面销毁" + reason, "AppUtil");
        Activity videoPage = ZyBaseAgent.getVideoPage();
        if (!AppUtils.isPageFinish(videoPage)) {
            if (videoPage instanceof CallActivity) {
                ((CallActivity) videoPage).recycleRes(8);
            }
            if (videoPage instanceof AnswerActivity) {
                ((AnswerActivity) videoPage).recycleRes();
            }
        }
    }

    public static void initTabLayout(TabLayout tabLayout) {
        // Only the UI5 style removes the top margin; the params must be MarginLayoutParams or the
        // cast throws.
        if (tabLayout == null) {
            return;
        }
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabLayout.getLayoutParams();
        if (layoutParams == null) {
            return;
        }
        switch (InitConfig.UI_TYPE) {
            case UI5:
                layoutParams.topMargin = 0;
                tabLayout.setLayoutParams(layoutParams);
                break;
            default:
                break;
        }
    }

    public static void updateMineUserInfo() {
        // Posts an EventUpdateMineUserInfo built with true on the default EventBus; subscribers
        // decide what to reload.
        EventUpdateMineUserInfo event = new EventUpdateMineUserInfo(true);
        EventBus.getDefault().post(event);
    }

    public static UserInfo getCacheMineUserInfo() {
        // Null for an empty stored value or for JSON that Gson cannot map to UserInfo.
        String json = SpUtils2.INSTANCE.getString(SpKey.KEY_MINE_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return new Gson().fromJson(json, UserInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getAndroidId(Context context) {
        // Null when the settings lookup throws.
        try {
            return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void restartCallActivity(Activity activity) {
    }

    private static void senCollMsg(ImMsgPushInfo pushInfo) {
    }

    public static void updateOnlineNotifyGirl(Activity activity, boolean onlineNotifyGirl) {
    }

    public static void updateSayHello(Activity activity, boolean onlineNotifyGirl) {
    }

    public static void startRealPersonPage() {
        // Switch value 3 opens the page named "VerifyCentrePage" from the current activity when it
        // is alive; any other value goes through the authed module's router.
        if (SwitchHelper.INSTANCE.getRealPersonVerify() == 3) {
            FragmentActivity currActivity = ZyBaseAgent.getActivity();
            if (!AppUtils.isPageFinish(currActivity)) {
                AppUtils.startActivity(currActivity, null, "VerifyCentrePage");
            }
        } else {
            AuthedRouter.INSTANCE.launchRealPersonActivity();
        }
    }
}
