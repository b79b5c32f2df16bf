/*
 * Shakes the whole frame up and down by a hash that changes 15 times a second. Within a band 0.08
 * high centred on pause.y, it shifts rows sideways by hashed amounts and blends in up to 70%
 * noise. pause.x scales the shake, and change sets both values.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * VHS pause: shaking frame and tracking band.
 */
public class VHSPause extends FilterRender {

    private static float sX = 1f, sY = 0.7f;

    public VHSPause() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 pause;uniform float time;"
                + "float h(vec2 p){return fract(sin(dot(p,vec2(12.9,78.2)))*4e4);}"
                + "void main(){vec2 uv=textureCoordinate;"
                + "float t=floor(time*15.);uv.y+=(h(vec2(t))-.5)*.01*pause.x;"
                + "float b=step(abs(uv.y-pause.y),.04);uv.x+=b*(h(vec2(uv.y,t))-.5)*.1;"
                + "gl_FragColor=vec4(mix(texture2D(inputImageTexture,uv).rgb,"
                + "vec3(h(uv*300.+t)),b*.7),1.);}");
    }

    public static void change(float x, float y) {
        // x scales the shake from 0.2 to 2.2 times its base, and y places the band at that
        // fraction of the height.
        sX = 0.2f + 2f * x / ZG_Utill.imgWidth;
        sY = y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("pause", sX, sY);
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
