/*
 * A single callback that carries the user's answer as a boolean.
 */
package com.bridara.sigmon2021.utils;

/** Whether the user confirmed the provider in DialogProviderConfirmation. */
public interface ConfirmationListener {
    void onResult(boolean confirmed);
}
