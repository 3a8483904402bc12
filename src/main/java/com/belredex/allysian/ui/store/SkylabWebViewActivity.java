/*
 * Shows a web page inside the app with JavaScript enabled and a title from the launching Intent.
 * The progress bar is hidden when a page finishes loading. The back button and the system back
 * both step back through the page's history first and close the screen only when there is none.
 */
package com.belredex.allysian.ui.store;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belredex.allysian.R;

/**
 * Shows the page at extra "url" inside the app, titled with extra "title" (terms, privacy, the
 * store, internal links of posts and cards, the internal_url tab).
 */
public class SkylabWebViewActivity extends AppCompatActivity {
    /**
     * Intent extra keys that callers use to pass the address and the title.
     */
    public static final String URL = "url";
    public static final String TITLE = "title";

    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.web_view_title)
    TextView txtTitle;
    @BindView(R.id.web_view_progress)
    ProgressBar progressBar;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skylab_web_view);
        // Binding needs the content view set first, since it looks up every annotated view in it.
        ButterKnife.bind(this);
        txtTitle.setText(getIntent().getStringExtra(TITLE));
        webView.getSettings().setJavaScriptEnabled(true);
        // Hides the progress bar once a page finishes loading; nothing here shows it again.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                progressBar.setVisibility(View.GONE);
            }
        });
        String url = getIntent().getStringExtra(URL);
        // Without a url the web view stays blank and only the title is shown.
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @OnClick(R.id.web_view_back)
    void onBackClick() {
        // Shares the system back logic, so both controls behave the same.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // Steps back within the web page first; the activity closes only when there is no earlier
        // page.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
