/*
 * A single callback that carries the chosen position as an int.
 */
package com.bridara.sigmon2021.utils;

/** An index chosen in a picker sheet: a server, a provider, or an info sheet's action. */
public interface ServerSelectListener {
    void onServerSelected(int index);
}
