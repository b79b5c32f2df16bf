/*
 * Squeezes each column's sampling toward y 0 by a wavy factor. Two sines over x with frequency
 * melt.x move with time and give a value of about -0.25..1.25. That value times melt.y is taken
 * off 1. Time is sent on each bind, so the waves drift.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Melts down in slow waves.
 */
public class Melt extends FilterRender {

    private static float sX = 12f, sY = 0.2f;

    public Melt() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 melt;uniform float time;"
                + "void main(){vec2 uv=textureCoordinate;float x=uv.x*melt.x;"
                + "uv.y*=1.-(sin(x+time)*.5+.5+sin(x*2.3-time*1.3)*.25)*melt.y;"
                + "gl_FragColor=texture2D(inputImageTexture,uv);}");
    }

    public static void change(float x, float y) {
        sX = 5f + 25f * x / ZG_Utill.imgWidth;
        // With melt.y at its 0.5 maximum, the factor ranges from 0.375 to 1.125.
        sY = 0.05f + 0.45f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("melt", sX, sY);
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
