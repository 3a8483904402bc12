package com.altazo.playfield.networkcore.portabledata;

import com.altazo.playfield.networkcore.support.wifi.WrappedAddress;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.TreeMap;
import java.util.Vector;

/**
 * Reads objects encoded with the "portable-data" data types. Each value is preceded by one unsigned byte holding
 * the ordinal of its data type.
 * <p>
 * <p>
 * <table border="1px" cellpadding="3px">
 * <tr>
 * <th>data type</th>
 * <th>length</th>
 * </tr>
 * <tr>
 * <td>unsigned char / uint_8 / byte / boolean</td>
 * <td><pre>1 unsigned byte</pre></td>
 * </tr>
 * <tr>
 * <td>char / int_8</td>
 * <td><pre>1 byte</pre></td>
 * </tr>
 * <tr>
 * <td>unsigned short / uint_16</td>
 * <td><pre>2 bytes, big-endian (network byte order)</pre></td>
 * </tr>
 * <tr>
 * <td>short / int_16</td>
 * <td><pre>2 bytes, big-endian (network byte order)</pre></td>
 * </tr>
 * <tr>
 * <td>unsigned int / uint_32</td>
 * <td><pre>4 bytes, big-endian (network byte order)</pre></td>
 * </tr>
 * <tr>
 * <td>int / int_32</td>
 * <td><pre>4 bytes, big-endian (network byte order)</pre></td>
 * </tr>
 * <tr>
 * <td>float / float_32</td>
 * <td><pre>4 bytes, big-endian (network byte order)</pre></td>
 * </tr>
 * <tr>
 * <td>double / float_64</td>
 * <td><pre>8 bytes, big-endian (network byte order)</pre></td>
 * </tr>
 * <tr>
 * <td>String / utf8-string</td>
 * <td><pre>2 bytes (unsigned short / uint_16) indicating the length (<i>L</i>) of the string, followed by <i>L</i>
 * bytes, values representing the UTF-8-encoded string</pre></td>
 * </tr>
 * <tr>
 * <td>byte[] / bytes</td>
 * <td><pre>2 bytes (unsigned short / uint_16) indicating the length (<i>L</i>) of the array, followed by <i>L</i>
 * bytes</pre></td>
 * </tr>
 * <tr>
 * <td>Collection</td>
 * <td><pre>1 byte (unsigned byte) indicating the length (<i>L</i>) of the collection, followed by <i>L</i> values as
 * indicated by further data</pre></td>
 * </tr>
 * <tr>
 * <td>Map&lt;String, Object&gt;</td>
 * <td><pre>A typed integer value indicating the size (number of string-object pairs) (<i>L</i>) of the map, followed
 * by <i>L</i> entries each containing a key value pair. Each entry is 2 bytes (unsigned short / uint_16) indicating
 * the length of the UTF-8-encoded key, the key bytes, followed immediately by the typed value.</pre></td>
 * </tr>
 * </table>
 */
class PortableDataReader {
    static byte[] readBytes(DataInputStream dis) throws IOException {
        int l = PortableDataReader.readUint16(dis);
        byte[] bytes = new byte[l];
        dis.readFully(bytes);
        return bytes;
    }

    static Vector<Object> readCollection(DataInputStream dis) throws IOException {
        int l = PortableDataReader.readUint8(dis);
        Vector<Object> v = new Vector<>(l);
        for (int i = 0; i < l; i++) {
            try {
                Object value = PortableDataReader.readObject(dis);
                v.add(value);
            } catch (Exception ex) {
                throw new IOException(WrappedAddress.decodeString(""));
            }
        }
        return v;
    }

    static float readFloat32(DataInputStream dis) throws IOException {
        return dis.readFloat();
    }

    static double readFloat64(DataInputStream dis) throws IOException {
        return dis.readDouble();
    }

    static int readInt16(DataInputStream dis) throws IOException {
        return dis.readShort();
    }

    static int readInt32(DataInputStream dis) throws IOException {
        return dis.readInt();
    }

    static int readInt8(DataInputStream dis) throws IOException {
        return dis.readByte();
    }

    static TreeMap<String, Object> readMap(DataInputStream dis) throws IOException, PFPortableData
            .InvalidTypeException {
        TreeMap<String, Object> map = new TreeMap<>();
        long mapSize = ((Number) PortableDataReader.readObject(dis)).longValue();
        for (int i = 0; i < mapSize; i++) {
            int l = PortableDataReader.readUint16(dis);
            byte[] bytes = new byte[l];
            dis.readFully(bytes);
            String key = new String(bytes, "UTF-8");
            Object value = PortableDataReader.readObject(dis);
            map.put(key, value);
        }
        return map;
    }

    static Object readObject(DataInputStream dis) throws IOException, PFPortableData.InvalidTypeException {
        int dt = PortableDataReader.readUint8(dis);
        PFPortableData.DataType dataType;
        try {
            dataType = PFPortableData.DataType.typeFromOrdinal(dt);
        } catch (IndexOutOfBoundsException ex) {
            throw new PFPortableData.InvalidTypeException();
        }

        switch (dataType) {
            case bytes:
                return PortableDataReader.readBytes(dis);
            case collection:
                return PortableDataReader.readCollection(dis);
            case float32:
                return PortableDataReader.readFloat32(dis);
            case float64:
                return PortableDataReader.readFloat64(dis);
            case int16:
                return PortableDataReader.readInt16(dis);
            case int32:
                return PortableDataReader.readInt32(dis);
            case int8:
                return PortableDataReader.readInt8(dis);
            case map:
                return PortableDataReader.readMap(dis);
            case uint16:
                return PortableDataReader.readUint16(dis);
            case uint32:
                return PortableDataReader.readUint32(dis);
            case uint8:
                return PortableDataReader.readUint8(dis);
            case utf8String:
                return PortableDataReader.readUtf8String(dis);
            default:
                break;
        }
        return null;
    }

    static int readUint16(DataInputStream dis) throws IOException {
        return dis.readUnsignedShort();
    }

    static long readUint32(DataInputStream dis) throws IOException {
        return dis.readInt() & 0xFFFFFFFFL;
    }

    static int readUint8(DataInputStream dis) throws IOException {
        return dis.readUnsignedByte();
    }

    static String readUtf8String(DataInputStream dis) throws IOException {
        int l = PortableDataReader.readUint16(dis);
        byte[] bytes = new byte[l];
        dis.readFully(bytes);
        return new String(bytes, "UTF-8");
    }
}
