/*
 * Holds only constants: the database file name and version that TaxiDbHelper opens, the row id
 * column, the column passed as the insert hack, and the six table names. The other column names
 * are written as literals in TaxiDbHelper's CREATE statements and in the code that reads and
 * writes rows, so a renamed column has to change in both places. The table names are also the last
 * segment of the provider's content URIs, so renaming one changes its URI too.
 */
package com.telteren.bookingnormal.database;

/**
 * Names of the app's SQLite tables and of their columns, which YelowTaxiDBProvider serves under
 * content://&lt;authority&gt;/&lt;table name&gt; and TaxiDbHelper creates.
 */
public final class TaxiDbContract {

    /** File name of the database. */
    public static final String DATABASE_NAME = "yelow_taxi_driver.db";

    /** Version of the schema; raising it makes TaxiDbHelper build the tables anew. */
    public static final int DATABASE_VERSION = 1;

    /**
     * Column that SQLite may set to NULL when a row is inserted without values; passed as the
     * nullColumnHack of every insert.
     */
    public static final String NULL_COLUMN_HACK = "trip_id";

    /** Row id of every table. */
    public static final String ID = "_id";

    /**
     * Path of a running trip: one row per recorded location (trip_id, latitude, longitude) with
     * the distance in metres from the previous one; the drop-off screens sum the distances and
     * draw the path, and rows are deleted when a trip ends.
     */
    public static final String TABLE_1 = "trip_path";

    /** Chat messages of a trip (trip_id, from_id, to_id, message, timestamp in milliseconds). */
    public static final String TABLE_2 = "chat_message";

    /** Table the provider serves; no code in the app reads or writes it. */
    public static final String TABLE_3 = "table_3";

    /** Table the provider serves; no code in the app reads or writes it. */
    public static final String TABLE_4 = "table_4";

    /**
     * Trips of a pool ride: the rider's and the ride's JSON as received and the ride status
     * (pool_id, trip_id, passenger_detail, ride_detail, status).
     */
    public static final String TABLE_5 = "pool_trip";

    /**
     * Stops of a pool ride: a pickup ("P") and a drop-off ("D") row per trip, in the order the
     * driver visits them (pool_id, trip_id, type, passenger_name, latitude, longitude,
     * sort_order, completed "Y"/"N").
     */
    public static final String TABLE_6 = "pool_stop";

    /**
     * The constructor is private, so the class cannot be instantiated and only serves as a holder
     * of names.
     */
    private TaxiDbContract() {
    }
}
