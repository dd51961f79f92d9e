package com.bridara.sigmon2021

import com.bridara.sigmon2021.api.RetrofitClient
import com.bridara.sigmon2021.models.Reqister
import com.bridara.sigmon2021.models.SignIn
import com.bridara.sigmon2021.models.SpeedTestPayload
import com.bridara.sigmon2021.preference.SharedPreferenceManager
import com.google.gson.Gson
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.UUID

@RunWith(RobolectricTestRunner::class)
class HistoryTest {

    private val api get() = RetrofitClient.instance
    private val preferences get() = SharedPreferenceManager(RuntimeEnvironment.getApplication())

    @Before
    fun server() {
        TestServer.server
    }

    private fun signIn(): String {
        val email = "user-${UUID.randomUUID()}@sigmon.test"
        api.registerUser(Reqister("History Tester", email, "081234567890", "Secret#123", true)).execute()
        val body = runBlocking { api.signin(SignIn(email, "Secret#123")).body()!!.string() }
        preferences.saveUserTokenData(Gson().fromJson(body, LoginResponse::class.java))
        return "Bearer " + preferences.getUserTokenData()!!.token
    }

    @Test
    fun postedTestsAreTheHistoryNewestFirstAndOneNotificationEachUntilDeleted() {
        val token = signIn()
        api.postSpeedTestAuth(token, SpeedTestPayload(download = 10.0, upload = 2.0)).execute()
        Thread.sleep(5)
        api.postSpeedTestAuth(token, SpeedTestPayload(download = 30.0, upload = 4.0)).execute()

        val history = runBlocking { api.getHistorySpeedTest(token) }.body()!!.data
        assertEquals(listOf(30.0, 10.0), history.map { it.download })
        assertEquals(10.0, runBlocking { api.getSpeedTestDetail(token, history[1].id.toString()) }.body()!!.download, 0.0)
        assertEquals(404, runBlocking { api.getSpeedTestDetail(token, "0") }.code())

        val notes = runBlocking { api.getNotifications(token) }.body()!!.data
        assertEquals(history.map { it.id }, notes.map { it.test_id })
        assertEquals(listOf("speedtest", "speedtest"), notes.map { it.test_type })
        runBlocking { api.deleteNotifications(token) }
        assertEquals(0, runBlocking { api.getNotifications(token) }.body()!!.data.size)
    }
}
