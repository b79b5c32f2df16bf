/*
 * Multiplies two sines of distance at frequency 300, one about the centre and one about the point
 * set by the touch. Their product, m in -1..1, scales brightness between 0.4 and 1.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Moire of two ring patterns; touch moves one.
 */
public class Moire extends FilterRender {

    /**
     * The default centre sits slightly off (0.5,0.5); an equal centre would make both ring sets
     * coincide.
     */
    private static float sX = 0.52f, sY = 0.51f;

    public Moire() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 center;"
                + "void main(){vec2 uv=textureCoordinate;"
                + "float m=sin(length(uv-.5)*300.)*sin(length(uv-center)*300.);"
                + "gl_FragColor=vec4(texture2D(inputImageTexture,uv).rgb*(.7+.3*m),1.);}");
    }

    public static void change(float x, float y) {
        sX = x / ZG_Utill.imgWidth;
        sY = y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("center", sX, sY);
    }
}
