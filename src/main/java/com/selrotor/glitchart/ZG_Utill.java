/*
 * Holds an image width and height as static floats, both starting at zero.
 */
package com.selrotor.glitchart;

public class ZG_Utill {
    public static float imgWidth = 0, imgHeight = 0;
}
