/*
 * Shows a full-screen result popup over an activity's content view, for either success or error,
 * and dismisses it on a tap or after a timer. showSuccess and showError pass a fixed emoji and
 * colour to showPopup. showPopup tears down any earlier popup and its pending timer, inflates the
 * layout, shows a GIF from assets or falls back to the emoji, attaches the view and schedules its
 * dismissal. The object keeps one overlay and one delayed dismiss in shared state, so a new popup
 * always replaces the old one. dismiss cancels the timer, fades the overlay out and detaches it
 * when the fade ends.
 */
package com.zenderel.scanner.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.zenderel.scanner.R

object ScanResultPopup {
    
    /**
     * The overlay now attached, or null; showPopup and dismiss both reset it, so only one popup is
     * tracked at a time.
     */
    private var currentOverlay: View? = null
    private var dismissHandler: Handler? = null
    /**
     * Kept so the pending auto-dismiss can be cancelled when a newer popup replaces this one or
     * the popup is dismissed early.
     */
    private var dismissRunnable: Runnable? = null
    
    /**
     * duration is the time in milliseconds before auto-dismiss; the default 3000 keeps the popup
     * up for 3 s, plus the 200 ms fade-out.
     */
    fun showSuccess(activity: Activity, message: String, duration: Int = 3000) {
        showPopup(activity, message, "🎉", R.color.status_success, duration, true)
    }
    
    fun showError(activity: Activity, message: String, duration: Int = 3000) {
        showPopup(activity, message, "⚠️", R.color.status_error, duration, false)
    }
    
    /**
     * Tries candidates in list order and returns the first path under SuccessErrorAssets that
     * openFd can open, or null when none can; any exception counts as a missing asset.
     */
    private fun findAssetName(activity: Activity, candidates: List<String>): String? {
        for (name in candidates) {
            try {
                val path = "SuccessErrorAssets/$name"
                activity.assets.openFd(path).close()
                return path
            } catch (e: Exception) {
                // File doesn't exist with this name, try next
            }
        }
        return null
    }
    
    private fun showPopup(
        activity: Activity,
        message: String,
        emoji: String,
        accentColor: Int,
        duration: Int,
        isSuccess: Boolean
    ) {
        // Remove any existing popup
        dismissRunnable?.let { dismissHandler?.removeCallbacks(it) }
        // The old timer is cancelled first; otherwise its dismiss would run later and remove the
        // popup created below before its own duration elapsed.
        dismissRunnable = null
        // The old overlay is removed at once, without the fade that dismiss uses, and each removal
        // attempt is caught separately so one failing does not skip the other.
        currentOverlay?.let { overlay ->
            try {
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            } catch (e: Exception) {
                // Ignore errors
            }
            try {
                val windowManager = (overlay.context as? Activity)?.windowManager
                windowManager?.removeView(overlay)
            } catch (e: Exception) {
                // Ignore errors
            }
        }
        currentOverlay = null
        
        // Inflated with no parent; the layout params are supplied later, when the view is added to
        // the content view.
        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_scan_result, null)
        
        val rootContainer = view.findViewById<FrameLayout>(R.id.rootContainer)
        val emojiText = view.findViewById<TextView>(R.id.tvEmoji)
        val tvMessage = view.findViewById<TextView>(R.id.tvMessage)
        val animationView = view.findViewById<ImageView>(R.id.animationView)
        
        tvMessage.text = message
        
        // Allow message to wrap to multiple lines
        tvMessage.isSingleLine = false
        tvMessage.setHorizontallyScrolling(false)
        
        try {
            // accentColor is a colour resource id resolved here; if it cannot be resolved, the
            // background set in the layout stays.
            rootContainer.setBackgroundColor(ContextCompat.getColor(activity, accentColor))
        } catch (e: Exception) {
            // Keep default background
        }
        
        // Try to load and display GIF animation
        val gifCandidates = if (isSuccess) {
            // Names are tried in order and the first match is used, so if both Success.gif and
            // success.gif exist, Success.gif is shown.
            listOf("Success.gif", "success.gif", "ok.gif", "celebration.gif")
        } else {
            listOf("Error animation.gif", "error.gif", "failure.gif", "error_animation.gif")
        }
        
        val gifPath = findAssetName(activity, gifCandidates)
        if (gifPath != null) {
            // Load GIF using Glide
            try {
                val assetManager = activity.assets
                val inputStream = assetManager.open(gifPath)
                // The whole file is read into memory and the stream is closed by use; Glide then
                // decodes from the byte array with both caches off, so every popup decodes afresh.
                val bytes = inputStream.use { it.readBytes() }
                
                Glide.with(activity)
                    .asGif()
                    .load(bytes)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true)
                    .into(animationView)
                
                animationView.visibility = View.VISIBLE
                emojiText.visibility = View.GONE
            } catch (e: Exception) {
                // GIF loading failed, fallback to emoji
                animationView.visibility = View.GONE
                emojiText.visibility = View.VISIBLE
                emojiText.text = emoji
            }
        } else {
            // No GIF found, use emoji as fallback
            animationView.visibility = View.GONE
            emojiText.visibility = View.VISIBLE
            emojiText.text = emoji
        }
        
        // Adding the view to android.R.id.content with MATCH_PARENT makes it cover the activity's
        // whole content area.
        val rootView = activity.window.decorView.findViewById<ViewGroup>(android.R.id.content)
        rootView.addView(view, ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        ))
        // Stored so that dismiss and the next showPopup can find this overlay.
        currentOverlay = view
        
        // Dismiss on tap
        view.setOnClickListener {
            // The click listener also makes the overlay clickable, so taps on it do not reach the
            // views underneath.
            dismiss()
        }
        
        // Animate in
        view.alpha = 0f
        // Fades from fully transparent to opaque over 200 ms.
        view.animate()
            .alpha(1f)
            .setDuration(200)
            .start()
        
        // Auto-dismiss
        dismissHandler = Handler(Looper.getMainLooper())
        // Both the timer and a tap call dismiss; whichever runs first clears the stored runnable
        // and overlay, so the other finds nothing left to do.
        dismissRunnable = Runnable {
            dismiss()
        }
        // duration is converted to milliseconds as a Long for postDelayed.
        dismissHandler?.postDelayed(dismissRunnable!!, duration.toLong())
    }
    
    /**
     * Does nothing but clear the timer state when no overlay is tracked.
     */
    fun dismiss() {
        dismissRunnable?.let { dismissHandler?.removeCallbacks(it) }
        dismissRunnable = null
        currentOverlay?.let { overlay ->
            overlay.animate()
                .alpha(0f)
                .setDuration(200)
                .withEndAction {
                    try {
                        (overlay.parent as? ViewGroup)?.removeView(overlay)
                    } catch (e: Exception) {
                        // Ignore errors
                    }
                }
                .start()
            // Cleared at once rather than when the fade ends, so a showPopup during the fade
            // leaves the fading view alone; its end action still detaches it.
            currentOverlay = null
        }
    }
}
