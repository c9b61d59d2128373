/*
 * Record filter that reads three UTF strings from each record. It keeps those whose second string
 * is a positive number other than 183 or 184, and rejects a record that can't be read as three
 * strings.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import javax.microedition.rms.RecordFilter;

final class StatusRecordFilter implements RecordFilter
{
 
    public final boolean matches(byte[] src) {
        DataInputStream inputStream = null;
        String status = null;

        inputStream = new DataInputStream(new ByteArrayInputStream(src));
        try {
            inputStream.readUTF();

            // the status code is the second field of the record
            status = inputStream.readUTF();

            inputStream.readUTF();
        }
        catch (IOException e) {
            return false;
        }

        if ((Integer.parseInt(status) > 0) && ((Integer.parseInt(status) != 183) && (Integer.parseInt(status) != 184))){
            return true;
        }

        else {
            return false;
        }
    }
}
