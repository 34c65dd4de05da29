/*
 * Converts between Java objects and JSON text through an intermediate tree of HashMap, ArrayList
 * and plain values. For output, toPlainValue reflectively flattens an object into that tree,
 * toJsonObject and toJsonArray turn the tree into org.json types, and toJsonString renders it. For
 * input, parseMap parses the text with org.json, toMap and toArrayList rebuild the tree, and
 * convertValue maps the tree onto a target class, its fields and its generic type arguments.
 * formatJson prints a parsed tree with tab indentation through formatMap and formatList. The class
 * holds no fields, so no state carries between calls, and the public methods catch failures and
 * return empty strings, empty maps or null.
 */
package com.evnotro.lon.utils;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import stringcodec.core.runtime.runtime.StringDecoder;

public class JsonMapper {

    /**
     * True for the eight primitive array types plus String[], and false for any other object
     * array; toJsonObject uses this test to decide when toList must box the elements before
     * conversion.
     */
    private boolean isPrimitiveArray(Object obj) {
        return obj instanceof byte[]
                || obj instanceof short[]
                || obj instanceof int[]
                || obj instanceof long[]
                || obj instanceof float[]
                || obj instanceof double[]
                || obj instanceof char[]
                || obj instanceof boolean[]
                || obj instanceof String[];
    }

    /**
     * Rebuilds a JSONObject as a HashMap recursively: nested objects become HashMaps and arrays
     * become ArrayLists. Keys whose JSON value is null are dropped entirely, so {"a":null} yields
     * an empty map. The cast to T is unchecked, so one map can hold mixed value types.
     */
    private <T> HashMap<String, T> toMap(JSONObject obj) throws Throwable {
        HashMap<String, T> mapObject = new HashMap<>();
        Iterator<String> iterator = obj.keys();
        while (iterator.hasNext()) {
            String key = iterator.next();
            Object val = obj.opt(key);
            // The JSONObject.NULL sentinel is turned into Java null so that the check below skips
            // the entry.
            if (JSONObject.NULL.equals(val)) {
                val = null;
            }
            if (val != null) {
                if (val instanceof JSONObject) {
                    val = toMap((JSONObject) val);
                } else if (val instanceof JSONArray) {
                    val = toArrayList((JSONArray) val);
                }
                mapObject.put(key, (T) val);
            }
        }
        return mapObject;
    }

