/*
 * Shows a VIP member center: a header with the user's avatar, nickname and VIP status, a
 * three-column grid of privilege tags, and an open/renew button that starts a recharge dialog. The
 * tag grid is backed by vipTagList, which is handed to mAdapter and later refilled in place by
 * getVipTagListSuccess. Each onResume requests recharge info and redraws the header; the button
 * only gets its click listener once that info arrives. A successful recharge triggers
 * requestUserInfo, which stores the new VIP state in UserSession and redraws the header. Back
 * presses from both the system and the top bar go through backLastActivity, which may show a
 * retention dialog.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.f.a.b.a_2
import com.callenia.baselibrary.bean.RechargeInfo
import com.callenia.baselibrary.bean.UserInfo
import com.callenia.baselibrary.bean.VipTag
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideUtil
import com.callenia.baselibrary.utils.LogUtil
import com.callenia.baselibrary.utils.SystemUtil
import zyxd.fish.live.R
import zyxd.fish.live.adapter.VipCenterPrivilegeAdapter
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.callback.AccountCallback
import zyxd.fish.live.callback.ActionBarAction
import zyxd.fish.live.callback.ActionBarCallback
import zyxd.fish.live.callback.RechargeCallback
import zyxd.fish.live.callback.TaskUpdateListener
import zyxd.fish.live.data.UserSession
import zyxd.fish.live.manager.RechargeRepository
import zyxd.fish.live.manager.VipPrivilegeHelper
import zyxd.fish.live.request.UserInfoManager
import zyxd.fish.live.ui.view.ConfirmDialog2
import zyxd.fish.live.dialog.RechargeDialog
import zyxd.fish.live.utils.AppUtil

class Ui3VipMemberCenterActivity : BaseActivity() {

    /**
     * Never reassigned: getVipTagListSuccess clears and refills this same instance, then notifies
     * mAdapter, which was built from it.
     */
    private var vipTagList: MutableList<VipTag> = arrayListOf()
    /**
     * Created on first access, which is either initTabView attaching it to the grid or
     * getVipTagListSuccess notifying it.
     */
    private val mAdapter: VipCenterPrivilegeAdapter by lazy {
        VipCenterPrivilegeAdapter(vipTagList)
    }

    /**
     * VIP users, or users for whom UserSession.isOpenOrRenewVip() is true, leave at once; everyone
     * else gets a dialog whose two buttons either leave or stay.
     */
    private fun backLastActivity() {
        if (UserSession.isVip() || UserSession.isOpenOrRenewVip()) {
            super.onBackPressed()
            finish()
            return
        }
        LogUtil.d(TAG, "用户是否开通或续费会员-" + UserSession.isOpenOrRenewVip())
        val dialog = ConfirmDialog2(this, R.layout.dialog_vip_center_back_view)
        dialog.setOnClick(R.id.vip_center_back_text, object : View.OnClickListener {
            override fun onClick(v: View?) {
                dialog.dismiss()
                // The super@ qualifier reaches the base activity's back handling; calling the
                // overridden onBackPressed here would re-enter backLastActivity and show the
                // dialog again.
                super@Ui3VipMemberCenterActivity.onBackPressed()
                finish()
            }
        })
        dialog.setOnClick(R.id.vip_center_stay_text, object : View.OnClickListener {
            override fun onClick(p0: View?) {
                dialog.dismiss()
            }

        })
        // Back key and outside taps cannot close the dialog, so the user must choose one of its
        // two buttons.
        dialog.setCancelable(false)
        dialog.show()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.ui3_activity_vip_member_center_layout
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 初始化TopViewId
        initBackView()
    }

    override fun initView() {
        initVipMemberCenterTabView()
    }

    override fun initData() {
        val list = getVipTagList();
        getVipTagListSuccess(list)
    }

    override fun start() {
    }

    /**
     * Replaces the default back behavior entirely, so leaving is decided only by backLastActivity.
     */
    override fun onBackPressed() {
        backLastActivity()
    }

    val TAG: String = "会员中心："

    /**
     * Picks fixed indices from AppUtil.tagListVip: always 0, 1 and 2, then 5 and 6 in
     * five-privilege mode (5 tags) or 4, 5 and 6 otherwise (6 tags); index 3 is never used, and
     * tagListVip needs at least seven entries.
     */
    private fun getVipTagList(): List<VipTag> {
        LogUtil.d(TAG, "获取用户特权列表--")
        val vipList: MutableList<VipTag> = arrayListOf()
        // This local shadows the vipTagList field, so the field is not touched until
        // getVipTagListSuccess.
        val vipTagList: MutableList<VipTag> = arrayListOf()
        vipTagList.clear()
        vipTagList.add(0, AppUtil.tagListVip[0])
        vipTagList.add(1, AppUtil.tagListVip[1])
        vipTagList.add(2, AppUtil.tagListVip[2])
        // Must agree with initVipMemberCenterView, whose non-VIP text states 5 or 6 privileges by
        // the same check.
        if (VipPrivilegeHelper.isFivePrivilegeMode()) {
            vipTagList.add(3, AppUtil.tagListVip[5])
            vipTagList.add(4, AppUtil.tagListVip[6])
        } else {
            vipTagList.add(3, AppUtil.tagListVip[4])
            vipTagList.add(4, AppUtil.tagListVip[5])
            vipTagList.add(5, AppUtil.tagListVip[6])
        }
        vipList.addAll(vipTagList)
        return vipList
    }

    private fun getVipTagListSuccess(list: List<VipTag>) {
        LogUtil.d(TAG, "获取用户特权列表成功，赋值--" + list)
        vipTagList.clear()
        vipTagList.addAll(list)
        mAdapter.notifyDataSetChanged()
    }

    private fun initBackView() {
        AppUtils.setTransBg(this@Ui3VipMemberCenterActivity)
        val topView = findViewById<LinearLayout>(R.id.vip_center_top_statues_bar)
        // The cast requires the spacer's layout params to be LinearLayout.LayoutParams, i.e. its
        // parent must be a LinearLayout, or it throws.
        val topParams = topView.layoutParams as LinearLayout.LayoutParams
        // Sizes the spacer to the status bar height after setTransBg is applied.
        topParams.height = (AppUtils.getStatusBarHeight(this@Ui3VipMemberCenterActivity))
        topView.layoutParams = topParams
        //初始化上部视图
        AppUtil.initTopView(
            this@Ui3VipMemberCenterActivity,
            "VIP中心",
            false,
            "#FFFFFF",
            "#1E1E1E",
            object : ActionBarCallback {
                // The top-bar action is ignored and always treated as back.
                override fun callback(action: ActionBarAction?) {
                    backLastActivity()
                }
            }
        )
    }

    /**
     * Three columns: six tags fill two rows of three; five tags give a row of three and a row of
     * two.
     */
    private fun initTabView() {
        LogUtil.d(TAG, "加载会员中心 tab= " + vipTagList)
        // 横向布局间距
        val xSpace = AppUtil.dp2px(this, 15f)
        val ySpace = AppUtil.dp2px(this, 15f)
        val layoutManager = GridLayoutManager(this, 3)
        findViewById<RecyclerView>(R.id.ui3_vip_member_tag_rl).isNestedScrollingEnabled = false
        findViewById<RecyclerView>(R.id.ui3_vip_member_tag_rl).layoutManager = layoutManager
        findViewById<RecyclerView>(R.id.ui3_vip_member_tag_rl).adapter = mAdapter
        findViewById<RecyclerView>(R.id.ui3_vip_member_tag_rl).setHasFixedSize(true)
        // Adds the spacing decoration only when none exists, so calling this again does not stack
        // extra spacing between cells.
        if (findViewById<RecyclerView>(R.id.ui3_vip_member_tag_rl).itemDecorationCount == 0) {
            findViewById<RecyclerView>(R.id.ui3_vip_member_tag_rl).addItemDecoration(
                a_2(xSpace, ySpace)
            )
        }
    }

    private fun initVipMemberCenterTabView() {
        LogUtil.d(TAG, "加载会员中心 tab")
        initTabView()
    }

    /**
     * Runs on every return to the screen, so recharge info is refetched and the header redrawn
     * each time.
     */
    override fun onResume() {
        super.onResume()
        // 请求会员价格
        requestVipRecharge()
        // 初始页面数据
        initVipMemberCenterView()
        LogUtil.d(TAG, "VIP recharge onResume")
    }


    /**
     * Chooses between two header states by UserSession.isVip(): VIP shows the background, VIP
     * icon, the expiry date formatted from getVipEndTime and renew text; otherwise the background
     * is hidden and the privilege count is shown instead.
     */
    private fun initVipMemberCenterView() {
        LogUtil.d(TAG, "初始化页面数据")
        findViewById<ImageView>(R.id.vip_center_icon_img).visibility = View.VISIBLE
        if (UserSession.isVip()) {
            findViewById<ImageView>(R.id.vip_center_user_bg).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.vip_center_icon_img).setImageResource(R.mipmap.vip_small_center_icon)
            val time: String = SystemUtil.getDate(UserSession.getVipEndTime())
            LogUtil.d(
                    TAG,
                    "时间-" + UserSession.getVipEndTime().toString() + "-格式化时间-" + time
            )
            findViewById<TextView>(R.id.vip_center_time_txt).setText("有效期至  $time")
            findViewById<TextView>(R.id.open_vip_txt).setText("续费VIP会员")
        } else {
            findViewById<ImageView>(R.id.vip_center_user_bg).visibility = View.GONE
            findViewById<ImageView>(R.id.vip_center_icon_img).setImageResource(R.mipmap.vip_small_normal_icon)
            if (VipPrivilegeHelper.isFivePrivilegeMode()) {
                findViewById<TextView>(R.id.vip_center_time_txt).setText("尚未开通VIP·会员可尊享5大特权")
            } else {
                findViewById<TextView>(R.id.vip_center_time_txt).setText("尚未开通VIP·会员可尊享6大特权")
            }
            findViewById<TextView>(R.id.open_vip_txt).setText("获取VIP会员")
        }
        // Loads the avatar with corners rounded to 8dp converted to pixels.
        GlideUtil.loadRoundRectangle(
            this,
            findViewById(R.id.vip_center_user_img),
            UserSession.getAvatar(),
            AppUtils.dip2px(8f)
        )
        findViewById<TextView>(R.id.vip_center_nickname_txt).setText(UserSession.getNickname())


    }

    private fun requestVipRecharge() {
        // The callback casts data to RechargeInfo, so a null or other type would throw; until it
        // arrives this code sets no listener on the open button.
        RechargeRepository.requestRechargeInfo(object : RechargeCallback {
            override fun back(data: Any?) {
                val rechargeInfo = data as RechargeInfo
                // Set before openVipClick so that call installs the click listener.
                isOpenClick = true
                openVipClick(rechargeInfo)
            }

        }, 4);
    }

    //点击立即开通的标识，如果为true表示可以开通
    private var isOpenClick = false
    /**
     * Each call replaces the button's previous listener, so clicks use the most recently received
     * rechargeInfo.
     */
    private fun openVipClick(rechargeInfo: RechargeInfo) {
        LogUtil.d(TAG, "点击开通会员-" + isOpenClick + "--价格列表= " + rechargeInfo)
        if (isOpenClick) {
            findViewById<LinearLayout>(R.id.open_vip_button).setOnClickListener(object :
                View.OnClickListener {
                override fun onClick(v: View?) {
                    val dialog = RechargeDialog()
                    dialog.show(
                        this@Ui3VipMemberCenterActivity, rechargeInfo,
                        UserSession.getUserId(), 1,
                        object :
                            TaskUpdateListener {
                            // updateType is only logged; any update is treated as a successful
                            // recharge and triggers a user info refresh.
                            override fun onUpdate(updateType: Int) {
                                LogUtil.d(TAG, "收到充值成功消息-关闭充值 dialog$updateType")
                                //更新用户消息
                                UserSession.setRechargeSuccess(true)
                                //查询最新的用户信息，保存起来，同时刷新界面
                                requestUserInfo()
                            }
                        })
                    // Evaluated at click time, so a current VIP logs the renew event and anyone
                    // else logs the become-VIP event.
                    val eventName =
                        if (UserSession.isVip()) "click_RenewVIPBT_InVIPPage" else "click_BecomeVIPBT_InVIPPage"
                    AppUtil.trackEvent(this@Ui3VipMemberCenterActivity, eventName)

                }
            })
        } else AppUtil.showToast("VIP充值数据异常，稍后重试");
    }


    /**
     * 查询用户信息，以更新Vip相关是否开通和Vip过期时间
     */
    fun requestUserInfo() {
        //充值成功，需要刷新页面UI
        UserInfoManager.getInstance()
            .fetchUserInfo(UserSession.getUserId(), object : AccountCallback {
                // Copies VIP flag and timestamp into UserSession and redraws only the header; the
                // privilege grid is left as is.
                override fun onSuccess(data: Any, msg: String, code: Int, id: Int) {
                    LogUtil.d(TAG, "用户信息 onSuccess:" + data)
                    val userInfo: UserInfo = data as UserInfo
                    LogUtil.d(TAG, "用户信息:" + userInfo)
                    // 更新用户vip信息
                    UserSession.setVip(userInfo.isVip)
                    UserSession.setVipTimestamp(userInfo.getVipTimestamp())
                    initVipMemberCenterView()
                }

                // Failure is only logged, so the header keeps showing the state from before the
                // recharge.
                override fun onFail(msg: String, code: Int, id: Int) {
                    LogUtil.d(TAG, "用户信息 onFail:" + msg + code + id)
                }
            })
    }
}
