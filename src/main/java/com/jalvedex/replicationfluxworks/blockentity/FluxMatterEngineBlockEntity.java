/*
 * Runs the controller of a multiblock machine that spends stored FE to make Replication matter of
 * the type chosen by the catalyst item, then pushes that matter into neighbouring matter
 * consumers. Each server tick re-checks the structure and resizes the output tank from the upgrade
 * tier. It then passes a chain of early exits (broken structure, no catalyst, tank full, no
 * power), each setting a status code, before energy is spent in the production loop. State is
 * saved, sent to clients through the update tag and packet, and shown to an open menu through an
 * eleven-slot ContainerData. The client tick only re-checks the structure and drives sound and
 * particle effects.
 */
package com.jalvedex.replicationfluxworks.blockentity;

import com.buuz135.replication.api.IMatterType;
import com.buuz135.replication.api.MatterType;
import com.buuz135.replication.api.matter_fluid.IMatterTank;
import com.buuz135.replication.api.matter_fluid.MatterStack;
import com.buuz135.replication.api.matter_fluid.MatterTank;
import com.buuz135.replication.api.network.IMatterTanksConsumer;
import com.buuz135.replication.api.network.IMatterTanksSupplier;
import com.jalvedex.replicationfluxworks.RFWClientConfig;
import com.jalvedex.replicationfluxworks.RFWServerConfig;
import com.jalvedex.replicationfluxworks.client.fx.FluxMatterEngineClientEffects;
import com.jalvedex.replicationfluxworks.client.sound.FluxMatterEngineSoundManager;
import com.jalvedex.replicationfluxworks.integration.replication.ReplicationMatterAdapter;
import com.jalvedex.replicationfluxworks.item.FluxUpgradeItem;
import com.jalvedex.replicationfluxworks.item.UpgradeTier;
import com.jalvedex.replicationfluxworks.menu.FluxMatterEngineMenu;
import com.jalvedex.replicationfluxworks.multiblock.FluxMatterEngineStructure;
import com.jalvedex.replicationfluxworks.registry.RFWBlockEntities;
import com.jalvedex.replicationfluxworks.registry.RFWParticles;
import com.jalvedex.replicationfluxworks.util.FluxworksEnergyStorage;

import java.util.List;
import java.util.Optional;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.Connection;
import net.minecraft.network.chat.Component;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.Containers;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ContainerData;
import net.minecraft.world.inventory.SimpleContainerData;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.neoforge.fluids.capability.IFluidHandler;
import net.neoforged.neoforge.items.ItemStackHandler;

/**
 * Through IMatterTanksSupplier the output tank is also offered to callers of getTanks, in addition
 * to the active push done in pushMatterOut.
 */
public class FluxMatterEngineBlockEntity extends BlockEntity implements IMatterTanksSupplier {
    public static final int SLOT_CATALYST = 0;
    public static final int SLOT_UPGRADE = 1;

    /**
     * Status codes are stored and synced as plain ints, saved under StatusCode and exposed at
     * containerData index 9, so renumbering them changes what saved data and the screen read.
     */
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_INVALID_STRUCTURE = 1;
    public static final int STATUS_NO_CATALYST = 2;
    public static final int STATUS_NO_POWER = 3;
    public static final int STATUS_TANK_FULL = 4;
    public static final int STATUS_RUNNING = 5;

    /**
     * Two slots, catalyst and upgrade; every change to their contents marks the entity dirty and
     * syncs it, so the client sees the new catalyst and upgrade.
     */
    private final ItemStackHandler itemHandler = new ItemStackHandler(2) {
        @Override
        protected void onContentsChanged(int slot) {
            // Changing the catalyst discards any partial progress
            if (slot == SLOT_CATALYST) {
                // The visual bar is reset along with the real progress so the screen does not keep
                // showing energy that was thrown away.
                progressFe = 0;
                progressVisualFe = 0;
            }

            setChanged();
            syncToClient();
        }

        @Override
        public boolean isItemValid(int slot, ItemStack stack) {
            return switch (slot) {
                // Accepts a catalyst only if the adapter maps it to a matter type, the same lookup
                // getSelectedMatterType makes on every tick.
                case SLOT_CATALYST -> ReplicationMatterAdapter.getMatterTypeFromCatalyst(stack).isPresent();
                case SLOT_UPGRADE -> stack.getItem() instanceof FluxUpgradeItem;
                default -> false;
            };
        }

        @Override
        public int getSlotLimit(int slot) {
            // One item per slot: a stack of upgrades does not multiply the tier, which is read
            // from the item alone.
            return 1;
        }
    };

