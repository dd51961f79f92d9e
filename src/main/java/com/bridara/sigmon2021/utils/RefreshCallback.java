/*
 * A single argument-free callback, called on each providers-changed broadcast.
 */
package com.bridara.sigmon2021.utils;

/** Told when LocationMonitor sees the location providers change. */
public interface RefreshCallback {
    void onRefresh();
}
