/*
 * Stand-in for EZFilter's FilterRender (EZFilter is served by no registry here). The real class is
 * a GL renderer; this one draws nothing. It keeps the fragment shader, the uniform values and the
 * textures that a filter hands it, and binds them once a frame as the render thread would.
 */
package cn.ezandroid.ezfilter.core;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class FilterRender {

    private String mFragmentShader;
    private final Map<String, float[]> mUniforms = new HashMap<>();
    private final Map<String, Bitmap> mTextures = new HashMap<>();

    public void setFragmentShader(String fragmentShader) {
        mFragmentShader = fragmentShader;
    }

    public String getFragmentShader() {
        return mFragmentShader;
    }

    /** Values set here reach the uniform of the same name in the fragment shader. */
    protected void setUniform(String name, float... values) {
        mUniforms.put(name, values.clone());
    }

    /** The bitmap is bound to the sampler2D uniform of the same name. */
    protected void setTexture(String name, Bitmap bitmap) {
        mTextures.put(name, bitmap);
    }

    /** Called before each frame is drawn: a filter sets its uniforms here. */
    protected void bindShaderValues() {
    }

    public void onDrawFrame() {
        bindShaderValues();
    }

    public Map<String, float[]> getUniforms() {
        return mUniforms;
    }

    public Map<String, Bitmap> getTextures() {
        return mTextures;
    }
}
