package com.callenia.baselibrary.manager

import android.content.Context

/** The app's list layout manager: a WrapContentLinearLayoutManager with the orientation given. */
class MyLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean) :
    WrapContentLinearLayoutManager(context, orientation, reverseLayout)
