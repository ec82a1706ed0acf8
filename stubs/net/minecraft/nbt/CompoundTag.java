// Stand-in for Minecraft's CompoundTag: named tags; a missing name or another type reads as empty.
package net.minecraft.nbt;

import java.util.HashMap;

public class CompoundTag extends HashMap<String, Tag> implements Tag {
    public CompoundTag getCompound(String key) {
        return get(key) instanceof CompoundTag tag ? tag : new CompoundTag();
    }

    public ListTag getList(String key, int type) {
        return get(key) instanceof ListTag list && (list.isEmpty() || list.get(0).getId() == type) ? list : new ListTag();
    }

    @Override
    public CompoundTag copy() {
        CompoundTag copy = new CompoundTag();
        forEach((key, tag) -> copy.put(key, tag.copy()));
        return copy;
    }

    @Override
    public byte getId() {
        return TAG_COMPOUND;
    }
}
