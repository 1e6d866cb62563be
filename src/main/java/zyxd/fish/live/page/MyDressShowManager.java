/*
 * Builds and runs a dress-up screen with three tabbed sections, all filled from one loaded
 * response: a chat-background grid, an avatar-cover grid and a ZuoJia list. loadContent fetches
 * that response through MyDressShowData and renders all three sections, while the click* methods
 * wire up tab switching and the back button. Each section's item list and inflated views are
 * captured in click handlers. A selection therefore edits those list objects in place, re-runs the
 * same load method over the same views, and reports the choice through RequestManager. The
 * activity must already have inflated a layout holding every container id looked up here.
 */
package zyxd.fish.live.page;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.NinePatch;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.MyDressRespond;
import com.callenia.baselibrary.bean.MyDressRespondMsgBgItem;
import com.callenia.baselibrary.bean.MyDressRespondZuoJiaItem;
import com.callenia.baselibrary.manager.ChatResourceLoader;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.ConfigValue;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.ToastUtil;
import com.callenia.baselibrary.utils.ZyBaseAgent;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.zenvivik.jml.R;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.data.CacheData;
import zyxd.fish.live.request.RequestBack;
import zyxd.fish.live.request.RequestManager;
import zyxd.fish.live.utils.AppUtil;

public class MyDressShowManager {
    /**
     * This is the only data source. The public methods and the response callback return early when
     * it is null.
     */
    private MyDressShowData dataHelper = new MyDressShowData();

    /**
     * Requests the data once and renders the chat backgrounds, then the avatar covers, then the
     * ZuoJia list. The result is cast to MyDressRespond without a type check, so the request must
     * deliver that type.
     */
    public void loadContent(Activity activity) {
        if (dataHelper == null) {
            return;
        }
        dataHelper.getDressShowInfo(data -> {
            if (data == null || dataHelper == null) {
                return;
            }
            MyDressRespond dataObj = (MyDressRespond) data;
            initChatBgContent(activity, dataObj);
            initIconCoverContent(activity, dataObj);
            loadZuoJiaTabContent(activity, dataObj);
        });
    }

