/*
 * Checks the Explore parameter screens and My stats under Robolectric, with telephony, Wi-Fi,
 * location and preferences fed through shadows. device() runs before each test: it touches the
 * shared test server, fixes the device id, grants location permissions and enables GPS. lte(),
 * wifi() and fix() then shape the radio and location state a test needs before its activity is
 * built. Assertions read rendered text from views, with texts() flattening every TextView in a
 * RecyclerView's attached rows, and waitFor polls where data arrives later. The last test calls
 * the conversion helpers directly, without building any screen.
 */
package com.bridara.sigmon2021

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Looper
import android.provider.Settings
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.ui.explore.MyStatsActivity
import com.bridara.sigmon2021.ui.explore.parameter.ParameterActivity
import com.bridara.sigmon2021.ui.explore.parameter.RecentConnectionActivity
import com.bridara.sigmon2021.ui.explore.parameter.rfparam.RFParameterViewModel
import com.bridara.sigmon2021.ui.explore.parameter.wifi.WifiConnectionDetailActivity
import com.bridara.sigmon2021.ui.explore.parameter.wifi.WifiParameterViewModel
import com.bridara.sigmon2021.util.getWifiChannel
import com.bridara.sigmon2021.util.getWifiChannelRange
import com.bridara.sigmon2021.util.getWifiEncryption
import com.skydoves.powerspinner.PowerSpinnerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.CellIdentityGsmBuilder
import org.robolectric.shadows.CellIdentityLteBuilder
import org.robolectric.shadows.CellInfoGsmBuilder
import org.robolectric.shadows.CellInfoLteBuilder
import org.robolectric.shadows.CellSignalStrengthGsmBuilder
import org.robolectric.shadows.CellSignalStrengthLteBuilder
import org.robolectric.shadows.ShadowScanResult
import org.robolectric.shadows.ShadowWifiInfo
import java.net.InetAddress
import java.time.Duration

