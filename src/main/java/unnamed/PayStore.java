/*
 * Keeps a payment log in the record store "zaldania.dstore.PAY". Each record holds eight UTF
 * strings, written in this order: status, resultCode, trn, fromSum, toSum, providerId, account,
 * timestamp. To save a payment, callers fill the public static fields and call storeRecord, which
 * serializes them and then adds, replaces, deletes or overwrites a record. The loaders decode the
 * matching records into an n-by-8 array that uses the same column order. The store handle, the
 * last touched record id and the result array are shared statics. As a result, storeRecord's
 * "DelLast" and "UpDate" act on whatever record id the most recent write, load or scan left
 * behind. Each public method opens the store itself.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The eight public fields act as a one-record buffer. storeRecord writes them in index order 0 to
 * 7, and loadRecords with type -1 refills them from each matched record before writing it back.
 * deletePayments sets deleteFilter to its type as text just before it builds DeletedRecordFilter.
 */
public final class PayStore {

    /** Менеджер записей. */
    private static RecordStore recordStore;
    /** Id текущей записи. */
    private static int currentRecordId;

/* Доступные поля для записи. */
    /** 0 - Field. */
    public static String status;
    /** 1 - Field. */
    public static String resultCode;
    /** 2 - Field. */
    public static String trn;
    /** 3 - Field. */
    public static String fromSum;
    /** 4 - Field. */
    public static String toSum;
    /** 5 - Field. */
    public static String providerId;
    /** 6 - Field. */
    public static String account;
    /** 7 - Field. */
    public static String timestamp;

    /** Local cache. */
    private static String[][] cachedRecords;
    /** Filter string. */
    public static String deleteFilter;

