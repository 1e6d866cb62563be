/*
 * Listener with three outcomes: report succeeded, report failed, or location lookup failed.
 */
package zyxd.fish.live.callback;

public interface LocationReportCallback {
    void onReportSuccess();
    void onReportFailed();
    void onLocationFailed();
}
