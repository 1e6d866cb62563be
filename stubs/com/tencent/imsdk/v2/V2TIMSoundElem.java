package com.tencent.imsdk.v2;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.util.UUID;

/** Stand-in for the Tencent IM SDK's V2TIMSoundElem: a voice message, its file uploaded to the IM's file server when sent. */
public class V2TIMSoundElem extends V2TIMElem {
    final String path;
    final int duration;
    /** The served address of the uploaded sound. */
    String url;

    V2TIMSoundElem(String path, int duration) {
        this.path = path;
        this.duration = duration;
    }

    public int getDuration() {
        return duration;
    }

    /** Puts the sound file on the IM's file server (see V2TIMManager.setFileServer), as the SDK does on sending; false if it did not get there. */
    boolean upload() {
        String key = "im_sound/" + UUID.randomUUID() + "_" + new File(path).getName();
        try {
            byte[] bytes = Files.readAllBytes(new File(path).toPath());
            HttpURLConnection c = (HttpURLConnection) new URL(V2TIMManager.fileUploadAt + key).openConnection();
            c.setRequestMethod("PUT");
            c.setDoOutput(true);
            c.setFixedLengthStreamingMode(bytes.length);
            try (OutputStream out = c.getOutputStream()) {
                out.write(bytes);
            }
            if (c.getResponseCode() != HttpURLConnection.HTTP_OK) return false;
        } catch (IOException e) {
            return false;
        }
        url = V2TIMManager.fileServedAt + key;
        return true;
    }

    /** Hands back where the sound can be played from: its address on the file server, once sent. */
    public void getUrl(V2TIMValueCallback<String> callback) {
        V2TIMManager.run(() -> {
            if (url != null) callback.onSuccess(url);
            else callback.onError(V2TIMManager.ERR_FILE_UPLOAD, "the sound is not uploaded");
        });
    }
}
