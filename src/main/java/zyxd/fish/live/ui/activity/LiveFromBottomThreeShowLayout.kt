package zyxd.fish.live.ui.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/** The live room's bottom description row (R.id.bottom_des). */
class LiveFromBottomThreeShowLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs)
