/*
 * Reads and writes fields by name through reflection, making private fields accessible first. The
 * lookup uses getDeclaredField on the object's runtime class, so fields inherited from a
 * superclass are not found. getField and setField swallow every exception, with getField returning
 * null, while setFieldStrict lets failures propagate.
 */
package app.util3;

import java.lang.reflect.Field;

public class ReflectUtil {

    public static Object getField(Object obj, String name) {
        Object ret = null;
        try {
            Field field = obj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            ret = field.get(obj);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return ret;
    }

    public static void setField(Object obj, String name, Object value) {
        try {
            Field field = obj.getClass().getDeclaredField(name);
            field.setAccessible(true);
            field.set(obj, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void setFieldStrict(Object obj, String name, Object value)
            throws NoSuchFieldException, IllegalAccessException, IllegalArgumentException {

        Field field = obj.getClass().getDeclaredField(name);
        field.setAccessible(true);
        field.set(obj, value);
    }
}
