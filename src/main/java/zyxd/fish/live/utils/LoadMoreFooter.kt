package zyxd.fish.live.utils

import android.content.Context

/** The moments lists' load-more footer: the app's RefreshFooter. */
class LoadMoreFooter(context: Context) : RefreshFooter(context)
