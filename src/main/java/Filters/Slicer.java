/*
 * Cuts the picture into sX horizontal strips and moves even strips left and odd strips right by
 * sY, and fract wraps what runs off one side back in on the other.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Strips sliding opposite ways.
 */
public class Slicer extends FilterRender {

    private static float sX = 10f, sY = 0.05f;

    public Slicer() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 slice;"
                + "void main(){vec2 uv=textureCoordinate;"
                + "uv.x=fract(uv.x+(mod(floor(uv.y*slice.x),2.)*2.-1.)*slice.y);"
                + "gl_FragColor=texture2D(inputImageTexture,uv);}");
    }

    public static void change(float x, float y) {
        sX = 2f + 30f * x / ZG_Utill.imgWidth;
        // A touch above mid-height shifts by a negative amount and one below by a positive amount,
        // from −0.2 to 0.2. At mid-height the strips line up.
        sY = (y / ZG_Utill.imgHeight - 0.5f) * 0.4f;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("slice", sX, sY);
    }
}
