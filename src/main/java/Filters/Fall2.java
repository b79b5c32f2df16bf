/*
 * Draws drips: each of drip.x columns gets a hashed value r that sets both its speed, (0.3+r)
 * times drip.y, and its start. A pixel whose coordinate lies within 0.2 below the drip position y
 * samples row y instead, which repeats that row as a trail.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Drips running down with trails.
 */
public class Fall2 extends FilterRender {

    private static float sX = 60f, sY = 0.3f;

    public Fall2() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 drip;"
                + "uniform float time;void main(){vec2 uv=textureCoordinate;"
                + "float r=fract(sin(floor(uv.x*drip.x)*12.9)*4e4),y=fract(time*drip.y*(.3+r)+r);"
                + "if(y>uv.y&&y<uv.y+.2)uv.y=y;gl_FragColor=texture2D(inputImageTexture,uv);}");
    }

    /**
     * A touch maps to 20..120 columns and a speed of 0.05..0.55.
     */
    public static void change(float x, float y) {
        sX = 20f + 100f * x / ZG_Utill.imgWidth;
        sY = 0.05f + 0.5f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("drip", sX, sY);
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
