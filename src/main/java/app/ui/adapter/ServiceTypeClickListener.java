/*
 * Toggles the Y/N selection flag of the tapped service type unless it is a default one, then
 * rebinds that row and reports the new comma-separated selection to the adapter's
 * onSelectionChanged. Taps on default types change nothing and report nothing.
 */
package app.ui.adapter;

import android.view.View;

class ServiceTypeClickListener implements View.OnClickListener {
    final ServiceTypeAdapter.ServiceTypeViewHolder holder;
    final ServiceTypeAdapter adapter;

    ServiceTypeClickListener(ServiceTypeAdapter.ServiceTypeViewHolder holder,
                             ServiceTypeAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {

        if ("Y".equalsIgnoreCase(adapter.serviceTypes.get(holder.getLayoutPosition()).getIsDefault())) {

        } else {

            if ("Y".equalsIgnoreCase(adapter.serviceTypes.get(holder.getLayoutPosition()).getIsSelected())) {
                adapter.serviceTypes.get(holder.getLayoutPosition()).setIsSelected("N");
            } else {
                adapter.serviceTypes.get(holder.getLayoutPosition()).setIsSelected("Y");
            }
            // Only this row is rebound, so its switch shows the new flag while the other rows stay
            // as they are.
            adapter.notifyItemChanged(holder.getLayoutPosition());

            adapter.onSelectionChanged(adapter.getSelectedIds());
        }
    }
}