    /**
     * Capacity and transfer rate come from server config when the entity is built; upgrades never
     * resize this storage, they only change how much tickServer draws per tick.
     */
    private final FluxworksEnergyStorage energy = new FluxworksEnergyStorage(
            RFWServerConfig.BASE_ENERGY_CAPACITY.get(),
            RFWServerConfig.BASE_ENERGY_PER_TICK.get()
    );

    /**
     * This starting capacity is replaced on every server tick by getEffectiveBufferCapacity, so it
     * only holds until the first tick.
     */
    private final MatterTank outputTank = new MatterTank(RFWServerConfig.BASE_BUFFER_CAPACITY.get());

    // Read-only values synced to the menu; indices are shared with the screen
    private final ContainerData containerData = new SimpleContainerData(11) {
        @Override
        public int get(int index) {
            return switch (index) {
                case 0 -> formed ? 1 : 0;
                case 1 -> active ? 1 : 0;
                case 2 -> energy.getEnergyStored();
                case 3 -> energy.getMaxEnergyStored();
                // ContainerData carries ints, so fractional matter is floored for display, e.g.
                // 12.7 in the tank shows as 12.
                case 4 -> (int) Math.floor(outputTank.getMatterAmount());
                case 5 -> (int) Math.floor(outputTank.getCapacity());
                // -1 when there is no catalyst or its type is not one of the MatterType enum
                // constants.
                case 6 -> getSelectedMatterTypeIndex();
                case 7 -> progressVisualFe;
                case 8 -> getEffectiveFePerMatter();
                case 9 -> statusCode;
                case 10 -> getBaseFePerMatterForSelectedType();
                default -> 0;
            };
        }

        @Override
        public void set(int index, int value) {
        }
    };

    /**
     * Recomputed every tick on both sides, so the client does not depend on sync to know whether
     * the structure is complete.
     */
    private boolean formed;
    private boolean active;
    /**
     * Leftover FE carried toward the next unit of matter; it is real progress and may exceed
     * fePerMatter after the tank fills.
     */
    private int progressFe;
    /**
     * The value the progress bar shows; it differs from progressFe only for the tick a unit
     * finishes exactly.
     */
    private int progressVisualFe;
    private int animationTicks;
    private int statusCode = STATUS_IDLE;

    public FluxMatterEngineBlockEntity(BlockPos pos, BlockState blockState) {
        super(RFWBlockEntities.FLUX_MATTER_ENGINE.get(), pos, blockState);
    }

    /**
     * Entry point for both sides: the server runs the machine logic, the client only effects.
     */
    public static void tickStatic(Level level, BlockPos pos, BlockState state, FluxMatterEngineBlockEntity blockEntity) {
        if (!level.isClientSide) {
            blockEntity.tickServer();
        } else {
            blockEntity.tickClient();
        }
    }

    /**
     * Unlike the server tick, animationTicks advances here even before the level is checked.
     */
    private void tickClient() {
        animationTicks++;

        if (level == null) {
            return;
        }

        formed = FluxMatterEngineStructure.validate(level, worldPosition);
        // The sound manager is ticked before the formed check, so it is called even while the
        // structure is broken.
        FluxMatterEngineSoundManager.tick(this);

        if (!formed || !RFWClientConfig.ENABLE_WORLD_PARTICLES.get()) {
            return;
        }

        FluxMatterEngineClientEffects.tick(this);
    }

