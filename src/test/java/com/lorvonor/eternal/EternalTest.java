/*
 * Runs JUnit checks of the mod against the game classes it is built with. Once per run, standard
 * error is copied into an in-memory log and the mod is loaded through ExampleHost, so later tests
 * can search that log for load and screen messages. Each test logs in a new player with
 * ExampleHost.login, which also makes that player the one client player. It then drives item use,
 * chat, the ender chest menu, the inventory button and tooltips through the host's draw, click and
 * tooltip helpers. All tests share the static Eternal registrations and the Config value, so the
 * test that changes the config sets it back in a finally block.
 */
package com.lorvonor.eternal;

import static org.junit.jupiter.api.Assertions.*;

import com.lorvonor.eternal.network.OpenEnderChestPacket;

import host.ExampleHost;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.ChatFormatting;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.inventory.InventoryScreen;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class EternalTest {
    /**
     * Holds every byte written to System.err from load onward and is never cleared, so a contains
     * check also sees messages left by tests that ran earlier.
     */
    private static final ByteArrayOutputStream LOG = new ByteArrayOutputStream();

    @BeforeAll
    static void load() throws IOException {
        // The original stream is kept so that output still reaches the console as well as LOG.
        PrintStream err = System.err;
        // The text is encoded as UTF-8 here and decoded as UTF-8 in log(), so the Chinese messages
        // match the strings in the contains checks.
        System.setErr(new PrintStream(new OutputStream() {
            @Override
            public void write(int b) {
                LOG.write(b);
                err.write(b);
            }
        }, true, StandardCharsets.UTF_8));
        // This must come after the copy is set up, or the load messages checked in
        // loadLoginAndChestScreenAreLogged would be written before LOG can see them.
        ExampleHost.load();
    }

    private static String log() {
        return LOG.toString(StandardCharsets.UTF_8);
    }

    /**
     * Both hands are set each time, so passing ItemStack.EMPTY leaves a hand empty; Player stores
     * the given stacks as they are, so a test can read count changes through its own reference.
     */
    private static ServerPlayer holding(ItemStack main, ItemStack off) {
        ServerPlayer player = ExampleHost.login("Alex");
        player.setItemInHand(InteractionHand.MAIN_HAND, main);
        player.setItemInHand(InteractionHand.OFF_HAND, off);
        return player;
    }

    /**
     * Calls Item.use directly on the stack in that hand; the level is passed on its own so a test
     * can supply a client-side Level(true) while the player stays on its server level.
     */
    private static InteractionResult use(ServerPlayer player, InteractionHand hand, Level level) {
        return player.getItemInHand(hand).getItem().use(level, player, hand);
    }

    /**
     * Each call makes a new plain Item with 100 durability and no mod behaviour, which serves as
     * the target the core accepts.
     */
    private static ItemStack tool() {
        return new ItemStack(new Item(new Item.Properties().durability(100)), 1);
    }

    @Test
    void loadLoginAndChestScreenAreLogged() {
        assertTrue(log().contains("Eternal客户端加载完成"));
        assertTrue(log().contains("Eternal模组加载完成"));
        // The login line is expected because ExampleHost.login posts PlayerLoggedInEvent.
        ServerPlayer player = ExampleHost.login("Logger");
        assertTrue(log().contains("玩家 Logger 登录了游戏"));
        // On a ServerPlayer, openMenu also sets a ContainerScreen on the client, and
        // Minecraft.setScreen posts the Opening and Init.Post events, so both chest-screen
        // messages follow from this one call.
        Eternal.openEnderChest(player);
        assertTrue(log().contains("检测到末影箱界面被打开！"));
        assertTrue(log().contains("末影箱界面初始化完成！"));
    }

    @Test
    void configIsWrittenWithItsDefaultAndFalseRefusesTheCore() throws IOException {
        // The path is relative to the working directory, so this only passes once loading has
        // written the config there.
        String file = Files.readString(Path.of("config", "eternal_core_starter-common.toml"));
        assertTrue(file.contains("#是否启用物品永恒化功能") && file.contains("enableUnbreakableFeature = true"), file);
        ItemStack cores = new ItemStack(Eternal.ETERNAL_CORE.get(), 2);
        ServerPlayer player = holding(cores, tool());
        // The finally block sets the value back even when an assertion fails, so later tests that
        // use the core are not left with the feature off.
        Config.ENABLE_UNBREAKABLE_FEATURE.set(false);
        try {
            assertEquals(InteractionResult.FAIL, use(player, InteractionHand.MAIN_HAND, player.level));
        } finally {
            Config.ENABLE_UNBREAKABLE_FEATURE.set(true);
        }
        // With the feature off the player gets only the disabled message, no core is spent and the
        // tool gets no UNBREAKABLE component.
        assertEquals(List.of("Making items eternal is disabled in the config"), player.chat);
        assertEquals(2, cores.getCount());
        assertFalse(player.getOffhandItem().has(DataComponents.UNBREAKABLE));
    }

    @Test
    void itemsHaveTheirProperties() {
        Item core = Eternal.ETERNAL_CORE.get();
        Item portable = Eternal.ETERNAL_PORTABLE_CORE.get();
        assertEquals(16, core.maxStackSize);
        assertEquals(1, portable.maxStackSize);
        assertTrue(core.fireResistant && portable.fireResistant);
        assertTrue(core.isFoil(core.getDefaultInstance()));
        assertFalse(portable.isFoil(portable.getDefaultInstance()));
    }

    @Test
    void tabShowsBothCoresAfterCombat() {
        var tab = Eternal.ETERNAL_TAB.get();
        assertEquals("Eternal Core", tab.displayName.getString());
        assertEquals(List.of(CreativeModeTabs.COMBAT), tab.tabsBefore);
        assertSame(Eternal.ETERNAL_CORE.get(), tab.getIconItem().getItem());
        // Order matters here: the core comes before the portable core.
        assertEquals(List.of(Eternal.ETERNAL_CORE.get(), Eternal.ETERNAL_PORTABLE_CORE.get()), tab.getDisplayItems());
    }

    @Test
    void coreMakesTheOtherHandEternalOnceAndUsesOneCore() {
        ItemStack cores = new ItemStack(Eternal.ETERNAL_CORE.get(), 2);
        ItemStack tool = tool();
        ServerPlayer player = holding(cores, tool);
        ServerLevel level = (ServerLevel) player.level;
        assertEquals(InteractionResult.SUCCESS, use(player, InteractionHand.MAIN_HAND, level));
        assertTrue(tool.has(DataComponents.UNBREAKABLE));
        assertEquals(1, cores.getCount());
        // particlesSent adds up the count of each sendParticles call, so the 50 may come from one
        // call or from several.
        assertEquals(50, level.particlesSent);
        // A second use on the same tool fails without spending a core.
        assertEquals(InteractionResult.FAIL, use(player, InteractionHand.MAIN_HAND, level));
        assertEquals(1, cores.getCount());
        // A portable core in the other hand is refused as having no durability, and again nothing
        // is spent.
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Eternal.ETERNAL_PORTABLE_CORE.get(), 1));
        assertEquals(InteractionResult.FAIL, use(player, InteractionHand.MAIN_HAND, level));
        assertEquals(1, cores.getCount());
        // Each of the three uses adds exactly one chat line, in the order of the uses.
        assertEquals(List.of("Your item is now eternal!", "This item is already eternal", "This item has no durability to keep"), player.chat);
    }

    @Test
    void corePassesOnTheClientWithAnEmptyOtherHandOrASecondCore() {
        ItemStack cores = new ItemStack(Eternal.ETERNAL_CORE.get(), 2);
        ServerPlayer player = holding(cores, tool());
        // A client-side level gives PASS before the other hand is looked at.
        assertEquals(InteractionResult.PASS, use(player, InteractionHand.MAIN_HAND, new Level(true)));
        player.setItemInHand(InteractionHand.OFF_HAND, ItemStack.EMPTY);
        // An empty other hand, or a second Eternal Core there, also gives PASS, with no message
        // and no core spent.
        assertEquals(InteractionResult.PASS, use(player, InteractionHand.MAIN_HAND, player.level));
        player.setItemInHand(InteractionHand.OFF_HAND, new ItemStack(Eternal.ETERNAL_CORE.get(), 1));
        assertEquals(InteractionResult.PASS, use(player, InteractionHand.MAIN_HAND, player.level));
        assertEquals(2, cores.getCount());
        assertTrue(player.chat.isEmpty());
    }

    @Test
    void portableCoreGrantsAndOpensTheOwnEnderChest() {
        ServerPlayer player = holding(new ItemStack(Eternal.ETERNAL_PORTABLE_CORE.get(), 1), ItemStack.EMPTY);
        // Before a portable core has been used, the packet only sends a hint and opens no menu.
        OpenEnderChestPacket.sendToServer();
        assertEquals(List.of("Use an Eternal Portable Core first to open your ender chest from anywhere"), player.chat);
        assertNull(player.containerMenu);
        // Use on the client grants nothing and opens nothing.
        assertEquals(InteractionResult.PASS, use(player, InteractionHand.MAIN_HAND, new Level(true)));
        assertNull(player.containerMenu);
        // Use on the server stores the access flag in persistent data and opens a menu over the
        // player's own 27-slot ender chest; the main-hand count stays at 1, so the core is not
        // used up.
        assertEquals(InteractionResult.SUCCESS, use(player, InteractionHand.MAIN_HAND, player.level));
        assertEquals(true, player.getPersistentData().getBoolean(Eternal.ENDER_CHEST_ACCESS_KEY).orElseThrow());
        assertSame(player.getEnderChestInventory(), player.containerMenu.getContainer());
        assertEquals(27, player.containerMenu.getContainer().getContainerSize());
        assertEquals(1, player.getMainHandItem().getCount());
        // Once the flag is set, the packet opens the chest again; containerId is 2 because
        // Player.openMenu numbers menus from 1 and this is the second menu. No chat line is added.
        OpenEnderChestPacket.sendToServer();
        assertEquals(2, player.containerMenu.containerId);
        assertEquals(1, player.chat.size());
    }

    @Test
    void buttonIsDrawnOnTheInventoryOnlyAndHighlightedUnderTheMouse() {
        ExampleHost.login("Painter");
        InventoryScreen inventory = new InventoryScreen();
        Minecraft.getInstance().setScreen(inventory);
        // The button's corner sits at 119,6 from the inventory's top-left. With a 427x240 window
        // and a 176x166 image, left is (427-176)/2=125 and top is (240-166)/2=37, so x=244 and
        // y=43.
        int x = inventory.getGuiLeft() + 119;
        int y = inventory.getGuiTop() + 6;
        // The point x+9,y+8 lies on the button, so the hovered texture at uv 0,86 is drawn and the
        // tooltip appears as the ninth call.
        List<String> hovered = ExampleHost.draw(inventory, x + 9, y + 8);
        assertEquals("blit minecraft:textures/gui/widgets.png " + x + "," + y + " uv 0,86 10x9 of 256x256", hovered.get(0));
        assertEquals("tooltip \"container.enderchest\" at " + (x + 9) + "," + (y + 8), hovered.get(8));
        // The point x+10 is already off the button, so the idle texture and the inner fill are
        // drawn with no tooltip, eight calls in all.
        List<String> idle = ExampleHost.draw(inventory, x + 10, y + 8);
        assertEquals("blit minecraft:textures/gui/widgets.png " + x + "," + y + " uv 0,66 10x9 of 256x256", idle.get(0));
        assertEquals("fill " + (x + 1) + "," + (y + 3) + "-" + (x + 9) + "," + (y + 9) + " #FF8E44AD", idle.get(1));
        assertEquals(8, idle.size());
        // After the chest opens, the client screen is a ContainerScreen and nothing is drawn on
        // it, so the button belongs to the inventory screen only.
        Eternal.openEnderChest(Minecraft.getInstance().player);
        assertTrue(ExampleHost.draw(Minecraft.getInstance().screen, x, y).isEmpty());
    }

    @Test
    void onlyALeftClickOnTheButtonIsTakenAndSent() {
        ServerPlayer player = ExampleHost.login("Clicker");
        InventoryScreen inventory = new InventoryScreen();
        Minecraft.getInstance().setScreen(inventory);
        int x = inventory.getGuiLeft() + 119;
        int y = inventory.getGuiTop() + 6;
        // A right click, a click one pixel past the right edge and a click one pixel above the top
        // are all let through and send nothing.
        assertFalse(ExampleHost.click(inventory, x, y, 1));
        assertFalse(ExampleHost.click(inventory, x + 10, y, 0));
        assertFalse(ExampleHost.click(inventory, x, y - 1, 0));
        assertTrue(player.chat.isEmpty());
        // A fractional y of y+8.5 still counts as on the button; the click is taken and one chat
        // line arrives, because this new player has not used a portable core.
        assertTrue(ExampleHost.click(inventory, x, y + 8.5, 0));
        assertEquals(1, player.chat.size());
    }

    @Test
    void tooltipsAddEnglishLinesInGoldAndGray() {
        List<Component> core = ExampleHost.tooltip(Eternal.ETERNAL_CORE.get().getDefaultInstance());
        List<Component> portable = ExampleHost.tooltip(Eternal.ETERNAL_PORTABLE_CORE.get().getDefaultInstance());
        // Index 0 is the item name that ExampleHost.tooltip puts first; the mod's lines follow it.
        assertEquals("Makes a tool or armor piece unbreakable", core.get(1).getString());
        assertEquals("Eternal Portable Core", portable.get(0).getString());
        // Component.getString falls back to the key when en_us.json has no entry, so a line that
        // starts with "item." shows a missing translation.
        Stream.concat(core.stream(), portable.stream()).forEach(line -> assertFalse(line.getString().startsWith("item."), line.getString()));
        // Styles line by line: the name has none (null), then one gold line, then gray lines, two
        // for the core and one for the portable core.
        assertEquals(Arrays.asList(null, ChatFormatting.GOLD, ChatFormatting.GRAY, ChatFormatting.GRAY), core.stream().map(Component::getStyle).toList());
        assertEquals(Arrays.asList(null, ChatFormatting.GOLD, ChatFormatting.GRAY), portable.stream().map(Component::getStyle).toList());
        // A plain tool gets nothing beyond its name.
        assertEquals(1, ExampleHost.tooltip(tool()).size());
    }
}
