package kotlinx.android.synthetic.main.threexdjy_dialog_common_web

import androidx.fragment.app.Fragment
import com.callenia.baselibrary.R
import com.callenia.baselibrary.web.ComWebView

/**
 * What kotlin-android-extensions made for layout threexdjy_dialog_common_web (the plugin is gone
 * since Kotlin 1.8): its views looked up by id in a fragment's view.
 */
val Fragment.webView: ComWebView get() = requireView().findViewById(R.id.webView)
