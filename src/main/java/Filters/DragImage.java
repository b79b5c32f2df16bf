/*
 * Smears the picture: right of point.x, pixels near row point.y take the colour at point.x, fully
 * on that row and fading out within 0.3 of texture height. change turns the touch position into a
 * point in 0..1.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Drags the rows at the touch point to the right.
 */
public class DragImage extends FilterRender {

    private static float sX = 0.5f, sY = 0.5f;

    public DragImage() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 point;"
                + "void main(){vec2 uv=textureCoordinate;float d=abs(uv.y-point.y);"
                + "uv.x=mix(uv.x,point.x,step(point.x,uv.x)*(1.-smoothstep(0.,.3,d)));"
                + "gl_FragColor=texture2D(inputImageTexture,uv);}");
    }

    public static void change(float x, float y) {
        sX = x / ZG_Utill.imgWidth;
        sY = y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("point", sX, sY);
    }
}
