/*
 * Holds key-value pairs in a LinkedHashMap built through h, with every access method synchronized
 * on this instance.
 */
package com.flurry.android;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

final class ag
{

    ag(int i)
    {
        b = 100;
        // Initial capacity sized for 100 entries at a 0.75 load factor
        int capacity = (int)Math.ceil(133.3333282470703D) + 1;
        map = new h(this, capacity, 0.75F);
    }

    final synchronized Object a(Object key)
    {
        return map.get(key);
    }

    final synchronized void a(Object key, Object value)
    {
        map.put(key, value);
    }

    final synchronized int a()
    {
        return map.size();
    }

    /**
     * Copies the entries into a new list while holding the lock, so the caller can iterate the
     * copy without synchronizing.
     */
    final synchronized List b()
    {
        return new ArrayList(map.entrySet());
    }

    /**
     * Returns the map's live key view, not a copy.
     */
    final synchronized Set c()
    {
        return map.keySet();
    }

    int b;
    private LinkedHashMap map;
}
