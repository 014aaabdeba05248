/*
 * Reads an InputStream to its end into one byte array, and offers an OutputStream that discards
 * everything it is given. toByteArray fills a queue of growing buffers through
 * toByteArrayInternal, which passes the queue and the byte count to joinChunks to cut and join
 * them.
 */
package bytes;

import com.google.common.base.Preconditions;
import com.google.common.math.IntMath;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Queue;

public final class ByteStreamUtil {
    /** Largest number of bytes that is read into a single array. */
    private static final int MAX_ARRAY_LEN = Integer.MAX_VALUE - 8;

    /**
     * Writes succeed without storing anything, but the array overloads still apply Guava argument
     * checks and throw on bad input.
     */
    public static final OutputStream nullOutputStream =
            new OutputStream() {

                /** Discards the specified byte. */
                @Override
                public void write(int b) {}

                /** Discards the specified byte array. */
                @Override
                public void write(byte[] b) {
                    Preconditions.checkNotNull(b);
                }

                /** Discards the specified byte array. */
                @Override
                public void write(byte[] b, int off, int len) {
                    Preconditions.checkNotNull(b);
                    // Throws IndexOutOfBoundsException when off is negative, len is negative, or
                    // off + len exceeds b.length.
                    Preconditions.checkPositionIndexes(off, off + len, b.length);
                }

                @Override
                public String toString() {
                    return "ByteStreams.nullOutputStream()";
                }
            };

    /**
     * Needs the queue to hold at least totalSize bytes in order, otherwise remove throws
     * NoSuchElementException. It removes the chunks it uses. An empty queue yields an empty array
     * whatever totalSize is.
     */
    public static byte[] joinChunks(Queue<byte[]> chunks, int totalSize) {
        if (chunks.isEmpty()) {
            return new byte[0];
        }

        byte[] headArray = chunks.remove();
        // A first chunk of exactly the right length is returned as it is, with no copy.
        if (headArray.length == totalSize) {
            return headArray;
        }

        // copyOf also cuts the result short: with a 128-byte first chunk and totalSize 50,
        // remaining is -78, the loop is skipped and 50 bytes are returned.
        byte[] result = Arrays.copyOf(headArray, totalSize);
        int remaining = totalSize - headArray.length;

        while (remaining > 0) {
            byte[] chunk = chunks.remove();
            int chunkLength = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalSize - remaining, chunkLength);
            remaining -= chunkLength;
        }

        return result;
    }

    /**
     * Throws NullPointerException for a null stream; starts at zero bytes, with room for 20
     * buffers before the deque grows.
     */
    public static byte[] toByteArray(InputStream in) throws IOException {
        Preconditions.checkNotNull(in);
        return toByteArrayInternal(
                in, new ArrayDeque<byte[]>(/* initialCapacity= */ 20), 0);
    }

    public static byte[] toByteArrayInternal(
            InputStream in, Queue<byte[]> bufs, int totalLen) throws IOException {
        // first buffer: twice the bytes already read, kept between 128 and 8192
        int bufSize = Math.min(8192, Math.max(128, Integer.highestOneBit(totalLen) * 2));
        while (totalLen < MAX_ARRAY_LEN) {
            // Limits the last buffer so the total can never pass MAX_ARRAY_LEN.
            byte[] buf = new byte[Math.min(bufSize, MAX_ARRAY_LEN - totalLen)];
            bufs.add(buf);
            int off = 0;
            while (off < buf.length) {
                int r = in.read(buf, off, buf.length - off);
                if (r == -1) {
                    // The newest buffer may be only partly filled here; joinChunks takes just
                    // totalLen bytes in all.
                    return joinChunks(bufs, totalLen);
                }
                off += r;
                totalLen += r;
            }
            // Growth is fourfold below 4096 and twofold above, saturating at Integer.MAX_VALUE.
            // From zero bytes read, the sizes are 128, 512, 2048, 8192, 16384.
            bufSize = IntMath.saturatedMultiply(bufSize, bufSize < 4096 ? 4 : 2);
        }

        // read one more byte before giving up
        int b = in.read();
        if (b == -1) {
            return joinChunks(bufs, totalLen);
        }

        // they did give us a ridiculously large stream
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
