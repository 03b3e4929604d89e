/*
 * Builds an account row from an inflated layout, with an avatar, an account type label, an
 * optional tag and a right-hand icon. The constructor inflates the layout and picks the icon.
 * Every setter then reaches its child view through findCachedView, which looks each id up once and
 * keeps the result in a map, so repeated updates skip the view-tree search.
 */
package com.lorrorix.travel.ui.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorrorix.res.ResIds;
import com.lorrorix.travel.ui.base.BaseApplication;
import com.lorrorix.travel.util.CircleImageUtils;
import com.lorrorix.travel.util.UiUtils;

import java.util.HashMap;

public final class AddAccountView extends FrameLayout {
    /**
     * Maps a view id to its child view and is created on the first lookup; the raw map's keys are
     * boxed Integer ids.
     */
    private HashMap viewCache;
    public AddAccountView(Context context, IconType iconType) {
        super(context, null);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The layout is inflated with a null parent, so its root's layout params are dropped and
        // the root is added with this FrameLayout's default params.
        addView(layoutInflater.inflate(ResIds.Layout.layout_add_account, null));
        // This runs after the layout is added, because setRightIcon looks up the icon view among
        // the children.
        setRightIcon(iconType);
    }

    public final void setAccountType(String name) {
        TextView textView = (TextView) findCachedView(ResIds.Id.account_type_text);
        textView.setText(name);
    }

    public final void showRightIcon() {
        ImageView imageView = (ImageView) findCachedView(ResIds.Id.right_icon);
        imageView.setVisibility(View.VISIBLE);
    }

    public final void hideRightIcon() {
        ImageView imageView = (ImageView) findCachedView(ResIds.Id.right_icon);
        imageView.setVisibility(View.GONE);
    }

    public final void setTagContent(String text) {
        // Null or empty text hides the tag view with GONE, so it takes no space; any other text
        // shows it again.
        if (text == null || TextUtils.isEmpty(text)) {
            TextView textView = (TextView) findCachedView(ResIds.Id.tag_content);
            textView.setVisibility(View.GONE);
            return;
        }
        TextView textView = (TextView) findCachedView(ResIds.Id.tag_content);
        textView.setText(text);
        textView.setVisibility(View.VISIBLE);
    }

    public final void setRightIcon(IconType type) {
        // TICKS shows the tick drawable; every other value, including ARROW_RIGHT, shows the right
        // arrow.
        switch (type) {
            case TICKS:
                ((ImageView) findCachedView(ResIds.Id.right_icon)).setImageResource(ResIds.Drawable.ic_ticks);
                return;
            default:
                ((ImageView) findCachedView(ResIds.Id.right_icon)).setImageResource(ResIds.Drawable.ic_arrow_right);
                return;
        }
    }

    public final void setAvatar(int defaultRes, String url) {
        // With no URL, the default resource is decoded to a bitmap through the application's
        // resources and handed to CircleImageUtils.setCircleBitmap; otherwise CircleImageUtils
        // loads the URL into the same avatar view.
        if (TextUtils.isEmpty(url)) {
            BaseApplication baseApplication = BaseApplication.getInstance();
            Bitmap bitmap = BitmapFactory.decodeResource(baseApplication.getResources(), defaultRes);
            CircleImageUtils.setCircleBitmap((ImageView) findCachedView(ResIds.Id.avatar), bitmap);
            return;
        }
        CircleImageUtils.loadCircleImage((ImageView) findCachedView(ResIds.Id.avatar), url);
    }

    public final void setDefaultAvatar() {
        // Shows the add-account drawable in place of any avatar set earlier.
        UiUtils.setImageResource((ImageView) findCachedView(ResIds.Id.avatar), ResIds.Drawable.ic_add_account);
    }

    private View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap();
        }
        // Only a non-null cached view ends the search, so an id missing from the layout is
        // searched again on every call.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    public enum IconType
  {
    ARROW_RIGHT,
    TICKS;

  }
}
