/*
 * Record filter with the same suffix test as StoredSuffixRecordFilter, but against a suffix fixed
 * at construction.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

final class SuffixRecordFilter  implements RecordFilter 
{
	
	private final String suffix;
	
	SuffixRecordFilter(String suffix) 
	{    
		this.suffix = suffix;  
	}

	public final boolean matches(byte[] candidate) 
	{
		DataInputStream datainput = new DataInputStream (new ByteArrayInputStream(candidate));
		// Each call replaces the stream held in CommissionStore. After an enumeration it refers to
		// the last record tested, positioned just after its leading string when that read
		// succeeded.
		CommissionStore.setCommisInput(datainput);   
		String mark;

		try 
		{
			mark = CommissionStore.getCommisInput().readUTF();
		} 
		catch (IOException exception) 
		{
			return false;
		}
		
		System.out.println(new StringBuffer().append(mark).append(" - ").append(suffix).toString());

		if(mark.endsWith(suffix)) 
			return true;
		return false;
	}
}
