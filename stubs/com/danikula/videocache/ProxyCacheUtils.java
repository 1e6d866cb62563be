package com.danikula.videocache;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stand-in for videocache's ProxyCacheUtils: the MD5 of a string, as lowercase hex. */
public final class ProxyCacheUtils {

    private ProxyCacheUtils() {
    }

    public static String computeMD5(String string) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(string.getBytes(StandardCharsets.UTF_8))) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
