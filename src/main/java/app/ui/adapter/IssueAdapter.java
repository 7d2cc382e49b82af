/*
 * Lists issues in a single-choice list. IssueClickListener moves the selected flag between items
 * through the shared selectedPosition and then calls the subclass's onIssueSelected.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.databinding.ImageTextBaseBinding;

import com.telteren.bookingnormal.ui.models.IssueModel;

import java.util.ArrayList;

public abstract class IssueAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<IssueModel> issues;
    /**
     * Starts at 0, so the first click clears item 0's flag even if item 0 was never marked.
     */
    int selectedPosition = 0;
    private Context context;

    public IssueAdapter(Context activity, ArrayList<IssueModel> issues) {
        this.context = activity;
        this.issues = issues;
    }

    public abstract void onIssueSelected(int position);

    @Override
    public int getItemCount() {
        return issues.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof IssueViewHolder) {
            IssueViewHolder vehicleTypeViewHolder = (IssueViewHolder) viewHolder;

            vehicleTypeViewHolder.binding.text.setText(issues.get(position).getName());

            vehicleTypeViewHolder.binding.image.setVisibility(View.VISIBLE);

            // The position is fixed at bind time. The list must be rebound after inserts or
            // removals, or clicks will use stale positions.
            vehicleTypeViewHolder.itemView.setOnClickListener(new IssueClickListener(this, position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());

        ImageTextBaseBinding binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.row_issues, viewGroup, false);
        return new IssueViewHolder(binding);
    }

    private class IssueViewHolder extends RecyclerView.ViewHolder {

        ImageTextBaseBinding binding;

        IssueViewHolder(ImageTextBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
