/*
 * Tints the picture with one hue: tint.x picks a point on the colour wheel, grey luma times that
 * hue times 1.6 is the tinted colour, and tint.y blends from the original to it. change maps the
 * touch to 0..1 on each axis.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Tints with one hue; touch sets hue and strength.
 */
public class Colorize extends FilterRender {

    private static float sX = 0.6f, sY = 0.7f;

    public Colorize() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 tint;void main(){"
                + "vec3 c=texture2D(inputImageTexture,textureCoordinate).rgb;"
                + "vec3 t=clamp(abs(mod(tint.x*6.+vec3(0.,4.,2.),6.)-3.)-1.,0.,1.);"
                + "gl_FragColor=vec4(mix(c,t*dot(c,vec3(.3,.59,.11))*1.6,tint.y),1.);}");
    }

    public static void change(float x, float y) {
        sX = x / ZG_Utill.imgWidth;
        sY = y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("tint", sX, sY);
    }
}
