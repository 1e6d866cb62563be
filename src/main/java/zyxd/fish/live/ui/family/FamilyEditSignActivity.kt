/*
 * Lets a user edit and save a family's sign text. onCreate reads the family id and current sign
 * from the intent, sets up the top bar with back and save actions, then fills the input and
 * attaches the length filter and text watcher. The watcher keeps signTxtNew in step with the
 * input, updates the counter and enables the save button only when the text differs from the
 * original. Saving sends signTxtNew through FamilyHomePresenter and, on code 0, posts
 * EditFamilySettingEvent and closes. Back shows FamilyDialog's exit prompt once anything has been
 * typed.
 */
package zyxd.fish.live.ui.family

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.FamilyEditSettingReq
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.TUIToastUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.R as LiveR
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.EditFamilySettingEvent
import zyxd.fish.live.utils.AppUtil

/**
 * 编辑家族宣言
 */
class FamilyEditSignActivity : BasePage() {

    private val tag = "FamilyEditSignActivity_"

    /**
     * Text currently in the input, written only by the watcher; it stays empty until the user
     * edits, so back and save treat an untouched page as having no new text.
     */
    private var signTxtNew = ""
    private var familyId = ""
    /**
     * Sign passed in as the familySign extra; compared with signTxtNew to decide whether saving is
     * allowed.
     */
    private var signTxt = ""
    /**
     * Shared limit for the input filter, the counter text and the over-length toast.
     */
    private var maxSign = 200

    private val homePresenter by lazy {
        FamilyHomePresenter()
    }

    /**
     * Any non-empty typed text, even text equal to the original, asks for confirmation before
     * leaving; otherwise the page closes at once.
     */
    private fun backEvent() {
        if (signTxtNew.isNoEmpty()) {
            showStayDialog()
        } else {
            finish()
        }
    }

    private fun initView() {
        if (signTxt.isNoEmpty()) {
            findViewById<EditText>(LiveR.id.editSignEt)?.setText(signTxt)
            findViewById<TextView>(LiveR.id.editSignCount)?.text = "${signTxt.length}/$maxSign"
        }
        // Input is capped at maxSign characters, so the watcher's toast fires when the length
        // reaches exactly 200.
        findViewById<EditText>(LiveR.id.editSignEt)?.setFilters(
            arrayOf(
                InputFilter.LengthFilter(
                    maxSign
                )
            )
        )
        // The watcher is attached after the prefilled setText above, so loading the original sign
        // neither sets signTxtNew nor enables the save button.
        findViewById<EditText>(LiveR.id.editSignEt)?.addTextChangedListener()
        findViewById<ImageView>(LiveR.id.editSignClear)?.setOnClickListener {
            // Clearing goes through the watcher: signTxtNew becomes empty and the save button
            // stays enabled if an original sign exists, so pressing save then shows the empty-sign
            // toast.
            findViewById<EditText>(LiveR.id.editSignEt)?.setText("")
        }
    }

    /**
     * Example: with original "abc", typed "abd" saves, typed "abc" shows the unchanged toast, and
     * typed "" shows the empty toast; with no original, only non-empty typed text saves.
     */
    private fun saveSign() {
        if (signTxt.isEmpty()) {
            if (signTxtNew.isNoEmpty()) {
                saveEditSign()
            } else {
                ToastUtil.showToast("家族宣言不能为空")
            }

        } else if (signTxtNew.isNoEmpty() && signTxt != signTxtNew) {
            saveEditSign()
        } else if (signTxtNew.isEmpty()) {
            ToastUtil.showToast("家族宣言不能为空")
        } else {
            ToastUtil.showToast("家族宣言未做修改")
        }
    }

