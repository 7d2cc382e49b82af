/*
 * SQLiteOpenHelper over the file and version named in TaxiDbContract. The framework calls onCreate
 * the first time the file is opened, and onUpgrade when the stored version is lower than
 * DATABASE_VERSION. onCreate builds all six tables, each with an autoincrement _id. onUpgrade
 * drops every table and rebuilds through onCreate, so all stored rows are lost on an upgrade.
 */
package com.telteren.bookingnormal.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Opens the app's SQLite database and creates the tables that TaxiDbContract names. The tables
 * only hold data of running trips, so an upgrade drops and creates them anew.
 */
public class TaxiDbHelper extends SQLiteOpenHelper {

    public TaxiDbHelper(Context context) {
        super(context, TaxiDbContract.DATABASE_NAME, null, TaxiDbContract.DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The trip id is TEXT while coordinates and the distance in metres are REAL; PingService
        // fills this table with one row per location.
        db.execSQL("CREATE TABLE " + TaxiDbContract.TABLE_1 + " ("
                + TaxiDbContract.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "trip_id TEXT, latitude REAL, longitude REAL, distance REAL)");
        // timestamp is an INTEGER column so it can hold the milliseconds that PingService.saveChat
        // writes.
        db.execSQL("CREATE TABLE " + TaxiDbContract.TABLE_2 + " ("
                + TaxiDbContract.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "trip_id TEXT, from_id TEXT, to_id TEXT, message TEXT, timestamp INTEGER)");
        db.execSQL("CREATE TABLE " + TaxiDbContract.TABLE_3 + " ("
                + TaxiDbContract.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, trip_id TEXT)");
        db.execSQL("CREATE TABLE " + TaxiDbContract.TABLE_4 + " ("
                + TaxiDbContract.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, trip_id TEXT)");
        db.execSQL("CREATE TABLE " + TaxiDbContract.TABLE_5 + " ("
                + TaxiDbContract.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "pool_id TEXT, trip_id TEXT, passenger_detail TEXT, ride_detail TEXT, status INTEGER)");
        db.execSQL("CREATE TABLE " + TaxiDbContract.TABLE_6 + " ("
                + TaxiDbContract.ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + "pool_id TEXT, trip_id TEXT, type TEXT, passenger_name TEXT, latitude REAL, "
                + "longitude REAL, sort_order INTEGER, completed TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Listing all six tables lets DROP TABLE IF EXISTS clear whichever ones are present, so an
        // upgrade also works on a file that lacks some of them.
        String[] tables = {TaxiDbContract.TABLE_1, TaxiDbContract.TABLE_2, TaxiDbContract.TABLE_3,
                TaxiDbContract.TABLE_4, TaxiDbContract.TABLE_5, TaxiDbContract.TABLE_6};
        for (String table : tables) {
            db.execSQL("DROP TABLE IF EXISTS " + table);
        }
        // Rebuilding through onCreate keeps a single definition of the schema for both a new file
        // and an upgraded one.
        onCreate(db);
    }
}
