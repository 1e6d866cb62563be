/*
 * Holds the tracking upload strategy both as a raw integer and as its UploadCategory form.
 * setUploadCategory updates the two together and returns this so calls can be chained, while
 * getUploadCategory hands back only the integer.
 */
package com.callenia.baselibrary.trakerpoint

/**
 * 打点方法的全局配置
 */
class TrackConfiguration {

   //上报策略
    private var uploadCategory: Int = 0  // 当前上传策略


    //批量上传策略
    private var mFlushBulkSize: Int = 10
    private var minutes: Int = 5

    //本地缓存最大数量
    private var mMaxCacheSize = 10000;

    private var _uploadCategory: UploadCategory = UploadCategory.NEXT_LAUNCH  // 当前上传策略

    fun getUploadCategory(): Int {
        return uploadCategory
    }


    /**
     * 上报策略
     *
     * @param uploadCategory
     * @return
     */
    fun setUploadCategory(uploadCategory:  Int): TrackConfiguration  {
        this.uploadCategory = uploadCategory
        this._uploadCategory = UploadCategory.getCategory(uploadCategory)

        return this;
    }

}
