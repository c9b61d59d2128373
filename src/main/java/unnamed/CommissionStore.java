/*
 * Reads, clears and writes commission settings in the RMS record store "zaldania.dstore.COMMIS",
 * where each record holds three UTF strings in the order id, amount, prefix. Callers set the
 * public commisId, commisAmount and commisPrefix fields before saveCommis() serializes them.
 * loadCommis() decodes the records a SuffixRecordFilter accepts into a three-element array. Each
 * of the three store methods opens the store itself, so no call order is required between them.
 * Failures are printed and swallowed rather than thrown.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Обеспечивает доступ к рекордстору коммиссий
 */
public final class CommissionStore {
    /**
     * These are written by saveCommis() in this order, and each must be non-null because
     * DataOutputStream.writeUTF rejects null.
     */
    public static String commisId;
    public static String commisAmount;
    public static String commisPrefix;

    /**
     * A new array is allocated by each loadCommis() call that finds a non-empty store, and that
     * array is the method's return value.
     */
    private static String[] commisRecord;

    private static RecordStore commisStore;
    private static RecordFilter commisFilter;
    /**
     * Holds the last stream opened by loadCommis(), and can also be read or replaced through the
     * package-private accessors at the end of the class.
     */
    private static DataInputStream commisInput = null;

    /**
     * Returns id, amount and prefix for the records matching commisProviderId, or null when the
     * store is empty or a read fails. If several records match, each overwrites the array in turn,
     * so the last one enumerated wins. If none match, the array comes back holding three nulls.
     */
    public static String[] loadCommis(String commisProviderId){
        try {
            System.out.println("-> Coimmision read");
            // открываем RecordStore
            commisStore = RecordStore.openRecordStore("zaldania.dstore.COMMIS", true);
            // The empty store is closed before returning so that each open is paired with a close.
            if (commisStore.getNumRecords() <= 0) {
                commisStore.closeRecordStore();
                return null;
            }
            commisRecord = new String[3];

            SuffixRecordFilter recordFilter = new SuffixRecordFilter(commisProviderId);
            RecordEnumeration recordEnumeration =
                    commisStore.enumerateRecords(recordFilter,
                            null, false);
            while (recordEnumeration.hasNextElement()) {
                int id = recordEnumeration.nextRecordId();
                commisInput =
                        new DataInputStream(
                                new ByteArrayInputStream(commisStore.getRecord(id)));

                // Fields are read in the order saveCommis() writes them. A record holding fewer
                // than three strings raises an IOException (EOF), and the method returns null.
                commisRecord[0] = commisInput.readUTF();
                commisRecord[1] = commisInput.readUTF();
                commisRecord[2] = commisInput.readUTF();

                System.out.println("---------------------------");
                System.out.println("ID =" + commisRecord[0]);
                System.out.println("Commis =" + commisRecord[1]);
                System.out.println("Prefix =" + commisRecord[2]);
                System.out.println("---------------------------");
            }
            recordEnumeration.destroy();
            commisStore.closeRecordStore();
            return commisRecord;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } catch (RecordStoreException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Deletes every record but keeps the store itself. Opening with createIfNecessary set to false
     * makes a missing store throw, and the outer catch then ends the method quietly.
     */
    public static void clearCommis(){
        try {
            commisStore = RecordStore.openRecordStore("zaldania.dstore.COMMIS", false);
            if (commisStore.getNumRecords() <= 0) {
                return;
            }
            try {
                System.out.println("Commission clean");
                RecordEnumeration r = commisStore.enumerateRecords(null, null, false);
                while (r.hasNextElement())
                {
                    int id = r.nextRecordId();
                    commisStore.deleteRecord(id);
                }
                r.destroy();
            } catch (RecordStoreException ex) {
            }
        } catch (RecordStoreException e) {
        }
    }

     /**
      * Writes the three public fields as one record. Every record accepted by
      * StoredSuffixRecordFilter is overwritten with the same bytes; if none is accepted, a new
      * record is added instead.
      */
     public static void saveCommis(){
        try {
            commisStore = RecordStore.openRecordStore("zaldania.dstore.COMMIS", true);
            ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
            DataOutputStream writeStream = new DataOutputStream(byteOutputStream);
            writeStream.writeUTF(commisId);
            writeStream.writeUTF(commisAmount);
            writeStream.writeUTF(commisPrefix);
            writeStream.flush();
            byte[] data = byteOutputStream.toByteArray();
            // An empty store skips the filter and always adds a new record.
            if (commisStore.getNumRecords() > 0) {
                RecordEnumeration rs;
                try {
                    commisFilter = new StoredSuffixRecordFilter();
                    rs = commisStore.enumerateRecords(commisFilter, null, false);
                    System.out.println(rs.hasNextElement());
                    if(!rs.hasNextElement()){
                        commisStore.addRecord(data, 0, data.length);
                        System.out.println("\nCOMISSION add record");
                    } else
                    while (rs.hasNextElement()){
                        int compare_id = rs.nextRecordId();
                        System.out.println("ID = " + compare_id);
                        commisStore.setRecord(compare_id, data, 0, data.length);
                        System.out.println("\nCOMISSION rewrite record");
                    }

                    rs.destroy();
                }
                catch(RecordStoreException rsm){}
            } else {
                commisStore.addRecord(data, 0, data.length);
                System.out.println("\nCOMISSION write");
            }
            System.out.println("\nCOMISSION Num rec " + (commisStore.getNumRecords()));
            commisStore.closeRecordStore();
            byteOutputStream.reset();
            byteOutputStream.close();
            writeStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (RecordStoreException e) {
            e.printStackTrace();
        }
    }

    static DataInputStream setCommisInput(DataInputStream commisInput) {
        return CommissionStore.commisInput = commisInput;
    }

    static DataInputStream getCommisInput() {
        return commisInput;
    }
}
