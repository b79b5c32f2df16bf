/*
 * Pixelates to cam.x cells per axis, sampled at cell centres, and rounds each channel to cam.y
 * levels. It then desaturates by 30%, multiplies by a warm (1,.95,.8) tint and lifts by 0.06.
 * change maps a touch to 40..160 cells and 2..8 levels.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Old phone camera: few pixels, few colours.
 */
public class OldMobile extends FilterRender {

    private static float sX = 90f, sY = 5f;

    public OldMobile() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 cam;"
                + "void main(){vec2 uv=(floor(textureCoordinate*cam.x)+.5)/cam.x;"
                + "vec3 c=floor(texture2D(inputImageTexture,uv).rgb*cam.y+.5)/cam.y;"
                + "gl_FragColor=vec4(mix(c,vec3(dot(c,vec3(.3,.59,.11))),"
                + ".3)*vec3(1.,.95,.8)+.06,1.);}");
    }

    public static void change(float x, float y) {
        sX = 40f + 120f * x / ZG_Utill.imgWidth;
        sY = 2f + 6f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("cam", sX, sY);
    }
}
