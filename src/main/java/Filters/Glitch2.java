/*
 * Splits the picture into glitch.x horizontal strips and hashes each strip's index plus
 * floor(time*9). Strips whose hash falls below glitch.y shift sideways by up to ±0.25, wrapping,
 * and show their channels rotated to g, b, r. This re-rolls which strips glitch nine times a
 * second.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Random strips jumping in swapped colours.
 */
public class Glitch2 extends FilterRender {

    private static float sX = 20f, sY = 0.2f;

    public Glitch2() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 glitch;uniform float time;"
                + "float h(float p){return fract(sin(p*12.9)*4e4);}void main(){"
                + "vec2 uv=textureCoordinate;float b=floor(uv.y*glitch.x)+floor(time*9.);"
                + "float g=step(h(b),glitch.y);uv.x=fract(uv.x+g*(h(b+.5)-.5)*.5);"
                + "vec4 c=texture2D(inputImageTexture,uv);gl_FragColor=mix(c,c.gbra,g);}");
    }

    public static void change(float x, float y) {
        // A touch maps to 8..48 strips and a threshold of 0.05..0.55.
        sX = 8f + 40f * x / ZG_Utill.imgWidth;
        sY = 0.05f + 0.5f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("glitch", sX, sY);
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
