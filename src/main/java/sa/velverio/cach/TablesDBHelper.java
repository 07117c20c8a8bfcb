/*
 * Keeps one SQLite file, tables.db, whose five tables start empty. Any version change drops and
 * recreates all of them, losing stored rows. checkDatabase only tests whether the file exists.
 * copyDatabase opens a writable handle, which runs onCreate the first time. Reads go through
 * selectAllRecords; writes use two updateRecord overloads, one for page images and one for student
 * rows.
 */
package sa.velverio.cach;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The local database behind DataRetrieveLayer. No prebuilt database ships with the app, so
 * copyDatabase creates the tables DataRetrieveLayer reads and writes.
 */
public class TablesDBHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "tables.db";
    private final Context context;

    public TablesDBHelper(Context context, int version) {
        super(context, DATABASE_NAME, null, version);
        this.context = context;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE sura (id INTEGER PRIMARY KEY, name TEXT)");
        db.execSQL("CREATE TABLE Aya (id TEXT, sura INTEGER, aya TEXT, page INTEGER, guz TEXT)");
        db.execSQL("CREATE TABLE gozaa (name TEXT, page INTEGER, guz INTEGER)");
        db.execSQL("CREATE TABLE download_pages (id INTEGER PRIMARY KEY, page INTEGER, image BLOB)");
        db.execSQL("CREATE TABLE StudentData (IDNumber TEXT, groupID INTEGER, office TEXT, studentName TEXT, schoolName TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // If onCreate gains a table that this list misses, the CREATE in onCreate fails on upgrade
        // because the old table still exists.
        for (String table : new String[]{"sura", "Aya", "gozaa", "download_pages", "StudentData"})
            db.execSQL("DROP TABLE IF EXISTS " + table);
        onCreate(db);
    }

    /**
     * True as soon as the file exists, whatever tables it holds; before the first open it is
     * false.
     */
    public boolean checkDatabase() {
        return context.getDatabasePath(DATABASE_NAME).exists();
    }

    public void copyDatabase() {
        getWritableDatabase();
    }

    // where is a ready SQL condition (or null for every row)
    public Cursor selectAllRecords(String table, String where) {
        // Selects all columns with no ordering and no bound arguments; the caller owns the
        // returned Cursor and must close it.
        return getReadableDatabase().query(table, null, where, null, null, null, null);
    }

    /**
     * Insert-or-replace keyed on id, the primary key of download_pages: writing id 12 twice leaves
     * one row with the later page and image.
     */
    public void updateRecord(String table, int id, int page, byte[] image) {
        ContentValues values = new ContentValues();
        values.put("id", id);
        values.put("page", page);
        values.put("image", image);
        getWritableDatabase().insertWithOnConflict(table, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /**
     * Plain insert: StudentData has no key, so the same IDNumber written twice yields two rows.
     */
    public void updateRecord(String table, String idNumber, int groupId, String office, String studentName, String schoolName) {
        ContentValues values = new ContentValues();
        values.put("IDNumber", idNumber);
        values.put("groupID", groupId);
        values.put("office", office);
        values.put("studentName", studentName);
        values.put("schoolName", schoolName);
        getWritableDatabase().insert(table, null, values);
    }

    /**
     * Deletes every row but keeps the table and its schema.
     */
    public void clear(String table) {
        getWritableDatabase().delete(table, null, null);
    }
}
