/*
 * Mod entry point: the constructor adds lifecycle and payload listeners to the mod bus, attaches
 * the item and creative-tab registers, registers the common config, and subscribes this instance
 * to the game bus for login logging. The two items and one tab are deferred entries, so they
 * resolve only after registration runs. registerPayloads lets clients send an OpenEnderChestPacket
 * payload that the server hands to OpenEnderChestPacket.handle. openEnderChest shows the player's
 * own ender chest inventory as a three-row chest menu.
 */
package com.lorvonor.eternal;

import com.lorvonor.eternal.item.EternalCoreItem;
import com.lorvonor.eternal.item.EternalPortableCoreItem;
import com.lorvonor.eternal.network.OpenEnderChestPacket;
import com.mojang.logging.LogUtils;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ChestMenu;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Item;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.network.event.RegisterPayloadHandlersEvent;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(Eternal.MODID)
public class Eternal {
    public static final String MODID = "eternal_core_starter";
    public static final Logger LOGGER = LogUtils.getLogger();

    public Eternal(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);
        modEventBus.addListener(Eternal::registerPayloads);
        // The registers are attached here, during mod construction, so the deferred entries below
        // get created; the tab's icon and item list call get() on them.
        ITEMS.register(modEventBus);
        CREATIVE_MODE_TABS.register(modEventBus);
        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);
        // Puts this instance's @SubscribeEvent methods, such as onPlayerLoggedIn, on the game bus,
        // separately from the mod-bus listeners added above.
        NeoForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Eternal模组加载完成");
    }

    public static void registerPayloads(RegisterPayloadHandlersEvent event) {
        // The argument is the protocol version string for payloads registered through this
        // registrar.
        PayloadRegistrar registrar = event.registrar("1");
        // playToServer registers a payload that goes from client to server only, and the server
        // runs the handler with the decoded payload and its context.
        registrar.playToServer(
                OpenEnderChestPacket.Payload.TYPE,
                OpenEnderChestPacket.Payload.STREAM_CODEC,
                (payload, context) -> OpenEnderChestPacket.handle(payload, context)
        );
    }
    @SubscribeEvent
    public void onPlayerLoggedIn(PlayerEvent.PlayerLoggedInEvent event) {
        LOGGER.info("玩家 {} 登录了游戏", event.getEntity().getName().getString());
    }

    // 创建物品注册器
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);

    // 注册永恒核心物品
    public static final DeferredItem<Item> ETERNAL_CORE = ITEMS.registerItem(
            "eternal_core",
            EternalCoreItem::new,
            new Item.Properties().stacksTo(16).fireResistant() // 设置为不可燃物品
    );

    // 注册永恒携行核心物品
    public static final DeferredItem<Item> ETERNAL_PORTABLE_CORE = ITEMS.registerItem(
            "eternal_portable_core",
            EternalPortableCoreItem::new,
            new Item.Properties().stacksTo(1).fireResistant() // 设置为不可燃物品
    );

    // 创建物品栏注册器
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    // 注册自定义物品栏
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> ETERNAL_TAB = CREATIVE_MODE_TABS.register("eternal_core_starter_tab", () -> CreativeModeTab.builder()
                    .title(Component.translatable("itemGroup.eternal_core_starter"))
                    .withTabsBefore(CreativeModeTabs.COMBAT)
                    .icon(() -> ETERNAL_CORE.get().getDefaultInstance())
                    .displayItems((parameters, output) -> {
                        // This lambda runs when the tab contents are built, after registration, so
                        // get() on the deferred items is valid here; entries appear in this order.
                        output.accept(ETERNAL_CORE.get());
                        output.accept(ETERNAL_PORTABLE_CORE.get());
                    }).build());

    // 存储玩家末影箱访问权限的键
    public static final String ENDER_CHEST_ACCESS_KEY = "eternal_portable_core:has_ender_chest_access";

    /**
     * 为玩家打开末影箱
     * @param player 玩家
     */
    public static void openEnderChest(Player player) {
        LOGGER.info("正在为玩家 {} 打开末影箱...", player.getName().getString());
        
        // The provider builds the menu on demand with the assigned container id, backed by the
        // player's own ender chest inventory, so moving items in the menu changes that inventory.
        player.openMenu(new SimpleMenuProvider((containerId, playerInventory, playerEntity) -> {
            LOGGER.info("创建末影箱菜单，syncId: {}", containerId);
            // threeRows gives 27 slots, the size EternalClient tests for.
            return ChestMenu.threeRows(containerId, playerInventory, playerEntity.getEnderChestInventory());
        }, Component.translatable("container.enderchest")));
        
        // Logged as soon as openMenu returns, so it does not confirm that the client shows the
        // screen.
        LOGGER.info("末影箱菜单已打开！");
    }
}
