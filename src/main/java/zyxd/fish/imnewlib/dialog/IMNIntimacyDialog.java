/*
 * Shows a full-width bottom dialog of intimacy levels: two avatars, the current score, current and
 * next level labels, a weighted progress bar and one row per level. show lets only one dialog open
 * at a time through the showing flag and builds the AlertDialog. It fills the parts that need only
 * impageinfo at once, then asks IntimacyDialogData for the level configuration and fills the
 * level-dependent views in that callback before calling dialog.show(). Level, thresholds, sorted
 * rows and description maps all come from IntimacyDialogData helpers, keyed by the score in
 * impageinfo. The showing flag is cleared by the dismiss listener or by recycleRes.
 */
package zyxd.fish.imnewlib.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callenia.baselibrary.bean.IntimacyResult;
import com.callenia.baselibrary.bean.IntimacySub;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.dialog.AlertDialog;
import com.callenia.baselibrary.utils.AppUtils;
import com.callenia.baselibrary.utils.CacheData;
import com.callenia.baselibrary.utils.GlideUtilNew;
import com.callenia.baselibrary.utils.LogUtil;

import java.util.HashMap;
import java.util.List;

import zyxd.fish.imnewlib.R;
import zyxd.fish.imnewlib.chatpage.IMNChatHelper;

public class IMNIntimacyDialog implements IntimacyDialogImpl {

    private static final String TAG = "IMNIntimacyDialog_";
    /**
     * 是否正在显示中
     */
    private boolean showing = false;

    /**
     * Lets the owner clear showing, for example when the data callback found the activity
     * finishing and the dialog was never shown, so no dismiss event will come.
     */
    @Override
    public void recycleRes() {
        showing = false;
    }

    @Override
    public void show(Activity activity, IMNChatHelper helper, impageinfo data, long intimacy) {
        // Drops repeated calls while a dialog is open or while its data is still loading.
        if (showing) {
            return;
        }
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Set before the asynchronous request so that calls arriving while it is pending are
        // ignored too.
        showing = true;
        AppUtils.trackEvent(activity, "click_TopCloseArea_InMsgPage");
        AlertDialog alertDialog = new AlertDialog.Builder(activity)
                .setContentView(R.layout.threexdjy_chat_page_initmacy_dialog2)
                .setCancelable(true)
                .fullWidth()
                .fromBottom(true)
                .create();
        // Registered before loadData, so any dismissal, including the one from the help link,
        // resets showing.
        onDismissListener(alertDialog);
        loadData(activity, helper, alertDialog, data, intimacy);
    }

