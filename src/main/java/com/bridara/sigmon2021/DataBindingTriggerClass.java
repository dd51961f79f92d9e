/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.bridara.sigmon2021;

public class DataBindingTriggerClass {
}
