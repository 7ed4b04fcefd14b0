/*
 * Shows one item of the app's content list at a time: its title, a child fragment chosen by the
 * kind of content, and confetti on the last item. The activity-scoped HomeViewModel drives the
 * screen through two LiveData streams that are observed for the view's lifetime. A new settings
 * object resets selectedContentIndex to 0. Each index change rebuilds AppState from
 * SettingsRepository and calls initUi. Before it swaps the content, initUi may show an
 * interstitial from MainActivity's displayer. handleConfetti owns the single KonfettiView: it adds
 * the view at most once and removes it when another item is shown.
 */
package com.briralix.ui.home

import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.briralix.R
import com.briralix.activity.MainActivity
import com.briralix.generator.proto.AppSharedProto
import app.core.state.AppState
import app.core.settings.SettingsRepository
import nl.dionsegijn.konfetti.KonfettiView
import nl.dionsegijn.konfetti.models.Shape
import nl.dionsegijn.konfetti.models.Size

class HomeFragment : Fragment() {

    /**
     * Because the view model is scoped to the activity, the index and shownSettings survive when
     * this fragment's view is recreated.
     */
    private val viewModel: HomeViewModel by activityViewModels()

    /**
     * Non-null only while a confetti view is attached to the layout, which stops a second one from
     * being added.
     */
    private var konfettiView: KonfettiView? = null

    private fun handleConfetti(show: Boolean) {
        // Assumes the root view is a ConstraintLayout; the cast throws otherwise.
        val layout = view as ConstraintLayout
        // Asking to show when a confetti view is already present does nothing, and asking to hide
        // when none is present also does nothing.
        if (show && konfettiView == null) {
            konfettiView = KonfettiView(requireActivity()).also {
                // Emits 300 particles per second for 5 s, each living 2 s. They start 50 px above
                // the top, from 50 px left of the layout to 50 px past its current width, so they
                // enter from off screen.
                it.build()
                    .addColors(Color.YELLOW, Color.GREEN, Color.MAGENTA)
                    .setDirection(0.0, 359.0)
                    .setSpeed(1f, 5f)
                    .setFadeOutEnabled(true)
                    .setTimeToLive(2000L)
                    .addShapes(Shape.Square, Shape.Circle)
                    .addSizes(Size(12))
                    .setPosition(-50f, (layout.width + 50f), -50f, -50f)
                    .streamFor(300, 5000L)
                layout.addView(it, ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
            }
        } else if (!show) {
            konfettiView?.let {
                layout.removeView(it)
                konfettiView = null
            }
        }
    }

    private fun initUi(state: AppState, index: Int) {
        // assume state.app is not null (maybe assert for it in the outside caller)
        if (index < 0 || index >= state.app.contentCount) {
            // An out-of-range index leaves the currently shown item unchanged.
            return
        }

        // The cast requires this fragment to be hosted by MainActivity.
        val interDisp = (requireActivity() as MainActivity).interstitialDisplayer
        interDisp.pickAndLoad()
        // adCount times 1000 ms is the minimum gap between ads. Example: with adCount 3 and
        // lastShown at 10 000 ms, an ad shows only after elapsedRealtime passes 13 000. With
        // adCount 0, no ad is shown here.
        if (interDisp.adCount > 0 && SystemClock.elapsedRealtime() > interDisp.adCount * 1000L + interDisp.lastShown) {
            interDisp.pickAndLoad()
            interDisp.current?.show()
        }


        val content = state.app.contentList[index]
        requireView().findViewById<TextView>(R.id.textView).text = content.title

        val fragment: Fragment = createFragment(content)

        childFragmentManager.beginTransaction().apply {
            // Replacing the container's contents removes the previous item's child fragment.
            replace(requireView().findViewById<View>(R.id.home_content_container).id, fragment)
            commit()
        }

        // For a list of 5 items, confetti appears only at index 4 and is removed when any other
        // index is shown.
        handleConfetti(index == state.app.contentList.size - 1)
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.home_fragment, container, false)

        // When this observer is registered, LiveData delivers the current index, so a recreated
        // view redraws the item it last showed.
        viewModel.selectedContentIndex.observe(viewLifecycleOwner, Observer {
            // State is re-read from SettingsRepository on every index change.
            initUi(AppState(SettingsRepository.INSTANCE.runtimeSettings()), it)
        })

        // Settings that the view model has not seen set the index to 0, which re-runs initUi
        // through the observer above. A remade view gets the seen settings again and keeps it.
        viewModel.settings.observe(viewLifecycleOwner, Observer {
            // current reset
            if (it !== viewModel.shownSettings) {
                // The check compares references, so only a different object triggers the reset; an
                // equal but separate object still does.
                viewModel.shownSettings = it
                viewModel.selectedContentIndex.value = 0
            }
        })
        return root
    }

    companion object {
        /**
         * Picks the child fragment from the content's case. VIDEO_CONTENT does not pass any of the
         * content to its fragment, and every unlisted case gets a WebContentFragment.
         */
        fun createFragment(content: AppSharedProto.Content): Fragment = when (content.contentCase) {
            AppSharedProto.Content.ContentCase.VIDEO_CONTENT -> VideoFragment()
            AppSharedProto.Content.ContentCase.HTML_CONTENT -> WebContentFragment.newInstance(
                    content.htmlContent
            )
            AppSharedProto.Content.ContentCase.WEB_URL -> UrlFragment.newInstance(
                    content.webUrl
            )
            else -> WebContentFragment.newInstance(
                    "TODO"
            )
        }
    }
}
