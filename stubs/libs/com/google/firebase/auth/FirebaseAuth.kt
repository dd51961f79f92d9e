/*
 * Stand-in for Firebase Authentication (com.google.firebase:firebase-auth), which the registries
 * don't serve and which needs Google's servers: only the members the app calls. Firebase would
 * verify a Google or Facebook token with those providers; here the accounts they vouch for are the
 * ones a test or the start command hands over with addAccount. An unknown token is refused.
 */
package com.google.firebase.auth

import android.net.Uri
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

open class AuthCredential internal constructor(val provider: String, internal val token: String)

object GoogleAuthProvider {
    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential("google.com", idToken ?: accessToken.orEmpty())
}

object FacebookAuthProvider {
    @JvmStatic
    fun getCredential(accessToken: String): AuthCredential = AuthCredential("facebook.com", accessToken)
}

interface UserInfo {
    val uid: String
    val providerId: String
    val displayName: String?
    val email: String?
    val phoneNumber: String?
    val photoUrl: Uri?
}

class FirebaseUserMetadata(val creationTimestamp: Long, val lastSignInTimestamp: Long)

class GetTokenResult(val token: String?)

interface AuthResult {
    val user: FirebaseUser?
}

class FirebaseUser internal constructor(private val profile: UserInfo, val metadata: FirebaseUserMetadata?) : UserInfo by profile {
    override val providerId: String get() = "firebase"
    /**
     * Any account with an e-mail counts as verified here, unlike Firebase, which reports whether
     * the address was really verified.
     */
    val isEmailVerified: Boolean get() = profile.email != null
    val providerData: List<UserInfo> get() = listOf(profile)

    /**
     * forceRefresh is ignored; the token is a plain string made from the uid, not Firebase's
     * signed JWT.
     */
    fun getIdToken(forceRefresh: Boolean): Task<GetTokenResult> = Tasks.forResult(GetTokenResult("firebase-$uid"))
}

class FirebaseAuthInvalidCredentialsException(message: String) : Exception(message)

class FirebaseAuth private constructor() {

    private class Account(
        override val uid: String, override val providerId: String, override val displayName: String?,
        override val email: String?, override val phoneNumber: String?, override val photoUrl: Uri? = null
    ) : UserInfo

    private val accounts = mutableMapOf<String, Account>()
    private val created = mutableMapOf<String, Long>()

    /**
     * Held only in memory, so a new process starts signed out; Firebase keeps the signed-in user
     * across restarts.
     */
    var currentUser: FirebaseUser? = null
        private set

    /** The account that the provider's sign-in with this token stands for. */
    fun addAccount(token: String, providerId: String, email: String?, displayName: String?, phoneNumber: String? = null) {
        accounts[token] = Account("$providerId:${email ?: token}", providerId, displayName, email, phoneNumber)
    }

    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        val account = accounts[credential.token]?.takeIf { it.providerId == credential.provider }
            ?: return Tasks.forException(FirebaseAuthInvalidCredentialsException("The ${credential.provider} credential is not valid."))
        val now = System.currentTimeMillis()
        val user = FirebaseUser(account, FirebaseUserMetadata(created.getOrPut(account.uid) { now }, now))
        currentUser = user
        return Tasks.forResult(object : AuthResult { override val user = user })
    }

    fun signOut() {
        currentUser = null
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance
    }
}
