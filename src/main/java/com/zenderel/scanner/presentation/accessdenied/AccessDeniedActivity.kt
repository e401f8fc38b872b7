/*
 * Shows the stored user's email and role with a logout button. Logging out clears the session keys
 * from PreferencesManager, starts LoginActivity in a fresh task and finishes this activity. The
 * back-press override does nothing, so the logout button is the way off this screen.
 */
package com.zenderel.scanner.presentation.accessdenied

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenderel.scanner.data.preferences.PreferencesManager
import com.zenderel.scanner.databinding.ActivityAccessDeniedBinding
import com.zenderel.scanner.presentation.auth.LoginActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class AccessDeniedActivity : Hilt_AccessDeniedActivity() {

    private lateinit var binding: ActivityAccessDeniedBinding
    
    @Inject
    lateinit var preferencesManager: PreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccessDeniedBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        supportActionBar?.hide()
        
        setupUI()
    }

    private fun setupUI() {
        // Falls back to "Unknown" when no email or role is stored.
        val userEmail = preferencesManager.getUserEmail() ?: "Unknown"
        val userRole = preferencesManager.getUserRole() ?: "Unknown"
        
        binding.tvUserEmail.text = userEmail
        binding.tvUserRole.text = "Role: $userRole"
        
        binding.btnLogout.setOnClickListener {
            // The session keys are cleared before login starts, so the token and user id are
            // already gone when LoginActivity opens.
            preferencesManager.clearAuthData()
            navigateToLogin()
        }
    }

    private fun navigateToLogin() {
        val intent = Intent(this, LoginActivity::class.java)
        // NEW_TASK with CLEAR_TASK removes every activity in the task, so pressing back on the
        // login screen cannot return here or to earlier screens.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }

    override fun onBackPressed() {
        // Prevent back navigation from access denied screen
    }
}
