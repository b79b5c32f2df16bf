/*
 * Magnifies around the touch point: sample offsets are scaled by 0.4 at the centre, a 2.5x zoom,
 * and rise smoothly to 1 once the distance times 4 reaches 1. The bulge therefore has a radius of
 * 0.25 in texture height.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Magnifying lens at the touch point.
 */
public class Lens extends FilterRender {

    private static float sX = 0.5f, sY = 0.5f, sA = 1f;

    public Lens() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec3 lens;void main(){"
                + "vec2 d=textureCoordinate-lens.xy;float r=length(d*vec2(lens.z,1.))*4.;"
                + "gl_FragColor=texture2D(inputImageTexture,"
                + "lens.xy+d*mix(.4,1.,smoothstep(0.,1.,r)));}");
    }

    public static void change(float x, float y) {
        sX = x / ZG_Utill.imgWidth;
        sY = y / ZG_Utill.imgHeight;
        // lens.z is width over height, and the shader multiplies horizontal distance by it before
        // measuring the radius.
        sA = ZG_Utill.imgWidth / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("lens", sX, sY, sA);
    }
}
