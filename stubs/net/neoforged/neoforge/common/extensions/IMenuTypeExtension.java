// Stand-in for NeoForge's IMenuTypeExtension: a menu type whose client menu is built from a buffer.
package net.neoforged.neoforge.common.extensions;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;

public interface IMenuTypeExtension {
    static <T extends AbstractContainerMenu> MenuType<T> create(MenuType.MenuSupplier<T> factory) {
        return new MenuType<>(factory);
    }
}
