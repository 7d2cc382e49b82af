/*
 * Adapts a stop's users to SelectableUserAdapter for PassengerListFragment. Selecting a user does
 * nothing here, while the call action is handed to the fragment's dialPassenger with that user.
 */
package app.earnings;

import app.ui.adapter.SelectableUserAdapter;

import com.telteren.bookingnormal.ui.models.RouteDetailModel;

import java.util.List;

class RouteStopUserAdapter extends SelectableUserAdapter {
    final PassengerListFragment outer;

    RouteStopUserAdapter(PassengerListFragment fragment, List<RouteDetailModel.Stop.User> users, int layoutId) {
        super(users, layoutId);
        outer = fragment;
    }

    @Override
    public void onUserSelected(RouteDetailModel.Stop.User users) {

    }

    @Override
    public void onUserCall(RouteDetailModel.Stop.User users) {
        outer.dialPassenger(users);
    }
}
