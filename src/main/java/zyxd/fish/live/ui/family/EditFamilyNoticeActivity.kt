/*
 * Edits a family's notice: the current text comes from the "editSign" intent extra and the family
 * id from "FamilyId". A TextWatcher copies the typed text into newSign, updates the counter and
 * switches the save button between its active and grey styles. Save sends editFamilyNotification
 * through Retrofit and Rx only when the text differs from sign. On result code 0 it posts a
 * FamilyNoticeEve on EventBus and closes; any other code goes to SettingUtil.errorCode.
 */
package zyxd.fish.live.ui.family

import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.callenia.baselibrary.bean.editFamilyNotificationReq
import com.callenia.baselibrary.utils.http.RetrofitHelper
import com.callenia.baselibrary.utils.http.function.RetryWithDelay
import com.callenia.baselibrary.utils.http.rx.SchedulerUtils
import com.zenvivik.jml.R

import org.greenrobot.eventbus.EventBus

import zyxd.fish.live.api.ApiService
import zyxd.fish.live.base.BaseActivity
import zyxd.fish.live.data.CacheData
import zyxd.fish.live.event.FamilyNoticeEve
import zyxd.fish.live.utils.AppUtil
import zyxd.fish.live.utils.SettingUtil

class EditFamilyNoticeActivity : BaseActivity() {
    var sign: String? = null
    var newSign: String? = null
    private var familyId: String? = null

    override fun initView() {
        // Both extras may be missing; a missing sign means no notice existed yet.
        sign = intent.getStringExtra("editSign")
        familyId = intent.getStringExtra("FamilyId")
        initContentView()
    }


    private fun initContentView() {
        findViewById<RelativeLayout>(R.id.editBack).setOnClickListener {
            back()
        }
        val save = findViewById<RelativeLayout>(R.id.editSave)

        save.setOnClickListener {
            // newSign stays null until the first text change, because the pre-fill below runs
            // before the watcher is attached, so tapping save before any edit does nothing.
            val text = newSign ?: return@setOnClickListener
            // An empty new text is saved only when a notice existed before, matching the active
            // button style shown when the notice is cleared.
            if (text.isNotEmpty() || !TextUtils.isEmpty(sign)) {
                // Saving unchanged text sends no request and shows no feedback.
                if (sign != text) {
                    //发起签名修改
                    apiService
                        .editFamilyNotification(
                            editFamilyNotificationReq(
                                CacheData.mUserId,
                                familyId!!,
                                text
                            )
                        )
                        .compose(SchedulerUtils.ioToMain())
                        .retryWhen(RetryWithDelay())
                        .subscribe({ result ->
                            Log.e("editFamilyNotification", result.toString())
                            if (result.code == 0) {
                                // Post the text captured at save time, since back() sets newSign
                                // to null.
                                EventBus
                                    .getDefault()
                                    .post(
                                        FamilyNoticeEve(text)
                                    )
                                back()
                            } else {
                                // On a non-zero code the page stays open, so the user can retry.
                                SettingUtil.errorCode(result.code, this@EditFamilyNoticeActivity, result.msg)
                            }
                        }, { e ->
                            Log.e("editFamilyNotification", "" + e.message)
                        })
                }
            }
        }
        val countTv = findViewById<TextView>(R.id.editSignCount)
        val saveTv = findViewById<TextView>(R.id.editSaveTv)
        val editText = findViewById<EditText>(R.id.editSignEdit)
        // Only a non-empty notice pre-fills the field; for a 35-character notice the counter
        // starts at "35/200".
        if (!TextUtils.isEmpty(sign)) {
            editText.setText(sign)
            countTv.text = "${sign?.length}/200"
        }
        editText.addTextChangedListener(getTextChangeListener(editText, countTv, save, saveTv))
        findViewById<ImageView>(R.id.editSignClear).setOnClickListener {
            // Clearing runs the watcher with empty text, so newSign becomes empty and the button
            // style follows the rules in afterTextChanged.
            editText.setText("")
            editText.hint = "编辑家族公告～"
        }
    }

    private fun getTextChangeListener(
        editText: EditText,
        countTv: TextView,
        save: RelativeLayout,
        saveTv: TextView
    ): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // afterTextChanged runs after these two callbacks and writes the final length, so
                // the count shown comes from there.
                countTv.text = "$count/200"
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                countTv.text = "$count/200"
            }

            override fun afterTextChanged(s: Editable) {
                newSign = AppUtil.getEditText(editText)
                // Empty text shows the active style only when a notice existed before, since
                // clearing it counts as a change.
                if (newSign.isNullOrEmpty()) {
                    countTv.text = "0/200"

                    if (!TextUtils.isEmpty(sign)) {
                        saveTv.setTextColor(Color.parseColor("#ffffff"))
                        save.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg)
                    } else {
                        saveTv.setTextColor(Color.parseColor("#999999"))
                        save.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_d6d6d6_bg)
                    }
                    return
                }
                countTv.text = "${newSign?.length}/200"
                // Non-empty text is active only when it differs from the original: with sign
                // "abc", typing "abcd" shows "4/200" with the active style, and deleting back to
                // "abc" turns it grey again.
                if (newSign != sign) {
                    saveTv.setTextColor(Color.parseColor("#ffffff"))
                    save.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_b857f4_bg)
                } else {
                    saveTv.setTextColor(Color.parseColor("#999999"))
                    save.setBackgroundResource(R.drawable.threexdjy_ui1_radius40_d6d6d6_bg)
                }
            }
        }
    }

    private val apiService: ApiService by lazy {
        RetrofitHelper.getApiService(ApiService::class.java)
    }

    override fun start() {
    }

    override fun attachLayoutRes(): Int = R.layout.threexdjy_activity_edit_family_notice

    override fun initData() {
    }

    override fun onBackPressed() {
        super.onBackPressed()
        back()
    }

    /**
     * Clears both texts so that no pending edit is left before the page finishes.
     */
    private fun back() {
        sign = null
        newSign = null
        finish()
    }

}
