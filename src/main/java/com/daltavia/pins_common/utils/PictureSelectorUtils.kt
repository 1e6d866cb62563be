/*
 * Wraps the PictureSelector library for previewing URL lists and for building gallery pickers that
 * share the Glide image engine and the compress engine. openPhoto wraps each string as a
 * LocalMedia path and opens the preview on the top Activity, printing and swallowing any
 * exception. The openGallery overloads return a PictureSelectionModel for the caller to configure
 * and launch. getPhotoLocalPath turns selection results back into file paths.
 */
package com.daltavia.pins_common.utils

import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.Fragment
import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnExternalPreviewEventListener
import com.daltavia.frame.utils.ActivityUtils

object PictureSelectorUtils {

    @JvmStatic
    fun openPhoto(
        imgUrls: MutableList<String>?,
        chooseIndex: Int,
        onExternalPreviewEventListener: OnExternalPreviewEventListener? = null,
    ) {
        // A null list opens nothing; an empty list still reaches startActivityPreview.
        if (imgUrls == null) {
            return
        }

        val medias = ArrayList<LocalMedia>()
        imgUrls.forEach {
            medias.add(LocalMedia().also { localMedia -> localMedia.path = it })
        }

        // A creation failure leaves selector null, and the safe calls below then do nothing.
        val selector = try {
            PictureSelector.create(ActivityUtils.getTopActivity())
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        try {
            // chooseIndex is passed unchecked as the starting page.
            selector?.openPreview()
                ?.setExternalPreviewEventListener(onExternalPreviewEventListener)
                ?.setImageEngine(GlideEngine.createGlideEngine())
                ?.startActivityPreview(chooseIndex, false, medias)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun openGallery(context: Context, mimeType: Int = SelectMimeType.ofImage(), isCrop: Boolean = false): PictureSelectionModel {
        return PictureSelector.create(context)
            .openGallery(mimeType)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .also { if (isCrop) it.setCropEngine(ImageFileCropEngine()) }
    }

    @JvmStatic
    fun openGallery(fragment: Fragment, mimeType: Int = SelectMimeType.ofImage(), isCrop: Boolean = false): PictureSelectionModel {
        return PictureSelector.create(fragment)
            .openGallery(mimeType)
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCompressEngine(ImageFileCompressEngine())
            .also { if (isCrop) it.setCropEngine(ImageFileCropEngine()) }
    }

    @JvmStatic
    fun getPhotoLocalPath(result: MutableList<LocalMedia?>?): MutableList<String>? {
        // Null or empty input returns null rather than an empty list, while a non-empty input
        // whose entries all lack paths returns an empty list.
        if (result == null || result.size == 0) {
            return null
        }
        val localPaths: MutableList<String> = ArrayList<String>()
        for (localMedia in result) {
            // Each entry contributes its first non-empty path, in this order: compressPath,
            // cutPath, realPath, path, availablePath. Null entries, and entries with no path
            // at all, are skipped, so the result can be shorter than the input.
            if (localMedia == null) continue
            if (!TextUtils.isEmpty(localMedia.compressPath)) {
                localPaths.add(localMedia.compressPath)
            } else if (!TextUtils.isEmpty(localMedia.cutPath)) {
                localPaths.add(localMedia.cutPath)
            } else if (!TextUtils.isEmpty(localMedia.realPath)) {
                localPaths.add(localMedia.realPath)
            } else if (!TextUtils.isEmpty(localMedia.path)) {
                localPaths.add(localMedia.path)
            } else if (!TextUtils.isEmpty(localMedia.availablePath)) {
                localPaths.add(localMedia.availablePath)
            }
        }
        return localPaths
    }
}
