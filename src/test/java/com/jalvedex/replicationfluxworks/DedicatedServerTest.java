package com.jalvedex.replicationfluxworks;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalvedex.replicationfluxworks.registry.RFWItems;

import net.minecraft.client.color.item.ItemColors;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.fml.loading.StandInLoader;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;

import org.junit.jupiter.api.Test;

/** Loads the mod as a dedicated server, in a JVM of its own (the other tests load it as a client). */
class DedicatedServerTest {
    @Test
    void dedicatedServerRegistersNoClientListeners() throws ReflectiveOperationException {
        var mod = StandInLoader.load(Dist.DEDICATED_SERVER);
        ItemColors colors = new ItemColors();
        mod.getEventBus().post(new RegisterColorHandlersEvent.Item(colors));
        assertEquals(-1, colors.getColor(new ItemStack(RFWItems.MATTER_CATALYST.get()), 0));
    }
}
