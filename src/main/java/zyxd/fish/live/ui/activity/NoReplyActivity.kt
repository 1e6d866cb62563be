package zyxd.fish.live.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.page.DialogStyle4
import com.callenia.baselibrary.utils.Constants
import com.tencent.imsdk.conversation.ConversationFraAdapter
import com.tencent.imsdk.conversation.IMConversation
import com.tencent.imsdk.conversation.NewConversationTask
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.EventCallback
import zyxd.fish.live.callback.EventType
import zyxd.fish.live.event.accostMsgEve
import zyxd.fish.live.page.ConversationManagerPage
import zyxd.fish.live.utils.AppUtil

class NoReplyActivity : BaseActivity() {

    private val mConversations = ArrayList<IMConversation>()
    private val mAdapter: ConversationFraAdapter by lazy {
        // The 2 passed here is a fixed argument of the adapter's constructor, the same for both
        // page types.
        ConversationFraAdapter(mConversations, 2)
    }
    public var type = 0



    override fun onBackPressed() {
        super.onBackPressed()
        // The reset runs after super.onBackPressed(), so it happens even though the activity is
        // already finishing.
        Constants.isConversationToChat = -1
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_no_reply
    }

    /**
     * init view
     */
    override fun initView() {
        // A missing "type" extra gives 0, which takes the same path as any value other than 1.
        type = intent.getIntExtra("type",0)
        val pageCall = object : EventCallback {
            override fun callback(type: EventType?) {
                this@NoReplyActivity.onBackPressed()
            }

        }

        if(type == 1){
            AppUtil.initBackView(this,"这些人想认识你",0,true,pageCall)
        } else {
            AppUtil.initBackView(this,"你想认识这些人",0,true,pageCall)
        }
        // The page type is kept in a shared static so other screens can read it; onBackPressed
        // resets it to -1 when this page is left.
        Constants.isConversationToChat = type

        findViewById<ImageView>(R.id.conversationManagerIcon).setOnClickListener{
            DialogStyle4().show(0, this) { pos ->
                when (pos) {
                    // 一键已读
                    1 -> {
                        // The lock covers only the loop that issues the requests; each
                        // onSuccess/onError callback runs later, outside the lock.
                        synchronized(this@NoReplyActivity) {
                            for (conversation in mConversations) {
                                // Only conversations with unread messages get a clear request, so
                                // one tap sends at most one request per such conversation.
                                if (conversation.unreadCount > 0) {
                                    V2TIMManager.getConversationManager()
                                        .cleanConversationUnreadMessageCount(conversation.conversation.conversationID, 0, 0, object :
                                            V2TIMCallback {
                                            override fun onSuccess() {
                                                Log.i("imsdkcleal", "success")
                                            }

                                            override fun onError(
                                                code: Int,
                                                desc: String
                                            ) {
                                                Log.i("imsdkcleal", "failure, code:" + code + ", desc:" + desc)
                                            }
                                        })
                                }
                            }
                        }
                    }
                    // 消息管理
                    2 -> {
                        if (pos == 2) {
                            val intent = Intent(this,ConversationManagerPage::class.java)
                            // Type 1 opens the manager page with "2", any other type with "3"; the
                            // extra is a String, not an Int.
                            if(type == 1) {
                                intent.putExtra("type","2");
                                startActivity(intent)
                            } else {
                                intent.putExtra("type","3");
                                startActivity(intent)
                            }
                        }
                    }
                }
            }
        }

        loadData()
        // Empty-state visibility is decided once here from the first load; accostMsgEve repeats
        // the check after each reload.
        if(mConversations.size > 0) {
            findViewById<LinearLayout>(R.id.nullLl).visibility = View.GONE
        } else {
            findViewById<LinearLayout>(R.id.nullLl).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.nullIcon).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_chat_ic)
            if(type == 1) {
                findViewById<TextView>(R.id.nullTip).text = "暂时还没有想认识你的人哦~"
                findViewById<TextView>(R.id.nullBtn).text = "去聊天"
            } else {
                findViewById<TextView>(R.id.nullTip).text = "暂时还没有你想认识的人哦~"
                findViewById<TextView>(R.id.nullBtn).text = "去聊天"
            }
        }
        // The adapter is attached after loadData, so the first layout already shows the loaded
        // conversations.
        val list: RecyclerView = findViewById(R.id.reply_list)
        list.adapter = mAdapter
        list.layoutManager =  LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        findViewById<TextView>(R.id.nullBtn).setOnClickListener {
            finish()
        }
    }

    private fun loadData() {
        mConversations.clear()
        if(type == 1) {
            // The current list is passed in after clear(), so the lookup always receives it empty;
            // the lookup's result is what fills the list.
            mConversations.addAll(NewConversationTask.getConversationList2(mConversations))
        } else {
            mConversations.addAll(NewConversationTask.getConversationList3(mConversations))
        }
    }


    /**
     * Runs on the main thread, so reloading the list and notifying the adapter happen on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun accostMsgEve(msg: accostMsgEve) {
        if (mAdapter != null) {
            loadData()
            mAdapter!!.notifyDataSetChanged()
        }
        if (findViewById<LinearLayout>(R.id.nullLl) != null) {
            if (mConversations.size > 0) {
                findViewById<LinearLayout>(R.id.nullLl).visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.nullLl).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.nullIcon).setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_chat_ic)
                // After a reload the empty tip uses one text for both page types, unlike the
                // type-specific texts set in initView.
                findViewById<TextView>(R.id.nullTip).text = "暂时还没有搭讪消息哦~"
                findViewById<TextView>(R.id.nullBtn).text = "去聊天"
            }
        }
    }

    override fun initData() {

    }

    override fun start() {

    }


}
