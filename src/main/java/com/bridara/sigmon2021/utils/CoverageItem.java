/*
 * Two public final strings, set once; CoverageAdapter reads them directly to fill a row.
 */
package com.bridara.sigmon2021.utils;

/** One row of the coverage list: an area's name and its address. */
public class CoverageItem {
    public final String name;
    public final String address;

    public CoverageItem(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
