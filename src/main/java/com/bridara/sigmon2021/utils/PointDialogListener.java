/*
 * Two argument-free callbacks, one for each button of the sheet.
 */
package com.bridara.sigmon2021.utils;

/** The two buttons of the points and update sheets: OK (or Update) and close (or Skip). */
public interface PointDialogListener {
    void onOk();

    void onClose();
}
