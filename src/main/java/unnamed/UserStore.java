package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * The user's record kept in RMS between application invocations: terminal number, login, the
 * typed password, its hash sent as password, the PIN code ("" for none), agent id and agent name.
 */
public final class UserStore {
	public static String terminalNumber = "", login = "", password = "", passwordHash = "";
	public static String pinCode = "", agentId = "", agentName = "";

	private static RecordStore rs;

	/** Reads the stored values from local storage. */
	static {
		try {
			rs = RecordStore.openRecordStore("zaldania.dstore.user", true);
			DataInputStream dis = readRecord(rs);
			if (dis != null) {
				terminalNumber = dis.readUTF();
				login = dis.readUTF();
				password = dis.readUTF();
				passwordHash = dis.readUTF();
				pinCode = dis.readUTF();
				agentId = dis.readUTF();
				agentName = dis.readUTF();
				dis.close();
			}
		} catch (Exception e) {
			System.out.println("User Record Store Exeption");
		}
	}

	/** Says whether a user record is stored. */
	public static boolean hasRecords() {
		try {
			return rs.getNumRecords() > 0;
		} catch (RecordStoreException e) {
			return false;
		}
	}

	/** Saves the current values as the one record of the store. */
	public static void save() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeUTF(terminalNumber);
			dos.writeUTF(login);
			dos.writeUTF(password);
			dos.writeUTF(passwordHash);
			dos.writeUTF(pinCode);
			dos.writeUTF(agentId);
			dos.writeUTF(agentName);
			dos.close();
			writeRecord(rs, baos.toByteArray());
		} catch (Exception e) {
			System.out.println("User Record Store Exeption");
		}
	}

	/** The one record of a store, or null while it has none. */
	static DataInputStream readRecord(RecordStore store) throws RecordStoreException {
		if (store.getNumRecords() == 0) {
			return null;
		}
		return new DataInputStream(new ByteArrayInputStream(store.getRecord(1)));
	}

	/** Writes the one record of a store. */
	static void writeRecord(RecordStore store, byte[] rec) throws RecordStoreException {
		if (store.getNumRecords() > 0) {
			store.setRecord(1, rec, 0, rec.length);
		} else {
			store.addRecord(rec, 0, rec.length);
		}
	}
}
