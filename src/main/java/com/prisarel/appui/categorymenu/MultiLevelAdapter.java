/*
 * RecyclerView adapter that shows a tree of Nodes as a single list in which groups can be expanded
 * and collapsed. The node tree in `dataSet` is the source of truth; `flatItems` is the visible
 * rows, rebuilt from it by a depth-first walk that enters only the children of expanded or
 * always-expanded nodes. A tap on an expandable row flips its state in the tree, rebuilds the list
 * and notifies the changed range. A tap on a leaf that has a URL dispatches ITEM_CLICK_EVENT
 * through CoreLib with the URL and label.
 */
package com.prisarel.appui.categorymenu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.prisarel.appui.R;
import com.prisarel.appui.R2;
import com.daldelia.arvind.CoreLib;
import com.daldelia.arvind.events.CoreEvent;

import java.util.ArrayList;
import java.util.List;

public class MultiLevelAdapter extends RecyclerView.Adapter<MultiLevelAdapter.ViewHolder> {


    public static final String ITEM_CLICK_EVENT ="ITEM_CLICK_EVENT";
    List<Node> flatItems = new ArrayList<>();
    /**
     * The root nodes, kept so the flat list can be rebuilt after nodes are expanded or collapsed
     * in place.
     */
    List<Node> dataSet;

    public MultiLevelAdapter(List<Node> items) {
        dataSet = items;
        flatItems = getFlatItemList(items);
    }

    /**
     * Parents come before their children. Example: A expanded with children B and C, then D
     * collapsed with child E, gives [A, B, C, D].
     */
    private List<Node> getFlatItemList(List<Node> items) {
        List<Node> flatList = new ArrayList<>();
        for (Node item : items) {
            flatList.add(item);
            if ((item.isAlwaysExpanded() || item.isExpanded()) && (item.getChildren() != null) && item.getChildren().size() > 0) {
                flatList.addAll(getFlatItemList(item.getChildren()));
            }
        }

        return flatList;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;

        // Types 52, 55 and 53 each have their own layout; every other type, including nested
        // levels, uses the sub-level layout.
        switch (viewType)
        {
            case 52:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nav_header_tile, parent, false);
                break;
            case 55:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nav_button_tile, parent, false);
                break;
            case 53:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nav_subheader_tile, parent, false);
                break;

                default:
                view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.nav_sublevel_tile, parent, false);
                break;
        }
         return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Only the first row hides its divider; rebinding resets it to visible, since views are
        // recycled between positions.
        if (position == 0&& holder.divider!=null)
            holder.divider.setVisibility(View.GONE);
        else if (holder.divider!=null)
            holder.divider.setVisibility(View.VISIBLE);

        final Node item = flatItems.get(position);
        holder.label.setText(item.getLabel());


        // The arrow turns 90 degrees while expanded; it is shown only for expandable nodes that
        // the user can collapse.
        if(item.isExpanded())
            holder.toggle.setRotation(90);
        else holder.toggle.setRotation(0);


        holder.toggle.setVisibility((!item.isAlwaysExpanded() && item.isExpandable()) ? View.VISIBLE : View.GONE);

        // Indents each row by the node's own left margin; this assumes the row's layout params are
        // RecyclerView.LayoutParams.
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        params.setMargins(item.getLeftMargin(), 0, 0, 0);
        holder.itemView.setLayoutParams(params);


    }

    @Override
    public int getItemViewType(int position) {
        return flatItems.get(position).getViewType();
    }

    @Override
    public int getItemCount() {
        return flatItems.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R2.id.text_view)
         AppCompatTextView label;

        @BindView(R2.id.toggle)
         AppCompatImageView toggle;

        @Nullable
        @BindView(R2.id.divider)
         View divider;
        // Provide a reference to the views for each data item
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        @OnClick(R2.id.container)
        void onClick() {
            // The position is -1 when the row is no longer in the adapter, e.g. while a removal is
            // animating.
            if (getAdapterPosition() < 0) {
                return;
            }
            Node item = flatItems.get(getAdapterPosition());

            if (item.isAlwaysExpanded())
                return;
            if(item.isExpandable())
            {
                if (item.isExpanded()) {
                    item.setExpanded(false);
                    // Collapsing closes expandable descendants too, so expanding this node again
                    // shows only its direct children.
                    collapseAll(item);
                    refreshFlatItems(getAdapterPosition());
                } else {
                    item.setExpanded(true);
                    refreshFlatItems(getAdapterPosition());
                }
            }
            else
            if(item.getUrl()!=null)
            {
                dispatchClickEvent(item.getUrl(),item.getLabel());
            }

        }

    }

    /**
     * Works because only descendants of the tapped node appear or disappear, and they sit straight
     * after it. Example: expanding row 2 with 3 visible children grows 5 rows to 8, so rows 3–5
     * are inserted. Collapsing it takes 8 back to 5, so rows 3–5 are removed.
     */
    private int refreshFlatItems(int pos) {
        int currentSize = flatItems.size();
        flatItems = getFlatItemList(dataSet);
        if (currentSize < flatItems.size()) {
            int diff = flatItems.size() - currentSize;
            notifyItemChanged(pos);
            notifyItemRangeInserted(pos + 1, diff);
        } else {
            // When the size is unchanged the diff is 0 and only the tapped row is refreshed.
            int diff = currentSize - flatItems.size();
            notifyItemChanged(pos);
            notifyItemRangeRemoved(pos + 1, diff);
        }
        return pos;
    }

    private void collapseAll(Node item) {

        // Recursion stops at non-expandable nodes, so their subtrees keep their flags as they are.
        if (!item.isExpandable()) {
            return;
        }
        // Always-expanded nodes keep their flag, but their children are still collapsed.
        if (!item.isAlwaysExpanded())
            item.setExpanded(false);

        if (item.getChildren() == null)
            return;
        for (Node child : item.getChildren()) {
            collapseAll(child);
        }
    }



    private void dispatchClickEvent(String data,String title)
    {
        Bundle bundle = new Bundle();
        bundle.putString("DATA",data);
        bundle.putString("TITLE",title);
        CoreLib.getmDispatcher().dispatchEvent(new CoreEvent(ITEM_CLICK_EVENT,bundle));
    }

    /**
     * Returns the first visible row at the given level that is expanded but can be collapsed, or
     * -1 when there is none.
     */
    private int getExpandedPosition(int level) {
        int pos = 0;
        for (Node node : flatItems) {
            if (node.getLevel() == level && node.isExpanded()&&!node.isAlwaysExpanded()) {
                return pos;
            }
            pos++;
        }
        return -1;
    }
}
