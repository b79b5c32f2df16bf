/*
 * Repeats the picture in a grid of tiles: floor(tiles) gives whole counts and fract wraps
 * coordinates into each tile. change maps a touch to 1..5.99 per axis, so each axis holds 1 to 5
 * copies.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Tiled copies of the picture.
 */
public class Clones extends FilterRender {

    private static float sX = 2f, sY = 2f;

    public Clones() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 tiles;"
                + "void main(){gl_FragColor=texture2D(inputImageTexture,"
                + "fract(textureCoordinate*floor(tiles)));}");
    }

    public static void change(float x, float y) {
        sX = 1f + 4.99f * x / ZG_Utill.imgWidth;
        sY = 1f + 4.99f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("tiles", sX, sY);
    }
}
