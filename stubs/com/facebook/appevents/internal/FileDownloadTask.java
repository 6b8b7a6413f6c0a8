// Stands in for the Facebook SDK's FileDownloadTask (not served here): only its callback, told of the
// downloaded file.
package com.facebook.appevents.internal;

import java.io.File;

public final class FileDownloadTask {
    private FileDownloadTask() {}

    /** Told of the file once it is downloaded. */
    public interface Callback {
        void onComplete(File file);
    }
}
