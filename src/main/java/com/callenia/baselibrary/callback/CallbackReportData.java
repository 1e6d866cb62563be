package com.callenia.baselibrary.callback;

import com.callenia.baselibrary.bean.ReportDetail;
import java.util.List;

/**
 * Callback with report records (null when none).
 */
public interface CallbackReportData {
    void onBack(List<ReportDetail> list);
}
