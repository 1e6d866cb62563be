/*
 * Screen where the user enters an invitation code. The input is trimmed, rejected when empty, and
 * otherwise sent through the presenter's bindInviteCode. On success a confirmation is shown and
 * the screen closes shortly after; on failure the presenter's message, or a default text, is
 * toasted. The presenter is created on first use and released in onDestroy.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.text.InputType
import android.text.TextUtils
import android.view.inputmethod.EditorInfo
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.utils.ZyBaseAgent
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.frame.utils.ktx.click
import com.daltavia.pins_common.base.BaseActivity
import zyxd.fish.live.databinding.ThreexdjyActivityInviteCodeBinding
import zyxd.fish.live.mvp.presenter.EditMyInfoPresenter
import zyxd.fish.live.utils.SettingUtil

/**
 * 填写邀请码页面
 */
class InviteCodeActivity : BaseActivity() {

    private lateinit var binding: ThreexdjyActivityInviteCodeBinding
    
    private val presenter: EditMyInfoPresenter by lazy {
        EditMyInfoPresenter()
    }
    
    override fun onCreateContentView(): Any {
        binding = ThreexdjyActivityInviteCodeBinding.inflate(layoutInflater)
        return binding.root
    }
    
    override fun initView(savedInstanceState: Bundle?) {
        // 顶部栏适配沉浸式效果
        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        
        // 设置返回按钮点击
        binding.titleBar.setOnBackClickListener {
            finish()
        }
        
        // 设置输入框类型及焦点监听
        setupInputType()
        
        // 确定按钮点击
        binding.btnConfirm.click {
            submitInviteCode()
        }
    }
    
    /**
     * 设置输入框类型
     */
    private fun setupInputType() {
        binding.etInviteCode.inputType = InputType.TYPE_CLASS_TEXT
        // The focus listener below reapplies these same two values each time the field gains
        // focus.
        binding.etInviteCode.imeOptions = EditorInfo.IME_ACTION_DONE
        
        // 设置焦点变化监听
        binding.etInviteCode.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                // 获得焦点时，确保输入类型正确
                binding.etInviteCode.inputType = InputType.TYPE_CLASS_TEXT
                binding.etInviteCode.imeOptions = EditorInfo.IME_ACTION_DONE
            }
        }
    }
    
    /**
     * 提交邀请码
     */
    private fun submitInviteCode() {
        // A null text becomes an empty string, and whitespace-only input trims to empty, so both
        // cases hit the empty check below.
        val inviteCode = binding.etInviteCode.text?.toString()?.trim() ?: ""
        
        // 简单校验：不能为空
        if (TextUtils.isEmpty(inviteCode)) {
            ToastUtil.showToast("请输入邀请码")
            return
        }
        
        // 调用邀请码绑定接口
        presenter.bindInviteCode(inviteCode) { success, message ->
            if (success) {
                // Shows the presenter's message when it has one, otherwise a fixed success text.
                SettingUtil.successCode(this, message ?: "绑定成功")
                // 延迟返回上一页
                ZyBaseAgent.HANDLER.postDelayed({
                    // Runs 800 ms after success on the shared handler, so the confirmation stays
                    // visible for that long before the screen closes.
                    finish()
                }, 800)
            } else {
                // 绑定失败，显示错误信息
                ToastUtil.showToast(message ?: "绑定失败，请重试")
            }
        }
    }

    override fun initData() {
        // 当前页面不需要额外的数据请求
    }
    
    /**
     * If no code was ever submitted, this access creates the lazy presenter and then releases it
     * right away.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 清理资源
        presenter.onDestroy()
    }
}
