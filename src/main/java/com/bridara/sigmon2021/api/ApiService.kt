/*
 * Declares the Retrofit contract for the app's backend: sign-in and account, profile, banners and
 * news, map lookups, speed, web, video and route tests, device parameters, points and
 * notifications. Retrofit builds the implementation at runtime. Suspend methods return Response
 * directly inside a coroutine, while Call methods must be executed or enqueued by the caller, and
 * each Call instance runs once. Authenticated methods take the complete Authorization header value
 * as a string, and Retrofit leaves the header off when it is null.
 */
package com.bridara.sigmon2021.api

import com.bridara.sigmon2021.models.BTSFinder
import com.bridara.sigmon2021.models.Banner
import com.bridara.sigmon2021.models.ChangePass
import com.bridara.sigmon2021.models.DeleteAccount
import com.bridara.sigmon2021.models.DeviceInfo
import com.bridara.sigmon2021.models.FixedBroadBand
import com.bridara.sigmon2021.models.ForgotPass
import com.bridara.sigmon2021.models.HistoryRouteTest
import com.bridara.sigmon2021.models.HistoryRouteTestDetail
import com.bridara.sigmon2021.models.HistorySpeedTest
import com.bridara.sigmon2021.models.HistoryVideoTest
import com.bridara.sigmon2021.models.HistoryWebTest
import com.bridara.sigmon2021.models.News
import com.bridara.sigmon2021.models.PointGetResponse
import com.bridara.sigmon2021.models.PointPost
import com.bridara.sigmon2021.models.PointPostClaim
import com.bridara.sigmon2021.models.PointResponse
import com.bridara.sigmon2021.models.PosCourier
import com.bridara.sigmon2021.models.Rating
import com.bridara.sigmon2021.models.Reqister
import com.bridara.sigmon2021.models.ReqisterByGoogle
import com.bridara.sigmon2021.models.ResponseRefreshToken
import com.bridara.sigmon2021.models.Route
import com.bridara.sigmon2021.models.SignIn
import com.bridara.sigmon2021.models.SignInGoogle
import com.bridara.sigmon2021.models.SignalStrength
import com.bridara.sigmon2021.models.SpeedTestPayload
import com.bridara.sigmon2021.models.SpeedTestSetting
import com.bridara.sigmon2021.models.TvAnthenaDirection
import com.bridara.sigmon2021.models.UserProfile
import com.bridara.sigmon2021.models.VideoTestData
import com.bridara.sigmon2021.models.VideoTestSetting
import com.bridara.sigmon2021.models.WebTestPayload
import com.bridara.sigmon2021.models.WebTestSetting
import com.bridara.sigmon2021.models.WifiParam
import com.bridara.sigmon2021.responses.ListResponse
import com.bridara.sigmon2021.responses.NetworkMapsApiResponse
import com.bridara.sigmon2021.responses.NetworkMapsApiResponse2
import com.bridara.sigmon2021.ui.home.notification.Notification
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths that begin with a slash resolve from the host root and ignore any path segment in the base
 * URL, while paths without one are appended to it. Both forms appear here, so the two only reach
 * the same server paths while the base URL has no path of its own.
 */
interface ApiService {
    // 1.  API Auth
    // 1.1 Login
    @POST("api/auth/web/login/")
    suspend fun signin(@Body signIn: SignIn): Response<ResponseBody>

    // 1.2 Login by Facebook
    @POST("api/v1/auth/facebook/login")
    fun signinFacebook(@Body signIn: SignInGoogle) : Call<ResponseBody>

    // 1.3 Login by Google
    @POST("api/v1/auth/google/login")
    fun signinGoogle(@Body signIn: SignInGoogle) : Call<ResponseBody>

    // 1.4 Register by Email Password
    @POST("api/auth/email/register/")
    fun registerUser(@Body register: Reqister): Call<ResponseBody>

    // 1.5 Register by Facebook
    @POST("api/v1/auth/facebook/register")
    fun registerFacebook(@Body register: ReqisterByGoogle): Call<ResponseBody>

    // 1.6 Register by Google
    @POST("api/v1/auth/google/register")
    fun registerGoogle(@Body register: ReqisterByGoogle): Call<ResponseBody>

