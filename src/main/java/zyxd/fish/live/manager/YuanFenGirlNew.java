/*
 * Drives a dialog that lets the user greet a batch of suggested users with a chosen voice, text
 * and photo greeting. load() requests the user list through the home page presenter; show() builds
 * the dialog and fills the user slots, then fetches greeting options through QuickHelloHelper and
 * wires the three option tabs once they arrive. Selection state lives in view tags (slot tag 1 =
 * user picked, panel and tab tags 1 = open) and in the voiceId, textId and photoId fields, which
 * sendHelloMsg() reads with the slot tags to build the send request. When the list response
 * carries a FlowLimitGuide, the dialog shows a notice whose button opens a web page instead.
 * load() calls reset() first, so ids, config and helper from an earlier dialog do not carry over.
 */
package zyxd.fish.live.manager;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.callenia.baselibrary.bean.ChatUpUser;
import com.callenia.baselibrary.bean.ChatUpUserList;
import com.callenia.baselibrary.bean.FlowLimitGuide;
import com.callenia.baselibrary.bean.HelloCheckInfo;
import com.callenia.baselibrary.bean.MyHelloContentCfg;
import com.callenia.baselibrary.bean.UserHelloContentVoV3;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.manager.DialogManger;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.GlideEnum;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.KBaseAgent;
import com.callenia.baselibrary.utils.QuickHelloHelper;
import com.callenia.baselibrary.utils.RequestDataBack;
import com.zenvivik.jml.R;
import com.daltavia.frame.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

import zyxd.fish.live.adapter.HelloHiDialogAdapter;
import zyxd.fish.live.adapter.HelloPhotoDialogAdapter;
import zyxd.fish.live.data.HomePageData;
import zyxd.fish.live.ui.activity.HomePage;
import zyxd.fish.live.ui.activity.HomePagePresenter;
import zyxd.fish.live.utils.AppUtil;
import zyxd.fish.live.utils.MFGT;
import zyxd.fish.live.utils.ToastUtil;

public class YuanFenGirlNew {
    /**
     * The current dialog, set by show() and used by the callbacks and dismiss paths; reset() nulls
     * it only while it is still showing, and onDestroy() nulls it in every case.
     */
    private AlertDialog dialog;
    /**
     * ChatUpUser entries from the last list response; index i pairs with slot i in itemViewList.
     * When it is null or empty, updateSendHell() keeps the send button greyed.
     */
    private List userList;
    /**
     * True from the start of load() until either list callback runs, so it covers the pending
     * request, not the visible dialog.
     */
    private boolean isShowing;
    /**
     * Every slot view under yuanFenContent in layout order; each slot's tag (1 picked, 0 not) is
     * the selection read at send time.
     */
    private List itemViewList;
    /**
     * Greeting options returned by QuickHelloHelper; null until that request succeeds, and the tab
     * click handlers and updateSendHell() do nothing while it is null.
     */
    private MyHelloContentCfg helloContentCfg;
    /**
     * Ids of the chosen voice, text and photo greeting; an empty string means nothing was picked
     * in the dialog, and sendHelloMsg() then falls back to the item the config already flags as
     * selected.
     */
    private String voiceId = "";
    private String textId = "";
    private String photoId = "";
    /**
     * Prefixed to the toast that sendHelloMsg() shows when there are no slots.
     */
    private final String TAG = "girlQuickHello_";
    /**
     * Built in sendHelloMsg() by combining the picked users' ids and nicknames through
     * AppUtils.combineData; emptied at the start of each send.
     */
    private String userIdInfo = "";
    private String nameInfo = "";
    /**
     * Created lazily in show() and released in reset(); supplies the greeting config and the
     * isSelect/isCondition checks.
     */
    private QuickHelloHelper quickHelloHelper;
    private FlowLimitGuide flowLimitGuide;
    /**
     * Set when the list response has a FlowLimitGuide; while it is true, updateSendHell() leaves
     * the send button alone, so the button keeps the guide's jump action.
     */
    private boolean isFlowLimitGuideMode;