    /**
     * Sets up the back bar with a title and a callback that finishes the activity. Any exception
     * thrown by finish is printed and swallowed.
     */
    public void clickBack(Activity activity) {
        AppUtil.initBackView(activity, "我的装扮", 0, false, type -> {
            try {
                activity.finish();
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * Registers the handler on the unchecked message tab only, so it must be called once after the
     * layout exists. The tab that is currently selected has its unchecked view set to GONE, so it
     * cannot be clicked again.
     */
    public void clickMessageTab(Activity activity) {
        activity.findViewById(R.id.dressShowTabMsgUnCheck).setOnClickListener(v -> {
            LinearLayout tabMsgCheck = activity.findViewById(R.id.dressShowTabMsgCheck);
            LinearLayout tabMsgUnCheck = activity.findViewById(R.id.dressShowTabMsgUnCheck);
            LinearLayout messageContainer = activity.findViewById(R.id.dressShowMessageContainer);
            // Exactly one section is visible after the click: this section's container and checked
            // tab are shown, and the other two sections show only their unchecked tabs.
            messageContainer.setVisibility(View.VISIBLE);
            tabMsgUnCheck.setVisibility(View.GONE);
            tabMsgCheck.setVisibility(View.VISIBLE);

            LinearLayout tabIconCheck = activity.findViewById(R.id.dressShowTabIconCheck);
            LinearLayout tabIconUnCheck = activity.findViewById(R.id.dressShowTabIconUnCheck);
            LinearLayout iconContainer = activity.findViewById(R.id.dressShowIconContainer);
            iconContainer.setVisibility(View.GONE);
            tabIconCheck.setVisibility(View.GONE);
            tabIconUnCheck.setVisibility(View.VISIBLE);

            LinearLayout tabZuoJiaCheck = activity.findViewById(R.id.dressShowTabZuoJiaCheck);
            LinearLayout tabZuoJiaUnCheck = activity.findViewById(R.id.dressShowTabZuoJiaUnCheck);
            FrameLayout zuoJiaContainer = activity.findViewById(R.id.dressShowZuoJiaContainer);
            zuoJiaContainer.setVisibility(View.GONE);
            tabZuoJiaCheck.setVisibility(View.GONE);
            tabZuoJiaUnCheck.setVisibility(View.VISIBLE);
            // Reports the click to the Sensors Data helper after the views have been switched.
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Same three-way swap as clickMessageTab, except that the icon container and its checked tab
     * become the visible ones.
     */
    public void clickIconTab(Activity activity) {
        activity.findViewById(R.id.dressShowTabIconUnCheck).setOnClickListener(v -> {
            LinearLayout tabMsgCheck = activity.findViewById(R.id.dressShowTabMsgCheck);
            LinearLayout tabMsgUnCheck = activity.findViewById(R.id.dressShowTabMsgUnCheck);
            LinearLayout messageContainer = activity.findViewById(R.id.dressShowMessageContainer);
            messageContainer.setVisibility(View.GONE);
            tabMsgUnCheck.setVisibility(View.VISIBLE);
            tabMsgCheck.setVisibility(View.GONE);

            LinearLayout tabIconCheck = activity.findViewById(R.id.dressShowTabIconCheck);
            LinearLayout tabIconUnCheck = activity.findViewById(R.id.dressShowTabIconUnCheck);
            LinearLayout iconContainer = activity.findViewById(R.id.dressShowIconContainer);
            iconContainer.setVisibility(View.VISIBLE);
            tabIconCheck.setVisibility(View.VISIBLE);
            tabIconUnCheck.setVisibility(View.GONE);

            LinearLayout tabZuoJiaCheck = activity.findViewById(R.id.dressShowTabZuoJiaCheck);
            LinearLayout tabZuoJiaUnCheck = activity.findViewById(R.id.dressShowTabZuoJiaUnCheck);
            FrameLayout zuoJiaContainer = activity.findViewById(R.id.dressShowZuoJiaContainer);
            zuoJiaContainer.setVisibility(View.GONE);
            tabZuoJiaCheck.setVisibility(View.GONE);
            tabZuoJiaUnCheck.setVisibility(View.VISIBLE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Same swap with the ZuoJia container shown. That container is a FrameLayout, unlike the two
     * LinearLayout containers.
     */
    public void clickZuoJiaTab(Activity activity) {
        activity.findViewById(R.id.dressShowTabZuoJiaUnCheck).setOnClickListener(v -> {
            LinearLayout tabMsgCheck = activity.findViewById(R.id.dressShowTabMsgCheck);
            LinearLayout tabMsgUnCheck = activity.findViewById(R.id.dressShowTabMsgUnCheck);
            LinearLayout messageContainer = activity.findViewById(R.id.dressShowMessageContainer);
            messageContainer.setVisibility(View.GONE);
            tabMsgUnCheck.setVisibility(View.VISIBLE);
            tabMsgCheck.setVisibility(View.GONE);

            LinearLayout tabIconCheck = activity.findViewById(R.id.dressShowTabIconCheck);
            LinearLayout tabIconUnCheck = activity.findViewById(R.id.dressShowTabIconUnCheck);
            LinearLayout iconContainer = activity.findViewById(R.id.dressShowIconContainer);
            iconContainer.setVisibility(View.GONE);
            tabIconCheck.setVisibility(View.GONE);
            tabIconUnCheck.setVisibility(View.VISIBLE);

            LinearLayout tabZuoJiaCheck = activity.findViewById(R.id.dressShowTabZuoJiaCheck);
            LinearLayout tabZuoJiaUnCheck = activity.findViewById(R.id.dressShowTabZuoJiaUnCheck);
            FrameLayout zuoJiaContainer = activity.findViewById(R.id.dressShowZuoJiaContainer);
            zuoJiaContainer.setVisibility(View.VISIBLE);
            tabZuoJiaCheck.setVisibility(View.VISIBLE);
            tabZuoJiaUnCheck.setVisibility(View.GONE);
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /***************************头像装扮start****************************/
    /**
     * 头像装饰
     *
     * @param activity
     */
    public void initIconCoverContent(Activity activity, MyDressRespond respond) {
        // Builds the avatar-cover grid from getBgList() rather than from getBgListOld().
        if (dataHelper == null) {
            return;
        }
        LinearLayout iconDress = activity.findViewById(R.id.dressShowIconContainer);
        // The container is cleared first so a repeated load replaces the grid instead of appending
        // to it. With a null or empty list the container stays empty.
        iconDress.removeAllViews();
        List<MyDressRespondMsgBgItem> iconCoverList = respond.getBgList();
        if (iconCoverList == null || iconCoverList.size() == 0) {
            return;
        }
        // 计算最下面的不够一行的
        int rowFinish = iconCoverList.size() % 3;
        // Row count is a ceiling division by three. For example, 7 items give 7 / 3 = 2 full rows
        // plus 7 % 3 = 1 leftover, so rowCount becomes 3.
        int rowCount = iconCoverList.size() / 3;
        if (rowFinish > 0) {
            rowCount = rowCount + 1;
        }

        List<View> itemViews = new ArrayList<>();
        // Rows are inflated with the application context and no parent, then added to the
        // container one at a time.
        Context context = KBaseAgent.Companion.getApplication().getApplicationContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (int i = 0; i < rowCount; i++) {
            View subContent = layoutInflater.inflate(R.layout.threexdjy_dress_show_icon, null, false);
            iconDress.addView(subContent);

            // Every child of each row becomes one cell, collected in display order. If each row
            // holds three cells, the 7-item example yields 9 cells, and cell i is later bound to
            // list item i.
            LinearLayout subContentView = subContent.findViewById(R.id.dressShowIconParent);
            for (int j = 0; j < subContentView.getChildCount(); j++) {
                View itemView = subContentView.getChildAt(j);
                itemViews.add(itemView);
            }
        }
        loadIconCoverContent(activity, itemViews, iconCoverList);
    }

    /**
     * Binds each cell to the item at the same index. This runs again after every selection over
     * the same cells, so the cover visibility, button style and listener are set in every case to
     * overwrite the previous pass.
     */
    private void loadIconCoverContent(Activity activity, List<View> itemViews, List<MyDressRespondMsgBgItem> iconCoverList) {
        for (int i = 0; i < itemViews.size(); i++) {
            View itemView = itemViews.get(i);
            // Cells past the end of the list (2 of 9 in the 7-item example) become INVISIBLE
            // rather than GONE, so the last row keeps its column spacing.
            if (i >= iconCoverList.size()) {
                itemView.setVisibility(View.INVISIBLE);
                continue;
            }
            MyDressRespondMsgBgItem itemInfo = iconCoverList.get(i);

            ImageView iconImgHead = itemView.findViewById(R.id.dressShowContentIcon);
            // Each cell shows the user's own avatar under the cover. Rectangular mode uses a
            // rounded load with radius 10 and a placeholder chosen by whether getMSex() is 0;
            // circular mode uses loadCircleIcon.
            if (CacheData.INSTANCE.getMSex() == 0) {
                if (ConfigValue.isRectIconCover) {
                    GlideUtilNew.loadRound(iconImgHead, AppUtils.getUserIcon(), GlideEnum.ALL, 10, R.mipmap.threexdjy_default_girl_icon);
                } else {
                    GlideUtilNew.loadCircleIcon(iconImgHead, AppUtils.getUserIcon());
                }
            } else {
                if (ConfigValue.isRectIconCover) {
                    GlideUtilNew.loadRound(iconImgHead, AppUtils.getUserIcon(), GlideEnum.ALL, 10, R.mipmap.threexdjy_iv_bg_rect_boy);
                } else {
                    GlideUtilNew.loadCircleIcon(iconImgHead, AppUtils.getUserIcon());
                }
            }

            String iconCover = "";
            // The cover URL comes from ChatResourceLoader for the item's getB() value and the
            // user's gender, in the same shape as the avatar.
            if (ConfigValue.isRectIconCover) {
                iconCover = ChatResourceLoader.getIconCoverRect(itemInfo.getB(), AppUtils.getMyGender());
            } else {
                iconCover = ChatResourceLoader.getIconCoverCircle(itemInfo.getB(), AppUtils.getMyGender());
            }
            ImageView iconCoverImg = itemView.findViewById(R.id.dressShowContentCover);
            // An empty URL hides the overlay. VISIBLE is set in the other branch because a reused
            // cell may have been hidden on an earlier pass.
            if (TextUtils.isEmpty(iconCover)) {
                iconCoverImg.setVisibility(View.GONE);
            } else {
                iconCoverImg.setVisibility(View.VISIBLE);
                GlideUtilNew.loadCircle(iconCoverImg, iconCover);
            }

            LinearLayout bgView = itemView.findViewById(R.id.dressShowBg);
            // The color is parsed only when the string is non-empty; otherwise the cell keeps the
            // background it already had.
            if (!TextUtils.isEmpty(itemInfo.getD())) {
                bgView.setBackgroundColor(Color.parseColor(itemInfo.getD()));
            }
            ImageView imgTitle = itemView.findViewById(R.id.dressShowTitle);
            GlideUtilNew.loadNoBg(imgTitle, itemInfo.getE());

            TextView button = itemView.findViewById(R.id.dressShowButton);
            // getC() selects one of three button looks: 0 is grey with no handler, 1 is the in-use
            // label with no handler, and 2 is the active button with a handler. Any other value
            // leaves the button as the previous pass left it.
            switch (itemInfo.getC()) {
                case 0:
                    button.setText("立即使用");
                    button.setTextColor(activity.getColor(R.color.color_8E8E93));
                    button.setBackgroundResource(R.drawable.threexdjy_dress_show_message_button_unavaiable);
                    button.setOnClickListener(null);
                    break;
                case 1:
                    button.setText("正在使用");
                    button.setTextColor(activity.getColor(R.color.main_color));
                    button.setBackgroundResource(R.drawable.threexdjy_dress_show_message_button_using);
                    button.setOnClickListener(null);
                    break;
                case 2:
                    button.setText("立即使用");
                    button.setTextColor(activity.getColor(R.color.white));
                    button.setBackgroundResource(R.drawable.threexdjy_dress_show_message_button_select);
                    // A click logs a trackEvent, moves the selection to this item, redraws the
                    // grid and uploads the choice.
                    button.setOnClickListener(v -> {
                        AppUtils.trackEvent(activity, "click_UseImmediatelyBT_InMyDressUpPage");
                        setIconCoverSelectListener(activity, itemViews, iconCoverList, itemInfo);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
            }
        }
    }

    /**
     * Moves the in-use mark to currentItem. Every item at 1 becomes 2, then the clicked item
     * (matched by reference) becomes 1, so exactly one item ends at 1 and items at 0 stay 0.
     */
    private void setIconCoverSelectListener(Activity activity, List<View> itemViews, List<MyDressRespondMsgBgItem> iconCoverList, MyDressRespondMsgBgItem currentItem) {
        for (MyDressRespondMsgBgItem itemInfo : iconCoverList) {
            if (itemInfo.getC() == 1) {
                itemInfo.setC(2);
            }
            // The reference check runs after the demotion, so the clicked item ends at 1 whatever
            // value it had before.
            if (itemInfo == currentItem) {
                itemInfo.setC(1);
            }
        }
        // Redraws over the same cells, so cells whose state changed get their listener replaced or
        // cleared.
        loadIconCoverContent(activity, itemViews, iconCoverList);
        // The upload is sent after the local change. A failure only shows a toast; the list and
        // views keep the new selection.
        uploadSelect(currentItem);
    }

    // 头像装扮和气泡装扮提交使用
    private void uploadSelect(MyDressRespondMsgBgItem itemInfo) {
        // Shared by avatar-cover and chat-background selection. It sends the item's getA() and
        // getB() with a fixed 1 and null to dressSet; success needs no further work because the
        // views were already updated.
        RequestManager.dressSet(itemInfo.getA(), itemInfo.getB(), 1, null, new RequestBack() {
            @Override
            public void onFail(String msg, int code, int flag) {
                super.onFail(msg, code, flag);
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int flag) {
                super.onSuccess(data, msg, code, flag);
            }
        });
    }
    /***************************头像装扮end****************************/

    /***************************气泡装扮start****************************/
    public void initChatBgContent(Activity activity, MyDressRespond respond) {
        // Builds the chat-background grid from getBgListOld(), with the same three-per-row ceiling
        // row count as the avatar grid. For example, 4 items give 4 / 3 = 1 row plus a leftover
        // row, so 2 rows.
        if (dataHelper == null) {
            return;
        }
        LinearLayout chatDress = activity.findViewById(R.id.dressShowMessageContainer);
        // Cleared so a repeated load replaces the rows instead of appending. A null or empty list
        // leaves the container empty.
        chatDress.removeAllViews();
        List<MyDressRespondMsgBgItem> msgBgList = respond.getBgListOld();
        if (msgBgList == null || msgBgList.size() == 0) {
            return;
        }
        // 计算最下面的不够一行的
        int rowFinish = msgBgList.size() % 3;
        int rowCount = msgBgList.size() / 3;
        if (rowFinish > 0) {
            rowCount = rowCount + 1;
        }

        List<View> itemViewList = new ArrayList<>();
        Context context = KBaseAgent.Companion.getApplication().getApplicationContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        for (int i = 0; i < rowCount; i++) {
            // Rows use the message layout, and each row's children are collected as cells in
            // display order.
            View subContent = layoutInflater.inflate(R.layout.threexdjy_dress_show_message, null, false);
            chatDress.addView(subContent);

            LinearLayout subContentView = subContent.findViewById(R.id.dressShowMessageParent);
            for (int j = 0; j < subContentView.getChildCount(); j++) {
                View itemView = subContentView.getChildAt(j);
                itemViewList.add(itemView);
            }
        }
        loadChatBgContent(activity, itemViewList, msgBgList);
    }

    /**
     * Binds cells by index in the same way as loadIconCoverContent and is re-run on the same cells
     * after a selection. Extra cells are made INVISIBLE so the last row keeps its spacing.
     */
    private void loadChatBgContent(Activity activity, List<View> itemViewList, List<MyDressRespondMsgBgItem> msgBgList) {
        for (int i = 0; i < itemViewList.size(); i++) {
            View itemView = itemViewList.get(i);
            if (i >= msgBgList.size()) {
                itemView.setVisibility(View.INVISIBLE);
                continue;
            }
            MyDressRespondMsgBgItem itemInfo = msgBgList.get(i);

            ImageView imgTitle = itemView.findViewById(R.id.dressShowTitle);
            GlideUtilNew.loadNoBg(imgTitle, itemInfo.getE());

            LinearLayout bgView = itemView.findViewById(R.id.dressShowBg);
            if (!TextUtils.isEmpty(itemInfo.getD())) {
                bgView.setBackgroundColor(Color.parseColor(itemInfo.getD()));
            }
            ImageView chatBgImg = itemView.findViewById(R.id.chatPageBgNew);
            // The bubble bitmap is looked up by the item's getB() value. It is shown only when it
            // is non-null and carries a nine-patch chunk, wrapped in a NinePatchDrawable so it
            // stretches; otherwise the image view is left as it was.
            Bitmap bgBitmap = ChatResourceLoader.getChatBgBitmap(itemInfo.getB(), true);

            Resources res = KBaseAgent.Companion.getContext().getApplicationContext().getResources();
            if (bgBitmap != null) {
                byte[] np = bgBitmap.getNinePatchChunk();
                if (NinePatch.isNinePatchChunk(np)) {
                    NinePatchDrawable drawable = new NinePatchDrawable(res, bgBitmap,
                            np, new Rect(), null);
                    chatBgImg.setImageDrawable(drawable);
                }
            }

            TextView button = itemView.findViewById(R.id.dressShowButton);
            // Uses the same three button looks as the avatar grid, chosen by getC(). This click
            // path sends no trackEvent, only the Sensors Data click report.
            switch (itemInfo.getC()) {
                case 0:
                    button.setText("立即使用");
                    button.setTextColor(activity.getColor(R.color.color_8E8E93));
                    button.setBackgroundResource(R.drawable.threexdjy_dress_show_message_button_unavaiable);
                    button.setOnClickListener(null);
                    break;
                case 1:
                    button.setText("正在使用");
                    button.setTextColor(activity.getColor(R.color.main_color));
                    button.setBackgroundResource(R.drawable.threexdjy_dress_show_message_button_using);
                    button.setOnClickListener(null);
                    break;
                case 2:
                    button.setText("立即使用");
                    button.setTextColor(activity.getColor(R.color.white));
                    button.setBackgroundResource(R.drawable.threexdjy_dress_show_message_button_select);
                    button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            setChatBgSelectListener(activity, itemViewList, msgBgList, itemInfo);
                            SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Same selection move as setIconCoverSelectListener: items at 1 drop to 2, and the clicked
     * item (by reference) becomes 1. The grid is then redrawn and the choice is uploaded through
     * the shared uploadSelect.
     */
    private void setChatBgSelectListener(Activity activity, List<View> itemViews, List<MyDressRespondMsgBgItem> welcomeList, MyDressRespondMsgBgItem currentItem) {
        for (MyDressRespondMsgBgItem itemInfo : welcomeList) {
            if (itemInfo.getC() == 1) {
                itemInfo.setC(2);
            }
            if (itemInfo == currentItem) {
                itemInfo.setC(1);
            }
        }
        loadChatBgContent(activity, itemViews, welcomeList);
        uploadSelect(currentItem);
    }
    /***************************气泡装扮end****************************/


    /***************************座驾start****************************/
    public void loadZuoJiaTabContent(Activity activity, MyDressRespond respond) {
        // When getZuoJiaList() is null or empty, the list container is hidden and the empty-state
        // view is shown. Otherwise only the empty view is hidden here.
        FrameLayout zuoJiaContainer = activity.findViewById(R.id.dressShowZuoJiaContainer);
        LinearLayout zuoJiaEmpty = activity.findViewById(R.id.dressShowZuoJiaEmptyParent);
        List<MyDressRespondZuoJiaItem> zuoJiaList = respond.getZuoJiaList();
        if (zuoJiaList == null || zuoJiaList.size() == 0) {
            zuoJiaContainer.setVisibility(View.GONE);
            zuoJiaEmpty.setVisibility(View.VISIBLE);
            return;
        }
        zuoJiaEmpty.setVisibility(View.GONE);

        LinearLayout zuoJiaContent = zuoJiaContainer.findViewById(R.id.dressShowZuoJiaContent);
        // Cleared so a reload builds exactly one row per item, because loadZuoJiaData relies on
        // child i matching list item i.
        zuoJiaContent.removeAllViews();
        // getBanner() is compared with each item's getG(). A match marks that item and makes it
        // outAnimItem, and with several matches the last one wins. TextUtils.equals treats two
        // nulls as equal.
        String showAnimaUrl = respond.getBanner();
        MyDressRespondZuoJiaItem outAnimItem = null;
        LayoutInflater layoutInflater = LayoutInflater.from(KBaseAgent.Companion.getApplication().getApplicationContext());
        for (MyDressRespondZuoJiaItem itemInfo : zuoJiaList) {
            // One row per item is inflated in list order, before any data is bound.
            zuoJiaContent.addView(layoutInflater.inflate(R.layout.threexdjy_dress_show_zuojia_item, null, false));
            if (TextUtils.equals(showAnimaUrl, itemInfo.getG())) {
                itemInfo.setPreIng(true);
                outAnimItem = itemInfo;
            } else {
                itemInfo.setPreIng(false);
            }
        }
        // getNotice() is passed along as bgUrl and is later sent to the preview page.
        loadZuoJiaData(zuoJiaContainer, zuoJiaContent, zuoJiaList, outAnimItem, respond.getNotice());
    }

    /**
     * Binds each list item into its row. It is re-run over the same rows after a preview or use
     * click, with the clicked item passed as outAnimItem. The click handlers capture these same
     * list, row and bgUrl objects.
     */
    private void loadZuoJiaData(FrameLayout zuoJiaContainer, LinearLayout zuoJiaContent, List<MyDressRespondZuoJiaItem> zuoJiaList, MyDressRespondZuoJiaItem outAnimItem, String bgUrl) {
        for (int i = 0; i < zuoJiaList.size(); i++) {
            // The index lookup assumes the content holds one child per list item in the same
            // order, as loadZuoJiaTabContent builds it.
            View childView = zuoJiaContent.getChildAt(i);
            MyDressRespondZuoJiaItem itemInfo = zuoJiaList.get(i);

            ImageView zuoJiaIcon = childView.findViewById(R.id.zuoJiaIcon);
            GlideUtilNew.loadNoBg(zuoJiaIcon, itemInfo.getB());
            ImageView zuoJiaIconTag = childView.findViewById(R.id.zuoJiaIconTag);
            GlideUtilNew.loadNoBg(zuoJiaIconTag, itemInfo.getF());
            TextView zuoJiaName = childView.findViewById(R.id.zuoJiaName);
            zuoJiaName.setText(itemInfo.getD());
            // The getC() text is shown only when non-empty. VISIBLE is set again because rows are
            // reused across passes.
            String zuoJiaTime = itemInfo.getC();
            TextView zuoJiaTimeView = childView.findViewById(R.id.zuoJiaDesc);
            if (TextUtils.isEmpty(zuoJiaTime)) {
                zuoJiaTimeView.setVisibility(View.GONE);
            } else {
                zuoJiaTimeView.setText(zuoJiaTime);
                zuoJiaTimeView.setVisibility(View.VISIBLE);
            }

            if (itemInfo == outAnimItem) {
                itemInfo.setPreIng(true);
            } else {
                itemInfo.setPreIng(false);
            }
            LinearLayout zuoJiaPreParent = childView.findViewById(R.id.zuoJiaPreContainer);
            ImageView zuoJiaPreIcon = zuoJiaPreParent.findViewById(R.id.zuoJiaPlayIcon);
            TextView zuoJiaPreText = zuoJiaPreParent.findViewById(R.id.zuoJiaUsePreTv);
            TextView zuoJiaUseTv = childView.findViewById(R.id.zuoJiaUseTv);


            FrameLayout zuoJiaInfoBg = childView.findViewById(R.id.zuoJiaBackground);
            try {
                // 背景色格式不合法时保留默认背景
                zuoJiaInfoBg.setBackgroundColor(Color.parseColor(itemInfo.getH()));
            } catch (Exception e) {
                e.printStackTrace();
            }

            itemInfo.setPreIng(false);
            if (itemInfo.getPreIng()) {
                zuoJiaPreText.setText("预览中");
                zuoJiaPreIcon.setBackgroundResource(R.mipmap.threexdjy_play_video_2);

                zuoJiaPreParent.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius21_f2f2f7);
                zuoJiaPreText.setTextColor(Color.parseColor("#8E8E93"));
                zuoJiaPreParent.setOnClickListener(null);
            } else {
                // Clickable preview style with a play icon, gradient background and white text.
                // The handler below opens the preview page.
                zuoJiaPreIcon.setBackgroundResource(R.mipmap.threexdjy_play_video_3);

                zuoJiaPreParent.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius21_ff005a_ff8ab9);
                zuoJiaPreText.setTextColor(Color.WHITE);
                zuoJiaPreText.setText("预览");
                // 设置preview点击监听
                zuoJiaPreParent.setOnClickListener(v -> {
                    // The rows are re-bound with this item as outAnimItem before the preview page
                    // opens.
                    itemInfo.setPreIng(true);
                    loadZuoJiaData(zuoJiaContainer, zuoJiaContent, zuoJiaList, itemInfo, bgUrl);
                    // The activity comes from ZyBaseAgent, not from the page that built the list.
                    // If it reports finished, only the click is tracked and nothing opens.
                    Activity activity = ZyBaseAgent.getActivity();
                    if (AppUtils.isPageFinish(activity)) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                        return;
                    }
                    // The preview page receives the item's getG() as animaUrl and the response's
                    // getNotice() as bgUrl, and it opens with a fade in and fade out.
                    Intent intent = new Intent(activity, MyDressShowPreviewPage.class);
                    intent.putExtra("animaUrl", itemInfo.getG());
                    intent.putExtra("bgUrl", bgUrl);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                });
            }

            // getE() selects the use button: 0 is clickable and calls clickZuoJia, 1 shows in use,
            // and 2 shows expired. Both 1 and 2 clear the listener so a reused row loses its old
            // handler.
            switch (itemInfo.getE()) {
                case 0:
                    zuoJiaUseTv.setText("立即使用");
                    zuoJiaUseTv.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius21_ff005a_ff8ab9);
                    zuoJiaUseTv.setTextColor(Color.parseColor("#FFFFFF"));
                    // 设置使用点击监听
                    zuoJiaUseTv.setOnClickListener(v -> {
                        clickZuoJia(zuoJiaContainer, zuoJiaContent, zuoJiaList, itemInfo, bgUrl);
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    });
                    break;
                case 1:
                    zuoJiaUseTv.setText("正在使用");
                    zuoJiaUseTv.setOnClickListener(null);
                    zuoJiaUseTv.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius21_stroke_ff1a76_ffff1a76);
                    zuoJiaUseTv.setTextColor(Color.parseColor("#FF1A76"));
                    break;
                case 2:
                    zuoJiaUseTv.setText("已过期");
                    zuoJiaUseTv.setOnClickListener(null);
                    zuoJiaUseTv.setBackgroundResource(R.drawable.threexdjy_corner_bg_radius21_f2f2f7);
                    zuoJiaUseTv.setTextColor(Color.parseColor("#8E8E93"));
                    break;
            }
        }
    }

    /**
     * Reports the chosen item's getA() and changes the local list only after success, whereas the
     * two dress grids change first. On failure only the server message is shown.
     */
    private void clickZuoJia(FrameLayout zuoJiaContainer, LinearLayout zuoJiaContent, List<MyDressRespondZuoJiaItem> zuoJiaList, MyDressRespondZuoJiaItem clickItem, String bgUrl) {
        RequestManager.reportZuoJia(clickItem.getA(), new RequestBack() {
            @Override
            public void onFail(String msg, int code, int flag) {
                super.onFail(msg, code, flag);
                ToastUtil.showToast(msg);
            }

            @Override
            public void onSuccess(Object data, String msg, int code, int flag) {
                super.onSuccess(data, msg, code, flag);
                // On success the clicked item gets getE() 1 and the preview mark. Any other item
                // at 1 drops to 0 and loses its preview mark, while items at 2 stay at 2.
                for (MyDressRespondZuoJiaItem itemInfo : zuoJiaList) {
                    if (itemInfo == clickItem) {
                        itemInfo.setE(1);
                        itemInfo.setPreIng(true);
                    } else {
                        if (itemInfo.getE() == 1) {
                            itemInfo.setE(0);
                        }
                        if (itemInfo.getPreIng()) {
                            itemInfo.setPreIng(false);
                        }
                    }
                }
                // Re-binds the existing rows so the new states and listeners show, then confirms
                // with a toast that names the item's getD().
                loadZuoJiaData(zuoJiaContainer, zuoJiaContent, zuoJiaList, clickItem, bgUrl);
                ToastUtil.showToast("已装扮‘" + clickItem.getD() + "’成功");
            }
        });
    }

}
