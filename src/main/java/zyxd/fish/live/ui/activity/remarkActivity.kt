/*
 * Lets the user set a remark name for another user through the Tencent IM friendship manager.
 * initView reads the "userid", "name" and "remarkname" extras and enables the submit button only
 * for valid input; submitting asks EtcPresenter to check the name, and a zero code in
 * checkRemarkNicknameSuccess leads to checkFriend. checkFriend picks setFriendInfo for an existing
 * friend or addFriend otherwise, and both read the remark from the edit box when they run. On
 * success, a "type" extra of "1" opens the user's profile, any other value posts a remarkeve event
 * with the new remark, and the screen then finishes.
 */
package zyxd.fish.live.ui.activity

import android.annotation.SuppressLint
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.callenia.baselibrary.bean.RemarkNameRes
import com.callenia.baselibrary.bean.refreshHello
import com.callenia.baselibrary.utils.AppUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMFriendAddApplication
import com.tencent.imsdk.v2.V2TIMFriendCheckResult
import com.tencent.imsdk.v2.V2TIMFriendInfo
import com.tencent.imsdk.v2.V2TIMFriendOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.R
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.remarkeve
import zyxd.fish.live.mvp.contract.EtcContract
import zyxd.fish.live.mvp.presenter.EtcPresenter
import zyxd.fish.live.utils.MFGT
import zyxd.fish.live.utils.ToastUtil

class remarkActivity : BaseActivity(), EtcContract.View {
    /**
     * Attached in initView before any request, so checkRemarkNickname always has a view to report
     * back to.
     */
    private val mPresenter: EtcPresenter by lazy { EtcPresenter() }

    /**
     * The three fields default to "" and keep that value when their extra is missing.
     */
    var userid: String = ""
    var name: String = ""
    var remarkname: String = ""
    override fun attachLayoutRes(): Int {
        return com.zenvivik.jml.R.layout.threexdjy_activity_remark
    }

    private val TAG: String = "备注昵称："

