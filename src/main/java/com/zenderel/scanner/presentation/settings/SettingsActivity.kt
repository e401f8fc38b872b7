/*
 * Shows the settings layout under its own toolbar, titled from the settings string. The up arrow
 * calls onBackPressed, so it leaves the screen the same way as the back button.
 */
package com.zenderel.scanner.presentation.settings

import android.os.Bundle
import com.zenderel.scanner.R
import com.zenderel.scanner.databinding.ActivitySettingsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setSupportActionBar(binding.toolbar)
        // This is non-null only because setSupportActionBar ran just above.
        supportActionBar?.apply {
            title = getString(R.string.settings)
            setDisplayHomeAsUpEnabled(true)
        }
    }

    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
