/*
 * Carries a client-to-server request, with no fields, to open the sender's ender chest. The client
 * calls sendToServer. On the server, handle lets the request through only if the player's
 * persistent data holds the access key set to true. It then opens a three-row chest menu backed by
 * that player's own ender chest inventory.
 */
package com.lorvonor.eternal.network;

import com.lorvonor.eternal.Eternal;
import com.mojang.logging.LogUtils;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.minecraft.resources.Identifier;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.SimpleMenuProvider;
import net.minecraft.world.inventory.ChestMenu;
import net.neoforged.neoforge.client.network.ClientPacketDistributor;
import net.neoforged.neoforge.network.handling.IPayloadContext;

import org.slf4j.Logger;

public class OpenEnderChestPacket {

    private static final Logger LOGGER = LogUtils.getLogger();

    public record Payload() implements CustomPacketPayload {
        /**
         * The unit codec writes no bytes, and every decode yields the single Payload built here.
         */
        public static final StreamCodec<FriendlyByteBuf, Payload> STREAM_CODEC =
                StreamCodec.unit(new Payload());

        /**
         * The identifier eternal:open_ender_chest is what matches this payload type on client and
         * server.
         */
        public static final Type<Payload> TYPE = new Type<>(
                Identifier.fromNamespaceAndPath("eternal", "open_ender_chest"));

        @Override
        public Type<Payload> type() {
            return TYPE;
        }
    }

    public static void handle(Payload payload, IPayloadContext context) {
        // enqueueWork moves the check and the menu opening onto the game thread instead of the
        // network thread.
        context.enqueueWork(() -> {
            // A context player that is not a ServerPlayer is ignored without any reply.
            if (context.player() instanceof ServerPlayer player) {
                // 检查玩家是否拥有权限
                boolean hasAccess = player.getPersistentData().contains(Eternal.ENDER_CHEST_ACCESS_KEY)
                    && player.getPersistentData().getBoolean(Eternal.ENDER_CHEST_ACCESS_KEY).orElse(false);

                LOGGER.info("玩家 {} 尝试打开末影箱，权限状态: {}", player.getName().getString(), hasAccess);

                // Access needs the key to be present and stored as true; an absent value from
                // getBoolean falls back to false, which also denies.
                if (!hasAccess) {
                    player.sendSystemMessage(Component.translatable("item.eternal_core_starter.eternal_portable_core.no_access"));
                    return;
                }

                LOGGER.info("正在为玩家 {} 打开末影箱...", player.getName().getString());

                // 打开末影箱
                player.openMenu(new SimpleMenuProvider(
                    (syncId, inventory, playerEntity) -> ChestMenu.threeRows(
                        syncId, inventory, playerEntity.getEnderChestInventory()
                    ),
                    Component.translatable("container.enderchest")
                ));

                LOGGER.info("末影箱菜单已打开！");
            }
        });
    }

    /**
     * Meant to run on the client; the server side decides whether anything opens.
     */
    public static void sendToServer() {
        // 客户端发送打开末影箱请求到服务端
        ClientPacketDistributor.sendToServer(new Payload());
    }
}
