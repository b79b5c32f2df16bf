/*
 * Checks ZG_CameraEffects' table of effects: there are 46 names, indexes 0, -1 and 46 give null,
 * and indexes 1 to 45 each give a filter of a different class. Every uniform or texture a filter
 * binds, at construction or while drawing a frame, must be declared as a uniform in its fragment
 * shader. Moving the touch from near the top-left to near the bottom-right of a 320×400 image must
 * change the bound values, except for indexes 1, 38 and 44. values draws one frame and flattens
 * the uniforms into a string, so two states compare with equals.
 */
package com.selrotor.glitchart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.regex.Pattern;

import cn.ezandroid.ezfilter.core.FilterRender;

@RunWith(RobolectricTestRunner.class)
public class FiltersTest {

    /** The uniform values that a filter's shader receives, as text. */
    static String values(FilterRender filter) {
        // Drawing a frame runs bindShaderValues, so values that depend on the current touch are
        // set before they are read.
        filter.onDrawFrame();
        StringBuilder text = new StringBuilder();
        // The TreeMap sorts by name, so HashMap order can't change the text; Arrays.toString turns
        // each float array into comparable text.
        for (Map.Entry<String, float[]> uniform : new TreeMap<>(filter.getUniforms()).entrySet()) {
            text.append(uniform.getKey()).append(Arrays.toString(uniform.getValue()));
        }
        return text.toString();
    }

    @Test
    public void eachIndexGivesItsOwnFilterThatATouchTunes() {
        Context context = RuntimeEnvironment.getApplication();
        ZG_CameraEffects effects = new ZG_CameraEffects();
        assertEquals(46, ZG_CameraEffects.getName().size());
        assertNull(effects.getEffect(context, 0));
        assertNull(effects.getEffect(context, -1));
        assertNull(effects.getEffect(context, 46));
        // Static image size shared with the filters; both touch points below, (16,20) and
        // (290,370), lie inside 320×400.
        ZG_Utill.imgWidth = 320;
        ZG_Utill.imgHeight = 400;

        Set<Class<?>> seen = new HashSet<>();
        for (int index = 1; index < 46; index++) {
            FilterRender filter = effects.getEffect(context, index);
            // Set.add returns false when a class was already seen, which flags an index that
            // repeats a filter.
            assertTrue(index + " repeats a filter", seen.add(filter.getClass()));
            String shader = filter.getFragmentShader();
            // Names bound at construction are collected first, then those added during a frame,
            // then texture names.
            Set<String> bound = new HashSet<>(filter.getUniforms().keySet());
            filter.onDrawFrame();
            bound.addAll(filter.getUniforms().keySet());
            bound.addAll(filter.getTextures().keySet());
            for (String name : bound) {
                // Matches "uniform <type>" followed by a comma-separated list that contains the
                // name as a whole word; for example, "uniform vec2 center, size;" declares size.
                assertTrue(filter.getClass().getSimpleName() + " declares " + name,
                        Pattern.compile("uniform\\s+\\w+\\s+(\\w+\\s*,\\s*)*" + name + "\\b").matcher(shader).find());
            }

            // The touch is stored per index in static state, so it must be set for this index
            // before values draws.
            ZG_CameraEffects.setTouch(index, 16, 20);
            String near = values(filter);
            ZG_CameraEffects.setTouch(index, 290, 370);
            String far = values(filter);
            // These three filters must ignore the touch point.
            if (index == 1 || index == 38 || index == 44) {
                assertEquals(filter.getClass().getSimpleName(), near, far);
            } else {
                assertNotEquals(filter.getClass().getSimpleName(), near, far);
            }
        }
    }
}
