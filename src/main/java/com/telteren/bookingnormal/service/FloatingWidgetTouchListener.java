/*
 * Drives the floating widget button. A touch drags the button's window with the finger and shows a
 * close target, which wiggles while the button is over it. On release, a gesture that still counts
 * as a tap opens a screen chosen by FloatingWidgetService.instanceCount, and a release over the
 * close target stops the service. Per-gesture state lives here; window params, bindings and the
 * moved and locked flags live in the service.
 */
package com.telteren.bookingnormal.service;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import com.telteren.core.network.ApiRequest;
import com.telteren.bookingnormal.ui.activities.booking.BookingDropOffActivity;
import com.telteren.bookingnormal.ui.activities.booking.BookingTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateDropOffActivity;
import com.telteren.bookingnormal.ui.activities.corporate.CorporateTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.normal.DropOffActivity;
import com.telteren.bookingnormal.ui.activities.normal.TripPickupActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationDropOffActivity;
import com.telteren.bookingnormal.ui.activities.outstation.OutStationTripPickupActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalDropOffActivity;
import com.telteren.bookingnormal.ui.activities.rental.RentalTripPickupActivity;

class FloatingWidgetTouchListener implements View.OnTouchListener {

    /**
     * Raw screen point at ACTION_DOWN. Every move offsets from it rather than from the previous
     * event, so rounding errors do not add up.
     */
    private float initialRawX;
    final FloatingWidgetService service;

    FloatingWidgetTouchListener(FloatingWidgetService floatingWidgetService) {
        service = floatingWidgetService;
        isTapCandidate = true;
    }

    private float initialRawY;
    /**
     * Button window position at ACTION_DOWN, used as the base for the drag offset.
     */
    private int initialWindowX;
    private int initialWindowY;
    /**
     * True from DOWN until the first move that service.isClick rejects, then false for the rest of
     * the gesture. Moving back near the start point does not make the gesture a tap again.
     */
    private boolean isTapCandidate;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        float delta;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialWindowX = service.buttonLayoutParams.x;
                initialWindowY = service.buttonLayoutParams.y;
                isTapCandidate = true;
                initialRawX = event.getRawX();
                initialRawY = event.getRawY();
                service.closeBinding.closeButton.setVisibility(View.VISIBLE);

                // Consuming DOWN is what lets the view receive the following MOVE and UP events.
                return true;
            case MotionEvent.ACTION_MOVE:
                // Example: DOWN at raw (100, 200) with the window at (10, 20), then a move to
                // (130.6, 190.2). The deltas round to 31 and -10, so the window goes to (41, 10).
                delta = Math.round(event.getRawX() - initialRawX);
                float yDelta = Math.round(event.getRawY() - initialRawY);
                int parseX = (int) delta;
                service.buttonLayoutParams.x = initialWindowX + parseX;
                parseX = (int) yDelta;
                service.buttonLayoutParams.y = initialWindowY + parseX;

                // The changed x and y take effect only when the window manager relayouts the
                // button's root view.
                service.windowManager.updateViewLayout(service.buttonBinding.getRoot(), service.buttonLayoutParams);
                if(isTapCandidate){
                    isTapCandidate=service.isClick(initialRawX,event.getRawX(),initialRawY,event.getRawY());
                }
                if (service.isOverClose() ) {
                    // service.moved makes the wiggle start once on entering the close area and
                    // clear once on leaving, instead of restarting on every move.
                    if(!service.moved){
                        service.startWiggleAnimation();
                        service.moved=true;
                    }


                } else {
                    if(service.moved) {
                        service.closeBinding.closeButton.clearAnimation();
                        service.moved = false;
                    }
                }

                return true;
            case MotionEvent.ACTION_UP:
                // isClick is checked again against the release point, so a gesture that ends away
                // from its start is not treated as a tap.
                if(isTapCandidate && service.isClick(initialRawX,event.getRawX(),initialRawY,event.getRawY()))
                {
                    // Values 1 to 5 open the pickup screens and 6 to 10 the drop-off screens, both
                    // in the order normal, rental, booking, outstation, corporate. Any other value
                    // starts ApiRequest.mainActivity.
                    switch (FloatingWidgetService.instanceCount) {
                        case 1:
                            service.openActivity(TripPickupActivity.class);
                            break;

                        case 2:
                            service.openActivity(RentalTripPickupActivity.class);
                            break;

                        case 3:
                            service.openActivity(BookingTripPickupActivity.class);
                            break;

                        case 4:
                            service.openActivity(OutStationTripPickupActivity.class);
                            break;

                        case 5:
                            service.openActivity(CorporateTripPickupActivity.class);
                            break;

                        case 6:
                            service.openActivity(DropOffActivity.class);
                            break;

                        case 7:
                            service.openActivity(RentalDropOffActivity.class);
                            break;

                        case 8:
                            service.openActivity(BookingDropOffActivity.class);
                            break;

                        case 9:
                            service.openActivity(OutStationDropOffActivity.class);
                            break;

                        case 10:
                            service.openActivity(CorporateDropOffActivity.class);
                            break;
                        default:
                            Intent intent = new Intent(service, ApiRequest.mainActivity);
                            service.startActivity(intent);
                            break;
                    }
                }
                else {
                    // Only a non-tap release hides the close target; after a tap it keeps its
                    // current visibility.
                    service.closeBinding.closeButton.clearAnimation();
                    service.closeBinding.closeButton.setVisibility(View.GONE);
                }

                // Runs after the tap branch, so a tap released over the close target opens its
                // screen and also stops the service.
                if (service.isOverClose()) {
                    service.locked = true;
                    service.stopSelf();
                    return true;
                }
                return true;
        }


        // Actions other than DOWN, MOVE and UP, such as ACTION_CANCEL, are not consumed.
        return false;
    }
}
