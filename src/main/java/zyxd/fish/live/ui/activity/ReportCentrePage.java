/*
 * Report centre screen that sets its layout and hands all setup to a ReportPageManager: the pager,
 * the back action, then the my-report and other-report tabs.
 */
package zyxd.fish.live.ui.activity;

import android.os.Bundle;

import com.zenvivik.jml.R;

import zyxd.fish.live.base.BasePage;
import zyxd.fish.live.manager.ReportPageManager;

public class ReportCentrePage extends BasePage {

    private final ReportPageManager reportHelper = new ReportPageManager();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.threexdjy_report_centre_layout);
        initView();
    }

    private void initView() {
        reportHelper.initViewPaper(this);
        reportHelper.onBack(this);
        reportHelper.initMyReportTab(this);
        reportHelper.initOtherReportTab(this);
    }
}
