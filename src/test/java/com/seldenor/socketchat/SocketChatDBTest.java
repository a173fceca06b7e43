/*
 * Tests SocketChatDB's SQLite storage for chat rows, queued outgoing messages and notifications.
 * Each test signs in as M1001 and makes a new helper on the application context. Stored text is
 * read back through Constants.getDecryptText because messages and ids are kept encoded. The tests
 * cover insert, lookup, update and delete for each table, and the re-encoding of rows written
 * plain.
 */
package com.seldenor.socketchat;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.os.Bundle;

import org.robolectric.RuntimeEnvironment;

import com.seldenor.ApiTest;
import com.seldenor.common.Constants;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import s.NotificationList;

@RunWith(RobolectricTestRunner.class)
public class SocketChatDBTest extends ApiTest {

	private SocketChatDB db;

	@Before
	public void setUp() throws InterruptedException {
		signIn("M1001", "arun123");
		db = new SocketChatDB(RuntimeEnvironment.getApplication());
	}

	/**
	 * Reads the row count and closes the cursor, so lookups used only for a count leave no cursor
	 * open.
	 */
	private static int count(Cursor c) {
		int n = c.getCount();
		c.close();
		return n;
	}

	/**
	 * Each bundle is for member M1001 from sender F200, with a message of "Hello " and the group
	 * id, so rows can be told apart after decoding.
	 */
	private static Bundle notification(int msgId, int msgtype, String ngrpid, long dateadded) {
		Bundle b = new Bundle();
		b.putInt("msg_id", msgId);
		b.putString("matriid", "M1001");
		b.putString("ngrpid", ngrpid);
		b.putString("senderid", "F200");
		b.putString("message", "Hello " + ngrpid);
		b.putInt("msgtype", msgtype);
		b.putLong("dateadded", dateadded);
		return b;
	}

	@Test
	public void chatRowsAreStoredEncodedReadUpdatedAndDeleted() {
		// The returned row id is reused below, as a long for updateSendRow and cast to int for
		// deletchatMsg.
		long first = db.insertData("F200", "Hi", "1000", 0, 1);
		db.insertData("F200", "How are you", "1001", 0, 1);
		db.insertData("F300", "Namaste", "1002", 0, 2);

		Cursor c = db.retriveData("F200");
		assertEquals(2, c.getCount());
		c.moveToFirst();
		// The message is stored encoded, so it is decoded before comparing.
		assertEquals("Hi", Constants.getDecryptText(c.getString(c.getColumnIndex("Message"))));
		c.close();

		// Moves the first row's timestamp to 1005 and its status to 2; the 1 is the number of rows
		// updated.
		assertEquals(1, db.updateSendRow("1005", first, 2));
		db.updateMssgReadStatus("1001", 3, "F200");
		// This lookup takes the user id already encoded, unlike retriveData and the OnResume
		// lookup, which take it plain.
		c = db.retriveLastInsertedRow(Constants.getEncryptText("F200"), "1005");
		c.moveToFirst();
		assertEquals(2, c.getInt(c.getColumnIndex("Mssgstatus")));
		c.close();
		// Of F200's rows only the one moved to 1005 is returned for 1003, and its status is still
		// 2.
		c = db.retriveLastInsertedRowOnResume("F200", "1003");
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals(2, c.getInt(c.getColumnIndex("Mssgstatus")));
		c.close();

		// Each delete reports 1 row: first the row by id, then the one F200 row left, while F300's
		// row is kept.
		assertEquals(1, db.deletchatMsg("F200", (int) first));
		assertEquals(1, db.deletecompleteDB("F200"));
		assertEquals(1, count(db.retriveData("F300")));
	}

	@Test
	public void oldPlainChatRowsAreReEncoded() {
		android.content.ContentValues v = new android.content.ContentValues();
		v.put("Userid", "F200");
		v.put("Message", "plain text");
		v.put("Mssgtimestamp", "1000");
		// Written straight through SqlHelp, the row skips the helper's encoding, and retriveData
		// finds nothing for it.
		db.SqlHelp.getWritableDatabase().insert("Bm_ChatWindow", null, v);
		assertEquals(0, count(db.retriveData("F200")));

		// Once re-encoded, the same row is found and decodes back to its text.
		db.encryptOldChatsMessages();

		Cursor c = db.retriveData("F200");
		c.moveToFirst();
		assertEquals("plain text", Constants.getDecryptText(c.getString(c.getColumnIndex("Message"))));
		c.close();
	}

	@Test
	public void pendingMessagesAreQueuedListedAndRemoved() {
		db.insertData_PendingMessgTable("F200", "queued", 77L);
		db.insertData_PendingMessgTable("F300", "later", 78L);
		assertEquals(2, count(db.retriveData_frm_pendingMessg()));
		// Rows are removed by the long id they were queued with; 77 goes and 78 is kept.
		assertEquals(1, db.removeRowFromPendingIntent(77L));
		assertEquals(1, count(db.retriveData_frm_pendingMessg()));
	}

