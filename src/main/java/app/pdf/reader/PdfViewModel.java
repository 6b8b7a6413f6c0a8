/*
 * Keeps a PDF reader's state: an open PdfRenderer and its file descriptor, a loading flag, a page
 * number and a file path. The page LiveData is derived from the page number. Clearing the
 * ViewModel closes the renderer, then the descriptor, then deletes the file at the stored path.
 */
package app.pdf.reader;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.garreno.app.repository.ContentRepository;
import com.garreno.app.utils.download.DownloadManager;

import java.io.File;

import transforms.RepositoryTransform;

public final class PdfViewModel extends ViewModel {
    public PdfRenderer renderer;
    public ParcelFileDescriptor fileDescriptor;
    public final DownloadManager downloadRepository;
    public final MutableLiveData isLoading;
    public final MutableLiveData pageNumber;
    public final LiveData page;
    public final MutableLiveData pdfPath;

    public PdfViewModel(final DownloadManager downloadManager, final ContentRepository contentRepository) {
        this.downloadRepository = downloadManager;
        this.isLoading = new MutableLiveData(Boolean.FALSE);
        this.pageNumber = new MutableLiveData();
        // switchMap runs the transform on every new page number and follows only the newest
        // returned LiveData; until pageNumber gets a value, page emits nothing.
        this.page = Transformations.switchMap(this.pageNumber, new RepositoryTransform(contentRepository, 3));
        Transformations.switchMap(new MutableLiveData(), new RepositoryTransform(contentRepository, 4));
        Transformations.switchMap(new MutableLiveData(), new RepositoryTransform(contentRepository, 5));
        this.pdfPath = new MutableLiveData();
    }

    @Override
    public final void onCleared() {
        try {
            // The renderer is closed before the descriptor it reads from. All steps share one try,
            // so a throw from an earlier close skips the later steps and propagates.
            PdfRenderer pdfRenderer = this.renderer;
            if (pdfRenderer != null) pdfRenderer.close();
            ParcelFileDescriptor parcelFileDescriptor = this.fileDescriptor;
            if (parcelFileDescriptor != null) parcelFileDescriptor.close();
            if (this.pdfPath.getValue() != null) {
                // pdfPath is untyped, so String.valueOf turns its value into the path string.
                File file = new File(String.valueOf(this.pdfPath.getValue()));
                if (file.exists()) file.delete();
            }
        } catch (Throwable throwable) {
            // rethrow throws on its own; the throw keyword here only lets the compiler see that
            // the method ends.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception from close() without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged, whether
        // checked or not.
        throw (T) thrown;
    }
}
