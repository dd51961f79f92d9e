/*
 * Three callbacks; each passes the new value or state as plain ints, and the state change also
 * passes a string of extras.
 */
package com.bridara.sigmon2021.utils;

/** Signal events the RF parameter screen takes: level, signal and service-state changes. */
public interface SignalCallback {
    void onLevelChanged(int level);

    void onSignalChanged(int type, int value);

    void onStatusChanged(int state, String extras);
}
