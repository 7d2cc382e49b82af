/*
 * Shows cancel reasons as a single-choice list of check boxes. Each row's check box gets a
 * CancelReasonClickListener that moves the checked flag within the shared reasons list and records
 * selectedPosition. onBindViewHolder then draws each box from its reason's flag, and getReasons
 * hands the same list, flags included, back to the caller.
 */
package app.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.databinding.CheckBoxBaseBinding;

import com.telteren.bookingnormal.ui.models.CancelReasonAPIModel;

import java.util.ArrayList;
import java.util.List;

public class CancelReasonAdapter extends RecyclerView.Adapter<CancelReasonAdapter.CancelReasonViewHolder> {
    ArrayList<CancelReasonAPIModel.Reason> reasons;
    private Activity activity;
    /**
     * Index of the reason the next tap will uncheck; starting at 0 means the list must hold at
     * least one reason before any tap.
     */
    int selectedPosition = 0;

    public CancelReasonAdapter(ArrayList<CancelReasonAPIModel.Reason> reasons, Activity activity) {
        this.reasons = reasons;
        this.activity = activity;
    }

    public int getItemCount() {
        return reasons == null ? 0 : reasons.size();
    }

    class CancelReasonViewHolder extends RecyclerView.ViewHolder {
        CheckBoxBaseBinding binding;

        CancelReasonViewHolder(CheckBoxBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.binding.checkBox.setOnClickListener(new CancelReasonClickListener(this, CancelReasonAdapter.this));
        }
    }

    public CancelReasonViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckBoxBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), LayoutIds.row_item_cancel_reasons, parent, false);
        return new CancelReasonViewHolder(binding);
    }

    public void addReasons(List<CancelReasonAPIModel.Reason> models) {
        // Needs a non-null list; new reasons are appended, and the insert starts at the old size.
        int end = this.reasons.size();
        this.reasons.addAll(models);
        notifyItemRangeInserted(end, models.size());
    }

    public void onBindViewHolder(@NonNull CancelReasonViewHolder holder, int position) {
        // The bounds check makes a stale position draw nothing rather than throw.
        if (this.reasons != null && position >= 0 && position < this.reasons.size()) {
            CancelReasonAPIModel.Reason reason = this.reasons.get(position);
            holder.binding.checkBox.setText(reason.getTitle());
            holder.binding.checkBox.setChecked(reason.isChecked());
        }
    }

    public ArrayList<CancelReasonAPIModel.Reason> getReasons() {
        return reasons;
    }
}
