/*
 * Opens GuideActivity under Robolectric and checks its toolbar title, that its WebView's last load
 * is the bundled asset page, and that the asset file exists and is not empty.
 */
package com.lorrorix.travel.ui.sliding.guide;

import android.webkit.WebView;
import android.widget.TextView;

import com.lorrorix.taxi.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.InputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The operation guide shows the bundled HTML page. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Test
    public void showsBundledOperationGuide() throws Exception {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals("运营指引", ((TextView) guide.findViewById(R.id.toolbar_title)).getText().toString());
        WebView webView = guide.findViewById(R.id.webView);
        // Robolectric's WebView renders nothing, so the shadow's last loaded URL is compared
        // instead of page content.
        assertEquals("file:///android_asset/operation_description.html", Shadows.shadowOf(webView).getLastLoadedUrl());
        try (InputStream page = guide.getAssets().open("operation_description.html")) {
            // Checks only that the asset has bytes to read; its content is not inspected.
            assertTrue(page.available() > 0);
        }
    }
}
