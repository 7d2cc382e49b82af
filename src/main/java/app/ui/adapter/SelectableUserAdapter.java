/*
 * Shows a route stop's users, with a selection flag stored on each user object, and collects the
 * selected booking ids as one comma-separated string. Users whose booking status is 2 cannot be
 * toggled by a tap or by selectAll, and allSelected ignores them; their rows show the top divider.
 * A tap toggles selection and reports to onUserSelected, while the call control reports to
 * onUserCall.
 */
package app.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.ViewIds;
import app.databinding.ListItemBaseBinding;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;

import java.text.MessageFormat;
import java.util.List;

public abstract class SelectableUserAdapter extends RecyclerView.Adapter<SelectableUserAdapter.SelectableUserViewHolder> {
    /**
     * The caller's list, kept by reference, so selection changes land in the caller's objects.
     * getItemCount and binding accept null, but addUsers and the selection methods need the list
     * to be non-null.
     */
    private List<RouteDetailModel.Stop.User> users;
    private int layoutId;

    protected SelectableUserAdapter(List<RouteDetailModel.Stop.User> users, int layoutId) {
        this.users = users;
        this.layoutId = layoutId;
    }

    /**
     * An empty list counts as all selected, since no user fails the check.
     */
    public boolean allSelected() {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getBooking_status() != 2 && !users.get(i).isSelected())
                return false;
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    public void addUsers(List<RouteDetailModel.Stop.User> newUsers) {
        int positionStart = users.size();
        users.addAll(newUsers);
        notifyItemRangeInserted(positionStart, newUsers.size());
    }

    @Override
    public SelectableUserViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ListItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), layoutId, parent, false);
        return new SelectableUserViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(SelectableUserViewHolder holder, int position) {
        if (users != null && position >= 0 && position < users.size()) {
            holder.bindUser(users.get(position));
        }
    }

    public void selectAll(boolean select) {
        for (int i = 0; i < users.size(); i++) {
            if (users.get(i).getBooking_status() != 2)
                users.get(i).setSelected(select);
        }
        notifyDataSetChanged();
    }

    /**
     * Appends each selected id with a trailing comma, then cuts the last comma: ids 7 and 9 give
     * "7,9," and then "7,9". With none selected, nothing is trimmed.
     */
    public String getSelectedBookingIds() {
        String bookingIds = "";
        for (int i = 0; i < users.size(); i++) {
            // The status-2 exclusion does not apply here, so such a user whose flag is already set
            // is still included.
            if (users.get(i).isSelected())
                bookingIds += users.get(i).getBooking_id() + ",";
        }
        if (!TextUtils.isEmpty(bookingIds)) {
            bookingIds = bookingIds.substring(0, bookingIds.length() - 1);
        }
        return bookingIds;
    }

    public abstract void onUserCall(RouteDetailModel.Stop.User user);

    public abstract void onUserSelected(RouteDetailModel.Stop.User user);

    class SelectableUserViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ListItemBaseBinding binding;

        SelectableUserViewHolder(ListItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // All three views share this holder as their listener, and onClick tells them apart by
            // view id.
            binding.container.setOnClickListener(this);
            binding.bottomDivider.setOnClickListener(this);
            binding.icon.setOnClickListener(this);
        }

        public void bindUser(RouteDetailModel.Stop.User user) {
            binding.titleText.setText(MessageFormat.format("{0} {1}", user.getFirstName(), user.getLastName()));
            binding.subtitleText.setText(MessageFormat.format("{0} {1}", user.getDialCode(), user.getPhoneNo()));
            // Every bind sets both visibilities, so a recycled row never keeps the previous user's
            // dividers.
            if (user.isSelected()) {
                binding.bottomDivider.setVisibility(View.VISIBLE);
            } else {
                binding.bottomDivider.setVisibility(View.GONE);
            }
            if (user.getBooking_status() == 2) {
                binding.topDivider.setVisibility(View.VISIBLE);
            } else {
                binding.topDivider.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View view) {
            int i = view.getId();
            if (i == ViewIds.llMain || i == ViewIds.viewSelectedLayout) {
                // The flag is flipped before notifyItemChanged rebinds the row, so the callback
                // gets the user with its new state.
                if (users.get(getLayoutPosition()).getBooking_status() != 2) {
                    users.get(getLayoutPosition()).setSelected(!users.get(getLayoutPosition()).isSelected());
                    notifyItemChanged(getLayoutPosition());
                    onUserSelected(users.get(getLayoutPosition()));
                }
            } else if (i == ViewIds.ivCall) {
                onUserCall(users.get(getLayoutPosition()));
            }
        }
    }
}
