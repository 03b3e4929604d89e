/*
 * Shows a registration form in a WebView and lets the page pick images from the device. The chrome
 * client stores whichever file callback the WebView hands over, either the single-Uri one from the
 * openFileChooser variants or the Uri array one from onShowFileChooser, then launches a content
 * chooser for images. onActivityResult routes the chosen data back to the pending callback and
 * clears it, so the page can ask again. Page load progress drives the progress bar.
 */
package com.lorrorix.travel.ui.user.join;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.base.BaseActivity;

public class RegisterActivity extends BaseActivity {

    @BindView(R.id.myWebView)
    WebView myWebView;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    private ValueCallback<Uri> fileCallback;
    private ValueCallback<Uri[]> fileCallbackArray;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        ButterKnife.bind(this);
        toolbarTitle.setText(getString(R.string.register_shundao_driver));

        WebSettings webSettings = myWebView.getSettings();
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setSavePassword(false);
        myWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        myWebView.setWebViewClient(new WebViewClient());
        myWebView.setWebChromeClient(new WebChromeClient() {
            // These openFileChooser overloads carry no @Override; each one stores the single-Uri
            // callback rather than the array one.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                fileCallback = valueCallback;
                setupConnectivityReceiver();
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                fileCallback = valueCallback;
                setupConnectivityReceiver();
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                fileCallback = valueCallback;
                setupConnectivityReceiver();
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView this activity will answer through
                // filePathCallback, which must later get one onReceiveValue call, even with null,
                // before the page can open another chooser.
                fileCallbackArray = filePathCallback;
                setupConnectivityReceiver();
                return true;
            }


            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                // At 100 the bar is hidden; any lower value shows it and sets the progress, so the
                // next page load shows it again.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                } else {
                    progressBar.setVisibility(View.VISIBLE);
                    progressBar.setProgress(newProgress);
                }
            }
        });
        myWebView.loadUrl("https://cn.mikecrm.com/7SdUYpd");
    }

    @OnClick(android.R.id.home)
    public void onViewClicked() {
        finish();
    }

    /**
     * Request code that links the chooser result in onActivityResult to the request made in
     * setupConnectivityReceiver.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 10000;

    private void setupConnectivityReceiver() {
        // Asks for any openable image content, wrapped in a chooser with a fixed title.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);

            i.setType("image/*");

        startActivityForResult(Intent.createChooser(i,"Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // With no callback pending there is nobody to answer, so the result is dropped.
            if (null == fileCallback && null == fileCallbackArray) return;
            // A cancelled chooser or a missing intent yields null, which is still delivered so the
            // pending callback is released.
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            // If both callbacks are set, only the array one is answered here.
            if (fileCallbackArray != null) {
                handleFileChooserResult(requestCode, resultCode, intent);
            }else if (fileCallback != null) {
                fileCallback.onReceiveValue(result);
                fileCallback = null;
            }

        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void handleFileChooserResult(int requestCode, int resultCode, Intent intent) {
        // Returns without touching any callback for another request code or when no array callback
        // is pending.
        if (requestCode != FILE_CHOOSER_RESULT_CODE || fileCallbackArray == null)
            return;
        Uri[] results = null;
        // Any result other than RESULT_OK delivers null, which the WebView treats as a cancel.
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // Multiple selection arrives as clip data; for example three picked images give a
                // three-item array in clip order.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                // a single data URI replaces any clip data items
                if (dataString != null)
                    results = new Uri[]{Uri.parse(dataString)};
            }
        }
        // Delivers once and then clears the field, so the next chooser request starts fresh.
        fileCallbackArray.onReceiveValue(results);
        fileCallbackArray = null;
    }
}
