/*
 * Opens a SQLite database under a name the caller gives and, when the database is first created,
 * builds two tables: tab_contact keyed by hxid and tab_invite keyed by user_hxid.
 */
package com.zenvono.motherapp.module.model.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBHelper extends SQLiteOpenHelper{

    public DBHelper(Context context, String name) {
        // Passes a null cursor factory, so default cursors are used, and fixes the schema version
        // at 1.
        super(context, name, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Both primary keys are text, so SQLite rejects a second row that has the same hxid or
        // user_hxid.
        String createTabContact = "create table " + "tab_contact" + " (" +
                "hxid text primary key," +
                "name text," +
                "nick text," +
                "photo text," +
                "is_contact integer" + ");";
        db.execSQL(createTabContact);

        String createTabInvite = "create table " + "tab_invite" + " (" +
                "user_hxid text primary key," +
                "user_name text," +
                "group_hxid text," +
                "group_name text," +
                "reason text," +
                "status integer" + ");";
        db.execSQL(createTabInvite);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
