/*
 * Converts between bytes and standard Base64 text with '=' padding, using two lookup tables built
 * once in the static initializer. Encoding works through 3-byte groups and then pads the leftover
 * bytes. Decoding first squeezes spaces, tabs and line breaks out in place, then reads 4-character
 * groups, and only the final group may carry padding. Malformed input makes decode return null
 * rather than throw.
 */
package app.plugin4;

/** Hand-rolled Base64 codec. */
public class Base642 {
    public static final char[] encodeTable = new char[64];

    /**
     * Indexed by ASCII code, where -1 marks characters outside the alphabet, including '='.
     */
    public static final byte[] decodeTable = new byte[128];

    static {
        int i;
        for (i = 0; i < 128; i++) {
            decodeTable[i] = -1;
        }
        // Maps 'Z'..'A' (90..65) to 25..0, 'z'..'a' to 51..26 and '9'..'0' to 61..52, then '+' and
        // '/' to 62 and 63.
        for (i = 90; i >= 65; i--) {
            decodeTable[i] = (byte) (i - 65);
        }
        for (i = 122; i >= 97; i--) {
            decodeTable[i] = (byte) (i - 71);
        }
        for (i = 57; i >= 48; i--) {
            decodeTable[i] = (byte) (i + 4);
        }
        decodeTable[43] = 62;
        decodeTable[47] = 63;
        // encodeTable is the inverse of decodeTable: index 0 is 'A', 26 is 'a', 52 is '0', 62 is
        // '+' and 63 is '/'.
        int j = 0;
        for (i = 0; i <= 25; i++) {
            encodeTable[i] = (char) ('A' + i);
        }
        for (i = 26; i <= 51; i++) {
            encodeTable[i] = (char) ('a' + j);
            j++;
        }
        j = 0;
        for (i = 52; i <= 61; i++) {
            encodeTable[i] = (char) ('0' + j);
            j++;
        }
        encodeTable[62] = 43;
        encodeTable[63] = 47;
    }

    /**
     * Moves the non-whitespace chars to the front of the array in place and returns how many there
     * are; slots past that count keep stale characters, so callers read only up to the returned
     * length.
     */
    public static int stripWhitespace(char[] base64) {
        if (base64 == null) {
            return 0;
        }
        int cnt = 0;
        for (int i = 0, e = base64.length; i < e; i++) {
            if (!isWhitespace(base64[i])) {
                base64[cnt] = base64[i];
                cnt++;
            }
        }
        return cnt;
    }

    public static String encode(byte[] raw) {
        if (raw == null) {
            return null;
        }
        // byte_len counts full 3-byte groups and mod holds the leftover bits (0, 8 or 16); e.g. 4
        // bytes give 32 bits, one group and mod 8, so nchar is 8.
        int bit_len = raw.length * 8;
        if (bit_len == 0) {
            return "";
        }
        int mod = bit_len % 24;
        int byte_len = bit_len / 24;
        int nchar = 4 * (mod != 0 ? byte_len + 1 : byte_len);
        char[] beg_nchars = new char[nchar];
        int byte_pos = 0;
        int beg_nchar_pos = 0;
        for (int i = 0; i < byte_len; i++) {
            byte byte0 = raw[byte_pos++];
            byte byte1 = raw[byte_pos++];
            byte byte2 = raw[byte_pos];

            byte lpart2 = (byte) (byte1 & 0xf);
            byte hpart0 = (byte) (byte0 & 0x3);
            // For a negative byte, >> sign-extends, and the XOR clears the copied sign bits before
            // the cast; e.g. byte0 = -1 gives -1 >> 2 ^ 0xc0, which casts to 63, '/'.
            byte hpart1 = (byte) ((byte0 & -128) == 0 ? byte0 >> 2 : byte0 >> 2 ^ 0xc0);
            byte hpart2 = (byte) ((byte1 & -128) == 0 ? byte1 >> 4 : byte1 >> 4 ^ 0xf0);
            byte hpart3 = (byte) ((byte2 & -128) == 0 ? byte2 >> 6 : byte2 >> 6 ^ 0xfc);

            beg_nchars[beg_nchar_pos++] = encodeTable[hpart1];
            beg_nchars[beg_nchar_pos++] = encodeTable[hpart0 << 4 | hpart2];
            beg_nchars[beg_nchar_pos++] = encodeTable[lpart2 << 2 | hpart3];
            beg_nchars[beg_nchar_pos++] = encodeTable[byte2 & 0x3f];

            // byte_pos was left on byte2 so it could be read without advancing; this steps past it
            // to the next group.
            byte_pos++;
        }
        // One leftover byte yields two characters and '=='; two yield three and '='. E.g. "Ma"
        // (77, 97): 77 >> 2 = 19 'T', (77 & 3) << 4 | 97 >> 4 = 22 'W', (97 & 0xf) << 2 = 4 'E',
        // giving "TWE=".
        if (mod == 8) {
            byte byte0 = raw[byte_pos];
            byte lpart1 = (byte) (byte0 & 0x3);
            byte hpart0 = (byte) ((byte0 & -128) == 0 ? byte0 >> 2 : byte0 >> 2 ^ 0xc0);
            beg_nchars[beg_nchar_pos++] = encodeTable[hpart0];
            beg_nchars[beg_nchar_pos++] = encodeTable[lpart1 << 4];
            beg_nchars[beg_nchar_pos++] = '=';
            beg_nchars[beg_nchar_pos] = '=';
        } else if (mod == 16) {
            byte byte0 = raw[byte_pos++];
            byte byte1 = raw[byte_pos];
            byte lpart1 = (byte) (byte1 & 0xf);
            byte hpart0 = (byte) ((byte0 & -128) == 0 ? byte0 >> 2 : byte0 >> 2 ^ 0xc0);
            byte hpart1 = (byte) ((byte1 & -128) == 0 ? byte1 >> 4 : byte1 >> 4 ^ 0xf0);
            beg_nchars[beg_nchar_pos++] = encodeTable[hpart0];
            beg_nchars[beg_nchar_pos++] = encodeTable[hpart1 | (byte0 & 0x3) << 4];
            beg_nchars[beg_nchar_pos++] = encodeTable[lpart1 << 2];
            beg_nchars[beg_nchar_pos] = '=';
        }
        return new String(beg_nchars);
    }

