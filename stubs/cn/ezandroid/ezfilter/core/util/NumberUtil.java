/*
 * Stand-in for EZFilter's NumberUtil (EZFilter is served by no registry here): a small real
 * replacement with the one member the project calls.
 */
package cn.ezandroid.ezfilter.core.util;

public class NumberUtil {

    /** The number in text, or 0 when text holds none. */
    public static int parseInt(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
