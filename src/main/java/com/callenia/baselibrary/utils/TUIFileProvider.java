/*
 * Subclasses AndroidX FileProvider without adding behavior, giving a separate provider class.
 */
package com.callenia.baselibrary.utils;

import androidx.core.content.FileProvider;

public class TUIFileProvider extends FileProvider {
}
