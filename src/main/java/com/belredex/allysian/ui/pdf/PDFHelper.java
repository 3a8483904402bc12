/*
 * Builds a card view for a PDF attachment and opens the PDF in PdfViewActivity when its button is
 * tapped. One getPDFView variant downloads the file from a URL into a given local file in the
 * background. It hides the card's loading view when the file is already present or the attempt
 * ends, and its button does nothing until the file exists. The other variant passes only a storage
 * path and name to PdfViewActivity, which fetches the file itself. The context must be an
 * Activity, since download updates are posted through runOnUiThread.
 */
package com.belredex.allysian.ui.pdf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.belredex.allysian.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class PDFHelper {
    private Context context;
    private File fileToSave;
    private ImageView pdfclick;
    private OpenPDFViewListener mListener;
    private String contentId;
    private View loadingView;


    /**
     * Returns a new helper on each call, and that helper keeps the listener, loading view and
     * target file for the view it builds.
     */
    public static PDFHelper getInstance(Context context) {
        PDFHelper pdfHelper = new PDFHelper();
        pdfHelper.context = context;
        return pdfHelper;
    }

    public View getPDFView(String resourceUrl, String archiveName, String authorName, File filename, String announcementTitle, String contentId, OpenPDFViewListener listener, String btnColor) {
        this.contentId = contentId;
        this.mListener = listener;
        // Inflated without a parent, so the caller attaches the returned view to its own layout.
        View view = LayoutInflater.from(context).inflate(R.layout.pdf_view, null);
        loadingView = view.findViewById(R.id.loadingView);
        TextView txtpdf = view.findViewById(R.id.txtpdf);
        TextView authorNameTV = view.findViewById(R.id.tvAuthorName);
        pdfclick = view.findViewById(R.id.pdfclick);
        if (!TextUtils.isEmpty(btnColor)) {
            // btnColor must be a string Color.parseColor accepts, such as "#FF0000", and an empty
            // or null value keeps the default background.
            pdfclick.getBackground().setColorFilter(Color.parseColor(btnColor), PorterDuff.Mode.SRC_ATOP);
        }
        authorNameTV.setText(authorName == null ? "" : authorName);
        txtpdf.setText(announcementTitle == null ? "" : announcementTitle);
        pdfclick.setOnClickListener((v) -> {
            // The target file appears only after a finished download is renamed into place, so
            // taps during a download are ignored.
            if (filename != null && filename.exists()) {
                if (mListener != null) {
                    mListener.onOpenedPDF(contentId);
                }
                Intent intent = new Intent(context, PdfViewActivity.class);
                intent.putExtra("filename", filename.getAbsolutePath());
                context.startActivity(intent);
            }
        });
        // With no target file there is no download, and the loading view stays as inflated.
        if (filename != null) {
            downloadFile(resourceUrl, archiveName, filename);
        }
        return view;
    }

    public View getPDFView(String pdfPath, String pdfName, String authorName, String announcementTitle, String contentId, OpenPDFViewListener listener, String btnColor) {
        this.contentId = contentId;
        this.mListener = listener;
        View view = LayoutInflater.from(context).inflate(R.layout.pdf_view, null);
        TextView txtpdf = view.findViewById(R.id.txtpdf);
        TextView authorNameTV = view.findViewById(R.id.tvAuthorName);
        pdfclick = view.findViewById(R.id.pdfclick);
        if (!TextUtils.isEmpty(btnColor)) {
            pdfclick.getBackground().setColorFilter(Color.parseColor(btnColor), PorterDuff.Mode.SRC_ATOP);
        }
        authorNameTV.setText(authorName == null ? "" : authorName);
        txtpdf.setText(announcementTitle == null ? "" : announcementTitle);
        pdfclick.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.onOpenedPDF(contentId);
            }
            Intent intent = PdfViewActivity.buildIntent(context, pdfPath, pdfName);
            context.startActivity(intent);
        });

        return view;
    }

    private void downloadFile(String resourceUrl, String archiveName, File filename) {
        // A file already on disk counts as downloaded, so only the loading view is hidden.
        if (filename.exists()) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                }
            });
        } else {
            // Kept in a field because DownloadTask reads the target from the helper.
            fileToSave = filename;
            new DownloadTask().execute(resourceUrl);
        }
    }

    class DownloadTask extends AsyncTask<String, Void, Void> {
        @Override
        protected Void doInBackground(String... params) {
            String fileUrl = params[0];
            // Data goes to a sibling file, for example doc.pdf.part for doc.pdf, and is renamed
            // only after the stream ends, so the target name never holds a partial download.
            File partFile = new File(fileToSave.getAbsolutePath() + ".part");
            try {
                URL url = new URL(fileUrl);

                // This connection only reports the content length for the log, and the copy below
                // reads through url.openStream().
                URLConnection urlConnection = url.openConnection();

                urlConnection.connect();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + urlConnection.getContentLength());

                try (InputStream inputStream = new BufferedInputStream(url.openStream());
                     OutputStream outputStream = new FileOutputStream(partFile)) {

                    // Copies in 1024-byte chunks until read returns -1 at the end of the stream.
                    byte data[] = new byte[1024];
                    int count;
                    while ((count = inputStream.read(data)) != -1) {
                        outputStream.write(data, 0, count);
                    }

                    outputStream.flush();
                }
                if (!partFile.renameTo(fileToSave)) {
                    throw new IOException("Could not move downloaded file into place");
                }
                // The completion callback hides the loading view on the UI thread.
                downloadCompleted.downloadCompleted(fileToSave.getAbsolutePath());


            } catch (Exception e) {
                Log.e("ANDRO_ASYNC", "Download failed", e);
                // Both files are removed so that a later call does not mistake leftovers for a
                // finished download.
                partFile.delete();
                fileToSave.delete();
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // doInBackground runs off the main thread, so these view and toast changes
                        // are posted to the UI thread.
                        loadingView.setVisibility(View.GONE);
                        Toast.makeText(context, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
                    }
                });
            }
            return null;
        }
    }

    interface DownloadCompleted {
        public void downloadCompleted(String path);
    }

    /**
     * The only DownloadCompleted implementation, called from the download thread.
     */
    DownloadCompleted downloadCompleted = new DownloadCompleted() {
        @Override
        public void downloadCompleted(String path) {
            ((Activity) context).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loadingView.setVisibility(View.GONE);
                }
            });
        }
    };

    public interface OpenPDFViewListener {
        public void onOpenedPDF(String contentId);
    }
}
