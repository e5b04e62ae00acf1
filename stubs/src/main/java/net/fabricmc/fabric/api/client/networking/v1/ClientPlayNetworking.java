// Stand-in for Fabric API's ClientPlayNetworking: encodes a payload with its registered codec and sends the bytes to the server.
package net.fabricmc.fabric.api.client.networking.v1;

import io.netty.buffer.Unpooled;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_8710;
import net.minecraft.class_9129;

public final class ClientPlayNetworking {
    private ClientPlayNetworking() {
    }

    public static void send(class_8710 payload) {
        class_2960 id = payload.method_56479().comp_2242();
        class_9129 buf = new class_9129(Unpooled.buffer());
        PayloadTypeRegistry.playC2S().<class_8710>get(id).encode(buf, payload);
        class_310 client = class_310.method_1551();
        ServerPlayNetworking.receive(client.getServer().getPlayer(client.field_1724.method_5667()), id, buf);
    }
}
