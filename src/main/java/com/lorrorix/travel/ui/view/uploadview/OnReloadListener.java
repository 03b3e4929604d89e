/*
 * Declares an empty callback type that UploadView stores as its reload listener.
 */
package com.lorrorix.travel.ui.view.uploadview;

public interface OnReloadListener {
}
