/*
 * Shows a full-screen dialog that lists branches in a RecyclerView through LocateUsListAdapter.
 * Each change to the SearchView text runs the adapter's filter, and a close button dismisses the
 * dialog. setList only replaces the field, so it takes effect only if it runs before onCreateView
 * builds the adapter; a later call leaves the displayed adapter on the old list.
 */
package com.ixnedex.vipulselfcare.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ixnedex.vipulselfcare.R;
import com.ixnedex.vipulselfcare.adapters.LocateUsListAdapter;
import com.ixnedex.vipulselfcare.models.GeoBranchesDetails;

import java.util.ArrayList;

/**
 * Full-screen list of every branch, filtered by the search box, each row with its directions
 * button. The list must be set before the dialog is shown.
 */
public class FragmentMAPListDialogFull extends DialogFragment {

    /**
     * Starts empty, so the dialog still opens and shows no rows when setList was never called.
     */
    private ArrayList<GeoBranchesDetails> branchList = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created. It uses the
        // no-action-bar app theme.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_NoActionBar);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_map_list_full, container, false);

        // Final so the anonymous query listener below can reach it.
        final LocateUsListAdapter adapter = new LocateUsListAdapter(getActivity(), branchList);
        RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);

        SearchView searchView = view.findViewById(R.id.searchView);
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView's default handling, since
                // filtering already happens on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Filter runs its work off the main thread and publishes the results afterwards,
                // so the rows update a little after the keystroke.
                adapter.getFilter().filter(newText);
                return true;
            }
        });

        view.findViewById(R.id.bt_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return view;
    }

    public void setList(ArrayList<GeoBranchesDetails> branchList) {
        // Stores the caller's list object itself, not a copy.
        this.branchList = branchList;
    }
}
