package com.tencent.mars.xlog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Stand-in for Tencent Mars Xlog: appends each line as plain text (no compression, no encryption)
 * to {@code <logDir>/<namePrefix>_<yyyyMMdd>.log}, one file a day, flushed line by line so that the
 * app's log upload always finds the latest lines.
 */
public class Xlog {

    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyyMMdd", Locale.US);
    private static final SimpleDateFormat TIME = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    private static final String LEVELS = "VDIWEF";

    private static File dir;
    private static String prefix;
    private static int minLevel;
    private static String day;
    private static Writer writer;

    /** Opens the log in logDir; cacheDir, mode and pubKey (Mars' mmap cache and encryption) go unused. */
    public static synchronized void open(boolean isLoadLib, int level, int mode, String cacheDir,
                                         String logDir, String namePrefix, String pubKey) {
        closeWriter();
        dir = new File(logDir);
        prefix = namePrefix;
        minLevel = level;
    }

    static synchronized void write(int level, String tag, String msg) {
        if (dir == null || level < minLevel) return;
        Date now = new Date();
        String today = DAY.format(now);
        try {
            if (writer == null || !today.equals(day)) {
                closeWriter();
                dir.mkdirs();
                writer = new OutputStreamWriter(new FileOutputStream(
                        new File(dir, prefix + "_" + today + ".log"), true), StandardCharsets.UTF_8);
                day = today;
            }
            writer.write(TIME.format(now) + " " + LEVELS.charAt(level) + "/" + tag + ": " + msg + "\n");
            writer.flush();
        } catch (IOException e) {
            closeWriter();
        }
    }

    static synchronized void flush() {
        try {
            if (writer != null) writer.flush();
        } catch (IOException ignored) {
        }
    }

    /** Ends file logging until the next open. */
    static synchronized void close() {
        closeWriter();
        dir = null;
    }

    private static void closeWriter() {
        try {
            if (writer != null) writer.close();
        } catch (IOException ignored) {
        }
        writer = null;
    }
}
