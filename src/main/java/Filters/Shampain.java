/*
 * Lays a grid over the picture that scrolls with time and draws one bubble in each cell. Each
 * bubble has a hashed offset and a hashed radius of 0.1 to 0.3, bends the picture beneath it and
 * brightens towards its rim. fizz.x is the number of cells per side and fizz.y the scroll speed,
 * both set by change.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Rising champagne bubbles.
 */
public class Shampain extends FilterRender {

    private static float sX = 10f, sY = 0.5f;

    public Shampain() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 fizz;uniform float time;"
                + "float h(vec2 p){return fract(sin(dot(p,vec2(12.9,78.2)))*4e4);}void main(){"
                + "vec2 uv=textureCoordinate,g=uv*fizz.x+vec2(0.,time*fizz.y),i=floor(g);"
                + "vec2 d=fract(g)-.5-(h(i)-.5)*.3;float l=length(d),r=.1+.2*h(i.yx),b=step(l,r);"
                + "gl_FragColor=vec4(texture2D(inputImageTexture,"
                + "uv-d/fizz.x*b*.5).rgb+b*l/r*.3,1.);}");
    }

    public static void change(float x, float y) {
        // A touch at half width gives 5 + 20 × 0.5 = 15 cells, and y gives a speed of 0.2 to 2.2
        // cells per second.
        sX = 5f + 20f * x / ZG_Utill.imgWidth;
        sY = 0.2f + 2f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("fizz", sX, sY);
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
