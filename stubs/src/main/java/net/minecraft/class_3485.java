// Stand-in for Minecraft's StructureTemplateManager (class_3485): reads data/<namespace>/structure/<path>.nbt from the class path.
package net.minecraft;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;

import net.kyori.adventure.nbt.BinaryTag;
import net.kyori.adventure.nbt.BinaryTagIO;
import net.kyori.adventure.nbt.CompoundBinaryTag;
import net.kyori.adventure.nbt.ListBinaryTag;

public class class_3485 {
    private final Map<class_2960, Optional<class_3499>> templates = new HashMap<>();

    public Optional<class_3499> method_15094(class_2960 id) {
        return templates.computeIfAbsent(id, class_3485::load);
    }

    private static Optional<class_3499> load(class_2960 id) {
        String path = "data/" + id.method_12836() + "/structure/" + id.method_12832() + ".nbt";
        try (InputStream in = class_3485.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) return Optional.empty();
            CompoundBinaryTag nbt = BinaryTagIO.unlimitedReader().read(in, BinaryTagIO.Compression.GZIP);
            List<class_2680> palette = new ArrayList<>();
            for (BinaryTag entry : nbt.getList("palette")) {
                class_2248 block = class_7923.field_41175.get(class_2960.parse(((CompoundBinaryTag) entry).getString("Name")));
                // Keeps only the block name, giving its default state; the game also applies the
                // entry's saved Properties.
                palette.add(Objects.requireNonNullElse(block, class_2246.field_10124).method_9564());
            }
            class_3499 template = new class_3499();
            for (BinaryTag entry : nbt.getList("blocks")) {
                CompoundBinaryTag block = (CompoundBinaryTag) entry;
                ListBinaryTag pos = block.getList("pos");
                template.add(new class_2338(pos.getInt(0), pos.getInt(1), pos.getInt(2)), palette.get(block.getInt("state")));
            }
            return Optional.of(template);
        } catch (IOException e) {
            // A read failure throws here; the game logs it and gives an empty result.
            throw new UncheckedIOException(e);
        }
    }
}
