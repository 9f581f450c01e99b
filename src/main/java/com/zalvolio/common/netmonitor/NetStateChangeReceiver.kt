package com.zalvolio.common.netmonitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager

/**
 * Receives the connectivity broadcast and tells every registered observer whether the network is
 * now connected (with its type) or gone.
 */
class NetStateChangeReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action != ConnectivityManager.CONNECTIVITY_ACTION) return
        val type = NetworkUtil.getNetworkType(context)
        for (observer in observers.toList()) {
            if (type == NetworkType.NETWORK_NO) observer.onNetDisconnected() else observer.onNetConnected(type)
        }
    }

    companion object {
        private val receiver = NetStateChangeReceiver()
        private val observers = mutableListOf<NetStateChangeObserver>()

        @JvmStatic
        fun registerReceiver(context: Context) {
            context.registerReceiver(receiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        }

        @JvmStatic
        fun unRegisterReceiver(context: Context) {
            context.unregisterReceiver(receiver)
        }

        @JvmStatic
        fun registerObserver(observer: NetStateChangeObserver?) {
            if (observer != null && observer !in observers) observers.add(observer)
        }

        @JvmStatic
        fun unRegisterObserver(observer: NetStateChangeObserver?) {
            observers.remove(observer)
        }
    }
}
