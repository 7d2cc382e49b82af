/*
 * Lists service types as rows with a title and a switch, and keeps each one's selection as a Y/N
 * flag on its model. The switch itself is never clickable. Taps on the row go to
 * ServiceTypeClickListener, which flips the flag, rebinds that row and reports getSelectedIds to
 * the subclass through onSelectionChanged. Default service types always show as checked and are
 * left unchanged by taps.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SwitchBinding;

import com.telteren.bookingnormal.ui.models.ServiceTypeModel;

import java.util.ArrayList;
import java.util.List;

public abstract class ServiceTypeAdapter extends RecyclerView.Adapter<ServiceTypeAdapter.ServiceTypeViewHolder> {
    /**
     * Package-private so ServiceTypeClickListener can read and change the flags; because it is
     * held by reference, those changes reach the caller's list too.
     */
    ArrayList<ServiceTypeModel.Servicetype> serviceTypes;
    private int layoutId;

    protected ServiceTypeAdapter(ArrayList<ServiceTypeModel.Servicetype> serviceTypes,
                                 int layoutId) {
        this.serviceTypes = serviceTypes;
        this.layoutId = layoutId;
    }

    @Override
    public int getItemCount() {
        return serviceTypes == null ? 0 : serviceTypes.size();
    }

    public void addServiceTypes(List<ServiceTypeModel.Servicetype> list) {
        // The old size is the first inserted position: with 4 types and 2 new ones, positions 4
        // and 5 are notified.
        int size = serviceTypes.size();
        serviceTypes.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    @Override
    public ServiceTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout id given to the constructor must inflate to a SwitchBinding.
        SwitchBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                layoutId,
                parent,
                false);
        return new ServiceTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ServiceTypeViewHolder holder, int position) {
        if (serviceTypes == null || position < 0 || position >= serviceTypes.size()) return;
        holder.bind(serviceTypes.get(position));
    }

    class ServiceTypeViewHolder extends RecyclerView.ViewHolder {
        SwitchBinding binding;

        ServiceTypeViewHolder(SwitchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(new ServiceTypeClickListener(this,
                    ServiceTypeAdapter.this));
        }

        public void bind(ServiceTypeModel.Servicetype servicetype) {

            binding.tvTitle.setText(servicetype.getTitle());
            // The row's click listener does the toggling, so the switch must not take the touch
            // itself.
            binding.switchButton.setClickable(false);

            // Default items are shown checked and disabled whatever their selection flag says; the
            // match is case-insensitive, and null counts as not default.
            if ("Y".equalsIgnoreCase(servicetype.getIsDefault())) {
                binding.switchButton.setChecked(true);
                binding.switchButton.setEnabled(false);
            } else {

                if ("Y".equalsIgnoreCase(serviceTypes.get(getLayoutPosition()).getIsSelected())) {
                    // The switch ends disabled in both branches; only its checked state differs
                    // between selected and unselected rows.
                    binding.switchButton.setEnabled(true);
                    binding.switchButton.setChecked(true);
                    binding.switchButton.setEnabled(false);
                } else {
                    binding.switchButton.setEnabled(true);
                    binding.switchButton.setChecked(false);
                    binding.switchButton.setEnabled(false);
                }
            }
        }
    }

    public abstract void onSelectionChanged(String selectedIds);

    /**
     * Builds the ids flagged Y, in list order, each followed by a comma: ids 3 and 7 give 3,7
     * after trimming, and no selection gives an empty string.
     */
    final String getSelectedIds() {
        StringBuilder selectedIds = new StringBuilder();
        for (int i = 0; i < serviceTypes.size(); i++) {
            if ("Y".equalsIgnoreCase(serviceTypes.get(i).getIsSelected())) {
                selectedIds.append(serviceTypes.get(i).getId());
                selectedIds.append(",");
            }
        }

        // Drop the trailing comma
        if (!TextUtils.isEmpty(selectedIds.toString()) && selectedIds.length() != 0
                && !TextUtils.isEmpty(selectedIds.toString())) {
            // This is reached only when something was appended, so the last character is always
            // the comma added after the last id.
            return selectedIds.substring(0, selectedIds.length() - 1);
        }
        return "";
    }
}
