package com.zenderel.scanner.scanner.zebra

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

// BroadcastReceiver per gli intent di DataWedge, senza alcuna azione
class DataWedgeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
    }
}