    /**
     * Inverse of toMap. Only HashMap and ArrayList values, including their subclasses, are
     * converted recursively. Any other Map or List is handed to JSONObject.put as it is, and
     * primitive arrays are boxed through toList first.
     */
    private <T> JSONObject toJsonObject(HashMap<String, T> obj) throws Throwable {
        JSONObject jsonObject = new JSONObject();
        Iterator<Map.Entry<String, T>> iterator = obj.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, T> entry = iterator.next();
            Object val = entry.getValue();
            if (val instanceof HashMap) {
                val = toJsonObject((HashMap<String, T>) val);
            } else if (val instanceof ArrayList) {
                val = toJsonArray((ArrayList<Object>) val);
            } else if (isPrimitiveArray(val)) {
                // toList cannot return null here, because isPrimitiveArray matched one of the same
                // nine array types.
                val = toJsonArray(toList(val));
            }
            jsonObject.put(entry.getKey(), val);
        }
        return jsonObject;
    }

    /**
     * Boxes each element of a primitive or String array into a new raw ArrayList and keeps the
     * order, so new int[]{1, 2} gives [Integer 1, Integer 2]. It returns null for any other type,
     * including other object arrays.
     */
    private ArrayList toList(Object obj) {
        if (obj instanceof byte[]) {
            ArrayList list = new ArrayList();
            byte[] bytes = (byte[]) obj;
            for (byte b : bytes) {
                list.add((Byte) b);
            }
            return list;
        }
        if (obj instanceof short[]) {
            ArrayList list = new ArrayList();
            short[] bytes = (short[]) obj;
            for (short b : bytes) {
                list.add((Short) b);
            }
            return list;
        }
        if (obj instanceof int[]) {
            ArrayList list = new ArrayList();
            int[] bytes = (int[]) obj;
            for (int b : bytes) {
                list.add((Integer) b);
            }
            return list;
        }
        if (obj instanceof long[]) {
            ArrayList list = new ArrayList();
            long[] bytes = (long[]) obj;
            for (long b : bytes) {
                list.add((Long) b);
            }
            return list;
        }
        if (obj instanceof float[]) {
            ArrayList list = new ArrayList();
            float[] bytes = (float[]) obj;
            for (float b : bytes) {
                list.add((Float) b);
            }
            return list;
        }
        if (obj instanceof double[]) {
            ArrayList list = new ArrayList();
            double[] bytes = (double[]) obj;
            for (double b : bytes) {
                list.add((Double) b);
            }
            return list;
        }
        if (obj instanceof char[]) {
            ArrayList list = new ArrayList();
            char[] bytes = (char[]) obj;
            for (char b : bytes) {
                list.add((Character) b);
            }
            return list;
        }
        if (obj instanceof boolean[]) {
            ArrayList list = new ArrayList();
            boolean[] bytes = (boolean[]) obj;
            for (boolean b : bytes) {
                list.add((Boolean) b);
            }
            return list;
        }
        if (obj instanceof String[]) {
            // String elements need no boxing. Copying them into a new ArrayList separates the
            // result from the array-backed Arrays.asList view.
            return new ArrayList<>(Arrays.asList((String[]) obj));
        }
        return null;
    }

    /**
     * Unlike toMap, this keeps null elements so that positions stay aligned. A JSON null arrives
     * from opt as JSONObject.NULL and is stored unchanged.
     */
    private ArrayList<Object> toArrayList(JSONArray jsonArray) throws Throwable {
        ArrayList<Object> arrayList = new ArrayList<>();
        int len = jsonArray.length();
        for (int i = 0; i < len; i++) {
            Object obj = jsonArray.opt(i);
            if (obj instanceof JSONObject) {
                obj = toMap((JSONObject) obj);
            } else if (obj instanceof JSONArray) {
                obj = toArrayList((JSONArray) obj);
            }
            arrayList.add(obj);
        }
        return arrayList;
    }

    /**
     * Mirrors toJsonObject for lists. Only HashMap and ArrayList elements are converted
     * recursively; primitive arrays inside a list are not boxed here.
     */
    private JSONArray toJsonArray(ArrayList<Object> arrayList) throws Throwable {
        JSONArray jsonArray = new JSONArray();
        for (Object val : arrayList) {
            if (val instanceof HashMap) {
                val = toJsonObject((HashMap<String, Object>) val);
            } else if (val instanceof ArrayList) {
                val = toJsonArray((ArrayList<Object>) val);
            }
            jsonArray.put(val);
        }
        return jsonArray;
    }

    /**
     * Writes a map as indented text. Each nesting level adds one tab to the prefix, and every
     * entry after the first is preceded by a decoded separator. String values are wrapped in
     * quotes as they are, and other values are appended through their string form. The closing
     * brace goes on its own line at the caller's indentation.
     */
    private String formatMap(String prefix, HashMap<String, Object> map) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        // Children are indented one tab deeper than prefix, while the closing line uses prefix
        // itself.
        String tempPrefix = prefix + "\t";
        int i = 0;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // i counts the entries already written, so the separator goes only between entries and
            // never before the first one.
            if (i > 0) {
                builder.append(StringDecoder.decode("", ""));
            }
            builder.append(tempPrefix);
            builder.append('"').append(entry.getKey()).append(StringDecoder.decode("", ""));
            Object value = entry.getValue();
            if (value instanceof HashMap) {
                String str = formatMap(tempPrefix, (HashMap<String, Object>) value);
                builder.append(str);
            } else if (value instanceof ArrayList) {
                String str = formatList(tempPrefix, (ArrayList<Object>) value);
                builder.append(str);
            } else {
                if (value instanceof String) {
                    builder.append('"').append(value).append('"');
                } else {
                    builder.append(value);
                }
            }
            i++;
        }
        builder.append('\n').append(prefix).append('}');
        return builder.toString();
    }

    /**
     * Turns a tree value into an instance of cls. types holds the generic arguments, such as the
     * key and value types of a Map field, and may be null. Branches are tested in order:
     * primitives and numbers, JsonSerializable, String and Boolean, enums, arrays, collections,
     * maps, and finally any other class, which is filled field by field. Nested values recurse
     * with their own class and arguments.
     */
    private <T> T convertValue(Object value, Class<T> cls, Type[] types) throws Throwable {
        // Numbers are converted through their text form. An Integer 3 requested as long becomes
        // Long.valueOf("3") = 3L, while 3.5 requested as int makes Integer.valueOf("3.5") throw
        // NumberFormatException.
        if (cls.isPrimitive() || Number.class.isAssignableFrom(cls) || cls.equals(Character.class)) {
            if (cls.equals(boolean.class) || cls.equals(Boolean.class)) {
                // The result is true only when the text equals the decoded literal; any other
                // value gives false, including null, which becomes "null".
                return (T) Boolean.valueOf(StringDecoder.decode("", "").equals(String.valueOf(value)));
            } else if (cls.equals(char.class) || cls.equals(Character.class)) {
                // Takes the first character of the text, so an empty string throws
                // StringIndexOutOfBoundsException.
                return (T) Character.valueOf(String.valueOf(value).charAt(0));
            } else if (cls.equals(byte.class) || cls.equals(Byte.class)) {
                return (T) Byte.valueOf(String.valueOf(value));
            } else if (cls.equals(short.class) || cls.equals(Short.class)) {
                return (T) Short.valueOf(String.valueOf(value));
            } else if (cls.equals(int.class) || cls.equals(Integer.class)) {
                return (T) Integer.valueOf(String.valueOf(value));
            } else if (cls.equals(long.class) || cls.equals(Long.class)) {
                return (T) Long.valueOf(String.valueOf(value));
            } else if (cls.equals(float.class) || cls.equals(Float.class)) {
                return (T) Float.valueOf(String.valueOf(value));
            } else {
                // Reached by double, Double and any Number subclass not matched above, and each of
                // these gets a Double.
                return (T) Double.valueOf(String.valueOf(value));
            }
        } else if (JsonMapper.JsonSerializable.class.isAssignableFrom(cls)) {
            // A JsonSerializable class is rebuilt by calling a static method, named by the decoded
            // string, through ReflectUtil with the raw tree value as the argument. Any failure
            // returns null without printing anything.
            String className = cls.getName();
            try {
                Object newObj = ReflectUtil.invokeStatic(ReflectUtil.forName(className), StringDecoder.decode("", ""), value);
                return (T) newObj;
            } catch (Throwable throwable) {
                return null;
            }
        } else if (cls.equals(String.class) || cls.equals(Boolean.class)) {
            // No conversion is done here; the tree value is returned unchanged for the caller to
            // assign.
            return (T) value;
        } else if (cls.isEnum()) {
            // An enum is expected as a map that holds the constant name under the decoded key,
            // which is the shape toPlainValue writes. Enum.valueOf throws for an unknown name.
            return (T) Enum.valueOf((Class) cls, String.valueOf(((HashMap<String, ?>) value).get(StringDecoder.decode("", ""))));
        } else if (cls.isArray()) {
            // Each element converts with the component type and no generic arguments. Array.set
            // unboxes the elements when the component type is primitive.
            ArrayList valList = (ArrayList) value;
            Class<?> innerCls = cls.getComponentType();
            Object arr = Array.newInstance(innerCls, valList.size());
            int length = valList.size();
            for (int i = 0; i < length; i++) {
                Object getObj = valList.get(i);
                Object obj = convertValue(getObj, (Class<T>) innerCls, null);
                Array.set(arr, i, obj);
            }
            return (T) arr;
        } else if (Collection.class.isAssignableFrom(cls)) {
            // A concrete collection class is created through its no-arg constructor. A Set
            // interface gets a LinkedHashSet, which keeps the JSON order, and any other interface,
            // such as List, gets an ArrayList.
            Collection collection = !cls.isInterface() ? (Collection) cls.newInstance()
                    : Set.class.isAssignableFrom(cls) ? new LinkedHashSet() : new ArrayList();
            Type innerType = null;
            if (types != null && types.length > 0) {
                innerType = types[0];
            }
            ArrayList valList = (ArrayList) value;
            int length = valList.size();
            for (int i = 0; i < length; i++) {
                Object getObj = valList.get(i);
                Object obj;
                // A plain element class other than Object recurses. A parameterized type such as
                // List<String> recurses with its raw class and its arguments. Otherwise, for
                // Object, a type variable, a wildcard or no arguments, the element is kept without
                // conversion.
                if (innerType != null && innerType instanceof Class && !innerType.equals(Object.class)) {
                    obj = convertValue(getObj, (Class) innerType, null);
                } else if (innerType != null && innerType instanceof ParameterizedType) {
                    ParameterizedType type = (ParameterizedType) innerType;
                    Type[] innerTypes = type.getActualTypeArguments();
                    Class<?> real = (Class<?>) type.getRawType();
                    obj = convertValue(getObj, real, innerTypes);
                } else {
                    obj = getObj;
                }
                collection.add(obj);
            }
            return (T) collection;
        } else if (Map.class.isAssignableFrom(cls)) {
            // A Map interface gets a HashMap, while a concrete class needs a no-arg constructor.
            Map map = cls.isInterface() ? new HashMap() : (Map) cls.newInstance();
            Type keyType = null;
            Type valueType = null;
            // Key and value types are used only when at least two arguments are given; otherwise
            // keys and values are copied without conversion.
            if (types != null && types.length > 1) {
                keyType = types[0];
                valueType = types[1];
            }
            HashMap<?, ?> mapData = (HashMap<?, ?>) value;
            // Tree keys come from toMap as Strings, so a Map<Integer, ...> key is converted from
            // its text, for example "7" becomes 7.
            for (Object key : mapData.keySet()) {
                Object objKey;
                if (keyType != null && keyType instanceof Class && !keyType.equals(Object.class)) {
                    objKey = convertValue(key, (Class) keyType, null);
                } else if (keyType != null && keyType instanceof ParameterizedType) {
                    ParameterizedType type = (ParameterizedType) keyType;
                    Type[] innerTypes = type.getActualTypeArguments();
                    Class<?> real = (Class<?>) type.getRawType();
                    objKey = convertValue(key, real, innerTypes);
                } else {
                    objKey = key;
                }

                Object objValue;
                if (valueType != null && valueType instanceof Class && !valueType.equals(Object.class)) {
                    objValue = convertValue(mapData.get(key), (Class) valueType, null);
                } else if (valueType != null && valueType instanceof ParameterizedType) {
                    ParameterizedType type = (ParameterizedType) valueType;
                    Type[] innerTypes = type.getActualTypeArguments();
                    Class<?> real = (Class<?>) type.getRawType();
                    objValue = convertValue(mapData.get(key), real, innerTypes);
                } else {
                    objValue = mapData.get(key);
                }

                map.put(objKey, objValue);
            }
            return (T) map;
        } else {
            // The class chain from cls up to, but not including, Object is collected subclass
            // first. A name declared in both a subclass and its superclass therefore resolves to
            // the subclass field.
            ArrayList<Class<?>> stackList = new ArrayList<>();
            Class<?> innerCls = cls;
            while (!innerCls.equals(Object.class)) {
                stackList.add(innerCls);
                innerCls = innerCls.getSuperclass();
            }
            HashMap<String, ?> objMap = (HashMap<String, ?>) value;
            HashMap<String, Field> fields = new HashMap<>();
            for (String key : objMap.keySet()) {
                // Keys with null values are skipped so those fields keep whatever the constructor
                // set. Keys that match no declared field in the chain are ignored.
                if (objMap.get(key) == null) {
                    continue;
                }
                for (Class<?> tempCls : stackList) {
                    Field field = null;
                    try {
                        field = tempCls.getDeclaredField(key);
                    } catch (Throwable ex) {
                        // not declared on this class, look further up the hierarchy
                    }
                    if (field != null) {
                        fields.put(key, field);
                        break;
                    }
                }
            }
            // The instance is created through ReflectUtil with a constructor it looks up for cls,
            // before any field is written.
            Object newObject = ReflectUtil.newInstance(ReflectUtil.getConstructor(cls));

            for (String key : fields.keySet()) {
                Object tempValue = objMap.get(key);
                Field tempField = fields.get(key);
                Class<?> tempCls = tempField.getType();
                Type tempType = tempField.getGenericType();
                Type[] tempTypes = null;
                // tempTypes carries the field's generic arguments so that nested elements convert
                // too; Map<String, List<Integer>> gives [String, List<Integer>].
                if (tempType instanceof ParameterizedType) {
                    ParameterizedType pType = (ParameterizedType) tempType;
                    tempTypes = pType.getActualTypeArguments();
                }
                // setAccessible allows private fields to be written.
                tempField.setAccessible(true);
                tempField.set(newObject, convertValue(tempValue, (Class<T>) tempCls, tempTypes));
            }
            return (T) newObject;
        }
    }

    /**
     * Flattens any object into the tree form that toJsonObject accepts. Scalars pass through,
     * arrays and collections become ArrayLists, and maps and plain objects become HashMaps keyed
     * by String.
     */
    private Object toPlainValue(Object value) throws Throwable {
        // null is returned as null, so toJson of null ends up as an empty string.
        if (value == null || value.getClass().isPrimitive()
                || value instanceof String
                || value instanceof Number
                || value instanceof Character
                || value instanceof Boolean) {
            return value;
        } else if (value instanceof JsonSerializable) {
            // A JsonSerializable object supplies its own value, and that value is flattened again.
            return toPlainValue(((JsonSerializable) value).toJsonValue());
        } else if (value instanceof Enum<?>) {
            // An enum becomes a one-entry map that holds the constant name under the decoded key,
            // the same shape the enum branch of convertValue reads back.
            HashMap<String, String> map = new HashMap<>();
            map.put(StringDecoder.decode("", ""), ((Enum<?>) value).name());
            return map;
        } else if (value.getClass().isArray()) {
            // Arrays of any component type, primitive ones included, are read through
            // java.lang.reflect.Array, so the elements arrive boxed.
            ArrayList<Object> list = new ArrayList<>();
            int length = Array.getLength(value);
            for (int i = 0; i < length; i++) {
                list.add(toPlainValue(Array.get(value, i)));
            }
            return list;
        } else if (value instanceof Collection) {
            ArrayList<Object> list = new ArrayList<>();
            Iterator<?> iterator = ((Collection<?>) value).iterator();
            while (iterator.hasNext()) {
                Object entry = iterator.next();
                list.add(toPlainValue(entry));
            }
            return list;
        } else if (value instanceof Map) {
            HashMap<String, Object> map = new HashMap<>();
            Iterator<?> iterator = ((Map<?, ?>) value).entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) iterator.next();
                Object key = entry.getKey();
                // Only entries with String keys are kept; entries with any other key type are
                // dropped.
                if (!(key instanceof String)) {
                    continue;
                }
                Object val = entry.getValue();
                map.put((String) key, toPlainValue(val));
            }
            return map;
        } else {
            // Classes are inserted at index 0, so fields are read from the topmost superclass
            // down. The result is a HashMap, so a subclass field with the same name as a
            // superclass field is written later and wins.
            Class<?> cls = value.getClass();
            ArrayList<Class<?>> stackList = new ArrayList<>();
            while (!cls.equals(Object.class)) {
                stackList.add(0, cls);
                cls = cls.getSuperclass();
            }
            Iterator<Class<?>> stackListIterator = stackList.iterator();
            ArrayList<Field> fields = new ArrayList<>();
            while (stackListIterator.hasNext()) {
                for (Field field : stackListIterator.next().getDeclaredFields()) {
                    // Static fields are skipped, as are fields whose name contains the decoded
                    // text.
                    if (Modifier.isStatic(field.getModifiers())
                            || field.getName().contains(StringDecoder.decode("", ""))) {
                        continue;
                    }
                    fields.add(field);
                }
            }
            HashMap<String, Object> map = new HashMap<>();
            Iterator<Field> iterator = fields.iterator();
            while (iterator.hasNext()) {
                Field field = iterator.next();
                // setAccessible lets private fields be read; a null field value stays null in the
                // map.
                field.setAccessible(true);
                Object val = field.get(value);
                val = toPlainValue(val);
                map.put(field.getName(), val);
            }
            return map;
        }
    }

    /**
     * Uses the same layout as formatMap but writes no keys, and closes with ']' on its own line at
     * the caller's indentation.
     */
    private String formatList(String prefix, ArrayList<Object> arrayList) {
        StringBuilder builder = new StringBuilder();
        builder.append(StringDecoder.decode("", ""));
        String tempPrefix = prefix + "\t";
        int i = 0;
        for (Object value : arrayList) {
            if (i > 0) {
                builder.append(StringDecoder.decode("", ""));
            }
            builder.append(tempPrefix);
            if (value instanceof HashMap) {
                String str = formatMap(tempPrefix, (HashMap<String, Object>) value);
                builder.append(str);
            } else if (value instanceof ArrayList) {
                String str = formatList(tempPrefix, (ArrayList<Object>) value);
                builder.append(str);
            } else {
                if (value instanceof String) {
                    builder.append('"').append(value).append('"');
                } else {
                    builder.append(value);
                }
            }
            i++;
        }
        builder.append('\n').append(prefix).append(']');
        return builder.toString();
    }

    /**
     * Parses the text into a tree and converts it to cls. Generic arguments come from the generic
     * superclass of cls, so for a class Names extends ArrayList<String>, each element is converted
     * as String. Any error is printed and null is returned.
     */
    public <T> T fromJson(String json, Class<T> cls) {
        HashMap<String, Object> attrMap = parseMap(json);
        Object attrValue = attrMap;
        // parseMap wraps text that passes this same start and end test, so in that case the value
        // is taken from under the decoded key instead of using the whole map.
        if (json.startsWith(StringDecoder.decode("",""))
                && json.endsWith(StringDecoder.decode("",""))) {
            attrValue = attrMap.get(StringDecoder.decode("",""));
        }
        T result = null;
        try {
            Type superClass = cls.getGenericSuperclass();
            Type[] superTypes = null;
            if (superClass instanceof ParameterizedType) {
                ParameterizedType permType = (ParameterizedType) superClass;
                superTypes = permType.getActualTypeArguments();
            }
            result = convertValue(attrValue, cls, superTypes);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return result;
    }

    /**
     * Renders a tree map as JSON text; any exception is printed and turned into an empty string.
     */
    public <T> String toJsonString(HashMap<String, T> obj) {
        try {
            JSONObject tempObj = toJsonObject(obj);
            if (tempObj == null) {
                return "";
            }
            return tempObj.toString();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return "";
        }
    }

    /**
     * Flattens the object and then renders it. A null input or a failure while flattening gives an
     * empty string. A top-level list cannot become a JSONObject, so it is first wrapped in a
     * one-entry map.
     */
    public String toJson(Object object) {
        Object entity = null;
        try {
            entity = toPlainValue(object);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        if (entity == null) {
            return "";
        }
        if (entity instanceof ArrayList) {
            // wrap the list in a map, serialize it, then cut the wrapper off again
            HashMap<String, Object> arrayMap = new HashMap<>();
            arrayMap.put(StringDecoder.decode("",""), entity);
            String jsonText = toJsonString(arrayMap);
            // Cuts off a prefix as long as the decoded text, plus the last character, which is the
            // closing brace of the wrapper object, then trims the remaining whitespace.
            return jsonText.substring(StringDecoder.decode("","").length(), jsonText.length() - 1).trim();
        } else {
            // Maps, enums and plain objects all flatten to a HashMap, which is what reaches this
            // branch.
            return toJsonString((HashMap<String, Object>) entity);
        }
    }

    /**
     * Parses the text and prints it starting from an empty indentation. Invalid text already comes
     * back from parseMap as an empty map.
     */
    public String formatJson(String json) {
        try {
            HashMap<String, Object> map = parseMap(json);
            return formatMap("", map);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return "";
    }

    /**
     * Null or empty text gives a new empty map. Text that starts and ends with the decoded markers
     * is wrapped in a decoded prefix and suffix before being parsed as a JSONObject. Invalid JSON
     * prints the error and returns an empty map.
     */
    public <T> HashMap<String, T> parseMap(String json) {
        if (json == null || json.isEmpty()) {
            return new HashMap<>();
        }
        try {
            String mJson = json.startsWith(StringDecoder.decode("", ""))
                    && json.endsWith(StringDecoder.decode("", ""))
                    ? StringDecoder.decode("", "") + json + StringDecoder.decode("", "") : json;
            JSONObject jsonObject = new JSONObject(mJson);
            return toMap(jsonObject);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
        return new HashMap<>();
    }

    /**
     * A type implementing this interface supplies its own tree value for output. For input,
     * convertValue calls a static method on the class instead of setting its fields.
     */
    public interface JsonSerializable {
        Object toJsonValue();
    }
}
