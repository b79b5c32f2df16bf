/*
 * Stand-in for EZFilter's render pipeline (EZFilter is served by no registry here; its GL rendering
 * is a renderer and is not rebuilt). It keeps its input, filters and view and draws nothing: a
 * frame only binds each filter's values, a capture hands back the input frame (a blank frame of the
 * view's size for a camera), and a recording only creates the video file at its path.
 */
package cn.ezandroid.ezfilter.core;

import android.graphics.Bitmap;

import cn.ezandroid.ezfilter.view.RenderView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RenderPipeline {

    private final Object mInput;
    private final List<FilterRender> mFilters = new ArrayList<>();
    private final RenderView mView;
    private File mRecordFile;

    public RenderPipeline(Object input, RenderView view) {
        mInput = input;
        mView = view;
    }

    public Object getInput() {
        return mInput;
    }

    public List<FilterRender> getFilterRenders() {
        return mFilters;
    }

    public void addFilterRender(FilterRender filter) {
        mFilters.add(filter);
    }

    public void clearFilterRenders() {
        mFilters.clear();
    }

    /** Draws one frame: each filter binds its values. */
    public void render() {
        for (FilterRender filter : mFilters) {
            filter.onDrawFrame();
        }
    }

    public Bitmap capture() {
        render();
        if (mInput instanceof Bitmap) {
            return ((Bitmap) mInput).copy(Bitmap.Config.ARGB_8888, false);
        }
        return Bitmap.createBitmap(Math.max(1, mView.getWidth()), Math.max(1, mView.getHeight()),
                Bitmap.Config.ARGB_8888);
    }

    public void startRecording(String path) throws IOException {
        mRecordFile = new File(path);
        mRecordFile.createNewFile();
    }

    public void stopRecording() {
        mRecordFile = null;
    }

    public boolean isRecording() {
        return mRecordFile != null;
    }
}
