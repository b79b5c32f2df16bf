/*
 * Stand-in for EZFilter's render view (EZFilter is served by no registry here; its GL rendering is
 * a renderer and is not rebuilt). It shows a bitmap input as it is, unfiltered, and a camera input
 * as a black view.
 */
package cn.ezandroid.ezfilter.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import cn.ezandroid.ezfilter.core.RenderPipeline;

public class RenderView extends ImageView {

    private RenderPipeline mPipeline;

    public RenderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setPipeline(RenderPipeline pipeline) {
        mPipeline = pipeline;
        Object input = pipeline.getInput();
        setImageBitmap(input instanceof Bitmap ? (Bitmap) input : null);
        requestRender();
    }

    public RenderPipeline getPipeline() {
        return mPipeline;
    }

    /** Draws a new frame, as after a filter's values change. */
    public void requestRender() {
        if (mPipeline != null) {
            mPipeline.render();
        }
    }
}
