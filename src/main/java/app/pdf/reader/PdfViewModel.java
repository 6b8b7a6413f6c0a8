package app.pdf.reader;

import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import androidx.lifecycle.H_2;
import androidx.lifecycle.I_2;
import androidx.lifecycle.c0_2;

import com.garreno.app.repository.ContentRepository;
import com.garreno.app.utils.download.DownloadManager;

import java.io.File;

import transforms.RepositoryTransform;

/**
 * Owns the open renderer and its descriptor; d() releases both and deletes the file at pdfPath.
 */
public final class PdfViewModel extends c0_2 {
    public PdfRenderer renderer;
    public ParcelFileDescriptor fileDescriptor;
    public final DownloadManager downloadRepository;
    public final I_2 isLoading;
    public final I_2 pageNumber;
    public final H_2 page;
    public final I_2 pdfPath;

    public PdfViewModel(final DownloadManager downloadManager, final ContentRepository contentRepository) {
        this.downloadRepository = downloadManager;
        this.isLoading = new I_2(Boolean.FALSE);
        this.pageNumber = new I_2();
        this.page = androidx.lifecycle.g_2.s(this.pageNumber, new RepositoryTransform(contentRepository, 3));
        androidx.lifecycle.g_2.s(new I_2(), new RepositoryTransform(contentRepository, 4));
        androidx.lifecycle.g_2.s(new I_2(), new RepositoryTransform(contentRepository, 5));
        this.pdfPath = new I_2();
    }

    @Override
    public final void d() {
        try {
            // The renderer is closed before the descriptor it reads from; either may be null and
            // is then skipped.
            PdfRenderer pdfRenderer = this.renderer;
            if (pdfRenderer != null) pdfRenderer.close();
            ParcelFileDescriptor parcelFileDescriptor = this.fileDescriptor;
            if (parcelFileDescriptor != null) parcelFileDescriptor.close();
            // With no path set, nothing is deleted; otherwise the path's string form names the
            // file removed.
            if (this.pdfPath.d() != null) {
                File file = new File(String.valueOf(this.pdfPath.d()));
                if (file.exists()) file.delete();
            }
        } catch (Throwable throwable) {
            // Checked exceptions from close() propagate unwrapped, and any later cleanup step is
            // then skipped.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception from close() without wrapping it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Erasure makes the cast unchecked, so the original Throwable is thrown as is.
        throw (T) thrown;
    }
}
