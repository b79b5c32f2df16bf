/*
 * Shifts the red, green and blue samples of each pixel sideways by one sine of its row, with a
 * different phase per channel, so the colours split into fringes that drift with time. change maps
 * a touch to the sine's frequency and amplitude, and bindShaderValues sends them with a clock on
 * each draw.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Each colour channel on its own wave.
 */
public class RGBWave extends FilterRender {

    private static float sX = 20f, sY = 0.01f;

    public RGBWave() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 wave;uniform float time;"
                + "vec2 o(float p){return vec2(sin(textureCoordinate.y*wave.x+time*3.+p)*wave.y,"
                + "0.);}void main(){vec2 uv=textureCoordinate;"
                + "gl_FragColor=vec4(texture2D(inputImageTexture,uv+o(0.)).r,"
                + "texture2D(inputImageTexture,uv+o(2.1)).g,"
                + "texture2D(inputImageTexture,uv+o(4.2)).b,1.);}");
    }

    public static void change(float x, float y) {
        // A touch at half width gives a frequency of 5 + 45 × 0.5 = 27.5, and the full range runs
        // from 5 to 50.
        sX = 5f + 45f * x / ZG_Utill.imgWidth;
        sY = 0.002f + 0.03f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("wave", sX, sY);
        // The clock counts 0 to just under 100 seconds and then wraps, so the motion jumps once
        // every 100 s.
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
