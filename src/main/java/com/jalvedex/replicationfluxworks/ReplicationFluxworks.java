/*
 * Acts as the NeoForge entry point: the constructor, given the mod event bus and container,
 * registers the addon's content, three config files, a pipe-connection rule and event listeners.
 * Later lifecycle events call back into the private handlers, which expose energy and matter
 * capabilities on two block entity types, bind the engine menu to its screen, tint the catalyst
 * item and attach the particle sprite set. The four client-side listeners are attached only when
 * running on the client distribution.
 */
package com.jalvedex.replicationfluxworks;

import com.buuz135.replication.ReplicationRegistry;
import com.buuz135.replication.api.MatterType;
import com.buuz135.replication.block.MatterPipeBlock;
import com.jalvedex.replicationfluxworks.client.particle.FluxMatterParticle;
import com.jalvedex.replicationfluxworks.client.screen.FluxMatterEngineScreen;
import com.jalvedex.replicationfluxworks.item.MatterCatalystItem;
import com.jalvedex.replicationfluxworks.registry.RFWBlockEntities;
import com.jalvedex.replicationfluxworks.registry.RFWBlocks;
import com.jalvedex.replicationfluxworks.registry.RFWCreativeTabs;
import com.jalvedex.replicationfluxworks.registry.RFWItems;
import com.jalvedex.replicationfluxworks.registry.RFWMenus;
import com.jalvedex.replicationfluxworks.registry.RFWParticles;
import com.jalvedex.replicationfluxworks.registry.RFWSounds;

import net.minecraft.world.level.block.Block;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.loading.FMLEnvironment;
import net.neoforged.neoforge.capabilities.Capabilities;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Main NeoForge mod entry point for Replication: Fluxworks.
 *
 * <p>This class registers the Flux Engine content and configs, exposes energy and
 * matter capabilities, connects the GUI, and registers item colors and particle
 * providers.</p>
 */
@Mod(ReplicationFluxworks.MOD_ID)
public final class ReplicationFluxworks {

    public static final String MOD_ID = "replicationfluxworks";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public ReplicationFluxworks(IEventBus modBus, ModContainer modContainer) {
        // Register all content owned by this addon before NeoForge fires registry events.
        RFWBlocks.register(modBus);
        RFWItems.register(modBus);
        RFWBlockEntities.register(modBus);
        RFWMenus.register(modBus);
        RFWCreativeTabs.register(modBus);
        RFWParticles.register(modBus);
        RFWSounds.register(modBus);

        // Separate server, client, and Replication bridge configs.
        modContainer.registerConfig(ModConfig.Type.SERVER, RFWServerConfig.SPEC, "replicationfluxworks-server.toml");
        modContainer.registerConfig(ModConfig.Type.CLIENT, RFWClientConfig.SPEC, "replicationfluxworks-client.toml");
        modContainer.registerConfig(
                ModConfig.Type.SERVER,
                RFWReplicationBridgeConfig.SPEC,
                "replicationfluxworks-replication-bridge.toml"
        );

        // Allow Replication pipes to connect to Fluxworks-owned blocks.
        MatterPipeBlock.ALLOWED_CONNECTION_BLOCKS.add(this::isFluxworksBlock);

        // All of these are mod-bus lifecycle events, so the listeners go on modBus rather than the
        // game event bus. The client ones name client-only classes, so a dedicated server skips them.
        modBus.addListener(this::registerCapabilities);
        // This check must wrap the four client listeners, because their handler signatures refer
        // to client-only event types.
        if (FMLEnvironment.dist == Dist.CLIENT) {
            modBus.addListener(this::clientSetup);
            modBus.addListener(this::registerScreens);
            modBus.addListener(this::registerItemColors);
            modBus.addListener(this::registerParticleProviders);
        }
    }

    /**
     * This is the predicate added to the pipe's allowed-connection list; it compares block
     * identity with three registered blocks, so it calls get() and needs registration to have
     * finished before any pipe asks.
     */
    private boolean isFluxworksBlock(Block block) {
        return block == RFWBlocks.FLUX_ENGINE_CASING.get()
                || block == RFWBlocks.FLUX_CONTAINMENT_GLASS.get()
                || block == RFWBlocks.FLUX_MATTER_ENGINE.get();
    }

    private void clientSetup(FMLClientSetupEvent event) {
    }

    private void registerScreens(RegisterMenuScreensEvent event) {
        // The menu provides inventory containers; the screen renders the matching UI.
        event.register(
                RFWMenus.FLUX_MATTER_ENGINE_MENU.get(),
                (menu, playerInventory, title) -> new FluxMatterEngineScreen(menu, playerInventory, title)
        );
    }

    /**
     * The engine and the proxy each expose both capability types: the engine answers with its own
     * energy store and output tank, while the proxy answers with whatever it forwards. None of the
     * four providers reads the side argument, so every face exposes the same handler.
     */
    private void registerCapabilities(RegisterCapabilitiesEvent event) {
        event.registerBlockEntity(
                Capabilities.EnergyStorage.BLOCK,
                RFWBlockEntities.FLUX_MATTER_ENGINE.get(),
                (blockEntity, side) -> blockEntity.getEnergy()
        );

        event.registerBlockEntity(
                Capabilities.EnergyStorage.BLOCK,
                RFWBlockEntities.FLUX_PROXY.get(),
                (blockEntity, side) -> blockEntity.getForwardedEnergyStorage()
        );

        // Pipes reach the engine's matter through its output tank via this capability.
        event.registerBlockEntity(
                ReplicationRegistry.Capabilities.MATTER_HANDLER,
                RFWBlockEntities.FLUX_MATTER_ENGINE.get(),
                (blockEntity, side) -> blockEntity.getOutputTank()
        );

        event.registerBlockEntity(
                ReplicationRegistry.Capabilities.MATTER_HANDLER,
                RFWBlockEntities.FLUX_PROXY.get(),
                (proxy, side) -> proxy.getForwardedMatterHandler()
        );
    }

    /**
     * The tint follows the matter type stored on the stack, so two catalyst stacks can show
     * different colors.
     */
    private void registerItemColors(RegisterColorHandlersEvent.Item event) {
        // Only tint layer 0, using the color of the selected matter type.
        event.register((stack, tintIndex) -> {
            // For any layer other than 0, -1 means no tint, leaving the texture's own colors.
            if (tintIndex != 0) {
                return -1;
            }

            MatterType type = MatterCatalystItem.getSelectedMatter(stack);
            float[] color = type.getColor().get();
            // Each float channel is scaled to 0..255 and masked to one byte; for example, 0.5
            // gives (int)127.5 = 127 = 0x7F, while 1.2 gives 306 & 0xFF = 50 because the mask
            // wraps instead of clamping.
            int r = (int)(color[0] * 255.0f) & 0xFF;
            int g = (int)(color[1] * 255.0f) & 0xFF;
            int b = (int)(color[2] * 255.0f) & 0xFF;
            // This packs an opaque ARGB value with alpha 0xFF on top, then red, green and blue;
            // for example, (1.0, 0.5, 0.0) becomes 0xFFFF7F00.
            return 0xFF000000 | (r << 16) | (g << 8) | b;
        }, RFWItems.MATTER_CATALYST.get());
    }

    private void registerParticleProviders(RegisterParticleProvidersEvent event) {
        // The Provider constructor receives the sprite set registered here for the flux matter
        // particle type.
        event.registerSpriteSet(
                RFWParticles.FLUX_MATTER_PARTICLE.get(),
                FluxMatterParticle.Provider::new
        );
    }
}
