package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the Tencent IM SDK's V2TIMImageElem: an image message, kept as its local file. */
public class V2TIMImageElem extends V2TIMElem {
    final List<V2TIMImage> imageList = new ArrayList<>();

    V2TIMImageElem(String path) {
        imageList.add(new V2TIMImage(path));
    }

    public List<V2TIMImage> getImageList() {
        return imageList;
    }

    /** Stand-in for the SDK's V2TIMImage: one size of the image; here the original file. */
    public static class V2TIMImage implements java.io.Serializable {
        private final String url;
        private final int width;
        private final int height;

        V2TIMImage(String path) {
            url = path;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, o);
            width = Math.max(o.outWidth, 0);
            height = Math.max(o.outHeight, 0);
        }

        public String getUrl() {
            return url;
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }
    }
}
