/*
 * Shows the content entries from the current settings in a RecyclerView, laid out as a list or
 * grid depending on a column count read from the fragment arguments. Whenever the global settings
 * emit, the adapter is rebuilt from their content list. A tap writes the tapped position into the
 * activity-scoped HomeViewModel. Every change of that selected index then highlights the row and
 * scrolls to it. Selection flows one way, from click to view model to adapter, so other fragments
 * that change the index are reflected here too.
 */
package com.briralix.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.res.R;
import app.core.settings.AppSettings;
import app.core.settings.SettingsRepository;

import com.briralix.generator.proto.AppSharedProto;
import com.briralix.ui.home.HomeViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * A fragment representing a list of Items.
 */
public final class ContentItemFragment extends Fragment {

    public static final Companion Companion = new Companion(null);
    public static final String ARG_COLUMN_COUNT = "column-count";
    /**
     * Default of 1 gives a linear list when no arguments were supplied.
     */
    public int columnCount = 1;
    /**
     * Store and factory both come from the host activity, so fragments in the same activity that
     * scope HomeViewModel this way get one shared instance.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ActivityViewModelStoreLambda(this), new ActivityViewModelFactoryLambda(this));

    final HomeViewModel getViewModel() {
        // The view model is created on the first call, which must happen while the fragment is
        // attached.
        return (HomeViewModel) viewModelLazy.getValue();
    }

    public static final ContentItemFragment newInstance(int columnCount) {
        return Companion.newInstance(columnCount);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Bundle.getInt returns 0 when the key is absent, and 0 also falls into the
            // linear-list case.
            columnCount = arguments.getInt(ARG_COLUMN_COUNT);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View view = inflater.inflate(R.layout.fragment_item_list, container, false);
        // Layout managers and observers are installed only when the inflated root is a
        // RecyclerView; any other root is returned untouched.
        if (view instanceof RecyclerView) {
            RecyclerView recyclerView = (RecyclerView) view;
            // Example: columnCount 3 gives a grid with 3 spans, while 1 or 0 gives a vertical
            // linear list.
            recyclerView.setLayoutManager(columnCount <= 1 ? new LinearLayoutManager(recyclerView.getContext()) : new GridLayoutManager(recyclerView.getContext(), columnCount));
            // Observing with the view lifecycle owner detaches the observer when the view is
            // destroyed. Each emission replaces the adapter, and the selection highlight is
            // applied separately by the index observer.
            SettingsRepository.settings.observe(getViewLifecycleOwner(), new Observer<AppSettings>() {
                @Override
                public final void onChanged(AppSettings settings) {
                    List<AppSharedProto.Content> contentList = settings.runtimeSettings.getContentList();
                    Intrinsics.checkNotNullExpressionValue(contentList, "settings.runtimeSettings.contentList");

                    // Clicking an item makes it the selected content
                    final class ItemClickAction extends Lambda<Unit> implements Function2<AppSharedProto.Content, Integer, Unit> {
                        ItemClickAction() {
                            super(2);
                        }

                        @Override
                        public Unit invoke(AppSharedProto.Content content, Integer index) {
                            Intrinsics.checkNotNullParameter(content, "<anonymous parameter 0>");
                            // The index is the adapter position captured at bind time; the content
                            // argument is ignored.
                            getViewModel().getSelectedContentIndex().setValue(index.intValue());
                            return Unit.INSTANCE;
                        }
                    }
                    recyclerView.setAdapter(new ContentItemRecyclerViewAdapter(contentList, new ItemClickAction()));
                }
            });
            // LiveData delivers the current index once the view starts, so an index saved earlier
            // is highlighted and scrolled to after recreation.
            getViewModel().getSelectedContentIndex().observe(getViewLifecycleOwner(), new Observer<Integer>() {
                @Override
                public final void onChanged(Integer integer) {
                    // The adapter is null until the settings observer has run, so the highlight is
                    // skipped in that case while scrolling still happens.
                    ContentItemRecyclerViewAdapter adapter = (ContentItemRecyclerViewAdapter) ((RecyclerView) view).getAdapter();
                    if (adapter != null) {
                        Intrinsics.checkNotNullExpressionValue(integer, "it");
                        adapter.setSelectedIndex(integer);
                    }
                    Intrinsics.checkNotNullExpressionValue(integer, "it");
                    recyclerView.scrollToPosition(integer);
                }
            });
        }
        return view;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The count is stored in the arguments bundle, which the framework restores when it
         * recreates the fragment, so onCreate reads it back.
         */
        public final ContentItemFragment newInstance(int columnCount) {
            ContentItemFragment fragment = new ContentItemFragment();
            Bundle args = new Bundle();
            args.putInt(ARG_COLUMN_COUNT, columnCount);
            fragment.setArguments(args);
            return fragment;
        }
    }
}
