// Stand-in for pokercc's ExpandableAdapter (not on Maven Central): lays groups and the children of expanded
// groups out as adapter positions; a tap on a group row expands or collapses it.
package pokercc.android.expandablerecyclerview;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public abstract class ExpandableAdapter<VH extends ExpandableAdapter.ViewHolder> extends RecyclerView.Adapter<VH> {
    private static final int GROUP = 1, CHILD = 2;
    private static final long ANIM_DURATION = 300L;
    private final Set<Integer> expanded = new HashSet<>();

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public abstract int getGroupCount();

    public abstract int getChildCount(int groupPosition);

    public abstract VH onCreateGroupViewHolder(ViewGroup viewGroup, int viewType);

    public abstract VH onCreateChildViewHolder(ViewGroup viewGroup, int viewType);

    public abstract void onBindGroupViewHolder(VH holder, int groupPosition, boolean expand, List<Object> payloads);

    public abstract void onBindChildViewHolder(VH holder, int groupPosition, int childPosition, List<Object> payloads);

    public abstract void onGroupViewHolderExpandChange(VH holder, int groupPosition, long animDuration, boolean expand);

    private int shownChildren(int group) {
        return expanded.contains(group) ? getChildCount(group) : 0;
    }

    /** {group, child} at an adapter position; child is -1 for the group row itself. */
    private int[] locate(int position) {
        for (int group = 0, count = getGroupCount(); group < count; group++) {
            if (position == 0) return new int[]{group, -1};
            position--;
            int children = shownChildren(group);
            if (position < children) return new int[]{group, position};
            position -= children;
        }
        throw new IndexOutOfBoundsException("no item at this position");
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (int group = 0, groups = getGroupCount(); group < groups; group++) count += 1 + shownChildren(group);
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? GROUP : CHILD;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == CHILD) return onCreateChildViewHolder(parent, viewType);
        VH holder = onCreateGroupViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
            int position = holder.getBindingAdapterPosition();
            if (position != RecyclerView.NO_POSITION) toggle(holder, locate(position)[0], position);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, Collections.emptyList());
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        int[] at = locate(position);
        if (at[1] >= 0) {
            onBindChildViewHolder(holder, at[0], at[1], payloads);
            return;
        }
        boolean expand = expanded.contains(at[0]);
        onBindGroupViewHolder(holder, at[0], expand, payloads);
        onGroupViewHolderExpandChange(holder, at[0], 0L, expand);
    }

    private void toggle(VH holder, int group, int position) {
        boolean expand = !expanded.remove(group);
        if (expand) expanded.add(group);
        int children = getChildCount(group);
        if (expand) notifyItemRangeInserted(position + 1, children);
        else notifyItemRangeRemoved(position + 1, children);
        onGroupViewHolderExpandChange(holder, group, ANIM_DURATION, expand);
    }
}
