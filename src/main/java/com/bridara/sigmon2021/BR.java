/*
 * Declares one public int constant, _all, with value 0.
 */
package com.bridara.sigmon2021;

public class BR {
  public static final int _all = 0;
}
