/*
 * Turns one received datagram into a packet's fields, and turns a packet's fields back into bytes
 * for sending. The wire layout, in order, is: the tag, the app id and the sender id each behind a
 * one-byte length, a reliable byte, the type ordinal, a short sequence number only for reliable or
 * ACK packets, a float timestamp, then a body that depends on the type. The parsing constructor
 * and payload() must keep this layout in step. A parse failure never throws out of the
 * constructor; it only clears the valid flag.
 */
package com.altazo.playfield.networkcore.support.wifi;

import android.text.TextUtils;

import com.altazo.playfield.networkcore.PlayfieldCommon;
import com.altazo.playfield.networkcore.portabledata.PFPortableData;
import com.altazo.playfield.networkcore.support.NetworkRoute;
import com.altazo.sdk.helpers.AltazoTaskObjects;
import com.altazo.support.unsigned.UByte;
import com.altazo.support.unsigned.UShort;
import com.altazo.utils.ThreadPooler;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@SuppressWarnings("WeakerAccess")
public class Packet extends PlayfieldCommon {
    /**
     * Leading marker that payload() writes first and that the parsing constructor checks before
     * reading any field.
     */
    static final byte[] PACKET_TAG = new byte[] {};

    private String mAppId;
    private Map<String, Object> mInfoData;
    /**
     * Each block is a boxed byte list, and payload() writes the blocks in list order, which is the
     * order the parser rebuilds them in.
     */
    private List<List<Byte>> mDataBlocks = new ArrayList<>();
    private String mSenderId;
    /**
     * Starts true, so packets built for sending count as valid; the parser sets it false on a
     * short packet, a tag mismatch or any exception.
     */
    private boolean mIsValid = true;

    /**
     * Stays null unless the packet is reliable or an ACK, because only those packets carry it on
     * the wire.
     */
    private UShort mSequenceNumber;
    private boolean mReliable = false;
    private float mTimestamp = 0;
    private PacketType mType = PacketType.kPacketPing;
    private String mDestinationID;

    /**
     * Both keys are built on first use and then cached, so a later setSequenceNumber or
     * setSenderId does not change a key that was already read.
     */
    private String mSenderSequenceKey;
    private String mDestinationSequenceKey;
    private InetAddress mAddress;
    private InetSocketAddress mSocketAddress;
    private int mPort;

    private Packet(String logTag){
        super(logTag, Packet.class);
    }

