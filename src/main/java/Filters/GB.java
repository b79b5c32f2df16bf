/*
 * Pixelates to gb.x cells per axis and maps each cell's colour length, times gb.y and 2.3, to one
 * of four fixed greens at thresholds 1, 2 and 3. With gb.y at 1, white reaches about 3.98 and gets
 * the lightest green.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Game Boy look: big pixels in four greens.
 */
public class GB extends FilterRender {

    private static float sX = 160f, sY = 1f;

    public GB() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 gb;"
                + "void main(){vec2 uv=floor(textureCoordinate*gb.x)/gb.x;"
                + "float l=length(texture2D(inputImageTexture,uv).rgb)*gb.y*2.3;"
                + "gl_FragColor=vec4(l<1.?vec3(.06,.22,.06):l<2.?vec3(.19,.38,.19):l<3.?vec3(.55,"
                + ".67,.06):vec3(.61,.74,.06),1.);}");
    }

    public static void change(float x, float y) {
        sX = 60f + 200f * x / ZG_Utill.imgWidth;
        // A gb.y of 0.5..1.5 scales the brightness before the thresholds, so values above 1 push
        // more cells into the lighter greens.
        sY = 0.5f + y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("gb", sX, sY);
    }
}
