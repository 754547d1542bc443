// Stand-in for Minecraft's NbtIo, in a plain format of its own: a type byte, the key and the value, per entry.
package net.minecraft;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

public class class_2507 {
    public static void method_30614(class_2487 compound, Path path) throws IOException {
        try (DataOutputStream out = new DataOutputStream(Files.newOutputStream(path))) {
            write(compound, out);
        }
    }

    public static class_2487 method_30613(Path path, class_2505 tracker) throws IOException {
        // Compares the whole file's size with the limit before reading, while Minecraft counts
        // bytes as it decodes and throws once the tracker's budget is spent.
        if (Files.size(path) > tracker.maxBytes()) {
            throw new IOException("Tried to read NBT larger than " + tracker.maxBytes() + " bytes");
        }
        try (DataInputStream in = new DataInputStream(Files.newInputStream(path))) {
            return read(in);
        }
    }

    private static void write(class_2487 compound, DataOutputStream out) throws IOException {
        for (Map.Entry<String, Object> entry : compound.entries.entrySet()) {
            Object value = entry.getValue();
            out.writeByte(value instanceof Float ? 1 : value instanceof Integer ? 2 : 3);
            out.writeUTF(entry.getKey());
            if (value instanceof Float f) {
                out.writeFloat(f);
            } else if (value instanceof Integer i) {
                out.writeInt(i);
            } else {
                write((class_2487) value, out);
            }
        }
        out.writeByte(0);
    }

    private static class_2487 read(DataInputStream in) throws IOException {
        class_2487 compound = new class_2487();
        for (int type = in.readByte(); type != 0; type = in.readByte()) {
            String key = in.readUTF();
            switch (type) {
                case 1 -> compound.method_10548(key, in.readFloat());
                case 2 -> compound.method_10569(key, in.readInt());
                case 3 -> compound.method_10566(key, read(in));
                default -> throw new IOException("Unknown tag type " + type);
            }
        }
        return compound;
    }
}