    /**
     * Returns the object to its idle state: closes a visible dialog, clears the chosen ids, config
     * and guide mode, and releases the helper so show() creates a new one. A dialog that exists
     * but is no longer showing stays in the field.
     */
    public void reset() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
            dialog = null;
        }
        voiceId = "";
        textId = "";
        photoId = "";
        isShowing = false;
        helloContentCfg = null;
        isFlowLimitGuideMode = false;
        flowLimitGuide = null;
        if (quickHelloHelper != null) {
            quickHelloHelper.release();
            quickHelloHelper = null;
        }
    }

    /**
     * Entry point. Gender 1 returns here and nothing is requested. Otherwise earlier state is
     * cleared and the list is requested through the presenter; if no presenter is available, no
     * request is made.
     */
    public void load() {
        if (AppUtils.getMyGender() == 1) return;
        reset();
        isShowing = true;
        final HomePagePresenter presenter = HomePageData.getPresenter();
        if (presenter == null) return;

        presenter.girlQuickHelloRequest(new RequestDataBack() {
            @Override
            public void onFail(String s, final int code, Object data, int reqCount) {
                isShowing = false;
                ToastUtil.showToast(s);

            }

            @Override
            public void onSuccess(Object baseResult, String tipMsg, final String s1, final int code, final Integer integer, Object result, int reqId) {
                isShowing = false;
                // Only a ChatUpUserList response is used; any other type, or a home page that has
                // finished, ends here and no dialog is built.
                if (baseResult == null) return;
                if (!(baseResult instanceof ChatUpUserList)) return;

                ChatUpUserList chatUpUserList = ((ChatUpUserList) baseResult);

                final HomePage page = HomePageData.getPage();
                if (AppUtils.isPageFinish(page)) return;
                show(page, chatUpUserList);
            }
        });
    }

    /**
     * Builds the non-cancelable dialog and fills it in two stages. The user slots are laid out at
     * once from the list response, while the greeting tabs, the rule text and the final
     * send-button state wait for the config request. Until that config arrives, the send button
     * keeps the listener installed by sendHello() or showFlowLimitGuide().
     */
    private void show(final Activity activity, final ChatUpUserList chatUpUserList) {
        dialog = new AlertDialog.Builder(activity)
                .setContentView(R.layout.threexdjy_yuan_fen_girl_new)
                .setCancelable(false)
                .create();

        dialog.setOnClickListener(R.id.yuanFenClose, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss(dialog);
            }
        });

        // Runs before helloContentCfg exists, so the updateSendHell() calls made inside it return
        // early.
        loadItemView(chatUpUserList);

        if (quickHelloHelper == null) quickHelloHelper = new QuickHelloHelper();
        // Requests the greeting config with the arguments 1 and 0; the tab listeners are attached
        // only on success, so after a failure the three tabs do not respond to taps.
        quickHelloHelper.getHelloData(1, new RequestDataBack() {
            @Override
            public void onFail(String s, int i, Object o, int i1) {
                ToastUtil.showToast(s);
            }

            @Override
            public void onSuccess(Object baseResult, String tipMsg, String msg2, int code, Integer integer, Object result, int reqId) {
                if (!(baseResult instanceof MyHelloContentCfg)) {
                    ToastUtil.showToast(tipMsg);
                    return;
                }
                helloContentCfg = (MyHelloContentCfg) baseResult;
                // Each check* call only attaches a click listener to its tab; no option list opens
                // until the user taps one.
                checkVoice(activity, dialog);
                checkText(activity, dialog);
                checkPhoto(activity, dialog);
                TextView quickHelloRuleTv = dialog.findViewById(R.id.quickHelloRuleTv);
                if (quickHelloRuleTv != null) {
                    HelloCheckInfo helloCheckInfo = helloContentCfg.getD();
                    if (helloCheckInfo != null && !TextUtils.isEmpty(helloCheckInfo.getB())) {
                        quickHelloRuleTv.setText(helloCheckInfo.getB());
                        // One highlight colour is added for each entry of getC(), so the two lists
                        // passed to specialTextColor have the same length; for example, three
                        // entries give three copies of the same colour.
                        if (helloCheckInfo.getC() != null && helloCheckInfo.getC().size() > 0) {
                            List<String> colors = new ArrayList<>();
                            for (String s : helloCheckInfo.getC()) {
                                colors.add("#FF3B30");
                            }
                            AppUtils.specialTextColor(quickHelloRuleTv, helloCheckInfo.getC(), colors);
                        }
                    }
                }
                // With the config known, this replaces the provisional send listener with either
                // none (button greyed) or a direct send.
                updateSendHell(dialog);
            }
        }, 0);

        // Any exception from show() is printed and swallowed, leaving the dialog built but not
        // visible.
        try {
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses between the flow-limit notice and the user grid. A null or empty user list shows the
     * empty tip, hides the grid and still wires the send button; once config arrives, that button
     * stays greyed because updateSendHell() requires users.
     */
    private void loadItemView(final ChatUpUserList chatUpUserList) {
        flowLimitGuide = chatUpUserList.getFlowLimitGuide();
        if (flowLimitGuide != null) {
            isFlowLimitGuideMode = true;
            showFlowLimitGuide(dialog, flowLimitGuide);
            return;
        }
        isFlowLimitGuideMode = false;
        userList = chatUpUserList.getUserList();
        TextView fateGirlNullTip = dialog.findViewById(R.id.fate_girl_null_tip);

        if (userList == null || userList.size() == 0) {
            if (fateGirlNullTip != null) {
                fateGirlNullTip.setText("暂时没有匹配的缘分哦");
                fateGirlNullTip.setVisibility(View.VISIBLE);
            }
            dialog.findViewById(R.id.yuanFenContent).setVisibility(View.GONE);
            updateSendHell(dialog);
            sendHello(dialog, userList, null);
            return;
        }
        fateGirlNullTip.setVisibility(View.GONE);
        dialog.findViewById(R.id.yuanFenContent).setVisibility(View.VISIBLE);

        itemViewList = new ArrayList<>();
        LinearLayout yuanContentRl = dialog.findViewById(R.id.yuanFenContent);
        // Slots are the grandchildren of yuanFenContent: each direct child is treated as a row
        // ViewGroup. Every slot starts INVISIBLE, which keeps its space, so unused slots leave
        // gaps instead of shifting the layout. With two rows of three, itemViewList holds six
        // views in row order.
        for (int i = 0; i < yuanContentRl.getChildCount(); i++) {
            ViewGroup childView = (ViewGroup) yuanContentRl.getChildAt(i);
            for (int j = 0; j < childView.getChildCount(); j++) {
                View view = childView.getChildAt(j);
                view.setVisibility(View.INVISIBLE);
                itemViewList.add(view);
            }
        }
        // Users fill slots by index, and sendHelloMsg() depends on the same pairing of user i with
        // slot i.
        loadContent(userList, itemViewList);
        sendHello(dialog, userList, itemViewList);
    }

    /**
     * Turns the dialog into a notice. The limit text replaces the grid, and the send button gets
     * the guide's label (a fixed default when the label is blank), the theme background and a jump
     * to the flow center. If the tip view is missing, the button keeps its layout defaults.
     */
    private void showFlowLimitGuide(final AlertDialog dialog, FlowLimitGuide flowLimitGuide) {
        TextView flowGuideTip = dialog.findViewById(R.id.fate_girl_null_tip);
        if (flowGuideTip == null) return;
        String limitText = flowLimitGuide.getLimitText();
        flowGuideTip.setText(TextUtils.isEmpty(limitText) ? "" : limitText);
        flowGuideTip.setVisibility(View.VISIBLE);
        dialog.findViewById(R.id.yuanFenContent).setVisibility(View.GONE);

        TextView sendHello = dialog.findViewById(R.id.yuanFenGirlHello);
        if (sendHello != null) {
            sendHello.setText(TextUtils.isEmpty(flowLimitGuide.getButtonText()) ? "去看看" : flowLimitGuide.getButtonText());
            // UI12 and UI20 use one background and every other UI type uses the other;
            // updateSendHell() applies the same rule to the enabled button.
            switch (InitConfig.UI_TYPE) {
                case UI12:
                case UI20:
                    sendHello.setBackgroundResource(R.drawable.threexdjy_bg_dynamic_other);
                    break;
                default:
                    sendHello.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg);
                    break;
            }
            sendHello.setOnClickListener(v -> jumpFlowCenter(flowLimitGuide));
        }
    }

    /**
     * Opens the guide's link from the current top activity rather than the dialog's activity, then
     * closes the dialog. A null guide or a blank link only shows an error toast and leaves the
     * dialog open; a finished top activity does nothing.
     */
    private void jumpFlowCenter(FlowLimitGuide flowLimitGuide) {
        Activity activity = ActivityUtils.INSTANCE.getTopActivity();
        if (AppUtils.isPageFinish(activity)) return;
        String link = flowLimitGuide == null ? "" : flowLimitGuide.getFlowCenterLink();
        if (TextUtils.isEmpty(link)) {
            ToastUtil.showToast("链接异常，请稍后重试");
            return;
        }
        AppUtils.jumpToMyWebPage(activity, link, "流量中心", false);
        dismiss(dialog);
    }

    /**
     * Fills at most min(users, slots) slots: with 8 users and 6 slots, only the first 6 appear,
     * and users 6 and 7 are never shown or greeted. Each filled slot shows name, rounded avatar
     * and online badge, starts with tag 1 (picked), and flips its tag and check icon on each tap.
     */
    private void loadContent(List userList, List chatUpViewList) {
        int maxUpCount = chatUpViewList.size();
        for (int i = 0; i < userList.size(); i++) {
            if (i >= maxUpCount) return;
            ChatUpUser chatUpUser = (ChatUpUser) userList.get(i);
            View itemParent = (View) chatUpViewList.get(i);
            itemParent.setVisibility(View.VISIBLE);

            TextView itemName = itemParent.findViewById(R.id.yuanFenItemName);
            itemName.setText(chatUpUser.getNickname());
            ImageView homeFraUserNewComerIcon = itemParent.findViewById(R.id.yuanFenItemIcon);
            GlideUtilNew.loadRoundIcon(homeFraUserNewComerIcon, chatUpUser.getAvatarUrl(), GlideEnum.ALL, 3);
            View homeFraUserNewComerParent = itemParent.findViewById(R.id.homeFraUserNewComerParent);
            if (chatUpUser.getOnline()) {
                homeFraUserNewComerParent.setVisibility(View.VISIBLE);
            } else {
                homeFraUserNewComerParent.setVisibility(View.GONE);
            }

            // tag 1 = selected, 0 = not selected
            itemParent.setTag(1);
            itemParent.setOnClickListener(view -> {
                // The cast depends on the Integer tag set just above, so the tag must stay an
                // Integer.
                int tag = (int) view.getTag();
                ImageView yuanFenItemCheck = view.findViewById(R.id.yuanFenItemCheck);
                if (tag == 1) {
                    view.setTag(0);
                    yuanFenItemCheck.setImageResource(R.mipmap.threexdjy_fate_item_chose_normal_icon);
                } else {
                    view.setTag(1);
                    yuanFenItemCheck.setImageResource(R.mipmap.threexdjy_fate_item_chose_icon);
                }
            });
        }
    }

    /**
     * Wires the voice tab. The shared panel's tag decides the action: "0" (closed) opens the voice
     * list. Otherwise the voice tab's own tag tells whether another tab is open ("0", switch to
     * voice) or voice itself is open (close the panel). Tags are compared as strings, so a tag
     * that was never set reads as "null" and falls to the else branches.
     */
    private void checkVoice(final Activity activity, final AlertDialog dialog) {
        if (activity == null || dialog == null) return;

        final TextView voiceTv = dialog.findViewById(R.id.yuanFenGirlVoice);
        final ImageView voiceImg = dialog.findViewById(R.id.yuanFenGirlVoiceImg);
        LinearLayout yuanFenVoiceLl = dialog.findViewById(R.id.yuanFenVoiceLl);
        yuanFenVoiceLl.setOnClickListener(view -> {
            FrameLayout yuanFenChoseItemBg = dialog.findViewById(R.id.yuanFenChoseItemBg);
            String choseBgTag = yuanFenChoseItemBg.getTag() + "";
            String voiceTag = voiceTv.getTag() + "";

            if (choseBgTag.equals("0")) {
                showVoiceContent(activity, dialog, voiceTv, voiceImg, 1);
            } else {
                if (voiceTag.equals("0")) {
                    showVoiceContent(activity, dialog, voiceTv, voiceImg, 1);
                } else {
                    updateChoseUi(dialog, voiceTv, voiceImg, false, 1, null);
                }
            }
        });
    }

    /**
     * Same three-way toggle as checkVoice(), for the text tab, which uses type 0.
     */
    private void checkText(final Activity activity, final AlertDialog dialog) {
        if (activity == null || dialog == null) return;
        final TextView textTv = dialog.findViewById(R.id.yuanFenGirlText);
        final ImageView textImg = dialog.findViewById(R.id.yuanFenGirlTextImg);
        LinearLayout yuanFenVoiceLl = dialog.findViewById(R.id.yuanFenTextLl);
        yuanFenVoiceLl.setOnClickListener(view -> {
            FrameLayout yuanFenChoseItemBg = dialog.findViewById(R.id.yuanFenChoseItemBg);
            String choseBgTag = yuanFenChoseItemBg.getTag() + "";
            String textTag = textTv.getTag() + "";
            if (choseBgTag.equals("0")) {
                showVoiceContent(activity, dialog, textTv, textImg, 0);
            } else {
                if (textTag.equals("0")) {
                    showVoiceContent(activity, dialog, textTv, textImg, 0);
                } else {
                    updateChoseUi(dialog, textTv, textImg, false, 0, null);
                }
            }
        });
    }

    /**
     * Same three-way toggle for the photo tab, which uses type 2.
     */
    private void checkPhoto(final Activity activity, final AlertDialog dialog) {
        if (activity == null || dialog == null) return;
        final TextView photoTv = dialog.findViewById(R.id.yuanFenGirlPhoto);
        final ImageView photoImg = dialog.findViewById(R.id.yuanFenGirlPhotoImg);
        LinearLayout yuanFenVoiceLl = dialog.findViewById(R.id.yuanFenPhotoLl);
        yuanFenVoiceLl.setOnClickListener(view -> {
            FrameLayout yuanFenChoseItemBg = dialog.findViewById(R.id.yuanFenChoseItemBg);
            String choseBgTag = yuanFenChoseItemBg.getTag() + "";
            String photoTag = photoTv.getTag() + "";
            if (choseBgTag.equals("0")) {
                showVoiceContent(activity, dialog, photoTv, photoImg, 2);
            } else {
                if (photoTag.equals("0")) {
                    showVoiceContent(activity, dialog, photoTv, photoImg, 2);
                } else {
                    updateChoseUi(dialog, photoTv, photoImg, false, 2, null);
                }
            }
        });
    }


    /**
     * Opens the shared option panel for one type (0 text, 1 voice, 2 photo); voiceTv and voiceImg
     * are that type's tab views whatever the type. updateChoseUi() first marks this tab open and
     * resets the other two. The list from getHelloList() then goes into a fresh adapter, or, when
     * the list is empty, a prompt appears that opens the matching editor screen.
     */
    private void showVoiceContent(final Activity activity, final AlertDialog dialog, final TextView voiceTv, final ImageView voiceImg, final int type) {
        if (activity == null || dialog == null) return;
        if (helloContentCfg == null) return;
        final List helloList = getHelloList(type);
        updateChoseUi(dialog, voiceTv, voiceImg, true, type, null);
        RecyclerView recyclerView = dialog.findViewById(R.id.yuanFenChoseItemRl);
        TextView voiceDialogNull = dialog.findViewById(R.id.yuanFenChoseNull);

        if (helloList == null || helloList.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
            voiceDialogNull.setVisibility(View.VISIBLE);
            voiceDialogNull.setText(getHelloNull(type));
            voiceDialogNull.setOnClickListener(view -> {
                if (type == 0) {
                    MFGT.INSTANCE.gotoEditHelloHiAt(activity, false, false, 0);
                } else if (type == 2) {
                    MFGT.INSTANCE.gotoEditHelloPhotoAt(activity, 0);

                } else {
                    MFGT.INSTANCE.gotoEditHelloVoiceAt(activity, 0);
                }
            });
            return;
        }
        recyclerView.setVisibility(View.VISIBLE);
        voiceDialogNull.setVisibility(View.GONE);

        // The helper calls below use their own type codes: the text branch passes 3, photo passes
        // 2 and voice passes 1, while the UI uses 0, 2 and 1.
        if (type == 0) {
            final HelloHiDialogAdapter adapter = new HelloHiDialogAdapter(helloList, 0);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

            adapter.setOnItemClickListener((quickAdapter, v, position) -> {
                if (quickHelloHelper == null) return;
                if (helloContentCfg == null) return;
                // When isCondition fails, the config's getD().getD() message is shown and nothing
                // changes.
                boolean isCondition = quickHelloHelper.isCondition(helloContentCfg, 3);
                if (!isCondition) {
                    ToastUtil.showToast(helloContentCfg.getD().getD());
                    return;
                }
                boolean isSelect = quickHelloHelper.isSelect(helloContentCfg, 3);
                boolean cardErr1 = quickHelloHelper.hasCondition(helloContentCfg, 3);
                boolean cardErr2 = quickHelloHelper.isUnSelectAny(helloContentCfg);
                boolean cardErr3 = quickHelloHelper.isAllSelect(helloContentCfg);
                if (userList != null && userList.size() > 0) {
                    //只有当前返回数据不为空校验切换提示
                    quickHelloHelper.checkHuChiToast(helloContentCfg, 3);
                }
                // The tap is refused only when all four helper results are false; any one true
                // lets the selection go through.
                if (!isSelect && !cardErr1 && !cardErr2 && !cardErr3) {
                    // 未选择文字并且没有文字卡片 才提现toast
                    ToastUtil.showToast(helloContentCfg.getD().getD());
                    return;
                }

                UserHelloContentVoV3 helloContentVo = (UserHelloContentVoV3) helloList.get(position);
                // updateList() flips the tapped item and clears the rest. textId is set first and
                // then cleared again by updateChoseUi() if the tap deselected the item; for
                // example, tapping the entry that is already selected leaves textId empty and
                // restores the tab label.
                updateList(helloList, position);
                textId = ((UserHelloContentVoV3) helloList.get(position)).getA();
                voiceTv.setText(((UserHelloContentVoV3) helloList.get(position)).getC());
                updateChoseUi(dialog, voiceTv, voiceImg, false, type, helloContentVo);
                updateSendHell(dialog);
                // Two rows may change per tap (the old and the new selection), so the whole list
                // is refreshed.
                adapter.notifyDataSetChanged();
            });
        } else if (type == 2) {
            // Photos use a three-column grid; no tab label is set in this branch because
            // updateChoseUi() writes its own label for a selected photo.
            final HelloPhotoDialogAdapter adapter = new HelloPhotoDialogAdapter(helloList);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new GridLayoutManager(activity, 3, RecyclerView.VERTICAL, false));

            adapter.setOnItemClickListener((quickAdapter, v, position) -> {
                if (quickHelloHelper == null) return;
                if (helloContentCfg == null) return;
                boolean isCondition = quickHelloHelper.isCondition(helloContentCfg, 2);
                if (!isCondition) {
                    ToastUtil.showToast(helloContentCfg.getD().getD());
                    return;
                }
                boolean isSelect = quickHelloHelper.isSelect(helloContentCfg, 2);
                boolean cardErr1 = quickHelloHelper.hasCondition(helloContentCfg, 2);
                boolean cardErr2 = quickHelloHelper.isUnSelectAny(helloContentCfg);
                boolean cardErr3 = quickHelloHelper.isAllSelect(helloContentCfg);
                if (userList != null && userList.size() > 0) {
                    //只有当前返回数据不为空校验切换提示
                    quickHelloHelper.checkHuChiToast(helloContentCfg, 2);
                }
                if (!isSelect && !cardErr1 && !cardErr2 && !cardErr3) {
                    // 未选择相册并且没有相册卡片 才提现toast
                    ToastUtil.showToast(helloContentCfg.getD().getD());
                    return;
                }
                UserHelloContentVoV3 helloContentVo = (UserHelloContentVoV3) helloList.get(position);
                updateList(helloList, position);
                // photoId follows the same set-then-maybe-clear order as textId in the text
                // branch.
                photoId = ((UserHelloContentVoV3) helloList.get(position)).getA();

                updateChoseUi(dialog, voiceTv, voiceImg, false, type, helloContentVo);
                updateSendHell(dialog);
                adapter.notifyDataSetChanged();
            });
        } else {
            // The voice list uses the same adapter class as text, created with mode 1 instead of
            // 0.
            final HelloHiDialogAdapter adapter = new HelloHiDialogAdapter(helloList, 1);
            recyclerView.setAdapter(adapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));

            adapter.setOnItemClickListener((quickAdapter, v, position) -> {
                if (quickHelloHelper == null) return;
                if (helloContentCfg == null) return;
                boolean isCondition = quickHelloHelper.isCondition(helloContentCfg, 1);
                if (!isCondition) {
                    ToastUtil.showToast(helloContentCfg.getD().getD());
                    return;
                }
                boolean isSelect = quickHelloHelper.isSelect(helloContentCfg, 1);
                boolean cardErr1 = quickHelloHelper.hasCondition(helloContentCfg, 1);
                boolean cardErr2 = quickHelloHelper.isUnSelectAny(helloContentCfg);
                boolean cardErr3 = quickHelloHelper.isAllSelect(helloContentCfg);
                if (userList != null && userList.size() > 0) {
                    //只有当前返回数据不为空校验切换提示
                    quickHelloHelper.checkHuChiToast(helloContentCfg, 1);
                }
                if (!isSelect && !cardErr1 && !cardErr2 && !cardErr3) {
                    // 未选择语音并且没有语音卡片 才提现toast
                    ToastUtil.showToast(helloContentCfg.getD().getD());
                    return;
                }
                UserHelloContentVoV3 helloContentVo = (UserHelloContentVoV3) helloList.get(position);
                updateList(helloList, position);
                voiceId = ((UserHelloContentVoV3) helloList.get(position)).getA();

                // While the item is selected, the tab label shows its getF() value.
                voiceTv.setText(((UserHelloContentVoV3) helloList.get(position)).getF());
                updateChoseUi(dialog, voiceTv, voiceImg, false, type, helloContentVo);
                updateSendHell(dialog);
                adapter.notifyDataSetChanged();
            });
        }
    }


    /**
     * Keeps at most one item selected: the item at index chooseType (callers pass the tapped
     * position) flips its getD() flag and all others are cleared. For flags [false, true, false]
     * and index 2 the result is [false, false, true]; index 1 would give all false.
     */
    private void updateList(List helloList, int chooseType) {
        if (helloList != null) {
            for (int i = 0; i < helloList.size(); i++) {
                UserHelloContentVoV3 vo = (UserHelloContentVoV3) helloList.get(i);
                if (vo != null) {
                    if (i == chooseType) {
                        vo.setD(!vo.getD());
                    } else {
                        vo.setD(false);
                    }
                }
            }
        }
    }

    /**
     * @param resetType 0-文字, 1-语音, 2-相册
     */
    private void updateChoseUi(final AlertDialog dialog, TextView voiceTv, ImageView voiceImg, Boolean isOpen, int resetType, UserHelloContentVoV3 model) {
        // resetType picks the other two tabs to reset at the end, and voiceTv and voiceImg are the
        // tab being updated. With a model, its getD() flag decides between chosen (panel hidden)
        // and cleared (matching id emptied, panel visible). Without a model, isOpen sets the panel
        // tag to 1 (open) or 0 (closed), which the check* listeners read.
        if (dialog == null) return;
        ImageView choseImg1, choseImg2;
        TextView choseTv1, choseTv2;
        if (resetType == 0) {
            choseImg1 = dialog.findViewById(R.id.yuanFenGirlVoiceImg);
            choseTv1 = dialog.findViewById(R.id.yuanFenGirlVoice);
            choseImg2 = dialog.findViewById(R.id.yuanFenGirlPhotoImg);
            choseTv2 = dialog.findViewById(R.id.yuanFenGirlPhoto);
        } else if (resetType == 2) {
            choseImg1 = dialog.findViewById(R.id.yuanFenGirlVoiceImg);
            choseTv1 = dialog.findViewById(R.id.yuanFenGirlVoice);
            choseImg2 = dialog.findViewById(R.id.yuanFenGirlTextImg);
            choseTv2 = dialog.findViewById(R.id.yuanFenGirlText);
        } else {
            choseImg1 = dialog.findViewById(R.id.yuanFenGirlTextImg);
            choseTv1 = dialog.findViewById(R.id.yuanFenGirlText);
            choseImg2 = dialog.findViewById(R.id.yuanFenGirlPhotoImg);
            choseTv2 = dialog.findViewById(R.id.yuanFenGirlPhoto);
        }

        FrameLayout bg = dialog.findViewById(R.id.yuanFenChoseItemBg);
        // A model is passed only from an item tap; selecting hides the panel, and deselecting
        // keeps it visible for another pick.
        if (model != null) {
            if (model.getD()) {
                if (resetType == 2) {
                    voiceTv.setText("已选");
                }
                bg.setVisibility(View.GONE);
                voiceImg.setImageResource(R.mipmap.threexdjy_icon_hello_up);
            } else {
                if (resetType == 1) {
                    voiceTv.setText("语音");
                    voiceId = "";
                } else if (resetType == 2) {
                    voiceTv.setText("相册");
                    photoId = "";
                } else {
                    voiceTv.setText("文字");
                    textId = "";
                }
                bg.setVisibility(View.VISIBLE);
                voiceImg.setImageResource(R.mipmap.threexdjy_icon_hello_next);
            }
        }

        // The current tab's tag 1 and enlarged size 18 mark it open; tag 0 and size 16 mark it
        // closed.
        if (isOpen) {
            if (model == null) {
                bg.setVisibility(View.VISIBLE);
                bg.setTag(1);
                voiceImg.setImageResource(R.mipmap.threexdjy_icon_hello_next);
            }
            voiceTv.setTextSize(AppUtil.getFontSize(KBaseAgent.Companion.getApplication(), 18));
            voiceTv.setTag(1);
        } else {
            if (model == null) {
                bg.setVisibility(View.GONE);
                bg.setTag(0);
                voiceImg.setImageResource(R.mipmap.threexdjy_icon_hello_up);
            }
            voiceTv.setTextSize(AppUtil.getFontSize(KBaseAgent.Companion.getApplication(), 16));
            voiceTv.setTag(0);
        }

        // The other two tabs are always put back to closed, so at most one tab carries tag 1.
        choseTv1.setTag(0);
        choseTv2.setTag(0);
        choseImg1.setImageResource(R.mipmap.threexdjy_icon_hello_up);
        choseImg2.setImageResource(R.mipmap.threexdjy_icon_hello_up);
        choseTv1.setTextSize(AppUtil.getFontSize(KBaseAgent.Companion.getApplication(), 16));
        choseTv2.setTextSize(AppUtil.getFontSize(KBaseAgent.Companion.getApplication(), 16));
    }

    /**
     * Maps the UI type to a config list: 0 to getC1(), 2 to getB1(), any other value to getA1().
     * sendHelloMsg() uses the same pairing (A1 voice, B1 photo, C1 text). helloContentCfg must be
     * non-null here.
     */
    private List getHelloList(int type) {
        List list;
        if (type == 0) {
            list = helloContentCfg.getC1();
        } else if (type == 2) {
            list = helloContentCfg.getB1();
        } else {
            list = helloContentCfg.getA1();
        }
        return list;
    }

    /**
     * Recomputes the send button. Each helper type (1, 2, 3) whose isSelect is true goes into
     * typeList, so for example only 3 selected gives [3], and isCondition judges that set. The
     * button is greyed with no listener unless the condition holds and there are both users and
     * slots; otherwise it gets the theme background and sends directly. In flow-limit mode, or
     * before the config and helper exist, it does nothing and the current listener stays.
     */
    private void updateSendHell(final AlertDialog dialog) {
        if (isFlowLimitGuideMode) return;
        if (helloContentCfg == null) return;
        if (quickHelloHelper == null) return;

        List<Integer> typeList = new ArrayList<>();
        if (quickHelloHelper.isSelect(helloContentCfg, 1)) typeList.add(1);
        if (quickHelloHelper.isSelect(helloContentCfg, 2)) typeList.add(2);
        if (quickHelloHelper.isSelect(helloContentCfg, 3)) typeList.add(3);
        boolean isCondition = quickHelloHelper.isCondition(helloContentCfg, typeList);
        TextView sendHello = dialog.findViewById(R.id.yuanFenGirlHello);

        if (!isCondition) {
            sendHello.setOnClickListener(null);
            sendHello.setBackgroundResource(R.drawable.threexdjy_btn_yuanfen_unchose);
            return;
        }
        if (userList == null || userList.size() <= 0) {
            sendHello.setOnClickListener(null);
            sendHello.setBackgroundResource(R.drawable.threexdjy_btn_yuanfen_unchose);
            return;
        }
        if (itemViewList == null || itemViewList.size() <= 0) {
            sendHello.setOnClickListener(null);
            sendHello.setBackgroundResource(R.drawable.threexdjy_btn_yuanfen_unchose);
            return;
        }
        switch (InitConfig.UI_TYPE) {
            case UI12:
            case UI20:
                sendHello.setBackgroundResource(R.drawable.threexdjy_bg_dynamic_other);
                break;
            default:
                sendHello.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg);
                break;
        }
        // This listener skips the voice-or-text check that sendHello() installs; the condition
        // check above takes its place.
        sendHello.setOnClickListener(view -> sendHelloMsg(dialog, userList, itemViewList));
    }

    /**
     * Installs the provisional send listener, which requires a voice or text id before sending,
     * then calls updateSendHell(), which replaces it only once the config is loaded.
     */
    private void sendHello(final AlertDialog dialog, final List userList, final List itemViewList) {
        TextView sendHello = dialog.findViewById(R.id.yuanFenGirlHello);
        sendHello.setOnClickListener(view -> {
            if (TextUtils.isEmpty(voiceId) && TextUtils.isEmpty(textId)) {
                ToastUtil.showToast("语音和文字至少选择一项哦~");
                return;
            }
            sendHelloMsg(dialog, userList, itemViewList);
        });
        updateSendHell(dialog);
    }

    /**
     * Collects the ids of slots whose tag is 1, pairing slot i with user i and stopping at the
     * shorter list, then sends them with the three greeting ids. When there are no slots or no
     * picked user, a toast is shown and no request is made.
     */
    private void sendHelloMsg(final AlertDialog dialog, final List userList, final List itemViewList) {
        List<Long> ids = new ArrayList<>();

        if (itemViewList == null) {
            ToastUtil.showToast(TAG + "send 没有可打招呼的用户哦~");
            return;
        }
        nameInfo = "";
        userIdInfo = "";
        for (int i = 0; i < userList.size(); i++) {
            if (i >= itemViewList.size()) break;
            int checkStatus = (int) ((View) itemViewList.get(i)).getTag();
            if (checkStatus == 1) {
                ChatUpUser chatUpUser = (ChatUpUser) userList.get(i);
                ids.add(Long.valueOf(chatUpUser.getUserId()));
                nameInfo = AppUtils.combineData(nameInfo, chatUpUser.getNickname());
                userIdInfo = AppUtils.combineData(userIdInfo, chatUpUser.getUserId() + "");
            }
        }

        if (ids.size() <= 0) {
            ToastUtil.showToast("至少选择一个用户进行打招呼哦~");
            return;
        }

        final HomePagePresenter presenter = HomePageData.getPresenter();
        if (presenter == null) return;

        // For each type the user did not pick in its tab, the item marked as selected in the
        // config is used.
        if (TextUtils.isEmpty(voiceId)) voiceId = getCheckHelloId(helloContentCfg.getA1());
        if (TextUtils.isEmpty(photoId)) photoId = getCheckHelloId(helloContentCfg.getB1());
        if (TextUtils.isEmpty(textId)) textId = getCheckHelloId(helloContentCfg.getC1());

        // Both outcomes close the dialog, which also clears the three ids; a non-zero code shows
        // tipMsg, and code zero passes it to parseResult().
        presenter.girlQuickHelloSend(ids, voiceId, textId, photoId, new RequestDataBack() {
            @Override
            public void onFail(String s, int i, Object o, int i1) {
                ToastUtil.showToast(s);
                dismiss(dialog);
            }

            @Override
            public void onSuccess(Object baseResult, String tipMsg, String msg2, int code, Integer integer, Object result, int reqId) {
                if (code != 0) {
                    ToastUtil.showToast(tipMsg);
                } else {
                    parseResult(tipMsg);
                }
                dismiss(dialog);
            }
        });
    }

    /**
     * Returns getA() of the first item whose getD() flag is set, skipping null items, or "" when
     * the list is null, empty or has no flagged item.
     */
    private String getCheckHelloId(List modelList) {
        if (modelList == null || modelList.size() == 0) return "";
        for (Object o : modelList) {
            UserHelloContentVoV3 helloContentVo = (UserHelloContentVoV3) o;
            if (helloContentVo == null || !helloContentVo.getD()) continue;
            return helloContentVo.getA();
        }
        return "";
    }

    /**
     * Shows the tip text from a successful send; a tip containing the fixed expiry phrase is shown
     * a second time.
     */
    private void parseResult(String s) {
        ToastUtil.showToast(s);
        if (!TextUtils.isEmpty(s) && s.contains("消息已过期")) {
            ToastUtil.showToast(s);
        }
    }

    /**
     * Closes the dialog through DialogManger and clears the chosen ids; the dialog field itself is
     * kept, and any exception is printed rather than thrown. A null argument only resets
     * isShowing.
     */
    private void dismiss(AlertDialog dialog) {
        try {
            isShowing = false;
            if (dialog != null) {
                DialogManger.dismiss(dialog);
                resetData();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears only the three greeting ids; the config, user list and slots stay as they are.
     */
    private void resetData() {
        textId = "";
        voiceId = "";
        photoId = "";
    }

    /**
     * Full teardown: reset(), plus dropping the dialog reference even when the dialog was no
     * longer showing.
     */
    public void onDestroy() {
        reset();
        dialog = null;
        resetData();
    }

    /**
     * Prompt text for an empty option list, using the same type codes as getHelloList().
     */
    private String getHelloNull(int type) {
        String result;
        if (type == 0) {
            result = "点击添加文字招呼";
        } else if (type == 2) {
            result = "点击去上传相册招呼";
        } else {
            result = "点击去录制语音招呼";
        }
        return result;
    }
}
