/*
 * Wraps a native RTMP session whose handle is allocated once in the constructor, and passes Packet
 * objects to the native send and read calls. connectWithMode clears the configFlags and
 * keyFrameFlags bitmasks, and sendPacket then gates each outgoing packet on them by packet type.
 * Native results of -10000 or -30000, and any negative readiness result other than -20000, become
 * an IOException thrown through @SneakyThrows without a throws clause.
 */
package com.cylara.acsdk.rtmp;

import app.util.LogHelper;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

import lombok.SneakyThrows;

public final class RTMP {
    /**
     * Holds an 18-byte header array, two sizes and a payload buffer, none of which is read or
     * written by Java code here.
     */
    public static class Chunk {
        public final byte[] c_header = new byte[18];
        public int c_headerSize;
        public int c_chunkSize;
        public ByteBuffer c_chunk;

        public static native void nativeClassInit();
    }

    public static class Packet {
        public Chunk m_chunk;
        public byte m_headerType;
        public byte m_packetType;
        public byte m_hasAbsTimestamp;
        public int m_nChannel;
        public long m_nTimeStamp;
        public int m_nInfoField2;
        public int m_nBodySize;
        public int m_nBytesRead;
        /**
         * Java never assigns m_body after this null initializer, so the m_body branches in reset
         * and copyFrom run only once the field has been set outside Java.
         */
        public final ByteBuffer m_body = null;

        public int frameType;

        public native void nativeFree();

        public native boolean nativeAlloc(int size);

        public Packet() {
        }

        public Packet(int size) {
            super();
            nativeAlloc(size);
        }

        @Override
        public String toString() {
            // Fields appear in the order frameType, header type, packet type, timestamp and body
            // size, and RTMP log lines append this after the bracketed URL.
            return String.format("%d,%d,%d,%d,%d", this.frameType, this.m_headerType,
                    this.m_packetType, this.m_nTimeStamp, this.m_nBodySize);
        }

        /**
         * frameType and m_chunk are kept, and clearing m_body resets its position and limit but
         * not its bytes.
         */
        public void reset() {
            m_headerType = 0;
            m_packetType = 0;
            m_hasAbsTimestamp = 0;
            m_nChannel = 0;
            m_nTimeStamp = 0;
            m_nInfoField2 = 0;
            m_nBodySize = 0;
            m_nBytesRead = 0;

            // The cast calls Buffer's own method, so this also links on runtimes where ByteBuffer
            // lacks the Java 9 covariant override.
            if (m_body != null) {
                ((Buffer) m_body).clear();
            }
        }

        /**
         * Copies every scalar field except m_chunk. For the body it saves the source's cursor and
         * exposes bytes 0..m_nBodySize. It copies them into the cleared target, flips the target
         * to read from 0, and restores the source. A target too small throws
         * BufferOverflowException.
         */
        public Packet copyFrom(Packet other) {
            this.frameType = other.frameType;
            m_headerType = other.m_headerType;
            m_packetType = other.m_packetType;
            m_hasAbsTimestamp = other.m_hasAbsTimestamp;
            m_nChannel = other.m_nChannel;
            m_nTimeStamp = other.m_nTimeStamp;
            m_nInfoField2 = other.m_nInfoField2;
            m_nBodySize = other.m_nBodySize;
            m_nBytesRead = other.m_nBytesRead;

            if (m_body != null && other.m_body != null) {
                int position = other.m_body.position();
                int limit = other.m_body.limit();
                ((Buffer) m_body).clear();
                ((Buffer) other.m_body).position(0).limit(other.m_nBodySize);
                ((Buffer) m_body.put(other.m_body)).flip();
                ((Buffer) other.m_body).position(position).limit(limit);
            }
            return this;
        }

        public static native void nativeClassInit();
    }

    public int configFlags;
    public int keyFrameFlags;
    private final long mNativeHandle;
    public final String streamUrl;
    public static boolean debug = false;

    /**
     * b is a shift count that Java masks to 5 bits, so setBit(0, 9) is 512 and a type of 40 would
     * hit bit 8.
     */
    public static int setBit(int n, byte b) {
        return n | (1 << b);
    }

    public static boolean isBitSet(int n, byte b) {
        return (n & (1 << b)) == (1 << b);
    }

    public RTMP(String url) {
        super();
        streamUrl = url;
        mNativeHandle = nativeAlloc();
    }

    public boolean connect(int streamId) {
        return connectWithMode(streamId, false);
    }

