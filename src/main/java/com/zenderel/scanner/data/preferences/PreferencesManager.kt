/*
 * Keeps the signed-in user's session, a per-install device id, the last sync time and scanner
 * feedback settings in one preferences store. Every getter and setter goes through the same lazily
 * built store. That store is an encrypted preferences file when the master key and encrypted file
 * can be created, and otherwise the plain private file of the same name. Setters use apply(), so
 * the new value can be read at once while the disk write happens in the background. Login state is
 * derived from the token and the user id together, and clearAuthData() drops only the session
 * keys.
 */
package com.zenderel.scanner.data.preferences

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.UUID
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class PreferencesManager @Inject constructor(
    @ApplicationContext private val context: Context
) {

    companion object {
        private const val PREFS_NAME = "scanner_prefs"
        private const val KEY_AUTH_TOKEN = "auth_token"
        private const val KEY_USER_ID = "user_id"
        private const val KEY_USER_EMAIL = "user_email"
        private const val KEY_USER_NAME = "user_name"
        private const val KEY_USER_ROLE = "user_role"
        private const val KEY_EXHIBITOR_EVENT_ID = "exhibitor_event_id"
        private const val KEY_DEVICE_ID = "device_id"
        private const val KEY_LAST_SYNC = "last_sync"
        private const val KEY_SCANNER_TYPE = "scanner_type"
        private const val KEY_ENABLE_BEEP = "enable_beep"
        private const val KEY_ENABLE_VIBRATION = "enable_vibration"
    }

    /**
     * Built on the first getter or setter call and reused afterwards. Any exception while getting
     * the master key or creating the encrypted file switches to plain private preferences under
     * the same name and keys.
     */
    private val sharedPreferences: SharedPreferences by lazy {
        try {
            // Creates the AES-256 GCM master key in the Android Keystore on first use and returns
            // the same key on later calls.
            val masterKey = MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC)
            EncryptedSharedPreferences.create(
                PREFS_NAME,
                masterKey,
                context,
                EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
            )
        } catch (e: Exception) {
            // Fallback to regular SharedPreferences
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
        }
    }

    // Authentication
    fun getAuthToken(): String? = sharedPreferences.getString(KEY_AUTH_TOKEN, null)
    /**
     * A null token removes the entry, as putString with null does, so getAuthToken() then returns
     * null and isLoggedIn() returns false.
     */
    fun setAuthToken(token: String?) = sharedPreferences.edit().putString(KEY_AUTH_TOKEN, token).apply()

    /**
     * -1 means no user id is stored, and isLoggedIn() relies on that value.
     */
    fun getUserId(): Int = sharedPreferences.getInt(KEY_USER_ID, -1)
    fun setUserId(userId: Int) = sharedPreferences.edit().putInt(KEY_USER_ID, userId).apply()

    fun getUserEmail(): String? = sharedPreferences.getString(KEY_USER_EMAIL, null)
    fun setUserEmail(email: String?) = sharedPreferences.edit().putString(KEY_USER_EMAIL, email).apply()

    fun getUserName(): String? = sharedPreferences.getString(KEY_USER_NAME, null)
    fun setUserName(name: String?) = sharedPreferences.edit().putString(KEY_USER_NAME, name).apply()

    fun getUserRole(): String? = sharedPreferences.getString(KEY_USER_ROLE, null)
    fun setUserRole(role: String?) = sharedPreferences.edit().putString(KEY_USER_ROLE, role).apply()

    // Device Info
    fun getDeviceId(): String {
        // On a fresh store the first call generates a random UUID and saves it, so later calls
        // return the same id. clearAuthData() leaves it in place.
        var deviceId = sharedPreferences.getString(KEY_DEVICE_ID, null)
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString()
            setDeviceId(deviceId)
        }
        return deviceId
    }
    
    fun setDeviceId(deviceId: String) = sharedPreferences.edit().putString(KEY_DEVICE_ID, deviceId).apply()

    // Exhibitor specific
    fun getExhibitorEventId(): Int = sharedPreferences.getInt(KEY_EXHIBITOR_EVENT_ID, -1)
    /**
     * getExhibitorEventId() returns -1 until this is called, and logout removes the value along
     * with the session keys.
     */
    fun setExhibitorEventId(eventId: Int) = sharedPreferences.edit().putInt(KEY_EXHIBITOR_EVENT_ID, eventId).apply()

    // Sync related
    fun getLastSyncTime(): Long = sharedPreferences.getLong(KEY_LAST_SYNC, 0L)
    /**
     * getLastSyncTime() returns 0 until a timestamp has been stored.
     */
    fun setLastSyncTime(timestamp: Long) = sharedPreferences.edit().putLong(KEY_LAST_SYNC, timestamp).apply()

    // Scanner preferences
    fun getPreferredScannerType(): String? = sharedPreferences.getString(KEY_SCANNER_TYPE, null)
    fun setPreferredScannerType(type: String) = sharedPreferences.edit().putString(KEY_SCANNER_TYPE, type).apply()

    /**
     * Beep and vibration both default to true when never set.
     */
    fun isBeepEnabled(): Boolean = sharedPreferences.getBoolean(KEY_ENABLE_BEEP, true)
    fun setBeepEnabled(enabled: Boolean) = sharedPreferences.edit().putBoolean(KEY_ENABLE_BEEP, enabled).apply()

    fun isVibrationEnabled(): Boolean = sharedPreferences.getBoolean(KEY_ENABLE_VIBRATION, true)
    fun setVibrationEnabled(enabled: Boolean) = sharedPreferences.edit().putBoolean(KEY_ENABLE_VIBRATION, enabled).apply()

    // Clear auth data (logout)
    fun clearAuthData() {
        // All removals go in one edit. Device id, last sync time, scanner type, and beep and
        // vibration settings survive logout.
        sharedPreferences.edit()
            .remove(KEY_AUTH_TOKEN)
            .remove(KEY_USER_ID)
            .remove(KEY_USER_EMAIL)
            .remove(KEY_USER_NAME)
            .remove(KEY_USER_ROLE)
            .remove(KEY_EXHIBITOR_EVENT_ID)
            .apply()
    }

    /**
     * Both values are needed, so a stored token with user id -1 returns false.
     */
    fun isLoggedIn(): Boolean = getAuthToken() != null && getUserId() != -1
}
