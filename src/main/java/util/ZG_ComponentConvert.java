/*
 * Fills a sticker Component's frame list. The given path is put in front of its source, and that
 * location is listed either from the app's assets or from the file system. System files are
 * dropped, and the remaining paths are sorted by frame number. The sorted paths are stored in
 * resources and their count in length.
 */
package util;

import android.content.Context;
import android.text.TextUtils;

import cn.ezandroid.ezfilter.core.util.NumberUtil;
import cn.ezandroid.ezfilter.core.util.Path;
import cn.ezandroid.ezfilter.extra.sticker.model.Component;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ZG_ComponentConvert {
    public static void convert(final Context context, Component component, String path) {
        // The prefix is joined with no separator, and src itself is changed, so every later use of
        // component.src, including the paths built below, carries the prefix.
        component.src = path+component.src;
        String[] paths = null;
        if (Path.ASSETS.belongsTo(component.src)) {
            try {
                // An IOException leaves paths null, which gives an empty list and a length of
                // zero.
                paths = context.getAssets().list(Path.ASSETS.crop(component.src));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (Path.FILE.belongsTo(component.src)) {
            File file = new File(Path.FILE.crop(component.src));
            paths = file.list();
        } else {
            File file = new File(component.src);
            paths = file.list();
        }
        List<String> list = new ArrayList<>();
        if (null != paths) {
            for (String fileName : paths) {
                // Both sides are lowercased and matched as substrings, so names such as
                // "thumbs.db" or "x.ds_store" are dropped as well.
                if (!fileName.toLowerCase().contains(".DS_Store".toLowerCase()) &&
                        !fileName.toLowerCase().contains("Thumbs.db".toLowerCase())) {
                    // Each entry is the prefixed src, a slash and the listed name.
                    list.add(component.src+"/"+fileName);
                }
            }
        }
        component.length = list.size();

        // Orders frames by the number after the last underscore in their file names
        Collections.sort(list, (o1, o2) -> {

            // For example, "dir/frame_12.png" gives "12". If the part is not all digits, its last
            // two characters are used, so "dir/frame07.png" gives "07". Only the file name is
            // read, so dots and underscores in the folder's path change nothing.
            String[] sufix1 = new File(o1).getName().split("_");
            String file1 = sufix1[sufix1.length-1];
            if (file1.contains(".")) {
                file1 = file1.substring(0, file1.indexOf("."));
            }
            if (!TextUtils.isDigitsOnly(file1)) {
                file1 = file1.substring(file1.length()-2);
            }

            String[] sufix2 = new File(o2).getName().split("_");
            String file2 = sufix2[sufix2.length-1];
            if (file2.contains(".")) {
                file2 = file2.substring(0, file2.indexOf("."));
            }
            if (!TextUtils.isDigitsOnly(file2)) {
                file2 = file2.substring(file2.length()-2);
            }

            // The numbers are compared rather than the strings, so "frame_2" sorts before
            // "frame_10", where plain string order would put "frame_10" first.
            return NumberUtil.parseInt(file1) - NumberUtil.parseInt(file2);
        });
        component.resources = list;
    }
}
