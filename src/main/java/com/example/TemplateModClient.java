/*
 * Client entrypoint that registers the hub key and polls it at the end of every client tick.
 */
package com.example;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.class_304;
import net.minecraft.class_3675;

/** Client entrypoint: the hub key (Right Shift) opens the mod's hub. */
@Environment(EnvType.CLIENT)
public final class TemplateModClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        class_304 hubKey = CloudCompat.newKey("key.template-mod.hub", class_3675.class_307.field_1668, 344, "key.categories.template-mod");
        ClientTickEvents.END_CLIENT_TICK.register(client -> {
            while (hubKey.method_1436()) client.method_1507(new CloudModsHubScreen(client.field_1755));
        });
    }
}
