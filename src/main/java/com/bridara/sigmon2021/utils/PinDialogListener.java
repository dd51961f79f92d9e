/*
 * Two argument-free callbacks, one for each answer of the sheet.
 */
package com.bridara.sigmon2021.utils;

/** The Yes / No answer of the map-pin sheet (DialogBottomPin). */
public interface PinDialogListener {
    void onConfirm();

    void onDismiss();
}
