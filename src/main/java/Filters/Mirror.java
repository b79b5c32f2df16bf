/*
 * Reflects every pixel on the positive side of a line through (mirror.x, 0.5) whose normal is
 * tilted by angle mirror.y. Pixels on the other side stay put, and reflected coordinates are
 * clamped to the edge.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Mirrors across a line the touch places and tilts.
 */
public class Mirror extends FilterRender {

    private static float sX = 0.5f, sY = 0f;

    public Mirror() {
        // At angle 0 the normal is (1,0), so the part right of mirror.x shows the left part
        // flipped.
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 mirror;void main(){"
                + "vec2 n=vec2(cos(mirror.y),-sin(mirror.y)),uv=textureCoordinate;"
                + "uv-=2.*max(dot(uv-vec2(mirror.x,.5),n),0.)*n;"
                + "gl_FragColor=texture2D(inputImageTexture,clamp(uv,0.,1.));}");
    }

    public static void change(float x, float y) {
        sX = x / ZG_Utill.imgWidth;
        // The vertical touch gives a tilt of -0.75..0.75 radians.
        sY = (y / ZG_Utill.imgHeight - 0.5f) * 1.5f;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("mirror", sX, sY);
    }
}
