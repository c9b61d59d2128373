package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The program's settings kept in RMS between application invocations: the new message count as
 * text, the number of payments kept (limit, 3..99), the language id (0 Russian, 1 Tajik) and
 * whether own commissions are on.
 */
public final class SysSettings {
	public static String messageCount = "0";
	public static int limit = 99;
	public static int languageId = 0;
	public static boolean ownCommissions = false;

	private static RecordStore rs;

	/** Reads the stored values from local storage. */
	static {
		try {
			rs = RecordStore.openRecordStore("zaldania.dstore.sys", true);
			DataInputStream dis = UserStore.readRecord(rs);
			if (dis != null) {
				messageCount = dis.readUTF();
				limit = dis.readInt();
				languageId = dis.readInt();
				ownCommissions = dis.readBoolean();
				dis.close();
			}
		} catch (Exception e) {
			System.out.println("Sys Record Store Exeption");
		}
	}

	/** Saves the current values as the one record of the store. */
	public static void save() {
		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream dos = new DataOutputStream(baos);
			dos.writeUTF(messageCount);
			dos.writeInt(limit);
			dos.writeInt(languageId);
			dos.writeBoolean(ownCommissions);
			dos.close();
			UserStore.writeRecord(rs, baos.toByteArray());
		} catch (Exception e) {
			System.out.println("Sys Record Store Exeption");
		}
	}
}
