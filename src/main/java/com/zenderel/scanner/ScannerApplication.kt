/*
 * Application entry point; all injection setup comes from its Hilt base.
 */
package com.zenderel.scanner

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class ScannerApplication : Hilt_ScannerApplication()
