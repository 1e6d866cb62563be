/*
 * Declares the operations behind the report centre. They cover building the pager, the back action
 * and the my and other report tabs, fetching each list through callbacks, and binding rows for
 * ReportMyAdapter.VH and ReportOtherAdapter.VH holders. Read state is tracked to answer unread
 * checks and update backgrounds. ReportCentrePage calls the setup methods of the same names on its
 * ReportPageManager, in the order pager, back, my tab, other tab.
 */
package zyxd.fish.live.ui.activity;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import com.callenia.baselibrary.bean.ReportDetail;
import com.callenia.baselibrary.callback.CallbackBoolean;
import com.callenia.baselibrary.callback.CallbackReportData;

import java.util.List;

import zyxd.fish.live.adapter.ReportMyAdapter;
import zyxd.fish.live.adapter.ReportOtherAdapter;

public interface ReportPageImpl {
    void initViewPaper(Activity activity);

    void onBack(Activity activity);

    void cacheMyReportReadInfo(ReportDetail reportBean);

    /**
     * Takes a whole list, while the my-report variant caches one report at a time.
     */
    void cacheOtherReportReadInfo(List<ReportDetail> reportBeans);

    void initOtherReportTab(Activity activity);

    void initMyReportTab(Activity activity);

    void initMyReportRecycleView(Activity activity, View tabView);

    void initOtherReportRecycleView(Activity activity, View tabView);

    void getMyReportData(Activity activity, CallbackReportData callback);

    /**
     * Answers through CallbackBoolean rather than a return value, unlike hasUnReadMyReport and
     * hasUnReadOtherReport, which check one report directly.
     */
    void hasUnReadReport(Activity activity, CallbackBoolean callback);

    void getOtherReportData(Activity activity, CallbackReportData callback);

    void loadMyReportContent(ReportMyAdapter.VH holder, ReportDetail reportBean);

    void loadMyReportState(ReportMyAdapter.VH holder, ReportDetail reportBean);

    void loadMyReportName(ReportMyAdapter.VH holder, ReportDetail reportBean);

    void loadMyReportImage(Activity activity, ReportMyAdapter.VH holder, ReportDetail reportBean);

    void loadMyReportTime(ReportMyAdapter.VH holder, ReportDetail reportBean);

    boolean hasUnReadMyReport(ReportDetail reportBean);

    void updateMyReportBg(View view, List<ReportDetail> sortedData);

    void loadOtherReportContent(ReportOtherAdapter.VH holder, ReportDetail reportBean);

    void cacheReadInfo(ReportDetail reportBean);

    void checkReportDetail(Activity activity, ImageView imageView, ReportDetail reportBean);

    boolean hasRead(ReportDetail reportBean);

    void updateOtherReportBg(View view, List<ReportDetail> sortedData);

    boolean hasUnReadOtherReport(ReportDetail reportBean);

    void checkMyReportTab(Activity activity);

    void checkOtherReportTab(Activity activity);
}
