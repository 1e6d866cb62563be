/*
 * An activity screen for editing a family's display name. onCreate reads the family id and current
 * name from the intent, then builds the title bar with a text back button and a right-side save
 * button, then prefills the edit field. A text watcher keeps nameTxtNew in step with the field and
 * switches the save button between active and grey styles. Tapping the save area runs saveName,
 * which checks the text and sends a FamilyEditSettingReq through FamilyHomePresenter. When the
 * callback returns code 0, the screen posts three events and closes.
 */
package zyxd.fish.live.ui.family

import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.callenia.baselibrary.bean.FamilyEditSettingReq
import com.callenia.baselibrary.event.FamilyDissEvent
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.isEmpty
import com.callenia.baselibrary.extras.isNoEmpty
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.TUIToastUtil
import com.callenia.baselibrary.utils.ToastUtil
import com.callenia.baselibrary.widget.round.RoundTextView
import com.zenvivik.jml.R
import com.daltavia.frame.utils.EventBusUtils
import com.daltavia.pins_common.event.FamilyEvent.UpdateNicknameSuccess
import org.greenrobot.eventbus.EventBus
import zyxd.fish.live.R.id
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.EditFamilySettingEvent
import zyxd.fish.live.utils.AppUtil

/**
 * 家族-编辑家族昵称
 */
class FamilyEditNameActivity : BasePage() {

    private val tag: String = "FamilyEditNameActivity_"

    /**
     * Read from the "familyId" extra, or empty if that extra is absent. It is sent with the save
     * request and in FamilyDissEvent.
     */
    private var familyId: String = ""
    /**
     * The original name from the "familyName" extra. Both the save checks and the button styling
     * compare the edited text against it.
     */
    private var nameTxt: String = ""
    /**
     * The current text of the edit field. initView prefills it, and afterTextChanged refreshes it
     * on every change.
     */
    private var nameTxtNew: String = ""
    /**
     * This limit feeds the LengthFilter and the counter text, for example "3/10".
     */
    private val maxName: Int = 10

