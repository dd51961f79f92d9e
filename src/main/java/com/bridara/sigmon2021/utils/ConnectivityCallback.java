package com.bridara.sigmon2021.utils;

/** The OK button of DialogInfo. */
public interface ConnectivityCallback {
    void onOkClicked();
}
