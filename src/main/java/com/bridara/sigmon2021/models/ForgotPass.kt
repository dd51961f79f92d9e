package com.bridara.sigmon2021.models

/** The forgot-password request: the e-mail the reset link goes to. */
data class ForgotPass(val email: String)
