package zyxd.fish.live.ui.activity

import android.content.Context
import android.util.AttributeSet
import android.widget.SeekBar

/** The live room's beauty/filter slider: a range with a value, reporting the value the user drags to. */
class HorizontalProgressBar(context: Context, attrs: AttributeSet?) : SeekBar(context, attrs) {

    fun setParams(max: Float, value: Double) {
        this.max = max.toInt()
        progress = value.toInt()
    }

    fun setOnProgressChangeListener(listener: (Float) -> Unit) {
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) listener(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }
}
