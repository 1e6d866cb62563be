package zyxd.fish.imnewlib.dialog;

import android.app.Activity;
import android.app.Dialog;

import com.callenia.baselibrary.bean.IntimacyResult;
import com.callenia.baselibrary.bean.impageinfo;
import com.callenia.baselibrary.dialog.AlertDialog;

import zyxd.fish.imnewlib.chatpage.IMNChatHelper;

/**
 * Contract for the intimacy sheet. show builds and opens it, the load methods fill its views from
 * the level config and the current intimacy value r, clickQuestion wires the help link, and
 * recycleRes clears the open state so that a later show is not ignored.
 */
public interface IntimacyDialogImpl {

    /**
     * 重置状态
     */
    void recycleRes();

    /**
     * 显示弹窗
     *
     * @param activity
     * @param data
     * @param intimacy
     */
    void show(Activity activity, IMNChatHelper helper, impageinfo data, long intimacy);

    /**
     * 加载距离下一个等级之间的间隔等级
     *
     * @param dialog 弹窗
     * @param result 亲密度配置信息
     * @param r      当前的亲密度信息
     */
    void loadIntimacyInterval(final AlertDialog dialog, IntimacyResult result, long r);

    /**
     * 加载ICON
     *
     * @param dialog 弹窗
     * @param data   IMPageInfo
     */
    void loadIcon(Activity activity, AlertDialog dialog, impageinfo data);

    /**
     * 加载当前的亲密度信息
     *
     * @param dialog 弹窗
     * @param data   IMPageInfo
     */
    void loadCurrentIntimacy(AlertDialog dialog, impageinfo data);

    /**
     * 加载亲密度内容的信息
     *
     * @param dialog 弹窗
     * @param result IntimacyResult 亲密度配置数据
     * @param r      当前的亲密度
     */
    void loadLevelContentInfo(AlertDialog dialog, IntimacyResult result, long r);

    /**
     * 拼接当前等级进度
     *
     * @param dialog dialog
     * @param result IntimacyResult
     * @param r      当前的亲密度
     */
    void loadCurrentLevelProgress(AlertDialog dialog, IntimacyResult result, long r);

    /**
     * 打开等级图例详情
     *
     * @param activity
     * @param helper
     * @param dialog   dialog
     */
    void clickQuestion(Activity activity, IMNChatHelper helper, Dialog dialog);

    /**
     * 监听弹窗的关闭事件
     *
     * @param dialog
     */
    void onDismissListener(Dialog dialog);
}
