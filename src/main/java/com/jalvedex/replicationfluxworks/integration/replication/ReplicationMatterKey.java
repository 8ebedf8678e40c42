/*
 * Immutable record wrapping a single resource location, with value-based equality and hash code.
 */
package com.jalvedex.replicationfluxworks.integration.replication;

import net.minecraft.resources.ResourceLocation;

public record ReplicationMatterKey(ResourceLocation id) {
}
