/*
 * Static utility class with a downImage method taking a path string.
 */
package com.callenia.baselibrary.utils.http.my;

public class DownloadUtil {
    public static void downImage(String path) {
    }
}
