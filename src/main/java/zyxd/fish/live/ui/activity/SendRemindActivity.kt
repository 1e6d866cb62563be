/*
 * Lets the user pick which friends to remind, from a list passed in by the caller, and returns the
 * picks as an activity result. The list's isChose flags hold the selection: item taps flip them,
 * and getRemindList on SendDynamicManager derives the chosen list from them. That chosen list sets
 * the finish button's count and becomes the result. When the list is empty, a placeholder shows
 * either an empty-friend message or a network error.
 */
package zyxd.fish.live.ui.activity

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.bean.sendRemind
import com.callenia.baselibrary.utils.NetWorkUtil

import java.io.Serializable

import zyxd.fish.live.R
import zyxd.fish.live.adapter.SendRemindAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.manager.SendDynamicManager
import zyxd.fish.live.utils.ToastUtil

class SendRemindActivity : BaseActivity() {
    private val TAG = "提醒谁看页面_"
    /**
     * Every part of the screen reads this one list: the adapter draws it, the click handler
     * changes it, and getRemindList derives the chosen entries from it.
     */
    private var mRemindUsers: MutableList<sendRemind> = mutableListOf()
    /**
     * Upper bound on the chosen count; any tap that makes getRemindList return more entries than
     * this is undone.
     */
    var remindMax = 3
    /**
     * Built lazily, so it is first created at the notifyDataSetChanged call in initView, after
     * mRemindUsers has been replaced by the intent list, and therefore wraps that list rather than
     * the initial empty one.
     */
    private val mAdapter: SendRemindAdapter by lazy {
        SendRemindAdapter(mRemindUsers)
    }

    private val uploadManager: SendDynamicManager by lazy {
        SendDynamicManager()
    }

    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_send_remind
    }

    override fun initView() {
        mRemindUsers.clear()
        // A missing "Friend_list" extra falls back to an empty list, which makes showErrorView(1)
        // show the empty-friend placeholder.
        mRemindUsers = intent?.getSerializableExtra("Friend_list") as MutableList<sendRemind>? ?: mutableListOf()
        mAdapter.notifyDataSetChanged()
        showErrorView(1)
        initTopBack()
        initRemindRl()
    }

    override fun initData() {
        if (!NetWorkUtil.isNetworkConnected(this)) {
            showErrorView(0)
        }
    }

    override fun start() {
    }

    override fun onNetChange(isAvailable: Boolean) {
        if (isAvailable) return
        showErrorView(0)
    }

    /**
     * Type 1 means no friends; any other value means a network problem, which shows error text and
     * a visible button whose tap only shows a toast. In both cases the placeholder shows only
     * while the list is empty, and is hidden otherwise.
     */
    private fun showErrorView(type: Int) {
        if (type == 1) {
            if (mRemindUsers.size <= 0) {
                findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.nullTip)?.text = getString(com.zenvivik.jml.R.string.remind_null)
                findViewById<ImageView>(R.id.nullIcon)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_friend_ic)
                findViewById<TextView>(R.id.nullBtn)?.visibility = View.GONE
            } else {
                findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
            }
        } else {
            if (mRemindUsers.size <= 0) {
                findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.VISIBLE
                findViewById<TextView>(R.id.nullTip)?.text = getString(com.zenvivik.jml.R.string.error_null)
                findViewById<ImageView>(R.id.nullIcon)?.setImageResource(com.zenvivik.jml.R.mipmap.threexdjy_common_empty_friend_ic)
                findViewById<TextView>(R.id.nullBtn).visibility = View.VISIBLE
                findViewById<TextView>(R.id.nullBtn)?.text = getString(com.zenvivik.jml.R.string.error_btn)
                findViewById<TextView>(R.id.nullBtn)?.setOnClickListener {
                    if (!NetWorkUtil.isNetworkConnected(this@SendRemindActivity)) {
                        ToastUtil.showToast(getString(com.zenvivik.jml.R.string.no_network_toast))
                    } else {
                        ToastUtil.showToast("数据异常，请返回上一页面重新操作")
                    }
                }
            } else {
                findViewById<LinearLayout>(R.id.nullLl)?.visibility = View.GONE
            }
        }
    }

    private fun initTopBack() {
        findViewById<TextView>(R.id.remindCancel).setOnClickListener {
            backClick(false)
        }
        // Seeds the finish label from entries already marked in the incoming list; for example,
        // two preselected with remindMax 3 gives 完成(2/3).
        var chooseList = uploadManager.getRemindList(mRemindUsers)
        updateFishView(chooseList, true)
        findViewById<TextView>(R.id.remindFinishBtn).setOnClickListener {
            backClick(true)
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        backClick(false)
    }

    /**
     * Both paths close the screen, but only the confirm path (isChose true) attaches a result, so
     * cancel and back return no remind_list.
     */
    private fun backClick(isChose: Boolean) {
        val chooseList: List<sendRemind> = uploadManager.getRemindList(mRemindUsers)
        if (isChose) {
            setResult(chooseList)
            finish()
        } else {
            finish()
        }
    }

    private fun setResult(chooseList: List<sendRemind>) {
        val intent = Intent()
        intent.putExtra("remind_list", chooseList as Serializable)
        // The caller reads the chosen friends from the "remind_list" extra under result code
        // 20001.
        setResult(20001, intent)
    }

    private fun initRemindRl() {
        val recyclerView = findViewById<RecyclerView>(R.id.sendRemindRl)
        recyclerView.isNestedScrollingEnabled = true
        recyclerView.adapter = mAdapter
        recyclerView.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.VERTICAL,
            false
        )
        recyclerView.setHasFixedSize(true)
        // The handler toggles the entry first and then counts. With remindMax 3 and three already
        // chosen, a fourth tap yields 4, so the flag is reset and the handler returns before the
        // label and adapter are refreshed.
        mAdapter.setOnItemClickListener { _, _, position ->
            mRemindUsers[position].isChose = !mRemindUsers[position].isChose
            val list = uploadManager.getRemindList(mRemindUsers)
            updateFishView(list, false)
            if (list.size > remindMax) {
                // over the limit: undo the selection
                mRemindUsers[position].isChose = false
                ToastUtil.showToast("最多只能提醒${remindMax}个好友哦")
                return@setOnItemClickListener
            } else {
                findViewById<TextView>(R.id.remindFinishBtn).text = "完成(${list.size}/$remindMax)"
            }
            // Reached only for an accepted toggle, so the row redraws with its new check state.
            mAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Changes the label only when isClick is true; the item handler passes false and sets the
     * label itself.
     */
    private fun updateFishView(list: List<sendRemind>, isClick: Boolean) {
        if (isClick) {
            findViewById<TextView>(R.id.remindFinishBtn).text = "完成(${list.size}/$remindMax)"
        }
    }
}
