/*
 * Shows the group tables as one scrolling list built in code. onAttach injects the view model
 * factory. onCreateView then makes a vertical RecyclerView, gets TablesViewModel through that
 * factory, asks it for rows and hands each emitted list to the adapter. The adapter picks one of
 * three bound layouts by row type: name, column header or team row.
 */
package com.zallario.fapi.copa.predictor.ui.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zallario.fapi.copa.predictor.binding.FragmentDataBindingComponent;
import com.zallario.fapi.copa.predictor.databinding.ItemTableHeaderBinding;
import com.zallario.fapi.copa.predictor.databinding.ItemTableNameBinding;
import com.zallario.fapi.copa.predictor.databinding.ItemTableRowBinding;
import com.zallario.fapi.copa.predictor.viewmodels.TablesViewModel;
import com.zallario.fapi.copa.predictor.viewmodels.ViewModelFactory;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.IsTableRow;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableNameUI;
import com.zallario.fapi.copa.predictor.vo.model.ui.table.TableRowUI;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import dagger.android.support.AndroidSupportInjection;

/**
 * Every group table: its name, the column heads and the teams in order.
 */
public class SingleTableFragment extends Fragment {
    @Inject
    ViewModelFactory viewModelFactory;

    @Override
    public void onAttach(Context context) {
        // Injection comes before super.onAttach because later callbacks, onCreateView among them,
        // read viewModelFactory.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        TablesAdapter adapter = new TablesAdapter();
        list.setAdapter(adapter);

        // Passing this fragment as the owner keeps one TablesViewModel per fragment, and it
        // outlives recreated views.
        TablesViewModel tablesViewModel = ViewModelProviders.of(this, viewModelFactory).get(TablesViewModel.class);
        // The Bundle is empty, so the request carries no arguments; TablesViewModel decides what
        // rows that yields.
        tablesViewModel.getRowsById(new Bundle());
        // The observer's lifetime follows the fragment, not its view. Each emitted list replaces
        // the adapter's rows whole.
        tablesViewModel.getCurrentRows().observe(this, adapter::setRows);
        return list;
    }

    private static class TablesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final FragmentDataBindingComponent component = new FragmentDataBindingComponent();
        /**
         * Starts as an empty list rather than null, so getItemCount works before the first
         * emission.
         */
        private List<IsTableRow> rows = new ArrayList<>();

        /**
         * Keeps the given list itself and redraws every row. The list must not be null, since
         * getItemCount reads its size.
         */
        void setRows(List<IsTableRow> rows) {
            this.rows = rows;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            return rows.size();
        }

        @Override
        public int getItemViewType(int position) {
            // The row's own type code becomes the view type that onCreateViewHolder receives.
            return rows.get(position).getType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ViewDataBinding binding;
            // NAME and TH get their own layouts; every other type, ROW included, falls through to
            // the team-row layout.
            if (viewType == IsTableRow.NAME) {
                // The binding component supplies the binding adapters for the layout's
                // expressions. attachToParent is false because RecyclerView attaches item views
                // itself.
                binding = ItemTableNameBinding.inflate(inflater, parent, false, component);
            } else if (viewType == IsTableRow.TH) {
                binding = ItemTableHeaderBinding.inflate(inflater, parent, false, component);
            } else {
                binding = ItemTableRowBinding.inflate(inflater, parent, false, component);
            }
            // ViewHolder is abstract, hence the empty subclass. The binding is not stored in the
            // holder; onBindViewHolder finds it again from the item view.
            return new RecyclerView.ViewHolder(binding.getRoot()) {};
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            IsTableRow row = rows.get(position);
            // Finds the binding that onCreateViewHolder attached to this root view.
            ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
            // Header rows get no data. The casts rely on NAME rows being TableNameUI and ROW rows
            // being TableRowUI, which matches the layout chosen for each type.
            if (row.getType() == IsTableRow.NAME) {
                ((ItemTableNameBinding) binding).setTableName(((TableNameUI) row).name);
            } else if (row.getType() == IsTableRow.ROW) {
                ((ItemTableRowBinding) binding).setTableRow((TableRowUI) row);
            }
            // Applies the values now instead of on the next frame, so a recycled view does not
            // briefly show the previous row.
            binding.executePendingBindings();
        }
    }
}
