/*
 * Keeps the items of the paged video list and binds each row's cover image, leaving subclasses to
 * build their rows. BaseHolder exposes the cover, the container the shared player view is put
 * into, and the egg animation view that AlivcVideoListView uses.
 */
package com.jaldavan.main.ali.view.video.videolist;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldavan.common.adapter.CommonBindingAdapters;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of the paged video list: holds the items and shows each one's cover.
 */
public abstract class BaseVideoListAdapter<H extends BaseVideoListAdapter.BaseHolder, T extends IVideoSourceModel>
        extends RecyclerView.Adapter<H> {
    protected Context context;
    protected List<T> list = new ArrayList<>();

    public BaseVideoListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull H holder, int position) {
        // Only the cover is bound here; rows without a cover view skip it, and subclasses bind
        // everything else.
        ImageView cover = holder.getCoverView();
        if (cover != null) {
            CommonBindingAdapters.loadImage(cover, list.get(position).getFirstFrame());
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public List<T> getDataList() {
        // Returns the live list, so changes made through it skip the adapter's notify calls.
        return list;
    }

    public void setData(List<T> data) {
        list.clear();
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void addMoreData(List<T> data) {
        int start = list.size();
        list.addAll(data);
        // Announces only the new tail: with 5 rows and 3 added, rows 5 to 7 are inserted, and an
        // empty page inserts nothing.
        notifyItemRangeInserted(start, data.size());
    }

    /**
     * A row of the list: its cover, the frame the player is put into, and its animation.
     */
    public abstract static class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(View itemView) {
            super(itemView);
        }

        public abstract ImageView getCoverView();

        public abstract ViewGroup getContainerView();

        public abstract LottieAnimationView getLottieZkAnimationView();
    }
}
