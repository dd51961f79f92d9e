/*
 * Lets the user configure a multi-test run: a speed test mode and server, a website for the web
 * test, on/off switches for speed, web and video tests, and a loop count. Saved choices are read
 * from SharedPreferenceManager when the screen opens, and spinner lists arrive through view model
 * LiveData observers. Every user edit calls viewModel.setReady(true), and the save button only
 * writes anything once isReady is true. Picking "Max Test" pings every server in parallel
 * coroutines and selects the one with the lowest connect time. Saving writes each choice back to
 * preferences and closes the screen.
 */
package com.bridara.sigmon2021.features.multitest

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.WindowManager
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.bridara.sigmon2021.R
import com.bridara.sigmon2021.databinding.ActivityMultiTestSettingBinding
import com.bridara.sigmon2021.models.MultiTestSetting
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.bridara.sigmon2021.util.showCustomToast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL

class MultiTestSettingActivity : AppCompatActivity() {
    /**
     * View binding for the layout, assigned in onCreate before any other setup step reads it.
     */
    lateinit var bd : ActivityMultiTestSettingBinding
    private lateinit var sharedPreferenceManager : SharedPreferenceManager
    /**
     * The view model gets its own SharedPreferenceManager from the factory, separate from the
     * activity's instance, which is used for reading and writing saved selections.
     */
    private val viewModel: MultiTestSettingViewModel by viewModels {
        MultiTestSettingViewModelFactory(SharedPreferenceManager(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bd = ActivityMultiTestSettingBinding.inflate(layoutInflater)
        setContentView(bd.root)
        setupStatusBar()
        sharedPreferenceManager = SharedPreferenceManager(this)
        // Observers and spinner listeners are registered before setupInitialData fills the
        // spinners. The TextWatcher is attached only later in setupUI, so restoring the saved
        // counter text does not call setReady or change loopTestCounter.
        setupObservers()
        setupInitialData()
        setupUI()
    }

    /**
     * Restores the saved test mode and loop count. A saved mode that is not in selectionList gives
     * index -1, so nothing is selected. A missing multitest record falls back to a loop count of
     * 2.
     */
    private fun setupInitialData(){
        val selectedIndex = sharedPreferenceManager.getSpeedTestSelection()
        val findIndex = viewModel.selectionList.indexOf(selectedIndex)
        // With "Max Test" saved, the server is picked by ping, so manual server choice stays
        // disabled from the start.
        if(selectedIndex == "Max Test"){
            bd.powerSpinnerServer.setEnabled(false)
        }

        bd.powerSpinnerTestSelection.setItems(viewModel.selectionList)
        if (findIndex >= 0) {
            bd.powerSpinnerTestSelection.selectItemByIndex(findIndex)
            bd.powerSpinnerTestSelection.setText(selectedIndex)
        }

        val loopTestCount = sharedPreferenceManager.getMultitestData()?.loopTest ?: 2
        bd.textCounter.setText(loopTestCount.toString())
    }

    @SuppressLint("SetTextI18n")
    private fun setupObservers() {
        // Runs whenever the server list is published. It refills the spinner with server names and
        // reselects the saved server only if its name is still in the new list.
        viewModel.serverList.observe(this) { serverList ->
            val serverNames = serverList.map { it.server_name }
            bd.powerSpinnerServer.setItems(serverNames)

            val speedTestData = sharedPreferenceManager.getSpeedTestData()
            val server_name = speedTestData?.server_name

            val findIndex = serverNames.indexOf(server_name)
            if (findIndex >= 0) {
                bd.powerSpinnerServer.selectItemByIndex(findIndex)
                bd.powerSpinnerServer.setText(server_name)
            }
        }

        // Same pattern for websites: the saved URL is selected only if it appears in the current
        // URL list.
        viewModel.websiteUrls.observe(this) { urls ->
            bd.powerSpinnerWebsite.setItems(urls)

            val webTestData = sharedPreferenceManager.getWebTestData()
            val findUrl = webTestData?.url

            val findIndex = urls.indexOf(findUrl)
            if (findIndex >= 0) {
                bd.powerSpinnerWebsite.selectItemByIndex(findIndex)
                bd.powerSpinnerWebsite.setText(findUrl)
            }
        }

        // Hides the speed test settings body and divider while the test is disabled, so the switch
        // and its section stay in step.
        viewModel.enabledSpeedTest.observe(this) { isEnabled->
            bd.switchSpeedTest.isChecked = isEnabled
            bd.speedTestDivider.visibility = if (isEnabled) View.VISIBLE else View.GONE
            bd.speedTestBody.visibility = if (isEnabled) View.VISIBLE else View.GONE
        }

        viewModel.enabledWebTest.observe(this) { isEnabled->
            bd.switchWebTest.isChecked = isEnabled
            bd.webTestDivider.visibility = if (isEnabled) View.VISIBLE else View.GONE
            bd.webTestBody.visibility = if (isEnabled) View.VISIBLE else View.GONE
        }

        viewModel.enabledVideoTest.observe(this) { isEnabled->
            bd.switchVideoTest.isChecked = isEnabled
        }

        viewModel.loading.observe(this){isloading->
            bd.progressBar.visibility = if(isloading)View.VISIBLE else View.GONE
        }

        // Null or empty error values are ignored, so only a real message shows a danger toast.
        viewModel.error.observe(this){ err->
            if(!err.isNullOrEmpty()){
                showCustomToast(Toast(this),err,this,"danger")
            }
        }

        // The save button's background shows whether there are changes to save; the click handler
        // checks the same isReady flag.
        viewModel.isReady.observe(this){ isReady ->
            bd.laySave.setBackgroundResource(if(isReady) R.drawable.box_form_accent else R.drawable.box_form_grey)
        }

        // Selections with no previous item are ignored, so only a change from an existing choice
        // marks the form ready.
        bd.powerSpinnerTestSelection.setOnSpinnerItemSelectedListener<String>{ _, oldItem, _, newItem ->
            if (oldItem != null) {
                viewModel.setReady(true)
                if(newItem.toString() == "Max Test"){
                    viewModel.setLoading(true)
                    bd.powerSpinnerServer.setEnabled(false)
                    val serverPingNames = mutableListOf<String>()
                    val serverPingTimes = mutableListOf<Long>()

                    // index is shared by all ping coroutines. They are launched on the main
                    // dispatcher and resume there after withContext, so index is read and
                    // incremented one coroutine at a time. Whichever coroutine finishes last sees
                    // index equal to the list size and picks the winner. Example: with 3 servers,
                    // the finishing ones see 1, 2 and then 3.
                    var index = 1
                    val serverList = viewModel.serverList.value
                    if (serverList != null) {
                        for (server in serverList) {
                            lifecycleScope.launch {
                                println("Start ping to ${server.server_name}")
                                withContext(Dispatchers.IO) {
                                    val timeTaken = httpPing(server.server_url)
                                    if (timeTaken != null) {
                                        println("HTTP Ping#${server.server_name} to ${server.server_url} took $timeTaken ms")
                                        // The IO block adds to the two lists from background
                                        // threads. Locking on the times list keeps each time at
                                        // the same position as its server name.
                                        synchronized(serverPingTimes) {
                                            serverPingTimes.add(timeTaken)
                                            serverPingNames.add(server.server_name)
                                        }
                                    } else {
                                        println("Could not reach ${server.server_url}")
                                    }
                                }
                                if(index==serverList.size){
                                    println("<<<<< FINAL PING NAMES#${index} >>>>> $serverPingNames")
                                    println("<<<<< FINAL PING TIMES#${index} >>>>> $serverPingTimes")

                                    // Failed pings were never added, so the minimum covers only
                                    // reachable servers. Example: times [120, 45, 80] give 45 at
                                    // index 1, and the name at index 1 is chosen. If none
                                    // responded, minOrNull is null and getOrNull returns null.
                                    val minPingTimes = serverPingTimes.minOrNull()
                                    val minPingindex = serverPingTimes.indexOf(minPingTimes)
                                    val minPingName = serverPingNames.getOrNull(minPingindex)
                                    println("<<<<< FASTEST PING  >>>>> $minPingTimes INDEX[#${minPingindex}] NAMES[#${minPingName}]")


                                    val serverNames = serverList.map { it.server_name }
                                    val findIndex = serverNames.indexOf(minPingName)
                                    if (findIndex >= 0) {
                                        bd.powerSpinnerServer.selectItemByIndex(findIndex)
                                        bd.powerSpinnerServer.setText(minPingName)
                                        viewModel.setLoading(false)
                                    }
                                }
                                index++
                            }
                        }
                    }
                }else{
                    // Any mode other than "Max Test" re-enables manual server selection.
                    bd.powerSpinnerServer.setEnabled(true)
                }
            }
        }

        bd.powerSpinnerServer.setOnSpinnerItemSelectedListener<String> { _, oldItem, _, _ ->
            if (oldItem != null) {
                viewModel.setReady(true)
            }
        }

        bd.powerSpinnerWebsite.setOnSpinnerItemSelectedListener<String> { _, oldItem, _, _ ->
            if (oldItem != null) {
                viewModel.setReady(true)
            }
        }
    }

    /**
     * Measures the milliseconds from just before the connection is opened until connect() returns,
     * using a HEAD request with 5-second connect and read timeouts. Any exception, including a
     * malformed URL or a timeout, is printed and gives null, which the caller treats as
     * unreachable.
     */
    private fun httpPing(url: String): Long? {
        return try {
            val startTime = System.currentTimeMillis()
            val connection = URL(url).openConnection() as HttpURLConnection
            connection.requestMethod = "HEAD"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            connection.connect()

            val endTime = System.currentTimeMillis()
            endTime - startTime
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setupUI() {
        bd.switchSpeedTest.setOnCheckedChangeListener { _, isChecked ->
            viewModel.enabledSpeedTest.value = isChecked
            viewModel.setReady(true)
        }

        bd.switchWebTest.setOnCheckedChangeListener { _, isChecked ->
            viewModel.enabledWebTest.value = isChecked
            viewModel.setReady(true)
        }

        bd.switchVideoTest.setOnCheckedChangeListener { _, isChecked ->
            viewModel.enabledVideoTest.value = isChecked
            viewModel.setReady(true)
        }

        // Parses the current text and falls back to 0 when it is empty or not a number. No upper
        // limit is checked here; the TextWatcher enforces it.
        bd.buttonPlus.setOnClickListener {
            val currentValue = bd.textCounter.text.toString().toIntOrNull() ?: 0
            bd.textCounter.setText((currentValue + 1).toString())
        }

        bd.buttonMinus.setOnClickListener {
            val currentValue = bd.textCounter.text.toString().toIntOrNull() ?: 0
            // Any value of 2 or lower, including empty or invalid text read as 0, becomes 1.
            val newValue = if (currentValue > 2) currentValue - 1 else 1 // Set the minimum value to 1
            bd.textCounter.setText(newValue.toString())
        }

        bd.textCounter.addTextChangedListener(object : TextWatcher {
            // Set around the watcher's own setText calls, so the nested afterTextChanged they
            // trigger returns at once instead of recursing.
            private var isUpdating = false

            @SuppressLint("SetTextI18n")
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            @SuppressLint("SetTextI18n")
            override fun afterTextChanged(s: Editable?) {
                if (isUpdating) return
                viewModel.setReady(true)
                val input = s.toString()

                // Input longer than 4 characters is cut back to its first 4, with the cursor
                // placed at the end. The method then returns without updating loopTestCounter.
                if (input.length > 4) {
                    isUpdating = true
                    bd.textCounter.setText(input.take(4))
                    bd.textCounter.setSelection(4)
                    isUpdating = false
                    return
                }

                // A lone "0" is cleared, so the field never holds a zero count. Empty text later
                // parses to 0 in the value check below.
                if (input.isNotEmpty() && input.startsWith("0") && input.length == 1) {
                    isUpdating = true
                    bd.textCounter.setText("")
                    bd.textCounter.setSelection(0)
                    isUpdating = false
                    return
                }

                // Values above 1000 are clamped. Example: "1500" shows a toast, stores 1000 in
                // loopTestCounter and rewrites the text. Anything else, including 0 from empty
                // text, is stored as it is.
                val value = input.toIntOrNull() ?: 0
                if (value > 1000) {
                    showCustomToast(Toast(this@MultiTestSettingActivity),"Loop Test Counter cannot exceed 1000",this@MultiTestSettingActivity,"danger")
                    isUpdating = true
                    viewModel.loopTestCounter.value = 1000
                    bd.textCounter.setText("1000")
                    bd.textCounter.setSelection(bd.textCounter.text.length)
                    isUpdating = false
                } else {
                    viewModel.loopTestCounter.value = value
                }
            }
        })

        // Resets the form to fixed defaults: "True Test" mode, the named default server, all three
        // tests on, the default website and a loop count of 1. Each spinner item is selected only
        // if it exists in the current list.
        bd.tvRestore.setOnClickListener {
            viewModel.setReady(true)

            val findIndex = viewModel.selectionList.indexOf("True Test")
            bd.powerSpinnerServer.setEnabled(true)
            if (findIndex >= 0) {
                bd.powerSpinnerTestSelection.selectItemByIndex(findIndex)
                bd.powerSpinnerTestSelection.setText("True Test")
            }

            val serverList = viewModel.serverList.value
            val serverNames = serverList?.map { it.server_name }

            if (serverNames != null) {
                val findIndex = serverNames.indexOf("DKI Jakarta")
                if (findIndex >= 0) {
                    bd.powerSpinnerServer.selectItemByIndex(findIndex)
                    bd.powerSpinnerServer.setText("DKI Jakarta")
                }
            }

            bd.switchSpeedTest.isChecked = true
            bd.switchVideoTest.isChecked = true
            bd.switchWebTest.isChecked = true

            val webTestUrls = viewModel.websiteUrls.value
            val findIndex2 = webTestUrls?.indexOf("https://www.google.com/webhp?igu=1")
            if(findIndex2!=null){
                if (findIndex2 >= 0) {
                    bd.powerSpinnerWebsite.selectItemByIndex(findIndex2)
                    bd.powerSpinnerWebsite.setText("https://www.google.com/webhp?igu=1")
                }
            }

            // Setting the text goes through the TextWatcher, which stores 1 in loopTestCounter.
            bd.textCounter.setText("1")
        }

        bd.laySave.setOnClickListener {
            // Ignores the click until some change has been made, so opening and saving without
            // edits writes nothing.
            if(viewModel.isReady.value == true){
                /** Save web selected data to shared preference **/
                val selectedWebIndex = bd.powerSpinnerWebsite.text.toString()
                // Matches the displayed URL text back to its full website record. Nothing is
                // stored when there is no match, for example when no website was ever selected.
                val webData = viewModel.websiteList.value?.find { "${it.url}" == selectedWebIndex }
                if(webData!=null){
                    sharedPreferenceManager.setWebTestData(webData)
                }

                /** Save speed test selected data to shared preference **/
                val speedTestData = bd.powerSpinnerTestSelection.text.toString()
                sharedPreferenceManager.setSpeedTestSelection(speedTestData)

                /** Save speed test selected data to shared preference **/
                val selectedSpeedTestServer = bd.powerSpinnerServer.text.toString()
                // Looks up the full server record by its displayed name. This works only while
                // server names are unique.
                val spData = viewModel.serverList.value?.find { "${it.server_name}" == selectedSpeedTestServer }
                if(spData!=null){
                    sharedPreferenceManager.setSpeedTestData(spData)
                }

                /** Save Multitest Settings / enabled **/
                val multiTestLoop = bd.textCounter.text.toString().toIntOrNull() ?: 2
                val multitestSetting = MultiTestSetting(
                    speedTest = viewModel.enabledSpeedTest.value ?: true,
                    webTest = viewModel.enabledWebTest.value ?: true,
                    videoTest = viewModel.enabledVideoTest.value ?: true,
                    loopTest = multiTestLoop
                )
                sharedPreferenceManager.setMultitestData(multitestSetting)
                showCustomToast(Toast(this),"New settings Saved",this,"success")

                finish()
            }
        }

        bd.layCancel.setOnClickListener {
            finish()
        }

        bd.backArrow.setOnClickListener {
            finish()
        }
    }

    /**
     * Stops the status bar from being translucent and lets the window draw the bar's background in
     * white.
     */
    private fun setupStatusBar(){
        val window = window
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(applicationContext, R.color.white)
    }
}
