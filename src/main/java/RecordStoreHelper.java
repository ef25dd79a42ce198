/*
 * Stores string values by key in the RMS record store "SMadsserver", each record holding the text
 * "#key#value". Each call opens the store, reads or writes, and closes it again, keeping the
 * handle in one static field shared by all methods. On RecordStoreException, closeStore closes
 * that handle. saveRecord replaces matching records and falls back to addRecord when none match.
 */
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

public final class RecordStoreHelper
{
	private static RecordStore recordStore;
	private static String storeName = "SMadsserver";

	private RecordStoreHelper()
	{
	}

	/**
	 * Closes the store after a failed operation, ignoring any error in closing it.
	 */
	private static void closeStore()
	{
		try
		{
			recordStore.closeRecordStore();
		}
		catch(Exception exception)
		{
		}
	}

	public static String loadRecord(String s)
	{
		String s1 = "";
		try
		{
			recordStore = RecordStore.openRecordStore(storeName, true);
			// Record ids start at 1; when several records hold the key, the last match wins.
			for(int i = 1; i <= recordStore.getNumRecords(); i++)
			{
				String s2 = (new StringBuffer("#")).append(s).append("#").toString();
				byte abyte0[] = recordStore.getRecord(i);
				String s3;
				if((s3 = new String(abyte0)).indexOf(s2) >= 0)
				{
					// Everything after the first "#key#" is the value, so key "id" on record
					// "#id#42" gives "42".
					s1 = s3.substring(s3.indexOf(s2) + s2.length());
				}
			}

			recordStore.closeRecordStore();
			return s1;
		}
		catch(RecordStoreException recordstoreexception)
		{
			closeStore();
			return "";
		}
	}

	public static String saveRecord(String s, String s1)
	{
		String s2 = "";
		try
		{
			recordStore = RecordStore.openRecordStore(storeName, true);
			for(int i = 1; i <= recordStore.getNumRecords(); i++)
			{
				String s3 = (new StringBuffer("#")).append(s).append("#").toString();
				byte abyte0[] = recordStore.getRecord(i);
				if((new String(abyte0)).indexOf(s3) >= 0)
				{
					s2 = (new StringBuffer("#")).append(s).append("#").append(s1).toString();
					recordStore.setRecord(i, s2.getBytes(), 0, s2.getBytes().length);
				}
			}

			recordStore.closeRecordStore();
			// Only the literal "" set above is identical here; a matched record leaves a newly
			// built string, even "##" for an empty key and value.
			if(s2 == "")
			{
				return addRecord(s, s1);
			}
			return "";
		}
		catch(RecordStoreException recordstoreexception)
		{
			closeStore();
			// The exception message on failure, an empty string on success.
			return recordstoreexception.getMessage();
		}
	}

	private static String addRecord(String s, String s1)
	{
		String s2 = "";
		try
		{
			recordStore = RecordStore.openRecordStore(storeName, true);
			s2 = (new StringBuffer("#")).append(s).append("#").append(s1).toString();
			recordStore.addRecord(s2.getBytes(), 0, s2.getBytes().length);
			recordStore.closeRecordStore();
			return "";
		}
		catch(RecordStoreException recordstoreexception)
		{
			closeStore();
			return recordstoreexception.getMessage();
		}
	}
}
