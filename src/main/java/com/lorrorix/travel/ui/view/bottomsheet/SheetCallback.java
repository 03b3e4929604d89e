/*
 * Empty marker type; the sheet adapter only checks whether one is set.
 */
package com.lorrorix.travel.ui.view.bottomsheet;

public interface SheetCallback {
}
