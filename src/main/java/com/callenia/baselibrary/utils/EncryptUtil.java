/*
 * Scrambles bytes by XOR with a repeating key, frames them with marker bytes and Base64-encodes
 * the result; decrypt reverses these steps. encrypt returns Base64 text as bytes, and decrypt
 * expects that text and returns raw bytes.
 */
package com.callenia.baselibrary.utils;

import android.util.Base64;

public abstract class EncryptUtil {

    public static byte[] encrypt(byte[] sourceData, String key) {
        char[] keys = key.toCharArray();
        if (sourceData == null || sourceData.length == 0) return null;
        // Two extra slots hold the start and end markers. Example: 3 data bytes with a 2-char key
        // use key chars 0, 1, 0 and give a 5-byte frame.
        byte[] encryptBytes = new byte[sourceData.length + 2];
        try {
            encryptBytes[0] = 's';

            for (int i = 0; i < sourceData.length; i++) {
                byte keyByte = (byte) keys[i % keys.length];
                byte data = sourceData[i];
                byte encryptData = (byte) ((int) data ^ keyByte);
                // A zero XOR result means the data byte equals the key byte. The data byte is
                // stored instead, and decrypt's matching rule turns it back into the same value.
                if (encryptData != 0) {
                    encryptBytes[i + 1] = encryptData;
                } else {
                    encryptBytes[i + 1] = data;
                }
            }
            encryptBytes[encryptBytes.length - 1] = 'e';
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Base64.DEFAULT inserts line breaks in long output; decrypt decodes with the same flag.
        String encode = Base64.encodeToString(encryptBytes, Base64.DEFAULT);
        return encode.getBytes();
    }

    public static byte[] decrypt(byte[] sourceData, String key) {
        char[] keys = key.toCharArray();
        if (sourceData == null || sourceData.length == 0) return null;
        sourceData = Base64.decode(sourceData, Base64.DEFAULT);
        // Frames without both markers return null. Input that is not valid Base64 makes
        // Base64.decode throw, and that is not caught here.
        if (sourceData[0] != 's' || sourceData[sourceData.length - 1] != 'e') return null;
        byte[] decryptBytes = new byte[sourceData.length - 2];

        try {
            for (int i = 0; i < decryptBytes.length; i++) {
                byte keyByte = (byte) keys[i % keys.length];
                byte data = sourceData[i + 1];
                byte decryptData = (byte) ((int) data ^ keyByte);
                if (decryptData != 0) {
                    decryptBytes[i] = decryptData;
                } else {
                    decryptBytes[i] = data;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return decryptBytes;
    }

}
