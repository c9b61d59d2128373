/*
 * Record filter that reads the leading UTF string of each record and accepts the record when that
 * string ends with CommissionStore.commisId, read anew on every call. A record whose first field
 * cannot be read as UTF is rejected.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

final class StoredSuffixRecordFilter implements RecordFilter 
{
	
    public final boolean matches(byte[] candidate) 
    {
    	DataInputStream datainput = new DataInputStream (new ByteArrayInputStream(candidate));
    	String mark;

    	try 
    	{
    		mark = datainput.readUTF();
    	} 
    	catch (IOException exception)
    	{
    		return false;
    	}

    	System.out.println(new StringBuffer().append(mark).append(" - ").append(CommissionStore.commisId).toString());

    	if(mark.endsWith(CommissionStore.commisId)) 
    		return true;
    	return false;
		
	}

}
