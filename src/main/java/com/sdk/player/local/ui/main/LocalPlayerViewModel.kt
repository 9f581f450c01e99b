/*
 * An empty ViewModel that LocalPlayerFragment obtains in onCreate; it holds no state.
 */
package com.sdk.player.local.ui.main

import androidx.lifecycle.ViewModel

class LocalPlayerViewModel : ViewModel() {

}
