/*
 * Stand-in for react-native-image-picker 0.26.10 (com.imagepicker): the interface that a host
 * activity implements. The app's KickOutHybridActivity implements none of its methods, so it is
 * empty here.
 */
package com.imagepicker.permissions;

public interface OnImagePickerPermissionsCallback {
}
