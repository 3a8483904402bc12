package com.altazo.playfield.networkcore.portabledata;

import com.altazo.playfield.session.StopWatch;

import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Writes objects encoded with the "portable-data" data types. Each value is preceded by one unsigned byte holding
 * the ordinal of its data type.
 * 
 * <p>
 * <table border="1px" cellpadding="3px">
 *  <tr>
 *   <th>data type</th>
 *   <th>length</th>
 *  </tr>
 *  <tr>
 *   <td>unsigned char / uint_8 / byte / boolean</td>
 *   <td><pre>1 unsigned byte</pre></td>
 *  </tr>
 *  <tr>
 *   <td>char / int_8</td>
 *   <td><pre>1 byte</pre></td>
 *  </tr>
 *  <tr>
 *   <td>unsigned short / uint_16</td>
 *   <td><pre>2 bytes, big-endian (network byte order)</pre></td>
 *  </tr>
 *  <tr>
 *   <td>short / int_16</td>
 *   <td><pre>2 bytes, big-endian (network byte order)</pre></td>
 *  </tr>
 *  <tr>
 *   <td>unsigned int / uint_32</td>
 *   <td><pre>4 bytes, big-endian (network byte order)</pre></td>
 *  </tr>
 *  <tr>
 *   <td>int / int_32</td>
 *   <td><pre>4 bytes, big-endian (network byte order)</pre></td>
 *  </tr>
 *  <tr>
 *   <td>float / float_32</td>
 *   <td><pre>4 bytes, big-endian (network byte order)</pre></td>
 *  </tr>
 *  <tr>
 *   <td>double / float_64</td>
 *   <td><pre>8 bytes, big-endian (network byte order)</pre></td>
 *  </tr>
 *  <tr>
 *   <td>String / utf8-string</td>
 *   <td><pre>2 bytes (unsigned short / uint_16) indicating the length (<i>L</i>) of the string, followed by <i>L</i> bytes, values representing the UTF-8-encoded string</pre></td>
 *  </tr>
 *  <tr>
 *   <td>byte[] / bytes</td>
 *   <td><pre>2 bytes (unsigned short / uint_16) indicating the length (<i>L</i>) of the array, followed by <i>L</i> bytes</pre></td>
 *  </tr>
 *  <tr>
 *   <td>Collection</td>
 *   <td><pre>1 byte (unsigned byte) indicating the length (<i>L</i>) of the collection, followed by <i>L</i> values as indicated by further data</pre></td>
 *  </tr>
 *  <tr>
 *   <td>Map&lt;String, Object&gt;</td>
 *   <td><pre>A typed integer value indicating the size (number of string-object pairs) (<i>L</i>) of the map, followed by <i>L</i> entries each containing a key value pair.  Each entry is 2 bytes (unsigned short / uint_16) indicating the length of the UTF-8-encoded key, the key bytes, followed immediately by the typed value.</pre></td>
 *  </tr>
 * </table>
 * </p>
 */
public class PortableDataWriter {
    static void writeBytes(DataOutputStream dos, byte[] value) throws IOException {
        dos.writeByte(PFPortableData.DataType.bytes.ordinal());
        dos.writeShort(value.length);
        dos.write(value);
    }

    static void writeCollection(DataOutputStream dos, Collection<?> value) throws IOException, PFPortableData.InvalidTypeException {
        if (value.size() > 0xFF) {
            throw new PFPortableData.InvalidTypeException();
        }
        dos.writeByte(PFPortableData.DataType.collection.ordinal());
        dos.writeByte(value.size());
        for (Object v : value) {
            PortableDataWriter.writeObject(dos, v);
        }
    }

    static void writeFloat32(DataOutputStream dos, float value) throws IOException {
        dos.writeByte(PFPortableData.DataType.float32.ordinal());
        dos.writeFloat(value);
    }

    static void writeFloat64(DataOutputStream dos, double value) throws IOException {
        dos.writeByte(PFPortableData.DataType.float64.ordinal());
        dos.writeDouble(value);
    }

    static void writeInt16(DataOutputStream dos, int value) throws IOException {
        dos.writeByte(PFPortableData.DataType.int16.ordinal());
        dos.writeShort(value);
    }

    static void writeInt32(DataOutputStream dos, int value) throws IOException {
        dos.writeByte(PFPortableData.DataType.int32.ordinal());
        dos.writeInt(value);
    }

    static void writeInt8(DataOutputStream dos, int value) throws IOException {
        dos.writeByte(PFPortableData.DataType.int8.ordinal());
        dos.writeByte(value);
    }

