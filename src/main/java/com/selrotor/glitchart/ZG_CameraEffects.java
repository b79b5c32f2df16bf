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

public class ZG_CameraEffects {
    /**
     * Shared by all instances and reassigned on every getEffect call.
     */
    public static ArrayList<FilterRender> renderList;
    /**
     * This starts as an empty growable list and becomes fixed-size once getName has run.
     */
    public static List<String> NameList = new ArrayList<>();

    public static class FilterType {
        /**
         * The ordinal of each constant is the index that getEffect and setTouch switch on, so
         * adding, removing or reordering a constant means changing both switches the same way. For
         * example WOBBLE is ordinal 44 and maps to ZG_WobbleRender, and DATA is ordinal 45 and
         * maps to Data. getName lists the names in this same order, so a name's list position is
         * its filter index.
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
        // The regex drops only the first and last character, which are the brackets. "[None,
        // BWRender, ASCII]" becomes "None, BWRender, ASCII" and then three names. Arrays.asList
        // gives a fixed-size list, so add or remove on NameList throws
        // UnsupportedOperationException after this runs. Each call replaces the shared field.
        NameList = Arrays.asList(Arrays.toString(FilterType.Effect.values()).replaceAll("^.|.$", "").split(", "));
        return NameList;
    }

    /**
     * Maps an index (the enum ordinal) to a newly built filter. Nothing is cached, so every call
     * creates a new instance. Only BWRender, Ascii and Emoji receive the Context.
     */
    public FilterRender getEffect(Context context, int index) {
        // Every call replaces the shared list with a new empty one. The NameList size only sets
        // its initial capacity, so renderList.size() is 0 afterwards. If getName has not run yet,
        // NameList is still empty and the capacity is 0.
        renderList = new ArrayList<>(NameList.size());

        switch (index) {
             // None means no filter, so callers must treat a null return as "apply nothing".
             case 0: {
                return null;
            }
            case 1: {
                FilterRender filterRender = new BWRender(context);
                return filterRender;
            }
            case 2: {
                FilterRender filterRender = new Ascii(context);
                return filterRender;
            }
            case 3: {
                FilterRender filterRender = new Bit16();
                return filterRender;
            }
            case 4: {
                FilterRender filterRender = new Clones();
                return filterRender;
            }
            case 5: {
                FilterRender filterRender = new Colorize();
                return filterRender;
            }
            case 6: {
                FilterRender filterRender = new Compression();
                return filterRender;
            }
            case 7: {
                FilterRender filterRender = new CRT1();
                return filterRender;
            }
            case 8: {
                FilterRender filterRender = new DragImage();
                return filterRender;
            }
            case 9: {
                FilterRender filterRender = new Emoji(context);
                return filterRender;
            }
            case 10: {
                FilterRender filterRender = new Fall();
                return filterRender;
            }
            case 11: {
                FilterRender filterRender = new Fall2();
                return filterRender;
            }

            case 12: {
                FilterRender filterRender = new GB();
                return filterRender;
            }
            case 13: {
                FilterRender filterRender = new Glitch();
                return filterRender;
            }
            case 14: {
                FilterRender filterRender = new Glitch2();
                return filterRender;
            }
            case 15: {
                FilterRender filterRender = new Hotline();
                return filterRender;
            }
            case 16: {
                FilterRender filterRender = new Hue();
                return filterRender;
            }
            case 17: {
                FilterRender filterRender = new Interference();
                return filterRender;
            }
            case 18: {
                FilterRender filterRender = new Lens();
                return filterRender;
            }
            case 19: {
                FilterRender filterRender = new Lines();
                return filterRender;
            }
            case 20: {
                FilterRender filterRender = new LSD();
                return filterRender;
            }
            case 21: {
                FilterRender filterRender = new Magnitude();
                return filterRender;
            }
            case 22: {
                FilterRender filterRender = new Melt();
                return filterRender;
            }
            case 23: {
                FilterRender filterRender = new Mirror();
                return filterRender;
            }
            case 24: {
                FilterRender filterRender = new Moire();
                return filterRender;
            }
            case 25: {
                FilterRender filterRender = new OldMobile();
                return filterRender;
            }
            case 26: {
                FilterRender filterRender = new Parallax();
                return filterRender;
            }
            case 27: {
                FilterRender filterRender = new Pixel();
                return filterRender;
            }
            case 28: {
            FilterRender filterRender = new Plaza();
            return filterRender;
            }
            case 29: {
                FilterRender filterRender = new RB();
                return filterRender;
            }
            case 30: {
                FilterRender filterRender = new RG();
                return filterRender;
            }
            case 31: {
                FilterRender filterRender = new RGB();
                return filterRender;
            }
            case 32: {
                FilterRender filterRender = new RGBWave();
                return filterRender;
            }
            case 33: {
                FilterRender filterRender = new Ripple();
                return filterRender;
            }
            case 34: {
                FilterRender filterRender = new Shampain();
                return filterRender;
            }
            case 35: {
                FilterRender filterRender = new Sinwave();
                return filterRender;
            }
            case 36: {
                FilterRender filterRender = new Slicer();
                return filterRender;
            }
            case 37: {
                FilterRender filterRender = new Spectrum();
                return filterRender;
            }
            case 38: {
                FilterRender filterRender = new Tape2();
                return filterRender;
            }
            case 39: {
                FilterRender filterRender = new VaporGlitch();
                return filterRender;
            }
            case 40: {
                FilterRender filterRender = new VHSPause();
                return filterRender;
            }
            case 41: {
                FilterRender filterRender = new Vlc();
                return filterRender;
            }
            case 42: {
                FilterRender filterRender = new Waves();
                return filterRender;
            }
            case 43: {
                FilterRender filterRender = new Waves2();
                return filterRender;
            }
            case 44: {
                FilterRender filterRender = new ZG_WobbleRender();
                return filterRender;
            }
            case 45: {
                FilterRender filterRender = new Data();
                return filterRender;
            }
            // Indices outside 0..45, including negative ones, also yield null instead of throwing.
            default:
                return null;
        }

    }

    /**
     * Forwards a touch to the filter chosen by the same index as getEffect. The calls go through
     * static change methods, so the effect is held per filter class, not per instance returned by
     * getEffect. x and y are passed on unchanged, with no range check here. Indices 0, 1, 38 and
     * 44 and any value outside 0..45 do nothing.
     */
    public static void setTouch(int index,float x, float y){
        switch (index) {
            case 0: {
                break;
            }
            // BWRender takes no touch input.
            case 1: {

                break;
            }
            case 2: {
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
            // TAPE2 has no touch handler, although getEffect still builds a Tape2 for index 38.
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
            // WOBBLE has no touch handler, so ZG_WobbleRender ignores touches.
            case 44: {
                break;
            }
            case 45: {
                Data.change(x,y);
                break;
            }
            default:
               break;
        }
    }
}
