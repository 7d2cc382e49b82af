/*
 * Binds emergency contacts into swipeable rows with edit and delete actions, which subclasses
 * handle through the abstract callbacks. Each holder gets one ContactSwipeListener. That listener
 * and this adapter share a single openLayout reference, which the adapter uses to close the last
 * open row before another opens.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.LayoutIds;
import app.databinding.RowEmergencyContactsBinding;

import com.daimajia.swipe.SwipeLayout;
import com.telteren.bookingnormal.ui.models.ContactAPIModel.ContactModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public abstract class EmergencyContactsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements com.daimajia.swipe.interfaces.SwipeAdapterInterface, com.daimajia.swipe.interfaces.SwipeItemMangerInterface {

    private ArrayList<ContactModel> contacts;
    private com.daimajia.swipe.implments.SwipeItemRecyclerMangerImpl itemManager;
    /**
     * A weak reference, so a row that has been detached can still be collected while it is
     * remembered as open.
     */
    private WeakReference<SwipeLayout> openLayout;

    protected EmergencyContactsAdapter(ArrayList<ContactModel> clientAddresses) {
        this.contacts = clientAddresses;
        // The same adapter is passed twice, once in each of the roles the constructor takes.
        itemManager = new SwipeItemListener(this, this);
    }


    public abstract void onContactEdit(int adapterPosition);

    public abstract void onContactDelete(int adapterPosition);

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        RowEmergencyContactsBinding binding = DataBindingUtil.inflate(layoutInflater, LayoutIds.row_emergency_contacts, parent, false);
        return new ContactViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ContactViewHolder) {
            // Called on every bind, so a recycled view is matched to its new position.
            itemManager.bind(viewHolder.itemView, position);
            ContactViewHolder contactViewHolder = (ContactViewHolder) viewHolder;
            final ContactModel model = contacts.get(position);
            contactViewHolder.binding.nameText.setText(model.getName());
            contactViewHolder.binding.contactNoText.setText(model.getContactNo());
            // New click listeners are set on each bind. They hold the holder rather than a
            // position, so the position can be resolved when the click happens.
            contactViewHolder.binding.firstActionView.setOnClickListener(new SwipeFirstActionListener(this, contactViewHolder));
            contactViewHolder.binding.secondActionView.setOnClickListener(new SwipeSecondActionListener(this, contactViewHolder));

        }
    }

    /**
     * Clears the reference even when the layout was already collected, so a stale entry is never
     * closed twice.
     */
    final void closeOpenLayout() {
        if (openLayout != null) {
            SwipeLayout layout = openLayout.get();
            if (layout != null) {
                layout.close();
            }
            openLayout = null;
        }
    }

    class ContactViewHolder extends RecyclerView.ViewHolder {

        RowEmergencyContactsBinding binding;

        ContactViewHolder(RowEmergencyContactsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Attached once per holder, because the swipe listener outlives rebinding.
            this.binding.swipeLayout.addSwipeListener(new ContactSwipeListener(this, EmergencyContactsAdapter.this));
        }
    }

    final void setOpenLayout(SwipeLayout openLayout) {
        this.openLayout = new WeakReference<>(openLayout);
    }
}
