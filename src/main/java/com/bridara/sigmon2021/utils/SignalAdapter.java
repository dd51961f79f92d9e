/*
 * Keeps its own list of bundles. addItem appends a copy and inserts one row, clear empties the
 * list, and each bound row reads its columns by key from its own bundle.
 */
package com.bridara.sigmon2021.utils;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bridara.sigmon2021.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The RF parameter screen's history: one row per reading (time, technology, area-cell, level,
 * quality, SNR), from the extras bundle it stamped with its time.
 */
public class SignalAdapter extends RecyclerView.Adapter<SignalAdapter.Holder> {
    private final Context context;
    private final List<Bundle> items = new ArrayList<>();

    public SignalAdapter(Context context) {
        this.context = context;
    }

    public void clear() {
        items.clear();
        // The whole list has changed, so every row is rebound.
        notifyDataSetChanged();
    }

    public void addItem(Bundle args) {
        // Copies the entries, so later changes to the caller's bundle do not rewrite this row.
        items.add(new Bundle(args));
        notifyItemInserted(items.size() - 1);
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_rf_parameter_table, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        Bundle args = items.get(position);
        int connType = args.getInt("connType");
        // For connType 2 or 3 the area comes from tac; otherwise it comes from eNB. For example,
        // connType 2, tac 1234 and lcid 5 show 1234-5, while connType 1, eNB 77 and lcid 3 show
        // 77-3.
        int area = connType == 2 || connType == 3 ? args.getInt("tac") : args.getInt("eNB");
        holder.time.setText(args.getString("time"));
        holder.tech.setText(args.getString("networkTypeName"));
        holder.lacCid.setText(area + "-" + args.getInt("lcid"));
        // A missing int key reads as 0 and a missing snr as 0.0, so absent values show as zero.
        holder.rxl.setText(String.valueOf(args.getInt("level")));
        holder.rxq.setText(String.valueOf(args.getInt("quality")));
        holder.snr.setText(String.valueOf(args.getDouble("snr")));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView time, tech, lacCid, rxl, rxq, snr;

        Holder(View view) {
            super(view);
            time = view.findViewById(R.id.time);
            tech = view.findViewById(R.id.tech);
            lacCid = view.findViewById(R.id.lacCid);
            rxl = view.findViewById(R.id.rxl);
            rxq = view.findViewById(R.id.rxq);
            snr = view.findViewById(R.id.snr);
        }
    }
}
