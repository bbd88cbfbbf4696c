/*
 * Saves and loads string settings through RMS, each key being its own record store that holds a
 * single record with ID 1. Each call opens and closes the store, and store errors are printed on
 * save and give null on load.
 */
package MainPackage;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Keeps each value as the one record of an RMS record store named by its key.
 */
public final class Preferences {

    public static void save(String key, String value) {
        try {
            RecordStore store = RecordStore.openRecordStore(key, true);
            // Uses the platform's default encoding, and load decodes with the same one.
            byte[] data = value.getBytes();
            // The first save adds the record, which gets ID 1 in a new store; later saves
            // overwrite record 1 instead of adding more.
            if (store.getNumRecords() == 0) {
                store.addRecord(data, 0, data.length);
            } else {
                store.setRecord(1, data, 0, data.length);
            }
            store.closeRecordStore();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the value saved under the key, or null when there is none.
     */
    public static String load(String key) {
        try {
            // Opening with false throws when the store does not exist, which the catch turns into
            // null.
            RecordStore store = RecordStore.openRecordStore(key, false);
            String value = store.getNumRecords() == 0 ? null : new String(store.getRecord(1));
            store.closeRecordStore();
            return value;
        } catch (RecordStoreException e) {
            return null;
        }
    }
}
