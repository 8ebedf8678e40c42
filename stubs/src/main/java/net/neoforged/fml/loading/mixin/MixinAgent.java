// Stand-in of the mod loader's Mixin step (not the real loader): a Java agent that boots the real
// Mixin library, adds the mixin configs named in META-INF/neoforge.mods.toml and hands every
// class loaded afterwards to the Mixin transformer.
package net.neoforged.fml.loading.mixin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.instrument.ClassFileTransformer;
import java.lang.instrument.Instrumentation;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.MixinEnvironment.Phase;
import org.spongepowered.asm.mixin.MixinEnvironment.Side;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;

public final class MixinAgent {

    /** Every failure of this step (one line each); tests check that it stays empty. */
    public static final List<String> FAILURES = Collections.synchronizedList(new ArrayList<>());

    /** The mixin configs found in META-INF/neoforge.mods.toml. */
    public static final Set<String> CONFIGS = new LinkedHashSet<>();

    private static final String[] SKIPPED = {
        "java/", "javax/", "jdk/", "sun/", "com/sun/", "org/spongepowered/", "org/objectweb/asm/",
        "org/junit/", "org/apiguardian/", "org/opentest4j/", "org/apache/maven/",
        "net/neoforged/fml/loading/mixin/",
    };

    private static final Pattern CONFIG_LINE = Pattern.compile("^\\s*config\\s*=\\s*\"([^\"]+)\"");

    private MixinAgent() {
    }

    public static void premain(String args, Instrumentation instrumentation) {
        try {
            CONFIGS.addAll(findConfigs());
            if (CONFIGS.isEmpty()) {
                fail("no [[mixins]] config found in any META-INF/neoforge.mods.toml", null);
                return;
            }
            MixinBootstrap.init();
            // The side is always CLIENT here, whatever Dist StandInLoader.load is later given; the
            // game's loader sets it from the running side.
            MixinEnvironment.getDefaultEnvironment().setSide(Side.CLIENT);
            for (String config : CONFIGS) {
                Mixins.addConfiguration(config);
            }
            AgentMixinService.phaseSwitcher.accept(Phase.INIT);
            AgentMixinService.phaseSwitcher.accept(Phase.DEFAULT);
            IMixinTransformer transformer = AgentMixinService.transformerFactory.createTransformer();
            instrumentation.addTransformer(new Transformer(transformer));
        } catch (Throwable t) {
            fail("Mixin bootstrap failed", t);
        }
    }

    private static Set<String> findConfigs() throws Exception {
        Set<String> configs = new LinkedHashSet<>();
        Enumeration<URL> tomls = ClassLoader.getSystemClassLoader().getResources("META-INF/neoforge.mods.toml");
        for (URL toml : Collections.list(tomls)) {
            try (BufferedReader reader = new BufferedReader(
                    new InputStreamReader(toml.openStream(), StandardCharsets.UTF_8))) {
                boolean inMixins = false;
                for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                    String trimmed = line.trim();
                    if (trimmed.startsWith("[")) {
                        inMixins = trimmed.replace(" ", "").equals("[[mixins]]");
                        continue;
                    }
                    // This is a line scan, not a TOML parser. Only a config = "..." line under a
                    // [[mixins]] header is found, so inline tables or single-quoted strings, which
                    // the game reads, are missed.
                    Matcher matcher = CONFIG_LINE.matcher(line);
                    if (inMixins && matcher.find()) {
                        configs.add(matcher.group(1));
                    }
                }
            }
        }
        return configs;
    }

    private static void fail(String message, Throwable cause) {
        FAILURES.add(cause == null ? message : message + ": " + cause);
        System.err.println("[MixinAgent] " + message);
        if (cause != null) {
            cause.printStackTrace();
        }
    }

    private static final class Transformer implements ClassFileTransformer {

        private final IMixinTransformer transformer;

        Transformer(IMixinTransformer transformer) {
            this.transformer = transformer;
        }

        @Override
        public byte[] transform(ClassLoader loader, String className, Class<?> classBeingRedefined,
                ProtectionDomain domain, byte[] bytes) {
            if (loader == null || className == null || classBeingRedefined != null) {
                return null;
            }
            for (String prefix : SKIPPED) {
                if (className.startsWith(prefix)) {
                    return null;
                }
            }
            String name = className.replace('/', '.');
            try {
                byte[] result = transformer.transformClassBytes(name, name, bytes);
                return result == bytes ? null : result;
            } catch (Throwable t) {
                fail("Mixin transformation of " + name + " failed", t);
                return null;
            }
        }
    }
}
