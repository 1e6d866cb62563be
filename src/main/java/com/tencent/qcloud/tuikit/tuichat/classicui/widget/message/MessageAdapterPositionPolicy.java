/*
 * Adapter positions assume one header row before the data: front inserts start at 1, and with 5
 * existing items the boundary is 6.
 */
package com.tencent.qcloud.tuikit.tuichat.classicui.widget.message;

public final class MessageAdapterPositionPolicy {

    private static final int HEADER_COUNT = 1;

    private MessageAdapterPositionPolicy() {
    }

    public static int frontInsertStart() {
        return HEADER_COUNT;
    }

    public static int boundaryAfterFrontInsert(int existingDataCount) {
        // A negative count is clamped, so -3 gives 1.
        return HEADER_COUNT + Math.max(0, existingDataCount);
    }
}
