/*
 * Shows the sort options passed in the activity intent as a single-choice list and tracks which
 * one is selected. onCreate takes the intent's list as the live sortItemList and keeps separate
 * copies in initialSortItemList. The inner adapter renders sortItemList, and the click listener
 * moves the selection and asks FilterActivity to enable its apply button. getSelectedItem reports
 * the chosen code, and clearSort restores the copied starting state. onCreateView must have run
 * before clearSort can refresh the list, since it creates the adapter.
 */
package com.prisarel.storeapp.filter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.product.plp.business.model.SortItem;
import com.prisarel.storeapp.R;
import com.daldelia.arvind.logging.AppLogger;

import java.util.ArrayList;

/**
 * Fragment to hold sort result list
 */
public class SortFragment extends Fragment {

    private SortRecyclerAdapter mSortRecyclerAdapter;
    private RecyclerView mSortRecyclerView;
    /**
     * Live selection state read by the adapter and changed by clicks; onCreate replaces it with
     * the received list.
     */
    public ArrayList<SortItem> sortItemList = new ArrayList<>();
    /**
     * Starting state kept as separate SortItem copies, so selection changes never reach it and
     * clearSort can rebuild from it more than once.
     */
    public ArrayList<SortItem> initialSortItemList = new ArrayList<>();

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the extra is missing, sortItemList becomes null and the loop throws into the
            // catch; getItemCount and getSelectedItem then treat the list as empty.
            ArrayList<SortItem> receivedList = getActivity().getIntent().getParcelableArrayListExtra("SORT_LIST");
            sortItemList = receivedList;
            for (SortItem item : receivedList) {
                initialSortItemList.add(new SortItem(item.getCode(), item.getDisplayName(), item.isSelected()));
            }
        } catch (Exception ex) {
            AppLogger.error("SortFragment", "exception on create, get sortlist from activity");
        }
    }

    /**
     * Get view, recycler view and adapter
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.filter_sort_fragment, container, false);
        mSortRecyclerView = (RecyclerView) view.findViewById(R.id.sort_subcategory_recycler);
        mSortRecyclerAdapter = new SortRecyclerAdapter(getActivity());
        mSortRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        mSortRecyclerView.setAdapter(mSortRecyclerAdapter);
        return view;
    }

    /**
     * ClickListener on Sort list
     */
    View.OnClickListener sortListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the adapter position set in onBindViewHolder.
            int pos = (int) v.getTag();
            // Tapping the already selected option changes nothing and leaves the apply button
            // untouched.
            if (sortItemList.get(pos).isSelected() == true) {
                return;
            }
            // Single choice: with four options and pos 2, only index 2 ends up selected.
            for (int i = 0; i < sortItemList.size(); i++) {
                if (i != pos) {
                    sortItemList.get(i).setSelected(false);
                } else {
                    sortItemList.get(i).setSelected(true);
                }
            }
            // A full refresh redraws both the previously selected row and the new one.
            mSortRecyclerAdapter.notifyDataSetChanged();
            System.out.println("sortItemList = " + sortItemList);
            System.out.println("initialSortItemList = " + initialSortItemList);
            ((FilterActivity) getActivity()).enableApplyButton();
        }
    };

    /**
     * Get code of selected sort item, or null if none is selected
     */
    public String getSelectedItem() {
        // Returns the first selected code; null for a null or empty list or when nothing is
        // selected.
        if (null != sortItemList && sortItemList.size() != 0) {
            for (int i = 0; i < sortItemList.size(); i++) {
                if (sortItemList.get(i).isSelected() == true) {
                    return sortItemList.get(i).getCode();
                }
            }
        }
        return null;
    }

    /**
     * Clear sort
     */
    public void clearSort() {
        try {
            // Fresh copies are added so later clicks still cannot alter initialSortItemList,
            // keeping repeated clears possible.
            sortItemList.clear();
            for (SortItem item : initialSortItemList) {
                sortItemList.add(new SortItem(item.getCode(), item.getDisplayName(), item.isSelected()));
            }
            mSortRecyclerAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sort fragment recycler adapter
     */
    private class SortRecyclerAdapter extends RecyclerView.Adapter<SortRecyclerAdapter.ViewHolder> {

        private Context mContext;

        public SortRecyclerAdapter(Context context) {
            mContext = context;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_style_filter_sort, parent, false));
        }

        @Override
        public void onBindViewHolder(SortRecyclerAdapter.ViewHolder holder, int position) {
            holder.textView.setSelected(sortItemList.get(position).isSelected());
            holder.textView.setText(sortItemList.get(position).getDisplayName());
            holder.itemView.setTag(position);
            holder.itemView.setOnClickListener(sortListener);
        }

        @Override
        public int getItemCount() {
            return (sortItemList != null) ? sortItemList.size() : 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public TextView textView;

            public ViewHolder(View view) {
                super(view);
                textView = view.findViewById(R.id.sortText);
            }
        }
    }
}