    /**
     * Parsing constructor; every field it reads keeps whatever value it had when a read fails, and
     * the catch log prints those values.
     */
    Packet(String logTag, InetAddress address, byte[] packet, int start, int length, int port, InetSocketAddress socketAddress) {
        this(logTag);

        mSocketAddress = socketAddress;
        mPort = port;

        // Declared outside the try so the error log shows the block count and the last block
        // length that were reached before a failure.
        int dataSize = -1;
        int data = -1;
        try {

            // Wraps the whole array, so reads begin at index 0; start and length only appear in
            // the error log.
            ByteBuffer buffer = ByteBuffer.wrap(packet);
            mAddress = address;

            UShort firstUShort = UShort.valueOf(0);
            UByte firstUByte = UByte.valueOf(0);
            UByte secondUByte = UByte.valueOf(0);

            // Too short to hold the tag; the packet is marked invalid without reading further.
            if(packet.length < PACKET_TAG.length) {
                logD(MessageFormat.format(AltazoTaskObjects.decodeString(""), PACKET_TAG.length, packet.length));
                mIsValid = false;
                return;
            }

            //check the packet tag
            byte[] packetTag = new byte[PACKET_TAG.length];
            buffer.get(packetTag);
            if(!verifyTag(packetTag)) {
                logD(MessageFormat.format(ThreadPooler.decodeString(""),
                        packetTag[0], packetTag[1], packetTag[2], packetTag[3],
                        PACKET_TAG[0], PACKET_TAG[1], PACKET_TAG[2], PACKET_TAG[3])
                );
                mIsValid = false;
                return;
            }

            //read app id
            firstUByte = UByte.valueOf(buffer.get());
            // The id bytes are decoded with the platform default charset, the same one
            // String.getBytes uses in getTotalSize.
            byte[] appIdBytes = new byte[firstUByte.intValue()];
            buffer.get(appIdBytes);
            mAppId = new String(appIdBytes);

            //read sender id
            secondUByte = UByte.valueOf(buffer.get());
            byte[] senderIdBytes = new byte[secondUByte.intValue()];
            buffer.get(senderIdBytes);
            mSenderId = new String(senderIdBytes);

            //read reliable
            mReliable = buffer.get() == 1;

            //read packet type
            mType = PacketType.values()[buffer.get()];

            //read sequence number
            if (mReliable || mType.equals(PacketType.kPacketAck)) {
                // Reliable and ACK packets carry a sequence number
                mSequenceNumber = UShort.valueOf(buffer.getShort());
            }


            //read time stamp
            mTimestamp = buffer.getFloat();

            //read type-specific data
            switch (mType) {
                case kPacketInfo:
                case kPacketConnect: // Same logic as connect
                    //read info length
                    firstUShort = UShort.valueOf(buffer.getShort());

                    if(firstUShort.intValue() > 0) {
                        //read info data
                        byte[] infoBytes = new byte[firstUShort.intValue()];
                        buffer.get(infoBytes);
                        // The info body is expected to hold a map as its first item; any other
                        // item type throws here and is caught below.
                        mInfoData = ((Map<String, Object>) new PFPortableData(infoBytes).getItem(0));
                    }

                    break;
                // Body is a short block count, then for each block a short length and that many
                // bytes.
                case kPacketData:

                    firstUShort = UShort.valueOf(buffer.getShort());

                    dataSize = firstUShort.intValue();
                    data = -1;

                    for(int index = 0 ; index < firstUShort.intValue() ; ++index) {
                        UShort secondUShort = UShort.valueOf(buffer.getShort());
                        data = secondUShort.intValue();

                        byte[] rawDataBlock = new byte[secondUShort.intValue()];
                        buffer.get(rawDataBlock);

                        mDataBlocks.add(NetworkRoute.wrapBytes(rawDataBlock));
                    }
                    break;
                default:
                    break;
            }

        } catch(Exception e) {
            // Reached on a read past the end of the buffer, a type byte with no matching
            // PacketType ordinal (including a negative byte), or a bad info body.
            logE(MessageFormat.format(
                    AltazoTaskObjects.decodeString(""), start, length, mSocketAddress,
                    mPort, mAddress, mAppId, mSenderId,
                    mReliable, mType, mSequenceNumber, mTimestamp,
                    dataSize, data)
            , e);
            mIsValid = false;
        }

    }

    /**
     * Builds an outgoing packet; the app id, sender id and, for reliable or ACK packets, the
     * sequence number must be set before payload() is called.
     */
    Packet(String logTag, InetAddress address, int port, String destinationID, PacketType type) {
        this(logTag);

        mType     = type;
        mDestinationID = destinationID;
        mAddress  = address;
        mPort     = port;
    }

    public void packetToAddress(String key, String id, PacketType notification) {

    }

    /**
     * Compares only the first three bytes, so the tag passed in must hold at least three bytes or
     * the array read throws.
     */
    public static boolean verifyTag(byte[] tag) {
        return PACKET_TAG[0] == tag[0] && PACKET_TAG[1] == tag[1] && PACKET_TAG[2] == tag[2];
    }

    public void addData(byte[] data) {
        mDataBlocks.add(NetworkRoute.wrapBytes(data));
    }

    public InetAddress getAddress() {
        return mAddress;
    }

    public void setAddress(InetAddress address) {
        mAddress = address;
    }

    public String getAppId() {
        return mAppId;
    }

    public void setAppId(String appId) {
        mAppId = appId;
    }

    /**
     * Returns the live list, so changes the caller makes are written by the next payload().
     */
    public List<List<Byte>> getDataBlocks() {
        return mDataBlocks;
    }

    public void setDataBlocks(List<List<Byte>> dataBlocks) {
        mDataBlocks = dataBlocks;
    }

    public String getDestinationID() {
        return mDestinationID;
    }

    public void setDestinationID(String destinationID) {
        mDestinationID = destinationID;
    }

    public String getDestinationSequenceKey() {
        // The key joins the id and the sequence number with string concatenation, so a null
        // sequence number becomes the text "null" in the key.
        if(TextUtils.isEmpty(mDestinationSequenceKey)) mDestinationSequenceKey = mDestinationID + "" + mSequenceNumber;
        return mDestinationSequenceKey;
    }