    /*
     * Read records accepted by RecordTypeFilter built from the parameters.
     * type >= 0 or -2 - return the matched records
     * type -1 - update status and operation code of the matched records, return null
     * other types - return null
     * return double array - first- num record
    */
    public static String[][] loadRecords(int type, int code, int trn) {
        // The store is opened with create set to true, so a missing store is created empty. An
        // empty store skips every branch, is closed below, and the method returns null.
        try {
            recordStore = RecordStore.openRecordStore("zaldania.dstore.PAY", true);

            if (recordStore.getNumRecords() > 0) {
                // Types of 0 or more, and type -2, share this read path. RecordTypeFilter receives
                // type, code and trn unchanged and decides which records match.
                if (type >= 0 || type == -2) {
                    System.out.println("\nRead PayData");
                    try {
                        DataInputStream dis = null;
                        RecordTypeFilter filter = new RecordTypeFilter(type, code, trn);
                        /* Создание перечислителя записей. */
                        RecordEnumeration recordEnumeration = recordStore.enumerateRecords(filter, null, false);

                        // The array is sized from the filtered count before any record is read,
                        // and rows are filled from 0 upward in enumeration order. No comparator is
                        // passed, so that order is not defined.
                        cachedRecords = new String[recordEnumeration.numRecords()][8];
                        int indexToWrite = 0;

                        while (recordEnumeration.hasNextElement()) {
                            currentRecordId = recordEnumeration.nextRecordId();
                            // Each record is decoded with readUTF in the same field order
                            // storeRecord writes it. Changing either side alone shifts every
                            // column.
                            dis = new DataInputStream(new ByteArrayInputStream(recordStore.getRecord(currentRecordId)));
                            cachedRecords[indexToWrite][0] =  dis.readUTF();
                                    cachedRecords[indexToWrite][1] =  dis.readUTF();
                                    cachedRecords[indexToWrite][2] =  dis.readUTF();
                                    cachedRecords[indexToWrite][3] =  dis.readUTF();
                                    cachedRecords[indexToWrite][4] =  dis.readUTF();
                                    cachedRecords[indexToWrite][5] =  dis.readUTF();
                                    cachedRecords[indexToWrite][6] =  dis.readUTF();
                                    cachedRecords[indexToWrite][7] =  dis.readUTF();
                            System.out.println(cachedRecords[indexToWrite][0]);
                            System.out.println(cachedRecords[indexToWrite][1]);
                            System.out.println(cachedRecords[indexToWrite][2]);
                            System.out.println(cachedRecords[indexToWrite][3]);
                            System.out.println(cachedRecords[indexToWrite][4]);
                            System.out.println(cachedRecords[indexToWrite][5]);
                            System.out.println(cachedRecords[indexToWrite][6]);
                            System.out.println(cachedRecords[indexToWrite][7]);
                            indexToWrite++;
                        }
                        // If no record matched, dis is still null here. The resulting exception is
                        // caught below, control then falls through to close the store, and the
                        // method returns null instead of an empty array. Any read failure takes
                        // the same route.
                        recordEnumeration.destroy();
                        dis.close();
                        recordStore.closeRecordStore();
                        return cachedRecords;
                    } catch (Exception e) {
                        System.out.println("Exeption");
                    }
                } else if (type == -1) {
                    try {
                        RecordTypeFilter filter = new RecordTypeFilter(type, code, trn);
                        /* Создание перечислителя записей. */
                        RecordEnumeration recordEnumeration = recordStore.enumerateRecords(filter, null, false);
                        while (recordEnumeration.hasNextElement()) {
                            // currentRecordId must be set before the write-back, because
                            // storeRecord("UpDate") overwrites exactly that record id.
                            currentRecordId = recordEnumeration.nextRecordId();
                            DataInputStream dis = new DataInputStream(new ByteArrayInputStream(recordStore.getRecord(currentRecordId)));
                            status = dis.readUTF();
                            resultCode = dis.readUTF();
                            PayStore.trn = dis.readUTF();
                            fromSum = dis.readUTF();
                            PayStore.toSum = dis.readUTF();
                            PayStore.providerId = dis.readUTF();
                            account = dis.readUTF();
                            timestamp = dis.readUTF();
                            if ("0".equals(status)) {
                                status = "1";
                                resultCode = String.valueOf(code);
                            } else {
                                if ("1".equals(status)) {
                                    resultCode = String.valueOf(code);
                                }
                            }
                            System.out.println("------Data update------");
                            System.out.println(status);
                            System.out.println(resultCode);
                            System.out.println(PayStore.trn);
                            System.out.println(fromSum);
                            System.out.println(PayStore.toSum);
                            System.out.println(PayStore.providerId);
                            System.out.println(account);
                            System.out.println(timestamp);
                            System.out.println("-----------------------");
                            // storeRecord opens and closes the store again. MIDP counts opens on
                            // the same store, so the outer handle and this enumeration stay usable
                            // for the following records.
                            PayStore.storeRecord("UpDate");
                        }
                        recordStore.closeRecordStore();
                        return null;
                    } catch (Exception e) {
                        // A failure anywhere in the update loop ends it silently with null, and
                        // any records not yet reached keep their old values.
                        return null;
                    }
                } else {
                    return null;
                }
            }
            recordStore.closeRecordStore();
        } catch (RecordStoreException e) {
            System.out.println("Sys Record Store Exeption");
            return null;
        }
        return null;
    }
    /*
     * Read records accepted by StatusRecordFilter.
    */
    public static String[][] loadAllRecords() {
        // Same decoding as the type 0 path of loadRecords, but with StatusRecordFilter choosing
        // the records and without the empty-store check. When nothing matches, dis is still null
        // when closed. That exception is caught, and the method returns null, not an empty array.
        // The store is already closed at that point.
        try {
                recordStore = RecordStore.openRecordStore("zaldania.dstore.PAY", true);
                System.out.println("\nRead PayData");
                DataInputStream dis = null;
                StatusRecordFilter filter = new StatusRecordFilter();
                /* Создание перечислителя записей. */
                RecordEnumeration recordEnumeration = recordStore.enumerateRecords(filter, null, false);

                // The rows hold the eight fields in stored order. The array is also kept in
                // cachedRecords, which later loads and scans replace.
                cachedRecords = new String[recordEnumeration.numRecords()][8];
                int indexToWrite = 0;

                while (recordEnumeration.hasNextElement()) {
                    currentRecordId = recordEnumeration.nextRecordId();
                    dis = new DataInputStream(new ByteArrayInputStream(recordStore.getRecord(currentRecordId)));
                    cachedRecords[indexToWrite][0] =  dis.readUTF();
                            cachedRecords[indexToWrite][1] =  dis.readUTF();
                            cachedRecords[indexToWrite][2] =  dis.readUTF();
                            cachedRecords[indexToWrite][3] =  dis.readUTF();
                            cachedRecords[indexToWrite][4] =  dis.readUTF();
                            cachedRecords[indexToWrite][5] =  dis.readUTF();
                            cachedRecords[indexToWrite][6] =  dis.readUTF();
                            cachedRecords[indexToWrite][7] =  dis.readUTF();
                    System.out.println(cachedRecords[indexToWrite][0]);
                    System.out.println(cachedRecords[indexToWrite][1]);
                    System.out.println(cachedRecords[indexToWrite][2]);
                    System.out.println(cachedRecords[indexToWrite][3]);
                    System.out.println(cachedRecords[indexToWrite][4]);
                    System.out.println(cachedRecords[indexToWrite][5]);
                    System.out.println(cachedRecords[indexToWrite][6]);
                    System.out.println(cachedRecords[indexToWrite][7]);
                    indexToWrite++;
                }
                recordEnumeration.destroy();
                recordStore.closeRecordStore();
                dis.close();
                return cachedRecords;
            } catch (Exception e) {
                    System.out.println("Exeption");
                return null;
                }
    }

