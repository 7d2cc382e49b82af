/*
 * Stand-in for EasyImage (pl.aprilapps.easyphotopicker), which the app carries relocated into
 * com.telteren.core.utils.easyphotopicker; the library is not served here. It holds only the
 * members the app calls, written from those calls.
 */
package com.telteren.core.utils.easyphotopicker;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.provider.MediaStore;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens the camera or the gallery for one photo and, from the activity's onActivityResult, hands
 * the photo as a file to the caller's callback. The camera writes into a file of the app's cache
 * (shared with it through the FileProvider that the manifest declares); a gallery pick is copied
 * into such a file. The camera file and the caller's type are kept in preferences, so they outlive
 * the activity while the camera runs.
 */
public final class EasyImage {

    /** Where a picked photo came from. */
    public enum ImageSource {
        GALLERY,
        CAMERA
    }

    /**
     * The second form of result listener the app uses: the files on success, and the type given to
     * openCamera / openGallery on cancel or error.
     */
    public interface HandleResultListener {
        void onPhotosReturned(List<File> imageFiles);

        void onCanceled(int source);

        void onError(Throwable error, int source);
    }

    /** Request codes of the two pickers; the callers hand every other code on here too. */
    private static final int REQUEST_CAMERA = 0x1E01;
    private static final int REQUEST_GALLERY = 0x1E02;

    private static final String PREFS_NAME = "easy_image";
    private static final String KEY_CAMERA_FILE = "last_camera_file";
    private static final String KEY_TYPE = "type";
    /** Folder under the cache dir; res/xml/easyimage_filepaths.xml shares it with the camera. */
    private static final String FOLDER = "EasyImage";

    private EasyImage() {
    }

    /**
     * Starts the camera app with a new file of the cache as its output.
     *
     * @param type any number of the caller's, handed back with the result
     */
    public static void openCamera(Activity activity, int type) {
        File photo;
        try {
            photo = newFile(activity, ".jpg");
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        Uri output = FileProvider.getUriForFile(activity, authority(activity), photo);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        prefs(activity).edit()
                .putString(KEY_CAMERA_FILE, photo.getAbsolutePath())
                .putInt(KEY_TYPE, type)
                .apply();
        activity.startActivityForResult(intent, REQUEST_CAMERA);
    }

    /**
     * Starts the system's picker for one image.
     *
     * @param type any number of the caller's, handed back with the result
     */
    public static void openGallery(Activity activity, int type) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        prefs(activity).edit().putInt(KEY_TYPE, type).apply();
        activity.startActivityForResult(intent, REQUEST_GALLERY);
    }

    /**
     * The file of the last camera start, or null when there is none: a cancelled capture leaves it
     * behind (empty), and the callers delete it.
     */
    public static File lastlyTakenButCanceledPhoto(Context context) {
        String path = prefs(context).getString(KEY_CAMERA_FILE, null);
        // This stub gives the file even when it no longer exists, while the library returns null
        // for a missing file.
        return path == null ? null : new File(path);
    }

    /**
     * Hands the result of openCamera / openGallery to the callback; other request codes are left
     * alone.
     */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, DefaultCallback callback) {
        if (requestCode != REQUEST_CAMERA && requestCode != REQUEST_GALLERY) {
            return;
        }
        ImageSource source = requestCode == REQUEST_CAMERA ? ImageSource.CAMERA : ImageSource.GALLERY;
        int type = prefs(activity).getInt(KEY_TYPE, 0);
        if (resultCode != Activity.RESULT_OK) {
            callback.onCanceled(source, type);
            return;
        }
        List<File> files = new ArrayList<>();
        try {
            if (source == ImageSource.CAMERA) {
                File photo = lastlyTakenButCanceledPhoto(activity);
                if (photo == null || photo.length() == 0) {
                    throw new IOException("The camera returned no photo");
                }
                // Taken, so no longer one to clean up after a cancel
                prefs(activity).edit().remove(KEY_CAMERA_FILE).apply();
                files.add(photo);
            } else {
                Uri uri = data == null ? null : data.getData();
                if (uri == null) {
                    throw new IOException("The picker returned no image");
                }
                files.add(copyToFile(activity, uri));
            }
        } catch (IOException | SecurityException e) {
            callback.onImagePickerError(e, source, type);
            return;
        }
        callback.onImagesPicked(files, source, type);
    }

    /** The same as above for a {@link HandleResultListener}. */
    public static void handleActivityResult(int requestCode, int resultCode, Intent data,
                                            Activity activity, HandleResultListener listener) {
        handleActivityResult(requestCode, resultCode, data, activity, new ListenerCallback(listener));
    }

    /** Passes the callback's three outcomes on to a HandleResultListener. */
    private static final class ListenerCallback extends DefaultCallback {
        private final HandleResultListener listener;

        ListenerCallback(HandleResultListener listener) {
            this.listener = listener;
        }

        @Override
        public void onImagePickerError(Exception e, ImageSource source, int type) {
            listener.onError(e, type);
        }

        @Override
        public void onImagesPicked(List<File> imageFiles, ImageSource source, int type) {
            listener.onPhotosReturned(imageFiles);
        }

        @Override
        public void onCanceled(ImageSource source, int type) {
            listener.onCanceled(type);
        }
    }

    /** Copies the picked content into a new file of the cache, named after its type. */
    private static File copyToFile(Context context, Uri uri) throws IOException {
        String extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(context.getContentResolver().getType(uri));
        File file = newFile(context, extension == null ? ".jpg" : "." + extension);
        InputStream in = context.getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot read " + uri);
        }
        try (InputStream input = in; OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
        return file;
    }

    private static File newFile(Context context, String suffix) throws IOException {
        File dir = new File(context.getCacheDir(), FOLDER);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("Cannot create " + dir);
        }
        return File.createTempFile("photo_", suffix, dir);
    }

    private static String authority(Context context) {
        return context.getPackageName() + ".easyphotopicker.fileprovider";
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }
}
