// Stand-in of Minecraft 1.21.1 for building and testing this mod without the game; not the real class.
package net.minecraft.world.entity;

/** The kind of an entity, as a spawn predicate receives it. */
public class EntityType<T extends Entity> {
}
