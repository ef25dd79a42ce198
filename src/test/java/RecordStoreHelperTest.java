/*
 * Checks RecordStoreHelper in the emulator's in-memory store: a first save returns "", a second
 * save under a key replaces its value, keys stay separate, and an unknown key loads as "".
 */
import static org.junit.Assert.*;

import org.junit.Test;

import com.dortavex.AdventureWithTed.Emulator;

public class RecordStoreHelperTest {
    @Test
    public void savedValueLoadsBackASecondSaveOverwritesAndAMissingKeyIsEmpty() throws Exception {
        Emulator.start();
        assertEquals("", RecordStoreHelper.saveRecord("appid", "41"));
        RecordStoreHelper.saveRecord("network", "7");
        assertEquals("41", RecordStoreHelper.loadRecord("appid"));
        RecordStoreHelper.saveRecord("appid", "42");
        assertEquals("42", RecordStoreHelper.loadRecord("appid"));
        assertEquals("7", RecordStoreHelper.loadRecord("network"));
        assertEquals("", RecordStoreHelper.loadRecord("missing"));
    }
}
