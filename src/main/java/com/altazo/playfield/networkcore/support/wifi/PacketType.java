package com.altazo.playfield.networkcore.support.wifi;

/**
 * The kinds of {@link Packet}; a packet carries its type as the ordinal.
 */
public enum PacketType {
    kPacketPing,
    kPacketAck,
    kPacketInfoQuery,
    kPacketInfo,
    kPacketConnect,
    kPacketDisconnect,
    kPacketData
}
