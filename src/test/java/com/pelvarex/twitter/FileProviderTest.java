/*
 * Writes a three-byte file into the app's files directory, shares it through FileProvider, then
 * reads it back and queries it via the content resolver, checking the content, column order and
 * size.
 */
package com.pelvarex.twitter;

import static org.junit.Assert.*;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileProviderTest {
    @Test
    public void sharesAndQueriesSnapshot() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File file = new File(context.getFilesDir(), "a");
        // "abc" encodes to three bytes, which is why the size column later reads "3".
        Files.write(file.toPath(), "abc".getBytes());
        Uri uri = FileProvider.getUriForFile(context, FileProvider.NAME, file);
        assertEquals("abc", new String(context.getContentResolver().openInputStream(uri).readAllBytes()));
        Cursor c = context.getContentResolver().query(uri, null, null, null, null);
        assertArrayEquals(new String[] {"_display_name", "_size", "_data"}, c.getColumnNames());
        c.moveToFirst();
        // The size column holds a string type rather than an integer.
        assertEquals(Cursor.FIELD_TYPE_STRING, c.getType(1));
        assertEquals("3", c.getString(1));
        // The _data column comes back null.
        assertNull(c.getString(2));
    }
}
