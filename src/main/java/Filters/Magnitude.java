/*
 * Shows edges: L reads the colour length at the eight neighbours spaced edge.x apart. Sobel
 * kernels turn these into horizontal and vertical gradients, and their length times edge.y becomes
 * the grey output, so flat areas go black.
 */
package Filters;

import com.selrotor.glitchart.ZG_Utill;

import cn.ezandroid.ezfilter.core.FilterRender;

/**
 * Sobel edge magnitude.
 */
public class Magnitude extends FilterRender {

    private static float sX = 0.002f, sY = 3f;

    public Magnitude() {
        setFragmentShader("precision mediump float;varying vec2 textureCoordinate;"
                + "uniform sampler2D inputImageTexture;uniform vec2 edge;"
                + "float L(float x,float y){return length(texture2D(inputImageTexture,"
                + "textureCoordinate+vec2(x,y)*edge.x).rgb);}void main(){"
                + "float a=L(-1.,-1.),b=L(0.,-1.),c=L(1.,-1.),d=L(-1.,0.),f=L(1.,0.),g=L(-1.,1.),"
                + "h=L(0.,1.),i=L(1.,1.);gl_FragColor=vec4(vec3(length(vec2(c+2.*f+i-a-2.*d-g,"
                + "g+2.*h+i-a-2.*b-c))*edge.y),1.);}");
    }

    public static void change(float x, float y) {
        // The spacing is 1..4 pixels in texture units; for a 1000-wide picture, a touch in the
        // middle gives 2.5/1000 = 0.0025.
        sX = (1f + 3f * x / ZG_Utill.imgWidth) / ZG_Utill.imgWidth;
        sY = 1f + 7f * y / ZG_Utill.imgHeight;
    }

    @Override
    protected void bindShaderValues() {
        setUniform("edge", sX, sY);
    }
}
