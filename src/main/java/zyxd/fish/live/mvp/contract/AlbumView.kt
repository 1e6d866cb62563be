/*
 * Declares album result callbacks whose default bodies return null, so an implementer overrides
 * only the ones it needs and none is abstract.
 */
package zyxd.fish.live.mvp.contract

import com.callenia.baselibrary.bean.AlbumInfo
import com.callenia.baselibrary.bean.PicOrVideoList

interface AlbumView {

    fun albumListSuccess(d: AlbumInfo): Unit? = null

    fun albumListOldSuccess(d: PicOrVideoList): Unit? = null

    fun uploadPicSuccess(): Unit? = null

    fun delMyPhotoAlbumSuccess(): Unit? = null
}
