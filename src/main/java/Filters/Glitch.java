/*
 * Moves random blocks sideways: the picture is split into 4 by 12 blocks divided by glitch.x, and
 * each block index plus floor(time*8) is hashed. Blocks whose hash falls below glitch.y shift by
 * up to ±0.15. The time term re-rolls the pattern eight times a second.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Random blocks jumping sideways.
 */
public class Glitch extends FilterRender {

    private static float sX = 1f, sY = 0.2f;

    public Glitch() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 glitch;uniform float time;"
                + "float h(vec2 p){return fract(sin(dot(p,vec2(12.9,78.2)))*4e4);}void main(){"
                + "vec2 uv=textureCoordinate;vec2 b=floor(uv*vec2(4.,12.)/glitch.x)+floor(time*8.);"
                + "uv.x+=step(h(b),glitch.y)*(h(b.yx)-.5)*.3;"
                + "gl_FragColor=texture2D(inputImageTexture,uv);}");
    }

    public static void change(float x, float y) {
        // sX runs from 0.3 to 1.8, and a smaller value gives more blocks; 0.5 gives 8 by 24.
        sX = 0.3f + 1.5f * x / ZG_Utill.imgWidth;
        sY = 0.05f + 0.5f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("glitch", sX, sY);
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
