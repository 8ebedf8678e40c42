// Stand-in of Minecraft 1.21.1's class; not the real one.
package net.minecraft.client.particle;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.core.particles.ParticleOptions;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Keeps the particle providers and the live particles they built; a sprite set comes from the particle's
 * assets/&lt;ns&gt;/particles/&lt;name&gt;.json.
 */
public class ParticleEngine {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();
    public final List<Particle> particles = new ArrayList<>();

    public <T extends ParticleOptions> void register(ParticleType<T> type, SpriteParticleRegistration<T> registration) {
        providers.put(type, registration.create(loadSprites(BuiltInRegistries.PARTICLE_TYPE.getKey(type))));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleOptions> Particle createParticle(T options, ClientLevel level, double x, double y, double z,
                                                               double xd, double yd, double zd) {
        ParticleProvider<T> provider = (ParticleProvider<T>) providers.get(options.getType());
        Particle particle = provider == null ? null : provider.createParticle(options, level, x, y, z, xd, yd, zd);
        if (particle != null) {
            // Added at once, unlike Minecraft, which queues a new particle and adds it on the next
            // tick.
            particles.add(particle);
        }
        return particle;
    }

    public void tick() {
        // No per-render-type queues or particle cap here, unlike Minecraft.
        particles.forEach(Particle::tick);
        particles.removeIf(particle -> !particle.isAlive());
    }

    private static SpriteSet loadSprites(ResourceLocation id) {
        String path = "assets/" + id.getNamespace() + "/particles/" + id.getPath() + ".json";
        List<TextureAtlasSprite> sprites = new ArrayList<>();
        // Sprites come straight from the classpath at registration; Minecraft fills the set from
        // the particle atlas on resource reload.
        try (InputStream in = ParticleEngine.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("Missing particle definition " + path);
            }
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("textures")) {
                String[] name = texture.getAsString().split(":", 2);
                sprites.add(new TextureAtlasSprite(ResourceLocation.fromNamespaceAndPath(name[0], "particle/" + name[1])));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        return (age, lifetime) -> sprites.get(age * (sprites.size() - 1) / Math.max(1, lifetime));
    }

    public interface SpriteParticleRegistration<T extends ParticleOptions> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
