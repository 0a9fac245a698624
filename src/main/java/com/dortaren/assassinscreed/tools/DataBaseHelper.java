package com.dortaren.assassinscreed.tools;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * The pages' contents: table TEXTIMAGE (id, texte, image, id_page), created on first open and filled
 * from assets/textimage.txt (id_page, text and image, tab-separated; lines starting with # are
 * skipped).
 */
public class DataBaseHelper extends SQLiteOpenHelper
{
	private static final String	DB_NAME		= "guide.db";
	private static final String	DATA_FILE	= "textimage.txt";
	private final Context		context;

	public DataBaseHelper(Context context)
	{
		super(context, DB_NAME, null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("create table TEXTIMAGE (id integer primary key autoincrement, texte text, image text, id_page integer);");
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(DATA_FILE), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null)
			{
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				String[] row = line.split("\t", -1);
				db.execSQL("insert into TEXTIMAGE (id_page, texte, image) values (?, ?, ?);", new Object[] { row[0], row[1], row[2] });
			}
			reader.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException("Cannot read " + DATA_FILE, e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
	}

	/**
	 * Runs the query with its arguments bound; the caller closes the Cursor.
	 */
	public Cursor getData(String sql, String... args)
	{
		return getReadableDatabase().rawQuery(sql, args);
	}
}
