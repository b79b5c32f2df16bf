/*
 * Scales the picture about its centre by up to 4% on each axis, by amounts that change with time
 * and position, so it wobbles like jelly. Nothing here responds to touch, and the clock is the
 * only value sent.
 */
package Filters;

import android.os.SystemClock;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Wobbles like jelly over time.
 */
public class ZG_WobbleRender extends FilterRender {

    public ZG_WobbleRender() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform float time;void main(){"
                + "vec2 p=textureCoordinate-.5;p*=1.+.04*vec2(sin(time*5.+p.y*8.),"
                + "cos(time*4.+p.x*8.));gl_FragColor=texture2D(inputImageTexture,p+.5);}");
    }

    @Override
    protected void bindShaderValues() {
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
