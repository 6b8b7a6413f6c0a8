/*
 * Replaces PdfRenderer and its Page under Robolectric. The renderer's shadow parses the whole file
 * into one PDDocument when constructed. Each opened page is a real Page object whose shadow finds
 * that document through its owner. Page sizes come from each page's media box, and render draws
 * the page with PDFBox and then scales it into the target bitmap.
 */
package com.garreno.app

import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.pdf.PdfRenderer
import android.os.ParcelFileDescriptor
import java.awt.Image
import java.awt.image.BufferedImage
import java.io.FileInputStream
import org.apache.pdfbox.Loader
import org.apache.pdfbox.pdmodel.PDDocument
import org.apache.pdfbox.rendering.PDFRenderer
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadow.api.Shadow
import org.robolectric.util.ReflectionHelpers
import org.robolectric.util.ReflectionHelpers.ClassParameter

/**
 * Robolectric has no PDF engine (the platform renders with its native pdfium), so under the tests
 * [PdfRenderer] reads and draws the file with PDFBox. Pages report their size in points, as the
 * platform's do.
 */
@Implements(PdfRenderer::class)
class ShadowPdfRenderer {
    /**
     * The PdfRenderer this shadow is attached to; openPage passes it to the Page constructor so
     * the page's shadow can reach this one.
     */
    @RealObject lateinit var real: PdfRenderer
    lateinit var document: PDDocument

    @Implementation
    protected fun __constructor__(input: ParcelFileDescriptor) {
        // Reads every byte from the descriptor and parses them; a file PDFBox cannot parse makes
        // the constructor throw an IOException.
        document = Loader.loadPDF(FileInputStream(input.fileDescriptor).readBytes())
    }

    @Implementation
    protected fun getPageCount(): Int = document.numberOfPages

    @Implementation
    protected fun openPage(index: Int): PdfRenderer.Page = ReflectionHelpers.callConstructor(
        PdfRenderer.Page::class.java, ClassParameter.from(PdfRenderer::class.java, real), ClassParameter.from(Int::class.java, index)
    )

    @Implementation
    protected fun close() = document.close()

    /**
     * Empty, so no platform cleanup runs when the object is collected.
     */
    @Implementation
    protected fun finalize() {}

    /** One page of the document, drawn into the bitmap it is given, scaled to fill it. */
    @Implements(PdfRenderer.Page::class)
    class ShadowPage {
        lateinit var renderer: ShadowPdfRenderer
        private var pageIndex = 0

        @Implementation
        protected fun __constructor__(owner: PdfRenderer, index: Int) {
            // Shadow.extract returns the owner's ShadowPdfRenderer, whose document every size and
            // render call of this page reads.
            renderer = Shadow.extract(owner)
            pageIndex = index
        }

        @Implementation
        protected fun getIndex(): Int = pageIndex

        /**
         * Media box sizes are points and toInt truncates them: a width of 595.3 reports 595.
         */
        @Implementation
        protected fun getWidth(): Int = renderer.document.getPage(pageIndex).mediaBox.width.toInt()

        @Implementation
        protected fun getHeight(): Int = renderer.document.getPage(pageIndex).mediaBox.height.toInt()

        @Implementation
        protected fun render(destination: Bitmap, clip: Rect?, transform: Matrix?, renderMode: Int) {
            // PDFBox renders the page at its default scale. The image is then stretched to the
            // bitmap's exact width and height, whatever the page's aspect ratio.
            val page = PDFRenderer(renderer.document).renderImage(pageIndex)
            val scaled = BufferedImage(destination.width, destination.height, BufferedImage.TYPE_INT_ARGB)
            scaled.graphics.drawImage(page.getScaledInstance(destination.width, destination.height, Image.SCALE_FAST), 0, 0, null)
            // getRGB returns ARGB ints row by row, with a stride equal to the width, which is the
            // layout setPixels reads.
            val pixels = scaled.getRGB(0, 0, destination.width, destination.height, null, 0, destination.width)
            destination.setPixels(pixels, 0, destination.width, 0, 0, destination.width, destination.height)
        }

        @Implementation
        protected fun close() {}

        @Implementation
        protected fun finalize() {}
    }
}
