package com.flurry.android;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

// Referenced classes of package com.flurry.android:
//            h

final class ag
{

    /**
     * The constructor argument is ignored; the limit in b is always 100.
     */
    ag(int i)
    {
        b = 100;
        // Initial capacity sized for 100 entries at a 0.75 load factor
        int capacity = (int)Math.ceil(133.3333282470703D) + 1;
        a = new h(this, capacity, 0.75F);
    }

    final synchronized Object a(Object obj)
    {
        return a.get(obj);
    }

    final synchronized void a(Object obj, Object obj1)
    {
        a.put(obj, obj1);
    }

    final synchronized int a()
    {
        return a.size();
    }

    final synchronized List b()
    {
        // Copies the entries under the lock so callers can iterate over them without holding it.
        return new ArrayList(a.entrySet());
    }

    final synchronized Set c()
    {
        // Returns the live key view, so iterating it outside the lock is not covered by this
        // synchronization.
        return a.keySet();
    }

    int b;
    private LinkedHashMap a;
}
