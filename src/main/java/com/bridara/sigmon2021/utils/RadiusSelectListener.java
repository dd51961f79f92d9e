/*
 * Two callbacks: one without arguments, and one that carries a boxed radius.
 */
package com.bridara.sigmon2021.utils;

/** The radius sheet's confirmation and the radius in metres it ends with. */
public interface RadiusSelectListener {
    void onConfirm();

    void onRadiusSelected(Integer radius);
}