    private void tickServer() {
        if (level == null) {
            return;
        }

        animationTicks++;

        formed = FluxMatterEngineStructure.validate(level, worldPosition);
        // Set before any early exit so that adding or removing a capacity upgrade takes effect
        // even while the machine is idle.
        outputTank.setCapacity(getEffectiveBufferCapacity());

        // A broken structure discards progress and, unlike the other stops, does not push out
        // buffered matter.
        if (!formed) {
            active = false;
            progressFe = 0;
            progressVisualFe = 0;
            statusCode = STATUS_INVALID_STRUCTURE;
            setChanged();
            syncToClient();
            return;
        }

        Optional<IMatterType> selectedMatter = getSelectedMatterType();
        // Without a catalyst no new matter is made, but what is already buffered is still pushed
        // out.
        if (selectedMatter.isEmpty()) {
            active = false;
            progressFe = 0;
            progressVisualFe = 0;
            statusCode = STATUS_NO_CATALYST;
            pushMatterOut();
            setChanged();
            syncToClient();
            return;
        }

        // Runs before the push so matter of a previously selected type is discarded rather than
        // sent to neighbours.
        normalizeTankMatter(selectedMatter.get());
        pushMatterOut();

        // A full tank stops before any energy is drawn, so stored FE and carried progress are kept
        // for later.
        if (outputTank.getSpace() <= 0.0D) {
            active = false;
            progressVisualFe = progressFe;
            statusCode = STATUS_TANK_FULL;
            setChanged();
            syncToClient();
            return;
        }

        // Example: BASE_ENERGY_PER_TICK 100 with a speedMultiplier of 2.5 allows 250 FE this tick;
        // the floor of 1 keeps a very small multiplier from drawing nothing.
        int maxFeThisTick = Math.max(
                1,
                (int) Math.round(RFWServerConfig.BASE_ENERGY_PER_TICK.get() * getUpgradeTier().speedMultiplier())
        );

        int consumed = energy.consumeEnergy(maxFeThisTick, false);
        // Any zero draw is reported as no power; carried progress stays intact for when energy
        // returns.
        if (consumed <= 0) {
            active = false;
            progressVisualFe = progressFe;
            statusCode = STATUS_NO_POWER;
            setChanged();
            syncToClient();
            return;
        }

        active = true;
        statusCode = STATUS_RUNNING;

        // Example: fePerMatter 400, progressFe 300 and 250 consumed give 550; one full unit is
        // filled and 150 is carried over to the next tick.
        int fePerMatter = getEffectiveFePerMatter();
        int workingProgress = progressFe + consumed;
        boolean craftedThisTick = false;

        // Produce one unit of matter per fePerMatter of accumulated energy while the tank has room
        while (workingProgress >= fePerMatter && outputTank.getSpace() > 0.0D) {
            IMatterType type = selectedMatter.get();

            // A tank holds one matter type, so a different type is cleared before the fill.
            if (!outputTank.isEmpty() && outputTank.getMatter().getMatterType() != type) {
                outputTank.setMatter(MatterStack.EMPTY);
            }

            // Each iteration offers 1.0 matter. A tank with less room takes part of it, and only
            // that share of fePerMatter is spent.
            MatterStack produced = ReplicationMatterAdapter.createMatterStack(type, 1.0D);
            double filled = outputTank.fill(produced, IFluidHandler.FluidAction.EXECUTE);

            // A refused fill ends the loop with the remaining progress kept instead of spending
            // it.
            if (filled <= 0.0D) {
                active = false;
                statusCode = STATUS_TANK_FULL;
                break;
            }

            // Only the filled share is charged: with 0.25 of room left and fePerMatter 400, 0.25
            // is filled and 100 FE is subtracted, after which the full tank ends the loop.
            workingProgress -= (int) Math.round(fePerMatter * filled);
            craftedThisTick = true;
        }

        // Progress left over when the tank fills is kept whole, so it can be larger than one
        // unit's cost.
        progressFe = workingProgress;
        // Show a full bar for the tick a unit finished exactly, instead of an empty one
        progressVisualFe = (craftedThisTick && progressFe == 0) ? fePerMatter : progressFe;

        setChanged();
        syncToClient();
    }

