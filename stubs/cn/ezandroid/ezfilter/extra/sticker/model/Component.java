/*
 * Stand-in for EZFilter's sticker Component (EZFilter is served by no registry here): one animated
 * part of a sticker, with the folder of its frames and the frames' paths in order.
 */
package cn.ezandroid.ezfilter.extra.sticker.model;

import java.util.List;

public class Component {
    public String src;
    public int length;
    public List<String> resources;
}
