/*
 * Persists provider configuration rows in the RMS store "zaldania.dstore.conf" and reads them back
 * as a String[n][12] table. saveConfig() takes the public static fields, which the caller sets
 * beforehand, derives a service group and a service type from the numeric providerId, and appends
 * one record of twelve UTF strings. loadConfig() returns the rows a RecordIdFilter accepts,
 * decoded in that same order. clearConfig() empties the store without deleting it. Errors are
 * printed and reach callers only as a null result or nothing at all.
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

public final class ConfigStore{

    private static RecordStore configStore;

    public static String providerId;
    public static String providerName;
    public static String category;
    public static String commission;
    public static String cancellable;
    public static String minSum;
    public static String maxSum;
    public static String sorting;
    public static String minLength;
    public static String maxLength;
    /**
     * These are static rather than local, so their values carry over from one saveConfig() call to
     * the next.
     */
    private static String serviceGroup = "0";
    private static String serviceType = "0";


    /**
     * Returns one row per record accepted by RecordIdFilter(category, providerCode). Columns
     * follow saveConfig()'s write order: 0 category, 1 providerId, 2 providerName, 3 commission, 4
     * cancellable, 5 minSum, 6 maxSum, 7 sorting, 8 minLength, 9 maxLength, 10 serviceGroup, 11
     * serviceType. The result is null when the store is empty, when nothing matches (closing the
     * still-null stream throws into the catch) or when a read fails.
     */
    public static String[][] loadConfig(int category, String providerCode){
        String[][] config;
        try {
            configStore = RecordStore.openRecordStore("zaldania.dstore.conf", true);
            if (configStore.getNumRecords() <= 0) {
                configStore.closeRecordStore();
                return null;
            }

            System.out.println("Read Data\n");
            try {
                DataInputStream configInput = null;
                RecordIdFilter recordFilter = new RecordIdFilter(category, providerCode);
                RecordEnumeration recordEnumeration =
                        configStore.enumerateRecords(recordFilter,
                                null, false);

                // Rows are sized from numRecords() before the loop. Because the enumeration is not
                // kept updated (third argument false), the count and the loop see the same set of
                // records.
                config = new String[recordEnumeration.numRecords()][12];
                int recordCounter = 0;
                while (recordEnumeration.hasNextElement()) {
                    int id = recordEnumeration.nextRecordId();
                    configInput =
                            new DataInputStream(
                                    new ByteArrayInputStream(configStore.getRecord(id)));

                    config[recordCounter][0] = configInput.readUTF();
                    config[recordCounter][1] = configInput.readUTF();
                    config[recordCounter][2] = configInput.readUTF();
                    config[recordCounter][3] = configInput.readUTF();
                    config[recordCounter][4] = configInput.readUTF();
                    config[recordCounter][5] = configInput.readUTF();
                    config[recordCounter][6] = configInput.readUTF();
                    config[recordCounter][7] = configInput.readUTF();
                    config[recordCounter][8] = configInput.readUTF();
                    config[recordCounter][9] = configInput.readUTF();
                    config[recordCounter][10] = configInput.readUTF();
                    config[recordCounter][11] = configInput.readUTF();
                    recordCounter++;
                }
                recordEnumeration.destroy();
                configStore.closeRecordStore();
                configInput.close();
                return config;
            }
            catch (Exception e) {
                System.out.println("Exeption");
                return null;
            }
        }
        catch (RecordStoreException rse) {
            System.out.println("Sys Record Store Exeption");
            return null;
        }
    }

    /**
     * Deletes every record. With createIfNecessary set to false, a store that was never created
     * throws, and the exception is caught and ignored, so this can be called before any save.
     */
    public static void clearConfig() {
        try {
            configStore = RecordStore.openRecordStore("zaldania.dstore.conf", false);
            if (configStore.getNumRecords() > 0) {
                RecordEnumeration en = configStore.enumerateRecords(null, null, false);
                while (en.hasNextElement()) {
                    int id = en.nextRecordId();
                    configStore.deleteRecord(id);
                }
                en.destroy();
            }
            configStore.closeRecordStore();
        }
        catch(RecordStoreException rsm) {

        }
    }

    /**
     * Each call appends a new record and never replaces an earlier one, so saving the same
     * provider twice leaves two rows for loadConfig() to return. Integer.parseInt throws
     * NumberFormatException on a non-numeric providerId; neither catch handles it, so it reaches
     * the caller.
     */
    public static void saveConfig(){
        try {
            configStore = RecordStore.openRecordStore("zaldania.dstore.conf", true);

            ByteArrayOutputStream byteOutputStream = new ByteArrayOutputStream();
            DataOutputStream writeStream = new DataOutputStream(byteOutputStream);
            // unknown service codes keep the previous group and type, "0" and "0" before any
            switch (Integer.parseInt(providerId)){
                case 416:
                case 417:
                case 424:
                case 438:
                case 451:
                case 452:
                case 455:
                case 474:
                case 509:
                case 600:
                case 601:
                case 602:
                case 684:
                case 768:
                case 810:
                case 1202:
                case 3000:
                case 3001:
                case 3002:
                case 3004:
                case 3005:
                case 3006:
                case 3007:
                case 3008:
                case 3010:
                case 3011:
                case 3012: serviceGroup = "0"; break;
                case 418:
                case 1200: serviceGroup = "1"; break;
                case 739:
                case 740:
                case 3013:
                case 3014: serviceGroup = "3"; break;
                case 741:  serviceGroup = "4"; break;
                case 742:
                case 750:
                case 755:  serviceGroup = "5"; break;
                case 760:  serviceGroup = "6"; break;
                case 770:
                case 771:
                case 1201: serviceGroup = "2"; break;
                case 800:
                case 3015: serviceGroup = "7"; break;
                case 3003: serviceGroup = "8"; break;
                case 3009: serviceGroup = "9"; break;
            }

            // The second lookup on the same code picks the type. For example, "740" gets group "3"
            // above and type "3" here, "418" gets "1" and "1", and "3003" gets "8" and "2".
            switch (Integer.parseInt(providerId)){
                case 416:
                case 417:
                case 418:
                case 424:
                case 438:
                case 451:
                case 452:
                case 455:
                case 474:
                case 509:
                case 684:
                case 768:
                case 800:
                case 810:
                case 1200:
                case 1201:
                case 1202: serviceType = "1"; break;
                case 600:
                case 601:
                case 602:
                case 750:
                case 755:
                case 760:
                case 770:
                case 771:  serviceType = "0"; break;
                case 739:
                case 741:
                case 742:  serviceType = "4"; break;
                case 740:  serviceType = "3"; break;
                case 3000:
                case 3001:
                case 3002:
                case 3003:
                case 3004:
                case 3005:
                case 3006:
                case 3007:
                case 3008:
                case 3009:
                case 3010:
                case 3011:
                case 3012:
                case 3013:
                case 3014:
                case 3015: serviceType = "2"; break;
            }

            // The order of these writes defines the column order loadConfig() reads back, so the
            // two must change together.
            writeStream.writeUTF(category);
            writeStream.writeUTF(providerId);
            writeStream.writeUTF(providerName);
            writeStream.writeUTF(commission);
            writeStream.writeUTF(cancellable);
            writeStream.writeUTF(minSum);
            writeStream.writeUTF(maxSum);
            writeStream.writeUTF(sorting);
            writeStream.writeUTF(minLength);
            writeStream.writeUTF(maxLength);
            writeStream.writeUTF(serviceGroup);
            writeStream.writeUTF(serviceType);

            writeStream.flush();
            byte[] data = byteOutputStream.toByteArray();
            configStore.addRecord(data, 0, data.length);
            configStore.closeRecordStore();
            System.out.println("Configuration write");
            byteOutputStream.reset();
            byteOutputStream.close();
            writeStream.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }
        catch (RecordStoreException rsm) {
            rsm.printStackTrace();
        }
    }
}
