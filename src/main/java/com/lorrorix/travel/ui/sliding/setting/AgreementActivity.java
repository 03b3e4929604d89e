/*
 * Shows the service agreement in a web view fragment. On create it slides in, sets the toolbar
 * title, builds a fragment whose arguments carry the agreement page address, and adds that
 * fragment into the layout's container; finishing slides out.
 */
package com.lorrorix.travel.ui.sliding.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.base.BaseActivity;
import com.lorrorix.travel.ui.webview.MyWebViewFragment;

public class AgreementActivity extends BaseActivity {

    private MyWebViewFragment fragment;
    @BindView(R.id.toolbar_title) TextView toolbarTitle;

    @Override protected void onCreate(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.enter_from_right, R.anim.translation_stay);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, since it writes to the bound toolbar title.
        setupConnectivityReceiver();
        fragment = new MyWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url",
                "https://static-resources.example/html/service_agreements/taxi_agreement.html");
        fragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // The tag lets the fragment manager find this fragment later by name; commit schedules the
        // add rather than running it at once.
        transaction.add(R.id.myWebViewFragment, fragment, "WebViewFragment");
        transaction.commit();
    }

    @Override public void finish() {
        super.finish();
        // slide out to the right when closing
        overridePendingTransition(R.anim.translation_stay, R.anim.exit_to_right);
    }

    private void setupConnectivityReceiver() {
        // Its only work is setting the toolbar title.
        toolbarTitle.setText(R.string.user_agreement);
    }

    @OnClick(android.R.id.home) public void back() {
        onBackPressed();
    }

}
