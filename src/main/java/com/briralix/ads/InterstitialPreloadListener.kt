package com.briralix.ads

import android.os.SystemClock
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class InterstitialPreloadListener(
    val state: InterstitialDisplayer,
    val callback: CompositeHandler
) :
    InterstitialListener {
    override fun onStart() {
        state.lastShown = SystemClock.elapsedRealtime()
        state.current = null
    }

    override fun loadingDone(loaded: Boolean) {
        state.lastLoad = 0
        if (loaded) {
            state.nextBackoff(true)
            // The handler becomes current only after a successful load, and onStart clears it
            // again.
            state.current = callback
        } else {
            state.lastFail = SystemClock.elapsedRealtime()
            // Wait out the backoff delay, then load again
            state.activity.lifecycleScope.launch {
                // This runs in the activity's lifecycleScope, so the reload is dropped if the
                // activity is destroyed while waiting.
                val delayMs = state.nextBackoff(false)
                if (delayMs > 0) {
                    delay(delayMs)
                }
                state.pickAndLoad()
            }
        }
    }

    override fun cancel() = state.retry()
}
