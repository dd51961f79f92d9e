/*
 * Holds one password string as an immutable value with generated equality.
 */
package com.bridara.sigmon2021.models

data class DeleteAccount(val password: String)
