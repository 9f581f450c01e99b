// Stand-in for thoughtbot expandablerecyclerview, written from this app's callers: a RecyclerView
// adapter over groups whose children show while the group is expanded (all start collapsed).
package com.thoughtbot.expandablerecyclerview;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.List;

public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final String EXPAND_STATE = "expandable_recyclerview_adapter_expand_state";
    public static final int GROUP = 2;
    public static final int CHILD = 1;

    protected final List<? extends ExpandableGroup> groups;
    private boolean[] expanded;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
        this.expanded = new boolean[groups.size()];
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    private void syncState() {
        if (expanded.length != groups.size()) {
            boolean[] next = new boolean[groups.size()];
            System.arraycopy(expanded, 0, next, 0, Math.min(expanded.length, next.length));
            expanded = next;
        }
    }

    /** {group, childIndex} of a flat position; childIndex is -1 for the group row. */
    private int[] unflatten(int flatPos) {
        syncState();
        int pos = 0;
        for (int g = 0; g < groups.size(); g++) {
            if (pos == flatPos) return new int[]{g, -1};
            pos++;
            if (expanded[g]) {
                int count = groups.get(g).getItemCount();
                if (flatPos < pos + count) return new int[]{g, flatPos - pos};
                pos += count;
            }
        }
        throw new IndexOutOfBoundsException("flat position " + flatPos);
    }

    private int flatPositionOfGroup(int group) {
        int pos = 0;
        for (int g = 0; g < group; g++) pos += 1 + (expanded[g] ? groups.get(g).getItemCount() : 0);
        return pos;
    }

    @Override
    public int getItemCount() {
        syncState();
        int count = groups.size();
        for (int g = 0; g < groups.size(); g++) if (expanded[g]) count += groups.get(g).getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            holder.setOnGroupClickListener(this::toggleGroup);
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int[] at = unflatten(position);
        ExpandableGroup group = groups.get(at[0]);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
            if (expanded[at[0]]) ((GVH) holder).expand();
            else ((GVH) holder).collapse();
        } else {
            onBindChildViewHolder((CVH) holder, position, group, at[1]);
        }
    }

    /** @return true when the group at flatPos is now expanded */
    public boolean toggleGroup(int flatPos) {
        int g = unflatten(flatPos)[0];
        int count = groups.get(g).getItemCount();
        expanded[g] = !expanded[g];
        int groupPos = flatPositionOfGroup(g);
        notifyItemChanged(groupPos);
        if (count > 0) {
            if (expanded[g]) notifyItemRangeInserted(groupPos + 1, count);
            else notifyItemRangeRemoved(groupPos + 1, count);
        }
        return expanded[g];
    }

    public void onSaveInstanceState(Bundle outState) {
        syncState();
        outState.putBooleanArray(EXPAND_STATE, expanded);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState == null) return;
        boolean[] state = savedInstanceState.getBooleanArray(EXPAND_STATE);
        if (state == null) return;
        expanded = state;
        syncState();
        notifyDataSetChanged();
    }
}
