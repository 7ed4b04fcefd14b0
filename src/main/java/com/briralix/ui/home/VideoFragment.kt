/*
 * Shows a YouTube player for the content item selected in the activity-wide HomeViewModel and
 * keeps its playback position per video id. onCreateView builds the player view, first with the
 * fragment's context, then with the application context, and otherwise returns an error view. The
 * init observer then calls loadPlayer once each new view lifecycle reaches STARTED. The player
 * reports its position each second, and the next player for the same video id resumes from the
 * stored position when it becomes ready.
 */
package com.briralix.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.whenStarted
import app.core.settings.SettingsRepository
import com.briralix.ui.util.createErrorView
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import kotlinx.coroutines.launch

class VideoFragment : Fragment() {
    var youtubePlayerView: YouTubePlayerView? = null
    private val viewModel: HomeViewModel by activityViewModels<HomeViewModel>()

    /**
     * Registered at construction so that each view's player loads once that view reaches STARTED,
     * after onCreateView has set youtubePlayerView.
     */
    init {
        viewLifecycleOwnerLiveData.observe(this) { owner ->
            owner?.lifecycleScope?.launch {
                owner.whenStarted {
                    loadPlayer()
                }
            }
        }
    }

    /**
     * Does nothing when onCreateView returned the error view, because youtubePlayerView stays null
     * then.
     */
    fun loadPlayer() {
        val view = youtubePlayerView
        if (view != null) {
            // Throws if no index has been selected; the index must also lie within the content
            // list.
            val index = viewModel.selectedContentIndex.value!!
            val content = SettingsRepository.INSTANCE.runtimeSettings().getContentList().get(index)
            val videoId = content.getYoutubeId()

            view.addYouTubePlayerListener(object: AbstractYouTubePlayerListener() {
                override fun onCurrentSecond(youTubePlayer: YouTubePlayer, second: Float) {
                    // Saving on every tick keyed by videoId lets a recreated view resume near
                    // where playback stopped.
                    viewModel.setVideoPosition(videoId, second)
                }

                override fun onReady(youTubePlayer: YouTubePlayer) {
                    val second = viewModel.getVideoPosition(videoId)
                    youTubePlayer.loadVideo(videoId, second)
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try {
            val view = YouTubePlayerView(requireContext())
            youtubePlayerView = view
            // Registering the player view as an observer ties it to the view lifecycle, not the
            // fragment's.
            viewLifecycleOwner.lifecycle.addObserver(view)
            return view
        } catch (e: Throwable) {
            try {
                // Runs only if creating the player with the fragment's context threw.
                val view = YouTubePlayerView(inflater.context.applicationContext)
                youtubePlayerView = view
                viewLifecycleOwner.lifecycle.addObserver(view)
                return view
            } catch (e: Throwable) {}
        }
        // The player could not be created with either context
        return createErrorView(inflater.context)
    }
}