    // 1.7 Update Terms and Agree
    @PUT("/api/auth/update-terms-agree")
    fun updateTermsAgree(@Header("Authorization") token: String): Call<Void>

    // 1.8 Forgot Password
    @POST("api/auth/forgot/password/")
    fun forgotPassword(@Body forgotPass: ForgotPass): Call<ResponseBody>

    /**
     * Uses the same api/auth/me path as deleteAccount, and only the HTTP verb separates a password
     * change from a deletion. A non-2xx status arrives as a Response rather than an exception, so
     * the caller must check it.
     */
    @PATCH("api/auth/me")
    fun changePassword(@Header("Authorization") token: String?,
                       @Body changePass: ChangePass) : Call<ResponseBody>

    /**
     * With Void, any body is discarded and only the status code reports the result. A null token
     * sends the request with no Authorization header.
     */
    @POST("api/auth/logout/")
    suspend fun logout(@Header("Authorization") token: String?) : Response<Void>

    @HTTP(method = "DELETE", path = "api/auth/me", hasBody = true)
    fun deleteAccount(@Header("Authorization") token: String?,
                      @Body password: DeleteAccount) : Call<Void>

    /**
     * The current token goes in the header and the reply is parsed as ResponseRefreshToken. On a
     * non-2xx status body() is null and the server's text is only available from errorBody().
     */
    @POST("api/auth/refresh")
    suspend fun getTokenRefresh(@Header("Authorization") token: String?): Response<ResponseRefreshToken>

        // 2.    API Profile
    @GET("/api/user-profile")
    suspend fun getUserProfile(@Header("Authorization") token: String?): Response<UserProfile>

    /**
     * Reads the same path that postUserProfile writes, but returns the body unparsed, unlike
     * getUserProfile, which uses /api/user-profile. The caller must read or close the ResponseBody
     * to release the connection.
     */
    @GET("/api/users/profile")
    suspend fun getUserProfileBody(@Header("Authorization") token: String?): Response<ResponseBody>

    /**
     * Every query argument defaults to null and Retrofit omits null query parameters, so
     * getBanners() with no arguments sends a bare /api/banner.
     */
    @GET("/api/banner")
    suspend fun getBanners(@Query("page") page: Int? = null,
                           @Query("limit") limit: Int? = null,
                           @Query("search") search: String? = null
    ): Response<ListResponse<Banner>>

    /**
     * The same null rule applies here: getNews(page = 2) sends only ?page=2, while type and
     * first_read are added only when the caller passes them.
     */
    @GET("/api/v1/engine/news")
    suspend fun getNews(@Query("page") page: Int? = null,
                        @Query("limit") limit: Int? = null,
                        @Query("search") search: String? = null,
                        @Query("type") type: String? = null,
                        @Query("first_read") first_read: Int? = null
    ): Response<ListResponse<News>>

    /**
     * Sends no Authorization header, and the reply is parsed into the same Rating type as the
     * request body.
     */
    @POST("api/ratings")
    suspend fun postRating(@Body data: Rating): Response<Rating>

    /**
     * Multipart form: each text field is a RequestBody part and the file part carries its own name
     * and filename; a null file part is left out of the request (a profile saved without a new
     * picture).
     */
    @Multipart
    @POST("/api/users/profile")
    suspend fun postUserProfile(@Header("Authorization") token: String?,
                                @Part("name") name: RequestBody,
                                @Part("email") email: RequestBody,
                                @Part("phone") phone: RequestBody,
                                @Part file: MultipartBody.Part?)
    : Response<UserProfile>

    /**
     * Returns the same list type as getVideoTestSettings, but reads it from the engine path and
     * takes no arguments.
     */
    @GET("/api/v1/engine/server_video")
    fun getServerVideo(): Call<ListResponse<VideoTestSetting>>

    //Menu Map
    @GET("api/bts/finder")
    fun getBTSFinder(@Query("latitude") lat: String?,
                     @Query("longitude") lon: String?,
                     @Query("radius") radius: Int): Call<ListResponse<BTSFinder>>

    /**
     * Coordinates are passed as strings, so the caller decides their formatting, and a null
     * coordinate is dropped from the query. This is the only map call whose reply uses
     * NetworkMapsApiResponse2.
     */
    @GET("api/v1/pmt/coverage")
    fun getPMTSignalStrength(@Header("Authorization") token: String?,
                             @Query("latitude") lat: String?,
                             @Query("longitude") lon: String?)
    : Call<NetworkMapsApiResponse2<SignalStrength>>