    override fun initData() {

    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        mPresenter.attachView(this)
        try {
            // A missing extra makes !! throw, and the catch swallows it; fields already assigned
            // keep their values and later ones stay "". For example, a missing "name" leaves
            // userid set but name and remarkname empty.
            userid = intent.getStringExtra("userid")!!
            name = intent.getStringExtra("name")!!
            remarkname = intent.getStringExtra("remarkname")!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        findViewById<TextView>(R.id.remark_back).setOnClickListener {
            // Kotlin's equals on a nullable String returns false for a null "type", so a missing
            // extra just finishes.
            if (this.intent.getStringExtra("type").equals("1")) {
                // The emptiness check keeps toLong from running on "".
                if (!TextUtils.isEmpty(userid)) {
                    MFGT.gotoUserInfoActivity(
                        this, userid.toLong(), "备注返回"
                    )
                }
            }
            finish()
        }
        findViewById<ImageView>(R.id.remark_close_text).setOnClickListener {
            findViewById<EditText>(R.id.remark_edit).setText("")
        }
        // The button starts disabled and only afterTextChanged turns it on.
        findViewById<TextView>(R.id.remark_next).setClickable(false)
        findViewById<EditText>(R.id.remark_edit).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                // The counter shows the current length, e.g. "3/10".
                findViewById<TextView>(R.id.remark_textend).setText("" + s?.length + "/10")
                var length = findViewById<EditText>(R.id.remark_edit).text.length
                // The button is enabled only for 1 to 10 characters that differ from the current
                // remark. With remarkname "Tom", typing "Tom" leaves it grey and unclickable.
                if (length > 0 && length <= 10 && findViewById<EditText>(R.id.remark_edit).text.toString() != remarkname) {
                    findViewById<TextView>(R.id.remark_next)
                        .setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_ui1_radius40_b857f4_bg)
                    findViewById<TextView>(R.id.remark_next).setClickable(true)
                } else {
                    findViewById<TextView>(R.id.remark_next).setClickable(false)
                    findViewById<TextView>(R.id.remark_next)
                        .setBackgroundResource(com.zenvivik.jml.R.drawable.threexdjy_ui1_radius40_d6d6d6_bg)
                }
            }

        })
        findViewById<TextView>(R.id.remark_next).setOnClickListener {
            // The click handler checks only the length again, not equality with remarkname.
            if (findViewById<EditText>(R.id.remark_edit).text.length > 0 && findViewById<EditText>(
                    R.id.remark_edit
                ).text.length <= 10
            ) {
                // Sends the own user id, the typed remark and the target id; the reply arrives in
                // checkRemarkNicknameSuccess.
                mPresenter.checkRemarkNickname(
                    RemarkNameRes(
                        CacheData.mUserId,
                        findViewById<EditText>(R.id.remark_edit).text.toString(),
                        AppUtils.toLong(userid)
                    )
                )
            } else {
                ToastUtil.showToast("请检查昵称")
            }
        }
        // The original nickname appears as the hint and is also labelled below.
        findViewById<EditText>(R.id.remark_edit).hint = name
        findViewById<TextView>(R.id.remark_name2).text = "原昵称：${name}"

    }

    override fun checkRemarkNicknameSuccess(payData: refreshHello) {
        // Any non-zero code shows the server message and stops; only code 0 goes on to the friend
        // check.
        if (payData.code != 0) {
            ToastUtil.showToast(payData.msg)
            return
        } else {
            checkFriend()
        }
    }


    // 检查是否是好友
    private fun checkFriend() {
        val userIdList: MutableList<String> = ArrayList()
        userIdList.add(userid)
        // Checks a single-element list holding the target userid; results arrive on the IM
        // callback.
        V2TIMManager.getFriendshipManager().checkFriend(
            userIdList,
            1,

            object : V2TIMValueCallback<List<V2TIMFriendCheckResult?>?> {
                override fun onSuccess(v2TIMFriendCheckResults: List<V2TIMFriendCheckResult?>?) {
                    for (result in v2TIMFriendCheckResults!!) {
                        if (result == null) {
                            continue
                        }
                        // Result types other than 0 and 1 match no branch, so nothing is shown and
                        // the screen stays open.
                        when (result!!.resultType) {
                            1 ->                             // 已是好友，直接修改备注
                                setFriendInfo()

                            0 ->                             // 不是好友，添加好友并设置备注
                                addFriend()
                        }
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    ToastUtil.showToast("修改失败")
                }
            })
    }

    private fun addFriend() {
        // The application is built with the own user id, and userID is then set to the target.
        val application: V2TIMFriendAddApplication =
            V2TIMFriendAddApplication(CacheData.mUserId.toString())
        application.friendRemark = findViewById<EditText>(R.id.remark_edit).text.toString()
        application.userID = userid
        V2TIMManager.getFriendshipManager()
            .addFriend(application, object : V2TIMValueCallback<V2TIMFriendOperationResult?> {
                override fun onSuccess(v2TIMFriendOperationResult: V2TIMFriendOperationResult?) {
                    ToastUtil.showToast("昵称备注成功")
                    // Uses the same success branching as setFriendInfo: open the profile for
                    // "type" "1", otherwise notify listeners through EventBus.
                    if (this@remarkActivity.intent.getStringExtra("type").equals("1")) {
                        MFGT.gotoUserInfoActivity(
                            this@remarkActivity, this@remarkActivity.userid.toLong(), "添加好友并设置备注"
                        )
                    }else{
                        // The edit box is read again here, at callback time, to fill the event.
                        EventBus.getDefault().post(remarkeve(findViewById<EditText>(R.id.remark_edit).text.toString()))

                    }
                    finish()
                }

                // A failed friend request shows a message and leaves the screen open.
                override fun onError(code: Int, desc: String?) {
                    ToastUtil.showToast("修改失败")
                }
            })
    }

    private fun setFriendInfo() {
        // 创建一个 V2TIMFriendInfo 结构
        val friendInfo = V2TIMFriendInfo()
        // 配置需要修改的好友信息的 userID
        friendInfo.userID = userid

        // 设置好友备注
        friendInfo.friendRemark = findViewById<EditText>(
            R.id.remark_edit
        ).text.toString()


        // Only userID and friendRemark are set, so only the remark is sent for change.
        V2TIMManager.getFriendshipManager().setFriendInfo(friendInfo, object : V2TIMCallback {
            override fun onSuccess() {
                // 接口返回了操作结果
                ToastUtil.showToast("昵称备注成功")
                if (this@remarkActivity.intent.getStringExtra("type").equals("1")) {
                    MFGT.gotoUserInfoActivity(
                        this@remarkActivity, this@remarkActivity.userid.toLong(), "昵称备注成功"
                    )
                }else{
                    EventBus.getDefault().post(remarkeve(findViewById<EditText>(R.id.remark_edit).text.toString()))
                }
                finish()
            }

            // The screen stays open and the typed text is kept, so the user can submit again.
            override fun onError(code: Int, desc: String?) {
                ToastUtil.showToast("修改失败")
            }
        })
    }

    override fun start() {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Empty, like the other presenter callbacks above, so a failed name check shows no message
     * here.
     */
    override fun showError(code: Int, msgCode: Int, msg: String) {

    }
}
