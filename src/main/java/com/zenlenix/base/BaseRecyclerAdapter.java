/*
 * Base RecyclerView adapter that leaves the row layout and item lookup to subclasses and routes
 * row taps to one optional listener. onCreateViewHolder inflates the layout id returned by
 * bindView and attaches a click handler to each row. The handler reads the listener field when the
 * tap happens, so a listener set after rows exist still receives taps. RecyclerHolder caches the
 * views it finds in its row.
 */
package com.zenlenix.base;

import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView adapter whose rows are inflated from bindView(viewType); a row tap goes to the
 * OnItemClickListener, if one is set.
 */
public abstract class BaseRecyclerAdapter extends RecyclerView.Adapter<BaseRecyclerAdapter.RecyclerHolder> {

    private OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter() {
    }

    /**
     * Layout id of the rows of the given view type.
     */
    public abstract int bindView(int viewType);

    public abstract Object getItem(int position);

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public RecyclerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(bindView(viewType), parent, false);
        final RecyclerHolder holder = new RecyclerHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read when the tap happens, not captured at creation, because a
                // holder is reused for other positions. NO_POSITION skips the callback.
                int position = holder.getAdapterPosition();
                if (onItemClickListener != null && position != RecyclerView.NO_POSITION) {
                    onItemClickListener.onItemClick(BaseRecyclerAdapter.this, holder, v, position);
                }
            }
        });
        return holder;
    }

    public interface OnItemClickListener {
        void onItemClick(BaseRecyclerAdapter adapter, RecyclerHolder holder, View view, int position);
    }

    /**
     * Row holder that caches the views it has looked up by id.
     */
    public static class RecyclerHolder extends RecyclerView.ViewHolder {

        private final SparseArray<View> views = new SparseArray<>();

        public RecyclerHolder(View itemView) {
            super(itemView);
        }

        /**
         * Caches each id on its first lookup. A missing id caches null, which reads as absent, so
         * that id is searched again on every call. The cast is unchecked, so asking for the wrong
         * view type throws ClassCastException where the result is used.
         */
        @SuppressWarnings("unchecked")
        public <V extends View> V obtainView(int id) {
            View view = views.get(id);
            if (view == null) {
                view = itemView.findViewById(id);
                views.put(id, view);
            }
            return (V) view;
        }

        public RecyclerHolder setText(int id, CharSequence text) {
            TextView textView = obtainView(id);
            textView.setText(text);
            return this;
        }
    }
}