    /**
     * Takes the same token and coordinate arguments as getPMTSignalStrength but parses the reply
     * as NetworkMapsApiResponse of FixedBroadBand.
     */
    @GET("api/v1/pmt/coverage/odp_provider")
    fun getPMTFixedBroadband(@Header("Authorization") token: String?,
                             @Query("latitude") lat: String?,
                             @Query("longitude") lon: String?)
    : Call<NetworkMapsApiResponse<FixedBroadBand>>

    /**
     * radius, page and page_size are non-null Ints, so all three are always sent. For example,
     * page = 1 and page_size = 20 add page=1&page_size=20 after the coordinates and radius.
     */
    @GET("api/v1/pmt/pos/nearby")
    fun getPMTPosCourierNearby(@Header("Authorization") token: String?,
                               @Query("latitude") lat: String?,
                               @Query("longitude") lon: String?,
                               @Query("radius") radius: Int,
                               @Query("page") page: Int,
                               @Query("page_size") page_size: Int)
    : Call<NetworkMapsApiResponse<PosCourier>>

    /**
     * Same coordinate and radius query as the courier lookup, but it has no paging parameters.
     */
    @GET("api/v1/pmt/television/nearby")
    fun getPMTTvAnthenaDirection(@Header("Authorization") token: String?,
                                 @Query("latitude") lat: String?,
                                 @Query("longitude") lon: String?,
                                 @Query("radius") radius: Int)
    : Call<NetworkMapsApiResponse<TvAnthenaDirection>>


    //Menu Speed Test
    @GET("/api/settings/speed-test")
    fun getServerList(@Query("latitude") lat: String?,
                      @Query("longitude") lon: String?)
            : Call<ListResponse<SpeedTestSetting>>

    /**
     * Uploads a speed test without a token to the engine path. postSpeedTestAuth sends the same
     * SpeedTestPayload to api/v1/speed-tests with a token.
     */
    @POST("api/v1/engine/speedtest")
    fun postSpeedTest(@Body speedTestData: SpeedTestPayload)
            : Call<ResponseBody>

    /**
     * The reply is left as a raw ResponseBody, which the caller must consume or close.
     */
    @POST("api/v1/speed-tests")
    fun postSpeedTestAuth(@Header("Authorization") token: String?,
                          @Body speedTestData: SpeedTestPayload)
            : Call<ResponseBody>

    /**
     * Uses the same path as getServerList but sends no latitude or longitude.
     */
    @GET("/api/settings/speed-test")
    fun getSpeedTestSettings()
            : Call<ListResponse<SpeedTestSetting>>

    /**
     * The list is parsed into HistorySpeedTest, the same type that getSpeedTestDetail returns for
     * a single entry.
     */
    @GET("/api/history/speedtest")
    suspend fun getHistorySpeedTest(@Header("Authorization") token: String?)
            : Response<ListResponse<HistorySpeedTest>>

    /**
     * Retrofit URL-encodes the id before placing it in the path, so a slash inside an id cannot
     * add a path segment.
     */
    @GET("api/v1/speed-tests/{id}")
    suspend fun getSpeedTestDetail(@Header("Authorization") token: String?,
                                   @Path("id") id: String)
            : Response<HistorySpeedTest>


    // Menu Web Test
    @POST("api/v1/engine/webtest")
    suspend fun postWebTest(@Body data: WebTestPayload)
            : Response<ResponseBody>

    /**
     * The authenticated counterpart of postWebTest. It sends the same payload with a token to
     * api/v1/web-tests instead of the engine path.
     */
    @POST("api/v1/web-tests")
    suspend fun postWebTestAuth(@Header("Authorization") token: String?,
                       @Body data: WebTestPayload)
            : Response<ResponseBody>


    /**
     * The id is encoded into the path in the same way as getSpeedTestDetail.
     */
    @GET("api/v1/web-tests/{id}")
    suspend fun getWebTestDetail(@Header("Authorization") token: String?,
                                 @Path("id") id: String)
            : Response<HistoryWebTest>

    /**
     * Settings are read without a token and returned as a Call, unlike the suspend history calls
     * around it.
     */
    @GET("/api/settings/web-test")
    fun getWebTestSettings()
            : Call<ListResponse<WebTestSetting>>


