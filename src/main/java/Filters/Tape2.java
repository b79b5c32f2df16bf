/*
 * Gives the look of worn tape. Each of 240 row bands jitters sideways by a hash that changes 30
 * times a second, and a moving band adds a larger shift. Red and blue are sampled 0.005 to either
 * side of green, and hashed noise is blended in, more of it inside the band. Only the clock is
 * sent.
 */
package Filters;

import android.os.SystemClock;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Worn VHS tape: jitter, colour bleed and noise.
 */
public class Tape2 extends FilterRender {

    public Tape2() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform float time;"
                + "float h(vec2 p){return fract(sin(dot(p,vec2(12.9,78.2)))*4e4);}"
                + "void main(){vec2 uv=textureCoordinate,o=vec2(.005,0.);"
                + "float t=floor(time*30.),b=smoothstep(.95,1.,sin(uv.y*4.-time*2.));"
                + "uv.x+=(h(vec2(floor(uv.y*240.),t))-.5)*.004+b*.02;"
                + "vec3 c=vec3(texture2D(inputImageTexture,uv+o).r,"
                + "texture2D(inputImageTexture,uv).g,texture2D(inputImageTexture,uv-o).b);"
                + "gl_FragColor=vec4(mix(c,vec3(h(uv*500.+t)),.1+b*.5),1.);}");
    }

    @Override
    protected void bindShaderValues() {
        setUniform("time", (SystemClock.uptimeMillis() % 100000L) / 1000f);
    }
}
