/*
 * Gives single shared access to a prebuilt SQLite database shipped in assets as lvn.db. On
 * construction it copies the asset into the app's databases directory if the file cannot be
 * opened, then opens it into a static handle. If the stored user version is below 2, it recopies
 * the file and stamps it 2. Every query method reads from that static handle and returns null when
 * it is absent or the query throws. Most text columns are decoded with StringDecoder using
 * TrucFinder.lastTruc, and name lookups encode their argument with StringEncoder so it can match
 * stored values. The SQLiteOpenHelper callbacks are empty, so all versioning happens in the
 * constructor.
 */
package com.app.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.app.almanac.DayOfficerEntry;
import com.app.almanac.EventDate;
import com.app.almanac.HanReviewEntry;
import com.app.almanac.MansionEntry;
import com.app.almanac.ProverbCard;
import com.app.almanac.RandomQuote;
import com.app.almanac.StarHanComparison;
import com.app.almanac.StarPairReviewEntry;
import com.app.almanac.StarReviewEntry;
import com.app.almanac.ZodiacYearEntry;
import com.ssa.lib.DebugLog;
import com.ssa.lib.util.StringDecoder;
import com.ssa.lib.util.StringEncoder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class DatabaseManager extends SQLiteOpenHelper{
	/**
	 * Used both as the asset name and as the file name under databasePath.
	 */
	private static String databaseName = "lvn.db";
	/**
	 * Static handle shared by all query methods; opened in the constructor and closed by close().
	 */
	private static SQLiteDatabase database;
	/**
	 * Stays empty until the first instance is built, since the constructor fills it from the
	 * package name.
	 */
	public static String databasePath = "";
	private Context context;
	
	private String tag = DatabaseManager.class.getSimpleName();
	
	/**
	 * Lazily created singleton used through getInstance.
	 */
	private static DatabaseManager instance = null; 
	/**
	 * If the constructor throws, instance stays null, this call returns null, and the next call
	 * tries again.
	 */
	public static DatabaseManager getInstance(Context context)
	{
		if(instance == null)
		{
			try {
				instance = new DatabaseManager(context);
			} catch (Exception e) {
				DebugLog.error("Create new DBManager ERROR::::", e.toString());
			}
		}
		return instance;
	}
	
	
	private DatabaseManager(Context context) {
		// Version 2 is given to the helper, but onCreate and onUpgrade do nothing; the real
		// version check is the manual one below.
		super(context, databaseName, null, 2);
		this.context = context;
		databasePath = "/data/data/" + context.getPackageName() + "/databases/";
		boolean dbExist = checkDatabase();
		if(dbExist)
		{
			DebugLog.debug(tag, " do nothing - database already exist");
		}else
		{
			DebugLog.debug(tag, "Create empty DB");
			try {
				// A failed copy is only printed. The open below then fails and is logged, leaving
				// database null, so every query returns null.
				copyDatabase();
			} catch (IOException e1) {
				e1.printStackTrace();
			}
		}
		
		String myPath = databasePath + databaseName; 
		
		try {
			database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
			if(database != null)
			{
				int version = database.getVersion();
				DebugLog.debug("OLD SQL Version:" + database.getVersion());

				// An existing file whose user version is below 2 (e.g. 0 for a file never stamped)
				// is closed, overwritten from assets and stamped 2, so the copy is not repeated. A
				// file freshly copied above also passes through here and is copied again if the
				// asset's own version is below 2.
				if(version < 2)
				{
					database.close();
					database = null;
					copyDatabase();
					database = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
					database.setVersion(2);
					DebugLog.debug("NEW SQL Version:" + database.getVersion());
				}
			}else
			{
				DebugLog.error("mDataBase null, cannot check sqlite version");
			}
		} catch (Exception e) {
			DebugLog.error("Open DB", e.toString());
		}
	}
	
	
	/**
	 * Treats "opens without SQLiteException" as "exists"; the probe handle is closed right away.
	 */
	private boolean checkDatabase()
	{
		SQLiteDatabase checkDB = null;
		try{
			String myPath = databasePath + databaseName;
			checkDB = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.NO_LOCALIZED_COLLATORS);
		}catch(SQLiteException e){
			//database does't exist yet.
			DebugLog.debug(tag, "Data base does not exist " + e.toString());
		}
 
		if(checkDB != null){
			checkDB.close();
		}
 
		return checkDB != null;
	}
	
	
	/**
	 * Overwrites any existing file. It creates the directory first, because the databases folder
	 * may not exist yet on first run.
	 */
	private void copyDatabase() throws IOException
	{
		InputStream myInput = context.getAssets().open(databaseName);
		String outFileName = databasePath + databaseName;
		
		File f = new File(databasePath);
		f.mkdirs();
		DebugLog.debug(tag, "MAKE DIR SUCCESS");
		OutputStream myOutput = new FileOutputStream(outFileName);
		
		byte[] buffer = new byte[1024];
		int length;
		// Copies 1024 bytes at a time until read returns -1 at end of stream.
		while ((length = myInput.read(buffer))>0){
			myOutput.write(buffer, 0, length);
		}

		myOutput.flush();
		myOutput.close();
		myInput.close();
		
		DebugLog.debug("Copy db success1!!!!!!!!!!!!!!!!!!!!!!111");
	}
	

	/**
	 * Closes the static handle before the helper's own state; any exception is printed and
	 * swallowed.
	 */
	@Override
	public synchronized void close() 
	{
		try{
		    if(database != null)
		    	database.close();
		    super.close();
		}catch(Exception e){e.printStackTrace();}
	}
	
	
	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
	
	
	/**
	 * Returns up to 10 rows in random order. Rows that fail to parse or decode are skipped, and an
	 * empty result becomes null rather than an empty list.
	 */
	public final List<RandomQuote> getRandomQuotes()
	{
		if(database == null)
			return null;
		
		
		try{
			List<RandomQuote> quoteList = new ArrayList<RandomQuote>();

			String query = "select * from Quotation ORDER BY Random() LIMIT 10";
			
			Cursor cursor = database.rawQuery(query, null);
			if (cursor.moveToFirst()) 
			{
				do 
				{
					try 
					{
						RandomQuote temp = new RandomQuote();
						// The id column is read as a string and parsed; a non-numeric value throws
						// and only that row is dropped.
						temp.quoteId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
						temp.quote = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("content")), TrucFinder.lastTruc);
						temp.quoteAuthor = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("author")), TrucFinder.lastTruc);
						// cateId is stored undecoded, unlike content and author.
						temp.quoteTitle = cursor.getString(cursor.getColumnIndex("cateId"));
						quoteList.add(temp);
						DebugLog.debug(temp.toString());
					} catch (Exception e) {
						DebugLog.error(tag, e.toString());
					}
				}
				while (cursor.moveToNext());
			}
			cursor.close();

			if(quoteList.size() > 0)
				return quoteList;
			else
				DebugLog.debug("QuoteList empty");
			
		}catch (Exception e) {
			DebugLog.error(tag, e.toString());
		}
		DebugLog.debug(tag, "Query QuoteList from DB: Failed");
		return null;
	}
	
	
	/**
	 * Looks up by encoded name and returns the first row that decodes fully. A row that throws is
	 * logged and the loop moves on to the next.
	 */
	public final ZodiacYearEntry getHoaGiap(String strYearName)
	{
		if(database == null)
			return null;
		
		try{
			String query = "select * from Bang_Hoa_Giap where ten = ?";
			Cursor cursor = database.rawQuery(query, new String[] { StringEncoder.encode(strYearName) });
			if (cursor.moveToFirst()) 
			{
				do 
				{
					try 
					{
						ZodiacYearEntry temp = new ZodiacYearEntry();
						temp.zodiacName = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("ten")), TrucFinder.lastTruc);
						temp.clashingAge = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("tuoiXung")), TrucFinder.lastTruc);
						temp.chineseName = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("tiengHan")), TrucFinder.lastTruc);
						temp.vietnameseName = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("tiengViet")), TrucFinder.lastTruc);
						temp.meaning = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("yNghia")), TrucFinder.lastTruc);
						temp.week = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("Tuan")), TrucFinder.lastTruc);
						temp.personality = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("tuongTinh")), TrucFinder.lastTruc);
						DebugLog.debug(temp.toString());
						
						// Closed here because returning from inside the loop skips the close after
						// it.
						cursor.close();
						return temp; // break on the first result.
					} catch (Exception e) {
						DebugLog.error(tag, e.toString());
					}
				}
				while (cursor.moveToNext());
			}
			cursor.close();
		}catch (Exception e) {
			DebugLog.error(tag, e.toString());
		}
		DebugLog.debug(tag, "Query select_Hoa_Giap from DB: Failed");
		return null;
	}
	
	
	/**
	 * Same pattern as getHoaGiap: encoded name lookup, first row that parses is returned, null if
	 * none.
	 */
	public final DayOfficerEntry getBangTruc(String strTruc)
	{
		if(database == null)
			return null;
		
		try{
			String query = "select * from Bang_Truc where ten = ?";
			Cursor cursor = database.rawQuery(query, new String[] { StringEncoder.encode(strTruc) });
			if (cursor.moveToFirst()) 
			{
				do 
				{
					try 
					{
						DayOfficerEntry temp = new DayOfficerEntry();
						temp.officerId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
						temp.officerName = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("ten")), TrucFinder.lastTruc);
						temp.officerComment = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("binhTruc")), TrucFinder.lastTruc);

						DebugLog.debug(temp.toString());
						
						cursor.close();
						return temp; // break on the first result.
					} catch (Exception e) {
						DebugLog.error(tag, e.toString());
					}
				}
				while (cursor.moveToNext());
			}
			cursor.close();
		}catch (Exception e) {
			DebugLog.error(tag, e.toString());
		}
		DebugLog.debug(tag, "Query Bang_Truc from DB: Failed");
		return null;
	}
	
	
	/**
	 * The id is placed in the SQL as a quoted literal; the first row that parses is returned.
	 */
	public final MansionEntry getNhiThapBatTu(int byId)
	{
		if(database == null)
			return null;
		
		try{
			String query = "select * from Bang_Nhi_Thap_Bat_Tu where id = '" + byId + "'";
			Cursor cursor = database.rawQuery(query, null);
			if (cursor.moveToFirst()) 
			{
				do 
				{
					try 
					{
						MansionEntry temp = new MansionEntry();
						temp.mansionId = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
						temp.mansionName = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("ten")), TrucFinder.lastTruc);
						temp.animal = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("conVat")), TrucFinder.lastTruc);
						temp.element = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("hanh")), TrucFinder.lastTruc);
						temp.chineseBlame = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("thanBiTrachCatTQ")), TrucFinder.lastTruc);
						temp.vietnameseProverb = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("thongThuVN")), TrucFinder.lastTruc);
						temp.starComment = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("binhSao")), TrucFinder.lastTruc);
						temp.starEmailComment = StringDecoder.decode(cursor.getString(cursor.getColumnIndex("binhSaoEmail")), TrucFinder.lastTruc);
						
						DebugLog.debug(temp.toString());
						
						cursor.close();
						return temp; // break on the first result.
					} catch (Exception e) {
						DebugLog.error(tag, e.toString());
					}
				}
				while (cursor.moveToNext());
			}
			cursor.close();
		}catch (Exception e) {
			DebugLog.error(tag, e.toString());
		}
		DebugLog.debug(tag, "Query bangNhiThapBatTu from DB: Failed");
		return null;
	}
	
	
	/**
	 * Unlike getRandomQuotes, this returns the list even when empty, and null only when the query
	 * itself throws. Columns are stored undecoded.
	 */
	public final List<EventDate> getHolidays()
	{
		if(database == null)
			return null;
		
		
		try{
			List<EventDate> holidayList = new ArrayList<EventDate>();

			String query = "select * from Holiday";
			Cursor cursor = database.rawQuery(query, null);
			if (cursor.moveToFirst()) 
			{
				do 
				{
					try 
					{
						EventDate temp = new EventDate();
						temp.name = cursor.getString(cursor.getColumnIndex("name"));
						temp.date = cursor.getString(cursor.getColumnIndex("date"));
						temp.dateType = cursor.getString(cursor.getColumnIndex("dateType"));
						holidayList.add(temp);
					} catch (Exception e) {
						DebugLog.error(tag, e.toString());
					}
				}
				while (cursor.moveToNext());
			}
			cursor.close();

			return holidayList;
		}catch (Exception e) {
			DebugLog.error(tag, e.toString());
		}
		DebugLog.debug(tag, "Query bangNhiThapBatTu from DB: Failed");
		return null;
	}
	
	
	/**
	 * Two-step lookup: the row for the given age supplies star and han ids, which then key into
	 * Binh_Sao and Binh_Han. Returns null if no age row exists. If the second-step lookups find
	 * nothing, it still returns the object, with starComment and hanComment left unset.
	 */
	public final StarHanComparison getBinhSaoBinhHan(int age, boolean isMale)
	{
		StarHanComparison returnValue = new StarHanComparison();
		returnValue.age = age;
		returnValue.isMale = isMale;
		
		if(database == null)
			return null;
		
		try{
			String query = "select * from Binh_Sao_Binh_Han where tuoi = '" + age + "'";
			StarPairReviewEntry item = null;
			// item is overwritten for each row, so with several rows for one age the last one
			// drives the second step.
			Cursor cursor = database.rawQuery(query, null);
			if (cursor.moveToFirst()) 
			{
				do 
				{
					try 
					{
						item = new StarPairReviewEntry();
						item.id = Integer.parseInt(cursor.getString(cursor.getColumnIndex("id")));
						item.starMan = cursor.getString(cursor.getColumnIndex("namSao"));
						item.starWoman = cursor.getString(cursor.getColumnIndex("nuSao"));
						item.hanMan = cursor.getString(cursor.getColumnIndex("namHan"));
						item.hanWoman = cursor.getString(cursor.getColumnIndex("nuHan"));
						
						DebugLog.debug(item.toString());
					} catch (Exception e) {
						DebugLog.error(tag, e.toString());
					}
				}
				while (cursor.moveToNext());
			}
			cursor.close();
			
			// lay theo sao va han
			if(item != null)
			{
				String starQuery = "";
				String hanQuery = "";
				
				// Nam 
				if(isMale)
				{
					// Male uses the namSao and namHan ids, female the nuSao and nuHan ids.
					starQuery = "select * from Binh_Sao where id = '" +  item.starMan + "'";
					hanQuery = "select * from Binh_Han where id = '" +  item.hanMan + "'";
				}else // Nu
				{
					starQuery = "select * from Binh_Sao where id = '" +  item.starWoman + "'";
					hanQuery = "select * from Binh_Han where id = '" +  item.hanWoman + "'";
				}
				
				Cursor cursor1 = database.rawQuery(starQuery, null);
				if (cursor1.moveToFirst()) 
				{
					do 
					{
						try 
						{
							StarReviewEntry temp = new StarReviewEntry();
							temp.starId = Integer.parseInt(cursor1.getString(cursor1.getColumnIndex("id")));
							temp.starComment = StringDecoder.decode(cursor1.getString(cursor1.getColumnIndex("binhSao")), TrucFinder.lastTruc);
							temp.starName = StringDecoder.decode(cursor1.getString(cursor1.getColumnIndex("tenSao")), TrucFinder.lastTruc);
							
							// Overwritten per row, so the last row that parses is the one kept.
							returnValue.starComment = temp;
							DebugLog.debug(temp.toString());
						} catch (Exception e) {
							DebugLog.error(tag, e.toString());
						}
					}
					while (cursor1.moveToNext());
				}
				cursor1.close();
				
				Cursor cursor2 = database.rawQuery(hanQuery, null);
				if (cursor2.moveToFirst()) 
				{
					do 
					{
						try 
						{
							HanReviewEntry tmp = new HanReviewEntry();
							tmp.hanId = Integer.parseInt(cursor2.getString(cursor2.getColumnIndex("id")));
							tmp.hanComment = StringDecoder.decode(cursor2.getString(cursor2.getColumnIndex("binhHan")), TrucFinder.lastTruc);
							tmp.hanName = StringDecoder.decode(cursor2.getString(cursor2.getColumnIndex("tenHan")), TrucFinder.lastTruc);
							
							returnValue.hanComment = tmp;
							DebugLog.debug(tmp.toString());
						} catch (Exception e) {
							DebugLog.error(tag, e.toString());
						}
					}
					while (cursor2.moveToNext());
				}
				cursor2.close();
				
				return returnValue;
			}
			
		}catch (Exception e) {
			DebugLog.error(tag, e.toString());
		}
		DebugLog.debug(tag, "Query bangNhiThapBatTu from DB: Failed");
		return null;
	}
	
	
	/**
	 * Returns every row whose category matches byCat, undecoded. The list is empty when nothing
	 * matches, and null only if the query throws.
	 */
	public final List<ProverbCard> getVanKhan(int byCat)
	{
		if(database == null)
			return null;
		
		
		try{
			List<ProverbCard> list = new ArrayList<ProverbCard>();

			String query = "select * from Van_Khan where category = '" + byCat + "'";
			Cursor cursor = database.rawQuery(query, null);
			if (cursor.moveToFirst()) 
			{
				do 
				{
					try 
					{
						ProverbCard temp = new ProverbCard();
						temp.cardId = cursor.getString(cursor.getColumnIndex("id"));
						temp.title = cursor.getString(cursor.getColumnIndex("title"));
						temp.content = cursor.getString(cursor.getColumnIndex("content"));
						temp.category = cursor.getString(cursor.getColumnIndex("category"));
						
						list.add(temp);
					} catch (Exception e) {
						DebugLog.error(tag, e.toString());
					}
				}
				while (cursor.moveToNext());
			}
			cursor.close();

			return list;
		}catch (Exception e) {
			DebugLog.error(tag, e.toString());
		}
		DebugLog.debug(tag, "Query Van_Khan from DB: Failed");
		return null;
	}
}
