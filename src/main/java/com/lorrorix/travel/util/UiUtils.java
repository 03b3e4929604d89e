/*
 * Small UI helpers: resource lookups for colors, color lists and drawables that depend on the
 * Android version, toasts posted to the main thread, a progress dialog factory, and text masking
 * and grouping for phone and card numbers. Helpers without a Context parameter use the application
 * instance, so they resolve resources without any activity theme.
 */
package com.lorrorix.travel.util;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorRes;
import android.support.annotation.DrawableRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.ui.base.BaseApplication;
import com.kaopiz.kprogresshud.KProgressHUD;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import timber.log.Timber;

public final class UiUtils {

    public static ColorStateList getColorStateList(final Context context, @ColorRes int id) {
        ColorStateList colorStateList;
        // From API 23 the theme-aware overload is used so theme attributes in the list can
        // resolve; older releases only have the single-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            colorStateList = context.getResources().getColorStateList(id
                    , context.getTheme());
        } else {
            colorStateList = context.getResources().getColorStateList(id);
        }
        return colorStateList;
    }


    public static void showShortToast(String msg) {
        Timber.v("short toast msg = " + msg);
        // Moving delivery to the main thread lets callers on any thread request a toast; the
        // application context means no activity is needed.
        Observable.just(msg).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) message -> Toast.makeText(BaseApplication.getInstance(),
                        message,
                        Toast.LENGTH_SHORT).show());
    }

    public static void showLongToast(String msg) {
        Observable.just(msg).observeOn(AndroidSchedulers.mainThread())
                .subscribe((Consumer<String>) message -> Toast.makeText(BaseApplication.getInstance(),
                        message,
                        Toast.LENGTH_LONG).show());
    }

    public static void setImageResource(final ImageView imageView, final int drawable) {
        // From API 21 the overload that takes a theme is called with null, so no theme is applied.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            imageView.setImageDrawable(
                    imageView.getContext().getResources().getDrawable(drawable, null));
        } else {
            imageView.setImageDrawable(
                    imageView.getContext().getResources().getDrawable(drawable));
        }
    }

    public static void setBackgroundResource(@DrawableRes int drawable, View view) {
        Drawable background = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            background = view.getResources().getDrawable(drawable, null);
        } else {
            background = view.getResources().getDrawable(drawable);
        }
        if (background != null) {
            // setBackground exists only from API 16, so older releases fall back to
            // setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                view.setBackground(background);
            } else {
                view.setBackgroundDrawable(background);
            }
        }
    }

    public static KProgressHUD createProgressHud(final Context context) {
        // The user can dismiss the indicator, and the screen behind it is dimmed to half.
        return KProgressHUD.create(context).setStyle(KProgressHUD.Style.SPIN_INDETERMINATE).setCancellable(true).setAnimationSpeed(2).setDimAmount(0.5f);
    }

    public static int getColor(@ColorRes int id) {
        Context context = BaseApplication.getInstance();
        int color = -1;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // From API 23 the theme overload is called with a null theme; both branches overwrite
            // the initial -1.
            color = context.getResources().getColor(id, null);
        } else {
            color = context.getResources().getColor(id);
        }
        return color;
    }

    public static String getTimeOffsetText() {
        // The text comes from the application resources, so it follows the locale in effect at the
        // call.
        return BaseApplication.getInstance().getString(R.string.toast_time_offset);
    }

    // 只保留前四位和后四位，中间用星号遮盖
    public static String maskPhoneNumber(String phoneNumber) {
        // Null, empty or short values of eight characters or fewer come back unchanged; for
        // example, "12345678901" becomes "1234  ****  ****  8901".
        if (!TextUtils.isEmpty(phoneNumber) && phoneNumber.length() > 8) {
            phoneNumber = phoneNumber.substring(0, 4) + "  ****  ****  "
                    + phoneNumber.substring(phoneNumber.length() - 4, phoneNumber.length());
        }
        return phoneNumber;
    }

    /**
     * Splits a bank card number into groups of four, e.g. "6222020200001234" becomes
     * "6222 0202 0000 1234". Null or empty values come back unchanged.
     */
    public static String formatBankcard(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) {
            return cardNumber;
        }
        // Spaces are stripped first so an already grouped number is regrouped, not spaced twice;
        // "1234 56789" becomes "1234 5678 9".
        String digits = cardNumber.replace(" ", "");
        StringBuilder formatted = new StringBuilder();
        for (int i = 0; i < digits.length(); i += 4) {
            if (i > 0) {
                formatted.append(' ');
            }
            // Math.min shortens the last group when the length is not a multiple of four.
            formatted.append(digits, i, Math.min(i + 4, digits.length()));
        }
        return formatted.toString();
    }
}
