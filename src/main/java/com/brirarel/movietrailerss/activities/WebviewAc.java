/*
 * Opens a WebView titled with the shared movie name and loads the address passed as an Intent
 * extra.
 */
package com.brirarel.movietrailerss.activities;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.brirarel.movietrailerss.utils.Constant;

// Shows the page given in the Intent, following its links inside the app
public class WebviewAc extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MOVIE_NAME is a static set before this screen starts; whatever value it holds at
        // onCreate becomes the title.
        setTitle(Constant.MOVIE_NAME);
        WebView webView = new WebView(this);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl(getIntent().getStringExtra(Constant.URL_OF_REVIEW));
    }
}
