/*
 * A single callback; its int is whatever value the calling dialog passes.
 */
package com.bridara.sigmon2021.utils;

/** The photo source chosen in DialogBrowse (camera or browse). */
public interface BrowseListener {
    void onSelected(int choice);
}
