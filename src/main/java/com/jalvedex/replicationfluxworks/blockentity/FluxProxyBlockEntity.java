/*
 * Acts as a proxy block of the engine multiblock that forwards to its controller: energy inserted
 * here goes into the controller's storage, and matter tank queries return the controller's output
 * tank. The controller is looked up through FluxMatterEngineStructure on every call and never
 * cached, so the proxy reports nothing, zero or an empty list while no controller is found. On the
 * server it also registers itself as a Replication matter network element on load or first tick,
 * and removes that element on chunk unload or removal.
 */
package com.jalvedex.replicationfluxworks.blockentity;

import com.buuz135.replication.api.matter_fluid.IMatterHandler;
import com.buuz135.replication.api.matter_fluid.IMatterTank;
import com.buuz135.replication.api.network.IMatterTanksSupplier;
import com.buuz135.replication.network.DefaultMatterNetworkElement;
import com.jalvedex.replicationfluxworks.multiblock.FluxMatterEngineStructure;
import com.jalvedex.replicationfluxworks.registry.RFWBlockEntities;
import com.hrznstudio.titanium.block_network.NetworkManager;
import com.hrznstudio.titanium.block_network.element.NetworkElement;

import java.util.Collections;
import java.util.List;
import java.util.Optional;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.energy.IEnergyStorage;

public class FluxProxyBlockEntity extends BlockEntity implements IMatterTanksSupplier {
    /**
     * Set once registration has been attempted, so tickServer performs it at most once per object.
     */
    private boolean networkElementInitialized = false;

    // Accepts energy on behalf of the controller; never gives energy out
    private final IEnergyStorage forwardedEnergy = new IEnergyStorage() {
        @Override
        public int receiveEnergy(int maxReceive, boolean simulate) {
            // Passes the simulate flag through to the controller's storage; with no controller it
            // accepts 0, leaving the energy with the sender.
            return getController()
                    .map(controller -> controller.getEnergy().receiveEnergy(maxReceive, simulate))
                    .orElse(0);
        }

        @Override
        public int extractEnergy(int maxExtract, boolean simulate) {
            return 0;
        }

        @Override
        public int getEnergyStored() {
            return getController()
                    .map(controller -> controller.getEnergy().getEnergyStored())
                    .orElse(0);
        }

        @Override
        public int getMaxEnergyStored() {
            return getController()
                    .map(controller -> controller.getEnergy().getMaxEnergyStored())
                    .orElse(0);
        }

        @Override
        public boolean canExtract() {
            return false;
        }

        @Override
        public boolean canReceive() {
            // Reports true even without a controller, although receiveEnergy then accepts nothing.
            return true;
        }
    };

    public FluxProxyBlockEntity(BlockPos pos, BlockState blockState) {
        super(RFWBlockEntities.FLUX_PROXY.get(), pos, blockState);
    }

    public static void tickStatic(Level level, BlockPos pos, BlockState state, FluxProxyBlockEntity blockEntity) {
        if (level.isClientSide) {
            return;
        }

        blockEntity.tickServer();
    }

    private void tickServer() {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        if (!networkElementInitialized) {
            ensureNetworkElementRegistered(serverLevel);
            networkElementInitialized = true;
        }
    }

    private void ensureNetworkElementRegistered(ServerLevel serverLevel) {
        NetworkManager networkManager = NetworkManager.get(serverLevel);
        // Registers only when no element exists at this position, so calls from both onLoad and
        // tickServer never add a second entry.
        NetworkElement existing = networkManager.getElement(worldPosition);

        if (existing == null) {
            networkManager.addElement(new DefaultMatterNetworkElement(serverLevel, worldPosition));
            setChanged();
        }
    }

    @Override
    public void onLoad() {
        super.onLoad();
        if (level instanceof ServerLevel serverLevel) {
            ensureNetworkElementRegistered(serverLevel);
            networkElementInitialized = true;
        }
    }

    @Override
    public void onChunkUnloaded() {
        // The network element is removed before the superclass handles the unload.
        removeNetworkElementIfPresent();
        super.onChunkUnloaded();
    }

    @Override
    public void setRemoved() {
        removeNetworkElementIfPresent();
        super.setRemoved();
    }

    private void removeNetworkElementIfPresent() {
        if (!(level instanceof ServerLevel serverLevel)) {
            return;
        }

        NetworkManager networkManager = NetworkManager.get(serverLevel);
        NetworkElement existing = networkManager.getElement(worldPosition);
        if (existing == null) {
            return;
        }

        // Failures during removal are swallowed; setChanged runs only when the removal succeeds.
        try {
            networkManager.removeElement(worldPosition);
            setChanged();
        } catch (RuntimeException ignored) {
        }
    }

    public Optional<FluxMatterEngineBlockEntity> getController() {
        if (level == null) {
            return Optional.empty();
        }
        // Fresh lookup on each call, so a broken structure immediately stops all forwarding.
        return FluxMatterEngineStructure.findControllerEntity(level, worldPosition);
    }

    public IEnergyStorage getForwardedEnergyStorage() {
        return forwardedEnergy;
    }

    public IMatterHandler getForwardedMatterHandler() {
        // Returns null when no controller is found, so callers must handle a missing handler.
        return getController().map(FluxMatterEngineBlockEntity::getOutputTank).orElse(null);
    }

    @Override
    public List<? extends IMatterTank> getTanks() {
        // An empty list without a controller, otherwise the controller's single output tank.
        return getController().map(FluxMatterEngineBlockEntity::getTanks).orElse(Collections.emptyList());
    }

    @Override
    public int getPriority() {
        // Uses the controller's priority, and 0 without a controller.
        return getController().map(FluxMatterEngineBlockEntity::getPriority).orElse(0);
    }
}
