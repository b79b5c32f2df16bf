/*
 * Cuts the picture into fall.x columns that scroll vertically, wrapping. A per-column hash sets
 * each column's speed to 0.2..1.2 times fall.y. bindShaderValues sends the time on each bind, so
 * the scroll moves on at every redraw.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Pixel columns falling at their own speeds.
 */
public class Fall extends FilterRender {

    private static float sX = 40f, sY = 0.2f;

    public Fall() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 fall;uniform float time;"
                + "void main(){vec2 uv=textureCoordinate;float c=floor(uv.x*fall.x);"
                + "uv.y=fract(uv.y-time*fall.y*(.2+fract(sin(c*12.9)*4e4)));"
                + "gl_FragColor=texture2D(inputImageTexture,uv);}");
    }

    public static void change(float x, float y) {
        sX = 10f + 90f * x / ZG_Utill.imgWidth;
        sY = 0.02f + 0.5f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("fall", sX, sY);
        // The time runs from 0 to 99.999 s and then restarts at 0, which also resets every
        // column's position.
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
