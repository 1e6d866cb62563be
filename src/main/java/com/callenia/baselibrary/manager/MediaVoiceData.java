/*
 * Static media state shared through protected access: one MediaPlayer, flags for pending voice
 * messages and ringing, the current ringtone and message-sound files, and a calling task.
 */
package com.callenia.baselibrary.manager;

import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;

public class MediaVoiceData {
    protected static MediaPlayer mediaPlayer;
    //是否将要播放语音消息
    protected static boolean isPlayVoiceMsg;
    //当前是否正在播放来电铃声
    protected static boolean isPlayCalling;
    //当前来电铃声文件
    protected static AssetFileDescriptor callingFile;
    //当前消息铃声文件
    protected static AssetFileDescriptor msgMbgFile;
    protected static Runnable callingTask;
}
