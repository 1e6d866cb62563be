// Stand-in for what kotlin-android-extensions made from threexdjy_dialog_common_web.xml: its views found in a fragment's view.
package kotlinx.android.synthetic.main.threexdjy_dialog_common_web

import androidx.fragment.app.Fragment
import com.callenia.baselibrary.R
import com.callenia.baselibrary.web.ComWebView

val Fragment.webView: ComWebView get() = requireView().findViewById(R.id.webView)
