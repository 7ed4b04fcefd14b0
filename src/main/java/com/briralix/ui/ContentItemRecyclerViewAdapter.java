/*
 * Binds a list of content entries to rows that show an icon and a title. It passes each tap to a
 * callback with the entry and its position, and keeps one highlighted position. The fragment that
 * owns the adapter pushes selection changes through setSelectedIndex, which rebinds only the old
 * and the new row. Binding then sets every row's selected state from selectedIndex, so recycled
 * rows never keep a stale highlight.
 */
package com.briralix.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.res.R;

import com.briralix.generator.proto.AppSharedProto;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

/**
 * [RecyclerView.Adapter] that can display a list of [AppSharedProto.Content] entries.
 */
public final class ContentItemRecyclerViewAdapter extends RecyclerView.Adapter<ContentItemRecyclerViewAdapter.ViewHolder> {
    /**
     * Starts at 0, so the first row, if any, is highlighted until setSelectedIndex is called.
     */
    public int selectedIndex;
    /**
     * Held by reference, not copied; positions and getItemCount read directly from this list.
     */
    public final List<AppSharedProto.Content> values;
    public final Function2<AppSharedProto.Content, Integer, Unit> onItemClickListener;

    public ContentItemRecyclerViewAdapter(List<AppSharedProto.Content> values, Function2<? super AppSharedProto.Content, ? super Integer, Unit> onItemClickListener) {
        Intrinsics.checkNotNullParameter(values, "values");
        Intrinsics.checkNotNullParameter(onItemClickListener, "onItemClickListener");
        this.values = values;
        // Unchecked cast from the wildcard type so the listener can be invoked with a Content and
        // an Integer.
        this.onItemClickListener = (Function2<AppSharedProto.Content, Integer, Unit>) onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.content_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        AppSharedProto.Content item = this.values.get(position);
        AppSharedProto.Content.ContentCase contentCase = item.getContentCase();
        // Video content gets the play icon, every other case the file icon
        holder.getIconView().setImageResource((contentCase == AppSharedProto.Content.ContentCase.VIDEO_CONTENT) ? R.drawable.play : R.drawable.file);
        holder.getContentView().setText(item.getTitle());
        // A new listener is set on every bind, so a recycled row reports the entry and position of
        // its current binding.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                ContentItemRecyclerViewAdapter.this.onItemClickListener.invoke(item, position);
            }
        });
        // Set on every bind, true or false, so that reused holders drop any earlier highlight.
        holder.getContainer().setSelected(position == this.selectedIndex);
    }

    @Override
    public int getItemCount() {
        return this.values.size();
    }

    /**
     * Example: selected 2, call with 5, and rows 2 and 5 are rebound so both update; calling with
     * 2 again does nothing.
     */
    public final void setSelectedIndex(int idx) {
        if (idx != this.selectedIndex) {
            int oldIdx = this.selectedIndex;
            this.selectedIndex = idx;
            notifyItemChanged(oldIdx);
            notifyItemChanged(this.selectedIndex);
        }
    }

    /**
     * Looks up the three child views once per holder; each null check throws if the row layout
     * lacks that id.
     */
    public final class ViewHolder extends RecyclerView.ViewHolder {
        public final LinearLayout container;
        public final TextView contentView;
        public final ImageView iconView;

        public ViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            View findViewById = view.findViewById(R.id.icon);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.icon)");
            this.iconView = (ImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.content);
            Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.content)");
            this.contentView = (TextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.item_container);
            Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.item_container)");
            this.container = (LinearLayout) findViewById3;
        }

        public final ImageView getIconView() {
            return this.iconView;
        }

        public final TextView getContentView() {
            return this.contentView;
        }

        public final LinearLayout getContainer() {
            return this.container;
        }

        @Override
        public String toString() {
            // Appends the title to the default description for debugging output.
            return super.toString() + " '" + this.contentView.getText() + "'";
        }
    }
}
