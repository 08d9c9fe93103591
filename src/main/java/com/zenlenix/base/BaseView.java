/*
 * Callbacks a view implements to show and hide a loading indicator.
 */
package com.zenlenix.base;

public interface BaseView {

    void showLoading(String message);

    void dismissLoading();
}
