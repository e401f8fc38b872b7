/*
 * Plays short feedback sounds for scans through one SoundPool held by an application-wide
 * singleton. initialize builds the pool once and loads sounds under fixed keys in soundMap:
 * success and error sounds from assets, plus a bundled raw sound used as the default. Each play
 * method calls initialize first if needed, scales volume by the current music stream level and
 * looks up a sound id by key. Success and error fall back to the default sound when their asset is
 * absent. release frees the pool and resets state, so a later play call initialises again.
 */
package com.zenderel.scanner.utils

import android.content.Context
import android.media.AudioManager
import android.media.SoundPool
import android.os.Handler
import android.os.Looper
import com.zenderel.scanner.R
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScanSoundManager @Inject constructor(
    @ApplicationContext private val context: Context
) {
    /**
     * Null until initialize runs and again after release.
     */
    private var soundPool: SoundPool? = null
    /**
     * Maps the key constants below to SoundPool sound ids; a key is absent when its sound was not
     * loaded.
     */
    private var soundMap: HashMap<Int, Int> = HashMap()
    /**
     * Guards initialize against loading twice; release sets it back to false.
     */
    private var isInitialized = false
    
    companion object {
        /**
         * These are keys into soundMap only, not resource ids or SoundPool ids.
         */
        private const val SUCCESS_SOUND_KEY = 1001
        private const val ERROR_SOUND_KEY = 1002
        private const val SCAN_SOUND_KEY = 1
    }
    
    fun initialize() {
        if (isInitialized) return
        
        try {
            // Up to 4 streams can play at once, all through the music stream.
            soundPool = SoundPool(4, AudioManager.STREAM_MUSIC, 4)
            
            // Load success sound from assets (SuccessErrorAssets folder)
            try {
                val assetManager = context.assets
                // Every match is loaded into the pool, but soundMap keeps only the last; with
                // success.mp3 and ok.wav both present, ok.wav is the one played.
                val successSoundNames = listOf("success-340660.mp3", "success.mp3", "success.wav", "ok.mp3", "ok.wav")
                val errorSoundNames = listOf("error-126627.mp3", "error.mp3", "error.wav", "failure.mp3", "failure.wav")
                
                // Try every success sound candidate; the last one found wins
                for (name in successSoundNames) {
                    try {
                    // openFd throws for a name that is not in the assets, so only files that exist
                    // reach load.
                    val assetFileDescriptor = assetManager.openFd("SuccessErrorAssets/$name")
                        val loadedSoundId = soundPool?.load(assetFileDescriptor, 1)
                        loadedSoundId?.let {
                            soundMap[SUCCESS_SOUND_KEY] = it
                        }
                    assetFileDescriptor.close()
                    } catch (e: Exception) {
                        // Try next name
                    }
                }
                
                // Try every error sound candidate; the last one found wins
                for (name in errorSoundNames) {
                    try {
                    val assetFileDescriptor = assetManager.openFd("SuccessErrorAssets/$name")
                        val loadedSoundId = soundPool?.load(assetFileDescriptor, 1)
                        loadedSoundId?.let {
                            soundMap[ERROR_SOUND_KEY] = it
                        }
                    assetFileDescriptor.close()
                    } catch (e: Exception) {
                        // Try next name
                    }
                }
                
                // The default scan sound is always loaded: playBeep plays it, and success and
                // error fall back to it when no asset sound is available.
                val loadedSoundId = soundPool?.load(context, R.raw.msg, 1)
                loadedSoundId?.let { soundMap[SCAN_SOUND_KEY] = it }
            } catch (e: Exception) {
                // Loading failed; keep whatever was loaded
            }
            
            // Reached only if creating the pool did not throw; if it did, the flag stays false and
            // each later play call tries initialize again.
            isInitialized = true
        } catch (e: Exception) {
            // Sound manager failed, but don't crash
        }
    }
    
    fun playBeep() {
        if (!isInitialized) {
            initialize()
        }
        
        try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
            // The share of the current music volume, used for both channels; for example, level 7
            // of a maximum 15 gives about 0.47.
            val volumeFactor = streamVolume / streamMaxVolume

            // Plays only the scan sound.
            soundPool?.let { pool ->
                soundMap[SCAN_SOUND_KEY]?.let { soundId ->
                    pool.play(soundId, volumeFactor, volumeFactor, 0, 0, 1.0f)
                }
            }
        } catch (e: Exception) {
            // Sound failed, but don't crash
        }
    }
    
    fun playSuccess() {
        if (!isInitialized) {
            initialize()
        }
        
        try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
            val volumeFactor = streamVolume / streamMaxVolume

            soundPool?.let { pool ->
                val soundId = soundMap[SUCCESS_SOUND_KEY] ?: soundMap[SCAN_SOUND_KEY]
                soundId?.let {
                    // Play success sound - single sound
                    pool.play(it, volumeFactor, volumeFactor, 1, 0, 1.0f)
                }
            }
        } catch (e: Exception) {
            // Sound failed, but don't crash
        }
    }
    
    fun playError() {
        if (!isInitialized) {
            initialize()
        }
        
        try {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            val streamVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC).toFloat()
            val streamMaxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC).toFloat()
            val volumeFactor = streamVolume / streamMaxVolume

            soundPool?.let { pool ->
                val soundId = soundMap[ERROR_SOUND_KEY] ?: soundMap[SCAN_SOUND_KEY]
                soundId?.let {
                    // Asset error sound is played once
                    if (soundMap.containsKey(ERROR_SOUND_KEY)) {
                        pool.play(it, volumeFactor, volumeFactor, 1, 0, 1.0f)
                        // let is inline, so this return leaves playError, and the fallback below
                        // is skipped.
                        return
                    }
                    
                    // Fallback beep: play twice at slowed playback rates
                    pool.play(it, volumeFactor, volumeFactor, 1, 0, 0.7f)
                    
                    // The second play is posted on the main looper 200 ms later at rate 0.75, so
                    // the fallback error sounds as two beeps.
                    Handler(Looper.getMainLooper()).postDelayed({
                        pool.play(it, volumeFactor, volumeFactor, 1, 0, 0.75f)
                    }, 200)
                }
            }
        } catch (e: Exception) {
            // Sound failed, but don't crash
        }
    }
    
    /**
     * Clears the sound ids along with the pool, because ids from a released pool have no use in
     * the new pool that the next play call creates.
     */
    fun release() {
        try {
            soundPool?.release()
            soundPool = null
            soundMap.clear()
            isInitialized = false
        } catch (e: Exception) {
            // Ignore release errors
        }
    }
}
