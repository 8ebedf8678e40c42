// Stand-in of the NeoForge mod loader's start (FML), for running this mod without the game; not the real loader.
package net.neoforged.fml.loading;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.Type;
import org.objectweb.asm.tree.AnnotationNode;
import org.objectweb.asm.tree.ClassNode;

import net.minecraft.client.Minecraft;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.capabilities.RegisterCapabilitiesEvent;
import net.neoforged.neoforge.client.event.RegisterColorHandlersEvent;
import net.neoforged.neoforge.client.event.RegisterMenuScreensEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * Loads the mod found on the classpath (the folder or jar holding META-INF/neoforge.mods.toml):
 * records the running side, makes the mod bus, constructs the @Mod class with it and a
 * ModContainer, registers the mod-bus @EventBusSubscriber classes for the running side, then posts
 * the registration, capability and, on the client, client registration events. Classes are found by reading their bytes, so no
 * class is loaded that the game would not load (the mixin classes above all).
 */
public final class StandInLoader {
    private static final String MOD = Type.getDescriptor(Mod.class);
    private static final String SUBSCRIBER = Type.getDescriptor(EventBusSubscriber.class);

    private StandInLoader() {
    }

    public static ModContainer load(Dist dist) throws ReflectiveOperationException {
        FMLEnvironment.dist = dist;
        IEventBus modBus = BusBuilder.builder().build();
        ModContainer container = null;
        List<ClassNode> classes = modClasses();
        for (ClassNode node : classes) {
            if (annotation(node, MOD) != null) {
                container = new ModContainer(modBus);
                // The game's loader gives each mod its own bus and container. This stub needs
                // exactly this constructor, gives every @Mod class found the same bus, and returns
                // only the last container.
                Class.forName(node.name.replace('/', '.'))
                        .getConstructor(IEventBus.class, ModContainer.class)
                        .newInstance(modBus, container);
            }
        }
        if (container == null) {
            throw new IllegalStateException("No @Mod class found next to a META-INF/neoforge.mods.toml");
        }
        for (ClassNode node : classes) {
            AnnotationNode subscriber = annotation(node, SUBSCRIBER);
            // Only mod-bus subscribers are registered here, and modid is ignored; the game also
            // registers game-bus subscribers on its own bus and matches modid against the mod.
            if (subscriber != null && isModBus(subscriber) && runsOn(subscriber, dist)) {
                modBus.register(Class.forName(node.name.replace('/', '.')));
            }
        }
        modBus.start();
        for (Registry<?> registry : BuiltInRegistries.ALL) {
            modBus.post(new RegisterEvent(registry));
        }
        // Unlike the game's start, no common setup event is posted and no config is loaded.
        modBus.post(new RegisterCapabilitiesEvent());
        if (dist == Dist.CLIENT) {
            Minecraft minecraft = Minecraft.getInstance();
            modBus.post(new FMLClientSetupEvent());
            modBus.post(new RegisterMenuScreensEvent());
            modBus.post(new RegisterColorHandlersEvent.Item(minecraft.getItemColors()));
            modBus.post(new RegisterParticleProvidersEvent(minecraft.particleEngine));
        }
        return container;
    }

    private static AnnotationNode annotation(ClassNode node, String descriptor) {
        if (node.visibleAnnotations != null) {
            for (AnnotationNode annotation : node.visibleAnnotations) {
                if (annotation.desc.equals(descriptor)) {
                    return annotation;
                }
            }
        }
        return null;
    }

    private static Object value(AnnotationNode annotation, String name) {
        for (int i = 0; annotation.values != null && i < annotation.values.size(); i += 2) {
            if (annotation.values.get(i).equals(name)) {
                return annotation.values.get(i + 1);
            }
        }
        return null;
    }

    private static boolean isModBus(AnnotationNode subscriber) {
        return value(subscriber, "bus") instanceof String[] bus && bus[1].equals(EventBusSubscriber.Bus.MOD.name());
    }

    /** With no value given, a subscriber runs on both sides. */
    private static boolean runsOn(AnnotationNode subscriber, Dist dist) {
        if (!(value(subscriber, "value") instanceof List<?> sides)) {
            return true;
        }
        return sides.stream().anyMatch(side -> ((String[]) side)[1].equals(dist.name()));
    }

    /** The classes of every classpath folder or jar that holds a META-INF/neoforge.mods.toml. */
    private static List<ClassNode> modClasses() {
        List<ClassNode> nodes = new ArrayList<>();
        for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) {
            Path root = Path.of(entry);
            try {
                if (Files.isDirectory(root) && Files.exists(root.resolve("META-INF/neoforge.mods.toml"))) {
                    try (Stream<Path> files = Files.walk(root)) {
                        for (Path file : files.filter(path -> path.toString().endsWith(".class")).toList()) {
                            nodes.add(read(Files.readAllBytes(file)));
                        }
                    }
                } else if (Files.isRegularFile(root) && entry.endsWith(".jar")) {
                    try (JarFile jar = new JarFile(root.toFile())) {
                        if (jar.getEntry("META-INF/neoforge.mods.toml") == null) {
                            continue;
                        }
                        Enumeration<JarEntry> entries = jar.entries();
                        while (entries.hasMoreElements()) {
                            JarEntry file = entries.nextElement();
                            if (file.getName().endsWith(".class")) {
                                try (InputStream in = jar.getInputStream(file)) {
                                    nodes.add(read(in.readAllBytes()));
                                }
                            }
                        }
                    }
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return nodes;
    }

    private static ClassNode read(byte[] bytes) {
        ClassNode node = new ClassNode();
        new ClassReader(bytes).accept(node, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
        return node;
    }
}
