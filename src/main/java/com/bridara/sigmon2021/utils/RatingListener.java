/*
 * Two callbacks: one that carries a boxed rating, and one without arguments.
 */
package com.bridara.sigmon2021.utils;

/** The rating sheet's stars, or its close button. */
public interface RatingListener {
    void onRated(Integer rating);

    void onClose();
}
