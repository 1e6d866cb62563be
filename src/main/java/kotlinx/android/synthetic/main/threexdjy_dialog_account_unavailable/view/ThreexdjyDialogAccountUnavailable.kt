// Stand-in for what kotlin-android-extensions made from threexdjy_dialog_account_unavailable.xml (the .view variant): its views found under a View.
package kotlinx.android.synthetic.main.threexdjy_dialog_account_unavailable.view

import android.view.View
import android.widget.TextView
import com.callenia.baselibrary.R

val View.tvForbidTitle: TextView get() = findViewById(R.id.tvForbidTitle)
val View.tvForbidDesc: TextView get() = findViewById(R.id.tvForbidDesc)
val View.tvForbidButton: TextView get() = findViewById(R.id.tvForbidButton)
val View.tvNegativeBtn: TextView get() = findViewById(R.id.tvNegativeBtn)
