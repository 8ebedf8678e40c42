// Small working replacement of Replication's class; not the real one.
package com.buuz135.replication;

/** Replication's config values that this mod reads, at their defaults. */
public final class ReplicationConfig {
    private ReplicationConfig() {
    }

    public static final class MatterPipe {
        /** FE a pipe sends to each neighbouring consumer per tick. */
        public static int POWER_TRANSFER = 100;

        private MatterPipe() {
        }
    }

    public static final class Replicator {
        public static int MAX_PROGRESS = 200;
        public static double ENCLOSURE_SPEED_MULTIPLIER = 0.8D;

        private Replicator() {
        }
    }
}
