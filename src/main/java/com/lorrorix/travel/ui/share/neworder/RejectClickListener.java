/*
 * Click handler for a row's reject icon; each click runs the stored command through
 * ConfirmOrderAdapter.onRejectRide.
 */
package com.lorrorix.travel.ui.share.neworder;

import android.view.View;

import com.lorrorix.command.Memoized;

final class RejectClickListener implements View.OnClickListener {
  private final Memoized rejectMemo;

  RejectClickListener(Memoized rejectMemo) {
    this.rejectMemo = rejectMemo;
  }

  @Override public void onClick(View v) {
    ConfirmOrderAdapter.onRejectRide(rejectMemo);
  }
}
