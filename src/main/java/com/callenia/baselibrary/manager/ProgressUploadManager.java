/*
 * Singleton implementation of ProgressUploadImpl whose updateProgress has an empty body, so a call
 * leaves the view and progress unused.
 */
package com.callenia.baselibrary.manager;

import android.view.View;

public class ProgressUploadManager implements ProgressUploadImpl {
    private static ProgressUploadManager ourInstance;

    private ProgressUploadManager() {
    }

    public static ProgressUploadManager getInstance() {
        if (ourInstance == null) {
            synchronized (ProgressUploadManager.class) {
                ourInstance = new ProgressUploadManager();
            }
        }
        return ourInstance;
    }

    @Override
    public void updateProgress(View view, int progress) {
        
    }
}
