// Stand-in for Minecraft's IntTag.
package net.minecraft.nbt;

public record IntTag(int value) implements Tag {
    @Override
    public Tag copy() {
        return this;
    }

    @Override
    public byte getId() {
        return 3;
    }
}
