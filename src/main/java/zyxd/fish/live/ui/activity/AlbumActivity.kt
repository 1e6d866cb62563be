/*
 * Photo-album screen for the user whose id arrives in the "userId" intent extra. It shows that
 * user's pictures in a two-column grid and opens a full-screen preview on tap. requestData reads
 * the id and asks AlbumPresenter for the list, using the current user's id, the target id and 1.
 * albumListOldSuccess turns each returned entry into a full URL inside albumList. The adapter was
 * built on that same list object, so refilling it in place and notifying is enough to redraw.
 * Tapping an item passes the list and the tapped position to the picture previewer.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.callenia.baselibrary.bean.FindPicOrVideo
import com.callenia.baselibrary.bean.PicOrVideoList
import com.callenia.baselibrary.extras.dp2px
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.GlideEnum
import com.callenia.baselibrary.utils.GlideUtilNew
import com.callenia.baselibrary.utils.decorate.GridItemSpaceDecoration
import com.daltavia.pins_common.utils.OnExternalPreviewEventListenerImp
import com.daltavia.pins_common.utils.PictureSelectorUtils

import zyxd.fish.live.R
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.callback.EventType
import zyxd.fish.live.mvp.contract.AlbumView
import zyxd.fish.live.mvp.presenter.AlbumPresenter
import zyxd.fish.live.utils.AppUtil

class AlbumActivity : BasePage(), AlbumView {
    /**
     * Defaults to 0 when the extra is missing. It must be set before the response arrives, because
     * relative picture names are built from it.
     */
    private var userId: Long = 0
    private val tag = "AlbumActivity_"

    /**
     * Shared by reference with albumAdapter and the previewer. Mutate it in place rather than
     * reassigning it, or the adapter would keep showing the old list.
     */
    private var albumList: MutableList<String> = ArrayList()

    private val albumAdapter: AlbumOtherAdapter by lazy {
        AlbumOtherAdapter(albumList)
    }

    private val albumPresenter: AlbumPresenter by lazy {
        AlbumPresenter(this)
    }

    override fun albumListOldSuccess(data: PicOrVideoList) {
        if (data != null) {
            var pictures = data.pictures
            var prefixUrl = data.title
            // A null or empty picture list leaves whatever was shown before unchanged.
            if (pictures != null && pictures.isNotEmpty()) {
                albumList.clear()
                for (picture in pictures) {
                    // 非完整链接时拼接前缀和用户id
                    var newUrl = if (picture != null && picture.startsWith("http")) {
                        picture
                    } else {
                        "$prefixUrl${userId}_$picture"
                    }
                    albumList.add(newUrl)
                }
                albumAdapter.notifyDataSetChanged()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_album_layout)
        // initData runs before initView, so the request starts first. The adapter is created
        // lazily, whichever of the two touches it first.
        initData()
        initBackView()
        initView()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initBackView() {
        AppUtil.initBackView(this, "相册", 0, false) {
            if (it == EventType.TOP_VIEW_BACK) {
                finish()
            }
        }
    }

    private fun initData() {
        requestData()
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.albumRlv)?.apply {
            adapter = albumAdapter
            // Two columns, with the decoration also told 2 columns and given spacing values of
            // 8dp, 16dp and 16dp.
            layoutManager = LayoutManagerUtil.getGridLayoutManager(context, 2)
            isNestedScrollingEnabled = true
            setHasFixedSize(true)
            val space = 16.dp2px()
            addItemDecoration(
                GridItemSpaceDecoration(
                    2,
                    8.dp2px(), space, space
                )
            )
        }

        // The position is an index into albumList, which is the same list the adapter displays.
        albumAdapter.setOnItemClickListener { adapter, view, position ->
            openAlbum(position)
        }
    }

    private fun requestData() {
        userId = intent.getLongExtra("userId", 0)
        val findPicOrVideo = FindPicOrVideo(AppUtils.getUserId(), userId, 1)
        albumPresenter.getImageListBack(findPicOrVideo)
    }

    class AlbumOtherAdapter(data: MutableList<String>) :
        BaseQuickAdapter<String, BaseViewHolder>(
            com.zenvivik.jml.R.layout.threexdjy_album_view_item,
            data
        ) {
        override fun convert(holder: BaseViewHolder, item: String) {
            var albumView = holder.getView<ImageView>(com.zenvivik.jml.R.id.albumOne)
            // Users whose gender is 1 get loadRoundIcon and everyone else gets loadRound, with the
            // same arguments in both cases.
            if (AppUtils.getMyGender() == 1) {
                GlideUtilNew.loadRoundIcon(
                    albumView,
                    item,
                    GlideEnum.ALL,
                    5
                )
            } else {
                GlideUtilNew.loadRound(albumView, item, GlideEnum.ALL, 5)
            }
        }
    }

    private fun openAlbum(index: Int) {
        // Previews the whole album starting at the tapped picture, so the user can page through
        // every entry in albumList.
        PictureSelectorUtils.openPhoto(
            albumList, index, OnExternalPreviewEventListenerImp()
        )
    }
}
