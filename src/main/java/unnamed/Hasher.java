package unnamed;

import java.security.MessageDigest;

/**
 * MD5 of the text given to update, as lowercase hex. Uses only the MessageDigest calls that the
 * SATSA crypto API also has.
 */
public final class Hasher {
	private final StringBuffer input = new StringBuffer();

	public final void update(String text) {
		input.append(text);
	}

	public final String digest() {
		try {
			byte[] data = input.toString().getBytes("UTF-8");
			byte[] hash = new byte[16];
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(data, 0, data.length);
			md.digest(hash, 0, hash.length);
			StringBuffer hex = new StringBuffer();
			for (int i = 0; i < hash.length; i++) {
				hex.append(Integer.toHexString((hash[i] >> 4) & 0x0F)).append(Integer.toHexString(hash[i] & 0x0F));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
