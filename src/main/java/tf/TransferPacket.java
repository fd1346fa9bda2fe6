/*
 * Holds one wire packet and its decoded fields. The big-endian layout is a short type, a long
 * fileSize and a long offset, then the task id and the file path, each as a short length followed
 * by its bytes. ReqEof, RspEof and Error add one more short-length json block, and Data carries
 * its payload after the header. Outgoing packets encode into their own 32768-byte array, rewritten
 * from position 0 for each packet; incoming ones wrap the received buffer, and decodeBody reads it
 * in place. The class also derives task ids and the base64 resume signature.
 */
package tf;

import android.text.TextUtils;

import app.util.CryptoUtil;

import java.io.File;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public final class TransferPacket {
    public final ByteBuffer buffer;
    public final byte[] backingArray;

    public int type;
    public long offset;
    public long fileSize;
    public byte[] taskIdBytes;
    public byte[] filePathBytes;
    public byte[] jsonBytes;
    public String taskId;
    public String filePath;
    public String json;
    
    //---------------------------------------------------------
    public TransferPacket(ByteBuffer buf, byte[] data) {
        // A given buf takes priority and backingArray stays null; otherwise data is wrapped and
        // kept as backingArray, which FileSender reads file bytes into directly. With neither,
        // buffer is null and only the signature helpers are usable.
        if (buf != null || data == null) { // 优先使用buf
            this.buffer = buf;
            this.backingArray = null; // 外部变量，不对此持有数据
        } else { // 使用data, 同时新建buf指向data
            this.backingArray = data;
            this.buffer = ByteBuffer.wrap(data);
        }
        if (this.buffer != null) {
            this.buffer.order(ByteOrder.BIG_ENDIAN);
        }
    }

    /**
     * Copies the identity and position fields, sharing the byte arrays, but gets its own
     * 32768-byte buffer; type is not copied.
     */
    public TransferPacket(TransferPacket other) {
        this((ByteBuffer)null, new byte[32768]);
        this.taskId = other.taskId;
        this.filePath = other.filePath;
        this.json = other.json;

        this.taskIdBytes = other.taskIdBytes;
        this.filePathBytes = other.filePathBytes;
        this.jsonBytes = other.jsonBytes;

        this.offset = other.offset;
        this.fileSize = other.fileSize;
    }

    public TransferPacket(File localFile, String text) {
        this((ByteBuffer)null, new byte[32768]);
        this.filePath = localFile.getAbsolutePath();
        this.filePathBytes = this.filePath.getBytes();
        this.fileSize = localFile.length();
        this.taskId = makeTaskId(this.filePath, this.fileSize);
        this.taskIdBytes = this.taskId.getBytes();
        this.json = text;
        // Empty text leaves jsonBytes null, which encodeWithJson sends as length 0.
        if (!TextUtils.isEmpty(this.json)) {
            this.jsonBytes = this.json.getBytes();
        }
    }

    public static String makeTaskId(String filePath, long fileSize) {
        return CryptoUtil.hashString(filePath + ";" + fileSize);
    }

    @Override
    public String toString() {
        return taskId +","+ filePath +","+ fileSize +","+ offset;
    }
    /**
     * Joins size;offset;path;json and base64-encodes the result; json goes last so any semicolons
     * in it survive parsing. For example, size 2048, offset 1024, path /x and no json give
     * "2048;1024;/x;".
     */
    public String computeSignature() { // for Continuous Transmission
        String txt = String.valueOf(fileSize) +";"
                + offset +";"
                + filePath +";"
                + (this.json != null ? this.json : "");
        return CryptoUtil.base64Encode(txt.getBytes());
    }
    public boolean parseSignature(String signature) {
        boolean ok = false;
        byte[] data = CryptoUtil.base64Decode(signature);
        if (data != null) {
            String txt = new String(data);
            // A limit of 4 keeps trailing empty strings, so "2048;1024;/x;" still yields four
            // fields with an empty json. A failed decode or fewer fields returns false and leaves
            // the packet unchanged. A non-numeric size or offset throws NumberFormatException.
            String[] fds = txt.split(";", 4);
            if (fds != null && fds.length >= 4) {
                this.fileSize = Long.valueOf(fds[0]);
                this.offset = Long.valueOf(fds[1]);
                this.filePath = fds[2];
                this.json = fds[3];
                ok = true;
            }
        }
        return ok;
    }
    //---------------------------------------------------------
    //req & rsp
    public final ByteBuffer encodeHeader(short pktType) {
        ((Buffer) this.buffer).clear();
        // Clearing resets the position to 0 on every call, so each encode overwrites the previous
        // packet. The header takes 22 bytes plus the task id and path lengths, and the buffer is
        // returned positioned just after it for the caller to append to and flip.
        this.buffer.putShort(pktType);
        this.buffer.putLong(this.fileSize);
        this.buffer.putLong(this.offset);

        this.buffer.putShort((short) this.taskIdBytes.length);
        this.buffer.put(this.taskIdBytes);

        this.buffer.putShort((short) this.filePathBytes.length);
        this.buffer.put(this.filePathBytes);
        return this.buffer;
    }

    public final ByteBuffer decodeHeader() {
        // Reads fields in the same order encodeHeader writes them, leaving the position at
        // whatever follows the header.
        this.type = this.buffer.getShort();
        this.fileSize = this.buffer.getLong();
        this.offset = this.buffer.getLong();

        this.taskIdBytes = new byte[this.buffer.getShort()];
        this.buffer.get(this.taskIdBytes);
        this.taskId = new String(this.taskIdBytes);

        this.filePathBytes = new byte[this.buffer.getShort()];
        this.buffer.get(this.filePathBytes);
        this.filePath = new String(this.filePathBytes);
        return this.buffer;
    }
    //---------------------------------------------------------
    //ReqKnock: 上传端发起
    //  ==> ReqKnock ==>
    //RspKnock: 下载端回复
    //  <== RspKnock <==
    public ByteBuffer encodeReqKnock() {
        return encodeHeader((short) 301);
    }

    public ByteBuffer encodeRspKnock() {
        return encodeHeader((short) 302);
    }
    //---------------------------------------------------------
    //Data: 上传端
    //  ==> Data ==>
    //  <== Offset <==
    public ByteBuffer encodeOffset() {
        return encodeHeader((short) 304);
    }

    public ByteBuffer encodeData() {
        return encodeHeader((short) 303);
    }
    //---------------------------------------------------------
    //ReqEof: 上传端
    //  ==> ReqEof ==>
    //  <== RspEof <==
    public ByteBuffer encodeEof() {
        return encodeWithJson((short) 305);
    }

    //event: onRspEof(req)
    public ByteBuffer encodeEofAck() {
        return encodeWithJson((short) 306);
    }

    public final ByteBuffer encodeWithJson(short pktType) {
        encodeHeader(pktType);
        // Null jsonBytes writes a zero length with no body.
        if (this.jsonBytes != null) {
            this.buffer.putShort((short) this.jsonBytes.length);
            this.buffer.put(this.jsonBytes);
        } else {
            this.buffer.putShort((short) 0);
        }
        return this.buffer;
    }

    public ByteBuffer decodeJson() {
        short jsonSize = this.buffer.getShort();
        // A zero or negative length leaves json as it was.
        if (jsonSize > 0) {
            this.jsonBytes = new byte[jsonSize];
            this.buffer.get(this.jsonBytes);
            this.json = new String(this.jsonBytes);
        }
        return this.buffer;
    }
    //---------------------------------------------------------
    //Error:
    //  <== error <==
    public ByteBuffer encodeErrorPacket() {
        encodeHeader((short) 307);
        // Requires jsonBytes to be set; sendError fills it before encoding.
        this.buffer.putShort((short) this.jsonBytes.length);
        this.buffer.put(this.jsonBytes);
        return this.buffer;
    }

    public ByteBuffer decodeErrorText() {
        short size = this.buffer.getShort();
        if (size > 0) {
            this.jsonBytes = new byte[size];
            this.buffer.get(this.jsonBytes);
            this.json = new String(this.jsonBytes);
        }
        return this.buffer;
    }
    //---------------------------------------------------------
    public ByteBuffer decodeBody() {
        decodeHeader();
        // Knock, Offset and Data packets stop after the header. For Data, the payload starts at
        // the current position, which writeChunk reads.
        switch (this.type) {
            case 307: // Error
                decodeErrorText();
                break;

            case 305: // ReqEof
            case 306: // RspEof
                decodeJson();
                break;
        }
        return this.buffer;
    }
}
