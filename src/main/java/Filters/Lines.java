/*
 * Splits the picture into lines.x thin rows and shifts each sideways by a hashed amount of up to
 * ±lines.y/2. change maps a touch to 50..450 rows and a shift range of up to 0.2, that is, at most
 * ±0.1 of the width.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Thin lines shifted sideways at random.
 */
public class Lines extends FilterRender {

    private static float sX = 200f, sY = 0.05f;

    public Lines() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 lines;"
                + "void main(){vec2 uv=textureCoordinate;"
                + "uv.x+=(fract(sin(floor(uv.y*lines.x)*12.9)*4e4)-.5)*lines.y;"
                + "gl_FragColor=texture2D(inputImageTexture,uv);}");
    }

    public static void change(float x, float y) {
        sX = 50f + 400f * x / ZG_Utill.imgWidth;
        sY = 0.2f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("lines", sX, sY);
    }
}