    /**
     * Server only. Block.UPDATE_ALL notifies neighbours and sends the block entity update packet to
     * clients.
     */
    private void syncToClient() {
        if (level != null && !level.isClientSide) {
            // Runs on every server tick from each exit path, so clients get the full update tag
            // each tick.
            level.sendBlockUpdated(worldPosition, getBlockState(), getBlockState(), Block.UPDATE_ALL);
        }
    }

    /**
     * Does nothing on the server, where level is not a ClientLevel.
     */
    public void spawnFluxParticle(double x, double y, double z, double vx, double vy, double vz) {
        if (level instanceof ClientLevel clientLevel) {
            clientLevel.addAlwaysVisibleParticle(RFWParticles.FLUX_MATTER_PARTICLE.get(), x, y, z, vx, vy, vz);
        }
    }

    /**
     * Same client-only guard as spawnFluxParticle, for any vanilla particle type.
     */
    public void spawnVanillaParticle(ParticleOptions particle, double x, double y, double z, double vx, double vy, double vz) {
        if (level instanceof ClientLevel clientLevel) {
            clientLevel.addParticle(particle, x, y, z, vx, vy, vz);
        }
    }

    /**
     * Block-centre coordinates, half a block in from the corner given by worldPosition.
     */
    public double centerX() {
        return worldPosition.getX() + 0.5D;
    }

    public double centerY() {
        return worldPosition.getY() + 0.5D;
    }

    public double centerZ() {
        return worldPosition.getZ() + 0.5D;
    }

    /**
     * Empties the tank when it holds matter of a type other than the selected one; an empty tank
     * or matching type is left alone.
     */
    private void normalizeTankMatter(IMatterType selectedMatter) {
        MatterStack current = outputTank.getMatter();
        if (!current.isEmpty() && current.getMatterType() != selectedMatter) {
            outputTank.setMatter(MatterStack.EMPTY);
        }
    }

    /**
     * Offers buffered matter to the six neighbours in Direction.values() order and, within each
     * consumer, to its tanks in list order, until nothing is left.
     */
    private void pushMatterOut() {
        if (level == null || outputTank.isEmpty()) {
            return;
        }

        MatterStack current = outputTank.getMatter();
        if (current.isEmpty()) {
            return;
        }

        // Remaining is tracked locally and lowered by each accepted amount, so later tanks are
        // only offered what earlier ones did not take.
        double remaining = current.getAmount();

        for (Direction direction : Direction.values()) {
            if (remaining <= 0.0D) {
                break;
            }

            BlockPos targetPos = worldPosition.relative(direction);
            BlockEntity target = level.getBlockEntity(targetPos);

            if (!(target instanceof IMatterTanksConsumer consumer)) {
                continue;
            }

            for (IMatterTank tank : consumer.getTanks()) {
                if (remaining <= 0.0D) {
                    break;
                }

                // A fresh stack sized to what is left is offered each time; the output tank is
                // drained by exactly the amount the target accepted.
                MatterStack toInsert = new MatterStack(current.getMatterType(), remaining);
                double accepted = tank.fill(toInsert, IFluidHandler.FluidAction.EXECUTE);

                if (accepted > 0.0D) {
                    outputTank.drain(accepted, IFluidHandler.FluidAction.EXECUTE);
                    remaining -= accepted;
                }
            }
        }
    }

    public Optional<IMatterType> getSelectedMatterType() {
        return ReplicationMatterAdapter.getMatterTypeFromCatalyst(itemHandler.getStackInSlot(SLOT_CATALYST));
    }

    /**
     * Index of the selected type within MatterType.values(), used as containerData index 6.
     */
    public int getSelectedMatterTypeIndex() {
        Optional<IMatterType> selected = getSelectedMatterType();
        if (selected.isEmpty()) {
            return -1;
        }

        IMatterType type = selected.get();
        MatterType[] values = MatterType.values();

        for (int i = 0; i < values.length; i++) {
            if (values[i] == type) {
                return i;
            }
        }

        return -1;
    }

    public UpgradeTier getUpgradeTier() {
        ItemStack stack = itemHandler.getStackInSlot(SLOT_UPGRADE);
        if (!(stack.getItem() instanceof FluxUpgradeItem upgradeItem)) {
            return UpgradeTier.NONE;
        }

        return upgradeItem.getTier();
    }

