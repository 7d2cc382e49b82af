package com.telteren.bookingnormal.ui.models;

/**
 * Response of the outstation broadcast rides list: the same shape as the booking one (the
 * "History" array of one page, read into List<Upcomming>).
 */
public class BroadcastOutstationAPIModel extends BroadcastAPIModel {
}
