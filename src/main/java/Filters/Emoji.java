/*
 * Draws the picture as a grid of emoji over a dimmed copy: each cell shows its centre colour at
 * 30% plus one emoji from a strip of eight, picked by brightness. change stores the grid size
 * statically, and bindShaderValues sends it on each bind.
 */
package Filters;

import android.content.Context;
import android.graphics.BitmapFactory;

import com.selrotor.glitchart.R;
import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Emoji mosaic; strip of 8 emoji, darkest first.
 */
public class Emoji extends FilterRender {

    private static float sX = 30f, sY = 45f;

    public Emoji(Context context) {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform sampler2D emojis;"
                + "uniform vec2 cells;void main(){vec2 g=textureCoordinate*cells,f=fract(g);"
                + "vec3 c=texture2D(inputImageTexture,(floor(g)+.5)/cells).rgb;"
                + "gl_FragColor=vec4(c*.3,1.)+texture2D(emojis,"
                + "vec2((f.x+floor(length(c)*4.6))/8.,f.y));}");
        setTexture("emojis",
                BitmapFactory.decodeResource(context.getResources(), R.drawable.emoji));
    }

    /**
     * A touch maps to 10..60 columns and 15..90 rows.
     */
    public static void change(float x, float y) {
        sX = 10f + 50f * x / ZG_Utill.imgWidth;
        sY = 15f + 75f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("cells", sX, sY);
    }
}
