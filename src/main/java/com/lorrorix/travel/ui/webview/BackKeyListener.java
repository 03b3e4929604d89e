/*
 * Passes WebView key events to the fragment. Returning true consumes the event, and false lets
 * normal handling run.
 */
package com.lorrorix.travel.ui.webview;

import android.view.KeyEvent;
import android.view.View;

final class BackKeyListener implements View.OnKeyListener {
    private final MyWebViewFragment fragment;

    BackKeyListener(MyWebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onKey(View view, int keyCode, KeyEvent event) {
        return fragment.onKeyEvent(keyCode, event);
    }
}
