/*
 * Pixelates into a grid of columns by rows, and (floor(uv*cells)+0.5)/cells samples each cell at
 * its centre. change maps a touch to 8..158 per axis, and bindShaderValues sends these shared
 * static values.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Pixelates; touch sets columns and rows.
 */
public class Pixel extends FilterRender {

    private static float sX = 60f, sY = 90f;

    public Pixel() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 cells;"
                + "void main(){gl_FragColor=texture2D(inputImageTexture,"
                + "(floor(textureCoordinate*cells)+.5)/cells);}");
    }

    public static void change(float x, float y) {
        sX = 8f + 150f * x / ZG_Utill.imgWidth;
        sY = 8f + 150f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("cells", sX, sY);
    }
}
