package app.plugin4;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** Base64 text of the plug-in's signed token. */
public class Base642Test {
    @Test
    public void twoTrailingBytesEncodeAsStandardBase64() {
        // Five bytes: one full group, then two bytes and one '='.
        assertEquals("aGVsbG8=", Base642.encode("hello".getBytes()));
    }
}
