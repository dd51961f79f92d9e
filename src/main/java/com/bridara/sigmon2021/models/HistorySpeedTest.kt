package com.bridara.sigmon2021.models

/** A speed test from the user's history is the stored result. */
typealias HistorySpeedTest = SpeedTestPayload
