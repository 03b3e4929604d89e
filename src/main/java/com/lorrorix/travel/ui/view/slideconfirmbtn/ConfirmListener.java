/*
 * Callback with a single no-argument confirmation method.
 */
package com.lorrorix.travel.ui.view.slideconfirmbtn;

public interface ConfirmListener {
  void onConfirm();
}
