/*
 * Shows a PDF kept in a per-app cache folder and lets the user share it. onCreate reads the path
 * and name extras and maps the name to a file in the cache's pdf folder. It then either opens the
 * cached copy or downloads it, both through the permission dispatcher. The download runs in an
 * AsyncTask behind a non-cancelable progress dialog and, on success, goes through the same open
 * path. onDestroy cancels a running download and dismisses the dialog.
 */
package com.belredex.allysian.ui.pdf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.app.ShareCompat;
import androidx.core.content.FileProvider;

import com.joanzapata.pdfview.PDFView;
import com.belredex.allysian.R;
import com.belredex.allysian.ui.base.BaseActivity;
import com.belredex.allysian.utils.AWSUtils;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

import ul.helpers.imagepicker.utils.FileCache;

public class PdfViewActivity extends BaseActivity {

    public static final String ARG_PDF_PATH = "key_pdf_path";
    public static final String ARG_PDF_NAME = "key_pdf_name";

    PDFView pdfview;

    AppCompatTextView shareTextView;

    ImageView backBtn;

    String pdfPath;
    String pdfName;

    private ProgressDialog progressDialog;
    private DownloadTask downloadTask;

    /**
     * Packs the storage path and file name, which downloadPdf later combines into the remote URL.
     */
    public static Intent buildIntent(Context context, String pdfPath, String pdfName) {
        Intent intent = new Intent(context, PdfViewActivity.class);
        intent.putExtra(PdfViewActivity.ARG_PDF_PATH, pdfPath);
        intent.putExtra(PdfViewActivity.ARG_PDF_NAME, pdfName);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pdf_viewer);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        pdfview = (PDFView) findViewById(R.id.pdfview);
        shareTextView = (AppCompatTextView) findViewById(R.id.shareBtn);
        backBtn = (ImageView) findViewById(R.id.backBtn);

        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(getString(R.string.message_loading_please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);

        // Without extras both stay null, and pdfName then goes into new File(dir, name), which
        // throws on a null child.
        if (getIntent().getExtras() != null) {
            pdfPath = getIntent().getExtras().getString(ARG_PDF_PATH);
            pdfName = getIntent().getExtras().getString(ARG_PDF_NAME);
        }

        setColorFilterWhiteLabel(backBtn);
        setColorFilterWhiteLabel(shareTextView);
        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });

        FileCache fileCache = new FileCache(this);
        // Cached PDFs live in a pdf subfolder, and mkdirs does nothing when the folder already
        // exists.
        File cacheDir = new File(fileCache.getCacheDir().getAbsolutePath() + "/pdf");
        cacheDir.mkdirs();
        File localFile = new File(cacheDir, pdfName);
        // Stops when the name resolves outside the cache folder, leaving the screen with no PDF
        // loaded and no share action.
        if (!isInsideDirectory(cacheDir, localFile)) {
            return;
        }

        // An existing file is taken as complete, because a failed download deletes what it wrote.
        if (localFile.exists()) {
            PdfViewActivityPermissionsDispatcher.openPdfWithPermissionCheck(PdfViewActivity.this, localFile);
        } else {
            PdfViewActivityPermissionsDispatcher.downloadPdfWithPermissionCheck(PdfViewActivity.this);
        }

        shareTextView.setOnClickListener(v -> {
            if (localFile.exists()) {
                // The content URI lets the chosen app read the file without direct file access,
                // and the flag below grants it read rights.
                Uri uri = FileProvider.getUriForFile(this, "com.skylab.ceo_money.provider", localFile);
                Intent shareIntent = ShareCompat.IntentBuilder.from(this).setType("application/pdf").setStream(uri).getIntent();
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                this.startActivity(Intent.createChooser(shareIntent, "Share via"));
            }
        });

    }

    @Override
    protected void onDestroy() {
        // cancel(true) interrupts the background thread, and AsyncTask then skips onPostExecute,
        // so the dialog is dismissed here instead.
        if (downloadTask != null && !downloadTask.isCancelled()) {
            downloadTask.cancel(true);
        }

        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }

        super.onDestroy();
    }

    protected void openPdf(File localFile) {
        if (pdfview != null) {
            pdfview.fromFile(localFile)
                    .defaultPage(1)
                    .enableSwipe(true)
                    .load();
        }
    }

    protected void downloadPdf() {
        // The remote URL is built by AWSUtils from the stored path and name.
        String url = AWSUtils.getUri(pdfPath, pdfName).toString();

        FileCache fileCache = new FileCache(PdfViewActivity.this);
        File cacheDir = new File(fileCache.getCacheDir().getAbsolutePath() + "/pdf");
        cacheDir.mkdirs();
        // Re-derives the same file as onCreate, because the dispatcher calls this method without
        // arguments.
        File localFile = new File(cacheDir, pdfName);
        if (!isInsideDirectory(cacheDir, localFile)) {
            return;
        }

        downloadTask = new DownloadTask(localFile);
        // Shown before the task starts, and onPostExecute dismisses it on both success and
        // failure.
        progressDialog.show();
        downloadTask.execute(url);
    }

    /**
     * Compares canonical paths so that ".." and symbolic links are resolved first. With dir /c/pdf
     * the base is /c/pdf/, so a.pdf gives /c/pdf/a.pdf and passes, while ../a.pdf gives /c/a.pdf
     * and fails. The trailing separator also keeps /c/pdfx/a.pdf out. An IOException counts as
     * outside.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            String base = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(base);
        } catch (IOException e) {
            return false;
        }
    }

    @Override
    protected void setColorFilterWhiteLabel(ImageView imageView) {
        // Leaves the icon untinted when there is no white-label presenter or no main colour.
        if (whiteLabelSettingPresenter != null) {
            String colorMain = whiteLabelSettingPresenter.colorMain();
            if (!TextUtils.isEmpty(colorMain)) {
                imageView.setColorFilter(Color.parseColor(colorMain));
            }
        }
    }

    @Override
    public void onPause() {
        // Sets the slide animation used when leaving this screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the dispatcher, which resumes either the download or the pending
        // open.
        PdfViewActivityPermissionsDispatcher.onRequestPermissionsResult(PdfViewActivity.this, requestCode, grantResults);
    }

    /**
     * Downloads into the given file and returns it, or returns null after a failure.
     */
    private class DownloadTask extends AsyncTask<String, Void, File> {

        private File fileToSave;

        DownloadTask(File fileToSave) {
            this.fileToSave = fileToSave;
        }

        @Override
        protected File doInBackground(String... params) {
            String fileUrl = params[0];
            try {
                URL url = new URL(fileUrl);

                URLConnection urlConnection = url.openConnection();

                urlConnection.connect();
                Log.d("ANDRO_ASYNC", "Lenght of file: " + urlConnection.getContentLength());

                // Writes straight to the final file, so a failed copy has to be deleted below.
                try (InputStream inputStream = new BufferedInputStream(url.openStream());
                     OutputStream outputStream = new FileOutputStream(fileToSave.getAbsolutePath())) {

                    byte data[] = new byte[1024];
                    int count;
                    while ((count = inputStream.read(data)) != -1) {
                        outputStream.write(data, 0, count);
                    }

                    outputStream.flush();

                    return fileToSave;
                }

            } catch (Exception e) {
                Log.e("ANDRO_ASYNC", "Download of file failed", e);
                // Deleting the partial file keeps onCreate from treating it as a cached copy next
                // time.
                fileToSave.delete();
                return null;
            }
        }

        @Override
        protected void onPostExecute(File result) {
            if (result != null) {
                // Runs on the main thread, and opening still goes through the read-permission
                // check.
                PdfViewActivityPermissionsDispatcher.openPdfWithPermissionCheck(PdfViewActivity.this, result);
            } else {
                Toast.makeText(PdfViewActivity.this, R.string.message_error_occur, Toast.LENGTH_SHORT).show();
            }
            // The dialog is not cancelable, so it must also go away when the download failed
            progressDialog.dismiss();
        }
    }
}
