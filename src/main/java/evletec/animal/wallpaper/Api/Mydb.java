/*
 * Keeps the user's favourite wallpapers in a local SQLite table of URL and CODE rows. insertData
 * first checks for an existing row with the same URL by reloading every row through readData, and
 * inserts only when none matches. readData fills the static favoriteList newest first, and
 * deleteItem removes rows by URL. Because favoriteList is static and cleared on each read, every
 * Mydb instance and every caller holding that list sees it replaced by the latest read.
 */
package evletec.animal.wallpaper.Api;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;
import java.util.List;

import evletec.animal.wallpaper.ModelData.ModelData_AnimallWallpaper;

public class Mydb extends SQLiteOpenHelper {
    Context context;
    private static final String dbName = "animal.db";
    private static final String tableName = "animal";
    public static List<ModelData_AnimallWallpaper> favoriteList = new ArrayList<>();
    public static int favoriteList_size =0;
    private boolean isFavorite = false;

    public Mydb(Context context) {
        // Schema version 1. Raising it triggers onUpgrade, which drops the table and with it every
        // saved favourite.
        super(context, dbName, null, 1);
        this.context = context;
    }

    public static int getFavoriteList_size() {
        // Also refreshes the cached favoriteList_size field from the list's current length, so
        // both reflect only the last read.
        return favoriteList_size=favoriteList.size();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("create table " + tableName
                + "( ID Integer Primary key autoincrement, URL TEXT, CODE TEXT )"
        );
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.execSQL(" DROP TABLE IF EXISTS " + tableName);
        onCreate(db);
    }

    //insert data
    public String insertData(String image_url, String image_code) {
        isFavorite = matchwithFavorite(image_url);
        if (!isFavorite) {

            SQLiteDatabase sqLiteDatabase = getWritableDatabase();
            ContentValues contentValues = new ContentValues();
            contentValues.put("URL", image_url);
            contentValues.put("CODE", image_code);

            // insert returns the new row id, or -1 on failure, which maps to the "Data not Insert"
            // message.
            long result = sqLiteDatabase.insert(tableName, null, contentValues);
            if (result == -1) {
                return "Data not Insert";
            } else {
                return "Add to Favorite";
            }
        }
        return "Item Already Added";
    }

    //read data
    public List<ModelData_AnimallWallpaper> readData() {
        favoriteList.clear();
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        Cursor cursor = sqLiteDatabase.rawQuery(" Select * FROM  " + tableName + " ORDER BY ID DESC ", null);
        while (cursor.moveToNext()) {

            ModelData_AnimallWallpaper model = new ModelData_AnimallWallpaper();
            // Columns follow the create order ID, URL, CODE. Index 2 (CODE) therefore becomes the
            // model id and index 1 the image URL.
            model.setId(cursor.getString(2));
            model.setImg_url(cursor.getString(1));

            favoriteList.add(model);

        }
        cursor.close();
        return favoriteList;
    }

    public int deleteItem(String img_path) {
        SQLiteDatabase sqLiteDatabase = getWritableDatabase();
        // Deletes every row with this exact URL and returns how many were removed, so 0 means the
        // URL was not a favourite.
        return sqLiteDatabase.delete(tableName, "URL=?", new String[]{img_path});
    }

    private boolean matchwithFavorite(String image_url) {

        boolean b = false;
        //read data from sqlite to list
        favoriteList = readData();
        //to check item already in db
        for (int i = 0; i < favoriteList.size(); i++) {
            String favorite_item = favoriteList.get(i).getImg_url();
            // The comparison is exact string equality on the URL, and the code column is not
            // checked.
            if (image_url.equals(favorite_item)) {
                b = true;
                break;
            } else {
                b = false;
            }
        }
        return b;
    }
}
