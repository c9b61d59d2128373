package unnamed;

/**
 * Text helpers of XmlElement for tag names, attribute names and unquoted values.
 */
public final class StringUtil {

	/** Removes white space and control characters at both ends. */
	public static String trim(String text) {
		return text.trim();
	}

	/** Letters, digits and the characters _ - . : may stand in a name or an unquoted value. */
	public static boolean isSafeChar(char symbol) {
		return (symbol >= 'a' && symbol <= 'z') || (symbol >= 'A' && symbol <= 'Z')
				|| (symbol >= '0' && symbol <= '9') || symbol == '_' || symbol == '-'
				|| symbol == '.' || symbol == ':';
	}

	/** A non-empty text of safe characters only. */
	public static boolean isSafeString(String text) {
		if (text.length() == 0) {
			return false;
		}
		for (int i = 0; i < text.length(); i++) {
			if (!isSafeChar(text.charAt(i))) {
				return false;
			}
		}
		return true;
	}
}
