/*
 * Untitled, non-cancelable dialog with a content text and up to two buttons in a row. Buttons are
 * created on demand with fixed ids, so the shared click handler can tell them apart. Any button
 * click dismisses the dialog, and only the second button reports onConfirm to the callback.
 */
package com.lorrorix.travel.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.ColorRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorrorix.res.ResIds;
import com.lorrorix.taxi.driver.R;
import com.lorrorix.travel.util.DensityUtils;
import com.lorrorix.travel.util.UiUtils;

public final class NextDialog extends Dialog implements View.OnClickListener {

  TextView contentView;
  LinearLayout actionLayout;
  /**
   * Both ids are final and initialised from constants, so they count as compile-time constants,
   * which lets onClick use them as switch case labels.
   */
  private final int firstId = 1;
  private final int secondId = 2;
  private Button firstButton;
  private Button secondButton;
  Callback callback;

  public NextDialog(@NonNull Context context) {
    super(context);
    initView();
  }

  private void initView() {
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(ResIds.Layout.dialog_next);
    contentView = (TextView) findViewById(ResIds.Id.content);
    actionLayout = (LinearLayout) findViewById(ResIds.Id.action_layout);
    // Back presses and outside touches do not close the dialog; the buttons dismiss it.
    setCancelable(false);
  }

  public void setContentText(String text) {
    contentView.setText(text);
  }

  public void setCallback(Callback callback) {
    this.callback = callback;
  }

  public void addFirstButton(String content) {
    // A repeated call replaces the earlier button instead of adding a second one.
    if (firstButton != null) {
      actionLayout.removeView(firstButton);
    }
    firstButton = createButton(firstId, content, R.color.selector_gray_text_color);
    actionLayout.addView(firstButton);
  }

  public void addSecondButton(String content) {
    if (secondButton != null) {
      actionLayout.removeView(secondButton);
    }
    secondButton = createButton(secondId, content, R.color.selector_dialog_confirm_text_color);
    // A divider 1dp wide and 40dp tall is added only if a first button is already in the row, so
    // the first must be added before the second to get one.
    if (firstButton != null) {
      View divider = new View(getContext());
      UiUtils.setBackgroundResource(ResIds.Color.divider_color, divider);
      divider.setLayoutParams(
          new LinearLayout.LayoutParams(DensityUtils.dpToPx(1f), DensityUtils.dpToPx(40f)));
      actionLayout.addView(divider);
    }
    actionLayout.addView(secondButton);
  }

  private Button createButton(int id, String content, @ColorRes int textColor) {
    Button nextDialogButton = (Button) (LayoutInflater.from(getContext())
        .inflate(ResIds.Layout.button_next_dialog, null));
    // -1 is MATCH_PARENT, and weight 1 makes the buttons share the row's width equally.
    nextDialogButton.setLayoutParams(new LinearLayout.LayoutParams(-1, -1, 1f));
    nextDialogButton.setId(id);
    nextDialogButton.setText(content);
    nextDialogButton.setTextColor(UiUtils.getColorStateList(getContext(), textColor));
    nextDialogButton.setOnClickListener(this);
    return nextDialogButton;
  }

  @Override public void onClick(View v) {
    if (callback != null) {
      switch (v.getId()) {
        // The first button only falls through to dismiss.
        case firstId:
          break;
        case secondId:
          callback.onConfirm();
          break;
      }
    }
    dismiss();
  }

  public interface Callback {
    void onConfirm();
  }
}
