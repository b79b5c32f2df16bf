/*
 * Draws the picture as a grid of glyph cells: each cell's centre colour is multiplied by a glyph
 * picked by its brightness. change stores the grid size in static fields, and bindShaderValues
 * sends them on each bind, so all instances share one grid.
 */
package Filters;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.selrotor.glitchart.R;
import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * ASCII art; glyph strip of 10, sparsest first.
 */
public class Ascii extends FilterRender {

    private static float sX = 60f, sY = 90f;

    public Ascii(Context context) {
        // A colour's length is at most about 1.732, so times 5.7 it floors to 0..9, one index per
        // glyph; adding fract x and dividing by 10 picks the slice for that glyph.
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform sampler2D glyphs;"
                + "uniform vec2 cells;void main(){vec2 g=textureCoordinate*cells,f=fract(g);"
                + "vec3 c=texture2D(inputImageTexture,(floor(g)+.5)/cells).rgb;"
                + "gl_FragColor=vec4(c*texture2D(glyphs,"
                + "vec2((f.x+floor(length(c)*5.7))/10.,f.y)).r,1.);}");
        setTexture("glyphs",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.ascii));
    }

    public static void change(float x, float y) {
        sX = 20f + 100f * x / ZG_Utill.imgWidth;
        sY = 30f + 150f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("cells", sX, sY);
    }
}
