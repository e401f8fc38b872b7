/*
 * Login screen: passes the typed credentials to LoginViewModel and reacts to two flows from it.
 * uiState drives the spinner and the login button, while navigationEvent either opens the screen
 * for the user's role and closes login, or shows an error toast. Both collectors run in
 * lifecycleScope, so they stop when the activity is destroyed.
 */
package com.zenderel.scanner.presentation.auth

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import com.zenderel.scanner.R
import com.zenderel.scanner.presentation.accessdenied.AccessDeniedActivity
import com.zenderel.scanner.presentation.exhibitor.ExhibitorMainActivity
import com.zenderel.scanner.presentation.main.MainActivity
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LoginActivity : Hilt_LoginActivity() {

    /**
     * Built through the Hilt factory set in Hilt_LoginActivity, and retained across configuration
     * changes.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_login)

        val etEmail = findViewById<TextInputEditText>(R.id.etEmail)
        val etPassword = findViewById<TextInputEditText>(R.id.etPassword)
        val btnLogin = findViewById<MaterialButton>(R.id.btnLogin)
        val progressBar = findViewById<ProgressBar>(R.id.progressBar)

        btnLogin.setOnClickListener {
            // The email is trimmed so stray spaces around it are dropped; the password is sent
            // exactly as typed.
            viewModel.login(etEmail.text.toString().trim(), etPassword.text.toString())
        }

        lifecycleScope.launch {
            viewModel.uiState.collect { state ->
                progressBar.visibility = if (state.isLoading) View.VISIBLE else View.GONE
                // While a request is in flight the button is disabled, so a second tap cannot
                // start another login.
                btnLogin.isEnabled = !state.isLoading
            }
        }

        lifecycleScope.launch {
            // ShowError leaves the user on this screen to try again; each of the other events
            // closes it through navigateTo.
            viewModel.navigationEvent.collect { event ->
                when (event) {
                    is LoginNavigationEvent.NavigateToScanner -> navigateTo(MainActivity::class.java)
                    is LoginNavigationEvent.NavigateToExhibitor -> navigateTo(ExhibitorMainActivity::class.java)
                    is LoginNavigationEvent.NavigateToAccessDenied -> navigateTo(AccessDeniedActivity::class.java)
                    is LoginNavigationEvent.ShowError ->
                        Toast.makeText(this@LoginActivity, event.message, Toast.LENGTH_LONG).show()
                }
            }
        }
    }

    private fun navigateTo(screen: Class<*>) {
        startActivity(Intent(this, screen))
        // Back from the next screen leaves the app instead of returning to login.
        finish()
    }
}
