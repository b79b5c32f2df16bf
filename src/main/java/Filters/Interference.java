/*
 * Adds rolling TV bands: a sine along y with frequency band.x moves with time. It shifts pixels
 * sideways by up to 0.01 times band.y and scales brightness by up to ±20% times band.y. Hashed
 * noise of up to ±0.1 times band.y is added on top.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Rolling TV interference bands.
 */
public class Interference extends FilterRender {

    private static float sX = 30f, sY = 1f;

    public Interference() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 band;uniform float time;"
                + "void main(){vec2 uv=textureCoordinate;float b=sin(uv.y*band.x-time*5.)*band.y;"
                + "float n=fract(sin(dot(uv+time,vec2(12.9,78.2)))*4e4)-.5;"
                + "uv.x+=b*.01;gl_FragColor=vec4(texture2D(inputImageTexture,"
                + "uv).rgb*(1.+b*.2)+n*band.y*.2,1.);}");
    }

    public static void change(float x, float y) {
        sX = 10f + 60f * x / ZG_Utill.imgWidth;
        sY = 0.2f + 1.8f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("band", sX, sY);
        // Time is sent on each bind, so the bands roll and the noise changes at every redraw.
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
