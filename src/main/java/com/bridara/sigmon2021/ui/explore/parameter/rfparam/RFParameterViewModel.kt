/*
 * Gathers one snapshot of the registered cell's radio values, the device identifiers and the last
 * location fix, and publishes it through two LiveData objects that the page observes.
 * getOperatorAndNetworkType caches the operator name, and getRFParameters prefers that cached
 * name; without it, getRFParameters reads the name from TelephonyManager itself. cellReadings maps
 * whichever CellInfo subtype is registered onto one common set of string fields, and shown turns
 * the unavailable sentinels into the placeholder. A missing permission, a missing location fix or
 * the lack of a registered cell each end as placeholder values rather than an exception.
 */
package com.bridara.sigmon2021.ui.explore.parameter.rfparam

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Build
import android.telephony.CellInfo
import android.telephony.CellInfoGsm
import android.telephony.CellInfoLte
import android.telephony.CellInfoNr
import android.telephony.CellInfoWcdma
import android.telephony.CellIdentityNr
import android.telephony.CellSignalStrengthNr
import android.telephony.TelephonyManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.bridara.sigmon2021.models.RFParameterItem
import com.bridara.sigmon2021.models.SignalData
import com.bridara.sigmon2021.util.getMobileNetworkType
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.roundToInt

/**
 * The radio readings the RF parameter page observes, read from TelephonyManager (the registered
 * cell) and LocationManager (the last fix). Callers run on the main thread and on the
 * connectivity callback's thread, so values are posted. A reading the device doesn't give stays
 * "--", the models' own fallback.
 */
class RFParameterViewModel : ViewModel() {
    private val stateInfo = MutableLiveData<String>()
    private val signalData = MutableLiveData<SignalData>()
    private val rfParameter = MutableLiveData<RFParameterItem>()
    private val networkType = MutableLiveData<String?>()
    /**
     * Set only by getOperatorAndNetworkType. It is null until that runs, and also null when the
     * operator name is empty, so the fallback chain in getRFParameters skips to a fresh read.
     */
    private var operator: String? = null

    fun getStateInfo(): LiveData<String> = stateInfo
    /**
     * postValue is used so this can be called from any thread. Observers receive the value on the
     * main thread, and several posts made before dispatch collapse into the last one.
     */
    fun setStateInfo(state: String) = stateInfo.postValue(state)
    fun getSignalData(): LiveData<SignalData> = signalData
    fun getRfParameter(): LiveData<RFParameterItem> = rfParameter
    fun getNetworkType(): LiveData<String?> = networkType

    /** Operator name and generation ("2G".."5G", null when there is no mobile network). */
    fun getOperatorAndNetworkType(context: Context) {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        operator = tm.networkOperatorName?.takeIf { it.isNotEmpty() }
        // getMobileNetworkType returns a number; 0 or less becomes null, and for example 4 becomes
        // "4G".
        networkType.postValue(getMobileNetworkType(context).takeIf { it > 0 }?.let { "${it}G" })
    }

    @SuppressLint("MissingPermission", "HardwareIds")
    fun getRFParameters(context: Context) {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        // Only a cell the modem reports as registered is used. With no cell list, or with no
        // registered entry, cell is null and every radio field stays "--".
        val cell = readings(tm) { allCellInfo }?.firstOrNull { it.isRegistered }
        val r = cellReadings(cell)
        // Computed afresh on each call rather than read back from networkType.
        val tech = getMobileNetworkType(context).takeIf { it > 0 }?.let { "${it}G" }
        val fix = lastLocation(context)
        // MCC comes from the cell identity when it is known, otherwise from the first three digits
        // of networkOperator (for example "310260" gives "310"), otherwise "--". Speed is
        // Location.speed in m/s times 3.6, so 10 m/s shows "36.0" km/h; Locale.US keeps the
        // decimal separator a dot. Altitude and accuracy are rounded to whole numbers, and each is
        // used only when the fix reports having it.
        signalData.postValue(SignalData(
            operator = operator ?: tm.networkOperatorName?.takeIf { it.isNotEmpty() } ?: "--",
            rssi = r.rssi, rsrp = r.rsrp, rsrq = r.rsrq, enb = r.enb,
            mmc = r.mcc ?: tm.networkOperator?.takeIf { it.length >= 3 }?.substring(0, 3) ?: "--",
            latitude = fix?.latitude?.toString() ?: "--",
            longitude = fix?.longitude?.toString() ?: "--",
            speed = fix?.takeIf { it.hasSpeed() }?.let { "%.1f".format(Locale.US, it.speed * 3.6) } ?: "--",
            altitude = fix?.takeIf { it.hasAltitude() }?.altitude?.roundToInt()?.toString() ?: "--",
            accuracy = fix?.takeIf { it.hasAccuracy() }?.accuracy?.roundToInt()?.toString() ?: "--",
            imei = readings(tm) { imei } ?: "--",
            imsi = readings(tm) { subscriberId } ?: "--",
            device = Build.MODEL,
            type = tech ?: "--",
            cqi = r.cqi, snr = r.snr, pci = r.pci, tac = r.tac, cid = r.cid
        ))
        // For LTE, lacCid pairs the eNodeB id with the cell id, so ci 25690113 gives
        // "100352-25690113". For other technologies it pairs the area code (tac, or the LAC on 2G
        // and 3G) with the cell id. It is "--" whenever the cell id is unknown. The time is the
        // current wall clock in the default locale.
        rfParameter.postValue(RFParameterItem(
            time = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(Date()),
            tech = tech ?: "--",
            lacCid = if (r.cid == "--") "--" else "${if (cell is CellInfoLte) r.enb else r.tac}-${r.cid}",
            rxl = r.rsrp, rxq = r.rsrq, snr = r.snr, rsrp = r.rsrp, rsrq = r.rsrq, rssi = r.rssi
        ))
    }