    /**
     * Clearing both masks means each new connection must send its frameType 3 packets again.
     * Success means the native call returned exactly 1.
     */
    public boolean connectWithMode(int mode, boolean authUrl) {
        configFlags = 0;
        keyFrameFlags = 0;
        return 1 == nativeConnect(streamUrl, mode, authUrl);
    }

    public boolean isConnected() {
        return nativeIsConnected();
    }

    public void close() {
        nativeClose();
    }

    @SneakyThrows
    public boolean isReadable(int timeous) {
        // -20000 gives false without an error, and any other negative value throws. 0 gives false
        // and a positive value gives true.
        int nReaded = nativeIsReadable(timeous);
        if (nReaded == -20000) {
            return false;
        }
        if (nReaded < 0) {
            throw new IOException(toString() + "Connection lost. "
                    + nReaded + "," + isConnected() + "," + nativeIsStreamConnected());
        }
        return nReaded > 0;
    }

    @SneakyThrows
    public boolean sendPacket(Packet packet) {
        // packet filter
        byte packetType = packet.m_packetType;
        if (packet.frameType == 3) {
            // A repeated frameType 3 packet of the same type is dropped but still reported as
            // sent. Its bit is set before the native send, whatever that send returns.
            if (isBitSet(configFlags, packetType)) {
                LogHelper.warn("RTMP", toString() + "already has config(" + packetType + ")");
                return true;
            }
            configFlags = setBit(configFlags, packetType);
        } else if (packet.frameType == 1) {
            keyFrameFlags = setBit(keyFrameFlags, packetType);
        }

        // check for config and keyFrame by media type
        if (packetType == 8) {
            // Types 8 and 9 are refused until a frameType 3 packet of that type has passed here,
            // and other types skip these checks.
            if (!isBitSet(configFlags, packetType)) {
                LogHelper.warn("RTMP", toString() + "config(" + packetType + ") not found");
                return false;
            }
        } else if (packetType == 9) {
            if (!isBitSet(configFlags, packetType)) {
                LogHelper.warn("RTMP", toString() + "config(" + packetType + ") not found");
                return false;
            }
            // Type 9 packets with frameType 0 also wait for a frameType 1 packet.
            if (!isBitSet(keyFrameFlags, packetType) && packet.frameType == 0) {
                LogHelper.warn("RTMP", toString() + "keyFrame(" + packetType + ") not found");
                return false;
            }
        }
        // debug is static, so it logs every packet on every instance.
        if (debug) {
            LogHelper.info("RTMP", new StringBuilder().append(this).append(packet).toString());
        }
        if (packet.frameType == 3) {
            LogHelper.info("RTMP", new StringBuilder().append(this).append("write cfgFrame=").append(packet).toString());
        } else if (packet.frameType == 1) {
            LogHelper.info("RTMP", new StringBuilder().append(this).append("write keyFrame=").append(packet).toString());
        }

        int nSended = nativeSendPacket(packet);
        // These two codes throw, and any result other than 1, including 0, returns false.
        if (nSended == -10000 || nSended == -30000) {
            throw new IOException(toString() + "Connection lost. "
                    + nSended + "," + isConnected() + "," + nativeIsStreamConnected());
        }
        return nSended == 1;
    }

    @SneakyThrows
    public Packet readPacket(Packet packet) {
        // The reset keeps fields from an earlier read out of this one. The same object comes back,
        // or null when the native result is not positive.
        packet.reset();
        int nRead = nativeReadPacket(packet);
        if (nRead == -10000 || nRead == -30000) {
            throw new IOException(toString() + "Connection lost. "
                    + nRead + "," + isConnected() + "," + nativeIsStreamConnected());
        }
        return (nRead > 0) ? packet : null;
    }

    @Override
    public String toString() {
        return "[" + streamUrl + "]";
    }

    public static native String nativeAuthSign(String token);

    private native int nativeConnect(String rtmpUrl, int stream, boolean authUrl);

    private native void nativeClose();

    private native boolean nativeIsConnected();

    private native boolean nativeIsStreamConnected();

    public static native int nativeAvcType(ByteBuffer config);

    public native int nativeSendMetadata(ByteBuffer name, ByteBuffer metadata);

    private native int nativeReadPacket(Packet result);

    private native int nativeSendPacket(Packet result);

    private native int nativeIsReadable(int timeout);

    private static native long nativeAlloc();

    private native void nativeFree();

    private static native void nativeClassInit();
}
