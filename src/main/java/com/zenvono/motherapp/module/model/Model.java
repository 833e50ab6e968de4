package com.zenvono.motherapp.module.model;

import android.content.Context;

import com.zenvono.motherapp.module.model.db.DBHelper;

/**
 * Holds the app's local database, opened once by the Application.
 */
public class Model {
    private static final Model instance = new Model();

    private DBHelper dbHelper;

    public static Model getInstance() {
        return instance;
    }

    public void init(Context context) {
        dbHelper = new DBHelper(context.getApplicationContext(), "motherapp.db");
        // Opening the database creates its tables on first start.
        dbHelper.getWritableDatabase();
    }
}
