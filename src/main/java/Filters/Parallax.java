/*
 * Shifts sampling by shift times a depth taken from brightness. Colour length times 2.3 floors to
 * bands 0..3, giving a depth of -0.5, -1/6, 1/6 or 0.5, so bright and dark layers move in opposite
 * directions.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Brightness layers shifted apart by the touch.
 */
public class Parallax extends FilterRender {

    private static float sX = 0.02f, sY = 0f;

    public Parallax() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 shift;"
                + "void main(){vec2 uv=textureCoordinate;"
                + "float d=floor(length(texture2D(inputImageTexture,uv).rgb)*2.3)/3.-.5;"
                + "gl_FragColor=texture2D(inputImageTexture,uv+shift*d);}");
    }

    public static void change(float x, float y) {
        // A touch at the centre gives no shift, and the edges give ±0.05.
        sX = (x / ZG_Utill.imgWidth - 0.5f) * 0.1f;
        sY = (y / ZG_Utill.imgHeight - 0.5f) * 0.1f;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("shift", sX, sY);
    }
}
