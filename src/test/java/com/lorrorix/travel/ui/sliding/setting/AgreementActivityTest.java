package com.lorrorix.travel.ui.sliding.setting;

import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.webview.MyWebViewFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The user agreement in MyWebViewFragment; Back walks the page history first. */
@RunWith(RobolectricTestRunner.class)
public class AgreementActivityTest {

    /** A Back press as the WebView hands it to its key listener (Robolectric's WebView does not dispatch keys). */
    private static boolean back(WebView webView) {
        View.OnKeyListener listener = ReflectionHelpers.getField(ReflectionHelpers.getField(webView, "mListenerInfo"), "mOnKeyListener");
        return listener.onKey(webView, KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void showsAgreementAndBackWalksTheHistory() {
        AgreementActivity agreement = Robolectric.buildActivity(AgreementActivity.class).setup().get();
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.toolbar_title)).getText().toString());
        MyWebViewFragment fragment = (MyWebViewFragment) agreement.getSupportFragmentManager().findFragmentByTag("WebViewFragment");
        WebView webView = fragment.getView().findViewById(R.id.myWebView);
        ShadowWebView web = Shadows.shadowOf(webView);
        assertEquals("https://static-resources.example/html/service_agreements/taxi_agreement.html", web.getLastLoadedUrl());
        assertTrue(webView.getSettings().getJavaScriptEnabled());

        // The reader followed a link: Back goes to the previous page, then is left to the screen.
        web.pushEntryToHistory("https://static-resources.example/html/service_agreements/taxi_agreement.html");
        web.pushEntryToHistory("https://static-resources.example/html/service_agreements/privacy.html");
        assertTrue(back(webView));
        assertEquals(1, web.getGoBackInvocations());
        assertFalse(back(webView));
        assertEquals(1, web.getGoBackInvocations());
    }
}
