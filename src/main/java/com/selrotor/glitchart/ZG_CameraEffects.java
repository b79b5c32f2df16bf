/*
 * Maps an integer effect index to a camera filter renderer and sends touch coordinates to the
 * filter at that same index. getName builds a list of display names from the Effect enum, so each
 * name's position is the index that getEffect and setTouch take: 0 is None, 1 is BWRender, and so
 * on up to 45 for DATA. getEffect builds a new renderer on each call. setTouch calls each filter
 * class's static change method, so touch input goes to the filter class, not to a renderer object.
 * The enum order, both switch statements and the name list must change together, or names,
 * renderers and touch handlers will refer to different effects.
 */
package com.selrotor.glitchart;

import Filters.Ascii;
import Filters.BWRender;
import Filters.Bit16;
import Filters.CRT1;
import Filters.Clones;
import Filters.Colorize;
import Filters.Compression;
import Filters.Data;
import Filters.DragImage;
import Filters.Emoji;
import Filters.Fall;
import Filters.Fall2;
import Filters.GB;
import Filters.Glitch;
import Filters.Glitch2;
import Filters.Hotline;
import Filters.Hue;
import Filters.Interference;
import Filters.LSD;
import Filters.Lens;
import Filters.Lines;
import Filters.Magnitude;
import Filters.Melt;
import Filters.Mirror;
import Filters.Moire;
import Filters.OldMobile;
import Filters.Parallax;
import Filters.Pixel;
import Filters.Plaza;
import Filters.RB;
import Filters.RG;
import Filters.RGB;
import Filters.RGBWave;
import Filters.Ripple;
import Filters.Shampain;
import Filters.Sinwave;
import Filters.Slicer;
import Filters.Spectrum;
import Filters.Tape2;
import Filters.VHSPause;
import Filters.VaporGlitch;
import Filters.Vlc;
import Filters.Waves;
import Filters.Waves2;
import Filters.ZG_WobbleRender;

import android.content.Context;

import cn.ezandroid.ezfilter.core.FilterRender;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds no per-instance state: getName and setTouch are static, and getEffect only writes the
 * static renderList.
 */
public class ZG_CameraEffects {
    /**
     * Each getEffect call sets this to a new empty list whose initial capacity is the current size
     * of NameList.
     */
    public static ArrayList<FilterRender> renderList;
    /**
     * Starts as an empty, growable ArrayList. After getName runs it is the fixed-size list from
     * Arrays.asList, so add or remove calls on it throw UnsupportedOperationException.
     */
    public static List<String> NameList = new ArrayList<>();

    public static class FilterType {
        /**
         * The constant's ordinal is the index used by getEffect and setTouch. There are 46
         * constants, with ordinals 0 (None) to 45 (DATA), and every ordinal has a matching case in
         * both switches.
         */
        public enum Effect {
            None,
            BWRender,
            ASCII,
            BIT16,
            CLONES,
            COLORIZE,
            COMPRESSION,
            CRT1,
            DRAGIMAGE,
            EMOJI,
            FALL,
            FALL2,
            GB,
            GLITCH,
            GLITCH2,
            HOTLINE,
            HUE,
            INTERFERENCE,
            LENS,
            LINES,
            LSD,
            MAGNITUDE,
            MELT,
            MIRROR,
            MOIRE,
            OLDMOBILE,
            PARALLAX,
            PIXEL,
            PLAZA,
            RB,
            RG,
            RGB,
            RGBWAVE,
            RIPPLE,
            SHAMPAIN,
            SINWAVE,
            SLICER,
            SPECTRUM,
            TAPE2,
            VAPORGLITCH,
            VHSPAUSE,
            VLC,
            WAVES,
            WAVES2,
            WOBBLE,
            DATA
        }
    }

    // Strips the surrounding brackets from the enum array's string form and splits it into names
    public static List<String> getName(){
        // Arrays.toString gives "[None, BWRender, ASCII, ...]". The regex removes only the first
        // and last characters, the brackets, and splitting on ", " gives 46 names spelled as the
        // constants are declared, e.g. "BWRender" in mixed case but "ASCII" in capitals. Each call
        // builds a new list and assigns it to NameList.
        NameList = Arrays.asList(Arrays.toString(FilterType.Effect.values()).replaceAll("^.|.$", "").split(", "));
        return NameList;
    }