    public Map<String, Object> getInfoData() {
        return mInfoData;
    }
    public void setInfoData(Map<String, Object> infoData) {
        mInfoData = infoData;
    }

    public int getPort() {
        return mPort;
    }

    public String getSenderId() {
        return mSenderId;
    }

    public void setSenderId(String senderId) {
        mSenderId = senderId;
    }

    public String getSenderSequenceKey() {
        if(TextUtils.isEmpty(mSenderSequenceKey)) mSenderSequenceKey = mSenderId + "" + mSequenceNumber;
        return mSenderSequenceKey;
    }

    public UShort getSequenceNumber() {
        return mSequenceNumber;
    }

    public void setSequenceNumber(UShort sequenceNumber) {
        mSequenceNumber = sequenceNumber;
    }

    public InetSocketAddress getSocketAddress() {
        return mSocketAddress;
    }

    public float getTimestamp() {
        return mTimestamp;
    }

    public void setTimestamp(float timestamp) {
        mTimestamp = timestamp;
    }

    public PacketType getType() {
        return mType;
    }

    public void setType(PacketType type) {
        mType = type;
    }

    public boolean isReliable() {
        return mReliable;
    }
    public void setReliable(boolean reliable) {
        mReliable = reliable;
    }

    public boolean isValid()
    {
        return mIsValid;
    }

    /**
     * Writes the fields in the same order the parsing constructor reads them, collecting them in a
     * boxed list that is unwrapped into a byte array at the end.
     */
    public byte[] payload() {
        ArrayList<Byte> payload = new ArrayList<>();

        NetworkRoute.write(PACKET_TAG, payload);

        NetworkRoute.writeString(mAppId, payload);
        NetworkRoute.writeString(mSenderId, payload);

        NetworkRoute.writeByte((byte)(mReliable ? 1 : 0), payload);
        NetworkRoute.writeByte((byte)mType.ordinal(), payload);

        //Write the sequence number for reliable and ACK packets
        if (mReliable || mType == PacketType.kPacketAck) {
            // Throws if the sequence number was never set on a reliable or ACK packet.
            NetworkRoute.writeShort(mSequenceNumber.shortValue(), payload);
        }

        NetworkRoute.writeFloat(mTimestamp, payload);

        byte[] bytes;
        switch (mType) {
            case kPacketInfo:
            case kPacketConnect:
                // A null info map is written as a zero length, which the parser reads back as a
                // null map.
                if(mInfoData != null) {
                    PFPortableData portableData = new PFPortableData();
                    portableData.addItem(mInfoData);
                    bytes = portableData.getBytes();
                    NetworkRoute.writeShort(UShort.valueOf(bytes.length).shortValue(), payload);
                    NetworkRoute.write(bytes, payload);
                }else{
                    NetworkRoute.writeShort((short)0, payload);
                }
                break;
            case kPacketData:

                // For two blocks of 3 and 5 bytes, the body is count 2, length 3, three bytes,
                // length 5, five bytes, which comes to 2+2+3+2+5 = 14 bytes.
                NetworkRoute.writeShort(UShort.valueOf(mDataBlocks.size()).shortValue(), payload);

                for(List<Byte> bytesList : mDataBlocks) {
                    NetworkRoute.writeShort(UShort.valueOf(bytesList.size()).shortValue(), payload);
                    NetworkRoute.write(bytesList, payload);
                }
                break;
            default:
                break;
        }

        return NetworkRoute.unwrapBytes(payload);
    }

    public void setIsValid(boolean isValid)
    {
        mIsValid = isValid;
    }

    /**
     * Size estimate made from fixed allowances rather than from payload(). For example, app id
     * "ab", sender "xyz" and no blocks give PACKET_TAG.length + (2+3+2) + 16 + 32 =
     * PACKET_TAG.length + 55.
     */
    int getTotalSize(String senderId, String appId) {
        int totalBytes = 0;

        //add packet tag beginning
        totalBytes += PACKET_TAG.length;

        //add appId and sender id
        totalBytes += (appId.getBytes().length + senderId.getBytes().length + 2);

        //add time stamp
        totalBytes += 4 * 4;

        //add data length
        totalBytes += 4 * 8;

        //each data block adds its block size plus 16
        for(List<Byte> data : mDataBlocks) {
            // For a 10-byte block, this adds 10 + 16 = 26.
            totalBytes += data.size() + 4 * 4;
        }

        return totalBytes;
    }
}
