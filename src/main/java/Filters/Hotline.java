/*
 * Grades the picture into neon: luma plus neon.y picks a colour from pink to cyan, blended between
 * 0.3 and 0.8, and is then brightened by luma plus 0.3. neon.x mixes that grade over the original.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Neon pink and cyan grading.
 */
public class Hotline extends FilterRender {

    private static float sX = 0.8f, sY = 0f;

    public Hotline() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 neon;void main(){"
                + "vec3 c=texture2D(inputImageTexture,textureCoordinate).rgb;"
                + "float l=dot(c,vec3(.3,.59,.11))+neon.y;vec3 n=mix(vec3(1.,.1,.6),vec3(.1,1.,1.),"
                + "smoothstep(.3,.8,l))*(l+.3);gl_FragColor=vec4(mix(c,n,neon.x),1.);}");
    }

    public static void change(float x, float y) {
        sX = 0.3f + 0.7f * x / ZG_Utill.imgWidth;
        // The vertical touch gives a brightness shift from -0.3 at y 0 to +0.3 at full height.
        sY = (y / ZG_Utill.imgHeight - 0.5f) * 0.6f;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("neon", sX, sY);
    }
}