    /** Values of one cell as shown; on 2G rsrp/rsrq carry RxLevel (dBm) and RxQuality (0..7). */
    data class CellReadings(
        val rssi: String = "--", val rsrp: String = "--", val rsrq: String = "--", val snr: String = "--",
        val cqi: String = "--", val enb: String = "--", val pci: String = "--", val tac: String = "--",
        val cid: String = "--", val mcc: String? = null
    )

    companion object {
        /** CellInfo.UNAVAILABLE (Int.MAX_VALUE, or Long.MAX_VALUE for NR cell ids) reads "--". */
        fun shown(value: Number): String =
            if (value.toLong() == Int.MAX_VALUE.toLong() || value.toLong() == Long.MAX_VALUE) "--" else value.toString()

        /**
         * Each technology fills a different subset of fields. LTE fills all of them. GSM puts dBm
         * in rsrp, bit error rate in rsrq and the LAC in tac. WCDMA puts dBm in both rssi and
         * rsrp, Ec/No in rsrq and the PSC in pci. NR uses SS-RSRP, SS-RSRQ and SS-SINR and the
         * NCI. The NR casts are needed because CellInfoNr exposes base-class types. LTE checks ci
         * against Int.MAX_VALUE before shifting, because the shifted sentinel (8388607) would look
         * like a real id. Null or any other subtype gives all placeholders.
         */
        fun cellReadings(cell: CellInfo?): CellReadings = when (cell) {
            is CellInfoLte -> cell.cellSignalStrength.let { s -> cell.cellIdentity.let { id ->
                // The eNodeB id is the cell identity without its last 8 bits (the sector).
                CellReadings(shown(s.rssi), shown(s.rsrp), shown(s.rsrq), shown(s.rssnr), shown(s.cqi),
                    if (id.ci == Int.MAX_VALUE) "--" else (id.ci shr 8).toString(), shown(id.pci), shown(id.tac),
                    shown(id.ci), id.mccString)
            } }
            is CellInfoGsm -> cell.cellSignalStrength.let { s -> cell.cellIdentity.let { id ->
                CellReadings(rssi = shown(s.rssi), rsrp = shown(s.dbm), rsrq = shown(s.bitErrorRate),
                    tac = shown(id.lac), cid = shown(id.cid), mcc = id.mccString)
            } }
            is CellInfoWcdma -> cell.cellSignalStrength.let { s -> cell.cellIdentity.let { id ->
                CellReadings(rssi = shown(s.dbm), rsrp = shown(s.dbm), rsrq = shown(s.ecNo), pci = shown(id.psc),
                    tac = shown(id.lac), cid = shown(id.cid), mcc = id.mccString)
            } }
            is CellInfoNr -> (cell.cellSignalStrength as CellSignalStrengthNr).let { s -> (cell.cellIdentity as CellIdentityNr).let { id ->
                CellReadings(rsrp = shown(s.ssRsrp), rsrq = shown(s.ssRsrq), snr = shown(s.ssSinr), pci = shown(id.pci),
                    tac = shown(id.tac), cid = shown(id.nci), mcc = id.mccString)
            } }
            else -> CellReadings()
        }

        /** Readings that need a permission the app wasn't given are absent, not an error. */
        private fun <T> readings(tm: TelephonyManager, read: TelephonyManager.() -> T?): T? =
            try { tm.read() } catch (e: SecurityException) { null }

        /**
         * Takes whichever of the GPS and network providers' cached fixes has the later timestamp.
         * No new fix is requested, so the result can be old. It returns null when neither provider
         * has a fix or when location permission is refused.
         */
        @SuppressLint("MissingPermission")
        private fun lastLocation(context: Context): Location? {
            val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return try {
                listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
                    .mapNotNull { lm.getLastKnownLocation(it) }.maxByOrNull { it.time }
            } catch (e: SecurityException) { null }
        }
    }
}
