/*
 * Record filter that keeps records whose first UTF string ends with PayStore.deleteFilter; a
 * record whose first string can't be read is rejected.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

final class DeletedRecordFilter implements RecordFilter{
  
    public final boolean matches(byte[] src) {
        DataInputStream inputStream = null;
        String status = null;

        inputStream = new DataInputStream(new ByteArrayInputStream(src));
        try {
            status = inputStream.readUTF();
        }
        catch (IOException e) {
            return false;
        }

        // Only the first field is read; the rest of the record is ignored.
        System.out.println(new StringBuffer().append("Deleted status -> ").append(status).toString());
        if(status.endsWith(PayStore.deleteFilter)){
            return true;
        }else{
            return false;
        }
    }
}
