package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Simple wrapper for values kept in RMS between application invocations. Stored records
 * contain the USD rate, the current balance, the NBT USD rate, the RUR rate and the Webmoney USD
 * and RUR rates.
 */

public final class BalanceStore {
        /**дата и номер баланса*/
	public static String usdRate = "", nbtUsdRate="", currentBalance=""; 
        public static String rurRate = "";
	public static String webmoneyUsd="";
	public static String webmoneyRur="";
        /** RMS for persistent storage of the values above. **/
		
	private static RecordStore rs;


        /** Reads the stored values from local storage. */
	static {
		try {
			rs = RecordStore.openRecordStore("zaldania.dstore.usd", true);
			if (rs.getNumRecords() > 0) {
				try {
					ByteArrayInputStream bais = null;
					DataInputStream dis = null;
					RecordEnumeration re = rs.enumerateRecords(null, null, false);

					// In this case, only one record could exist
					while (re.hasNextElement()) {
						int index = re.nextRecordId();
						bais = new ByteArrayInputStream(rs.getRecord(index));
						dis = new DataInputStream(bais);
						// Read the stored fields in their saved order
						usdRate = dis.readUTF();
                                                currentBalance = dis.readUTF();
                                                nbtUsdRate = dis.readUTF();
						rurRate = dis.readUTF();
						webmoneyUsd = dis.readUTF();
                                                webmoneyRur = dis.readUTF();
                                            
					}
					re.destroy();
					dis.close();
				}
				catch (Exception e) {
				}
			}
			rs.closeRecordStore();
		} catch (RecordStoreException e) {
			System.out.println("BALANCE_USD Record Store Exeption");
		}
	};
	
        /**
	 * Saves the current values to RMS; an empty balance is replaced by a default value.
	 */
	public static void saveBalance() {
		try {
			rs = RecordStore.openRecordStore("zaldania.dstore.usd", true);
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			System.out.println("Record balance USd write");
                        if ("".equals(usdRate)) usdRate = "4.7521";
			dos.writeUTF(usdRate);
                        dos.writeUTF(currentBalance);
                        dos.writeUTF(nbtUsdRate);
			dos.writeUTF(rurRate);
                        dos.writeUTF(webmoneyUsd);
                        dos.writeUTF(webmoneyRur);
			dos.flush();	
			byte[] rec = baos.toByteArray();
			if (rs.getNumRecords() > 0) {
				try {
					RecordEnumeration re = rs.enumerateRecords(null, null, false);
					while (re.hasNextElement()) {
						int index = re.nextRecordId();
						rs.setRecord(index, rec, 0, rec.length);
					}
					re.destroy();
				} catch (RecordStoreException ex) {
				}
			} else {
				rs.addRecord(rec, 0, rec.length);
			}
			rs.closeRecordStore();
			baos.reset();
			baos.close();
			dos.close();
		} catch (Exception e) {
			System.out.println("Record balance USd Exception");
		} 
	}
        
}
