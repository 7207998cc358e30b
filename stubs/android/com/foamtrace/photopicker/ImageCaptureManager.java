// Stand-in for the foamtrace PhotoPicker library (no registry serves it): takes a photo with the
// camera app. The camera writes into a new MediaStore entry (a content Uri, so no FileProvider is
// needed), which is then copied into getExternalFilesDir(Pictures) and removed from the MediaStore.
package com.foamtrace.photopicker;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class ImageCaptureManager {
    private final Context context;
    private Uri pending;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    /** The camera intent, or null when no MediaStore entry can be created. */
    public Intent dispatchTakePictureIntent() {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        try {
            pending = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (RuntimeException e) { // e.g. no storage permission before Android 10
            pending = null;
        }
        if (pending == null) {
            return null;
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pending);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    /** Ends a capture: returns the path of the copied photo if taken, else null. */
    public String finishCapture(boolean taken) {
        if (pending == null) {
            return null;
        }
        String path = null;
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (taken && dir != null && (dir.isDirectory() || dir.mkdirs())) {
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            try (InputStream in = context.getContentResolver().openInputStream(pending);
                 OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) > 0) {
                    out.write(buffer, 0, n);
                }
            } catch (Exception e) {
                file.delete();
            }
            if (file.length() > 0) {
                path = file.getAbsolutePath();
            } else {
                file.delete();
            }
        }
        try {
            context.getContentResolver().delete(pending, null, null);
        } catch (RuntimeException ignored) {
        }
        pending = null;
        return path;
    }
}
