package com.bridara.sigmon2021.models

/** A stored Wi-Fi connection is the Wi-Fi parameter record. */
typealias WifiConnectionItem = WifiParam
