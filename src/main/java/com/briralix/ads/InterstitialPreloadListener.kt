/*
 * Keeps shared AdScheduler state in step with an interstitial ad's events. A successful load
 * resets the backoff and stores the callback as current. A failed load records the failure time,
 * then waits out the next backoff delay on the activity's lifecycle scope before loading again.
 */
package com.briralix.ads

import android.os.SystemClock
import app.ads.AdListener
import app.ads.AdScheduler
import app.ads.CompositeHandler
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class InterstitialPreloadListener(
    val state: AdScheduler,
    val callback: CompositeHandler
) :
    AdListener {
    override fun onStart() {
        state.lastShown = SystemClock.elapsedRealtime()
        state.current = null
    }

    override fun onLoaded(loaded: Boolean) {
        // Cleared before branching, so both success and failure reset it.
        state.lastLoad = 0
        if (loaded) {
            AdScheduler.nextBackoff(state, true)
            state.current = callback
        } else {
            state.lastFail = SystemClock.elapsedRealtime()
            // Wait out the backoff delay, then load again
            state.activity.lifecycleScope.launch {
                // Computed inside the coroutine; a non-positive delay means the reload starts at
                // once.
                val delayMs = AdScheduler.nextBackoff(state, false)
                if (delayMs > 0) {
                    delay(delayMs)
                }
                state.pickAndLoad()
            }
        }
    }

    override fun cancel() = AdScheduler.retry(state)
}