    /**
     * Each built-in matter type has its own configured cost, compared by reference; no catalyst or
     * an unlisted type falls back to BASE_FE_PER_MATTER.
     */
    public int getBaseFePerMatterForSelectedType() {
        Optional<IMatterType> selected = getSelectedMatterType();
        if (selected.isEmpty()) {
            return RFWServerConfig.BASE_FE_PER_MATTER.get();
        }

        IMatterType type = selected.get();

        if (type == MatterType.EARTH) return RFWServerConfig.EARTH_FE_PER_MATTER.get();
        if (type == MatterType.NETHER) return RFWServerConfig.NETHER_FE_PER_MATTER.get();
        if (type == MatterType.ORGANIC) return RFWServerConfig.ORGANIC_FE_PER_MATTER.get();
        if (type == MatterType.ENDER) return RFWServerConfig.ENDER_FE_PER_MATTER.get();
        if (type == MatterType.METALLIC) return RFWServerConfig.METALLIC_FE_PER_MATTER.get();
        if (type == MatterType.PRECIOUS) return RFWServerConfig.PRECIOUS_FE_PER_MATTER.get();
        if (type == MatterType.LIVING) return RFWServerConfig.LIVING_FE_PER_MATTER.get();
        if (type == MatterType.QUANTUM) return RFWServerConfig.QUANTUM_FE_PER_MATTER.get();

        return RFWServerConfig.BASE_FE_PER_MATTER.get();
    }

    public int getEffectiveFePerMatter() {
        // Example: a base cost of 400 with efficiencyMultiplier 2.0 gives 200 FE per unit; the
        // floor of 1 keeps each unit costing energy, so the production loop always lowers
        // progress.
        return Math.max(1, (int) Math.round(getBaseFePerMatterForSelectedType() / getUpgradeTier().efficiencyMultiplier()));
    }

    public int getEffectiveBufferCapacity() {
        // Example: a base capacity of 1000 with capacityMultiplier 1.5 gives a 1500 matter tank;
        // never below 1.
        return Math.max(1, (int) Math.round(RFWServerConfig.BASE_BUFFER_CAPACITY.get() * getUpgradeTier().capacityMultiplier()));
    }

    public ItemStackHandler getItemHandler() {
        return itemHandler;
    }

    public FluxworksEnergyStorage getEnergy() {
        return energy;
    }

    public MatterTank getOutputTank() {
        return outputTank;
    }

    public boolean isFormed() {
        return formed;
    }

    public boolean isActive() {
        return active;
    }

    public int getProgressFe() {
        return progressFe;
    }

    public int getProgressVisualFe() {
        return progressVisualFe;
    }

