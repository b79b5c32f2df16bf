/*
 * Shifts each pixel sideways, wrapping, by the brightness of its 24x24 grid cell times data.x. The
 * result is then blended half and half with one bit of each 8-bit channel, and data.y picks which
 * bit. change maps the touch to a shift of 0..0.3 and a bit of 0..7.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Datamosh: rows dragged by brightness, bit plane.
 */
public class Data extends FilterRender {

    private static float sX = 0.1f, sY = 0.5f;

    public Data() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 data;void main(){"
                + "vec2 uv=textureCoordinate;uv.x=fract(uv.x+length(texture2D(inputImageTexture,"
                + "floor(uv*24.)/24.).rgb)*data.x);vec3 c=texture2D(inputImageTexture,uv).rgb,"
                + "b=mod(floor(c*255./exp2(floor(data.y*7.99))),2.);"
                + "gl_FragColor=vec4(mix(c,b,.5),1.);}");
    }

    public static void change(float x, float y) {
        sX = 0.3f * x / ZG_Utill.imgWidth;
        sY = y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("data", sX, sY);
    }
}
