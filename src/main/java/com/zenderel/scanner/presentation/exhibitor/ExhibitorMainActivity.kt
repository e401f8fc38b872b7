/*
 * Hosts the exhibitor's three tabs in one container and offers logout from the options menu. Each
 * tab change swaps a freshly created fragment in, so a tab's screen is rebuilt every time it is
 * chosen rather than kept. Logout clears stored auth data and restarts at the login screen in a
 * new task.
 */
package com.zenderel.scanner.presentation.exhibitor

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenderel.scanner.R
import com.zenderel.scanner.data.preferences.PreferencesManager
import com.zenderel.scanner.presentation.auth.LoginActivity
import com.zenderel.scanner.presentation.exhibitor.logs.ExhibitorScanLogsFragment
import com.zenderel.scanner.presentation.exhibitor.profile.ExhibitorProfileFragment
import com.zenderel.scanner.presentation.exhibitor.scanner.ExhibitorScannerFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The exhibitor's home: scanner, scan logs and profile behind a bottom navigation.
 */
@AndroidEntryPoint
class ExhibitorMainActivity : Hilt_ExhibitorMainActivity() {

    @Inject
    lateinit var preferencesManager: PreferencesManager

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exhibitor_main)

        val bottomNavigation = findViewById<BottomNavigationView>(R.id.bottomNavigation)
        // Tapping the tab already shown keeps its fragment.
        bottomNavigation.setOnItemReselectedListener { }
        // Any item id other than scan logs or profile, the scanner tab included, falls through to
        // a new scanner fragment.
        bottomNavigation.setOnItemSelectedListener { item ->
            showFragment(
                when (item.itemId) {
                    R.id.nav_scan_logs -> ExhibitorScanLogsFragment()
                    R.id.nav_profile -> ExhibitorProfileFragment()
                    else -> ExhibitorScannerFragment()
                }
            )
            // Returning true marks the tapped item as selected.
            true
        }

        // A recreated activity keeps the fragment it was showing.
        if (savedInstanceState == null) {
            showFragment(ExhibitorScannerFragment())
        }
    }

    private fun showFragment(fragment: Fragment) {
        // replace removes whatever fragment the container held, and with no back-stack entry Back
        // leaves the activity instead of stepping through earlier tabs.
        supportFragmentManager.beginTransaction()
            .replace(R.id.fragmentContainer, fragment)
            .commit()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_exhibitor, menu)
        // Returning true lets the inflated menu, with its logout item, be shown.
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.action_logout -> {
                // Cleared before login starts, so the login screen finds no stored session.
                preferencesManager.clearAuthData()
                val intent = Intent(this, LoginActivity::class.java)
                // NEW_TASK with CLEAR_TASK drops every activity in the task, so Back from login
                // cannot return to the exhibitor screens.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
