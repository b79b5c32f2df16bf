/*
 * Rotates each colour about the grey axis (1,1,1)/√3 by angle hue.x using Rodrigues' formula. It
 * then sets saturation by mixing from the average grey (hue.y 0) through the rotated colour (1) to
 * beyond it (2).
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Hue rotation; touch sets angle and saturation.
 */
public class Hue extends FilterRender {

    private static float sX = 1f, sY = 1f;

    public Hue() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 hue;void main(){"
                + "vec3 c=texture2D(inputImageTexture,textureCoordinate).rgb,k=vec3(.577);"
                + "float s=sin(hue.x),o=cos(hue.x);c=c*o+cross(k,c)*s+k*dot(k,c)*(1.-o);"
                + "gl_FragColor=vec4(mix(vec3(dot(c,k)*.577),c,hue.y),1.);}");
    }

    public static void change(float x, float y) {
        // Across the width, the angle runs from 0 to 2π, a full turn.
        sX = 6.2832f * x / ZG_Utill.imgWidth;
        sY = 2f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("hue", sX, sY);
    }
}
