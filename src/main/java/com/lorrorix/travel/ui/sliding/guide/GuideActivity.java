/*
 * Shows the driver operation guide. On create it requests a slide-in transition, inflates the
 * layout, binds the toolbar title and web view, and loads a bundled HTML page from the app's
 * assets into the web view. Finishing plays the matching slide-out.
 */
package com.lorrorix.travel.ui.sliding.guide;

import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.base.BaseActivity;

/**
 * 打车运营指引说明书
 */
public class GuideActivity extends BaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.webView)
    WebView webView;

    @Override protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.enter_from_right, R.anim.translation_stay);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Binding must come after setContentView, because the bound views are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        toolbarTitle.setText(R.string.taxi_operation_guide);
        webView.loadUrl("file:///android_asset/operation_description.html");
    }


    @Override
    public void finish() {
        super.finish();
        // slide out to the right when closing
        overridePendingTransition(R.anim.translation_stay, R.anim.exit_to_right);
    }

    @OnClick(android.R.id.home) public void back() {
        onBackPressed();
    }


}
