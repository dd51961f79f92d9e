/*
 * Binds a list of CoverageItem to item_coverage rows; each row's holder keeps its two text views.
 */
package com.bridara.sigmon2021.utils;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bridara.sigmon2021.R;

import java.util.ArrayList;

/** The coverage list of MapCoverageFragment: one row (name, address) per CoverageItem. */
public class CoverageAdapter extends RecyclerView.Adapter<CoverageAdapter.Holder> {
    private final ArrayList<CoverageItem> items;

    public CoverageAdapter(ArrayList<CoverageItem> items) {
        // The list is kept by reference, so the owner's later edits show only after it calls a
        // notify method.
        this.items = items;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent to get its layout params, but not attached, because
        // RecyclerView adds the row itself.
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_coverage, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        CoverageItem item = items.get(position);
        holder.name.setText(item.name);
        holder.address.setText(item.address);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Looks up the two views once per inflated row, so rebinding does no view search.
     */
    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView address;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tvCoverageName);
            address = view.findViewById(R.id.tvCoverageAddress);
        }
    }
}
