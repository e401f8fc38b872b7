/*
 * Runs the launch screen: it spins a loading image, waits 2.5 s, fades the whole content view out
 * over 800 ms, then opens a screen chosen from the stored auth token and user role and finishes
 * itself. Control passes from onCreate to the delayed handler, then fadeOutAndNavigate, the fade's
 * end listener and navigateToNextScreen, so the next screen opens about 3.3 s after creation. The
 * spinner animator is kept in a field so onDestroy can cancel it.
 */
package com.zenderel.scanner.presentation.splash

import android.animation.Animator
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.zenderel.scanner.R
import com.zenderel.scanner.data.preferences.PreferencesManager
import com.zenderel.scanner.presentation.accessdenied.AccessDeniedActivity
import com.zenderel.scanner.presentation.auth.LoginActivity
import com.zenderel.scanner.presentation.exhibitor.ExhibitorMainActivity
import com.zenderel.scanner.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {
    
    private lateinit var loadingSpinner: ImageView
    private var rotation: ObjectAnimator? = null
    
    @Inject
    lateinit var preferencesManager: PreferencesManager
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        
        // Fullscreen mode
        supportActionBar?.hide()
        // Hides the status bar and lets the layout draw beneath it, using the view-level system UI
        // flags.
        window.decorView.systemUiVisibility = (
            View.SYSTEM_UI_FLAG_FULLSCREEN
            or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        )
        
        loadingSpinner = findViewById(R.id.loadingSpinner)
        
        startLoadingAnimation()
        
        // Navigate after splash delay
        Handler(Looper.getMainLooper()).postDelayed({
            fadeOutAndNavigate()
        }, 2500) // 2.5 seconds
    }
    
    private fun startLoadingAnimation() {
        // One full turn every 1400 ms, repeating until onDestroy cancels it.
        rotation = ObjectAnimator.ofFloat(loadingSpinner, "rotation", 0f, 360f).apply {
            duration = 1400
            repeatCount = ValueAnimator.INFINITE
        }
        rotation?.start()
    }

    override fun onDestroy() {
        // Cancelled before super so the endlessly repeating animator no longer drives the spinner
        // view once the activity is going away.
        rotation?.cancel()
        super.onDestroy()
    }
    
    private fun fadeOutAndNavigate() {
        // Fade out entire screen
        val fadeOut = ObjectAnimator.ofFloat(
            findViewById<View>(android.R.id.content),
            "alpha",
            1f,
            0f
        ).apply {
            duration = 800
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                
                // Navigation waits for the fade's end, so the content is fully transparent before
                // the next activity appears.
                override fun onAnimationEnd(animation: Animator) {
                    navigateToNextScreen()
                }
                
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationRepeat(animation: Animator) {}
            })
        }
        fadeOut.start()
    }
    
    private fun navigateToNextScreen() {
        // Left with Back before the splash ran out: the next screen does not open.
        if (isFinishing) return
        // A missing token wins over any role: no token with role "scanner" still goes to login.
        // With a token, only the exact roles "scanner" and "exhibitor" get their own screens, and
        // any other value, including null, goes to the access-denied screen.
        val intent = when {
            preferencesManager.getAuthToken() == null -> {
                Intent(this, LoginActivity::class.java)
            }
            preferencesManager.getUserRole() == "scanner" -> {
                Intent(this, MainActivity::class.java)
            }
            preferencesManager.getUserRole() == "exhibitor" -> {
                Intent(this, ExhibitorMainActivity::class.java)
            }
            else -> {
                Intent(this, AccessDeniedActivity::class.java)
            }
        }
        
        startActivity(intent)
        // Finishing takes the splash off the back stack, so Back from the next screen does not
        // return here. The transition override right after swaps the default animation for a
        // cross-fade.
        finish()
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out)
    }
}
