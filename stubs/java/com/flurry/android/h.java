// Stand-in for an internal class of the Flurry analytics SDK (com.flurry.android.h): the map
// behind ag, in access order, dropping its eldest entry once it holds more than ag.b entries.
package com.flurry.android;

import java.util.LinkedHashMap;
import java.util.Map;

final class h extends LinkedHashMap {
    private final ag owner;

    h(ag owner, int capacity, float loadFactor) {
        super(capacity, loadFactor, true);
        this.owner = owner;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry eldest) {
        return size() > owner.b;
    }
}