    /**
     * Lists web test history for the token's account, parsed into HistoryWebTest.
     */
    @GET("/api/history/webtest")
    suspend fun getHistoryWebTest(@Header("Authorization") token: String?)
            : Response<ListResponse<HistoryWebTest>>

    // Menu Video Test
    @POST("/api/v1/engine/videotest")
    fun postVideoTest(@Body videoTestData: VideoTestData)
            : Call<ResponseBody>

    /**
     * Same endpoint and body as postVideoTest. This form suspends and returns the Response
     * directly instead of handing back a Call.
     */
    @POST("/api/v1/engine/videotest")
    suspend fun postVideoTestSuspend(@Body videoTestData: VideoTestData)
            : Response<ResponseBody>

    /**
     * The suspend authenticated upload; postVideoTestLoginCall below is its Call equivalent.
     */
    @POST("/api/v1/video-tests")
    suspend fun postVideoTestLogin(@Header("Authorization") token: String?,
                          @Body videoTestData: VideoTestData)
            : Response<ResponseBody>

    /**
     * Identical request to postVideoTestSuspend.
     */
    @POST("/api/v1/engine/videotest")
    suspend fun postVideoTestNoLogin(@Body videoTestData: VideoTestData)
            : Response<ResponseBody>

    /**
     * Sends the same request as postVideoTestLogin, but as a Call that can be executed or enqueued
     * outside a coroutine.
     */
    @POST("/api/v1/video-tests")
    fun postVideoTestLoginCall(@Header("Authorization") token: String?,
                            @Body videoTestData: VideoTestData)
            : Call<ResponseBody>

    /**
     * The path has no leading slash, unlike the other video-test paths, so it is appended to the
     * base URL.
     */
    @GET("api/v1/video-tests/{id}")
    suspend fun getVideoTestDetail(@Header("Authorization") token: String?,
                           @Path("id") id: String)
            : Response<HistoryVideoTest>

    /**
     * The list items are parsed as VideoTestData, the same type that the upload methods send.
     */
    @GET("/api/v1/video-tests")
    fun getVideoTest(@Header("Authorization") token: String?)
            : Call<ListResponse<VideoTestData>>

    /**
     * Read without a token; the items share the VideoTestSetting type with getServerVideo.
     */
    @GET("/api/settings/video-test")
    fun getVideoTestSettings()
            : Call<ListResponse<VideoTestSetting>>

    /**
     * Lists video test history, parsed into HistoryVideoTest as getVideoTestDetail does for a
     * single entry.
     */
    @GET("/api/history/videotest")
    suspend fun getHistoryVideoTest(@Header("Authorization") token: String?)
            : Response<ListResponse<HistoryVideoTest>>

    /**
     * The only wifi-params method returned as a Call; the list and post methods beside it suspend.
     */
    @GET("api/v1/wifi-params/{id}")
    fun getWifiParamsDetail(@Header("Authorization") token: String?,
                            @Path("id") id: String)
            : Call<WifiParam>

    //Menu Map
    @GET("api/v1/wifi-params")
    suspend fun getWifiParams(@Header("Authorization") token: String?)
            : Response<ListResponse<WifiParam>>

    /**
     * The server's reply is parsed back into WifiParam.
     */
    @POST("api/v1/wifi-params")
    suspend fun postWifiParams(@Header("Authorization") token: String?,
                               @Body data: WifiParam
    ): Response<WifiParam>

    /**
     * Device parameters are carried by DeviceInfo for listing, posting and reading by id.
     */
    @GET("api/v1/rf-params")
    suspend fun getRfParams(@Header("Authorization") token: String?)
            : Response<ListResponse<DeviceInfo>>

    /**
     * The server's reply is parsed back into DeviceInfo.
     */
    @POST("api/v1/rf-params")
    suspend fun postRfParams(@Header("Authorization") token: String?,
                             @Body data: DeviceInfo
    ): Response<DeviceInfo>

    /**
     * The id is URL-encoded into the path.
     */
    @GET("api/v1/rf-params/{id}")
    suspend fun getRfParamsDetail(@Header("Authorization") token: String?,
                          @Path("id") id: String)
            : Response<DeviceInfo>

