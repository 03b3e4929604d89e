/*
 * Fragment that loads its "url" argument into a WebView with JavaScript and cookies enabled. The
 * back key walks the page history before normal back handling takes over.
 */
package com.lorrorix.travel.ui.webview;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorrorix.common.R;

import java.util.HashMap;
import java.util.Map;

public class MyWebViewFragment extends Fragment {
    private WebView webView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Stays empty when no arguments were set. A Bundle without the key yields null from
        // getString.
        String url = "";
        if (bundle != null) {
            // 取得传入的 Bundle 对象中的数据
            url = bundle.getString("url");

        }

        View view = inflater.inflate(R.layout.fragment_web_view, container,
                false);
        webView = (WebView) view.findViewById(R.id.myWebView);
        webView.setOnKeyListener(new BackKeyListener(this));
        // Setting any WebViewClient makes links load inside this WebView instead of an external
        // browser.
        webView.setWebViewClient(new WebViewClient() {

        });

        Map<String, String> extraHeaders = new HashMap<>();


        // web view setting
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setSavePassword(false);
        CookieManager.getInstance().setAcceptCookie(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl(url, extraHeaders);
        return view;
    }

    /**
     * Called by BackKeyListener. Only a back-key press while there is history is consumed, so key
     * releases and a back press on the first page return false.
     */
    final boolean onKeyEvent(int keyCode, KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    if (webView.canGoBack()) {
                        webView.goBack();
                        return true;
                    }
            }
        }
        return false;
    }
}
