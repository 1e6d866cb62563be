/*
 * Turns a voice message into text in three steps. The IM SDK resolves the sound element's URL
 * asynchronously. That URL is then sent to Tencent Cloud one-sentence recognition as 16 kHz mp3
 * audio. Finally, the JSON reply is read for Response.Result, which the caller's CallbackString
 * receives. A null message, a message with no sound element, a reply that is not JSON, or one
 * without a Response object ends without any callback.
 */
package zyxd.fish.imnewlib.util;

import android.text.TextUtils;

import com.callenia.baselibrary.callback.CallbackString;
import com.callenia.baselibrary.utils.ToastUtil;
import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFormat;
import com.tencent.cloud.qcloudasrsdk.common.QCloudAudioFrequence;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizer;
import com.tencent.cloud.qcloudasrsdk.recognizer.QCloudOneSentenceRecognizerListener;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.imsdk.v2.V2TIMSoundElem;
import com.tencent.imsdk.v2.V2TIMValueCallback;

import org.json.JSONException;
import org.json.JSONObject;

public class IMNTranslateVoiceToText {

    // 对语音消息进行翻译
    public static void translate(V2TIMMessage msg, CallbackString callback) {
        // Fetches the sound URL, then runs one-sentence recognition on it. callback fires when
        // recognition returns JSON with a Response object, or with "翻译失败" when recognition
        // fails or returns nothing. A URL error shows a toast and nothing else.
        if (msg == null) {
            return;
        }
        // Non-voice messages have no sound element, so they stop here.
        V2TIMSoundElem soundElem = msg.getSoundElem();
        if (soundElem == null) {
            return;
        }
        soundElem.getUrl(new V2TIMValueCallback<String>() {
            @Override
            public void onSuccess(String s) {
              startTranslate(callback,s);
            }

            @Override
            public void onError(int code, String desc) {
                ToastUtil.showToast(desc);
            }
        });
    }

    private static void startTranslate(CallbackString callback, String url) {
        // Only recognizeResult matters here, because recognition works on a URL rather than on a
        // recording.
        QCloudOneSentenceRecognizerListener listener = new QCloudOneSentenceRecognizerListener() {
            @Override
            public void recognizeResult(QCloudOneSentenceRecognizer recognizer, String result, Exception error) {
                // A recognizer error with an empty result reaches callback as the failure text.
                if (!TextUtils.isEmpty(result)) {
                    parseTranslate(result, callback);
                } else if (callback != null) {
                    callback.onBack("翻译失败");
                }
            }

            @Override
            public void didStartRecord() {

            }

            @Override
            public void didStopRecord() {

            }
        };
        try {
            // A new recognizer is built for each request, using the credentials from IMNConstant.
            QCloudOneSentenceRecognizer recognizer = new QCloudOneSentenceRecognizer(
                    IMNConstant.VOICE_APP_ID,
                    IMNConstant.VOICE_SECRET_ID,
                    IMNConstant.VOICE_SECRET_KEY);

            recognizer.setCallback(listener);

            // 识别语音地址, 这里设置音频格式为mp3，采样频率为16k
            recognizer.recognize(url,
                    QCloudAudioFormat.QCloudAudioFormatMp3,
                    QCloudAudioFrequence.QCloudAudioFrequence16k.getFrequence());
        } catch (Exception e) {
            // If the constructor or recognize throws, the failure text reaches the callback, the
            // same as an empty result does.
            e.printStackTrace();
            if (callback != null) {
                callback.onBack("翻译失败");
            }
        }
    }

    private static void parseTranslate(String result, CallbackString callback) {
        /*
              {
                "Response": {
                    "Result": "..."
                }
            }
         */

        try {

            // A reply that is not JSON throws JSONException, which is only printed, so the
            // callback never fires.
            JSONObject jsonObject = new JSONObject(result);
            JSONObject response = jsonObject.optJSONObject("Response");
            if (response == null) {
                return;
            }
            // optString returns "" when Result is missing, and that is turned into the failure
            // text below.
            String msgResult = response.optString("Result");
            if (TextUtils.isEmpty(msgResult)) {
                msgResult = "翻译失败";
            }
            if (callback != null) {
                callback.onBack(msgResult);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
