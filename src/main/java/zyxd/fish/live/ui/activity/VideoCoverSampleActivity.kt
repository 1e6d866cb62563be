/*
 * Plays the demo cover videos passed in through EXTRA_DEMO_LIST one at a time in sampleVideoView.
 * initView copies the list, initData plays index 0, and the change button advances currentIndex
 * cyclically before playing again. onStop pauses the video, and onDestroy stops it and releases
 * the view.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle

import com.callenia.baselibrary.utils.ConfigValue
import com.callenia.baselibrary.utils.LogUtil
import com.daltavia.frame.utils.StatusBarUtils
import com.daltavia.pins_common.base.BaseActivity

import zyxd.fish.live.databinding.ThreexdjyActivityVideoCoverSampleBinding
import zyxd.fish.live.manager.VideoPlayManager
import zyxd.fish.live.utils.showToast

/**
 * 封面视频示例
 */
class VideoCoverSampleActivity : BaseActivity() {

    private lateinit var binding: ThreexdjyActivityVideoCoverSampleBinding
    private val demoList: MutableList<String> = mutableListOf()
    /**
     * Index into demoList of the video being played. It stays between 0 and size-1 because it only
     * changes through the modulo step.
     */
    private var currentIndex: Int = 0

    private val videoPlayManager: VideoPlayManager by lazy { VideoPlayManager() }

    override fun onCreateContentView(): Any {
        binding = ThreexdjyActivityVideoCoverSampleBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initView(savedInstanceState: Bundle?) {
        StatusBarUtils.setTitleBarTranslucent(binding.titleBar)
        intent.getStringArrayListExtra(EXTRA_DEMO_LIST)?.let {
            if (it.isNotEmpty()) {
                demoList.addAll(it)
            }
        }
        initListener()
    }

    override fun initData() {
        if (demoList.isEmpty()) {
            showToast(this,this,"暂无示例视频")
            return
        }
        playCurrentVideo()
    }

    private fun initListener() {
        binding.titleBar.setOnBackClickListener {
            finish()
        }
        binding.tvSampleChange.setOnClickListener {
            if (demoList.isEmpty()) {
                showToast(this,this,"暂无示例视频")
                return@setOnClickListener
            }
            // Wraps to the first video after the last one: with 3 videos, index 2 becomes (2+1) %
            // 3 = 0.
            currentIndex = (currentIndex + 1) % demoList.size
            playCurrentVideo()
        }
    }

    private fun playCurrentVideo() {
        if (demoList.isEmpty()) return
        try {
            // Clears the previous video from the view before the next one starts. Any exception is
            // caught and logged, so a bad path does not end the activity.
            videoPlayManager.clear(binding.sampleVideoView)
            val path = demoList[currentIndex]
            LogDe( "index= $currentIndex\n path= $path")
            videoPlayManager.playVideo(this, binding.sampleVideoView, path)
        } catch (e: Exception) {
            e.printStackTrace()
            LogDe( "playCurrentVideo error: ${e.message}")
        }
    }


    override fun onStop() {
        super.onStop()
        try {
            binding.sampleVideoView.pause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            binding.sampleVideoView.stopPlayback()
            // After stopping playback, detaches the completion and prepared listeners and suspends
            // the view. Any failure here is caught and printed.
            binding.sampleVideoView.setOnCompletionListener(null)
            binding.sampleVideoView.setOnPreparedListener(null)
            binding.sampleVideoView.suspend()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * Intent key under which VideoCoverActivity passes the list of demo URLs.
         */
        const val EXTRA_DEMO_LIST = "extra_demo_list"
    }
    /**
     * Writes a debug log under the tag "videoCoverSample", but only when ConfigValue.isOpenLog is
     * true.
     */
    fun LogDe(msg:String){
        if(ConfigValue.isOpenLog) LogUtil.d("videoCoverSample",msg)
    }
}
