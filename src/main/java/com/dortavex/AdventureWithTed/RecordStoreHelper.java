/*
 * Keeps string values by key in one record store, one record per key, opening and closing the
 * store around every read, write and append.
 */
package com.dortavex.AdventureWithTed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

// Each record is stored as "#key#value".
public final class RecordStoreHelper {
    /**
     * Data saved under one store name is not found once this name changes.
     */
    private static String storeName = "loveSMS_11";
    /**
     * Shared handle, opened and closed within each call rather than held between calls.
     */
    private static RecordStore rs = null;

    private RecordStoreHelper() {
    }

    /**
     * Closes the store after a failed operation, ignoring any error in closing it.
     */
    private static void closeStore() {
        try {
            rs.closeRecordStore();
        } catch (Exception e) {
        }
    }

    public static String readValue(String key) {
        String text = "";
        String value = "";
        String stemp = "";
        try {
            rs = RecordStore.openRecordStore(storeName, true);

            // Records are numbered from 1; each one is searched for the marker anywhere in it, so
            // if several hold the key the last wins and the value is the rest of that record.
            for (int i = 1; i <= rs.getNumRecords(); i++) {
                text = "#" + key + "#";
                byte[] b1 = rs.getRecord(i);
                stemp = new String(b1);
                if (stemp.indexOf(text) >= 0) {
                    value = stemp.substring(stemp.indexOf(text) + text.length());
                }
            }
            rs.closeRecordStore();
            // Empty when no record matches; null is returned when the store fails.
            return value;
        } catch (RecordStoreException e) {
            closeStore();
        }
        return null;

    }

    public static String writeValue(String key, String value) {
        String text = "";
        String stemp = "";
        String tempData = "";
        try {
            rs = RecordStore.openRecordStore(storeName, true);


            for (int i = 1; i <= rs.getNumRecords(); i++) {
                text = "#" + key + "#";

                byte[] b = rs.getRecord(i);
                stemp = new String(b);
                // Every record holding the key is overwritten with the new marker and value.
                if (stemp.indexOf(text) >= 0) {
                    tempData = "#" + key + "#" + value;
                    rs.setRecord(i, tempData.getBytes(), 0, tempData.getBytes().length);
                }
            }
            rs.closeRecordStore();
            // tempData keeps its initial literal only when no record matched, so the key is
            // appended; success returns an empty string, failure the exception message.
            if (tempData == "") {
                return appendRecord(key, value);
            }
            return "";
        } catch (RecordStoreException e) {
            closeStore();
            return e.getMessage();
        }


    }

    private static String appendRecord(String key, String tempValue) {
        try {

            rs = RecordStore.openRecordStore(storeName, true);
            String tempData = "#" + key + "#" + tempValue;
            rs.addRecord(tempData.getBytes(), 0, tempData.getBytes().length);
            rs.closeRecordStore();

            return "";
        } catch (RecordStoreException e) {
            closeStore();
            return e.getMessage();
        }

    }

}
