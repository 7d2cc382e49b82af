/*
 * Stand-in for FilePicker (droidninja.filepicker), which is not served here. Only the members the
 * app calls: FilePickerBuilder.getInstance().setMaxCount(n) and pickFile(activity).
 */
package droidninja.filepicker;

import android.app.Activity;
import android.content.Intent;

/**
 * Starts the document picker for result: {@link FilePickerActivity} opens the system's picker and
 * answers the caller's onActivityResult with request code 234 and the picked files' paths under
 * "SELECTED_DOCS", the code and key the app's screens read.
 */
public class FilePickerBuilder {

    /** The request code the document pick answers under. */
    static final int REQUEST_CODE_DOC = 234;

    private int maxCount = 1;

    /** A new builder for one pick. */
    public static FilePickerBuilder getInstance() {
        return new FilePickerBuilder();
    }

    /** How many files the user may pick at most. */
    public FilePickerBuilder setMaxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    /** Lets the user pick documents; the paths come back to the activity's onActivityResult. */
    public void pickFile(Activity activity) {
        Intent intent = new Intent(activity, FilePickerActivity.class);
        intent.putExtra(FilePickerActivity.EXTRA_MAX_COUNT, maxCount);
        activity.startActivityForResult(intent, REQUEST_CODE_DOC);
    }
}
