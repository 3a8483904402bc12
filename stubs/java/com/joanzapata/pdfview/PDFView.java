// Stand-in for android-pdfview (not served by any registry): shows one page of a PDF file at a time, rendered
// by Android's PdfRenderer; a horizontal swipe turns the page when swiping is enabled.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;
import java.io.IOException;

public class PDFView extends View {

    private PdfRenderer renderer;
    private int currentPage;
    private boolean swipeEnabled = true;
    private Bitmap pageBitmap;
    private final Matrix pageMatrix = new Matrix();
    private final GestureDetector gestureDetector;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (!swipeEnabled || Math.abs(velocityX) < Math.abs(velocityY)) return false;
                int shown = currentPage + 1;
                // A fling turns exactly one page, with no animation. There is no pinch or
                // double-tap zoom, both of which android-pdfview offers.
                jumpTo(velocityX < 0 ? shown + 1 : shown - 1);
                return true;
            }
        });
    }

    /**
     * The page is rendered on the calling thread as soon as load() runs, whereas android-pdfview
     * decodes the document in a background task.
     */
    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Shows the page numbered from 1; a number outside the document is brought inside it. */
    private void jumpTo(int page) {
        if (renderer == null || renderer.getPageCount() == 0) return;
        currentPage = Math.max(0, Math.min(page - 1, renderer.getPageCount() - 1));
        renderPage();
    }

    private void renderPage() {
        if (renderer == null || renderer.getPageCount() == 0) return;
        try (PdfRenderer.Page page = renderer.openPage(currentPage)) {
            int width = getWidth() > 0 ? getWidth() : page.getWidth();
            int height = Math.max(1, width * page.getHeight() / Math.max(1, page.getWidth()));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pageBitmap = bitmap;
        }
        invalidate();
    }

    private void close() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        pageBitmap = null;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        renderPage();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (pageBitmap == null) return;
        float scale = Math.min((float) getWidth() / pageBitmap.getWidth(), (float) getHeight() / pageBitmap.getHeight());
        pageMatrix.setScale(scale, scale);
        pageMatrix.postTranslate((getWidth() - pageBitmap.getWidth() * scale) / 2,
                (getHeight() - pageBitmap.getHeight() * scale) / 2);
        canvas.drawBitmap(pageBitmap, pageMatrix, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onDetachedFromWindow() {
        close();
        super.onDetachedFromWindow();
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private boolean enableSwipe = true;

        private Configurator(File file) {
            this.file = file;
        }

        /** The first page shown, counted from 1. */
        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            this.enableSwipe = enableSwipe;
            return this;
        }

        public void load() {
            close();
            swipeEnabled = enableSwipe;
            try {
                renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            } catch (IOException | SecurityException e) {
                Log.e("PDFView", "Cannot open " + file, e);
                invalidate();
                return;
            }
            jumpTo(defaultPage);
        }
    }
}
