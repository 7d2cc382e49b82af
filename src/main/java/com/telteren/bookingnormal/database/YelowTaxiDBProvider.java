package com.telteren.bookingnormal.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.telteren.core.utils.Logger;

/**
 * <h1>YelowTaxiDBProvider</h1>
 * 
 * ContentProvider that exposes the app's SQLite tables through content URIs.
 * The authority is read from the "yelow_db_authority" meta-data entry and
 * suffixed with ".internal.dbprovider".
 * 
 * <p>The database itself is opened through a
 * {@link android.database.sqlite.SQLiteOpenHelper}.</p>
 *
 */
public class YelowTaxiDBProvider extends ContentProvider {

	/**
	 * Shared by every method here for database access. It stays null until onCreate assigns a
	 * TaxiDbHelper, so a call that reaches it earlier throws NullPointerException.
	 */
	public static SQLiteOpenHelper dbHelper;

	/**
	 * Meta-data value plus the ".internal.dbprovider" suffix; every table URI and matcher pattern
	 * is built from it.
	 */
	public static String authority;

	/**
	 * One whole-table URI per table, set in onCreate. insert appends the new row id to these, so
	 * they must be built before the first insert.
	 */
	public static Uri table1Uri, table2Uri, table3Uri, table4Uri, table5Uri,
			table6Uri;

	/**
	 * The root returns NO_MATCH, so any URI outside the six registered table paths falls into the
	 * default branch of each switch. Only bare table paths are registered, so a URI with a row id
	 * appended, such as the one insert returns, does not match either.
	 */
	private static final UriMatcher uriMatcher = new UriMatcher(
			UriMatcher.NO_MATCH);

	/**
	 * Called by query only when the query builder hands back a null cursor; that null is still
	 * returned to the caller.
	 */
	private static void logQueryFailure() {
		Logger.log("ChatProvider.query: failed");
	}

