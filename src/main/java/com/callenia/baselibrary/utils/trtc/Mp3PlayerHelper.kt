/*
 * Loops one local audio file with a single MediaPlayer, keeping the player and its path in step so
 * play can tell a repeat call from a new file. play ignores a repeat while playing, releases and
 * rebuilds for a new path, or resumes the existing player.
 */
package com.callenia.baselibrary.utils.trtc

import android.media.MediaPlayer

class Mp3PlayerHelper {
    private var mediaPlayer: MediaPlayer? = null
    private var currentFilePath: String? = null

    fun play(filePath: String) {
        // Same file already playing: return, so repeated calls never restart the loop.
        if (mediaPlayer != null && currentFilePath == filePath && mediaPlayer!!.isPlaying) return
        // Different file: release clears both fields, so the next line goes to init.
        if (mediaPlayer != null && currentFilePath != filePath) release()
        if (mediaPlayer != null) startPlay(mediaPlayer!!) else init(filePath)
    }

    private fun startPlay(mediaPlayer: MediaPlayer) {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.pause()
                mediaPlayer.stop()
                mediaPlayer.prepareAsync()
            } else {
                mediaPlayer.start()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun release() {
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.pause()
                    mediaPlayer!!.stop()
                }
                mediaPlayer!!.release()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }
        mediaPlayer = null
        currentFilePath = null
    }

    private fun init(filePath: String) {
        mediaPlayer = MediaPlayer()
        // The path is recorded early so a later same-path play is recognized; start waits for
        // async preparation.
        currentFilePath = filePath
        try {
            mediaPlayer!!.setDataSource(filePath)
            mediaPlayer?.prepareAsync()
            mediaPlayer?.setOnPreparedListener {
                it.start()
            }
            mediaPlayer?.isLooping = true
            mediaPlayer?.setOnErrorListener { _, _, _ -> false }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
            mediaPlayer?.release()
            // After a failed setup both fields are cleared, so the next play builds a new player.
            mediaPlayer = null
            currentFilePath = null
        }
    }

}
