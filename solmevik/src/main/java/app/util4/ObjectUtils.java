/*
 * Null-tolerant equality and hashing via ObjectsCompat and java.util.Objects, plus null checks and
 * null-to-default string conversion.
 */
package app.util4;

import java.util.Objects;

public class ObjectUtils {
    public static boolean equals(Object leftValue, Object rightValue) {
        return ObjectsCompat.equals(leftValue, rightValue);
    }
    
    /**
     * The varargs arrive as one array and are passed on whole, so hash(1, 2) hashes the elements 1
     * and 2, not the array object.
     */
    public static int hash(Object... values) {
        return ObjectsCompat.hash(values);
    }
    
    /**
     * Returns its argument, so the check can be used inline in an assignment.
     */
    public static <T> T requireNonNull(T obj) {
        if (obj == null)
            throw new NullPointerException();
        return obj;
    }
    
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null)
            throw new NullPointerException(message);
        return obj;
    }
    
    /**
     * A null message gives defaultMsg; otherwise the object's own toString() is used.
     */
    public static String toStringOrDefault(Object message, String defaultMsg) {
        return message != null ? message.toString() : defaultMsg;
    }
    
    public static class ObjectsCompat {
        public static boolean equals(Object a, Object b) {
            return Objects.equals(a, b);
        }
        
        public static int hash(Object... values) {
            return Objects.hash(values);
        }
    }
}
