/*
 * Pairs an IP address with a network operator name; either may be null.
 */
package com.bridara.sigmon2021.ui.home

data class NetworkData(val ipAddress: String?, val networkOperator: String?)