    static void writeMap(DataOutputStream dos, Map<String, Object> value) throws IOException, PFPortableData.InvalidTypeException {
        dos.writeByte(PFPortableData.DataType.map.ordinal());
        PortableDataWriter.writeObject(dos, value.size());
        for (Map.Entry<String, Object> p : value.entrySet()) {
            byte[] b = p.getKey().getBytes("UTF-8");
            dos.writeShort(b.length);
            dos.write(b);
            PortableDataWriter.writeObject(dos, p.getValue());
        }
    }

    static void writeObject(DataOutputStream dos, Object a) throws IOException, PFPortableData.InvalidTypeException {
        Class<?> type = a.getClass();
        if (type == Long.class || type == Integer.class || type == Short.class || type == Byte.class) {
            long l = ((Number) a).longValue();
            if (l <= 0) {
                if (l >= Byte.MIN_VALUE && l <= Byte.MAX_VALUE) {
                    PortableDataWriter.writeInt8(dos, (byte) l);
                } else if (l >= Short.MIN_VALUE && l <= Short.MAX_VALUE) {
                    PortableDataWriter.writeInt16(dos, (int) l);
                } else if (l >= Integer.MIN_VALUE && l <= Integer.MAX_VALUE) {
                    PortableDataWriter.writeInt32(dos, (int) l);
                } else {
                    throw new PFPortableData.InvalidTypeException();
                }
            } else {
                if (l <= 0xFF) {
                    PortableDataWriter.writeUint8(dos, (int) l);
                } else if (l <= 0xFFFF) {
                    PortableDataWriter.writeUint16(dos, (int) l);
                } else {
                    PortableDataWriter.writeUint32(dos, l);
                }
            }
        } else if (type == Boolean.class) {
            PortableDataWriter.writeUint8(dos, ((boolean) a) ? 1 : 0);
        } else if (type == Float.class) {
            PortableDataWriter.writeFloat32(dos, (float) a);
        } else if (type == Double.class) {
            PortableDataWriter.writeFloat64(dos, (double) a);
        } else if (type == String.class) {
            PortableDataWriter.writeUtf8String(dos, (String) a);
        } else if (type == byte[].class) {
            PortableDataWriter.writeBytes(dos, (byte[]) a);
        } else if (type == LinkedList.class || type == Vector.class) {
            PortableDataWriter.writeCollection(dos, (Collection<?>) a);
        } else if (type == TreeMap.class || type == HashMap.class) {
            PortableDataWriter.writeMap(dos, (Map<String, Object>) a);
        } else {
            throw new PFPortableData.InvalidTypeException();
        }
    }

    static void writeUint16(DataOutputStream dos, int value) throws IOException {
        dos.writeByte(PFPortableData.DataType.uint16.ordinal());
        dos.writeShort(value);
    }

    static void writeUint32(DataOutputStream dos, long value) throws IOException {
        if (value <= 0x7FFFFFFF) {
            PortableDataWriter.writeInt32(dos, (int) value);
        } else if (value <= 0xFFFFFFFFL) {
            dos.writeByte(PFPortableData.DataType.uint32.ordinal());
            dos.writeInt((int) (value & 0xFFFFFFFFL));
        } else {
            throw new IOException(StopWatch.xorString(""));
        }
    }

    static void writeUint8(DataOutputStream dos, int value) throws IOException {
        dos.writeByte(PFPortableData.DataType.uint8.ordinal());
        dos.writeByte(value);
    }

    static void writeUtf8String(DataOutputStream dos, String value) throws IOException {
        dos.writeByte(PFPortableData.DataType.utf8String.ordinal());
        byte[] b = value.getBytes("UTF-8");
        dos.writeShort(b.length);
        dos.write(b);
    }

    // Decodes from the last character backwards, alternating the XOR keys 0x2D and 0x59.
    public static String decodeXorString(String xorString){
        int[] keys = {0x59, 0x2D};
        char[] decoded = new char[xorString.length()];
        int x = keys.length - 1;

        int i = decoded.length;
        while (--i >= 0) {
            decoded[i] = (char) (xorString.charAt(i) ^ keys[x--]);
            if (x >= 0) continue;
            x = keys.length - 1;
        }

        return new String(decoded);
    }

    // Decoders the tree calls on emptied literals; each hands its argument back unchanged.
    public static String B(String s) {
        return s;
    }
    public static String decodeString(String s) {
        return s;
    }
}
