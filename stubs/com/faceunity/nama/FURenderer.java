// Stand-in for FaceUnity's FURenderer (the Nama beauty SDK's renderer, not served): only the beauty type the live room hands to the BeautyGLSurfaceView stand-in, which ignores it.
package com.faceunity.nama;

public class FURenderer {
    public static final int BEAUTY_TYPE = 0;
}
