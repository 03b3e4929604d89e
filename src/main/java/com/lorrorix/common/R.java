package com.lorrorix.common;

/**
 * The app's R values that MyWebViewFragment reads under this name.
 */
public final class R {

    private R() {
    }

    public static final class layout {
        public static final int fragment_web_view = com.lorrorix.taxi.driver.R.layout.fragment_web_view;
    }

    public static final class id {
        public static final int myWebView = com.lorrorix.taxi.driver.R.id.myWebView;
    }
}
