/*
 * Pins three numeric resource ids to what they resolve to under a plain Application, so a resource
 * build that numbers them otherwise fails here.
 */
package com.bridetro.talkingspoony;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesPipelineTest {

    @Test
    public void literalIdsInTheCodeNameTheirResources() {
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // The first id must name a layout entry, the second give a string value and the third name
        // a string entry.
        assertEquals("main", res.getResourceEntryName(2130903060));
        assertEquals("animations", res.getString(2131099844));
        assertEquals("youtube_upload_keywords", res.getResourceEntryName(2131165206));
    }
}
