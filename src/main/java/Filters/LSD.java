/*
 * Replaces colour with a cosine palette. The phase is luma times lsd.x, plus (x+y) times lsd.y,
 * minus half the time, and it drives three cosines offset by a third of a cycle. The result is
 * mixed 80% over the original, so colours cycle as time grows.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Psychedelic colour cycling.
 */
public class LSD extends FilterRender {

    private static float sX = 2f, sY = 1f;

    public LSD() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 lsd;uniform float time;"
                + "void main(){vec2 uv=textureCoordinate;vec3 c=texture2D(inputImageTexture,"
                + "uv).rgb;float l=dot(c,vec3(.3,.59,.11))*lsd.x+(uv.x+uv.y)*lsd.y-time*.5;"
                + "gl_FragColor=vec4(mix(c,.5+.5*cos(6.28*(l+vec3(0.,.33,.67))),.8),1.);}");
    }

    public static void change(float x, float y) {
        sX = 1f + 4f * x / ZG_Utill.imgWidth;
        // (uv.x+uv.y) spans 0..2 and lsd.y spans 0..3, so across the picture the palette repeats
        // up to six times.
        sY = 3f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("lsd", sX, sY);
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
