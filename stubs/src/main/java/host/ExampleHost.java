// Example host: does the game's part in loading the mod, then plays a few steps through the mod's classes.
package host;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorvonor.eternal.Eternal;
import com.lorvonor.eternal.EternalClient;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphicsExtractor;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.ScreenEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.ItemTooltipEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

public class ExampleHost {
    private static boolean loaded;

    // Loads the language and the mod as the game does, once per run.
    public static synchronized void load() throws IOException {
        if (loaded) {
            return;
        }
        loaded = true;
        try (Reader lang = new InputStreamReader(ExampleHost.class.getResourceAsStream("/assets/" + Eternal.MODID + "/lang/en_us.json"), StandardCharsets.UTF_8)) {
            // Only en_us is loaded, so keys always show in English; the game loads the chosen
            // language.
            Component.LANGUAGE.putAll(new Gson().fromJson(lang, new TypeToken<Map<String, String>>() { }));
        }
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = new ModContainer(Eternal.MODID);
        new Eternal(modBus, container);
        new EternalClient(modBus, container);
        modBus.post(new RegisterEvent());
        modBus.post(new FMLCommonSetupEvent());
        modBus.post(new RegisterPayloadHandlersEvent());
    }

    // Logs a player into a new server level; on this one machine it is also the client's player.
    public static ServerPlayer login(String name) {
        ServerPlayer player = new ServerPlayer(name, new ServerLevel());
        // The server player doubles as the client player; in the game the client holds a separate
        // player object.
        Minecraft.getInstance().player = player;
        Minecraft.getInstance().level = player.level;
        NeoForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public static List<Component> tooltip(ItemStack stack) {
        List<Component> lines = new ArrayList<>(List.of(stack.getItem().getName()));
        NeoForge.EVENT_BUS.post(new ItemTooltipEvent(stack, lines));
        return lines;
    }

    public static List<String> draw(Screen screen, int mouseX, int mouseY) {
        GuiGraphicsExtractor graphics = new GuiGraphicsExtractor();
        NeoForge.EVENT_BUS.post(new ScreenEvent.Render.Post(screen, graphics, mouseX, mouseY, 0));
        return graphics.calls;
    }

    // True when a listener took the click, so the screen does not see it.
    public static boolean click(Screen screen, double mouseX, double mouseY, int button) {
        return NeoForge.EVENT_BUS.post(new ScreenEvent.MouseButtonPressed.Pre(screen, mouseX, mouseY, button)).isCanceled();
    }

    public static void main(String[] args) throws IOException {
        load();
        ServerPlayer steve = login("Steve");
        ItemStack cores = new ItemStack(Eternal.ETERNAL_CORE.get(), 2);
        steve.setItemInHand(InteractionHand.MAIN_HAND, cores);
        steve.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(new Item(new Item.Properties().durability(250)), 1));
        for (int i = 0; i < 2; i++) {
            System.out.println("Eternal Core on a pickaxe: " + cores.getItem().use(steve.level, steve, InteractionHand.MAIN_HAND) + ", cores left: " + cores.getCount());
        }
        for (ItemStack stack : List.of(cores, Eternal.ETERNAL_PORTABLE_CORE.get().getDefaultInstance())) {
            System.out.println("Tooltip:");
            tooltip(stack).forEach(line -> System.out.println("  " + (line.getStyle() == null ? "" : "[" + line.getStyle() + "] ") + line.getString()));
        }
        InventoryScreen inventory = new InventoryScreen();
        Minecraft.getInstance().setScreen(inventory);
        int x = inventory.getGuiLeft() + 123;
        int y = inventory.getGuiTop() + 10;
        System.out.println("Inventory drawn with the mouse at " + x + "," + y + ":");
        draw(inventory, x, y).forEach(call -> System.out.println("  " + call));
        System.out.println("Button clicked, click taken: " + click(inventory, x, y, 0) + ", chest menu open: " + (steve.containerMenu != null));
        steve.setItemInHand(InteractionHand.MAIN_HAND, Eternal.ETERNAL_PORTABLE_CORE.get().getDefaultInstance());
        System.out.println("Portable Core used: " + steve.getMainHandItem().getItem().use(steve.level, steve, InteractionHand.MAIN_HAND));
        Minecraft.getInstance().setScreen(inventory);
        System.out.println("Button clicked, click taken: " + click(inventory, x, y, 0) + ", open screen: " + Minecraft.getInstance().screen.getClass().getSimpleName());
    }
}
