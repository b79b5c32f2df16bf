package handler;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for the permissions that are not granted yet and tells the listener the outcome: at once
 * when all are granted already, otherwise when the activity hands the result on to
 * onRequestPermissionsResult.
 */
public class ZG_RequestPermissionHandler {

    private RequestPermissionListener mListener;
    private int mRequestCode;

    public void requestPermission(Activity activity, String[] permissions, int requestCode,
                                  RequestPermissionListener listener) {
        List<String> needed = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                needed.add(permission);
            }
        }
        if (needed.isEmpty()) {
            listener.onSuccess();
            return;
        }
        mListener = listener;
        mRequestCode = requestCode;
        ActivityCompat.requestPermissions(activity, needed.toArray(new String[0]), requestCode);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode != mRequestCode || mListener == null) {
            return;
        }
        // An empty result means the request was cancelled.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        if (granted) {
            mListener.onSuccess();
        } else {
            mListener.onFailed();
        }
    }

    public interface RequestPermissionListener {
        void onSuccess();

        void onFailed();
    }
}
