/*
 * Grades the picture from purple to pink by colour length, scaled by .58 so white reaches about 1.
 * Where uv.y exceeds plaza.y, it draws a perspective grid: dividing by the depth y makes the lines
 * converge. Lines appear where fract reaches 0.9 and fade in over the first 0.25 from the horizon.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Vaporwave plaza: pink grade over a grid floor.
 */
public class Plaza extends FilterRender {

    private static float sX = 4f, sY = 0.6f;

    public Plaza() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 plaza;"
                + "void main(){vec2 uv=textureCoordinate;float y=uv.y-plaza.y,"
                + "l=length(texture2D(inputImageTexture,uv).rgb)*.58;vec3 c=mix(vec3(.35,.1,.6),"
                + "vec3(1.,.5,.8),l);if(y>0.){vec2 g=fract(vec2((uv.x-.5)/y,1./y)*plaza.x);c=mix(c,"
                + "vec3(1.,.3,1.),step(.9,max(g.x,g.y))*min(y*4.,1.));}gl_FragColor=vec4(c,1.);}");
    }

    public static void change(float x, float y) {
        sX = 2f + 8f * x / ZG_Utill.imgWidth;
        sY = 0.3f + 0.5f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("plaza", sX, sY);
    }
}
