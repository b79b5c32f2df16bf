/*
 * Offsets each pixel vertically by a sine of x + y, so the crests run diagonally. The same sine
 * also brightens or darkens the pixel by up to 15% to shade them. No clock is sent, so the pattern
 * stays still.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Shaded diagonal waves.
 */
public class Waves2 extends FilterRender {

    private static float sX = 30f, sY = 0.01f;

    public Waves2() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 wave;void main(){"
                + "vec2 uv=textureCoordinate;float s=sin((uv.x+uv.y)*wave.x);uv.y+=s*wave.y;"
                + "gl_FragColor=vec4(texture2D(inputImageTexture,uv).rgb*(1.+s*.15),1.);}");
    }

    public static void change(float x, float y) {
        sX = 5f + 60f * x / ZG_Utill.imgWidth;
        // A touch at y = 0 removes the shift, but the 15% shading remains.
        sY = 0.03f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("wave", sX, sY);
    }
}
