/*
 * Keeps chat messages, a queue of pending outgoing messages and notification rows in one SQLite
 * database named "BMchat_db", whose schema the nested SqliteHelper creates. The chat and
 * pending-queue methods get their handle from SqlHelp.getWritableDatabase(). The notification
 * methods share the sql_db field: before use they reopen it by name with openOrCreateDatabase when
 * it is null or closed, and many of them close it afterwards. User ids, message text, matriid and
 * senderid values pass through Constants.getEncryptText before they are stored, so lookups on
 * those columns pass their argument through it too or expect it already in stored form.
 */
package com.seldenor.socketchat;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;
import android.os.Bundle;
import android.util.Log;

import com.seldenor.AppState;
import com.seldenor.common.Constants;
import com.seldenor.common.ExceptionTrack;
import com.seldenor.notification.NotificationUtil;

import java.util.ArrayList;

import s.NotificationList;

/**
 * Building an instance opens the writable database at once, so the tables exist before any
 * notification method reopens the file by name.
 */
public final class SocketChatDB {

	/**
	 * Used to build the helper and to reopen sql_db by its literal file name after a method has
	 * closed it.
	 */
	public Context mcontext;

	/**
	 * Source of the handle for the chat and pending-queue methods; getWritableDatabase reopens the
	 * database if encryptOldChatsMessages closed it.
	 */
	public SqliteHelper SqlHelp;

	/**
	 * Shared by the notification methods. Most of them close it when done, so each one first
	 * checks isOpen and reopens it, and a cursor a caller still holds may outlive that handle.
	 */
	public SQLiteDatabase sql_db;

	/**
	 * Constructor
	 *
	 * @param con context of activity or service using this class
	 */

	public SocketChatDB(Context con) {

		mcontext = con;
		SqlHelp = new SqliteHelper(mcontext);
		// The first open, or an open after DATABASE_VERSION changes, runs SqliteHelper.onCreate or
		// onUpgrade here. The later openOrCreateDatabase calls skip the helper and therefore never
		// run those steps.
		sql_db = SqlHelp.getWritableDatabase();
	}

