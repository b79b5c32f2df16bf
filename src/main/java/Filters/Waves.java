/*
 * Moves each pixel sideways by a sine of its row and up or down by a cosine of its column, both
 * moving with time, which makes a two-way ripple. change sets the frequency and amplitude they
 * share.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Moving waves.
 */
public class Waves extends FilterRender {

    private static float sX = 20f, sY = 0.01f;

    public Waves() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 wave;"
                + "uniform float time;void main(){vec2 uv=textureCoordinate;"
                + "uv+=vec2(sin(uv.y*wave.x+time*2.),cos(uv.x*wave.x+time*2.))*wave.y;"
                + "gl_FragColor=texture2D(inputImageTexture,uv);}");
    }

    public static void change(float x, float y) {
        // x gives a frequency of 5 to 45, and y an amplitude of 0.002 to 0.032 of the picture.
        sX = 5f + 40f * x / ZG_Utill.imgWidth;
        sY = 0.002f + 0.03f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("wave", sX, sY);
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
