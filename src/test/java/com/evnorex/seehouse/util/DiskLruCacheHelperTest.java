package com.evnorex.seehouse.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.evnorex.seehouse.app.DiskLruCacheTags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The screens cache replies with one helper and read them with a new one on a later start. */
@RunWith(RobolectricTestRunner.class)
public class DiskLruCacheHelperTest {

    @Test
    public void valuePutByOneHelperIsReadByTheNextAndMissingKeysAreEmpty() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String reply = "{\"status\":1,\"data\":{\"imgAddress\":\"闪屏.png\"}}";

        DiskLruCacheHelper writer = new DiskLruCacheHelper(context);
        writer.put(DiskLruCacheTags.splash, reply);
        writer.close();

        DiskLruCacheHelper reader = new DiskLruCacheHelper(context);
        assertEquals(reply, reader.getAsString(DiskLruCacheTags.splash));
        assertEquals(reply, new String(reader.getAsBytes(DiskLruCacheTags.splash), "UTF-8"));
        // never filled: no text, and no bytes (the calculator button then stays shut)
        assertNull(reader.getAsString(DiskLruCacheTags.loanCalculateConfig));
        assertEquals(0, reader.getAsBytes(DiskLruCacheTags.loanCalculateConfig).length);
        reader.close();
    }
}
