// Stand-in for Minecraft's PacketByteBuf: written, then read from the start.
package net.minecraft;

import java.nio.ByteBuffer;

public class class_2540 {
    /**
     * Fixed at 1024 bytes, so larger writes overflow, while Netty's buffer would grow.
     */
    private final ByteBuffer bytes = ByteBuffer.allocate(1024);
    private int readerIndex;

    public class_2540 method_52941(float value) {
        bytes.putFloat(value);
        return this;
    }

    public class_2540 method_53002(int value) {
        bytes.putInt(value);
        return this;
    }

    public float readFloat() {
        float value = bytes.getFloat(readerIndex);
        readerIndex += 4;
        return value;
    }

    public int readInt() {
        int value = bytes.getInt(readerIndex);
        readerIndex += 4;
        return value;
    }
}
