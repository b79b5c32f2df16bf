/*
 * Stand-in for EZFilter's Path (EZFilter is served by no registry here): a small real replacement
 * for the schemes that name where a resource lies.
 */
package cn.ezandroid.ezfilter.core.util;

public enum Path {
    ASSETS("assets://"),
    FILE("file://");

    private final String mScheme;

    Path(String scheme) {
        mScheme = scheme;
    }

    public boolean belongsTo(String path) {
        return path != null && path.toLowerCase().startsWith(mScheme);
    }

    /** The path without this scheme. */
    public String crop(String path) {
        return belongsTo(path) ? path.substring(mScheme.length()) : path;
    }
}
