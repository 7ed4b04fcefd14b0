/*
 * Keeps the navigation and playback state for the home screen. The selected content index is
 * LiveData backed by SavedStateHandle, so it survives process recreation. Per-video playback
 * positions are also saved in that handle under a key built from the video id. A set of watched
 * video ids and two prompt markers are updated as positions are reported. Stepping through content
 * is bounded by the content count of the runtime settings read once at construction.
 */
package com.briralix.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import app.common.text.util.Strings;
import app.prefs.PromptTracker;
import app.core.settings.AppSettings;
import app.core.settings.SettingsRepository;

import com.briralix.generator.proto.AppSharedProto;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

public final class HomeViewModel extends ViewModel {
    public final SavedStateHandle state;
    public final LiveData<AppSettings> settings;
    /**
     * Snapshot taken in the constructor; hasNext and next use its count even if the settings
     * change later.
     */
    public final AppSharedProto.RuntimeSettings data;
    /**
     * Seeded with 0 through getLiveData, so it holds a value and the checkNotNull calls below pass
     * unless null is set explicitly.
     */
    public final MutableLiveData<Integer> selectedContentIndex;

    public final LiveData<AppSettings> getSettings() {
        return this.settings;
    }

    public final float getVideoPosition(String videoId) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        // Example: videoId "abc" uses key "video_abc"; a video never saved returns 0.
        Float saved = this.state.get(Strings.concat("video_", videoId));
        return saved != null ? saved.floatValue() : 0.0f;
    }

    public final void setVideoPosition(String videoId, float position) {
        Intrinsics.checkNotNullParameter(videoId, "videoId");
        // Marks "watch_15s" once a reported position exceeds 15.
        if (position > ((float) 15)) {
            PromptTracker.markSeen$default(PromptTracker.INSTANCE, "watch_15s", 0, 2);
        }
        // The short-circuit adds an id only at position 5 or above. The marker fires when the
        // third distinct id is added: videos a and b at 6, a again (not added), then c at 5 gives
        // size 3. Later ids make the size 4 or more and do not fire it again.
        if (position >= ((float) 5) && this.videosWatched.add(videoId) && this.videosWatched.size() == 3) {
            PromptTracker.markSeen$default(PromptTracker.INSTANCE, "watch_3vid", 0, 2);
        }
        // The position is saved whatever the prompt checks decided.
        this.state.set(Strings.concat("video_", videoId), position);
    }

    public final Set<String> getVideosWatched() {
        return this.videosWatched;
    }

    public final void setVideosWatched(Set<String> set) {
        Intrinsics.checkNotNullParameter(set, "<set-?>");
        this.videosWatched = set;
    }

    /**
     * Kept only in memory, unlike the saved-state positions and index.
     */
    public Set<String> videosWatched;

    /**
     * The settings that the index was last reset for, so that a remade view keeps the index.
     */
    public AppSettings shownSettings;

    public final MutableLiveData<Integer> getSelectedContentIndex() {
        return this.selectedContentIndex;
    }

    public HomeViewModel(SavedStateHandle state) {
        Intrinsics.checkNotNullParameter(state, "state");
        this.state = state;
        this.settings = SettingsRepository.settings;
        this.shownSettings = this.settings.getValue();
        this.data = SettingsRepository.INSTANCE.runtimeSettings();
        // The initial 0 applies only when the handle has no saved value for this key.
        MutableLiveData<Integer> liveData = this.state.getLiveData("selectedContentIndex", 0);
        Intrinsics.checkNotNullExpressionValue(liveData, "state.getLiveData(\"selectedContentIndex\", 0)");
        this.selectedContentIndex = liveData;
        this.videosWatched = new LinkedHashSet();
    }

    public final boolean hasPrev() {
        Integer num = this.selectedContentIndex.getValue();
        Intrinsics.checkNotNull(num);
        // Example: index 0 gives false, index 1 gives true.
        return Intrinsics.compare(num.intValue(), 0) > 0;
    }

    public final boolean hasNext() {
        Integer num = this.selectedContentIndex.getValue();
        Intrinsics.checkNotNull(num);
        // Example: with 4 entries the last index is 3, so the result is true for 0 to 2; with 0
        // entries the bound is -1 and the result is always false.
        return Intrinsics.compare(num.intValue(), this.data.getContentCount() - 1) < 0;
    }

    public final void next() {
        Integer num = this.selectedContentIndex.getValue();
        Intrinsics.checkNotNull(num);
        Intrinsics.checkNotNullExpressionValue(num, "selectedContentIndex.value!!");
        int curIndex = num.intValue();
        // Example: 4 entries at index 2 moves to 3; at index 3 nothing changes and observers are
        // not notified.
        if (curIndex < this.data.getContentCount() - 1) {
            this.selectedContentIndex.setValue(Integer.valueOf(curIndex + 1));
        }
    }

    public final void prev() {
        Integer num = this.selectedContentIndex.getValue();
        Intrinsics.checkNotNull(num);
        Intrinsics.checkNotNullExpressionValue(num, "selectedContentIndex.value!!");
        int curIndex = num.intValue();
        // At index 0 nothing is set, so no observer fires.
        if (curIndex > 0) {
            this.selectedContentIndex.setValue(Integer.valueOf(curIndex - 1));
        }
    }
}
