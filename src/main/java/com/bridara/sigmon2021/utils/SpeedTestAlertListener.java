/*
 * Two argument-free callbacks, one for each button of the sheet.
 */
package com.bridara.sigmon2021.utils;

/** The answer of the speed-test interruption sheet (DialogBottomAlertSpeedTest). */
public interface SpeedTestAlertListener {
    void onStopTest();

    void onResume();
}
