/*
 * Stand-in for the vlayout library: the served 1.3.0 is built on the old support library and
 * cannot work with AndroidX RecyclerView. Only the members this project calls, written from its
 * callers: sub-adapters shown one after another in a vertical list.
 */
package com.alibaba.android.vlayout;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.layout.LinearLayoutHelper;

import java.util.ArrayList;
import java.util.List;

public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    private final SparseArray<Adapter> typeOwners = new SparseArray<>();
    private final RecyclerView.AdapterDataObserver relay = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            notifyDataSetChanged();
        }
    };

    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        this.hasConsistItemType = hasConsistItemType;
    }

    /** Each sub-adapter of the list, with how its items are laid out. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();

        /** Binds the item, also told its position in the whole list. */
        protected void onBindViewHolderWithOffset(VH holder, int position, int offsetTotal) {
        }
    }

    public void setAdapters(List<Adapter> list) {
        for (Adapter a : adapters) {
            a.unregisterAdapterDataObserver(relay);
        }
        adapters.clear();
        typeOwners.clear();
        if (list != null) {
            for (Adapter a : list) {
                if (a != null) {
                    adapters.add(a);
                    a.registerAdapterDataObserver(relay);
                }
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter a : adapters) {
            count += a.getItemCount();
        }
        return count;
    }

    /** The sub-adapter's index at a list position, and the position inside it. */
    private int[] locate(int position) {
        for (int i = 0; i < adapters.size(); i++) {
            int n = adapters.get(i).getItemCount();
            if (position < n) {
                return new int[]{i, position};
            }
            position -= n;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemViewType(int position) {
        int[] at = locate(position);
        int inner = adapters.get(at[0]).getItemViewType(at[1]);
        // sub-adapters keep their own view types when they share them, else each gets its own range
        int type = hasConsistItemType ? inner : at[0] * 1000 + inner;
        typeOwners.put(type, adapters.get(at[0]));
        return type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Adapter owner = typeOwners.get(viewType);
        int inner = hasConsistItemType ? viewType : viewType % 1000;
        return owner.onCreateViewHolder(parent, inner);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        Adapter a = adapters.get(at[0]);
        a.onBindViewHolder(holder, at[1]);
        a.onBindViewHolderWithOffset(holder, at[1], position);
        LayoutHelper helper = a.onCreateLayoutHelper();
        int divider = helper instanceof LinearLayoutHelper && at[1] > 0
                ? ((LinearLayoutHelper) helper).getDividerHeight() : 0;
        ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
        if (lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).topMargin = divider;
        }
    }
}