    public int getAnimationTicks() {
        return animationTicks;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public ContainerData getContainerData() {
        return containerData;
    }

    /**
     * The menu gets this entity and the shared containerData, so it reads live values rather than
     * a copy taken on opening.
     */
    public MenuProvider getMenuProviderForInteraction() {
        return new MenuProvider() {
            @Override
            public Component getDisplayName() {
                return Component.translatable("block.replicationfluxworks.flux_matter_engine");
            }

            @Override
            public FluxMatterEngineMenu createMenu(int containerId, Inventory inventory, Player player) {
                return new FluxMatterEngineMenu(containerId, inventory, FluxMatterEngineBlockEntity.this, containerData);
            }
        };
    }

    /**
     * Drops both slots at the block's corner position; buffered matter and stored energy are not
     * dropped.
     */
    public void dropContents() {
        if (level == null) {
            return;
        }

        for (int i = 0; i < itemHandler.getSlots(); i++) {
            ItemStack stack = itemHandler.getStackInSlot(i);
            if (!stack.isEmpty()) {
                Containers.dropItemStack(level, worldPosition.getX(), worldPosition.getY(), worldPosition.getZ(), stack);
            }
        }
    }

    @Override
    public void setRemoved() {
        super.setRemoved();
        // The client drops the hums that have stopped; this engine's hum stops on its next tick.
        if (level != null && level.isClientSide) {
            FluxMatterEngineSoundManager.cleanup();
        }
    }

    @Override
    public List<? extends IMatterTank> getTanks() {
        // The output tank is the only tank offered.
        return List.of(outputTank);
    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    protected void saveAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.saveAdditional(tag, registries);

        tag.put("Items", itemHandler.serializeNBT(registries));
        tag.putInt("ProgressFe", progressFe);
        tag.putInt("ProgressVisualFe", progressVisualFe);
        tag.putInt("AnimationTicks", animationTicks);
        tag.putBoolean("Formed", formed);
        tag.putBoolean("Active", active);
        tag.putInt("StatusCode", statusCode);
        tag.put("OutputTank", outputTank.serializeNBT(registries));
        tag.putInt("EnergyStored", energy.getEnergyStored());
    }

    @Override
    protected void loadAdditional(CompoundTag tag, HolderLookup.Provider registries) {
        super.loadAdditional(tag, registries);

        itemHandler.deserializeNBT(registries, tag.getCompound("Items"));
        progressFe = tag.getInt("ProgressFe");
        // Tags without ProgressVisualFe fall back to progressFe so the bar matches the real
        // progress.
        progressVisualFe = tag.contains("ProgressVisualFe") ? tag.getInt("ProgressVisualFe") : progressFe;
        animationTicks = tag.getInt("AnimationTicks");
        formed = tag.getBoolean("Formed");
        active = tag.getBoolean("Active");
        statusCode = tag.getInt("StatusCode");
        outputTank.deserializeNBT(registries, tag.getCompound("OutputTank"));
        // setStoredEnergy restores the amount into storage built with the current config capacity.
        energy.setStoredEnergy(tag.getInt("EnergyStored"));
    }

    @Override
    public CompoundTag getUpdateTag(HolderLookup.Provider registries) {
        // Carries the same fields as saveAdditional, so chunk loads and each sendBlockUpdated give
        // the client the full state, items included.
        CompoundTag tag = super.getUpdateTag(registries);
        tag.putInt("ProgressFe", progressFe);
        tag.putInt("ProgressVisualFe", progressVisualFe);
        tag.putInt("AnimationTicks", animationTicks);
        tag.putBoolean("Formed", formed);
        tag.putBoolean("Active", active);
        tag.putInt("StatusCode", statusCode);
        tag.put("OutputTank", outputTank.serializeNBT(registries));
        tag.putInt("EnergyStored", energy.getEnergyStored());
        tag.put("Items", itemHandler.serializeNBT(registries));
        return tag;
    }

    @Override
    public ClientboundBlockEntityDataPacket getUpdatePacket() {
        // The packet is built from getUpdateTag, so it carries the tag above.
        return ClientboundBlockEntityDataPacket.create(this);
    }

    @Override
    public void handleUpdateTag(CompoundTag tag, HolderLookup.Provider registries) {
        super.handleUpdateTag(tag, registries);
        progressFe = tag.getInt("ProgressFe");
        progressVisualFe = tag.contains("ProgressVisualFe") ? tag.getInt("ProgressVisualFe") : progressFe;
        animationTicks = tag.getInt("AnimationTicks");
        formed = tag.getBoolean("Formed");
        active = tag.getBoolean("Active");
        statusCode = tag.getInt("StatusCode");
        // The guards keep the client's current tank, energy and items when a tag lacks those keys.
        if (tag.contains("OutputTank")) {
            outputTank.deserializeNBT(registries, tag.getCompound("OutputTank"));
        }
        if (tag.contains("EnergyStored")) {
            energy.setStoredEnergy(tag.getInt("EnergyStored"));
        }
        if (tag.contains("Items")) {
            itemHandler.deserializeNBT(registries, tag.getCompound("Items"));
        }
    }

    @Override
    public void onDataPacket(Connection connection, ClientboundBlockEntityDataPacket pkt, HolderLookup.Provider registries) {
        // Routes the packet through handleUpdateTag so both sync paths decode the same way.
        CompoundTag tag = pkt.getTag();
        if (tag != null) {
            handleUpdateTag(tag, registries);
        }
    }
}
