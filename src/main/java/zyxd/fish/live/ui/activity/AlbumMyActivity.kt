/*
 * Shows the user's own photo album as a three-column grid that ends in an "add" tile, plus a
 * top-bar edit button that switches photos in and out of delete mode. AlbumPresenter loads the
 * list and calls albumListSuccess, which rebuilds albumList in place and appends the add tile.
 * Delete and upload successes both load the list again. Tapping the add tile starts picking and
 * uploading an image. Tapping a photo opens a viewer over all photos unless the adapter flags it
 * as under review. The delete icon asks for confirmation before sending a delete request.
 */
package zyxd.fish.live.ui.activity

import android.os.Bundle
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.callenia.baselibrary.bean.AlbumInfo
import com.callenia.baselibrary.bean.AlbumItemInfo
import com.callenia.baselibrary.bean.DelMyPhotoAlbumReq
import com.callenia.baselibrary.dialog.CommonTipsDialog
import com.callenia.baselibrary.dialog.CommonTipsDialogConfig
import com.callenia.baselibrary.extras.gone
import com.callenia.baselibrary.extras.visible
import com.callenia.baselibrary.manager.LayoutManagerUtil
import com.callenia.baselibrary.utils.AppUtils
import com.callenia.baselibrary.utils.CacheData
import com.callenia.baselibrary.utils.decorate.GridItemSpaceDecoration
import com.callenia.baselibrary.widget.round.RoundTextView
import com.daltavia.pins_common.utils.PictureSelectorUtils
import zyxd.fish.live.R
import zyxd.fish.live.adapter.AlbumAdapter
import zyxd.fish.live.base.BasePage
import zyxd.fish.live.mvp.contract.AlbumView
import zyxd.fish.live.mvp.presenter.AlbumPresenter
import zyxd.fish.live.utils.ToastUtil
import com.callenia.baselibrary.extras.dp2px

/**
 * 相册-我的
 */
class AlbumMyActivity : BasePage(), AlbumView {
    private var visitTime: Long = 0
    private val tag = "AlbumMyActivity_"
    /**
     * The adapter was built with this list instance, so it must be changed only in place
     * (clear/addAll), never reassigned. After a load, the add tile is its last element.
     */
    private val albumList = ArrayList<AlbumItemInfo>()
    /**
     * Holds the server items without the add tile; only its size is used, to decide whether the
     * edit button is shown.
     */
    private val albumListNoAdd = ArrayList<AlbumItemInfo>()

    private val albumAdapter: AlbumAdapter by lazy {
        AlbumAdapter(albumList)
    }
    private val albumPresenter: AlbumPresenter by lazy {
        AlbumPresenter(this)
    }

    override fun albumListSuccess(info: AlbumInfo) {
        val tempList = info?.items ?: emptyList()
        albumList.clear()
        albumList.addAll(tempList)
        // The add tile gets type 7 unless some server item already has type 7, in which case it
        // gets 3. For example, items of types [3, 7] give an add tile of type 3, while [3] gives
        // 7.
        var albumAddType = 7
        if (tempList.any { it.type == 7 }) {
            albumAddType = 3
        }
        // Other code recognises this tile by path "add" and excludes it from delete toggling by
        // position -100.
        albumList.add(AlbumItemInfo(-100L, "add", -100, type = albumAddType))
        albumListNoAdd.clear()
        albumListNoAdd.addAll(tempList)
        // The edit button is shown only when at least one real photo exists.
        if (albumListNoAdd.size > 0) {
            findViewById<RoundTextView>(R.id.topViewBackRightNullBtn)?.visible()
        } else {
            findViewById<RoundTextView>(R.id.topViewBackRightNullBtn)?.gone()
        }
        albumAdapter.notifyDataSetChanged()
    }

    /**
     * Reloads the list and sets the button label back to the edit text after a confirmed delete.
     */
    override fun delMyPhotoAlbumSuccess() {
        albumPresenter.getMyPhotoAlbumList()
        findViewById<RoundTextView>(R.id.topViewBackRightNullBtn)?.setText(
            AppUtils.getString(
                com.zenvivik.jml.R.string.album_my_right_edit
            )
        )
    }

