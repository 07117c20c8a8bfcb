package sa.velverio.hmlaty.utils;

public class NullObjectHelper {

    public static class DefaultValues {

        /**
         * The value a method of the given return type gives when nothing is attached: the zero of
         * a primitive (boxed), null for objects and void.
         */
        public static Object defaultValueFor(Class<?> type) {
            if (type == boolean.class) return false;
            if (type == char.class) return '\0';
            if (type == byte.class) return (byte) 0;
            if (type == short.class) return (short) 0;
            if (type == int.class) return 0;
            if (type == long.class) return 0L;
            if (type == float.class) return 0f;
            if (type == double.class) return 0d;
            return null;
        }
    }
}
