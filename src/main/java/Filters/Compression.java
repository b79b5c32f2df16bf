/*
 * Imitates block compression: each pixel takes its block's centre colour plus its own luma
 * difference from that colour, rounded to steps of 1/jpeg.z. change sets the column count, rows
 * and steps, keeping blocks square by scaling rows to the aspect ratio.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * JPEG-like block artifacts.
 */
public class Compression extends FilterRender {

    private static float sX = 40f, sY = 70f, sQ = 4f;

    public Compression() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec3 jpeg;"
                + "void main(){vec2 uv=textureCoordinate;"
                + "vec3 a=texture2D(inputImageTexture,(floor(uv*jpeg.xy)+.5)/jpeg.xy).rgb;"
                + "float y=dot(texture2D(inputImageTexture,uv).rgb-a,vec3(.3,.59,.11));"
                + "gl_FragColor=vec4(a+floor(y*jpeg.z+.5)/jpeg.z,1.);}");
    }

    public static void change(float x, float y) {
        sX = 16f + 64f * x / ZG_Utill.imgWidth;
        // For a 1000x1500 picture and 40 columns, this gives 40*1500/1000 = 60 rows.
        sY = sX * ZG_Utill.imgHeight / ZG_Utill.imgWidth;
        sQ = 1f + 11f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("jpeg", sX, sY, sQ);
    }
}