	@Test
	public void memberNotificationsAreFoundCountedAndMarked() {
		db.insertNotification(notification(1001, 3, "g1", 5000));
		db.insertNotification(notification(1050, 3, "g2", 6000));

		// Both lookups take the msg_id as a string; each finds the single row inserted with it.
		assertEquals(1, count(db.checkNotificationavail("1001")));
		assertEquals(1, count(db.checkExistOrNotIdentity("1050")));
		assertEquals(2, count(db.getUnreadGcmCnt()));
		// Marking all as displayed takes the unread count from 2 to 0.
		db.updateDisplayStatus();
		assertEquals(0, count(db.getUnreadGcmCnt()));

		// A push (GCM) id is marked read by msg id; any other by its group id.
		Bundle read = new Bundle();
		read.putInt("readstatus", 1);
		read.putInt("msg_id", 1001);
		read.putString("matriid", Constants.getEncryptText("M1001"));
		db.updateReadStatus(read);
		Bundle byGroup = new Bundle();
		byGroup.putInt("readstatus", 1);
		byGroup.putInt("msg_id", 1050);
		byGroup.putString("ngrpid", "g2");
		db.updateReadStatus(byGroup);
		// With 0 and no bundle every row is selected, and both now read 1.
		Cursor c = db.selectNotification(0, null);
		while (c.moveToNext()) {
			assertEquals(1, c.getInt(c.getColumnIndex("readstatus")));
		}
		c.close();

		// A new message for an existing id replaces the text and makes the row count as unread
		// again.
		db.updateNotification(1001, "again");
		assertEquals(1, count(db.getUnreadGcmCnt()));
		c = db.checkNotificationavail("1001");
		c.moveToFirst();
		assertEquals("again", Constants.getDecryptText(c.getString(c.getColumnIndex("message"))));
		c.close();
		// After updateCta with 1 on group g2, that row's primary_cta reads 2 and its message is
		// replaced.
		db.updateCta(1, "g2", "accepted");
		c = db.checkExistOrNotIdentity("1050");
		c.moveToFirst();
		assertEquals(2, c.getInt(c.getColumnIndex("primary_cta")));
		assertEquals("accepted", Constants.getDecryptText(c.getString(c.getColumnIndex("message"))));
		c.close();
	}

	@Test
	public void bulkInsertSplitsDetailsAndSelectHonoursLimits() {
		ArrayList<NotificationList.Item> list = new ArrayList<>();
		NotificationList.Item interest = new NotificationList.Item();
		// The details are split on ~: the first part goes to image, the second to message, the
		// third to primary_cnt, and the fifth to sendername.
		interest.notificationdetails = "img.jpg~Sent interest~Accept~Decline~Priya";
		interest.notificationtype = 1007;
		interest.primaryaction = 1;
		interest.senderid = "F200";
		interest.ngrpid = "n1";
		interest.clubbedstatus = 1;
		interest.dateadded = 9000;
		NotificationList.Item view = new NotificationList.Item();
		view.notificationdetails = "img2.jpg~Viewed you";
		view.notificationtype = 1010;
		view.senderid = "F300";
		view.ngrpid = "n2";
		view.clubbedstatus = 1;
		view.dateadded = 8000;
		list.add(interest);
		list.add(view);
		db.insertNotification(db.sql_db, list);

		Bundle args = new Bundle();
		args.putString("matriid", Constants.getEncryptText("M1001"));
		// With only the member id, both rows come back with the 9000 row first.
		Cursor c = db.selectNotification(0, args);
		assertEquals(2, c.getCount());
		c.moveToFirst();
		assertEquals("Priya", c.getString(c.getColumnIndex("sendername")));
		assertEquals("Accept", c.getString(c.getColumnIndex("primary_cnt")));
		assertEquals("Sent interest", Constants.getDecryptText(c.getString(c.getColumnIndex("message"))));
		c.close();

		// A start limit of 1 skips the first row, leaving only the 8000 row.
		args.putString("stlimit", "1");
		args.putString("endlimit", "3");
		c = db.selectNotification(0, args);
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("img2.jpg", c.getString(c.getColumnIndex("image")));
		c.close();
		// With 8500 as the first argument and the same limits, no row is returned.
		assertEquals(0, count(db.selectNotification(8500, args)));
	}

	@Test
	public void deleteNotificationHonoursEachMode() {
		db.insertNotification(notification(1001, 3, "g1", 5000));
		db.insertNotification(notification(1002, 3, "g2", 5000));
		db.insertNotification(notification(1060, 1, "g3", 5000));
		db.insertNotification(notification(1070, 1, "g4", 5000));

		// non_gcm keeps only the member's type-3 rows, still found by the member's lookups and
		// encoded once.
		Bundle nonGcm = new Bundle();
		nonGcm.putString("type", "non_gcm");
		db.deleteNotification(nonGcm);
		assertEquals(2, count(db.selectNotification(0, null)));
		Cursor kept = db.checkNotificationavail("1002");
		assertEquals(1, kept.getCount());
		kept.moveToFirst();
		assertEquals("Hello g2", Constants.getDecryptText(kept.getString(kept.getColumnIndex("message"))));
		assertEquals("F200", Constants.getDecryptText(kept.getString(kept.getColumnIndex("senderid"))));
		kept.close();

		Bundle expiry = new Bundle();
		expiry.putString("type", "expiary_day");
		expiry.putString("msgtype", "1001");
		expiry.putString("matriid", Constants.getEncryptText("M1001"));
		// expiary_day removes the member's row for the msgtype given, here the one with id 1001.
		db.deleteNotification(expiry);
		assertEquals(0, count(db.checkNotificationavail("1001")));

		Bundle one = new Bundle();
		one.putInt("msg_id", 1002);
		one.putString("matriid", Constants.getEncryptText("M1001"));
		// With no type, the single row whose msg_id matches is deleted, leaving none.
		db.deleteNotification(one);
		assertEquals(0, count(db.selectNotification(0, null)));
	}
}