    /**
     * Both point posts return PointResponse, so the caller handles an award and a claim with the
     * same type.
     */
    @POST("/api/points")
    suspend fun postPoints(@Header("Authorization") token: String?
                           , @Body points: PointPost
    ): Response<PointResponse>

    /**
     * Posts to /api/points/claim, which has its own body type, PointPostClaim.
     */
    @POST("/api/points/claim")
    suspend fun postPointsClaim(@Header("Authorization") token: String?
                                , @Body points: PointPostClaim
    ): Response<PointResponse>

    /**
     * The summary uses its own PointGetResponse type, unlike the per-entry PointResponse returned
     * by the detail and list calls.
     */
    @GET("/api/points")
    suspend fun getPoints(@Header("Authorization") token: String?)
            : Response<PointGetResponse>

    /**
     * Uses the same /api/points prefix as the list call; the id is URL-encoded into the path.
     */
    @GET("/api/points/{id}")
    suspend fun getPointsDetail(@Header("Authorization") token: String?,
                                @Path("id") id: String)
            : Response<PointResponse>

    /**
     * Paging works like getBanners: null page or limit values are left out of the query.
     */
    @GET("/api/points/list")
    suspend fun getPointsList(@Header("Authorization") token: String?,
                              @Query("page") page: Int? = null,
                              @Query("limit") limit: Int? = null
    ): Response<ListResponse<PointResponse>>

    /**
     * The argument named page is sent under the user_id query key, and a null value drops the
     * filter.
     */
    @GET("/api/notification-tests")
    suspend fun getNotifications(@Header("Authorization") token: String?,
                         @Query("user_id") page: Int? = null
    ): Response<ListResponse<Notification>>

    /**
     * The stats come back as an unparsed body for the caller to decode and close.
     */
    @GET("api/user-stats")
    fun getMyStats(@Header("Authorization") token: String?)
            : Call<ResponseBody>

    /**
     * Posts a HistoryRouteTest with a token to the engine path and returns the raw reply.
     */
    @POST("/api/v1/engine/routetest")
    suspend fun postEngineRouteTest(
        @Header("Authorization") token: String?,
        @Body data: HistoryRouteTest
    ): Response<ResponseBody>

    /**
     * Lists route test history for the token's account, parsed into HistoryRouteTest.
     */
    @GET("/api/history/routetest")
    suspend fun getHistoryRouteTest(@Header("Authorization") token: String?)
            : Response<ListResponse<HistoryRouteTest>>

    /**
     * getRouteTestDetail requests the same resource without the leading slash, so the two differ
     * only if the base URL has a path.
     */
    @GET("/api/history/routetest/{id}")
    suspend fun getHistoryRouteTestDetail(@Header("Authorization") token: String?,
                                            @Path("id") id: String)
            : Response<HistoryRouteTestDetail>
    /**
     * Each route call sends a Route body with the token and returns the raw reply unparsed.
     */
    @POST("api/v1/engine/routepoint")
    suspend fun postRoutePoint(@Header("Authorization") token: String?,
                               @Body data: Route
    ): Response<ResponseBody>

    /**
     * Uses the same arguments as postRoutePoint, sent to the startroute path.
     */
    @POST("api/v1/engine/startroute")
    suspend fun postStartRoute(@Header("Authorization") token: String?,
                               @Body data: Route
    ): Response<ResponseBody>

    /**
     * The id goes into the path and a Route body is sent alongside it.
     */
    @POST("api/v1/engine/stoproute/{id}")
    suspend fun postStopRoute(@Header("Authorization") token: String?,
                              @Path("id") id: String,
                              @Body data: Route
    ): Response<ResponseBody>

    /**
     * Same HistoryRouteTestDetail result as getHistoryRouteTestDetail, but the path is resolved
     * relative to the base URL.
     */
    @GET("api/history/routetest/{id}")
    suspend fun getRouteTestDetail(@Header("Authorization") token: String?,
                                                  @Path("id") id: String)
            : Response<HistoryRouteTestDetail>

    /**
     * Sends a DELETE to the path that getNotifications reads, with no id or query, and returns the
     * raw reply.
     */
    @DELETE(value = "/api/notification-tests")
    suspend fun deleteNotifications(@Header("Authorization") token: String?): Response<ResponseBody>

}