    /**
     * Returns a new renderer on every call, so two calls with the same index give two separate
     * objects. Only BWRender, Ascii and Emoji receive the Context. Index 0 and any index outside 0
     * to 45 return null, so callers must treat null as "no filter".
     */
    public FilterRender getEffect(Context context, int index) {
        // If getName has not run yet, NameList is still the initial empty list and the capacity is
        // 0. This has no effect on which renderer is returned.
        renderList = new ArrayList<>(NameList.size());

        switch (index) {
             // Index 0 is the None entry, so it returns null, the same result as the default
             // branch.
             case 0: {
                return null;
            }
            case 1: {
                return new BWRender(context);
            }
            case 2: {
                return new Ascii(context);
            }
            case 3: {
                return new Bit16();
            }
            case 4: {
                return new Clones();
            }
            case 5: {
                return new Colorize();
            }
            case 6: {
                return new Compression();
            }
            case 7: {
                return new CRT1();
            }
            case 8: {
                return new DragImage();
            }
            case 9: {
                return new Emoji(context);
            }
            case 10: {
                return new Fall();
            }
            case 11: {
                return new Fall2();
            }

            case 12: {
                return new GB();
            }
            case 13: {
                return new Glitch();
            }
            case 14: {
                return new Glitch2();
            }
            case 15: {
                return new Hotline();
            }
            case 16: {
                return new Hue();
            }
            case 17: {
                return new Interference();
            }
            case 18: {
                return new Lens();
            }
            case 19: {
                return new Lines();
            }
            case 20: {
                return new LSD();
            }
            case 21: {
                return new Magnitude();
            }
            case 22: {
                return new Melt();
            }
            case 23: {
                return new Mirror();
            }
            case 24: {
                return new Moire();
            }
            case 25: {
                return new OldMobile();
            }
            case 26: {
                return new Parallax();
            }
            case 27: {
                return new Pixel();
            }
            case 28: {
            // Index 28 lines up with PLAZA in the enum, whose ordinal is 28.
            return new Plaza();
            }
            case 29: {
                return new RB();
            }
            case 30: {
                return new RG();
            }
            case 31: {
                return new RGB();
            }
            case 32: {
                return new RGBWave();
            }
            case 33: {
                return new Ripple();
            }
            case 34: {
                return new Shampain();
            }
            case 35: {
                return new Sinwave();
            }
            case 36: {
                return new Slicer();
            }
            case 37: {
                return new Spectrum();
            }
            case 38: {
                return new Tape2();
            }
            case 39: {
                return new VaporGlitch();
            }
            case 40: {
                return new VHSPause();
            }
            case 41: {
                return new Vlc();
            }
            case 42: {
                return new Waves();
            }
            case 43: {
                return new Waves2();
            }
            case 44: {
                // Index 44 is the WOBBLE constant, and it builds ZG_WobbleRender, so the class
                // name does not match the enum spelling.
                return new ZG_WobbleRender();
            }
            case 45: {
                // Index 45 is DATA, the last enum constant. Appending a constant after it needs a
                // new case here and in setTouch.
                return new Data();
            }
            // Covers negative indexes and indexes of 46 or more; these give null rather than an
            // exception.
            default:
                return null;
        }

    }

    /**
     * Passes x and y unchanged to the static change method of the filter class at this index.
     * Because the call is static, it does not depend on which renderer object getEffect returned.
     * Indexes 0, 1, 38 and 44, and any index outside 0 to 45, do nothing.
     */
    public static void setTouch(int index,float x, float y){
        switch (index) {
            case 0: {
                break;
            }
            // BWRender gets no touch input; this case only stops the switch.
            case 1: {

                break;
            }
            case 2: {
                // Ascii is one of the filters built with a Context in getEffect, but its touch
                // handler takes only the coordinates.
                Ascii.change(x,y);
                break;
            }
            case 3: {
                Bit16.change(x,y);
                break;
            }
            case 4: {
                Clones.change(x,y);
                break;
            }
            case 5: {
                Colorize.change(x,y);
                break;
            }
            case 6: {
                Compression.change(x,y);
                break;
            }
            case 7: {
                CRT1.change(x,y);
                break;
            }
            case 8: {
                DragImage.change(x,y);
                break;
            }
            case 9: {
                Emoji.change(x,y);
                break;
            }
            case 10: {
                Fall.change(x,y);
                break;
            }
            case 11: {
                Fall2.change(x,y);
                break;
            }

            case 12: {
                GB.change(x,y);
                break;
            }
            case 13: {
                Glitch.change(x,y);
                break;
            }
            case 14: {
                Glitch2.change(x,y);
                break;
            }
            case 15: {
                Hotline.change(x,y);
                break;
            }
            case 16: {
                Hue.change(x,y);
                break;
            }
            case 17: {
                Interference.change(x,y);
                break;
            }
            case 18: {
                Lens.change(x,y);
                break;
            }
            case 19: {
                Lines.change(x,y);
                break;
            }
            case 20: {
                LSD.change(x,y);
                break;
            }
            case 21: {
                Magnitude.change(x,y);
                break;
            }
            case 22: {
                Melt.change(x,y);
                break;
            }
            case 23: {
                Mirror.change(x,y);
                break;
            }
            case 24: {
                Moire.change(x,y);
                break;
            }
            case 25: {
                OldMobile.change(x,y);
                break;
            }
            case 26: {
                Parallax.change(x,y);
                break;
            }
            case 27: {
                Pixel.change(x,y);
                break;
            }
            case 28: {
                Plaza.change(x,y);
                break;
            }
            case 29: {
                RB.change(x,y);
                break;
            }
            case 30: {
                RG.change(x,y);
                break;
            }
            case 31: {
                RGB.change(x,y);
                break;
            }
            case 32: {
                RGBWave.change(x,y);
                break;
            }
            case 33: {
                Ripple.change(x,y);
                break;
            }
            case 34: {
                Shampain.change(x,y);
                break;
            }
            case 35: {
                Sinwave.change(x,y);
                break;
            }
            case 36: {
                Slicer.change(x,y);
                break;
            }
            case 37: {
                Spectrum.change(x,y);
                break;
            }
            // Index 38 is TAPE2. No change call is made, so touches are ignored while this effect
            // is selected.
            case 38: {
                break;
            }
            case 39: {
                VaporGlitch.change(x,y);
                break;
            }
            case 40: {
                VHSPause.change(x,y);
                break;
            }
            case 41: {
               // Index 41 is VLC, the same position as in getEffect.
               Vlc.change(x,y);
                break;
            }
            case 42: {
                Waves.change(x,y);
                break;
            }
            case 43: {
                Waves2.change(x,y);
                break;
            }
            // Index 44 is WOBBLE. Touches are ignored, since ZG_WobbleRender gets no call here.
            case 44: {
                break;
            }
            case 45: {
                // Index 45, DATA, is the last index that receives touch input.
                Data.change(x,y);
                break;
            }
            // Out-of-range indexes are ignored silently rather than throwing.
            default:
               break;
        }
    }
}
