/*
 * Shifts each row sideways by a sine of its height, using the frequency and amplitude of the last
 * touch. No clock is sent, so the warp holds still.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Sine warp of the rows.
 */
public class Sinwave extends FilterRender {

    private static float sX = 20f, sY = 0.02f;

    public Sinwave() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 wave;void main(){"
                + "vec2 uv=textureCoordinate;uv.x+=sin(uv.y*wave.x)*wave.y;"
                + "gl_FragColor=texture2D(inputImageTexture,uv);}");
    }

    public static void change(float x, float y) {
        sX = 5f + 60f * x / ZG_Utill.imgWidth;
        // A touch at y = 0 gives zero amplitude and leaves the picture unchanged, while the far
        // edge gives 0.1 of the width.
        sY = 0.1f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("wave", sX, sY);
    }
}
