// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.world.entity;

/** The kind of an entity, as a spawn predicate receives it. */
public class EntityType<T extends Entity> {
}
