/*
 * Shows recommended users as banner pages and plays the video of the page the caller selects, with
 * one holder marked as playing at a time. Holders are tracked by adapter position while attached.
 * startPlayVideo records the selected position and plays on that holder if it is attached;
 * otherwise onViewAttachedToWindow starts it when the holder arrives. Every stop increments
 * playRequestId, so a play deferred until layout is dropped once a newer request, another holder
 * or a moved position replaces it. Call release when the banner goes away.
 */
package zyxd.fish.live.dialog

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.callenia.baselibrary.manager.VideoPlayManager
import com.daltavia.pins_account.helper.AppAccountHelper
import com.daltavia.pins_common.utils.ImageLoaderUtils
import com.daltavia.pins_imbase.bean.TargetedRecommendBean.RecommendUser
import com.youth.banner.adapter.BannerAdapter

import zyxd.fish.live.databinding.ThreexdjyItemTargetedRecommendBannerBinding

internal class TargetedRecommendBannerAdapter(
    datas: List<RecommendUser>
) : BannerAdapter<RecommendUser, TargetedRecommendBannerAdapter.BannerViewHolder>(datas) {

    /**
     * Shared player for every page; stopCurrentVideo destroys it before any later start.
     */
    val videoPlayHelper = VideoPlayManager()
    /**
     * Keyed by bindingAdapterPosition at attach time, but entries are removed by holder identity
     * because the position may have changed by detach or recycle.
     */
    private val attachedHolders = mutableMapOf<Int, BannerViewHolder>()
    /**
     * -1 means no page is selected, which makes playVideo return at once.
     */
    private var currentPosition = -1
    private var playingHolder: BannerViewHolder? = null
    /**
     * Generation counter, captured when a play is requested and compared again before the player
     * actually starts.
     */
    private var playRequestId = 0L

    private fun playVideo(holder: BannerViewHolder) {
        // Returning when this holder already plays keeps repeated attach calls from restarting the
        // video.
        if (currentPosition == -1 || playingHolder === holder) return
        // A missing or blank url returns here, before playingHolder is set, so a later
        // startPlayVideo for the same position tries again.
        val url = getData(currentPosition)?.videoShowUrl?.takeIf { it.isNotBlank() } ?: return
        val requestId = playRequestId
        playingHolder = holder
        holder.binding.videoCover.isVisible = true
        // 尚未完成布局时，等布局完成后再按当前请求开始播放
        if (!ViewCompat.isLaidOut(holder.binding.videoCover) || holder.binding.videoCover.isLayoutRequested) {
            holder.binding.videoCover.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View?,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    holder.binding.videoCover.removeOnLayoutChangeListener(this)
                    // The listener runs once and removes itself. For example, if startPlayVideo(3)
                    // runs while page 2 waits for layout, playRequestId goes from 0 to 1 against
                    // the captured 0, and page 2 never starts.
                    if (requestId != playRequestId || playingHolder !== holder || holder.bindingAdapterPosition != currentPosition) {
                        return
                    }
                    videoPlayHelper.startPlayVideo(
                        holder.binding.videoCover, null, url,
                        holder.binding.videoCover.width, holder.binding.videoCover.height, false
                    )
                }
            })
        } else {
            // Same guard on the immediate path, which passes the view's already measured width and
            // height.
            if (requestId != playRequestId || playingHolder !== holder || holder.bindingAdapterPosition != currentPosition) {
                return
            }
            videoPlayHelper.startPlayVideo(
                holder.binding.videoCover, null, url,
                holder.binding.videoCover.width, holder.binding.videoCover.height, false
            )
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val binding = ThreexdjyItemTargetedRecommendBannerBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        // 透明化
        binding.videoCover.isOpaque = false
        return BannerViewHolder(binding)
    }

    override fun onBindView(holder: BannerViewHolder, data: RecommendUser, position: Int, size: Int) {
        // A holder rebound to other data must not keep playing the previous user's video.
        if (playingHolder === holder) stopCurrentVideo()
        // The cover is shown only when a url exists; stopCurrentVideo hides it again.
        holder.binding.videoCover.isVisible = !data.videoShowUrl.isNullOrBlank()
        holder.binding.apply {
            ImageLoaderUtils.loadAvatar(ivAvatar, data.avatar.orEmpty(), if (AppAccountHelper.getUserSex() == 0) 1 else 0)
            onlineLayout.isVisible = data.onlineStatus == 1
            tvName.text = data.name
            tvAbout.text = data.about
            tvAbout.isVisible = !data.about.isNullOrEmpty()
            tvCity.text = data.hometown
            tvCity.isVisible = !data.hometown.isNullOrEmpty()
            tvHeight.text = data.height
            tvHeight.isVisible = !data.height.isNullOrEmpty()
            tvCharacter.text = data.character
            tvCharacter.isVisible = !data.character.isNullOrEmpty()
        }
    }

    class BannerViewHolder(val binding: ThreexdjyItemTargetedRecommendBannerBinding) :
        RecyclerView.ViewHolder(binding.root)

    private fun stopCurrentVideo() {
        /**
         * Incrementing first invalidates any pending layout listener before the player is torn
         * down.
         */
        playRequestId++
        videoPlayHelper.destroy()
        /**
         * Listeners, playback and URI are cleared and the view is hidden, so a reused holder
         * starts blank.
         */
        playingHolder?.binding?.videoCover?.apply {
            setOnPreparedListener(null)
            setOnErrorListener(null)
            stopPlayback()
            setVideoURI(null)
            isVisible = false
        }
        playingHolder = null
    }

    override fun onViewAttachedToWindow(holder: BannerViewHolder) {
        super.onViewAttachedToWindow(holder)
        // Holders without a position are not tracked.
        val position = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return
        attachedHolders[position] = holder
        // Starts a page that was selected before it was attached.
        if (position == currentPosition) playVideo(holder)
    }

    override fun onViewDetachedFromWindow(holder: BannerViewHolder) {
        val iterator = attachedHolders.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().value === holder) iterator.remove()
        }
        if (playingHolder === holder) stopCurrentVideo()
        super.onViewDetachedFromWindow(holder)
    }

    override fun onViewRecycled(holder: BannerViewHolder) {
        val iterator = attachedHolders.iterator()
        while (iterator.hasNext()) {
            if (iterator.next().value === holder) iterator.remove()
        }
        if (playingHolder === holder) stopCurrentVideo()
        super.onViewRecycled(holder)
    }

    fun startPlayVideo(position: Int) {
        // Reselecting the playing page does nothing; if nothing plays yet, a repeat call retries.
        if (currentPosition == position && playingHolder != null) return
        stopCurrentVideo()
        currentPosition = position
        attachedHolders[position]?.let { playVideo(it) }
    }

    fun stopPlayVideo() {
        // Clearing the selection first keeps a later attach from restarting playback.
        currentPosition = -1
        stopCurrentVideo()
    }

    fun release() {
        stopPlayVideo()
        // Positions kept after release would point at holders that may be recycled.
        attachedHolders.clear()
    }
}
