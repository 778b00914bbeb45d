/*
 * Shows place suggestions in a RecyclerView, one row per Place with its name and description, and
 * reports a tapped row's place and position to the listener given at construction. Rows are
 * inflated from autocomplete_list_item, and their text views are looked up once per holder. The
 * list is a public field that every bind and count reads directly, so a change to it appears only
 * after the adapter is notified.
 */
package com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.prisarel.appui.R;
import com.prisarel.appui.useraccount.address.searchlocation.placesautocomplete.Place;

import java.util.ArrayList;

public class PlaceSuggestionAdapter extends RecyclerView.Adapter<PlaceSuggestionAdapter.ViewHolder > {
    /**
     * The constructor keeps the caller's list reference, so the caller and this adapter share one
     * list.
     */
    public ArrayList<Place> list;
    private final OnItemClickListener listener;

    public PlaceSuggestionAdapter(ArrayList<Place> list, OnItemClickListener listener) {
        this.list = list;
        this.listener =listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent gives the row its layout params, while false leaves the attaching to
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.autocomplete_list_item,parent,false);
        return new ViewHolder(view);
    }
    public static  class  ViewHolder extends RecyclerView.ViewHolder {
        AppCompatTextView placeName;
        AppCompatTextView addressDetails;



        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // Found once here and then reused on every rebind of this recycled row.
            this.placeName =(AppCompatTextView)itemView.findViewById(R.id.place_name);
            this.addressDetails = (AppCompatTextView)itemView.findViewById(R.id.address_details);


        }
    }

    public interface OnItemClickListener {
        void onItemClick(Place item, int position);
    }
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);


    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final Place place =this.list.get(position);
        holder.placeName.setText(place.getName());
        holder.addressDetails.setText(place.getDescription());
        // Set again on each bind, so the captured place and position always match the item just
        // bound to this recycled row.
        holder.itemView.setOnClickListener((view)-> {
            this.listener.onItemClick(place, position);
        });

    }

    @Override
    public int getItemCount() {
        // Row count follows the shared list, so the list must not be null.
        return list.size();
    }

}