    /*
     * записать данные в RecordStore
     * "write" - write new record
     * "DelLast" - delet the record the last "write" wrote
     * "UpDate" - Update record in RS
     */
    public static void storeRecord(String act) {
        // Serializes the eight public fields once and then applies act: "write" adds or recycles a
        // record, "DelLast" deletes the current record, and "UpDate" overwrites it. Any other act
        // value serializes the fields and closes the store without changing anything.
        try {
            recordStore = RecordStore.openRecordStore("zaldania.dstore.PAY", true);
            ByteArrayOutputStream bas = new ByteArrayOutputStream();
            DataOutputStream dos = new DataOutputStream(bas);

/* Производим запись данных в datastore. */
            dos.writeUTF(status);
            dos.writeUTF(resultCode);
            dos.writeUTF(trn);
            dos.writeUTF(fromSum);
            dos.writeUTF(toSum);
            dos.writeUTF(providerId);
            dos.writeUTF(account);
            dos.writeUTF(timestamp);
            dos.flush();
            byte[] tempData = bas.toByteArray();


            if ("write".equals(act)) {
                // The log is capped at SysSettings.limit records. Below the cap a new record is
                // added, and at or above it the record with the earliest timestamp is overwritten.
                // For example, with a limit of 50, a store holding 49 records grows to 50, and a
                // store holding 50 keeps 50 with its oldest entry replaced. The zero-record case
                // is handled separately below.
                if (recordStore.getNumRecords() > 0 && recordStore.getNumRecords() < SysSettings.limit) {
                    // addRecord returns the new record id. Keeping it in currentRecordId lets a
                    // following "DelLast" or "UpDate" target this same record.
                    currentRecordId = recordStore.addRecord(tempData, 0, tempData.length);
                } else {
                    if (recordStore.getNumRecords() >= SysSettings.limit) {
                        // findOldestRecordId relies on the store opened above. It also changes
                        // currentRecordId while scanning, so its result is assigned back here
                        // before setRecord uses it.
                        currentRecordId = findOldestRecordId();
                        recordStore.setRecord(currentRecordId, tempData, 0, tempData.length);
                    }
                    else {
                        if (recordStore.getNumRecords() == 0) {
                            currentRecordId = recordStore.addRecord(tempData, 0, tempData.length);
                        }
                    }
                }
                System.out.println("Payment write addRecord");
                System.out.println("NUM REC -> "+recordStore.getNumRecords());
            }
            if ("DelLast".equals(act)) {
                System.out.println("NUM REC -> "+recordStore.getNumRecords());
                System.out.println("NextRecordID -> "+recordStore.getNextRecordID());
                System.out.println("NUM REC -> "+recordStore.getNextRecordID());
                if (recordStore.getNumRecords() > 0) {
                    // Deletes whichever id currentRecordId holds. That is the record from the
                    // latest write, or the last record a load or scan visited.
                    recordStore.deleteRecord(currentRecordId);
                }
                System.out.println("NUM REC -> "+recordStore.getNumRecords());
                System.out.println("NextRecordID -> "+recordStore.getNextRecordID());
                System.out.println("Payment write DelLast");
            }
            if ("UpDate".equals(act)) {
                    System.out.println("NUM REC Befor -> "+recordStore.getNumRecords());
                    if (recordStore.getNumRecords()>0) {
                        // Replaces the current record in place, so the record count and the id
                        // stay the same.
                        recordStore.setRecord(currentRecordId, tempData, 0, tempData.length);
                    }
                    System.out.println("NUM REC after -> "+recordStore.getNumRecords());
                    System.out.println("Payment write UpDate");
            }


            recordStore.closeRecordStore();
            /* Очистка. */
            bas.reset();
            bas.close();
            dos.close();
        } catch (RecordStoreException e) {
            // Store and stream failures are only printed, so the caller cannot tell whether the
            // record was written.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /* Remove records accepted by DeletedRecordFilter; the given type is kept in deleteFilter. */
    public static void deletePayments(int type) {
        DeletedRecordFilter filter;
        RecordEnumeration recordEnumeration;
        try {
            // The store is opened with create set to false. When it does not exist, the not-found
            // exception is a RecordStoreException and is silently swallowed by the outer catch.
            recordStore = RecordStore.openRecordStore("zaldania.dstore.PAY", false);
            if (recordStore.getNumRecords() > 0) {
                try {
                    System.out.println("PayData Delet Payments");
                    // deleteFilter must be set before the filter is built, because
                    // DeletedRecordFilter takes no arguments and is given the type only through
                    // this field.
                    deleteFilter = String.valueOf(type);
                    filter = new DeletedRecordFilter();
                    recordEnumeration = recordStore.enumerateRecords(filter, null, false);
                    // The enumeration is not kept updated, so deleting records while walking it
                    // does not change the sequence of ids it returns.
                    while (recordEnumeration.hasNextElement()) {
                        int r = recordEnumeration.nextRecordId();
                        recordStore.deleteRecord(r);
                    }
                    recordEnumeration.destroy();
                } catch (RecordStoreException e) {

                }
            }
            recordStore.closeRecordStore();
       } catch (RecordStoreException e) {}
    }

    /**
     * Deletes every record, because a null filter matches all of them. The store itself remains,
     * and a missing store is ignored, as in deletePayments.
     */
    public static void deleteAllRecords() {
        RecordEnumeration recordEnumeration;
        try {
            recordStore = RecordStore.openRecordStore("zaldania.dstore.PAY", false);
            if (recordStore.getNumRecords() > 0) {
                try {
                    System.out.println("PayData DelAll");
                    recordEnumeration = recordStore.enumerateRecords(null, null, false);
                    while (recordEnumeration.hasNextElement()) {
                        int r = recordEnumeration.nextRecordId();
                        recordStore.deleteRecord(r);
                    }
                    recordEnumeration.destroy();
                } catch (RecordStoreException e) {

                }
            }
            recordStore.closeRecordStore();
       } catch (RecordStoreException e) {}
    }
    /**
     * Deletes every record whose column 2, the trn field, equals acc. It decodes all records into
     * cachedRecords first, so the returned rows of an earlier load are replaced. currentRecordId
     * ends up as the id of the last record scanned, even if that record was just deleted.
     */
    public static void deleteByAccount(String acc) {
        try {
                RecordEnumeration recordEnumeration;
                DataInputStream dis = null;
                recordStore = RecordStore.openRecordStore("zaldania.dstore.PAY", true);
                recordEnumeration = recordStore.enumerateRecords(null, null, false);
                cachedRecords = new String[recordEnumeration.numRecords()][8];
                int indexToWrite = 0;
                while (recordEnumeration.hasNextElement()) {
                    currentRecordId = recordEnumeration.nextRecordId();
                    dis = new DataInputStream(new ByteArrayInputStream(recordStore.getRecord(currentRecordId)));
                    cachedRecords[indexToWrite][0] =  dis.readUTF();
                    cachedRecords[indexToWrite][1] =  dis.readUTF();
                    cachedRecords[indexToWrite][2] =  dis.readUTF();
                    cachedRecords[indexToWrite][3] =  dis.readUTF();
                    cachedRecords[indexToWrite][4] =  dis.readUTF();
                    cachedRecords[indexToWrite][5] =  dis.readUTF();
                    cachedRecords[indexToWrite][6] =  dis.readUTF();
                    cachedRecords[indexToWrite][7] =  dis.readUTF();
                    // This calls equals on the stored value, so an acc of null matches nothing. A
                    // match is deleted immediately, while the snapshot enumeration continues.
                    if (cachedRecords[indexToWrite][2].equals(acc)) {
                        recordStore.deleteRecord(currentRecordId);
                    }
                    System.out.println(cachedRecords[indexToWrite][0]);
                    System.out.println(cachedRecords[indexToWrite][1]);
                    System.out.println(cachedRecords[indexToWrite][2]);
                    System.out.println(cachedRecords[indexToWrite][3]);
                    System.out.println(cachedRecords[indexToWrite][4]);
                    System.out.println(cachedRecords[indexToWrite][5]);
                    System.out.println(cachedRecords[indexToWrite][6]);
                    System.out.println(cachedRecords[indexToWrite][7]);
                    indexToWrite++;
                }
                recordEnumeration.destroy();
                recordStore.closeRecordStore();
                dis.close();
        } catch (Exception e) {
                            System.out.println("Exeption");
                        }
    }

    /**
     * Returns the id of the record with the smallest timestamp in column 7, or 0 when none is
     * strictly earlier than the current time. For example, timestamps 1000 and 500 give the id
     * holding 500. The store must already be open, as storeRecord ensures. The scan also rewrites
     * currentRecordId and cachedRecords.
     */
    private static int findOldestRecordId() {
        long oldestTime = System.currentTimeMillis();
        int id = 0;
        try {
                RecordEnumeration recordEnumeration;
                DataInputStream dis = null;
                recordEnumeration = recordStore.enumerateRecords(null, null, false);
                cachedRecords = new String[recordEnumeration.numRecords()][8];
                int indexToWrite = 0;
                while (recordEnumeration.hasNextElement()) {
                    currentRecordId = recordEnumeration.nextRecordId();
                    dis = new DataInputStream(new ByteArrayInputStream(recordStore.getRecord(currentRecordId)));
                    cachedRecords[indexToWrite][0] =  dis.readUTF();
                    cachedRecords[indexToWrite][1] =  dis.readUTF();
                    cachedRecords[indexToWrite][2] =  dis.readUTF();
                    cachedRecords[indexToWrite][3] =  dis.readUTF();
                    cachedRecords[indexToWrite][4] =  dis.readUTF();
                    cachedRecords[indexToWrite][5] =  dis.readUTF();
                    cachedRecords[indexToWrite][6] =  dis.readUTF();
                    cachedRecords[indexToWrite][7] =  dis.readUTF();
                    // A timestamp that does not parse as a long ends the scan through the catch
                    // below, and the id found so far is returned.
                    if (Long.parseLong(cachedRecords[indexToWrite][7]) < oldestTime) {
                        oldestTime = Long.parseLong(cachedRecords[indexToWrite][7]);
                        id = currentRecordId;
                    }
                    System.out.println(cachedRecords[indexToWrite][0]);
                    System.out.println(cachedRecords[indexToWrite][1]);
                    System.out.println(cachedRecords[indexToWrite][2]);
                    System.out.println(cachedRecords[indexToWrite][3]);
                    System.out.println(cachedRecords[indexToWrite][4]);
                    System.out.println(cachedRecords[indexToWrite][5]);
                    System.out.println(cachedRecords[indexToWrite][6]);
                    System.out.println(cachedRecords[indexToWrite][7]);
                    indexToWrite++;
                }
                recordEnumeration.destroy();
                dis.close();
            } catch (Exception e) {
                            System.out.println("Exeption");
                        }
        return id;
    }
}
