/*
 * Names cache files for the video cache library. When the last dot is past index 18, the name is
 * the 18 characters before that dot plus everything after it. Otherwise the name is the URL's MD5,
 * with the extension added when one is found.
 */
package com.callenia.baselibrary.utils;

import android.text.TextUtils;

import com.danikula.videocache.ProxyCacheUtils;
import com.danikula.videocache.file.FileNameGenerator;

public class MyFileNameGenerator implements FileNameGenerator {

    @Override
    public String generate(String url) {
        String extension = getExtension(url);
        int offset = url.lastIndexOf('.');
        String fileName;
        if (url.length() > 18 && offset > 18) {
            // Example: a dot at index 40 gives substring(22), which is 18 characters, the dot and
            // the suffix, such as ".mp4". An offset over 18 already implies the length check.
            fileName = url.substring(offset - 18);
        } else {
            fileName = ProxyCacheUtils.computeMD5(url);
            if (!TextUtils.isEmpty(extension)) {
                fileName += "." + extension;
            }
        }
        return fileName;
    }


    private String getExtension(String url) {
        String extension = "";
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        // An extension counts only if the dot follows the last slash and at most 4 characters come
        // after it: dotIndex + 6 > length means length - dotIndex - 1 ≤ 4.
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + 4 > url.length()) {
            extension = url.substring(dotIndex + 1);
        }
        return extension;
    }
}
