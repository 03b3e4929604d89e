/*
 * Footer view for a paged list that shows either a loading message with a progress bar or a
 * no-more-data message without one. Both texts are read from string resources at construction and
 * can be replaced by id or by string. A change only appears on the next showLoading or showNoMore
 * call.
 */
package com.lorrorix.travel.ui.view.loadmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lorrorix.taxi.driver.R;

public final class LoadMoreView extends FrameLayout {
    public View progressBar;
    public TextView contentView;
    private String loadingText;

    private String noMoreText;

    public LoadMoreView(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        View view =
                LayoutInflater.from(context).inflate(R.layout.view_load_more, this);
        // inflate with a root attaches the layout and returns that root, so view is this frame; -1
        // and -2 give it MATCH_PARENT width and WRAP_CONTENT height.
        LayoutParams layoutParams = new LayoutParams(-1, -2);
        view.setLayoutParams(layoutParams);
        contentView = (TextView) view.findViewById(R.id.content_view);
        progressBar = view.findViewById(R.id.progressbar);

        loadingText = context.getString(R.string.loading);
        noMoreText = context.getString(R.string.no_more_data);
    }

    private void showText(String text, boolean showLoading) {
        progressBar.setVisibility(showLoading ? View.GONE : View.VISIBLE);
        // The progress bar is visible only when showLoading is true; the text is set either way.
        progressBar.setVisibility(showLoading ? View.VISIBLE : View.GONE);
        contentView.setText(text);
    }

    public void showLoading() {
        showText(loadingText, true);
    }

    public void showNoMore() {
        showText(noMoreText, false);
    }

    public String getLoadingText() {
        return loadingText;
    }

    public void setLoadingText(int resId) {
        this.loadingText = getContext().getString(resId);
    }

    public void setLoadingText(String loadingText) {
        this.loadingText = loadingText;
    }

    public String getNoMoreText() {
        return noMoreText;
    }

    public void setNoMoreText(int resId) {
        this.noMoreText = getContext().getString(resId);
    }

    public void setNoMoreText(String noMoreText) {
        this.noMoreText = noMoreText;
    }
}
