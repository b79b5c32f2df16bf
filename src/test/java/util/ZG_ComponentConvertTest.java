package util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.Arrays;
import java.util.Collections;

import cn.ezandroid.ezfilter.extra.sticker.model.Component;

@RunWith(RobolectricTestRunner.class)
public class ZG_ComponentConvertTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void framesComeInNumberOrderWithoutMetadata() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File frames = folder.newFolder("cat");
        // Text order would put cat_10 before cat_2, and the last two names are not frames.
        for (String name : new String[]{"cat_10.png", "cat_2.png", "cat_1.png", ".DS_Store", "Thumbs.db"}) {
            new File(frames, name).createNewFile();
        }
        Component component = new Component();
        component.src = "cat";
        String base = "file://" + folder.getRoot() + "/";
        ZG_ComponentConvert.convert(context, component, base);
        // The two metadata files must not be counted, which leaves 3 frames.
        assertEquals(3, component.length);
        assertEquals(Arrays.asList(base + "cat/cat_1.png", base + "cat/cat_2.png", base + "cat/cat_10.png"),
                component.resources);

        Component plain = new Component();
        plain.src = "cat";
        // A plain path with no scheme must still be listed, and it stays the prefix of each
        // resource.
        ZG_ComponentConvert.convert(context, plain, folder.getRoot() + "/");
        assertEquals(folder.getRoot() + "/cat/cat_10.png", plain.resources.get(2));

        Component asset = new Component();
        asset.src = "policy";
        ZG_ComponentConvert.convert(context, asset, "assets://");
        assertEquals(Collections.singletonList("assets://policy/policy.txt"), asset.resources);

        // Names without an underscore, in a folder with dots in its name: the last two characters
        // of the name count.
        File packageFrames = folder.newFolder("com.example.stickers");
        // The frames are created out of order, so a matching result depends on the conversion's
        // sorting and not on creation order.
        for (String name : new String[]{"frame10.png", "frame01.png", "frame30.png", "frame02.png", "frame20.png"}) {
            new File(packageFrames, name).createNewFile();
        }
        Component named = new Component();
        named.src = "com.example.stickers";
        ZG_ComponentConvert.convert(context, named, folder.getRoot() + "/");
        String dir = folder.getRoot() + "/com.example.stickers/";
        assertEquals(Arrays.asList(dir + "frame01.png", dir + "frame02.png", dir + "frame10.png",
                dir + "frame20.png", dir + "frame30.png"), named.resources);
    }
}
