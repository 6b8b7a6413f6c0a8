package app.core.wrapper;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class BundleCopier {
    public final HashMap copiedValues;

    /**
     * Every kind creates the same empty map, and kind has no other effect.
     */
    public BundleCopier(int kind) {
        switch (kind) {
            case 1:
                copiedValues = new HashMap();
                break;
            case 2:
                copiedValues = new HashMap();
                break;
            default:
                copiedValues = new HashMap();
                break;
        }
    }

    // Copies supported values, boxing primitive arrays into their wrapper arrays
    public void copyValues(HashMap hashMap) {
        for (Map.Entry entry : (Set<Map.Entry>) hashMap.entrySet()) {
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            if (value == null) {
                copiedValues.put(key, null);
            } else {
                Class<?> cls = value.getClass();
                // Boxed scalars, strings and their object arrays are stored by reference, not
                // copied.
                if (cls == Boolean.class || cls == Byte.class || cls == Integer.class || cls == Long.class || cls == Float.class || cls == Double.class || cls == String.class || cls == Boolean[].class || cls == Byte[].class || cls == Integer[].class || cls == Long[].class || cls == Float[].class || cls == Double[].class || cls == String[].class) {
                    copiedValues.put(key, value);
                } else {
                    // A primitive array becomes a new wrapper array. For example, int[]{1, 2}
                    // becomes Integer[]{1, 2}, and an empty array becomes an empty wrapper array.
                    int i = 0;
                    if (cls == boolean[].class) {
                        boolean[] val = (boolean[]) value;
                        Boolean[] boolArr = new Boolean[val.length];
                        while (i < val.length) {
                            boolArr[i] = Boolean.valueOf(val[i]);
                            i++;
                        }
                        copiedValues.put(key, boolArr);
                    } else if (cls == byte[].class) {
                        byte[] val2 = (byte[]) value;
                        Byte[] bArr = new Byte[val2.length];
                        while (i < val2.length) {
                            bArr[i] = Byte.valueOf(val2[i]);
                            i++;
                        }
                        copiedValues.put(key, bArr);
                    } else if (cls == int[].class) {
                        int[] val5 = (int[]) value;
                        Integer[] numArr = new Integer[val5.length];
                        while (i < val5.length) {
                            numArr[i] = Integer.valueOf(val5[i]);
                            i++;
                        }
                        copiedValues.put(key, numArr);
                    } else if (cls == long[].class) {
                        long[] val4 = (long[]) value;
                        Long[] lArr2 = new Long[val4.length];
                        while (i < val4.length) {
                            lArr2[i] = Long.valueOf(val4[i]);
                            i++;
                        }
                        copiedValues.put(key, lArr2);
                    } else if (cls == float[].class) {
                        float[] val3 = (float[]) value;
                        Float[] fArr = new Float[val3.length];
                        while (i < val3.length) {
                            fArr[i] = Float.valueOf(val3[i]);
                            i++;
                        }
                        copiedValues.put(key, fArr);
                    } else if (cls == double[].class) {
                        double[] dArr = (double[]) value;
                        Double[] dArr2 = new Double[dArr.length];
                        while (i < dArr.length) {
                            dArr2[i] = Double.valueOf(dArr[i]);
                            i++;
                        }
                        copiedValues.put(key, dArr2);
                    } else {
                        // Other types, such as char or short arrays, throw an exception. Entries
                        // already copied stay in copiedValues, and which ones those are follows
                        // the HashMap iteration order.
                        throw new IllegalArgumentException("Key " + key + " has invalid type " + cls);
                    }
                }
            }
        }
    }
}
