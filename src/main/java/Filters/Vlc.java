/*
 * Divides the picture into smear.x blocks per side and gives each block a hashed motion vector of
 * up to half of smear.y on each axis. It then averages four samples stepped back along that
 * vector, so each block smears its own way.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Codec smear along random block motion.
 */
public class Vlc extends FilterRender {

    private static float sX = 16f, sY = 0.08f;

    public Vlc() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 smear;float h(vec2 p){"
                + "return fract(sin(dot(p,vec2(12.9,78.2)))*4e4);}void main(){"
                + "vec2 uv=textureCoordinate,b=floor(uv*smear.x),m=(vec2(h(b),h(b+9.))-.5)*smear.y;"
                + "vec4 c=vec4(0.);for(int i=0;i<4;"
                + "i++)c+=texture2D(inputImageTexture,uv-m*float(i)/3.);gl_FragColor=c/4.;}");
    }

    public static void change(float x, float y) {
        // A touch at half width and half height gives 8 + 20 = 28 blocks per side and vectors of
        // up to 0.12 / 2 = 0.06 each way.
        sX = 8f + 40f * x / ZG_Utill.imgWidth;
        sY = 0.02f + 0.2f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("smear", sX, sY);
    }
}
