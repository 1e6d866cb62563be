package com.callenia.baselibrary.event

import android.app.Activity

/**
 * EventBus event: show the guide window of a page type on this activity.
 */
class ShowGuideDialogEvent(val pageType: Int, val activity: Activity)
