package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

/**
 * The program's settings kept in RMS between application invocations: the new message count as
 * text (mode), the number of payments kept (limit, 3..99), the language id (value, 0 Russian, 1
 * Tajik) and whether own commissions are on (flag).
 */
public final class SysSettings {
	public static String mode = "0";
	public static int limit = 99;
	public static int value = 0;
	public static boolean flag = false;

	private static RecordStore rs;

	/** Reads the stored values from local storage. */
	static {
		try {
			rs = RecordStore.openRecordStore("zaldania.dstore.sys", true);
			DataInputStream dis = UserStore.readRecord(rs);
			if (dis != null) {
				mode = dis.readUTF();
				limit = dis.readInt();
				value = dis.readInt();
				flag = dis.readBoolean();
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
			dos.writeUTF(mode);
			dos.writeInt(limit);
			dos.writeInt(value);
			dos.writeBoolean(flag);
			dos.close();
			UserStore.writeRecord(rs, baos.toByteArray());
		} catch (Exception e) {
			System.out.println("Sys Record Store Exeption");
		}
	}
}
