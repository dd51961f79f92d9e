/*
 * Shows a bottom sheet with one tappable row per server in a list. Tapping a row reports that
 * row's list index to the listener and closes the sheet. The list survives recreation through the
 * saved-state bundle under "servers", but the listener does not, so after recreation a tap only
 * dismisses. Rows are built in onCreateView after binding, which needs layoutServers to be present
 * in the inflated layout.
 */
package com.bridara.sigmon2021.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bridara.sigmon2021.R;
import com.bridara.sigmon2021.utils.BaseBottomSheet;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.bridara.sigmon2021.utils.ServerInfo;
import com.bridara.sigmon2021.utils.ServerSelectListener;

import java.util.ArrayList;

public class DialogBottomServer extends BaseBottomSheet {

    @BindView(R.id.layoutServers)
    @Nullable
    public LinearLayout layoutServers;

    public ArrayList<ServerInfo> servers;
    public ServerSelectListener listener;


    /**
     * Lets the fragment be recreated from state; servers is then restored in onCreate from the
     * bundle and listener stays null.
     */
    public DialogBottomServer() {
    }

    public DialogBottomServer(ArrayList<ServerInfo> servers, ServerSelectListener listener){
        this.servers = servers;
        this.listener = listener;
    }

    /**
     * Inflates one item_server row per server, writes the name into its first child when that
     * child is a TextView, and appends the row to layoutServers. An empty list adds no rows, and a
     * null servers or layoutServers throws NullPointerException.
     */
    public final void populateServers(){
        Integer selectedIndex = 0;
        for(int index = 0; index < servers.size(); index++){
            // A per-iteration copy so each click listener reports its own index; for example, the
            // third row reports 2.
            final Integer position = index;
            LinearLayout vi = (LinearLayout)LinearLayout.inflate(getActivity(), R.layout.item_server, null);
            View view = vi.getChildAt(0);
                if(view instanceof TextView)
                    ((TextView) view).setText(servers.get(index).getName());
            // item views get ids 0, 1, 2, ... in list order
            vi.setId(selectedIndex);
            selectedIndex++;
            vi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The null check covers a sheet built with the no-arg constructor, where the
                    // tap still dismisses.
                    if (listener != null) listener.onServerSelected(position);
                    dismiss();
                }
            });
            layoutServers.addView(vi);
        }
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // The cast relies on onSaveInstanceState having stored the same ArrayList under this
            // key.
            servers = (ArrayList<ServerInfo>) savedInstanceState.getSerializable("servers");
        }
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("servers", servers);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState){
        View v = inflater.inflate(R.layout.dialog_bottom_server, container, false);
        ButterKnife.bind(this, v);
        populateServers();
        return v;
    }
}
