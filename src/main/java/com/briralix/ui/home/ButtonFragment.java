/*
 * Provides previous and next buttons that step the selected content index of the activity-scoped
 * HomeViewModel. Clicks call prev or next, which do their own bounds checks. An observer on the
 * index recomputes both buttons' enabled state from hasPrev and hasNext. The two buttons are
 * looked up by hand and wrapped in a binding, and a missing id fails view creation with the name
 * of that id.
 */
package com.briralix.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;

import app.core.res.R;
import app.core.res.databinding.ButtonFragmentBinding;

import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class ButtonFragment extends Fragment {

    /**
     * Created from the activity's store and factory, so it is the same HomeViewModel that other
     * fragments of the activity scope this way.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(HomeViewModel.class), new ActivityViewModelStoreLambda(this), new ActivityViewModelFactoryLambda(this));

    private final HomeViewModel getViewModel() {
        return (HomeViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.button_fragment, container, false);
        // viewId tracks the lookup in progress so the failure message names the first id not
        // found.
        int viewId = R.id.nextButton;
        Button button = root.findViewById(viewId);
        if (button != null) {
            viewId = R.id.prevButton;
            Button button2 = root.findViewById(viewId);
            if (button2 != null) {
                // The layout root is cast to ConstraintLayout, so button_fragment's root must be
                // one.
                final ButtonFragmentBinding binding = new ButtonFragmentBinding((ConstraintLayout) root, button, button2);
                Intrinsics.checkNotNullExpressionValue(binding, "ButtonFragmentBinding.in…flater, container, false)");
                binding.nextButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        // next ignores the click when already at the last entry.
                        ButtonFragment.this.getViewModel().next();
                    }
                });
                binding.prevButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View it) {
                        ButtonFragment.this.getViewModel().prev();
                    }
                });
                // LiveData delivers the current value when the view starts, so the buttons get a
                // correct enabled state on first display and after each step.
                getViewModel().getSelectedContentIndex().observe(getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public final void  onChanged(Integer integer) {
                        Button button  = binding.prevButton;
                        Intrinsics.checkNotNullExpressionValue(button, "binding.prevButton");
                        button.setEnabled(getViewModel().hasPrev());
                        Button button2 = binding.nextButton;
                        Intrinsics.checkNotNullExpressionValue(button2, "binding.nextButton");
                        button2.setEnabled(getViewModel().hasNext());
                    }
                });
                return binding.root;
            }
        }
        // Reached only when either button lookup returned null; getResourceName turns the id into
        // its resource name for the message.
        String resourceName = root.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
