/*
 * Maps database rows into item objects through TablesDBHelper, after making sure on construction
 * that the database is in place. Each reader runs selectAllRecords with an optional where clause
 * and walks the Cursor from its first row. The sura, Aya, gozaa and download readers return null
 * when nothing matches, while the student readers return an empty list. Student writes either
 * replace the whole StudentData table or pass a single record to the helper's updateRecord.
 */
package sa.velverio.cach;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import java.util.ArrayList;
import java.util.HashMap;

import sa.velverio.api.response.DataArbicResponse;
import sa.velverio.items.AyaItem;
import sa.velverio.items.BookItem;
import sa.velverio.items.DownloadedImageItem;
import sa.velverio.items.PartItem;

public class DataRetrieveLayer {
	private TablesDBHelper dataAccessLayer;
	// end class variables

	// start local member variables
	private final int DATABASE_VERSION = 7;
	private static final String StudentData = "StudentData";
	private static final String SURA_TABLE = "sura";
	private static final String AYA_TABLE = "Aya";
	private static final String GUZ_TABLE = "gozaa";
	private static final String DOWNLOAD_TABLE ="download_pages";
	// end local member variables

	// start public constructor
	public DataRetrieveLayer(Context context){
		dataAccessLayer = new TablesDBHelper(context, DATABASE_VERSION);
		// copyDatabase runs only when checkDatabase returns false, so this setup happens before
		// any query method can be called on the instance.
		if(!dataAccessLayer.checkDatabase()){
			dataAccessLayer.copyDatabase();
		}
	}
	// end public constructor

	// start public helper methods
	public ArrayList<BookItem> getBook(){

		ArrayList<BookItem> items = null ;
		Cursor cursor = dataAccessLayer.selectAllRecords(SURA_TABLE, null);
		// moveToFirst is false for an empty result, so items stays null and callers must check for
		// null, not for an empty list.
		if(cursor.moveToFirst()){
			items = new ArrayList<BookItem>();
			do{
				BookItem item = new BookItem();
				item.setId(cursor.getInt(cursor.getColumnIndex("id")));
				item.setName(cursor.getString(cursor.getColumnIndex("name")));
				items.add(item);
			}while (cursor.moveToNext());
		}
		cursor.close();
		return items;
	}

	public ArrayList<AyaItem> getAyaBook(){

		ArrayList<AyaItem> items = null ;
		Cursor cursor = dataAccessLayer.selectAllRecords(AYA_TABLE, null);
		if(cursor.moveToFirst()){
			items = new ArrayList<AyaItem>();
			do{
				AyaItem item = new AyaItem();
				// id, aya and guz are read as strings, while sura and page are read as ints,
				// matching the AyaItem setters.
				item.setId(cursor.getString(cursor.getColumnIndex("id")));
				item.setSura(cursor.getInt(cursor.getColumnIndex("sura")));
				item.setAya(cursor.getString(cursor.getColumnIndex("aya")));
				item.setPage(cursor.getInt(cursor.getColumnIndex("page")));
				item.setGuz(cursor.getString(cursor.getColumnIndex("guz")));
				items.add(item);
			}while (cursor.moveToNext());
		}
		cursor.close();
		return items;
	}

	public ArrayList<PartItem> getGuzBook(){

		ArrayList<PartItem> items = null ;
		Cursor cursor = dataAccessLayer.selectAllRecords(GUZ_TABLE, null);
		if(cursor.moveToFirst()){
			items = new ArrayList<PartItem>();
			do{
				PartItem item = new PartItem();
				item.setName(cursor.getString(cursor.getColumnIndex("name")));
				item.setPage(cursor.getInt(cursor.getColumnIndex("page")));
				// The guz column supplies the part number.
				item.setNum(cursor.getInt(cursor.getColumnIndex("guz")));
				items.add(item);
			}while (cursor.moveToNext());
		}

		cursor.close();

		return items;
	}

	public void fullTable(int id, int page ,byte []image) {
		// Passes id, page and image bytes to the helper's updateRecord for download_pages; how an
		// existing row is treated depends on that method.
		dataAccessLayer.updateRecord(DOWNLOAD_TABLE, id, page, image);
	}

