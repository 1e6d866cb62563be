/*
 * Sets up an EditText for numeric, centred, single-line entry capped at four characters. Every
 * text change goes to one optional listener, which also gets a completion call whenever the text
 * reaches that length.
 */
package com.daltavia.pins_common.widget

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatEditText

/**
 * A code input of four digits: reports each change and,
 * once every digit is in, the whole code.
 */
class VerifyCodeEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    interface OnVerifyCodeChangedListener {
        fun onVerCodeChanged(s: CharSequence, start: Int, before: Int, count: Int)

        fun onInputCompleted(s: CharSequence)
    }

    private var listener: OnVerifyCodeChangedListener? = null

    /**
     * Shared by the length filter and the completion check, so changing it changes both.
     */
    private val figures = 4

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        gravity = Gravity.CENTER
        isSingleLine = true
        letterSpacing = 1f
        // Longer input, such as a pasted six-digit code, is cut to its first four characters.
        filters = arrayOf(InputFilter.LengthFilter(figures))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                listener?.onVerCodeChanged(s ?: "", start, before, count)
            }

            override fun afterTextChanged(s: Editable?) {
                // Fires on each edit that leaves exactly four characters, so deleting one digit
                // and typing it again reports completion a second time.
                if (s != null && s.length == figures) listener?.onInputCompleted(s)
            }
        })
    }

    fun setOnVerifyCodeChangedListener(listener: OnVerifyCodeChangedListener?) {
        this.listener = listener
    }
}
