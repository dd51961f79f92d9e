/*
 * Pairs a new password with the old one in one value.
 */
package com.bridara.sigmon2021.models

data class ChangePass (
      val password:String,
      val oldPassword:String)
