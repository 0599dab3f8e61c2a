package com.jaldavan.common.smartrefresh;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain RecyclerView adapter over its own list: subclasses give the row layout, the holder and the binding
 * of one item. The list is replaced with {@link #notifyDataSetChanged(List)} and extended with
 * {@link #notifyAddDataSetChanged(List)}.
 */
public abstract class RecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Activity activity;
    protected List list = new ArrayList();

    public RecyclerAdapter(Activity activity) {
        this.activity = activity;
    }

    protected abstract int getResId(int viewType);

    protected abstract RecyclerView.ViewHolder createHolder(View view, int viewType);

    protected abstract void executeHolder(Object holder, Object item, int position);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(getResId(viewType), parent, false);
        return createHolder(view, viewType);
    }

    /** Binds the item at {@code position}; a position past the list (no data yet) binds nothing. */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (position >= 0 && position < list.size()) {
            executeHolder(holder, list.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /** Shows {@code data} in place of the current items. */
    public void notifyDataSetChanged(List data) {
        list.clear();
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }

    /** Appends {@code data} to the current items. */
    public void notifyAddDataSetChanged(List data) {
        if (data != null) {
            list.addAll(data);
        }
        notifyDataSetChanged();
    }
}
