// Stand-in for the game: the loader that starts mods, the client with its screen, and the player on the
// integrated server. It runs the mod's code and draws nothing.
package net.minecraft.client;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.blay09.mods.trashslot.client.TrashSlotGuiHandler;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.tick.PlayerTickEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public final class Minecraft {
    private static final Minecraft INSTANCE = new Minecraft();
    public final Font font = new Font();
    public int width = 427;
    public int height = 240;
    public Player player;
    public ServerPlayer serverPlayer;
    public Screen screen;

    private Minecraft() {
    }

    public static Minecraft getInstance() {
        return INSTANCE;
    }

    // Builds each @Mod class with one mod bus, loads the lang of each mod in mods.toml, then posts the
    // loading events on the bus.
    @SuppressWarnings("unchecked")
    public void load(Class<?>... modClasses) throws Exception {
        IEventBus modEventBus = BusBuilder.builder().build();
        Set<String> modIds = new LinkedHashSet<>();
        for (Class<?> modClass : modClasses) {
            modIds.add(modClass.getAnnotation(Mod.class).value());
            // Here each mod class needs a constructor that takes only an IEventBus, while NeoForge
            // also accepts constructors that take a ModContainer or a Dist.
            modClass.getConstructor(IEventBus.class).newInstance(modEventBus);
        }
        String modsToml = new String(Minecraft.class.getResourceAsStream("/META-INF/neoforge.mods.toml").readAllBytes(), StandardCharsets.UTF_8);
        for (String modId : modIds) {
            if (!modsToml.contains("modId=\"" + modId + "\"")) {
                throw new IllegalStateException("Mod " + modId + " is not in neoforge.mods.toml");
            }
            try (Reader lang = new InputStreamReader(Minecraft.class.getResourceAsStream("/assets/" + modId + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
                Component.LANGUAGE.putAll(new Gson().fromJson(lang, Map.class));
            }
        }
        // Only these three events are posted, unlike NeoForge's loader, which also posts setup
        // events such as FMLCommonSetupEvent and FMLClientSetupEvent.
        modEventBus.post(new RegisterEvent());
        modEventBus.post(new RegisterPayloadHandlersEvent());
        modEventBus.post(new RegisterMenuScreensEvent());
    }

    public void join() {
        player = new Player(true);
        serverPlayer = new ServerPlayer(player);
        setScreen(new InventoryScreen(player));
    }

    // A new server player replaces the old one, as after death or a dimension change.
    public void respawn() {
        ServerPlayer original = serverPlayer;
        serverPlayer = new ServerPlayer(player);
        NeoForge.EVENT_BUS.post(new PlayerEvent.Clone(serverPlayer, original));
    }

    public void tick() {
        NeoForge.EVENT_BUS.post(new PlayerTickEvent.Post(serverPlayer));
        serverPlayer.containerMenu.broadcastChanges();
        screen.tick();
    }

    // The client's side of a menu that the server opened.
    @SuppressWarnings("unchecked")
    public <M extends AbstractContainerMenu> M openMenu(MenuType<M> menuType, int containerId, Component title) {
        M menu = menuType.create(containerId, player.getInventory());
        player.containerMenu = menu;
        setScreen(((RegisterMenuScreensEvent.ScreenConstructor<M>) RegisterMenuScreensEvent.SCREENS.get(menuType)).create(menu, player.getInventory(), title));
        return menu;
    }

    public void setScreen(Screen screen) {
        this.screen = screen;
        // Unlike the game's setScreen, this does not call removed on the old screen and does not
        // post NeoForge's screen opening or init events.
        screen.init(width, height);
        TrashSlotGuiHandler.onScreenInit(screen);
    }

    // False when a listener took the click; else the screen gets it.
    public boolean click(double mouseX, double mouseY, int button) {
        if (NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, mouseX, mouseY, button)).isCanceled()) {
            return false;
        }
        screen.mouseClicked(mouseX, mouseY, button);
        return true;
    }

    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics guiGraphics = new GuiGraphics();
        screen.render(guiGraphics, mouseX, mouseY, 0);
        return guiGraphics;
    }
}
