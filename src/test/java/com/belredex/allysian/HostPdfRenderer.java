// Stand-in for the PDF engine under Android's PdfRenderer (pdfium, a native library the JVM has not), on the host.
package com.belredex.allysian;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.pdfbox.rendering.RenderDestination;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.AffineTransform;
import java.awt.image.BufferedImage;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Named in robolectric.properties: PdfRenderer reads the document with PDFBox and draws a page onto
 * what the caller's bitmap holds, scaled to the bitmap (or the clip) unless a transform maps the
 * page's points to its pixels. Only the members the app's callers use.
 */
public final class HostPdfRenderer {
    /**
     * Holds the two shadow classes only and is never instantiated.
     */
    private HostPdfRenderer() {
    }

    /**
     * Replaces PdfRenderer's constructor, page count, page opening and close with a PDFBox
     * document.
     */
    @Implements(PdfRenderer.class)
    public static class Document {
        /**
         * The real renderer is kept so openPage can pass it to a new Page, whose shadow finds this
         * document through it.
         */
        @RealObject
        private PdfRenderer real;
        private ParcelFileDescriptor input;
        private PDDocument document;

        @Implementation
        protected void __constructor__(ParcelFileDescriptor input) throws IOException {
            this.input = input;
            // The whole file is read into memory through the descriptor, which is kept open until
            // close.
            document = Loader.loadPDF(new FileInputStream(input.getFileDescriptor()).readAllBytes());
        }

        @Implementation
        protected int getPageCount() {
            return document.getNumberOfPages();
        }

        @Implementation
        protected PdfRenderer.Page openPage(int index) {
            // Calls Page's real constructor; Robolectric routes it to Page.__constructor__ below,
            // with the renderer and index.
            return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                    ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
        }

        /** The renderer owns the file descriptor it was given. */
        @Implementation
        protected void close() throws IOException {
            document.close();
            // Closing the renderer also closes the descriptor it was given.
            input.close();
        }
    }

    @Implements(PdfRenderer.Page.class)
    public static class Page {
        private PDDocument document;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            // Pages share the renderer's loaded document through its shadow rather than loading
            // their own.
            this.document = ((Document) Shadow.extract(renderer)).document;
            this.index = index;
        }

        /** In points, as the page shows (turned by its rotation). */
        @Implementation
        protected int getWidth() {
            PDPage page = document.getPage(index);
            // A rotation of 90 or 270 swaps the crop box's sides; for example, a 612×792 box
            // rotated 90 reports a width of 792. Fractional points are truncated.
            return (int) (page.getRotation() % 180 == 0 ? page.getCropBox().getWidth() : page.getCropBox().getHeight());
        }

        @Implementation
        protected int getHeight() {
            PDPage page = document.getPage(index);
            return (int) (page.getRotation() % 180 == 0 ? page.getCropBox().getHeight() : page.getCropBox().getWidth());
        }

        @Implementation
        protected void render(Bitmap destination, Rect destClip, Matrix transform, int renderMode) throws IOException {
            int width = destination.getWidth();
            int height = destination.getHeight();
            // With no clip, the page fills the whole bitmap.
            Rect clip = destClip != null ? destClip : new Rect(0, 0, width, height);
            // The page is drawn onto its own transparent layer first and only later laid over the
            // bitmap's pixels.
            BufferedImage marks = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            Graphics2D g = marks.createGraphics();
            g.setBackground(new Color(0, true)); // the page adds its marks only
            g.clipRect(clip.left, clip.top, clip.width(), clip.height());
            if (transform != null) {
                float[] m = new float[9];
                transform.getValues(m);
                // Android's matrix values are reordered into AWT's (m00, m10, m01, m11, m02, m12)
                // order, so the caller's transform maps page points straight to pixels.
                g.transform(new AffineTransform(m[Matrix.MSCALE_X], m[Matrix.MSKEW_Y], m[Matrix.MSKEW_X],
                        m[Matrix.MSCALE_Y], m[Matrix.MTRANS_X], m[Matrix.MTRANS_Y]));
            } else {
                g.translate(clip.left, clip.top);
                // Without a transform, the page's point size is fitted to the clip. For example, a
                // 612-point-wide page in a 306-pixel clip is scaled by 0.5.
                g.scale((double) clip.width() / getWidth(), (double) clip.height() / getHeight());
            }
            // The scale here is 1 because the graphics already carry the mapping. Print mode
            // selects PDFBox's print destination, and every other mode uses view.
            new PDFRenderer(document).renderPageToGraphics(index, g, 1, 1,
                    renderMode == PdfRenderer.Page.RENDER_MODE_FOR_PRINT ? RenderDestination.PRINT : RenderDestination.VIEW);
            g.dispose();

            int[] pixels = new int[width * height];
            // The bitmap's current pixels are read so that the page's marks are drawn over them,
            // keeping whatever the caller had filled in.
            destination.getPixels(pixels, 0, width, 0, 0, width, height);
            BufferedImage result = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
            result.setRGB(0, 0, width, height, pixels, 0, width);
            Graphics2D over = result.createGraphics();
            over.drawImage(marks, 0, 0, null);
            over.dispose();
            result.getRGB(0, 0, width, height, pixels, 0, width);
            // The combined image replaces the bitmap's pixels.
            destination.setPixels(pixels, 0, width, 0, 0, width, height);
        }

        /**
         * Pages hold nothing of their own; the document is closed by the renderer.
         */
        @Implementation
        protected void close() {
        }
    }
}
