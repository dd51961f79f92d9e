/*
 * A single callback that receives the chosen answer as an int.
 */
package com.bridara.sigmon2021.utils;

/** The answer of DialogOption: RESULT_YES or RESULT_NO. */
public interface DialogOptionListener {
    void onOptionSelected(int option);
}
