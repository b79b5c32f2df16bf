/*
 * Splits the picture into 20 strips and, five times a second, moves each strip right by 0.05 when
 * its hash is below vapor.x. It then blends the colour, by vapor.y, towards a ramp between two
 * fixed colours that brightness picks.
 */
package Filters;

import android.os.SystemClock;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Vaporwave colours with jumping strips.
 */
public class VaporGlitch extends FilterRender {

    private static float sX = 0.2f, sY = 0.7f;

    public VaporGlitch() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 vapor;uniform float time;"
                + "void main(){vec2 uv=textureCoordinate;float b=floor(uv.y*20.)+floor(time*5.);"
                + "uv.x+=step(fract(sin(b*12.9)*4e4),vapor.x)*.05;"
                + "vec3 c=texture2D(inputImageTexture,uv).rgb;float l=dot(c,vec3(.3,.59,.11));"
                + "gl_FragColor=vec4(mix(c,mix(vec3(.9,.2,.8),vec3(.2,.9,1.),l),vapor.y),1.);}");
    }

    public static void change(float x, float y) {
        // The hash lies in 0 to 1, so vapor.x, from 0.05 to 0.55, is about the share of strips
        // that jump. y gives a blend of 0.3 to 1.
        sX = 0.05f + 0.5f * x / ZG_Utill.imgWidth;
        sY = 0.3f + 0.7f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("vapor", sX, sY);
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
