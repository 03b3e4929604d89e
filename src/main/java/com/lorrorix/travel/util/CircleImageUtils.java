/*
 * Loads images through Glide as bitmaps and shows them in an ImageView, either clipped to a circle
 * or with rounded corners. Each load method hands the decoded bitmap to its matching set method,
 * which can also be called directly with a bitmap already in hand. The circle path wraps the
 * bitmap in a circular drawable. The rounded path paints a new ARGB_8888 bitmap, so the bitmap
 * passed in is left unchanged.
 */
package com.lorrorix.travel.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import timber.log.Timber;

public final class CircleImageUtils {

    public static void loadCircleImage(ImageView imageView, String uri) {
        Timber.v("displayCircleImage");
        Timber.v("uri = " + uri);
        Glide.with(imageView.getContext())
                .load(uri)
                .asBitmap()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        setCircleBitmap(imageView, resource);
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Calling the superclass first keeps Glide's own failure handling for this
                        // target before the failure is logged.
                        super.onLoadFailed(e, errorDrawable);
                        Timber.e("onLoadFailed");
                        // The callback may pass a null exception, so the stack trace is printed
                        // only when one is given.
                        if (e != null) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void setCircleBitmap(ImageView imageView, Bitmap resource) {
        // 圆形图片
        RoundedBitmapDrawable circularBitmapDrawable = RoundedBitmapDrawableFactory.create(
                imageView.getContext().getResources(), resource);
        // Circular mode sets the corner radius to half the shorter side, so a non-square bitmap
        // still shows as a circle.
        circularBitmapDrawable.setCircular(true);
        imageView.setImageDrawable(circularBitmapDrawable);
    }

    public static void setRoundedBitmap(ImageView imageView, Bitmap resource, int
            radiusDp) {
        // The output bitmap has the same size as the source, and the source and destination
        // rectangles match, so the image is not scaled.
        int w = resource.getWidth(), h = resource.getHeight();
        Bitmap roundPic = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(roundPic);

        // 圆角半径 px
        int radiusPx = DensityUtils.dpToPx(radiusDp);

        Paint paintOriginal = new Paint();
        paintOriginal.setAntiAlias(true);
        paintOriginal.setFilterBitmap(true);

        Rect rectOriginal = new Rect(0, 0, w, h);

        RectF rectRounded = new RectF(0, 0, w, h);

        // The paint is reused for both draws, so its transfer mode is cleared first and the
        // rounded base is drawn normally. SRC_IN then keeps source pixels only where the base
        // already has alpha, so the base must be drawn before the bitmap; swapping the two steps
        // would leave square corners.
        paintOriginal.setXfermode(null);
        // 先生成圆角底板
        canvas.drawRoundRect(rectRounded, radiusPx, radiusPx, paintOriginal);
        // 按源图进行像素渲染，只保留底板范围内的像素
        paintOriginal.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        // 画原图
        canvas.drawBitmap(resource, rectOriginal, rectRounded, paintOriginal);

        imageView.setImageBitmap(roundPic);
    }

    public static void loadRoundedImage(final ImageView imageView, String photoUrl, final int
            radiusDp) {
        Glide.with(imageView.getContext())
                .load(photoUrl)
                .asBitmap()
                .into(new BitmapImageViewTarget(imageView) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        // There is no onLoadFailed override here, so failures get only the
                        // target's default handling and are not logged.
                        setRoundedBitmap(imageView, resource, radiusDp);
                    }
                });
    }
}
