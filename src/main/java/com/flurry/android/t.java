/*
 * Writes an install referrer map to the file held in the receiver's b field, as a task run on its
 * own. It gives up with a log message if the parent directory cannot be made; any other error is
 * logged, and r.a receives the stream in every case.
 */
package com.flurry.android;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.Map;

final class t
    implements Runnable
{

    t(InstallReceiver receiver, Map referrer)
    {
        this.receiver = receiver;
        this.referrer = referrer;
    }

    public final void run()
    {
        DataOutputStream out = null;
        try
        {
            File parentFile = receiver.b.getParentFile();
            // mkdirs returns false when the directory already exists, so exists() is checked
            // before treating it as a failure.
            if(!parentFile.mkdirs() && !parentFile.exists())
            {
                ai.b("InstallReceiver", "Unable to create persistent dir: " + parentFile);
                return;
            }
            out = new DataOutputStream(new FileOutputStream(receiver.b));
            // Entries are written as key=value pairs joined by "&", terminated by a zero short
            Iterator iterator = referrer.entrySet().iterator();
            boolean first = true;
            while(iterator.hasNext())
            {
                Map.Entry entry = (Map.Entry)iterator.next();
                // Only pairs after the first get a separator; for {a=1, b=2} the separate writeUTF
                // strings are a, =, 1, &, b, =, 2.
                if(first)
                {
                    first = false;
                } else
                {
                    out.writeUTF("&");
                }
                out.writeUTF((String)entry.getKey());
                out.writeUTF("=");
                out.writeUTF((String)entry.getValue());
            }
            out.writeShort(0);
        }
        catch(Throwable throwable)
        {
            ai.b("InstallReceiver", "", throwable);
        }
        finally
        {
            r.a(out);
        }
    }

    private InstallReceiver receiver;
    private Map referrer;
}
