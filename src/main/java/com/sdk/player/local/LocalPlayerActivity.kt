/*
 * Hosts the local player screen: it drops the title bar, makes the status bar translucent, and
 * puts a LocalPlayerFragment into the container on first creation only.
 */
package com.sdk.player.local

import android.os.Build
import android.os.Bundle
import android.view.Window
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import com.sdk.player.R
import com.sdk.player.local.ui.main.LocalPlayerFragment
import com.sdk.player.local.utils.StatusBarUtils

class LocalPlayerActivity : AppCompatActivity() {
    @RequiresApi(Build.VERSION_CODES.O)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //去掉actionBar
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.activity_local_player)
        StatusBarUtils.setTranslucent(this, 0, false, false, true, true)
        // After recreation the fragment manager restores the earlier fragment, so adding a new one
        // here would stack two players.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                    .replace(R.id.container, LocalPlayerFragment.newInstance())
                    .commitNow()
        }
    }
}