    /**
     * The presenter is created on its first use: a save, or onDestroy if no save happened.
     */
    private val homePresenter: FamilyHomePresenter by lazy {
        FamilyHomePresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.threexdjy_activity_family_edit_name)
        // initData must run before initView, because initView reads nameTxt to prefill the field.
        initData()
        initBackView()
        initView()
    }

    private fun initBackView() {
        findViewById<RelativeLayout>(id.topViewContainer)?.setBackgroundColor(Color.TRANSPARENT)
        findViewById<TextView>(id.topViewTitle)?.text = AppUtils.getString(R.string.family_name_title)
        findViewById<ImageView>(id.topViewBackImg)?.gone()
        findViewById<TextView>(id.topViewBackTv)?.visible()
        findViewById<RelativeLayout>(id.topViewBack)?.setOnClickListener {
            backEvent()
        }
        findViewById<RelativeLayout>(id.topViewRight)?.visible()
        findViewById<RoundTextView>(id.topViewBackRightNullBtn)?.visible()
        findViewById<RelativeLayout>(id.topViewRight)?.setOnClickListener {
            saveName()
        }

        findViewById<RelativeLayout>(id.topViewBackBottomLine)?.visible()
        findViewById<RelativeLayout>(id.topViewBackBottomLine).setBackgroundColor(getColor(R.color.color_F7F7FA))

        // The save button starts grey because the field starts equal to the original name.
        updateSaveBtn(false)
    }

    private fun initView() {
        // The prefill runs before the watcher is attached, so afterTextChanged does not fire for
        // it. That is why nameTxtNew is copied by hand here. A four-character name shows "4/10".
        if (nameTxt.isNoEmpty()) {
            findViewById<EditText>(id.editNameEt)?.setText(nameTxt)
            nameTxtNew = nameTxt
            findViewById<TextView>(id.editNameCount)?.text = nameTxt.length.toString() + "/" + maxName
        }

        // The LengthFilter cuts typed or pasted input at 10 characters, so the text never exceeds
        // maxName.
        findViewById<EditText>(id.editNameEt)?.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxName)) //最大长度
        //添加文本输入框-监听事件
        addTextChangedListener(findViewById<EditText>(id.editNameEt))

        // Clearing the field goes through the watcher, which sets nameTxtNew to empty.
        findViewById<ImageView>(id.editNameClear)?.setOnClickListener {
            findViewById<EditText>(id.editNameEt)?.setText("")
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        val i = intent
        familyId = i.getStringExtra("familyId") ?: ""
        nameTxt = i.getStringExtra("familyName") ?: ""
    }

    /**
     * 保存修改的昵称
     */
    private fun saveName() {
        // With no original name, any non-empty text is saved. With an original name "A", typing
        // "B" saves, typing "A" shows the unchanged toast, and an empty field shows the enter-name
        // toast.
        if (nameTxt.isEmpty()) {
            if (nameTxtNew.isNoEmpty()) {
                //当前无昵称，且编辑了昵称，则保存
                saveEditName()
            } else {
                //当前无昵称，昵称编辑框为空，也不能更新
                ToastUtil.showToast("请输入昵称")
            }
        } else {
            //如果昵称编辑框不为空 且 新昵称和昵称不一致，则更新保存
            if (nameTxtNew.isNoEmpty() && nameTxt != nameTxtNew) {
                saveEditName()
            } else if (nameTxtNew.isNoEmpty() && nameTxt == nameTxtNew) {
                ToastUtil.showToast("家族昵称未做修改")
            }

            if (nameTxtNew.isEmpty()) {
                ToastUtil.showToast("请输入昵称")
            }
        }
    }

    /** 更新保存按钮 */
    private fun updateSaveBtn(isClick: Boolean) {
        // This changes only the button's colours. The click listener on topViewRight stays active
        // either way, so saveName does its own checks.
        if (isClick) {
            findViewById<RoundTextView>(id.topViewBackRightNullBtn)?.getDelegate()
                ?.setBackgroundColors(intArrayOf(getColor(R.color.main_color_btn), getColor(R.color.main_color_btn2)))

            findViewById<RoundTextView>(id.topViewBackRightNullBtn).setTextColor(getColor(R.color.white))
        } else {
            findViewById<RoundTextView>(id.topViewBackRightNullBtn)?.getDelegate()
                ?.setBackgroundColors(intArrayOf(getColor(R.color.color_d6d6d6), getColor(R.color.color_d6d6d6)))

            findViewById<RoundTextView>(id.topViewBackRightNullBtn).setTextColor(getColor(R.color.color_999999))
        }
    }

    /**
     * 添加文本输入框-监听事件
     */
    private fun addTextChangedListener(editText: EditText?) {
        editText?.addTextChangedListener(object : TextWatcher {
            //在文本值发生改变时回调
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // afterTextChanged runs after this callback and overwrites the counter with the
                // full text length.
                findViewById<TextView>(id.editNameCount)?.text = count.toString() + "/" + maxName
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                findViewById<TextView>(id.editNameCount)?.text = count.toString() + "/" + maxName
            }

            override fun afterTextChanged(s: Editable) {
                // nameTxtNew is updated here, so saveName sees the text as of the last
                // change; if the field is never edited it keeps the prefilled name.
                val msgTxt: String = AppUtil.getEditText(findViewById<EditText>(id.editNameEt))
                nameTxtNew = msgTxt

                // When an original name existed, clearing the field turns the button active, but
                // saveName still rejects empty text with a toast.
                if (msgTxt.isEmpty()) {
                    findViewById<TextView>(id.editNameCount)?.text = (0).toString() + "/" + maxName
                    if (nameTxt.isNoEmpty()) {
                        updateSaveBtn(true)
                    } else {
                        updateSaveBtn(false)
                    }
                } else {
                    findViewById<TextView>(id.editNameCount)?.text = msgTxt.length.toString() + "/" + maxName

                    // The button is active only when the text differs from the original. For
                    // example, an original "Fish" retyped as "Fish" stays grey.
                    if (msgTxt == nameTxt) {
                        updateSaveBtn(false)
                    } else {
                        updateSaveBtn(true)
                    }
                }
                // Because the filter caps input at 10 characters, this fires on any change that
                // leaves exactly 10 characters.
                val hasReachedLimit = msgTxt.length >= maxName
                if (hasReachedLimit) {
                    TUIToastUtil.toastShortCenterMessage("最多只能输入${maxName}个字哟~")
                }

            }
        })
    }

    // 编辑家族设置
    private fun saveEditName() {
        val mUserId = CacheData.mUserId
        // The request carries the user id, the family id, five null fields and, last, the new
        // name.
        val familySettingReq = FamilyEditSettingReq(mUserId, familyId, null, null, null,
            null, null, nameTxtNew)
        homePresenter.editFamilySettings(familySettingReq,
            ::editFamilySettings)
    }

    private fun editFamilySettings(id: Int, msg: String) {
        // Only result code 0 is handled. Any other code leaves the screen open.
        if (id == 0) {
            // On success, two events go to the default EventBus, then UpdateNicknameSuccess goes
            // through EventBusUtils, and then the screen closes.
            EventBus.getDefault().post(EditFamilySettingEvent(0))
            EventBus.getDefault().post(FamilyDissEvent(familyId, 1))
            // 家族昵称修改成功
            EventBusUtils.postEvent(
                UpdateNicknameSuccess()
            )
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // After the default back handling, backEvent clears both name fields and finishes.
        backEvent()
    }

    /**
     * 返回事件
     */
    private fun backEvent() {
        nameTxt = ""
        nameTxtNew = ""
        finish()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The presenter is released together with the activity.
        homePresenter.onDestroy()
    }
}
