package com.kq.app.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView with an empty view: the empty view is shown while the adapter is missing or
 * has no items, and hidden otherwise. The list itself stays, so a pull-to-refresh around it
 * keeps working.
 */
public class KQRecyclerView extends RecyclerView {

    private View mEmptyView;

    /**
     * Only inserts, removes and full changes can alter the item count. Range changes and moves
     * need no update.
     */
    private final AdapterDataObserver mObserver = new AdapterDataObserver() {
        @Override
        public void onChanged() {
            updateEmptyView();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            updateEmptyView();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            updateEmptyView();
        }
    };

    public KQRecyclerView(Context context) {
        super(context);
    }

    public KQRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEmptyView(View emptyView) {
        // May be set before or after the adapter; the state is applied at once either way.
        mEmptyView = emptyView;
        updateEmptyView();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        Adapter old = getAdapter();
        // Unregister from the old adapter so its later changes no longer toggle the empty view.
        if (old != null) {
            old.unregisterAdapterDataObserver(mObserver);
        }
        super.setAdapter(adapter);
        if (adapter != null) {
            adapter.registerAdapterDataObserver(mObserver);
        }
        // Applies the state immediately, including for a null adapter.
        updateEmptyView();
    }

    private void updateEmptyView() {
        if (mEmptyView != null) {
            boolean empty = getAdapter() == null || getAdapter().getItemCount() == 0;
            // Only the empty view changes visibility; the list stays in place for pull-to-refresh.
            mEmptyView.setVisibility(empty ? VISIBLE : GONE);
        }
    }
}