    public static boolean isWhitespace(char ch) {
        return (ch == ' ') || (ch == '\r') || (ch == '\n') || (ch == '\t');
    }

    public static byte[] decode(String base64) {
        if (base64 == null) {
            return null;
        }
        char[] input_nchars = base64.toCharArray();
        int end = stripWhitespace(input_nchars);
        // Whitespace-only input strips to length 0 and returns an empty array; any other length
        // that is not a multiple of four returns null.
        if (end % 4 != 0) {
            return null;
        }
        byte[] output_bytes = null;
        int byte_len = end / 4;
        if (byte_len == 0) {
            return new byte[0];
        }
        output_bytes = new byte[byte_len * 3];
        int nchar_pos = 0;
        int byte_pos = 0;
        // Every group but the last is decoded here and must hold no padding; the last group is
        // handled below because only it may end in '='.
        for (int i = 0; i < byte_len - 1; i++) {
            char nchar0 = input_nchars[nchar_pos++];
            if (!isBase64Char(nchar0)) {
                return null;
            }
            char nchar1 = input_nchars[nchar_pos++];
            if (!isBase64Char(nchar1)) {
                return null;
            }
            char nchar2 = input_nchars[nchar_pos++];
            if (!isBase64Char(nchar2)) {
                return null;
            }
            char nchar3 = input_nchars[nchar_pos++];
            if (!isBase64Char(nchar3)) {
                return null;
            }
            byte byte0 = decodeTable[nchar0];
            byte byte1 = decodeTable[nchar1];
            byte byte2 = decodeTable[nchar2];
            byte byte3 = decodeTable[nchar3];

            output_bytes[byte_pos++] = (byte) (byte0 << 2 | byte1 >> 4);
            output_bytes[byte_pos++] = (byte) ((byte1 & 0xf) << 4 | byte2 >> 2 & 0xf);
            output_bytes[byte_pos++] = (byte) (byte2 << 6 | byte3);
        }
        char nchar0 = input_nchars[nchar_pos++];
        if (!isBase64Char(nchar0)) {
            return null;
        }
        char nchar1 = input_nchars[nchar_pos++];
        if (!isBase64Char(nchar1)) {
            return null;
        }
        byte byte0 = decodeTable[nchar0];
        byte byte1 = decodeTable[nchar1];
        char nchar2 = input_nchars[nchar_pos++];
        char nchar3 = input_nchars[nchar_pos];
        if (!isBase64Char(nchar2) || !isBase64Char(nchar3)) {
            if (isPadding(nchar2) && isPadding(nchar3)) {
                // With "xx==" only 12 bits carry data, so the low 4 bits of the second character
                // must be zero or the input is rejected.
                if ((byte1 & 0xf) != 0) {
                    return null;
                }
                byte[] out2 = new byte[byte_pos + 1];
                System.arraycopy(output_bytes, 0, out2, 0, byte_pos);
                out2[byte_pos] = (byte) (byte0 << 2 | byte1 >> 4);
                return out2;
            }
            // "xxx=" yields two bytes, and the low 2 bits of the third character must be zero;
            // e.g. "TWE=" gives 19 << 2 | 22 >> 4 = 77 and (22 & 0xf) << 4 | 4 >> 2 = 97.
            if (!isPadding(nchar2) && isPadding(nchar3)) {
                byte byte2 = decodeTable[nchar2];
                if ((byte2 & 0x3) != 0) {
                    return null;
                }
                byte[] out2 = new byte[byte_pos + 2];
                System.arraycopy(output_bytes, 0, out2, 0, byte_pos);
                out2[byte_pos++] = (byte) (byte0 << 2 | byte1 >> 4);
                out2[byte_pos] = (byte) ((byte1 & 0xf) << 4 | byte2 >> 2 & 0xf);
                return out2;
            }
            // Any other mix, such as '=' in the third slot but not the fourth, is rejected.
            return null;
        }
        byte byte2 = decodeTable[nchar2];
        byte byte3 = decodeTable[nchar3];
        output_bytes[byte_pos++] = (byte) (byte0 << 2 | byte1 >> 4);
        output_bytes[byte_pos++] = (byte) ((byte1 & 0xf) << 4 | byte2 >> 2 & 0xf);
        output_bytes[byte_pos] = (byte) (byte2 << 6 | byte3);
        return output_bytes;
    }

    public static boolean isPadding(char octet) {
        return octet == '=';
    }

    public static boolean isBase64Char(char ch) {
        // The range check keeps the char from indexing past the 128-entry table.
        return ch < '\u0080' && decodeTable[ch] != -1;
    }
}
