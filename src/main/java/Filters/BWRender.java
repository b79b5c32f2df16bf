/*
 * Converts the picture to grey with weights .3, .59 and .11 and adds noise of up to ±0.1 that is
 * reseeded by time on each bind, so the grain moves.
 */
package Filters;

import android.content.Context;
import android.os.SystemClock;
import android.util.DisplayMetrics;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Black and white with moving per-pixel film grain.
 */
public class BWRender extends FilterRender {

    private final float mWidth, mHeight;

    public BWRender(Context context) {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 resolution;uniform float time;"
                + "void main(){vec2 uv=textureCoordinate,p=mod(floor(uv*resolution),97.);"
                + "float n=fract(sin(dot(p,vec2(12.9,78.2))+time)*4e4)-.5;"
                + "gl_FragColor=vec4(vec3(dot(texture2D(inputImageTexture,uv).rgb,"
                + "vec3(.3,.59,.11))+n*.2),1.);}");
        // uv times the display size gives one noise cell per display pixel in texture space, and
        // mod 97 repeats the hash pattern every 97 cells.
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        mWidth = dm.widthPixels;
        mHeight = dm.heightPixels;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("resolution", mWidth, mHeight);
        // Uptime modulo 100000 ms gives 0..99.999 s, so the value stays below 100 for the mediump
        // shader and restarts at 0 after that.
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