	/**
	 *
	 * This method  removes rows from the database based on the
	 * uri and the selection.
	 * @param  uri	
	 * <p>
	 * uri refers to the content URI of the table.
	 * </p>
	 * @param	selection 
	 * <p>
	 * selection refers to the where clause 
	 * (null deletes all the rows)</p>
	 * @param	selectionArgs 
	 * <p>
	 * selectionArgs are the arguments of the where clause</p>
	 * 
	 */
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		int rowsDeleted;
		// The writable database is opened before the URI is checked, so an unknown URI still opens
		// it before the exception is thrown.
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		// Codes 1 to 6 map one-to-one to TABLE_1 to TABLE_6. The same mapping is repeated in
		// getType, insert, query and update and must stay in step with the registrations in
		// onCreate.
		switch (uriMatcher.match(uri)) {
		case 1:
			rowsDeleted = db.delete(TaxiDbContract.TABLE_1, selection,
					selectionArgs);
			break;
		case 2:
			rowsDeleted = db.delete(TaxiDbContract.TABLE_2, selection,
					selectionArgs);
			break;
		case 3:
			rowsDeleted = db.delete(TaxiDbContract.TABLE_3, selection,
					selectionArgs);
			break;
		case 4:
			rowsDeleted = db.delete(TaxiDbContract.TABLE_4, selection,
					selectionArgs);
			break;
		case 5:
			rowsDeleted = db.delete(TaxiDbContract.TABLE_5, selection,
					selectionArgs);
			break;
		case 6:
			rowsDeleted = db.delete(TaxiDbContract.TABLE_6, selection,
					selectionArgs);
			break;
		default:
			throw new IllegalArgumentException("Unknown URL");
		}
		// Observers are told even when no row was removed; an unknown URI has already thrown, so
		// it never triggers a notification.
		getContext().getContentResolver().notifyChange(uri, null);
		return rowsDeleted;

	}

	/**
	 * <p>
	 * 
	 * This method  returns the MIME type of data in the content provider.
	 * All known URIs share the same directory MIME type.
	 * @param uri
	 * <p>
	 * URI refers to the content URI of the table.
	 * </p>
	 */
	@Override
	public String getType(Uri uri) {
		// Every registered table reports the same directory MIME type, so callers cannot tell
		// tables apart by type. No per-row item type exists because no row-id paths are
		// registered.
		switch (uriMatcher.match(uri)) {
		case 1:
		case 2:
		case 3:
		case 4:
		case 5:
		case 6:
			return "vnd.android.cursor.dir/vnd.yelowtaxi.driver_trip_location";
		default:
			throw new IllegalArgumentException("Unknown URL");
		}
	}

	/**
	 * This method  inserts a row into the database, based on the URI.
	 * @param  uri
	 * <p>
	 * uri refers to the provider-specific URI of the row to be inserted.
	 * </p>
	 * @param values 
	 * <p>
	 * This is the map that contains the initial column values for the row.</p>
	 * 
	 */
	@Override
	public Uri insert(Uri uri, ContentValues values) {
		Uri resultUri;
		long rowID;
		// Matched before the database is opened; an unmatched code still passes the copy and open
		// steps and only throws in the default branch.
		int ruri = uriMatcher.match(uri);
		ContentValues contentValues;
		// The caller's map is copied so the insert never alters it. A null map becomes an empty
		// one, and with NULL_COLUMN_HACK SQLite can still add a row whose named column is NULL.
		if (values != null) {
			contentValues = new ContentValues(values);
		} else {
			contentValues = new ContentValues();
		}
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		switch (ruri) {
		case 1:
			// insertOrThrow raises SQLException itself when SQLite rejects the row, so a
			// constraint failure leaves this method as that exception without any notification.
			rowID = db.insertOrThrow(TaxiDbContract.TABLE_1,
					TaxiDbContract.NULL_COLUMN_HACK,
					contentValues);
			if (rowID < 0) {
				throw new SQLException("Failed to insert row into " + uri);
			}
			resultUri = ContentUris.withAppendedId(table1Uri, rowID);
			// Notification goes to the URI the caller used, which is the same URI query registers
			// its cursors on.
			getContext().getContentResolver().notifyChange(uri, null);
			break;
		case 2:
			rowID = db.insertOrThrow(TaxiDbContract.TABLE_2,
					TaxiDbContract.NULL_COLUMN_HACK,
					contentValues);
			if (rowID < 0) {
				throw new SQLException("Failed to insert row into " + uri);
			}
			resultUri = ContentUris.withAppendedId(table2Uri, rowID);
			getContext().getContentResolver().notifyChange(uri, null);
			break;
		case 3:
			rowID = db.insertOrThrow(TaxiDbContract.TABLE_3,
					TaxiDbContract.NULL_COLUMN_HACK,
					contentValues);
			if (rowID < 0) {
				throw new SQLException("Failed to insert row into " + uri);
			}
			resultUri = ContentUris.withAppendedId(table3Uri, rowID);
			getContext().getContentResolver().notifyChange(uri, null);
			break;
		case 4:
			rowID = db.insertOrThrow(TaxiDbContract.TABLE_4,
					TaxiDbContract.NULL_COLUMN_HACK,
					contentValues);
			if (rowID < 0) {
				throw new SQLException("Failed to insert row into " + uri);
			}
			resultUri = ContentUris.withAppendedId(table4Uri, rowID);
			getContext().getContentResolver().notifyChange(uri, null);
			break;
		case 5:
			rowID = db.insertOrThrow(TaxiDbContract.TABLE_5,
					TaxiDbContract.NULL_COLUMN_HACK,
					contentValues);
			if (rowID < 0) {
				throw new SQLException("Failed to insert row into " + uri);
			}
			resultUri = ContentUris.withAppendedId(table5Uri, rowID);
			getContext().getContentResolver().notifyChange(uri, null);
			break;
		case 6:
			rowID = db.insertOrThrow(TaxiDbContract.TABLE_6,
					TaxiDbContract.NULL_COLUMN_HACK,
					contentValues);
			if (rowID < 0) {
				throw new SQLException("Failed to insert row into " + uri);
			}
			resultUri = ContentUris.withAppendedId(table6Uri, rowID);
			getContext().getContentResolver().notifyChange(uri, null);
			break;

		default:
			throw new IllegalArgumentException("Unknown URL");
		}

		return resultUri;
	}

	/**
	 * <p>Builds the authority and table URIs, registers them with the
	 * matcher and creates the database helper.</p>
	 * 
	 */
	@Override
	public boolean onCreate() {
		// With meta-data value "a.b" the authority becomes "a.b.internal.dbprovider"; if
		// readAuthority fails, only the suffix remains. The provider's manifest authority must
		// equal this string, or routed URIs will not match and every call throws "Unknown URL".
		authority = readAuthority(getContext()) +
				".internal.dbprovider";
		
		table2Uri = Uri.parse("content://" + authority + "/" + 
		        TaxiDbContract.TABLE_2);
		table1Uri = Uri.parse("content://" + authority + "/"
				+ TaxiDbContract.TABLE_1);
		table3Uri = Uri.parse("content://" + authority + "/"
				+ TaxiDbContract.TABLE_3);
		table5Uri = Uri.parse("content://" + authority + "/"
				+ TaxiDbContract.TABLE_5);
		table6Uri = Uri.parse("content://" + authority + "/"
				+ TaxiDbContract.TABLE_6);
		table4Uri = Uri.parse("content://" + authority + "/"
				+ TaxiDbContract.TABLE_4);
		
		// These codes are the ones every switch in this class dispatches on. The matcher is
		// static, so a pattern added here stays for the life of the process.
		uriMatcher.addURI(authority, TaxiDbContract.TABLE_1, 1);
		uriMatcher.addURI(authority, TaxiDbContract.TABLE_2, 2);
		uriMatcher.addURI(authority, TaxiDbContract.TABLE_3, 3);
		uriMatcher.addURI(authority, TaxiDbContract.TABLE_4, 4);
		uriMatcher.addURI(authority, TaxiDbContract.TABLE_5, 5);
		uriMatcher.addURI(authority, TaxiDbContract.TABLE_6, 6);

        // Created last, after the URIs and the matcher are ready; returning true reports a
        // successful start.
        dbHelper = new TaxiDbHelper(getContext());
		return true;
	}

	/**
	 * This method  will query rows from the database, 
	 * based on the URI.
	 * @param uri
	 * <p>
	 * uri refers to the content URI of the table.
	 * </p>
	 * @param projection 
	 * <p>
	 * The columns to return.</p>
	 * @param selection
	 * <p>
	 * This is the variable that contains the selection string for 
	 * the where clause.</p>
	 * @param selectionArgs
	 * <p>
	 * The arguments of the where clause.</p>
	 * @param sortOrder
	 * (null means no sorting)
	 *
	 */
	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		Cursor cursor;
		SQLiteQueryBuilder queryBuilder = new SQLiteQueryBuilder();
		// Only a readable handle is needed, since the builder just runs a SELECT on the table set
		// below.
		SQLiteDatabase db = dbHelper.getReadableDatabase();

		switch (uriMatcher.match(uri)) {
		case 1:
			queryBuilder.setTables(TaxiDbContract.TABLE_1);
			// No grouping or having clause is used. A null projection returns all columns, and a
			// null sortOrder leaves the order to SQLite.
			cursor = queryBuilder.query(db, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor == null) {
				logQueryFailure();
			} else {
				// Registering on the incoming URI lets the cursor hear the notifyChange calls that
				// insert, update and delete send for the same URI.
				cursor.setNotificationUri(
						getContext().getContentResolver(),
						uri);
			}
			break;
		case 2:
			queryBuilder.setTables(TaxiDbContract.TABLE_2);
			cursor = queryBuilder.query(db, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor == null) {
				logQueryFailure();
			} else {
				cursor.setNotificationUri(
						getContext().getContentResolver(),
						uri);
			}
			break;
		case 3:
			queryBuilder.setTables(TaxiDbContract.TABLE_3);
			cursor = queryBuilder.query(db, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor == null) {
				logQueryFailure();
			} else {
				cursor.setNotificationUri(
						getContext().getContentResolver(),
						uri);
			}
			break;
		case 4:
			queryBuilder.setTables(TaxiDbContract.TABLE_4);
			cursor = queryBuilder.query(db, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor == null) {
				logQueryFailure();
			} else {
				cursor.setNotificationUri(
						getContext().getContentResolver(),
						uri);
			}
			break;
		case 5:
			queryBuilder.setTables(TaxiDbContract.TABLE_5);
			cursor = queryBuilder.query(db, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor == null) {
				logQueryFailure();
			} else {
				cursor.setNotificationUri(
						getContext().getContentResolver(),
						uri);
			}
			break;
		case 6:
			queryBuilder.setTables(TaxiDbContract.TABLE_6);
			cursor = queryBuilder.query(db, projection, selection,
					selectionArgs, null, null, sortOrder);
			if (cursor == null) {
				logQueryFailure();
			} else {
				cursor.setNotificationUri(
						getContext().getContentResolver(),
						uri);
			}
			break;
		default:
			throw new IllegalArgumentException("Unknown URL");
		}
		// May be null when the builder returned none, so callers must check.
		return cursor;
	}

	/**
	 * This method  will update rows in the database, 
	 * based on the URI.
	 * @param uri
	 * <p>
	 * uri refers to the content URI of the table.
	 * </p>
	 * @param values 
	 * <p>
	 * This is the map that contains the new column values.</p>
	 * @param selection
	 * <p>
	 * This is the variable that contains the selection string for 
	 * the where clause.</p>
	 * @param selectionArgs
	 * <p>
	 * The arguments of the where clause.</p>
	 *
	 */
	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		ContentValues contentValues;
		// The values are copied as in insert. An empty map, including one made from null, makes
		// SQLiteDatabase.update throw IllegalArgumentException before any row changes.
		if (values != null) {
			contentValues = new ContentValues(values);
		} else {
			contentValues = new ContentValues();
		}
		int count;
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		switch (uriMatcher.match(uri)) {
		case 1:
			// Returns the number of rows the selection matched and changed; a null selection
			// updates every row of the table.
			count = db.update(TaxiDbContract.TABLE_1,
					contentValues, selection, selectionArgs);
			if (count < 0) {
				throw new SQLException("Failed to update row into " + uri);
			}
			// Observers on this URI are told after every update that returns, even when zero rows
			// matched.
			getContext().getContentResolver().notifyChange(uri, null);

			break;
		case 2:
			count = db.update(TaxiDbContract.TABLE_2,
					contentValues, selection, selectionArgs);
			if (count < 0) {
				throw new SQLException("Failed to update row into " + uri);
			}
			getContext().getContentResolver().notifyChange(uri, null);
			break;
		case 3:
			count = db.update(TaxiDbContract.TABLE_3,
					contentValues, selection, selectionArgs);
			if (count < 0) {
				throw new SQLException("Failed to update row into " + uri);
			}
			getContext().getContentResolver().notifyChange(uri, null);
			break;
		case 4:
			count = db.update(TaxiDbContract.TABLE_4,
					contentValues, selection, selectionArgs);
			if (count < 0) {
				throw new SQLException("Failed to update row into " + uri);
			}
			getContext().getContentResolver().notifyChange(uri, null);
			break;
		case 5:
			count = db.update(TaxiDbContract.TABLE_5,
					contentValues, selection, selectionArgs);
			if (count < 0) {
				throw new SQLException("Failed to update row into " + uri);
			}
			getContext().getContentResolver().notifyChange(uri, null);
			break;
		case 6:
			count = db.update(TaxiDbContract.TABLE_6,
					contentValues, selection, selectionArgs);
			if (count < 0) {
				throw new SQLException("Failed to update row into " + uri);
			}
			getContext().getContentResolver().notifyChange(uri, null);
			break;
		default:
			throw new IllegalArgumentException("Unknown URL");
		}
		return count;
	}
	
	/**
	 * Reads the "yelow_db_authority" string from the application's manifest meta-data. Any
	 * exception, such as a missing package entry or a null meta-data bundle, is logged and turned
	 * into an empty string instead of stopping onCreate.
	 */
	private String readAuthority(Context context) {
        String yelowDbAuthority = "";
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
           // If the bundle exists but lacks the key, getString returns null, and the concatenation
           // in onCreate turns it into the text "null".
           yelowDbAuthority = ai.metaData.getString("yelow_db_authority");
            Logger.log("MetaData : "+yelowDbAuthority);
           return yelowDbAuthority;
            
        } catch (Exception e) {
            Logger.log("Dear developer. Don't forget to configure "
                    + "<meta-data android:name=\"my_test_metagadata\" " +
                    "android:value=\"testValue\"/>"
                    + " in your AndroidManifest.xml file.");
            return "";
        }
        
	}

}
