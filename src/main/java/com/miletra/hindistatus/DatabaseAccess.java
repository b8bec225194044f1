/*
 * Wraps one SQLite database opened through MyHelper and turns query results into model lists.
 * Callers get the shared instance, call open, run queries or updates, then close, because db stays
 * null until open runs. List queries page 30 rows at a time, taking the row offset in the
 * parameter named limit. Quotes of the day are ordinary StatusMaster rows with CategoryId -2 and a
 * CreatedDate string for the day they were saved.
 */
package com.miletra.hindistatus;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DatabaseAccess {
    private SQLiteOpenHelper openHelper;
    private SQLiteDatabase db;
    /**
     * Process-wide singleton: the first caller's context builds the helper, and contexts passed
     * later are ignored.
     */
    private static DatabaseAccess instance;
    /**
     * Shared by every query method; each one closes it before returning.
     */
    Cursor cursor = null;
    /**
     * todayDate is set again by each quote-of-the-day method, so a process alive past midnight
     * queries and saves under the new day.
     */
    Date date = new Date();
    /**
     * CreatedDate is stored and compared as a dd/MM/yyyy string, so saving and querying must keep
     * this exact pattern to match.
     */
    SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
    String todayDate = dateFormat.format(date);
    private DatabaseAccess(Context context){
        this.openHelper=new MyHelper(context);
    }
    public static DatabaseAccess getInstance(Context context){
        if(instance==null){
            instance=new DatabaseAccess(context);
        }
        return instance;
    }

    public void open(){
        this.db=openHelper.getWritableDatabase();
    }
    public void close(){
        if(db!=null){
            this.db.close();
        }
    }

    public List<Object> getCategory(){

        List<Object> categoryList = new ArrayList<>();
        // Select column order fixes the indexes read below: 0 is FirstChar, 1 is Title, 2 is _id.
        cursor = db.rawQuery("select FirstChar,Title,_id from CategoryMaster", new String[]{});
        while (cursor.moveToNext()){
            categoryList.add(new CategoryModel(cursor.getString(0),cursor.getString(1),cursor.getInt(2)));
        }
        cursor.close();
        return categoryList;
    }

    public List<Object> getStatus(int categoryId,int limit){

        List<Object> statusList = new ArrayList<>();
        // limit is a row offset: 0 returns rows 1 to 30 by _id, 30 returns rows 31 to 60, and so
        // on.
        cursor = db.rawQuery("select _id,Status,IsFevourite from StatusMaster where CategoryId ='"+categoryId+"' order by _id LIMIT 30 offset '"+ limit +"'", new String[]{});
        while (cursor.moveToNext()){
            statusList.add(new StatusModel(cursor.getInt(0),cursor.getString(1),cursor.getString(2)));
        }
        cursor.close();
        return statusList;
    }

    /**
     * isLike is stored unchanged in IsFevourite, and FevDate stamps the change so
     * getFavoriteStatus can list favorites newest first.
     */
    public void setLike(int statusId,String isLike){
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strDate = dateFormat.format(new Date());
        ContentValues contentValues = new ContentValues();
        contentValues.put("IsFevourite", isLike);
        contentValues.put("FevDate", strDate);
        db.update("StatusMaster", contentValues, "_id = ?", new String[]{String.valueOf(statusId)});

    }

    public List<Object> getFavoriteStatus(int limit){

        List<Object> statusList = new ArrayList<>();
        // Only rows whose IsFevourite equals 1 count as favorites, ordered by the time they were
        // marked.
        cursor = db.rawQuery("select _id,Status,IsFevourite from StatusMaster where IsFevourite=1 order by fevDate desc LIMIT 30 offset '"+ limit +"'", new String[]{});
        while (cursor.moveToNext()){
            statusList.add(new StatusModel(cursor.getInt(0),cursor.getString(1),cursor.getString(2)));
        }
        cursor.close();
        return statusList;
    }

    /**
     * Returns how many quote-of-the-day rows carry today's date; zero means nothing has been saved
     * today.
     */
    public int isRecordExistForQuotesOfTheDay() {
        todayDate = dateFormat.format(new Date());
        cursor = db.rawQuery("select count(*) from StatusMaster where CategoryId=-2 and CreatedDate='"+todayDate+"'", new String[]{});
        // count(*) always returns exactly one row, so moveToFirst lands on it even when nothing
        // matches.
        cursor.moveToFirst();
        int count = cursor.getInt(0);
        cursor.close();
        return count;
    }

    public void saveQuoteOfTheDay(String quote) {
        todayDate = dateFormat.format(new Date());
        ContentValues cv=new ContentValues();
        // CategoryId -2 and today's date are what getQuotesForTheDay filters on, so the row
        // appears there only on the day it was saved.
        cv.put("CategoryId",-2);
        cv.put("IsFevourite",0);
        cv.put("Status",quote);
        cv.put("CreatedDate",todayDate);
        db.insert("StatusMaster",null,cv);
    }

    /**
     * Only rows dated today match, so quotes saved on earlier days drop out of this list.
     */
    public List<Object> getQuotesForTheDay(int limit) {
        todayDate = dateFormat.format(new Date());
        List<Object> statusList = new ArrayList<>();
        cursor = db.rawQuery("select _id,Status,IsFevourite from StatusMaster where CategoryId=-2 and CreatedDate='"+todayDate+"' order by CreatedDate desc LIMIT 30 offset '"+ limit +"'", new String[]{});
        while (cursor.moveToNext()){
            statusList.add(new StatusModel(cursor.getInt(0),cursor.getString(1),cursor.getString(2)));
        }
        cursor.close();
        return statusList;
    }
}