    override fun uploadPicSuccess() {
        albumPresenter.getMyPhotoAlbumList()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.zenvivik.jml.R.layout.threexdjy_activity_album_my)
        visitTime = System.currentTimeMillis()
        // Runs before initView so the grid shows the add tile even before the first load returns.
        initData()
        initBackView()
        initView()
    }

    override fun onResume() {
        super.onResume()
    }

    private fun initBackView() {
        findViewById<RelativeLayout>(R.id.topViewContainer)?.setBackgroundColor(0)
        findViewById<TextView>(R.id.topViewTitle)?.text =
            AppUtils.getString(com.zenvivik.jml.R.string.album_my_title)
        findViewById<RelativeLayout>(R.id.topViewBack)?.setOnClickListener {
            finish()
        }
        findViewById<RelativeLayout>(R.id.topViewRight)?.visible()
        findViewById<RoundTextView>(R.id.topViewBackRightNullBtn).text =
            AppUtils.getString(com.zenvivik.jml.R.string.album_my_right_edit)
        findViewById<RelativeLayout>(R.id.topViewRight)?.setOnClickListener {
            // Flips delete mode on every real photo at once, so the label below shows the confirm
            // text while any photo is in delete mode.
            albumList.forEach {
                if (it.position != -100) {
                    it.isDelete = !it.isDelete
                }
            }
            albumAdapter.notifyDataSetChanged()
            findViewById<RoundTextView>(R.id.topViewBackRightNullBtn)?.text =
                if (albumList.any { it.isDelete })
                    AppUtils.getString(com.zenvivik.jml.R.string.album_my_right_sure)
                else
                    AppUtils.getString(com.zenvivik.jml.R.string.album_my_right_edit)
        }
        findViewById<RelativeLayout>(R.id.topViewBackBottomLine)?.visible()
        findViewById<RelativeLayout>(R.id.topViewBackBottomLine)
            .setBackgroundColor(getColor(com.zenvivik.jml.R.color.color_F7F7FA))
    }

    private fun initView() {
        findViewById<RecyclerView>(R.id.albumMyRv).let { rv ->
            rv.adapter = albumAdapter
            rv.layoutManager =
                LayoutManagerUtil.getGridLayoutManager(rv.context, 3)
            rv.isNestedScrollingEnabled = true
            rv.setHasFixedSize(true)
            val space = dp2px(8)
            // Puts 8dp gaps between the three columns.
            rv.addItemDecoration(GridItemSpaceDecoration(3, space, 0, space))
            albumAdapter.addChildClickViewIds(com.zenvivik.jml.R.id.albumMyDelImg)
            albumAdapter.setOnItemChildClickListener { adapter, view, position ->
                if (view.id == com.zenvivik.jml.R.id.albumMyDelImg) {
                    showDeleteDialog((adapter.getItem(position) as AlbumItemInfo))
                }
            }
            albumAdapter.setOnItemClickListener { _, _, position ->
                val albumItem = albumList[position]
                if (albumItem.path == "add") {
                    // The add tile's type picks the numeric arguments: type 7 passes 85 and 1024,
                    // any other type passes 60 and 100.
                    albumPresenter.addImageAndUpload(
                        this,
                        albumItem.type,
                        if (albumItem.type == 7) 85 else 60,
                        if (albumItem.type == 7) 1024 else 100
                    )
                } else {
                    if (albumAdapter.isOpenGaoSi(albumList[position])) {
                        ToastUtil.showToast("正在审核中")
                    } else {
                        // The add tile is left out of the paths. Because it is last, the tapped
                        // position still points at the same photo. For example, with [a, b, add],
                        // tapping b at 1 gives [a, b] and opens index 1.
                        val tempList = ArrayList<String>()
                        albumList.forEach {
                            if (it.path != "add") {
                                tempList.add(it.path!!)
                            }
                        }
                        PictureSelectorUtils.openPhoto(tempList, position)
                    }
                }
            }
        }
    }

    private fun initData() {
        // Placeholder add tile with the default type until the first load replaces the list.
        albumList.add(AlbumItemInfo(-100L, "add", -100))
        albumPresenter.getMyPhotoAlbumList()
    }

    private fun showDeleteDialog(albumItemInfo: AlbumItemInfo) {
        val configDialog = CommonTipsDialogConfig(
            "",
            AppUtils.getString(com.zenvivik.jml.R.string.album_my_delete_dialog_content),
            "取消",
            "确认",
            false,
            0,
            false,
            false
        )
        val dialog = CommonTipsDialog.newInstance(configDialog, "AlbumMyActivity") { confirmed ->
            if (confirmed) {
                // Sends the cached user id with the item's itemId; on success,
                // delMyPhotoAlbumSuccess reloads the grid.
                val delMyPhotoAlbumReq = DelMyPhotoAlbumReq(CacheData.mUserId, albumItemInfo.itemId)
                albumPresenter.delMyPhotoAlbum(delMyPhotoAlbumReq)
            }
        }
        dialog.show(supportFragmentManager, "delete_dialog")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the presenter together with the page.
        albumPresenter.onDestroy()
    }
}
