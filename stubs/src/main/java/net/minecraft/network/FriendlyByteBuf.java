// Stand-in for Minecraft's FriendlyByteBuf (stubs/, not the real game): a plain growable byte buffer.
package net.minecraft.network;

import java.util.Arrays;

public class FriendlyByteBuf {
    private byte[] data = new byte[64];
    private int writerIndex;
    private int readerIndex;

    public FriendlyByteBuf writeInt(int value) {
        if (writerIndex + 4 > data.length) data = Arrays.copyOf(data, data.length * 2);
        for (int i = 3; i >= 0; i--) data[writerIndex++] = (byte) (value >>> (i * 8));
        return this;
    }

    public int readInt() {
        if (readerIndex + 4 > writerIndex) throw new IndexOutOfBoundsException("readInt past the written bytes");
        int v = 0;
        for (int i = 0; i < 4; i++) v = (v << 8) | (data[readerIndex++] & 0xFF);
        return v;
    }
}
