package com.daltavia.pins_common.utils

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.fragment.app.Fragment
import com.luck.picture.lib.config.Crop
import com.luck.picture.lib.engine.CropFileEngine

/**
 * PictureSelector's crop step. uCrop, its crop screen, is not served: the picked picture is handed
 * back whole, as if the full frame had been chosen.
 */
class ImageFileCropEngine : CropFileEngine {

    @Suppress("DEPRECATION")
    override fun onStartCrop(fragment: Fragment, srcUri: Uri, destinationUri: Uri, dataSource: ArrayList<String>?, requestCode: Int) {
        val resolver = fragment.requireContext().contentResolver
        val copied = runCatching {
            resolver.openInputStream(srcUri)!!.use { input -> resolver.openOutputStream(destinationUri)!!.use { input.copyTo(it) } }
        }.isSuccess
        val data = Intent().putExtra(MediaStore.EXTRA_OUTPUT, destinationUri)
        fragment.onActivityResult(requestCode, if (copied) Activity.RESULT_OK else Crop.RESULT_CROP_ERROR, data)
    }
}