	/**
	 * checks if notification already exist or not
	 *
	 * @param msg_id msg_id of notification existing or not
	 */
	public Cursor checkNotificationavail(String msg_id) {
		// Filters on msgtype 3, the given msg_id and the current member's matriid, encoded as the
		// rows store it.
		if(sql_db==null ||!sql_db.isOpen()) {
			// The literal file name must stay equal to SqliteHelper.DATABASE_NAME, or notification
			// data would go to a different file from the chat data.
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		String whereclause = SqliteHelper.NOTIFY_TYPE + "=? AND " + SqliteHelper.MSGID + "=?" + " AND " + SqliteHelper.MATRIID + "=?";
		String whereargs[] = { "3" , msg_id, Constants.getEncryptText(AppState.getInstance().getMemberMatriID())};
		// The caller owns the cursor and must close it; a count above zero means a matching
		// notification row exists. sql_db is left open here.
		return sql_db.query(SqliteHelper.TABLE_NAME_NOTIFY, null, whereclause, whereargs, null,
				null, null, null);
	}

	/**
	 * checks if notification already exist or not
	 *
	 * @param msg_id msg_id of identity match
	 */
	public Cursor checkExistOrNotIdentity(String msg_id) {
		if(sql_db==null ||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		String whereclause = SqliteHelper.NOTIFY_TYPE + "=? AND " + SqliteHelper.MSGID + "=?" + " AND " + SqliteHelper.MATRIID + "=?";
		// Same table, filter and arguments as checkNotificationavail, so for the same msg_id both
		// methods return the same rows.
		String whereargs[] = { "3", msg_id, Constants.getEncryptText(AppState.getInstance().getMemberMatriID())};
		return sql_db.query(SqliteHelper.TABLE_NAME_NOTIFY, null, whereclause, whereargs, null,
				null, null, null);
	}

	/**
	 * Deletes a chat row only when its _id and its user id both match, so an id that belongs to
	 * another user deletes nothing and returns 0.
	 */
	public int deletchatMsg(String userid, int mssgid) {

		// insertData stores user ids in encrypted form, so the argument is encrypted the same way
		// before it is compared.
		String userid_Encypt = Constants.getEncryptText(userid);

		SQLiteDatabase db = SqlHelp.getWritableDatabase();
		// Define 'where' part of query.
		String selection = SqliteHelper.COLUMN_USERID + " =? AND "
				+ SqliteHelper.UID + " =?";
		// Specify arguments in placeholder order.
		String[] selectionArgs = { userid_Encypt, Integer.toString(mssgid) };
		int deletedrows = db.delete(SqliteHelper.TABLE_NAME, selection,
				selectionArgs);
		return deletedrows;

	}

	/**
	 * Queues one outgoing message. The timepending value is the key that
	 * removeRowFromPendingIntent later uses to take the row out again.
	 */
	public void insertData_PendingMessgTable(String userid, String mssg,
			long timepending) {
		SQLiteDatabase db = SqlHelp.getWritableDatabase();

		String mssg_Encrypt = Constants.getEncryptText(mssg);
		String userid_Encypt = Constants.getEncryptText(userid);

		ContentValues values = new ContentValues();
		values.put(SqliteHelper.COLUMN_USERID, userid_Encypt);
		values.put(SqliteHelper.COLUMN_MSSG, mssg_Encrypt);
		values.put(SqliteHelper.RANDOMTIME_PENDING_MESSG, timepending);

		// The row id returned by insert, -1 on failure, is not passed back to the caller.
		db.insert(SqliteHelper.TABLE_NAME_PENDING_TB, null, values);

	}

	/**
	 * Deletes every pending row with this time value, so two messages queued with the same value
	 * are removed together. Returns the number of rows deleted.
	 */
	public int removeRowFromPendingIntent(long rndmtime) {
		SQLiteDatabase db = SqlHelp.getWritableDatabase();

		// Define 'where' part of query.
		String selection = SqliteHelper.RANDOMTIME_PENDING_MESSG + " =?";
		// Specify arguments in placeholder order.
		String[] selectionArgs = { String.valueOf(rndmtime) };
		int deletedrows = db.delete(SqliteHelper.TABLE_NAME_PENDING_TB,
				selection, selectionArgs);
		return deletedrows;
	}

	/** this model is use to update the row Mssgstatus */
	public void updateMssgReadStatus(String timestamp, int status, String userid) {

		// Rows match on the encrypted user id and on the exact timestamp string, which insertData
		// stores unencrypted. Every row that shares that user and timestamp gets the new status.
		String userid_Encypt = Constants.getEncryptText(userid);

		SQLiteDatabase db = SqlHelp.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(SqliteHelper.COLUMN_MSSGSTATUS, status);

		String strFilter = SqliteHelper.COLUMN_USERID + "= ? AND "
				+ SqliteHelper.COLUMN_MSSGTIMESTAMP + "=?";
		String[] args = { userid_Encypt, timestamp };

		db.update(SqliteHelper.TABLE_NAME, values, strFilter, args);

	}

	/** public model is prepared for insert data into table */
	public long insertData(String userid, String mssg, String timestamp,
			int mssgstatus, int mssgformwhom) {

		String mssg_Encrypt = null;
		String userid_Encypt = null;

		mssg_Encrypt = Constants.getEncryptText(mssg);
		userid_Encypt = Constants.getEncryptText(userid);

		SQLiteDatabase db = SqlHelp.getWritableDatabase();

		ContentValues values = new ContentValues();

		values.put(SqliteHelper.COLUMN_USERID, userid_Encypt);
		values.put(SqliteHelper.COLUMN_MSSG, mssg_Encrypt);
		values.put(SqliteHelper.COLUMN_MSSGTIMESTAMP, timestamp);

		values.put(SqliteHelper.COLUMN_MSSGSTATUS, mssgstatus);
		values.put(SqliteHelper.COLUMN_MSSGFROM, mssgformwhom);

		// Returns the new _id, or -1 on failure; updateSendRow and removeLastInsertedRow take that
		// _id later to find the row.
		return db.insert(SqliteHelper.TABLE_NAME, null, values);

	}

	/**
	 * Finds the row by _id alone and replaces both its timestamp and its status. Returns the
	 * number of rows changed, 0 if the id is gone.
	 */
	public int updateSendRow(String timestamp, long rowid, int status) {

		SQLiteDatabase db = SqlHelp.getWritableDatabase();

		ContentValues values = new ContentValues();
		values.put(SqliteHelper.COLUMN_MSSGTIMESTAMP, timestamp);
		values.put(SqliteHelper.COLUMN_MSSGSTATUS, status);

		String strFilter = SqliteHelper.UID + "= ?";
		String[] args = { String.valueOf(rowid) };

		int updateRow = db.update(SqliteHelper.TABLE_NAME, values, strFilter,
				args);
		return updateRow;
	}

	public Cursor retriveData(String userid) {

		SQLiteDatabase db = SqlHelp.getWritableDatabase();

		String columns[] = new String[] { SqliteHelper.UID,
				SqliteHelper.COLUMN_USERID, SqliteHelper.COLUMN_MSSG,
				SqliteHelper.COLUMN_MSSGTIMESTAMP,
				SqliteHelper.COLUMN_MSSGSTATUS, SqliteHelper.COLUMN_MSSGFROM };

		String selection = SqliteHelper.COLUMN_USERID + "= ?";
		String[] selectionArgs = new String[] { Constants.getEncryptText(userid) };

		// No orderBy is given, so row order is whatever SQLite returns. Userid and Message come
		// back in stored (encrypted) form, and the caller closes the cursor.
		Cursor cursor = db.query(SqliteHelper.TABLE_NAME, columns, selection,selectionArgs, null, null, null);

		return cursor;

	}

	public Cursor retriveData_frm_pendingMessg() {

		SQLiteDatabase db = SqlHelp.getWritableDatabase();

		String columns[] = new String[] { SqliteHelper.UID,
				SqliteHelper.COLUMN_USERID, SqliteHelper.COLUMN_MSSG,
				SqliteHelper.RANDOMTIME_PENDING_MESSG };

		// Returns every queued row for all users, without a filter; the user id and message in it
		// are still in their stored, encrypted form.
		Cursor cursor = db.query(SqliteHelper.TABLE_NAME_PENDING_TB, columns,
				null, null, null, null, null);

		return cursor;

	}

	public Cursor retriveLastInsertedRow(String userId, String timestamp) {

		SQLiteDatabase db = SqlHelp.getWritableDatabase();

		String columns[] = new String[] { SqliteHelper.UID,
				SqliteHelper.COLUMN_USERID, SqliteHelper.COLUMN_MSSG,
				SqliteHelper.COLUMN_MSSGTIMESTAMP,
				SqliteHelper.COLUMN_MSSGSTATUS, SqliteHelper.COLUMN_MSSGFROM };

		String selectionClause = SqliteHelper.COLUMN_USERID + "= ? AND "
				+ SqliteHelper.COLUMN_MSSGTIMESTAMP + "=?";
		// Unlike retriveLastInsertedRowOnResume, userId is matched as given, so the caller must
		// pass it already in the stored, encrypted form.
		String[] selectionArgs = { userId, timestamp }; // userid and message
														// time stamp

		Cursor cursor = db.query(SqliteHelper.TABLE_NAME, columns,
				selectionClause, selectionArgs, null, null, null);

		return cursor;

	}

	public Cursor retriveLastInsertedRowOnResume(String userId, String timestamp) {

		String userId_Encrypt;
		userId_Encrypt = Constants.getEncryptText(userId);

		SQLiteDatabase db = SqlHelp.getWritableDatabase();

		String columns[] = new String[] { SqliteHelper.UID,
				SqliteHelper.COLUMN_USERID, SqliteHelper.COLUMN_MSSG,
				SqliteHelper.COLUMN_MSSGTIMESTAMP,
				SqliteHelper.COLUMN_MSSGSTATUS, SqliteHelper.COLUMN_MSSGFROM };

		String selectionClause = SqliteHelper.COLUMN_USERID + "= ? AND "
				+ SqliteHelper.COLUMN_MSSGTIMESTAMP + ">?";
		// Mssgtimestamp is a TEXT column, so ">" compares strings character by character. For
		// example "9" > "10" is true, so numeric timestamps give the expected order only when they
		// have the same number of digits.
		String[] selectionArgs = { userId_Encrypt, timestamp }; // userid and
																// message
																// time stamp

		Cursor cursor = db.query(SqliteHelper.TABLE_NAME, columns,
				selectionClause, selectionArgs, null, null, null);

		return cursor;

	}

	/**
	 * Deletes by _id alone, regardless of user, and returns the count (0 or 1, since _id is the
	 * primary key).
	 */
	public int removeLastInsertedRow(int UID) {
		SQLiteDatabase db = SqlHelp.getWritableDatabase();

		// Define 'where' part of query.
		String selection = SqliteHelper.UID + " =?";
		// Specify arguments in placeholder order.
		String[] selectionArgs = { String.valueOf(UID) };
		int deletedrows = db.delete(SqliteHelper.TABLE_NAME, selection,
				selectionArgs);
		return deletedrows;
	}

	/** Walks the chat rows matching the user id clause; the values read are not used */
	public void refreshMyData() {

		SQLiteDatabase db = SqlHelp.getWritableDatabase();

		String columns[] = new String[] { SqliteHelper.UID,
				SqliteHelper.COLUMN_USERID, SqliteHelper.COLUMN_MSSG,
				SqliteHelper.COLUMN_MSSGTIMESTAMP, SqliteHelper.COLUMN_MSSGSTATUS,
				SqliteHelper.COLUMN_MSSGFROM };

		String selectionClause = SqliteHelper.COLUMN_USERID + "= ?";
		Cursor cursor = db.query(SqliteHelper.TABLE_NAME, columns, selectionClause,
				null, null, null, null);

		if (cursor != null) {
			while (cursor.moveToNext()) {
				cursor.getString(cursor.getColumnIndex("_id"));
				cursor.getString(cursor.getColumnIndex("Userid"));
			}
			cursor.close();
		}

	}

	/**
	 * Must run only on rows still stored in plain form, because each row's user id and message are
	 * encrypted again as they are rewritten. It reads every chat row into memory, deletes them
	 * all, then reinserts each one. The reinserted rows get new _id values, so ids held from
	 * earlier inserts no longer point at the same messages.
	 */
	public void encryptOldChatsMessages() {

		SQLiteDatabase db = SqlHelp.getWritableDatabase();

		ArrayList<RetrivedMessage> retrivelst = new ArrayList<RetrivedMessage>();

		String columns[] = new String[] { SqliteHelper.UID,
				SqliteHelper.COLUMN_USERID, SqliteHelper.COLUMN_MSSG,
				SqliteHelper.COLUMN_MSSGTIMESTAMP, SqliteHelper.COLUMN_MSSGSYSTEM_TIME,
				SqliteHelper.COLUMN_MSSGSTATUS, SqliteHelper.COLUMN_MSSGFROM };
		Cursor cursor = db.query(SqliteHelper.TABLE_NAME, columns, null, null,
				null, null, null);

		if (cursor != null) {
			RetrivedMessage rtvd;

			while (cursor.moveToNext()) {

				rtvd = new RetrivedMessage();
				// Columns are looked up by literal names here, so renaming a SqliteHelper constant
				// also requires changing these strings.
				rtvd.UID = cursor.getInt(cursor.getColumnIndex("_id"));
				rtvd.userId = cursor.getString(cursor.getColumnIndex("Userid"));
				rtvd.mssg = cursor.getString(cursor.getColumnIndex("Message"));
				rtvd.timeStamp = cursor.getString(cursor
						.getColumnIndex("Mssgtimestamp"));
				rtvd.userDeviceTime = cursor.getString(cursor
						.getColumnIndex("Mssgsystemtime"));
				rtvd.mssgStatus = cursor.getInt(cursor
						.getColumnIndex("Mssgstatus"));
				rtvd.mssgFrom = cursor.getInt(cursor.getColumnIndex("Mssgfrom"));
				retrivelst.add(rtvd);

			}
			// The table is emptied only after every row has been copied into retrivelst, so
			// nothing is lost before it has been read.
			if (cursor.getCount() > 0) {
				db.delete(SqliteHelper.TABLE_NAME, null, null);
			}
			cursor.close();
		}

		for (RetrivedMessage rtvd : retrivelst) {

			String mssg_Encrypt = Constants.getEncryptText(rtvd.mssg);
			String userid_Encypt = Constants.getEncryptText(rtvd.userId);

			ContentValues values = new ContentValues();
			// _id is assigned by autoincrement
			values.put(SqliteHelper.COLUMN_USERID, userid_Encypt);
			values.put(SqliteHelper.COLUMN_MSSG, mssg_Encrypt);
			values.put(SqliteHelper.COLUMN_MSSGTIMESTAMP, rtvd.timeStamp);
			values.put(SqliteHelper.COLUMN_MSSGSYSTEM_TIME, rtvd.userDeviceTime);
			values.put(SqliteHelper.COLUMN_MSSGSTATUS, rtvd.mssgStatus);
			values.put(SqliteHelper.COLUMN_MSSGFROM, rtvd.mssgFrom);

			db.insert(SqliteHelper.TABLE_NAME, null, values);
		}

		// Closes the helper's shared handle. Later calls to SqlHelp.getWritableDatabase open it
		// again.
		db.close();
	}



	/**
	 * delete all chat rows of the given user
	 *
	 * @param userid
	 */
	public int deletecompleteDB(String userid) {
		SQLiteDatabase db = SqlHelp.getWritableDatabase();
		String selection = SqliteHelper.COLUMN_USERID + " =?";
		// Matches the user id in encrypted form; rows of other users are kept. Returns the number
		// of chat rows removed.
		String[] selectionArgs = { Constants.getEncryptText(userid) };
		int deletedrows = db.delete(SqliteHelper.TABLE_NAME,
				selection, selectionArgs);
		return deletedrows;
	}

	/**
	 * Opens "BMchat_db" at DATABASE_VERSION. A new install creates the three tables, and any
	 * version increase drops and recreates them. Lowering the version is not handled here, so it
	 * falls to SQLiteOpenHelper's default onDowngrade.
	 */
	public static class SqliteHelper extends SQLiteOpenHelper {

		/**
		 * Raising this number makes the next helper open run onUpgrade, which deletes all stored
		 * chats, pending messages and notifications.
		 */
		public static final Integer DATABASE_VERSION = 11;

		/**
		 * openOrCreateDatabase calls in the outer class repeat this name as a literal.
		 */
		public static final String DATABASE_NAME = "BMchat_db";

		public static final String TABLE_NAME = "Bm_ChatWindow";

		public static final String TABLE_NAME_PENDING_TB = "Bm_PendingSendMessg";

		/**
		 * Primary key of both the chat table and the pending table.
		 */
		public static final String UID = "_id";

		public static final String COLUMN_USERID = "Userid";

		public static final String COLUMN_MSSG = "Message";

		public static final String COLUMN_MSSGTIMESTAMP = "Mssgtimestamp";

		/**
		 * Of this class's methods, only encryptOldChatsMessages writes this column; insertData
		 * leaves it NULL.
		 */
		public static final String COLUMN_MSSGSYSTEM_TIME = "Mssgsystemtime";

		public static final String COLUMN_MSSGSTATUS = "Mssgstatus";

		public static final String COLUMN_MSSGFROM = "Mssgfrom";

		// this column will be used to remove the particular row on Acknowledge
		// message.
		public static final String RANDOMTIME_PENDING_MESSG = "RandomTimePending";

		/**
		 * SQLite gives a declared type containing "CHAR" TEXT affinity, so VARCHAR columns behave
		 * as TEXT. TYPE_TXT, TYPE_INT and TYPE_LONG begin with a space, which only adds an extra
		 * space to the generated SQL.
		 */
		public static final String TYPE_VARCHAR = "VARCHAR";

		public static final String TYPE_TXT = " TEXT";

		public static final String TYPE_INT = " INTEGER";

		/**
		 * "LONG" contains none of the type substrings SQLite looks for, so a column declared with
		 * it gets NUMERIC affinity. Numeric text bound against dateadded is therefore compared as
		 * a number.
		 */
		public static final String TYPE_LONG = " LONG";

		/**
		 * Built from the static names when the helper is constructed, and run by onCreate.
		 */
		public String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME
				+ "(_id INTEGER PRIMARY KEY AUTOINCREMENT, " + COLUMN_USERID
				+ " " + TYPE_VARCHAR + ", " + COLUMN_MSSG + " " + TYPE_TXT
				+ ", " + COLUMN_MSSGTIMESTAMP + " " + TYPE_TXT + ", "
				+ COLUMN_MSSGSYSTEM_TIME + " " + TYPE_TXT + ", "
				+ COLUMN_MSSGSTATUS + " " + TYPE_INT + ", " + COLUMN_MSSGFROM
				+ " " + TYPE_INT + ");";

		// so Mssgstatus column will be used to store the status of message

		public static final String TABLE_NAME_NOTIFY = "Bm_Notification";

		/**
		 * updateReadStatus and updateCta use this column as a row key, but the schema does not
		 * declare it unique, so one ngrpid can select several rows.
		 */
		public static final String UNIQUE_ID = "ngrpid";

		public static final String MSGID = "msg_id";

		/**
		 * Autoincrement key of the notification table. selectNotification pages through rows by
		 * ranges of this value.
		 */
		public static final String NOTIFICATION_ID = "notification_id";

		public static final String MATRIID = "matriid";

		public static final String NOTIFY_IDS = "notifyids";

		public static final String OPP_MATRIID = "senderid";

		public static final String MESSAGE = "message";

		public static final String IMAGE = "image";

		public static final String READSTATUS = "readstatus";

		public static final String NOTIFY_TYPE = "msgtype";

		public static final String NOTIFY_TIME = "dateadded";

		public static final String PRIMARY_CTA = "primary_cta";

		public static final String OPP_NAME = "sendername";

		public static final String SECONDARY_CTA = "secondary_cta";

		public static final String PRIMARY_CONTENT = "primary_cnt";

		public static final String SECONDARY_CONTENT = "secondary_cnt";

		public static final String DISP_STATUS = "disp_status";

		public static final String DROP_TABLE_NOTIFY = "DROP TABLE IF EXISTS Bm_Notification";

		/**
		 * Its only unique column is notification_id, which the bulk insert does not supply. As a
		 * result, that insert's OR REPLACE never finds a conflict, and each execution adds a new
		 * row.
		 */
		public String CREATE_TABLE_NOTIFY = "CREATE TABLE " + TABLE_NAME_NOTIFY
				+ "(notification_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ UNIQUE_ID + " " + TYPE_VARCHAR + ", " + MSGID + " "
				+ TYPE_INT + ", " + MATRIID + " " + TYPE_VARCHAR + ", "
				+ NOTIFY_IDS + " " + TYPE_VARCHAR + ", " + OPP_MATRIID + " "
				+ TYPE_VARCHAR + " , " + MESSAGE + " " + TYPE_VARCHAR + ", "
				+ IMAGE + " " + TYPE_VARCHAR + ", " + READSTATUS + " "
				+ TYPE_INT + ", " + NOTIFY_TYPE + " " + TYPE_INT + ", "
				+ PRIMARY_CTA + " " + TYPE_INT + ", " + SECONDARY_CTA + " "
				+ TYPE_INT + ", " + DISP_STATUS + " " + TYPE_INT + ", " + SECONDARY_CONTENT + " "
				+ TYPE_VARCHAR + ", " + PRIMARY_CONTENT + " "
				+ TYPE_VARCHAR + ", " + OPP_NAME + " "
				+ TYPE_VARCHAR + ", " + NOTIFY_TIME + " "
				+ TYPE_LONG + ");";

		public static final String DROPTABLE = "DROP TABLE IF EXISTS Bm_ChatWindow";

		public static final String DROPTABLE_PENDING = "DROP TABLE IF EXISTS Bm_PendingSendMessg";

		/**
		 * RandomTimePending is declared INTEGER, matching the long that
		 * insertData_PendingMessgTable stores in it.
		 */
		public String CREATE_TABLE_FOR_PENDING_MESSG = "CREATE TABLE Bm_PendingSendMessg(_id INTEGER PRIMARY KEY AUTOINCREMENT, "
				+ COLUMN_USERID
				+ " "
				+ TYPE_VARCHAR
				+ ", "
				+ COLUMN_MSSG + " " + TYPE_TXT + ", " + RANDOMTIME_PENDING_MESSG + " " + TYPE_INT + ");";

		public SqliteHelper(Context context) {
			super(context, DATABASE_NAME, null,	DATABASE_VERSION);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			// Database table Creation
			try {

				// Runs in the order chat, pending, notification; if one statement throws, the
				// statements after it do not run.
				db.execSQL(CREATE_TABLE);
				db.execSQL(CREATE_TABLE_FOR_PENDING_MESSG);
				db.execSQL(CREATE_TABLE_NOTIFY);

			} catch (SQLException e) {
				// The SQLException is logged through ExceptionTrack and not rethrown, so the open
				// still succeeds even when a table is missing.
				ExceptionTrack.getInstance().TrackLog(e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			// to udpate the old version data base when we will increase the
			// version number of database
			// To drop the existing table and created new based on updated values
			try {
				// Drops all three tables whatever oldVersion is, so an upgrade always discards
				// existing data before onCreate rebuilds the schema.
				db.execSQL(DROPTABLE);
				db.execSQL(DROPTABLE_PENDING);
				db.execSQL(DROP_TABLE_NOTIFY);
				onCreate(db);
			} catch (SQLException e) {
				ExceptionTrack.getInstance().TrackLog(e);
			}

		}

	}

	/**
	 * Writes one notification row from bundle keys. matriid, senderid and message are encrypted,
	 * and the other values are stored as given. A missing int or long key stores 0 and a missing
	 * string key stores NULL, following Bundle defaults.
	 */
	public void insertNotification(Bundle bundle) {
		if(sql_db==null ||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		ContentValues values = new ContentValues();
		values.put(SqliteHelper.MSGID, bundle.getInt("msg_id"));
		values.put(SqliteHelper.MATRIID, Constants.getEncryptText(bundle.getString("matriid")));
		values.put(SqliteHelper.UNIQUE_ID, bundle.getString("ngrpid"));
		values.put(SqliteHelper.NOTIFY_IDS, bundle.getString("notifyids"));
		values.put(SqliteHelper.OPP_MATRIID, Constants.getEncryptText(bundle.getString("senderid")));
		values.put(SqliteHelper.MESSAGE, Constants.getEncryptText(bundle.getString("message")));
		values.put(SqliteHelper.IMAGE, bundle.getString("image"));
		values.put(SqliteHelper.READSTATUS, bundle.getInt("readstatus"));//readstatus
		values.put(SqliteHelper.NOTIFY_TYPE, bundle.getInt("msgtype"));//notification type.
		values.put(SqliteHelper.PRIMARY_CTA, bundle.getInt("primary_cta"));//primary CTA
		values.put(SqliteHelper.SECONDARY_CTA, bundle.getInt("secondary_cta"));
		values.put(SqliteHelper.DISP_STATUS, bundle.getInt("disp_status"));
		values.put(SqliteHelper.NOTIFY_TIME, bundle.getLong("dateadded"));
		values.put(SqliteHelper.PRIMARY_CONTENT, bundle.getString("primary_cnt"));
		values.put(SqliteHelper.SECONDARY_CONTENT, bundle.getString("secondary_cnt"));
		values.put(SqliteHelper.OPP_NAME, bundle.getString("sendername"));

		// Insert the new row
		sql_db.insert(SqliteHelper.TABLE_NAME_NOTIFY, null, values);
		// Closing here means the next notification call reopens sql_db. deleteNotification calls
		// this method once per saved row, so each reinsertion reopens and closes the handle.
		sql_db.close();
	}

	/**
	 * bulk notification insert
	 *
	 * @param list list of notifications
	 */

	public void insertNotification(SQLiteDatabase sqLiteDatabase, ArrayList<NotificationList.Item> list) {
		if(sqLiteDatabase==null ||!sqLiteDatabase.isOpen()) {
			// The given handle is used as passed, or reopened by name if closed. It is left open
			// for the caller; only the compiled statement is closed.
			sqLiteDatabase = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		String MSGID_Ins = "INSERT OR REPLACE INTO " + SqliteHelper.TABLE_NAME_NOTIFY + " (" + SqliteHelper.MSGID + "," + SqliteHelper.MATRIID + "," + SqliteHelper.UNIQUE_ID + "," + SqliteHelper.NOTIFY_IDS + "," + SqliteHelper.OPP_MATRIID + "," + SqliteHelper.MESSAGE + "," + SqliteHelper.IMAGE + "," + SqliteHelper.READSTATUS + "," + SqliteHelper.NOTIFY_TYPE + "," + SqliteHelper.PRIMARY_CTA + "," + SqliteHelper.SECONDARY_CTA + "," + SqliteHelper.NOTIFY_TIME + "," + SqliteHelper.PRIMARY_CONTENT + "," + SqliteHelper.SECONDARY_CONTENT + "," + SqliteHelper.OPP_NAME + " ) VALUES ( ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)";
		SQLiteStatement statement = sqLiteDatabase
				.compileStatement(MSGID_Ins);
		for (int i = 0; i < list.size(); i++) {

			// Field 0 of notificationdetails is the image and field 1 is the message. For example
			// "a.png~Hi" gives image "a.png" and message "Hi". String.split drops trailing empty
			// fields, so a value with no "~" throws ArrayIndexOutOfBoundsException at
			// detailParts[1].
			String[] detailParts = list.get(i).notificationdetails.split("~");

			// The msg_id column gets the item's notificationtype, and position 9 fills msgtype
			// from clubbedstatus, so lookups by msg_id or msgtype compare against those item
			// fields.
			statement.bindLong(1, list.get(i).notificationtype);//msg_id
			// Each row is filed under the currently logged-in member, not under any id carried by
			// the item.
			statement.bindString(2, Constants.getEncryptText(AppState.getInstance().getMemberMatriID()));//matriid	of the user
			statement.bindString(3, String.valueOf(list.get(i).ngrpid));//unique id of the notification
			statement.bindString(4, String.valueOf(list.get(i).notifyids));//notify ids of the notification
			statement.bindString(5, Constants.getEncryptText(String.valueOf(list.get(i).senderid)));//senderid of the notification
			statement.bindString(6, Constants.getEncryptText(detailParts[1]));//message of the notification
			statement.bindString(7, detailParts[0]);//image of the notification
			statement.bindLong(8, list.get(i).readstatus);//readstatus
			statement.bindLong(9, list.get(i).clubbedstatus);//notify type
			statement.bindLong(10, list.get(i).primaryaction);//primarycta
			statement.bindLong(11, list.get(i).secondaryaction);//secondarycta
			statement.bindLong(12, list.get(i).dateadded);//dateadded
			// Only this combination reads fields 2 to 4. For example "a.png~Hi~~~Ann" splits into
			// five parts with two empty ones, but "a.png~Hi~x~~" keeps only three after trailing
			// empties are dropped, and detailParts[3] throws.
			if (list.get(i).notificationtype == 1007 && list.get(i).primaryaction == 1) {
				statement.bindString(13, detailParts[2]);//primary_cnt
				statement.bindString(14, detailParts[3]);//secondary_content
				statement.bindString(15, detailParts[4]);//sendername
			} else {
				statement.bindString(13, "");//primary_cnt
				statement.bindString(14, "");//secondary_content
				statement.bindString(15, "");//sendername
			}
			statement.execute();
			// All 15 positions are bound again on every pass; clearing them first means a missed
			// bind would store NULL rather than the previous item's value.
			statement.clearBindings();
		}
		statement.close();
	}

	/**
	 * Delete unwanted notifications from table
	 */

	public void deleteGcmNotifications(long dateadded, String ids) {
		// Deletes only the current member's msgtype "3" rows whose dateadded is strictly below the
		// given value, and does this once per "~"-separated id. For example ids "12~15" runs two
		// deletes, for msg_id 12 and msg_id 15.
		if (sql_db == null || !sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		String whereClause = SqliteHelper.MSGID + " =? AND " + SqliteHelper.NOTIFY_TYPE + " =? AND " + SqliteHelper.NOTIFY_TIME + "<? AND " + SqliteHelper.MATRIID + "=?";
		String[] arr = ids.split("~");
		for (String anArr : arr) {
			String[] whereArgs = {anArr, "3", String.valueOf(dateadded), Constants.getEncryptText(AppState.getInstance().getMemberMatriID())};
			sql_db.delete(SqliteHelper.TABLE_NAME_NOTIFY, whereClause, whereArgs);
		}
		// reset the auto increment of the table
		String delete_autoincr = "DELETE FROM SQLITE_SEQUENCE WHERE NAME='" + SqliteHelper.TABLE_NAME_NOTIFY + "'";
		// Removing the table's SQLITE_SEQUENCE entry makes the next notification_id one more than
		// the largest remaining id, or 1 when the table is empty. This shifts the id ranges that
		// selectNotification pages by.
		sql_db.execSQL(delete_autoincr);
		if (sql_db != null) {
			sql_db.close();
		}
	}

	public Cursor selectNotification(long expirytime, Bundle args) {
		if(sql_db==null ||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		// Rows are grouped by msg_id and senderid, so each pair yields one row. With a single MAX
		// aggregate, SQLite fills the other plain columns from the row that holds the newest
		// dateadded.
		String columns[] = {SqliteHelper.UNIQUE_ID, SqliteHelper.MSGID,
				SqliteHelper.MATRIID, SqliteHelper.NOTIFY_IDS,
				SqliteHelper.OPP_MATRIID, SqliteHelper.MESSAGE,
				SqliteHelper.IMAGE, SqliteHelper.READSTATUS,
				SqliteHelper.NOTIFY_TYPE, "MAX("+SqliteHelper.NOTIFY_TIME+") as " + SqliteHelper.NOTIFY_TIME,
				SqliteHelper.PRIMARY_CTA, SqliteHelper.SECONDARY_CTA,
				SqliteHelper.SECONDARY_CONTENT, SqliteHelper.PRIMARY_CONTENT,SqliteHelper.OPP_NAME};
		String whereClause = null;
		String whereArgs[] = null;
		if (args != null) {
			// Paging path: only rows whose notification_id lies strictly between the two limits.
			// For example stlimit "0" and endlimit "21" covers ids 1 to 20, since notification_id
			// has integer affinity and the text limits compare as numbers.
			if (args.getString("stlimit") != null && args.getString("endlimit") != null) {
				String stlimt = args.getString("stlimit");
				String endlimt = args.getString("endlimit");
				if (args.getBoolean("emptypartial")) {
					stlimt = args.getString("stlimit");
					endlimt = args.getString("endlimit");
				}

				Log.i("Data Start Limit", "stlimit" + stlimt);
				Log.i("Data End Limit", "endlimit" + endlimt);
				Log.i("RR", "days" + expirytime);

				whereClause = SqliteHelper.MATRIID + " =? AND "
						+ SqliteHelper.NOTIFICATION_ID + " >? AND " + SqliteHelper.NOTIFICATION_ID + " <? AND " + SqliteHelper.NOTIFY_TIME
						+ " >= ";
				// matriid is used as the bundle holds it, so the caller must pass the stored,
				// encrypted form.
				whereArgs = new String[]{args.getString("matriid"), String.valueOf(stlimt), String.valueOf(endlimt)};
				// expirytime is written into the SQL text rather than bound, giving a numeric
				// "dateadded >= expirytime" test.
				whereClause = String.format(whereClause + "%s", expirytime);
				return sql_db.query(SqliteHelper.TABLE_NAME_NOTIFY, columns,
						whereClause, whereArgs, SqliteHelper.MSGID + ","
								+ SqliteHelper.OPP_MATRIID, null,
						SqliteHelper.NOTIFY_TIME + " desc");
			}

			// Path with no limits: all of the member's rows not older than expirytime, without
			// paging.
			whereClause = SqliteHelper.MATRIID + " =? AND "
					+ SqliteHelper.NOTIFY_TIME + " >= ";
			whereArgs = new String[]{args.getString("matriid")};

			whereClause = String.format(whereClause + "%s", expirytime);

			return sql_db.query(SqliteHelper.TABLE_NAME_NOTIFY, columns,
					whereClause, whereArgs, SqliteHelper.MSGID + ","
							+ SqliteHelper.OPP_MATRIID, null,
					SqliteHelper.NOTIFY_TIME + " desc",null);
		}
		// With a null args, whereClause is still null, so every row of every member is grouped and
		// returned.
		return sql_db.query(SqliteHelper.TABLE_NAME_NOTIFY, columns,
				whereClause, null, SqliteHelper.MSGID + ","
						+ SqliteHelper.OPP_MATRIID, null,
				SqliteHelper.NOTIFY_TIME + " desc");
	}

	/**
	 * Marks all of the current member's msgtype "3" rows with disp_status 1, which takes them out
	 * of getUnreadGcmCnt's count.
	 */
	public void updateDisplayStatus() {
		if(sql_db==null ||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		ContentValues values = new ContentValues();
		values.put(SqliteHelper.DISP_STATUS, 1);

		// Which row to update, based on the ID
		String selection = SqliteHelper.NOTIFY_TYPE + "= ?" + " AND "
				+ SqliteHelper.MATRIID + "= ?";
		String[] selectionArgs = {"3", Constants.getEncryptText(AppState.getInstance().getMemberMatriID())};

		sql_db.update(SqliteHelper.TABLE_NAME_NOTIFY, values, selection,	selectionArgs);
		sql_db.close();
	}

	public void updateReadStatus(Bundle bundle) {
		if(sql_db==null ||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		ContentValues values = new ContentValues();
		values.put(SqliteHelper.READSTATUS, bundle.getInt("readstatus"));
		// Which row to update, based on the ID
		if (NotificationUtil.checknotification(bundle.getInt("msg_id"), NotificationUtil.GCM_NOTIFICATION)) {
			String selection = SqliteHelper.MSGID + "= ?" + " AND "	+ SqliteHelper.MATRIID + "= ?";
			String[] selectionArgs = { String.valueOf(bundle.getInt("msg_id")), bundle.getString("matriid") };
			sql_db.update(SqliteHelper.TABLE_NAME_NOTIFY, values, selection, selectionArgs);
		} else {
			String selection = SqliteHelper.UNIQUE_ID + "= ? ";
			String[] selectionArgs = { bundle.getString("ngrpid") };
			sql_db.update(SqliteHelper.TABLE_NAME_NOTIFY, values, selection, selectionArgs);
		}

		sql_db.close();

	}

	/**
	 * Moves the row's time to now, replaces its message, and resets display and read status to 0,
	 * so a msgtype "3" row counts again in getUnreadGcmCnt. sql_db is left open here.
	 */
	public void updateNotification(int msg_id, String primary_cnt) {
		if(sql_db==null ||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		ContentValues values = new ContentValues();
		values.put(SqliteHelper.NOTIFY_TIME, System.currentTimeMillis());
		values.put(SqliteHelper.MESSAGE, Constants.getEncryptText(primary_cnt));
		values.put(SqliteHelper.DISP_STATUS, 0);
		values.put(SqliteHelper.READSTATUS, 0);

		// Which row to update, based on the ID
		String selection = SqliteHelper.MSGID + "= ?" + " AND "
				+ SqliteHelper.MATRIID + "= ?";
		String[] selectionArgs = { String.valueOf(msg_id), Constants.getEncryptText(AppState.getInstance().getMemberMatriID()) };
		sql_db.update(SqliteHelper.TABLE_NAME_NOTIFY, values, selection,
				selectionArgs);
	}

	public Cursor getUnreadGcmCnt() {
		if(sql_db==null ||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		String whereClause = SqliteHelper.NOTIFY_TYPE + "=? AND "
				+ SqliteHelper.DISP_STATUS + "=? AND "
				+ SqliteHelper.MATRIID + "=?";
		// The caller reads the count from the returned cursor and must close it.
		String whereArgs[] = { "3", "0", Constants.getEncryptText(AppState.getInstance().getMemberMatriID()) };
		return sql_db.query(SqliteHelper.TABLE_NAME_NOTIFY, null, whereClause,
				whereArgs, null, null, null);
	}

	public void updateCta(int actiontype, String ngrpid, String msg) {
		if(sql_db==null ||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		ContentValues values = new ContentValues();
		// Action 1 sets primary_cta to 2; any other value sets it to 0. Both branches clear
		// secondary_cta and replace the message for every row with this ngrpid.
		if (actiontype == 1) {
			values.put(SqliteHelper.SECONDARY_CTA, 0);
			values.put(SqliteHelper.PRIMARY_CTA, 2);
			values.put(SqliteHelper.MESSAGE, Constants.getEncryptText(msg));//message of the notification
		} else {
			values.put(SqliteHelper.SECONDARY_CTA, 0);
			values.put(SqliteHelper.PRIMARY_CTA, 0);
			values.put(SqliteHelper.PRIMARY_CTA, 0);
			values.put(SqliteHelper.MESSAGE, Constants.getEncryptText(msg));
		}
		String selection = SqliteHelper.UNIQUE_ID + "= ?";
		String[] selectionArgs = { ngrpid };

		sql_db.update(SqliteHelper.TABLE_NAME_NOTIFY, values, selection,
				selectionArgs);
		sql_db.close();
	}

	public Cursor getLatestTime(int actionflag) {
		if(sql_db==null||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		String columns[] = new String[]{SqliteHelper.NOTIFY_TIME};
		// Rows with a NULL msgtype fail "!=" as well as "=", so only rows with a non-NULL msgtype
		// other than 3 are considered, across all members.
		String whereClause = SqliteHelper.NOTIFY_TYPE + "!=?";
		String whereArgs[] = { "3" };
		String order = SqliteHelper.NOTIFY_TIME;
		String limit = "1";
		// Flag 2 returns the newest dateadded and flag 1 the oldest. Any other flag keeps the
		// plain column order, which SQLite sorts ascending, the same as flag 1.
		if (actionflag == 2) {
			order = SqliteHelper.NOTIFY_TIME + " desc";
		} else if (actionflag == 1) {
			order = SqliteHelper.NOTIFY_TIME + " asc";
		}
		return sql_db.query(SqliteHelper.TABLE_NAME_NOTIFY, columns,
				whereClause, whereArgs, null, null, order, limit);
	}

	public void updateTimeOfIdentityBadge(String msg_id, long current_time) {
		if(sql_db==null ||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		ContentValues values = new ContentValues();
		// Sets dateadded on every row of the current member with this msg_id, whatever its
		// msgtype.
		values.put(SqliteHelper.NOTIFY_TIME, current_time);
		String selection = SqliteHelper.MSGID + "= ?" + " AND "
				+ SqliteHelper.MATRIID + "= ?";
		String[] selectionArgs = { msg_id, Constants.getEncryptText(AppState.getInstance().getMemberMatriID()) };
		sql_db.update(SqliteHelper.TABLE_NAME_NOTIFY, values, selection,
				selectionArgs);
		sql_db.close();
	}

	public void deleteNotification(Bundle args) {
		if(sql_db==null ||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		String whereClause;
		String whereArgs[];
		Bundle notificationVal=new Bundle();
		// No "type" key deletes one msg_id for the given matriid. "expiary_day" deletes each
		// "~"-separated msg_id for that matriid. "non_gcm" keeps only the current member's msgtype
		// "3" rows. Any other type deletes nothing.
		if (args.getString("type") != null) {
			if (args.getString("type").equalsIgnoreCase("expiary_day")) {//expiry
				if (args.getString("msgtype") != null) {
					String arr[] = args.getString("msgtype").split("~");
					for (String anArr : arr) {
						whereClause = SqliteHelper.MSGID + " =? AND " + SqliteHelper.MATRIID + " =?";
						// matriid comes from the bundle as given, so it must already be in stored
						// form to match.
						whereArgs = new String[]{anArr, args.getString("matriid")};
						sql_db.delete(SqliteHelper.TABLE_NAME_NOTIFY, whereClause, whereArgs);
					}
					// reset the auto increment of the table
					String delete_autoincr = "DELETE FROM SQLITE_SEQUENCE WHERE NAME='" + SqliteHelper.TABLE_NAME_NOTIFY + "'";
					sql_db.execSQL(delete_autoincr);
				}
			} else if (args.getString("type").equalsIgnoreCase("non_gcm")) {//notification
				// Saves every kept row in memory first, because the table is emptied before they
				// are written back.
				Cursor cursors = selectGCMNotification();
				ArrayList<SavedCursorItem> list = new ArrayList<>();
				if (cursors.getCount() > 0) {
					while (cursors.moveToNext()) {
						list.add(new SavedCursorItem(
								cursors.getInt(cursors.getColumnIndex(SqliteHelper.MSGID)),
								cursors.getString(cursors.getColumnIndex(SqliteHelper.MATRIID)),
								cursors.getString(cursors.getColumnIndex(SqliteHelper.MESSAGE)),
								cursors.getString(cursors.getColumnIndex(SqliteHelper.IMAGE)),
								cursors.getString(cursors.getColumnIndex(SqliteHelper.NOTIFY_IDS)),
								cursors.getInt(cursors.getColumnIndex(SqliteHelper.READSTATUS)),
								cursors.getInt(cursors.getColumnIndex(SqliteHelper.NOTIFY_TYPE)),
								cursors.getInt(cursors.getColumnIndex(SqliteHelper.PRIMARY_CTA)),
								cursors.getInt(cursors.getColumnIndex(SqliteHelper.SECONDARY_CTA)),
								cursors.getLong(cursors.getColumnIndex(SqliteHelper.NOTIFY_TIME)),
								cursors.getString(cursors.getColumnIndex(SqliteHelper.OPP_MATRIID)),
								cursors.getString(cursors.getColumnIndex(SqliteHelper.UNIQUE_ID)),
								cursors.getString(cursors.getColumnIndex(SqliteHelper.PRIMARY_CONTENT)),
								cursors.getString(cursors.getColumnIndex(SqliteHelper.SECONDARY_CONTENT)),
								cursors.getString(cursors.getColumnIndex(SqliteHelper.OPP_NAME)),
								cursors.getInt(cursors.getColumnIndex(SqliteHelper.DISP_STATUS))
						));
					}
				}
				cursors.close();

				// Clear the table, then insert the saved notifications again
				sql_db.delete(SqliteHelper.TABLE_NAME_NOTIFY, null, null);
				String delete_autoincr = "DELETE FROM SQLITE_SEQUENCE WHERE NAME='" + SqliteHelper.TABLE_NAME_NOTIFY + "'";
				sql_db.execSQL(delete_autoincr);

				for (int i = 0; i < list.size(); i++) {
					notificationVal.putInt("msg_id", list.get(i).MSGID);//msg_id
					// Values are decrypted here because insertNotification encrypts matriid,
					// senderid and message again as it stores them.
					notificationVal.putString("matriid", Constants.getDecryptText(list.get(i).MATRIID));//matriid of the user
					notificationVal.putString("message", Constants.getDecryptText(list.get(i).MESSAGE));
					notificationVal.putString("image", list.get(i).IMAGE);
					notificationVal.putString("notifyids", list.get(i).NOTIFY_IDS);//notifyids
					notificationVal.putInt("readstatus", list.get(i).READSTATUS);//readstatus
					notificationVal.putInt("msgtype", list.get(i).NOTIFY_TYPE);
					notificationVal.putInt("primary_cta", list.get(i).PRIMARY_CTA);//primary CTA
					notificationVal.putInt("secondary_cta", list.get(i).SECONDARY_CTA);//secondary CTA
					notificationVal.putLong("dateadded", list.get(i).NOTIFY_TIME);
					notificationVal.putString("senderid", Constants.getDecryptText(list.get(i).OPP_MATRIID));//senderid
					notificationVal.putString("ngrpid", list.get(i).UNIQUE_ID);// Unique Group ID
					notificationVal.putString("primary_cnt", list.get(i).PRIMARY_CONTENT);
					notificationVal.putString("secondary_cnt", list.get(i).SECONDARY_CONTENT);
					notificationVal.putString("sendername", list.get(i).OPP_NAME);
					notificationVal.putInt("disp_status", list.get(i).DISP_STATUS);
					// notificationVal is reused for each row; that is safe only because every key
					// is written again on each pass.
					insertNotification(notificationVal);
				}
				list.clear();
				notificationVal.clear();
			}
		} else {
			whereClause = SqliteHelper.MSGID + " =? AND "
					+ SqliteHelper.MATRIID + " =?";
			whereArgs = new String[]{String.valueOf(args.getInt("msg_id")), args.getString("matriid")};
			// delete particular notification based on the msg_id
			sql_db.delete(SqliteHelper.TABLE_NAME_NOTIFY, whereClause,whereArgs);
			String delete_autoincr = "DELETE FROM SQLITE_SEQUENCE WHERE NAME='" + SqliteHelper.TABLE_NAME_NOTIFY + "'";
			sql_db.execSQL(delete_autoincr);
		}
		sql_db.close();
	}

	/**
	 * Only deleteNotification calls this. It returns disp_status as well, so that value survives
	 * the rebuild.
	 */
	private Cursor selectGCMNotification() {
		if(sql_db==null ||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		String columns[] = new String[]{SqliteHelper.UNIQUE_ID, SqliteHelper.MSGID,
				SqliteHelper.MATRIID, SqliteHelper.NOTIFY_IDS,
				SqliteHelper.OPP_MATRIID, SqliteHelper.MESSAGE,
				SqliteHelper.IMAGE, SqliteHelper.READSTATUS,
				SqliteHelper.NOTIFY_TYPE, SqliteHelper.NOTIFY_TIME,
				SqliteHelper.PRIMARY_CTA, SqliteHelper.SECONDARY_CTA,
				SqliteHelper.SECONDARY_CONTENT, SqliteHelper.PRIMARY_CONTENT,
				SqliteHelper.OPP_NAME, SqliteHelper.DISP_STATUS};
		String whereClause = SqliteHelper.NOTIFY_TYPE + "=? AND "
				+ SqliteHelper.MATRIID + "=?";
		String whereArgs[] = {"3", Constants.getEncryptText(AppState.getInstance().getMemberMatriID()) };
		return sql_db.query(SqliteHelper.TABLE_NAME_NOTIFY, columns, whereClause,
				whereArgs, null, null, null, null);
	}

	/**
	 * Deletes notification rows of every member, resets the id sequence so new rows restart at 1,
	 * and closes the shared handle.
	 */
	public void deleteNotificationLogout(){
		if(sql_db==null ||!sql_db.isOpen()) {
			sql_db = mcontext.openOrCreateDatabase("BMchat_db", Context.MODE_PRIVATE, null);
		}
		/** Delete all notifications on logout */
		sql_db.delete(SqliteHelper.TABLE_NAME_NOTIFY, null, null);
		// reset the auto increment of the table
		String delete_autoincr = "DELETE FROM SQLITE_SEQUENCE WHERE NAME='" + SqliteHelper.TABLE_NAME_NOTIFY + "'";
		sql_db.execSQL(delete_autoincr);
		sql_db.close();
	}
}
