package zyxd.fish.imnewlib.util;

import java.io.File;
import java.text.DateFormat;
import java.util.Date;

/**
 * File helpers of the voice recorder: make a folder if it is missing, and the current time as text.
 */
public class IMNFileUtils {

    /** True when the folder exists or was made; false when the path is a file or can't be made. */
    public static boolean createOrExistsDir(String dirPath) {
        File dir = new File(dirPath);
        return dir.exists() ? dir.isDirectory() : dir.mkdirs();
    }

    public static String getNowString(DateFormat format) {
        return format.format(new Date());
    }
}
