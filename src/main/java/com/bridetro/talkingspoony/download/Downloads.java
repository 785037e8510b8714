/*
 * Process-wide singleton holding the tags the service has started and not yet finished, failed or
 * stopped; only this package can change it. The copy-on-write set gives lock-free reads from any
 * thread and ignores duplicate tags.
 */
package com.bridetro.talkingspoony.download;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Downloads {

    private static Downloads instance = new Downloads();
    private Set<String> activeTags = new CopyOnWriteArraySet<String>();

    public final boolean isDownloading(String downloadTag) {
        return activeTags.contains(downloadTag);
    }

    public static Downloads getInstance() {
        return instance;
    }

    final void addTag(String tag) {
        activeTags.add(tag);
    }

    final void removeTag(String tag) {
        activeTags.remove(tag);
    }

    public final boolean isEmpty() {
        return activeTags.isEmpty();
    }
}
