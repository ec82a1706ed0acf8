// Stand-in for Minecraft's ListTag: a list of tags; a read of another type gives an empty value.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListTag extends ArrayList<Tag> implements Tag {
    public String getString(int index) {
        return get(index) instanceof StringTag tag ? tag.value() : "";
    }

    public CompoundTag getCompound(int index) {
        return get(index) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    @Override
    public ListTag copy() {
        ListTag copy = new ListTag();
        forEach(tag -> copy.add(tag.copy()));
        return copy;
    }

    @Override
    public byte getId() {
        return 9;
    }
}
