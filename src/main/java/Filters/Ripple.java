/*
 * Pushes each pixel away from a touch-set centre by a sine of its distance that fades outward, so
 * rings travel out with time. center.z stretches the x distance by the width-to-height ratio so
 * the rings stay round in the view.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Rings ripple out from the touch point.
 */
public class Ripple extends FilterRender {

    private static float sX = 0.5f, sY = 0.5f, sA = 1f;

    public Ripple() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec3 center;"
                + "uniform float time;void main(){vec2 d=textureCoordinate-center.xy;"
                + "float r=length(d*vec2(center.z,1.));gl_FragColor=texture2D(inputImageTexture,"
                + "textureCoordinate+d/(r+.01)*sin(r*60.-time*6.)*.006*exp(-r*3.));}");
    }

    public static void change(float x, float y) {
        // The touch point becomes a fraction of the view, which is the texture coordinate of the
        // centre.
        sX = x / ZG_Utill.imgWidth;
        sY = y / ZG_Utill.imgHeight;
        sA = ZG_Utill.imgWidth / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("center", sX, sY, sA);
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
