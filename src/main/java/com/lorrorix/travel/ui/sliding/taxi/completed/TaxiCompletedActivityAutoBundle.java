/*
 * Moves the Order between an Intent or Bundle and TaxiCompletedActivity.taxi under the key "taxi".
 * IntentBuilder writes it when launching, bind reads it back in the activity, and pack writes it
 * out again.
 */
package com.lorrorix.travel.ui.sliding.taxi.completed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lorrorix.travel.data.model.Order;

public final class TaxiCompletedActivityAutoBundle {

  public static IntentBuilder createIntentBuilder(Order taxi) {
    return new IntentBuilder(taxi);
  }

  public static void bind(TaxiCompletedActivity target, Intent intent) {
    // With no extras at all, the field is left untouched rather than failing.
    if (intent.getExtras() != null) bind(target, intent.getExtras());
  }

  public static void bind(TaxiCompletedActivity target, Bundle extras) {
    String key = null;
    // Only the key's presence is checked, so a stored null still passes and leaves taxi null.
    if (!extras.containsKey(key = "taxi")) {
      throw new IllegalStateException("taxi is required, but not found in the bundle.");
    }
    target.taxi = (Order) extras.getParcelable(key);
  }

  public static void pack(TaxiCompletedActivity source, Bundle target) {
    if (source.taxi == null) {
      throw new IllegalStateException("taxi must not be null.");
    }
    target.putParcelable("taxi", source.taxi);
  }

  public static final class IntentBuilder {
    final Bundle extras = new Bundle();

    public IntentBuilder(Order taxi) {
      extras.putParcelable("taxi", taxi);
    }

    public final Intent createIntent(Context context) {
      Intent intent = new Intent(context, TaxiCompletedActivity.class);
      intent.putExtras(this.extras);
      return intent;
    }
  }
}
