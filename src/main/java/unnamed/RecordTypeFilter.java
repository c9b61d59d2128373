/*
 * Selects stored payment records by the first three UTF strings of each record: a status, a result
 * code and a transaction number, in that order. The mode given at construction picks the rule, and
 * the other two constructor values supply what the rule compares against. A record that cannot
 * yield all three strings never matches, and a mode without a case matches nothing.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

public final class RecordTypeFilter implements RecordFilter
{
	private int mode;
	
	private int paymentTypeOrArchive;
	private int listItem;
	
	public RecordTypeFilter(int mode, int paymentTypeOrArchive, int listItem)
	{
		this.mode = mode;
		
		this.paymentTypeOrArchive = paymentTypeOrArchive;
		this.listItem = listItem;
	}
	
	public final boolean matches(byte [] data)
	{
		DataInputStream din = new DataInputStream(new ByteArrayInputStream(data));
		
		String status;
		String resultCode;
		String trn;
		
		try
		{
			status = din.readUTF();
			resultCode = din.readUTF();
			trn = din.readUTF();
		}
		catch (IOException e)
		{
			// A record too short or malformed to hold the three strings is excluded rather than
			// failing the enumeration.
			return false;
		}
		
		switch (mode)
		{
			case 0:
				// The mode value doubles as the expected status, so mode 0 requires status "0"
				// plus a result code equal to paymentTypeOrArchive.
				if (status.equals(String.valueOf(mode)) && resultCode.equals(String.valueOf(paymentTypeOrArchive)))
				{
					return true;
				}
				
				break;
				
			case 1:
				if (status.equals(String.valueOf(mode)))
				{
					return true;
				}
				
				break;
				
			case -1:
				if (trn.equals(String.valueOf(listItem)))
				{
					return true;
				}
				
				break;
				
			case -2:
				// Matches positive result codes other than 180 and 181, e.g. 240 passes and 0 does
				// not; a non-numeric code makes parseInt throw.
				if (Integer.parseInt(resultCode) > 0 && Integer.parseInt(resultCode) != 180 && Integer.parseInt(resultCode) != 181)
				{
					return true;
				}
				
				break;
		}
		
		return false;
	}
}
