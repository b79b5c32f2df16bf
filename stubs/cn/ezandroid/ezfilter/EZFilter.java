/*
 * Stand-in for EZFilter's entry point (EZFilter is served by no registry here; its GL rendering is
 * a renderer and is not rebuilt). It feeds a camera or a bitmap into a RenderView,
 * keeping what it is handed; the pipeline draws nothing.
 */
package cn.ezandroid.ezfilter;

import android.graphics.Bitmap;
import android.hardware.Camera;

import cn.ezandroid.ezfilter.core.RenderPipeline;
import cn.ezandroid.ezfilter.view.RenderView;

public class EZFilter {

    public static Builder input(Camera camera) {
        return new Builder(camera);
    }

    public static Builder input(Bitmap bitmap) {
        return new Builder(bitmap);
    }

    public static class Builder {
        private final Object mInput;

        Builder(Object input) {
            mInput = input;
        }

        public RenderPipeline into(RenderView view) {
            RenderPipeline pipeline = new RenderPipeline(mInput, view);
            view.setPipeline(pipeline);
            return pipeline;
        }
    }
}
