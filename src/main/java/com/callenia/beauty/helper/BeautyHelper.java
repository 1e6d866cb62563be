// The beauty-effect helper over the Volcengine (HuoShan) and Yingke SDKs, which are not here: resources never get ready, frames pass through untouched, settings are taken and dropped.
package com.callenia.beauty.helper;

import android.app.Activity;
import android.content.Context;
import android.widget.FrameLayout;

import com.tencent.trtc.TRTCCloudDef;

public class BeautyHelper {
    private static final BeautyHelper INSTANCE = new BeautyHelper();

    /** The composer node keys, indexed by beauty slot minus one. */
    private final String[] reshape = {"none", "smooth_density", "lifting_deco_label", "lifting_long_label", "cheekbone_label",
            "eye_pouch_label", "jaw_label", "smile_fold_label", "nose_label", "nose_bridge_label", "nose_tip_label",
            "philtrum_label", "cheek_small_label", "mouth_label", "empty", "blusher_label", "beauty", "face", "(none)",
            "Filter_ALL", "Makeup_ALL"};

    public static BeautyHelper getInstance() {
        return INSTANCE;
    }

    public String[] getReshape() {
        return reshape;
    }

    // Volcengine (HuoShan)

    public void createHuoShan(Context context) {
    }

    public void checkPermissionHuoShan() {
    }

    public void startHuoShan(Context context) {
    }

    public void initHuoShan() {
    }

    /** Without the SDK its resources never become ready, so callers keep the plain frame. */
    public boolean isResourceReadyHuoShan() {
        return false;
    }

    public void processEffectUpdateEventHuoShan() {
    }

    public void setFrontCameraHuoShan(TRTCCloudDef.TRTCVideoFrame src, TRTCCloudDef.TRTCVideoFrame dst, boolean isFrontCamera) {
    }

    public void setBackCameraHuoShan(TRTCCloudDef.TRTCVideoFrame src, TRTCCloudDef.TRTCVideoFrame dst, boolean isFrontCamera) {
    }

    public void setComposeNodesHuoShan() {
    }

    public void setComposeNodesHuoShan(String node) {
    }

    public void setEffectHuoShan(String key, double value) {
    }

    public void setColorFilterHuoShanLeft(String node, double value) {
    }

    public void setColorFilterHuoShanRight(String node, double value) {
    }

    public void setFilterHuoShan(String filter) {
    }

    public void updateFilterIntensityHuoShan(float intensity) {
    }

    public void updateComposerNodeIntensityHuoShan(String node, String key, float intensity) {
    }

    public void onDestroyHuoShan() {
    }

    // Yingke

    public void yingKeInit(Activity activity, FrameLayout container) {
    }

    public void yingKeStart() {
    }

    public void yingKeSwitch(boolean on) {
    }

    public void yingKeCreateGLResource(Context context, int width, int height) {
    }

    public void yingKeDestroyGLResource() {
    }

    /** Hands back the input texture: nothing is drawn over it. */
    public int yingkeProcessTexture1(int width, int height, int textureId, int rotation) {
        return textureId;
    }

    /** There is no render thread without the SDK: the task runs at once. */
    public void yingKeRunOnRenderThread(Runnable runnable) {
        if (runnable != null) runnable.run();
    }

    public void yingkeApplyParams(int type, boolean enable, String params) {
    }

    public boolean yingkeIsAlive() {
        return false;
    }

    public void yingkeHalt() {
    }

    public void yingKeInterrupt() {
    }

    public void recycleRes() {
    }

    // Face and skin settings, 0 to 1

    public void setFilterLevel(float value) {
    }

    public void setBeautySmooth(float value) {
    }

    public void setBeautySkin(float value) {
    }

    public void setVisualBrighten(float value) {
    }

    public void setVisualEyeBrighten(float value) {
    }

    public void setVisualAcneRemoval(float value) {
    }

    public void setBeautyFaceCheekbone(float value) {
    }

    public void setBeautyFaceChinLift(float value) {
    }

    public void setBeautyFaceEyeLarge(float value) {
    }

    public void setBeautyFaceForehead(float value) {
    }

    public void setBeautyFaceNasolabialFolds(float value) {
    }

    public void setBeautyFaceSlenderLift(float value) {
    }

    public void setBeautyFaceThinNose(float value) {
    }
}
