/*
 * Single-method callback that hands an int index to whoever implements it.
 */
package com.lorrorix.travel.ui.callback;

/**
 * 用于标识处理类的回调，传入参数可以自由定制
 */
public interface IndexCallback {

    void onIndex(int index);
}
