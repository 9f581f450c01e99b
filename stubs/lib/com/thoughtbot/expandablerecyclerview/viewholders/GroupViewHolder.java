// Stand-in for thoughtbot expandablerecyclerview, written from this app's callers: a group header row; a click toggles the group.
package com.thoughtbot.expandablerecyclerview.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class GroupViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    public interface OnGroupClickListener {
        /** @return true when the group is now expanded */
        boolean onGroupClick(int flatPos);
    }

    private OnGroupClickListener listener;

    public GroupViewHolder(View itemView) {
        super(itemView);
        itemView.setOnClickListener(this);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener == null) return;
        if (listener.onGroupClick(getAdapterPosition())) expand();
        else collapse();
    }

    public void expand() {
    }

    public void collapse() {
    }
}
