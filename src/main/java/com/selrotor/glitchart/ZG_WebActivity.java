/*
 * Shows a bundled policy text file from the app's assets in a WebView with JavaScript enabled and
 * the screen kept awake. Back opens a new ZG_MainActivity and finishes this screen, because the
 * main screen finished itself when it opened this one.
 */
package com.selrotor.glitchart;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;
import android.webkit.WebView;

public class ZG_WebActivity extends AppCompatActivity {

    private WebView webView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zg_activity_web);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        webView = findViewById(R.id.webView1);
        webView.getSettings().setJavaScriptEnabled(true); // enable javascript

        webView.loadUrl("file:///android_asset/policy/policy.txt");
    }
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent i_back = new Intent(ZG_WebActivity.this,ZG_MainActivity.class);
        startActivity(i_back);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
