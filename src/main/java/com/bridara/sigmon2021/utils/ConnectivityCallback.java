/*
 * Two argument-free callbacks share one interface, so every implementer must provide both.
 */
package com.bridara.sigmon2021.utils;

/**
 * Told when connectivity changes (ConnectivityStatusReceiver) and when the user confirms an
 * information dialog (dialogs.DialogInfo).
 */
public interface ConnectivityCallback {
    void onConnectivityChanged();

    void onOkClicked();
}
