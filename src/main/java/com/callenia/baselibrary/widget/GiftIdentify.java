/*
 * Contract for a gift entry that carries ids, a stay duration, a send count and a mutable
 * last-refresh time, and that can be compared.
 */
package com.callenia.baselibrary.widget;

public interface GiftIdentify extends Comparable{
    public int getTheGiftId();//礼物的ID
    public void setTheLatestRefreshTime(long now);
    public long getTheLatestRefreshTime();
    public Long getTheUserId();
    public long getTheGiftStay();
    public int getTheSendGiftSize();
    public void setTheSendGiftSize(int mTheSendGiftSize);
}
