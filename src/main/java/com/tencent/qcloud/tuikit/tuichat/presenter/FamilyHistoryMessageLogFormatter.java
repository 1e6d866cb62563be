/*
 * Makes message content safe to log on one line: carriage returns and newlines become literal
 * escapes, and text longer than maxChars after escaping is cut and marked.
 */
package com.tencent.qcloud.tuikit.tuichat.presenter;

final class FamilyHistoryMessageLogFormatter {

    private static final String TRUNCATED_SUFFIX = "...(truncated)";

    private FamilyHistoryMessageLogFormatter() {
    }

    static String formatContent(String content, int maxChars) {
        if (content == null) {
            return "<null>";
        }
        String escaped = content.replace("\r", "\\r").replace("\n", "\\n");
        if (escaped.length() <= maxChars) {
            return escaped;
        }
        return escaped.substring(0, Math.max(0, maxChars)) + TRUNCATED_SUFFIX;
    }
}
