// Stand-in for NeoForge's ClientPacketDistributor: the payload goes through its codec to the server handler.
package net.neoforged.neoforge.client.network;

import net.minecraft.client.Minecraft;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.protocol.common.custom.CustomPacketPayload;
import net.neoforged.neoforge.network.registration.PayloadRegistrar;

public class ClientPacketDistributor {
    public static void sendToServer(CustomPacketPayload payload) {
        send(payload, PayloadRegistrar.TO_SERVER.get(payload.type()));
    }

    @SuppressWarnings("unchecked")
    private static <T> void send(CustomPacketPayload payload, PayloadRegistrar.Registration<T> registration) {
        if (registration == null) {
            throw new IllegalStateException("Unregistered payload type " + payload.type().id());
        }
        FriendlyByteBuf buffer = new FriendlyByteBuf();
        registration.codec().encode(buffer, (T) payload);
        // Nothing goes over a connection here: the decoded copy goes straight to the server
        // handler, whose context reports the client's own player.
        registration.handler().handle(registration.codec().decode(buffer), () -> Minecraft.getInstance().player);
    }
}
