/*
 * Dialog callbacks with empty defaults; subclasses override only the buttons they handle.
 */
package com.jaldavan.main.listener;

public class OnDialogListener {
    public void onOkButton(String inStr) {
    }

    public void onOutCancel() {

    }

    public void onLeftButton() {

    }

    public void onRightButton() {

    }
}
