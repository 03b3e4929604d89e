/*
 * Checks the register screen: a web view that loads the form page with JavaScript and DOM storage
 * on, and whose file inputs are answered from an image chooser. fileInput() plays the page asking
 * for a file through the web chrome client and returns the chooser the app started. Each test then
 * feeds a result back through receiveResult and checks what the page's callback received,
 * collected in answers.
 */
package com.lorrorix.travel.ui.user.join;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebView;

import com.lorrorix.taxi.driver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowWebView;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The register form page, and its file inputs answered from the image chooser. */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivityTest {

    private RegisterActivity register;
    /**
     * Holds each value the page's callback receives in order, including null for a cancel.
     */
    private final List<Uri[]> answers = new ArrayList<>();

    private WebView webView() {
        return register.findViewById(R.id.myWebView);
    }

    /** The page's file input asks for a file; returns the chooser the app started. */
    private ShadowActivity.IntentForResult fileInput() {
        ValueCallback<Uri[]> callback = answers::add;
        ShadowWebView web = Shadows.shadowOf(webView());
        assertTrue(web.getWebChromeClient().onShowFileChooser(webView(), callback, null));
        return Shadows.shadowOf(register).getNextStartedActivityForResult();
    }

    @Test
    public void formPageOpensAndPickedImageGoesBackToThePage() {
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("https://cn.mikecrm.com/7SdUYpd", Shadows.shadowOf(webView()).getLastLoadedUrl());
        assertTrue(webView().getSettings().getJavaScriptEnabled());
        assertTrue(webView().getSettings().getDomStorageEnabled());

        ShadowActivity.IntentForResult chooser = fileInput();
        // The chooser is started for a result under request code 10000, the code the picked file
        // comes back with.
        assertEquals(10000, chooser.requestCode);
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());

        Uri image = Uri.parse("content://media/external/images/media/17");
        // A single pick arrives as the result's data URI and is passed on to the page as a
        // one-element array.
        Shadows.shadowOf(register).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(image));
        assertEquals(1, answers.size());
        assertArrayEquals(new Uri[]{image}, answers.get(0));
    }

    @Test
    public void cancelAnswersNullAndSeveralPicksAnswerAll() {
        register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        ShadowActivity.IntentForResult chooser = fileInput();
        // A cancel answers the callback with null. The page's input is released, and the second
        // half shows it can ask again.
        Shadows.shadowOf(register).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1, answers.size());
        assertNull(answers.get(0));

        // The input works again after a cancel; several images arrive as clip data.
        chooser = fileInput();
        Uri first = Uri.parse("content://media/external/images/media/1");
        Uri second = Uri.parse("content://media/external/images/media/2");
        // Several picks arrive as clip data with no data URI, and every item is passed on in
        // order.
        ClipData clip = ClipData.newRawUri("images", first);
        clip.addItem(new ClipData.Item(second));
        Intent picked = new Intent();
        picked.setClipData(clip);
        Shadows.shadowOf(register).receiveResult(chooser.intent, Activity.RESULT_OK, picked);
        assertEquals(2, answers.size());
        assertArrayEquals(new Uri[]{first, second}, answers.get(1));
    }
}
