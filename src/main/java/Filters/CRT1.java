/*
 * Bends the picture like a curved screen by pushing each coordinate outward by crt.x times the
 * square of the other axis, shades it with sine scanlines of frequency crt.y, and blacks out
 * whatever ends up outside the screen.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Curved CRT screen with scanlines.
 */
public class CRT1 extends FilterRender {

    private static float sX = 0.15f, sY = 500f;

    public CRT1() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 crt;"
                + "void main(){vec2 p=textureCoordinate*2.-1.;p+=p*p.yx*p.yx*crt.x;"
                + "vec3 c=texture2D(inputImageTexture,p*.5+.5).rgb*(.8+.2*sin(p.y*crt.y));"
                + "gl_FragColor=vec4(c*step(abs(p.x),1.)*step(abs(p.y),1.),1.);}");
    }

    public static void change(float x, float y) {
        sX = 0.02f + 0.4f * x / ZG_Utill.imgWidth;
        sY = 200f + 600f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("crt", sX, sY);
    }
}
