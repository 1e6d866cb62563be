/*
 * Holds the app id and secret pair that IMNTranslateVoiceToText gives the speech recognizer.
 */
package zyxd.fish.imnewlib.util;

public class IMNConstant {
    public static final String VOICE_APP_ID = "YOUR_APP_ID";
    public static final String VOICE_SECRET_ID = "YOUR_SECRET_ID";
    public static final String VOICE_SECRET_KEY = "YOUR_SECRET_KEY";

}