    //更换按钮状态
    private fun updateSaveBtn(isClick: Boolean) {
        if (isClick) {
            findViewById<RelativeLayout>(LiveR.id.topViewRight)?.isClickable = true
            findViewById<RoundTextView>(LiveR.id.topViewBackRightNullBtn)?.delegate?.backgroundColors =
                intArrayOf(getColor(R.color.main_color_btn), getColor(R.color.main_color_btn2))
            findViewById<RoundTextView>(LiveR.id.topViewBackRightNullBtn).setTextColor(
                getColor(
                    R.color.white
                )
            )

        } else {
            findViewById<RelativeLayout>(LiveR.id.topViewRight)?.isClickable = false
            findViewById<RoundTextView>(LiveR.id.topViewBackRightNullBtn)?.delegate?.backgroundColors =
                intArrayOf(getColor(R.color.color_d6d6d6), getColor(R.color.color_d6d6d6))
            findViewById<RoundTextView>(LiveR.id.topViewBackRightNullBtn).setTextColor(
                getColor(
                    R.color.color_999999
                )
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.threexdjy_activity_family_edit_sign)

        initData()
        initBackView()

        initView()
    }

    private fun initBackView() {
        findViewById<RelativeLayout>(LiveR.id.topViewContainer)?.setBackgroundColor(0)
        findViewById<TextView>(LiveR.id.topViewTitle)?.text =
            AppUtils.getString(R.string.family_default_sign)
        findViewById<ImageView>(LiveR.id.topViewBackImg)?.gone()
        findViewById<TextView>(LiveR.id.topViewBackTv)?.visible()
        findViewById<RelativeLayout>(LiveR.id.topViewBack)?.setOnClickListener {
            backEvent()
        }

        findViewById<RelativeLayout>(LiveR.id.topViewRight)?.visible()
        findViewById<RoundTextView>(LiveR.id.topViewBackRightNullBtn)?.visible()
        findViewById<RelativeLayout>(LiveR.id.topViewRight)?.setOnClickListener {
            saveSign()
        }
        findViewById<RelativeLayout>(LiveR.id.topViewBackBottomLine)?.visible()
        findViewById<RelativeLayout>(LiveR.id.topViewBackBottomLine)
            .setBackgroundColor(getColor(R.color.color_F7F7FA))
        // Runs after setOnClickListener, which makes the view clickable again, so the save area
        // starts disabled until the watcher sees a change.
        updateSaveBtn(false)

    }

    private fun initData() {
        // Missing extras become empty strings, so an absent sign is handled as a family with no
        // sign.
        familyId = intent.getStringExtra("familyId") ?: ""
        signTxt = intent.getStringExtra("familySign") ?: ""
    }

    private fun EditText.addTextChangedListener() {
        addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                val txt = AppUtil.getEditText(this@FamilyEditSignActivity.findViewById<EditText>(LiveR.id.editSignEt))
                signTxtNew = txt

                if (txt.isEmpty()) {
                    this@FamilyEditSignActivity.findViewById<TextView>(LiveR.id.editSignCount)?.text = "0/${maxSign}"
                    updateSaveBtn(signTxt.isNoEmpty())
                } else {
                    this@FamilyEditSignActivity.findViewById<TextView>(LiveR.id.editSignCount)?.text =
                        "${txt.length}/${maxSign}"
                    // Enabled only when the text differs from the original; for example, original
                    // "hi" and typed "hi" keep it greyed out.
                    updateSaveBtn(!(txt == signTxt))
                }
                if (txt.length >= maxSign) {
                    TUIToastUtil.toastShortCenterMessage("最多只能输入${maxSign}个字哟~")
                }
            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
                this@FamilyEditSignActivity.findViewById<TextView>(LiveR.id.editSignCount)?.text = "$count/$maxSign"
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                this@FamilyEditSignActivity.findViewById<TextView>(LiveR.id.editSignCount)?.text = "$count/$maxSign"
            }
        })
    }

    private fun saveEditSign() {
        // Only the user id, familyId and the new sign are filled in; the other slots are passed as
        // null.
        val request =
            FamilyEditSettingReq(
                CacheData.mUserId,
                familyId,
                null,
                signTxtNew,
                null,
                null,
                null,
                null
            )
        homePresenter.editFamilySettings(request) { code, msg ->
            if (code == 0) {
                EventBus.getDefault().post(EditFamilySettingEvent(0))
                finish()
            }
        }
    }


    override fun onBackPressed() {
        backEvent()
    }

    private fun showStayDialog() {
        val familyDialog = FamilyDialog()
        // The page closes only from the dialog's callback.
        familyDialog.familySignExitDialog(this) {
           finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        homePresenter?.onDestroy()
    }
}