	// Loads the downloaded pages around the given id, keyed by their ids
	public HashMap <Integer,DownloadedImageItem > getDownloadSura(int id ){
		// Stays null when no row has an id at or above the window start.
		HashMap<Integer, DownloadedImageItem > downloadList = null;
		int start;
		// The window opens ten ids before id and is clamped to 1; for example, id 25 starts at 15
		// and id 5 starts at 1.
		if(id>10){
			start = id-10;
		}else{
			start = 1 ;
		}
		Cursor cursor = dataAccessLayer.selectAllRecords(DOWNLOAD_TABLE, "id >= "+ start);
		if(cursor.moveToFirst()){
			downloadList = new HashMap<Integer, DownloadedImageItem > ();
			do{
				DownloadedImageItem downloadItem = new DownloadedImageItem();
				downloadItem.setId(cursor.getInt(cursor.getColumnIndex("id")));
				downloadItem.setPage(cursor.getInt(cursor.getColumnIndex("page")));
				downloadItem.setIamge(cursor.getBlob(cursor.getColumnIndex("image")));
				downloadList.put(cursor.getInt(cursor.getColumnIndex("id")), downloadItem);
				// start counts the rows read, not their ids, so the loop stops after id+20-start
				// rows. For id 25 that is at most 30 rows (start runs from 15 to 45), and for id 5
				// at most 24. Rows arrive in cursor order, so the map keys need not form a
				// contiguous range.
				start++;
			}while (cursor.moveToNext() && start<id+20);
		}
		cursor.close();
		return downloadList;
	}

	public ArrayList<DataArbicResponse> getSelfCount(String iDNumber) {
		ArrayList<DataArbicResponse> studentData = new ArrayList<DataArbicResponse>();

		// sqlEscapeString turns the value into a quoted SQL string literal. A null argument
		// becomes the text null, because String.valueOf takes its Object overload. Only groupID is
		// read from each matching row.
		Cursor cursor = dataAccessLayer.selectAllRecords(StudentData, "IDNumber == " + DatabaseUtils.sqlEscapeString(String.valueOf(iDNumber)));
		if(cursor.moveToFirst()){
			do{

				DataArbicResponse student = new DataArbicResponse();
				student.setGroupID(cursor.getInt(cursor.getColumnIndex("groupID")));
				studentData.add(student);

			}while (cursor.moveToNext());
		}
		return studentData;
	}

	public ArrayList<DataArbicResponse> getBySchool(String Office) {
		ArrayList<DataArbicResponse> studentData = new ArrayList<DataArbicResponse>();

		// The value is escaped the same way as in getSelfCount. The null check guards only the
		// cursor, and a search with no matches returns an empty list.
		Cursor cursor = dataAccessLayer.selectAllRecords(StudentData, "office = " + DatabaseUtils.sqlEscapeString(String.valueOf(Office)));
		if(cursor != null){
			if(cursor.moveToFirst()){
				do{
					DataArbicResponse student = new DataArbicResponse();
					student.setGroupID(cursor.getInt(cursor.getColumnIndex("groupID")));
					student.setStudentName(cursor.getString(cursor.getColumnIndex("studentName")));
					student.setSchoolName(cursor.getString(cursor.getColumnIndex("schoolName")));
					student.setIDNumber(cursor.getString(cursor.getColumnIndex("IDNumber")));
					studentData.add(student);
				}while (cursor.moveToNext());
			}	
		}


		return studentData;
	}


	public void insertToDB(ArrayList<DataArbicResponse> studentData2) {
		// The table is cleared first, so afterwards it holds only the given items; an empty list
		// leaves it empty.
		dataAccessLayer.clear(StudentData);
		for (int i = 0; i < studentData2.size(); i++) {

			dataAccessLayer.updateRecord(StudentData, studentData2.get(i).getIDNumber(), studentData2.get(i).getGroupID() ,  studentData2.get(i).getOffice()
					, studentData2.get(i).getStudentName() ,
					studentData2.get(i).getSchoolName());


		}
	}

	public void insertItemToDB(DataArbicResponse studentDataItem) {
		// Unlike insertToDB, this clears nothing: existing rows stay in place and this one record
		// goes to the helper's updateRecord.
		dataAccessLayer.updateRecord(StudentData, studentDataItem.getIDNumber(), studentDataItem.getGroupID() , studentDataItem.getOffice()
				, studentDataItem.getStudentName() ,
				studentDataItem.getSchoolName());
	}

	// end public helper methods	

}