/** A new account, signed in through the server as the sign-in screen does. */
/** Explore's parameter screens (RF and Wi-Fi pages, recent connections, detail) and My stats. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp") // a phone's screen: the Wi-Fi page's list sits below its graph
class ParameterTest {
    /**
     * These are getters, so each access fetches the current test's application and its
     * TelephonyManager shadow rather than holding one across tests.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    private val telephony get() = shadowOf(app.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)

    @Before
    fun device() {
        TestServer.server
        // A fixed ANDROID_ID gives any code that reads the device id the same value in every test.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        // With permissions granted and GPS on, screens may ask for a location. There is none until
        // fix() sets a last known location, which the RF test checks as --.
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * isShown also requires every ancestor to be visible, unlike a check on the view's own
     * visibility flag.
     */
    private fun Activity.shown(id: Int) = findViewById<View>(id).isShown
    /**
     * Only children that are currently attached count, so rows scrolled out of view are missed.
     * Each row is walked depth first, and every TextView's text is kept, labels and empty texts
     * included.
     */
    private fun RecyclerView.texts(): List<String> = (0 until childCount).flatMap { row ->
        fun all(v: View): List<String> = if (v is TextView) listOf(v.text.toString())
            else if (v is android.view.ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()
        all(getChildAt(row))
    }

    /**
     * Builds a registered LTE cell with MCC 510, MNC 10, PCI 101 and TAC 2001. RSRP is a parameter
     * so a test can change the signal between reads, and the default ci 0x1234567 is 19088743 in
     * decimal.
     */
    private fun lte(rsrp: Int, ci: Int = 0x1234567) = CellInfoLteBuilder.newBuilder().setRegistered(true)
        .setCellIdentity(CellIdentityLteBuilder.newBuilder().setMcc("510").setMnc("10").setCi(ci).setPci(101).setTac(2001).build())
        .setCellSignalStrength(CellSignalStrengthLteBuilder.newBuilder().setRssi(-65).setRsrp(rsrp).setRsrq(-10).setRssnr(12).setCqi(9).build())
        .build()

    @Test
    fun rfPageShowsTheRegisteredCellAndFollowsIt() {
        telephony.setNetworkOperatorName("Telkomsel")
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE)
        telephony.setAllCellInfo(listOf<CellInfo>(lte(-95)))
        val screen = Robolectric.buildActivity(ParameterActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Telkomsel", screen.text(R.id.operatorText))
        assertEquals("-95", screen.text(R.id.RSRP))
        // 74565 is 19088743 shifted right by eight bits: 19088743 / 256 = 74565.4, rounded down.
        assertEquals("74565", screen.text(R.id.eNB))
        assertEquals("510", screen.text(R.id.MMC))
        // NETWORK_TYPE_LTE, set above, is shown as 4G.
        assertEquals("4G", screen.text(R.id.type))
        assertEquals("RSRP", screen.text(R.id.lRSRP))
        assertEquals("--", screen.text(R.id.imei)) // no phone-state permission: the model's fallback
        assertEquals("--", screen.text(R.id.latitude)) // no fix yet

        telephony.setAllCellInfo(listOf<CellInfo>(lte(-101)))
        fix()
        // The new RSRP and the location appear only after the looper clock moves two seconds. The
        // screen therefore picks up changes through delayed work, not at once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("-101", screen.text(R.id.RSRP))
        assertEquals("-6.2", screen.text(R.id.latitude))
        // The fix's speed of 10 m/s times 3.6 gives 36.0 km/h.
        assertEquals("36.0 km/h", screen.text(R.id.speed))
        val row = screen.findViewById<RecyclerView>(R.id.rvRFParameterTable).texts()
        // The table row joins eNB and cell id as 74565-19088743. If any expected value is missing,
        // the assertion message prints every text found.
        assertTrue(row.toString(), row.containsAll(listOf("4G", "74565-19088743", "-101", "-10", "12")))
    }

    /** The device's GPS fix (the location stand-in reads it from LocationManager). */
    private fun fix() = shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        .setLastKnownLocation(LocationManager.GPS_PROVIDER, Location(LocationManager.GPS_PROVIDER).apply {
            latitude = -6.2; longitude = 106.8; speed = 10f; time = System.currentTimeMillis()
        })

    /**
     * Two networks are scanned: HomeNet at 2437 MHz with WPA2 at -48 dBm, and Cafe at 5180 MHz,
     * open, at -70 dBm. When connected, the connection info names HomeNet with the same BSSID,
     * link speed 144 and address 192.168.1.20.
     */
    private fun wifi(connected: Boolean = true) {
        val wm = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        wm.isWifiEnabled = true
        shadowOf(wm).setScanResults(listOf(
            ShadowScanResult.newInstance("HomeNet", "c8:60:00:11:22:33", "[WPA2-PSK-CCMP][ESS]", -48, 2437),
            ShadowScanResult.newInstance("Cafe", "00:1a:2b:44:55:66", "[ESS]", -70, 5180)
        ))
        if (connected) shadowOf(wm).setConnectionInfo(ShadowWifiInfo.newInstance().also {
            shadowOf(it).setSSID("HomeNet"); shadowOf(it).setBSSID("c8:60:00:11:22:33")
            shadowOf(it).setLinkSpeed(144); shadowOf(it).setInetAddress(InetAddress.getByName("192.168.1.20"))
        })
    }

    @Test
    fun wifiPageShowsTheCurrentConnectionAndOpensItsDetail() {
        wifi()
        fix()
        val screen = Robolectric.buildActivity(ParameterActivity::class.java).setup().get()
        screen.findViewById<View>(R.id.tabWifiParameter).performClick()
        // Clicking the Wi-Fi tab must move the pager to index 1, its second page.
        assertEquals(1, screen.findViewById<ViewPager2>(R.id.viewPager).currentItem)
        // The list may not exist until its page is created, hence the null-safe childCount that
        // falls back to 0.
        waitFor { (screen.findViewById<RecyclerView>(R.id.rvRecentConnection)?.childCount ?: 0) > 0 }
        val list = screen.findViewById<RecyclerView>(R.id.rvRecentConnection)
        val first = list.texts()
        // The expected channel 6 follows from 2437 MHz on the 2.4 GHz plan: (2437 - 2407) / 5 = 6.
        assertTrue(first.toString(), first.containsAll(listOf("HomeNet", "192.168.1.20", "2437", "6", "WPA2-PSK-CCMP", "-48", "144")))

        list.getChildAt(0).performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(WifiConnectionDetailActivity::class.java.name, open.component!!.className)
        val detail = Robolectric.buildActivity(WifiConnectionDetailActivity::class.java, open).setup().get()
        assertEquals("HomeNet", detail.text(R.id.name))
        assertEquals("Sercomm Corporation", detail.text(R.id.manufacturer))
        assertEquals("20", detail.text(R.id.channelWidth))
        assertEquals("-6.2", detail.text(R.id.latitude))
        assertTrue(detail.findViewById<RecyclerView>(R.id.rvListConnectionDetail).texts().contains("-48"))

        // The detail's intent was already taken from the queue, so this reads the next started
        // intent, the one from See all.
        screen.findViewById<View>(R.id.tvSeeAll).performClick()
        assertEquals(RecentConnectionActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun recentConnectionsListScanAndHistoryAndFilterThem() {
        wifi()
        val screen = Robolectric.buildActivity(RecentConnectionActivity::class.java).setup().get()
        val scanned = screen.findViewById<RecyclerView>(R.id.rvScannedConnection)
        val history = screen.findViewById<RecyclerView>(R.id.rvHistoryConnection)
        // Both scan results are listed as scanned, and only the connected HomeNet appears in
        // history.
        waitFor { scanned.childCount == 2 && history.childCount == 1 }
        assertTrue(history.texts().contains("HomeNet"))

        // Index 2 of the spinner must hide the scanned list and keep the history list. Idling lets
        // the selection reach the lists before visibility is checked.
        screen.findViewById<PowerSpinnerView>(R.id.powerSpinner).selectItemByIndex(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!screen.shown(R.id.rvScannedConnection) && screen.shown(R.id.rvHistoryConnection))

        history.getChildAt(0).performClick()
        val open = shadowOf(screen).nextStartedActivity
        assertEquals(WifiConnectionDetailActivity::class.java.name, open.component!!.className)
    }

    /**
     * Bytes in a mebibyte, 1,048,576, so 3 * MB and MB show as 3.00 MB and 1.00 MB.
     */
    private val MB = 1024 * 1024

    @Test
    fun myStatsShowsDataUsageAndTheServersCounts() {
        // A signed-in token is saved before the screen starts, so the server counts it shows
        // belong to that account.
        SharedPreferenceManager(app).saveUserTokenData(signedIn())
        SharedPreferenceManager(app).saveDataUsage("WiFi", 0, true)
        // The expected total of 4.00 MB is the 3 MB of Wi-Fi plus the 1 MB of 4G saved here, with
        // the first Wi-Fi entry at zero.
        SharedPreferenceManager(app).saveDataUsage("WiFi", 3 * MB.toLong(), false)
        SharedPreferenceManager(app).saveDataUsage("4G", MB.toLong(), false)

        val screen = Robolectric.buildActivity(MyStatsActivity::class.java).setup().get()
        assertEquals("4.00 MB", screen.text(R.id.txtTotalData))
        assertEquals("1.00 MB", screen.text(R.id.txtTotalMobile))
        assertEquals("3.00 MB", screen.text(R.id.txtTotalWiFi))
        assertTrue(screen.shown(R.id.myDataUsage))
        waitFor { screen.shown(R.id.negativeConnectivity) } // a new account has no connections yet
    }

    /** How readings become the values shown. */
    @Test
    fun readingConversionRules() {
        // 0x1234567 splits into eNB 74565 and full cell id 19088743. PCI, TAC and CQI pass through
        // as text.
        val lte = RFParameterViewModel.cellReadings(lte(-95))
        assertEquals(listOf("74565", "19088743", "101", "2001", "9"), listOf(lte.enb, lte.cid, lte.pci, lte.tac, lte.cqi))
        val gsm = RFParameterViewModel.cellReadings(CellInfoGsmBuilder.newBuilder().setRegistered(true)
            .setCellIdentity(CellIdentityGsmBuilder.newBuilder().setLac(120).setCid(4321).build())
            .setCellSignalStrength(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-75).setBer(3).build()).build())
        // A GSM cell reuses the same fields: RSSI -75 goes to rsrp, bit error rate 3 to rsrq, LAC
        // 120 to tac and CID 4321 to cid. eNB has no GSM value and shows --.
        assertEquals(listOf("-75", "3", "120", "4321", "--"), listOf(gsm.rsrp, gsm.rsrq, gsm.tac, gsm.cid, gsm.enb))
        // Int.MAX_VALUE is the platform's value for an unavailable reading (CellInfo.UNAVAILABLE)
        // and is shown as --. A null cell gives the default CellReadings, which is compared by
        // value.
        assertEquals("--", RFParameterViewModel.shown(Int.MAX_VALUE))
        assertEquals(RFParameterViewModel.CellReadings(), RFParameterViewModel.cellReadings(null))

        // Channels follow the band plans: (2437 - 2407) / 5 = 6, (5180 - 5000) / 5 = 36, and (5955
        // - 5950) / 5 = 1 in the 6 GHz band. 900 MHz falls outside every band and gives -1.
        assertEquals(listOf(6, 36, 1, -1), listOf(2437, 5180, 5955, 900).map { getWifiChannel(it) })
        assertEquals(6 to 7, getWifiChannelRange(2437))
        // Only the capability strings differ between these cases. [ESS] with no security token
        // gives Open, and [WPA2-PSK][WPA-PSK] is expected as WPA2-PSK-CCMP.
        assertEquals(listOf("WPA2-PSK-CCMP", "WPA-PSK", "WEP", "Open"),
            listOf("[WPA2-PSK][WPA-PSK]", "[WPA-PSK]", "[WEP]", "[ESS]").map { getWifiEncryption(ShadowScanResult.newInstance("n", "00:00:00:00:00:00", it, -50, 2412)) })
        // 900 MHz matches no band, so bandOf returns null.
        assertEquals(listOf("2.4 GHz", "5 GHz", "6 GHz", null), listOf(2412, 5180, 5955, 900).map { WifiParameterViewModel.bandOf(it) })
    }
}
