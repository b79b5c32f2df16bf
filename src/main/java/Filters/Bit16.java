/*
 * Rounds each channel to 31, 63 or 31 levels scaled by depth.x and adds a 2x2 ordered dither of
 * strength depth.y; change stores both values statically for bindShaderValues.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * 16-bit 5-6-5 colour with ordered dither.
 */
public class Bit16 extends FilterRender {

    private static float sX = 1f, sY = 0.5f;

    public Bit16() {
        // The 2x2 dither offsets are -.375, .125, .375 and -.125 times depth.y for
        // p=(0,0),(1,0),(0,1),(1,1); levels are held at least 1, so the division never hits zero.
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 depth;"
                + "void main(){vec3 l=max(floor(vec3(31.,63.,31.)*depth.x),1.);"
                + "vec2 p=mod(floor(gl_FragCoord.xy),2.);"
                + "float d=(dot(p,vec2(.5,.75))-p.x*p.y-.375)*depth.y;"
                + "gl_FragColor=vec4(floor(texture2D(inputImageTexture,"
                + "textureCoordinate).rgb*l+.5+d)/l,1.);}");
    }

    /**
     * The touch x maps to 0.1..1 of full depth; the middle gives 0.55, so green gets
     * floor(63*.55)=34 levels.
     */
    public static void change(float x, float y) {
        sX = 0.1f + 0.9f * x / ZG_Utill.imgWidth;
        sY = y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("depth", sX, sY);
    }
}
