/*
 * Swaps red and blue while pulling them apart: output red is blue sampled at uv-offset, output
 * blue is red sampled at uv+offset, and green stays in place. change maps a touch to an offset of
 * ±0.05 per axis, zero at the centre.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Red and blue swapped and pulled apart.
 */
public class RB extends FilterRender {

    private static float sX = 0.01f, sY = 0f;

    public RB() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 offset;void main(){"
                + "vec2 uv=textureCoordinate;gl_FragColor=vec4(texture2D(inputImageTexture,"
                + "uv-offset).b,texture2D(inputImageTexture,uv).g,"
                + "texture2D(inputImageTexture,uv+offset).r,1.);}");
    }

    public static void change(float x, float y) {
        sX = (x / ZG_Utill.imgWidth - 0.5f) * 0.1f;
        sY = (y / ZG_Utill.imgHeight - 0.5f) * 0.1f;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("offset", sX, sY);
    }
}
