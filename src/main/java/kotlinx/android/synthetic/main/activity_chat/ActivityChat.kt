// Stand-in for what kotlin-android-extensions made from activity_chat.xml: its views found in an activity's content view.
package kotlinx.android.synthetic.main.activity_chat

import android.app.Activity
import com.zenvivik.jml.R
import android.view.View
import android.widget.TextView
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView

val Activity.chat_layout: ChatView get() = findViewById(R.id.chat_layout)
val Activity.contact_phone_num: TextView get() = findViewById(R.id.contact_phone_num)
val Activity.contact_wechat_num: TextView get() = findViewById(R.id.contact_wechat_num)
val Activity.contact_re: View get() = findViewById(R.id.contact_re)
val Activity.tv_nick: TextView get() = findViewById(R.id.tv_nick)
