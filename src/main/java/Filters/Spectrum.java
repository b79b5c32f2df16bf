/*
 * Replaces each pixel with a fully saturated hue picked from its inverted brightness. band.x
 * rotates the hue, and band.y sets how many hue turns the range from dark to light covers.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Brightness mapped to spectral colours.
 */
public class Spectrum extends FilterRender {

    private static float sX = 0f, sY = 1f;

    public Spectrum() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 band;void main(){"
                + "vec3 c=texture2D(inputImageTexture,textureCoordinate).rgb;"
                + "float h=fract((1.-dot(c,vec3(.3,.59,.11)))*.75*band.y+band.x);"
                + "gl_FragColor=vec4(clamp(abs(mod(h*6.+vec3(0.,4.,2.),6.)-3.)-1.,0.,1.),1.);}");
    }

    public static void change(float x, float y) {
        sX = x / ZG_Utill.imgWidth;
        // At y = 0 the scale is 1, and at full height it is 3, where black lies 0.75 × 3 = 2.25
        // turns from white.
        sY = 1f + 2f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("band", sX, sY);
    }
}