    private void loadData(Activity activity, IMNChatHelper helper, final AlertDialog dialog, impageinfo data, long intimacy) {
        // Avatars and the current score need only impageinfo, so they are filled before the
        // request. A null data skips them and the score-based parts in the callback, yet the
        // dialog is still shown.
        if (data != null) {
            //初始化头像信息
            loadIcon(activity, dialog, data);
            //加载当前的亲密度信息
            loadCurrentIntimacy(dialog, data);
        }
        //点击弹窗
        clickQuestion(activity, helper, dialog);
        LogUtil.print("点击亲密度图标2");
        //请求数据
        IntimacyDialogData.request(helper, o -> {
            // The callback argument is cast to IntimacyResult; every level, threshold and row
            // below comes from it together with data.getScore().
            IntimacyResult result = (IntimacyResult) o;
            LogUtil.print("点击亲密度图标3");
            if (data != null) {
                //拼接当前等级
                loadIntimacyInterval(dialog, result, data.getScore());
                //加载当前进度
                loadCurrentLevelProgress(dialog, result, data.getScore());
                //加载所有等级信息
                loadLevelContentInfo(dialog, result, data.getScore());
            }
            //显示弹窗
            try {
                // The request completes later, so the activity is checked again here; if it is
                // finishing, dialog.show() is skipped and showing stays true until recycleRes.
                if (activity == null || activity.isFinishing()) {
                    return;
                }
                // Any exception thrown while showing is printed and not rethrown.
                dialog.show();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        });
    }

    /**
     * 加载距离下一个等级之间的间隔等级
     *
     * @param dialog 弹窗
     * @param result 亲密度配置信息
     * @param r      当前的亲密度信息
     */
    @Override
    public void loadIntimacyInterval(final AlertDialog dialog, IntimacyResult result, long r) {
        TextView intimacyCurrentLv = dialog.findViewById(R.id.intimacyCurrentLv);
        TextView intimacyNextLv = dialog.findViewById(R.id.intimacyNextLv);
        // Example: getLevel returning 4 shows Lv4 and Lv5. A level of 9 or more puts the
        // full-level text in the next-level label instead of Lv10.
        int lv = IntimacyDialogData.getLevel(result, r);
        int nextLv = lv + 1;
        intimacyCurrentLv.setText("Lv" + lv);
        if (nextLv >= 10 || lv >= 9) {
            intimacyNextLv.setText("满级");
        } else {
            intimacyNextLv.setText("Lv" + nextLv);
        }
    }

    /**
     * 加载ICON
     *
     * @param dialog 弹窗
     * @param data   IMPageInfo
     */
    @Override
    public void loadIcon(Activity activity, AlertDialog dialog, impageinfo data) {
        ImageView intimacyIconRight = dialog.findViewById(R.id.intimacyIconRight);
        ImageView intimacyIconLeft = dialog.findViewById(R.id.intimacyIconLeft);
        GlideUtilNew.loadCircleIcon(intimacyIconRight, CacheData.INSTANCE.getMAvatar());
        GlideUtilNew.loadCircleIcon(intimacyIconLeft, data.getAvatar());
    }

    /**
     * 加载当前的亲密度信息
     *
     * @param dialog 弹窗
     * @param data   IMPageInfo
     */
    @Override
    public void loadCurrentIntimacy(AlertDialog dialog, impageinfo data) {
        TextView intimacyCurrentValue = dialog.findViewById(R.id.intimacyCurrentValue);
        intimacyCurrentValue.setText("当前亲密度" + data.getScore() + "°C");
    }

    /**
     * 加载亲密度内容的信息
     *
     * @param dialog 弹窗
     * @param result IntimacyResult 亲密度配置数据
     * @param r      当前的亲密度
     */
    @Override
    public void loadLevelContentInfo(AlertDialog dialog, IntimacyResult result, long r) {
        // The layout's existing child rows are reused in order. Row i stands for level i+1 and is
        // filled from element i of the sorted list, and rows past the end of the list are hidden.
        LinearLayout intimacyItem = dialog.findViewById(R.id.intimacyItemParent);
        List<IntimacySub> list = IntimacyDialogData.sortData(result);
        IntimacySub child;
        int currentLv = IntimacyDialogData.getLevel(result, r);
        //获取等级数量
        int size = list != null ? list.size() : -1;
        for (int i = 0; i < intimacyItem.getChildCount(); i++) {
            LinearLayout child3 = (LinearLayout) intimacyItem.getChildAt(i);
            if (i >= size) {
                //超出范围域
                child3.setVisibility(View.GONE);
                continue;
            }
            child3.setVisibility(View.VISIBLE);
            child = list.get(i);
            // A null entry hides only its own row; later rows stay matched to their own levels.
            if (child == null) {
                child3.setVisibility(View.GONE);
                continue;
            }
            FrameLayout parentLayout = child3.findViewById(R.id.intimacyBg);
            TextView intimacyLvTitle = child3.findViewById(R.id.intimacyLvTitle);
            TextView intimacyLvCount = child3.findViewById(R.id.intimacyLvCount);
            ImageView intimacyLockIcon = child3.findViewById(R.id.intimacyLockIcon);
            // With currentLv 3, rows 0 to 2 (Lv1 to Lv3) get white text, the reached lock icon and
            // the checked background. Rows from Lv4 on get pink text, the other lock icon and the
            // future background.
            if ((i + 1) <= currentLv) {
                //已达到的等级
                intimacyLvTitle.setTextColor(Color.WHITE);
                intimacyLvCount.setTextColor(Color.WHITE);
                intimacyLockIcon.setBackgroundResource(R.mipmap.chat_page_intimacy_2_open_lock);
                parentLayout.setBackgroundResource(R.drawable.intimacy_check_bg);
            } else {
                intimacyLvTitle.setTextColor(Color.parseColor("#FE6C85"));
                intimacyLvCount.setTextColor(Color.parseColor("#FE6C85"));
                //未来的等级
                parentLayout.setBackgroundResource(R.drawable.chat_page_intimacy_level_bg_future);
                intimacyLockIcon.setBackgroundResource(R.mipmap.chat_page_intimacy_2_open_un_lock);
            }
            HashMap<Integer, String> desc = IntimacyDialogData.getDesc(child);
            // Both helpers receive the row's level and the reached level, so their colours and
            // icons follow the same reached or future split as the row.
            updateSubTitle(child3, desc, (i + 1), currentLv);
            updateDescTitle(child3, desc, (i + 1), currentLv);
            String itemTitle = "Lv" + (i + 1) + child.getName();
            String itemTitle2 = "亲密度达到" + child.getCount() + "°C";
            intimacyLvTitle.setText(itemTitle);
            intimacyLvCount.setText(itemTitle2);
        }
    }

    /**
     * 修改对应等级描述
     *
     * @param child        当前布局
     * @param desc         当前添加的描述
     * @param currentLevel 条目对应的等级
     * @param level        当前达到的等级
     */
    private void updateDescTitle(LinearLayout child, HashMap<Integer, String> desc, int currentLevel, int level) {
        TextView childSubTitleDesc1 = child.findViewById(R.id.intimacyLvDescTitle1);
        TextView childSubTitleDesc2 = child.findViewById(R.id.intimacyLvDescTitle2);
        LinearLayout intimacyLvDescParent = child.findViewById(R.id.intimacyLvDescParent);
        LinearLayout intimacyLayout1 = child.findViewById(R.id.intimacyLvDescParent1);
        LinearLayout intimacyLayout2 = child.findViewById(R.id.intimacyLvDescParent2);
        // Shows up to two description texts; a null or empty map hides the whole block.
        if (desc == null || desc.size() == 0) {
            //没有加载到任何数据就不显示
            intimacyLvDescParent.setVisibility(View.GONE);
            intimacyLayout1.setVisibility(View.GONE);
            intimacyLayout2.setVisibility(View.GONE);
        } else {
            intimacyLvDescParent.setVisibility(View.VISIBLE);
            if (desc.size() == 1) {
                // The map has a single entry, so this loop sets the first text exactly once.
                for (Integer key : desc.keySet()) {
                    childSubTitleDesc1.setText(desc.get(key));
                }
                //仅仅显示第一个选项
                intimacyLayout1.setVisibility(View.VISIBLE);
                intimacyLayout2.setVisibility(View.GONE);
            } else if (desc.size() == 2) {
                // count is raised only on the first key, so the first value iterated goes to slot
                // 1 and the second to slot 2. The order follows HashMap iteration over the Integer
                // keys, not insertion order.
                int count = 0;
                for (Integer key : desc.keySet()) {
                    if (count == 0) {
                        count++;
                        childSubTitleDesc1.setText(desc.get(key));
                    } else if (count == 1) {
                        childSubTitleDesc2.setText(desc.get(key));
                    }
                }
                //显示第一个和第二个选项
                intimacyLayout1.setVisibility(View.VISIBLE);
                intimacyLayout2.setVisibility(View.VISIBLE);
            }
            // A row at or below the reached level gets white text, and a later row gets light
            // pink. A map of more than two entries changes neither layout's visibility but still
            // gets these colours.
            if (currentLevel <= level) {
                childSubTitleDesc1.setTextColor(Color.WHITE);
                childSubTitleDesc2.setTextColor(Color.WHITE);
            } else {
                childSubTitleDesc1.setTextColor(Color.parseColor("#FFA0B0"));
                childSubTitleDesc2.setTextColor(Color.parseColor("#FFA0B0"));
            }
        }
    }

    /**
     * 修改描述图标
     *
     * @param child        当前布局
     * @param desc         当前添加的描述
     * @param currentLevel 条目对应的等级
     * @param level        当前达到的等级
     */
    private void updateSubTitle(LinearLayout child, HashMap<Integer, String> desc, int currentLevel, int level) {
        ImageView childSubTitleIcon1 = child.findViewById(R.id.intimacyLvDescIcon1);
        ImageView childSubTitleIcon2 = child.findViewById(R.id.intimacyLvDescIcon2);
        // Both icon lists come from the same desc map; which one is used depends only on whether
        // this row's level is reached.
        List<Integer> check = IntimacyDialogData.getDescIconCheck(desc);
        List<Integer> unCheck = IntimacyDialogData.getDescIconUnCheck(desc);
        LogUtil.logLogic("当前的等级" + currentLevel + "_");
        if (desc != null) {
            LogUtil.logLogic("当前的等级" + currentLevel + "_" + desc.size());
        }
        // Reached rows take their icons from unCheck and future rows from check. A list of size 1
        // or 2 shows that many icons, null hides both, and any other size leaves them as they
        // were.
        if (currentLevel <= level) {
            //已达到的等级
            if (unCheck == null) {
                childSubTitleIcon1.setVisibility(View.GONE);
                childSubTitleIcon2.setVisibility(View.GONE);
            } else if (unCheck.size() == 1) {
                childSubTitleIcon1.setVisibility(View.VISIBLE);
                childSubTitleIcon2.setVisibility(View.GONE);
                childSubTitleIcon1.setBackgroundResource(unCheck.get(0));
            } else if (unCheck.size() == 2) {
                childSubTitleIcon1.setVisibility(View.VISIBLE);
                childSubTitleIcon2.setVisibility(View.VISIBLE);
                childSubTitleIcon1.setBackgroundResource(unCheck.get(0));
                childSubTitleIcon2.setBackgroundResource(unCheck.get(1));
            }
        } else {
            //未来等级
            if (check == null) {
                childSubTitleIcon1.setVisibility(View.GONE);
                childSubTitleIcon2.setVisibility(View.GONE);
            } else if (check.size() == 1) {
                childSubTitleIcon1.setVisibility(View.VISIBLE);
                childSubTitleIcon2.setVisibility(View.GONE);
                childSubTitleIcon1.setBackgroundResource(check.get(0));
            } else if (check.size() == 2) {
                childSubTitleIcon1.setVisibility(View.VISIBLE);
                childSubTitleIcon2.setVisibility(View.VISIBLE);
                childSubTitleIcon1.setBackgroundResource(check.get(0));
                childSubTitleIcon2.setBackgroundResource(check.get(1));
            }
        }
    }

    /**
     * 拼接当前等级进度
     *
     * @param dialog dialog
     * @param result IntimacyResult
     * @param r      当前的亲密度
     */
    @Override
    public void loadCurrentLevelProgress(AlertDialog dialog, IntimacyResult result, long r) {
        // The bar is two LinearLayout children that share width by weight.
        // intimacyProgressIntimacy gets the filled share, intimacyProgressEmpty gets the rest, and
        // the two weights always sum to 1.
        LinearLayout intimacyProgressEmpty = dialog.findViewById(R.id.intimacyProgressEmpty);
        LinearLayout intimacyProgressIntimacy = dialog.findViewById(R.id.intimacyProgressIntimacy);
        TextView intimacyInterval = dialog.findViewById(R.id.intimacyInterval);
        LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) intimacyProgressEmpty.getLayoutParams();
        LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) intimacyProgressIntimacy.getLayoutParams();
        //距离下一个等级还差多少
        long separate = IntimacyDialogData.interval(result, r);
        // When zero points remain, the hint text is cleared rather than showing a zero.
        if (separate == 0) {
            intimacyInterval.setText("");
        } else {
            intimacyInterval.setText("还差" + separate + "升级");
        }
        int level = IntimacyDialogData.getLevel(result, r);
        float intimacyWeight;
        float intervalWeight;
        // At level 9 or above the bar is drawn full, which matches the full-level label set by
        // loadIntimacyInterval.
        if (level >= 9) {
            //满级
            intervalWeight = 0;
            intimacyWeight = 1.0f;
        } else {
            // A score of zero draws an empty bar without looking up any thresholds.
            if (r == 0) {
                //没有亲密度
                intervalWeight = 1.0f;
                intimacyWeight = 0;
            } else {
                //当前等级所需的亲密度
                long levelIntimacy = IntimacyDialogData.getLevelIntimacy(result, level);
                long nextLevelIntimacy;
                // At level 0 the span runs from level 0's threshold to level 2's, past level 1.
                // Above level 0 it runs to the next level's threshold.
                if (level == 0) {
                    nextLevelIntimacy = IntimacyDialogData.getLevelIntimacy(result, level + 2);
                } else {
                    nextLevelIntimacy = IntimacyDialogData.getLevelIntimacy(result, level + 1);
                }
                double total = (nextLevelIntimacy - levelIntimacy);
                double current = (r - levelIntimacy);
                //当前比例
                intimacyWeight = (float) (current / total);
                // A positive share below 0.11 is raised to 0.11, so any fill is at least that
                // wide. With the thresholds above, r = 110 gives 0.05, which is drawn as 0.11 fill
                // and 0.89 empty.
                if (intimacyWeight > 0 && intimacyWeight < 0.11) {
                    intimacyWeight = 0.11f;
                }
                intervalWeight = 1 - intimacyWeight;
                LogUtil.logLogic("距离下一个等级还差" + "total:" + total + "_current:" + levelIntimacy + "_has:" + current);
            }
        }
        LogUtil.logLogic("距离下一个等级还差" + "intimacyWeight:" + intimacyWeight + "_intervalWeight:" + intervalWeight);
        params1.weight = intervalWeight;
        params2.weight = intimacyWeight;
        // The new weights take effect only once the params are set back on each view.
        intimacyProgressEmpty.setLayoutParams(params1);
        intimacyProgressIntimacy.setLayoutParams(params2);
    }

    /**
     * 打开等级图例详情
     *
     * @param dialog dialog
     */
    @Override
    public void clickQuestion(Activity activity, IMNChatHelper helper, Dialog dialog) {
        // The help link records a tracking event, passes event code 42 and the rule-page address
        // to the chat helper, then dismisses the dialog, which also resets showing through the
        // dismiss listener.
        TextView intimacyHelp = dialog.findViewById(R.id.intimacyHelp);
        intimacyHelp.setOnClickListener(v -> {
            AppUtils.trackEvent(activity, "click_HelpBT_InCloseBox");
            helper.sendChatPageEvent(42, "http://app.example/h5/oneForone/intimacyRule.html");
            dialog.dismiss();
        });
    }

    @Override
    public void onDismissListener(Dialog dialog) {
        // Clearing showing here lets show open a new dialog after the dialog is cancelled or
        // dismissed.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                showing = false;
            }
        });
    }

}
