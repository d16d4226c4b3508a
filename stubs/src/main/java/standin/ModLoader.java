// Stand-in host: loads the mods on the class path as Forge does at launch.
package standin;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.file.FileSystem;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;

import com.electronwill.nightconfig.core.file.CommentedFileConfig;
import com.electronwill.nightconfig.toml.TomlFormat;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.RegisterCapabilitiesEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.EventBus;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.lifecycle.ParallelDispatchEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

public class ModLoader {
    private static final String MOD = "Lnet/minecraftforge/fml/common/Mod;";
    private static final String SUBSCRIBER = "Lnet/minecraftforge/fml/common/Mod$EventBusSubscriber;";

    /** Each loaded mod's instance and its mod event bus, by mod id. */
    public static final Map<String, Object> MODS = new LinkedHashMap<>();
    public static final Map<String, IEventBus> MOD_BUSES = new LinkedHashMap<>();
    /** The configs the mods registered. */
    public static final List<ModConfig> CONFIGS = new ArrayList<>();
    /** Where COMMON and CLIENT config files are read and written. */
    public static Path configDir = Paths.get("config");
    private static Dist loadedDist;

    /** Loads the mods with the client side too (the stand-in runs both sides in one process). */
    public static void load() {
        load(Dist.CLIENT);
    }

    public static synchronized void load(Dist dist) {
        // A later call with a different Dist is ignored, so the first caller fixes the side for
        // the whole process.
        if (loadedDist != null) return;
        loadedDist = dist;
        Bootstrap.init();
        List<Class<?>> mods = new ArrayList<>();
        List<Class<?>> subscribers = new ArrayList<>();
        scan(mods, subscribers);
        if (mods.isEmpty()) throw new IllegalStateException("No @Mod class found in the class path roots holding META-INF/mods.toml");
        for (Class<?> cls : mods) construct(cls, dist, subscribers);
        postAll(new RegisterCapabilitiesEvent());
        for (IForgeRegistry<?> registry : ForgeRegistries.ALL) postAll(new RegistryEvent.Register<>(registry));
        loadConfigs(configDir);
        postAll(new EntityAttributeCreationEvent());
        dispatch(new FMLCommonSetupEvent());
        if (dist == Dist.CLIENT) {
            dispatch(new FMLClientSetupEvent());
            postAll(new EntityRenderersEvent.RegisterLayerDefinitions());
            postAll(new EntityRenderersEvent.RegisterRenderers());
        }
    }

    private static void construct(Class<?> cls, Dist dist, List<Class<?>> subscribers) {
        // The mod id comes only from the annotation and mods.toml is never read, whereas Forge
        // takes the declared mod ids from that file.
        String modId = cls.getAnnotation(Mod.class).value();
        IEventBus bus = new EventBus();
        MOD_BUSES.put(modId, bus);
        new FMLJavaModLoadingContext(bus);
        new ModLoadingContext(modId);
        try {
            MODS.put(modId, cls.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Failed to construct mod " + modId, e.getCause() != null ? e.getCause() : e);
        }
        for (Class<?> sub : subscribers) {
            Mod.EventBusSubscriber a = sub.getAnnotation(Mod.EventBusSubscriber.class);
            if (!a.modid().isEmpty() && !a.modid().equals(modId)) continue;
            if (!Arrays.asList(a.value()).contains(dist)) continue;
            (a.bus() == Mod.EventBusSubscriber.Bus.MOD ? bus : MinecraftForge.EVENT_BUS).register(sub);
        }
    }

    private static void postAll(Event event) {
        for (IEventBus bus : MOD_BUSES.values()) bus.post(event);
    }

    private static void dispatch(ParallelDispatchEvent event) {
        // The work that listeners enqueue runs right after the posts, on this thread, while Forge
        // dispatches these events to mods in parallel on worker threads.
        postAll(event);
        event.runWork();
    }

    /** Reads each registered config file from dir, writing it with its defaults and comments where values are missing. */
    public static void loadConfigs(Path dir) {
        for (ModConfig c : CONFIGS) {
            Path file = dir.resolve(c.getFileName());
            try {
                Files.createDirectories(dir);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
            boolean exists = Files.exists(file);
            CommentedFileConfig cfg = CommentedFileConfig.builder(file, TomlFormat.instance()).sync().preserveInsertionOrder().build();
            if (exists) cfg.load();
            if (c.getSpec().bind(cfg) || !exists) cfg.save();
        }
    }

    /** Finds the @Mod and @Mod.EventBusSubscriber classes by reading class files, without loading the others (mixin classes must not load). */
    private static void scan(List<Class<?>> mods, List<Class<?>> subscribers) {
        ClassLoader loader = Thread.currentThread().getContextClassLoader();
        try {
            for (URL url : Collections.list(loader.getResources("META-INF/mods.toml"))) {
                String s = url.toString();
                if (s.startsWith("jar:")) {
                    Path jar = Paths.get(new URL(s.substring(4, s.indexOf("!/"))).toURI());
                    try (FileSystem fs = FileSystems.newFileSystem(jar)) {
                        scanRoot(fs.getPath("/"), loader, mods, subscribers);
                    }
                } else {
                    scanRoot(Paths.get(url.toURI()).getParent().getParent(), loader, mods, subscribers);
                }
            }
        } catch (IOException | URISyntaxException e) {
            throw new IllegalStateException("Cannot scan mods", e);
        }
    }

    private static void scanRoot(Path root, ClassLoader loader, List<Class<?>> mods, List<Class<?>> subscribers) throws IOException {
        List<Path> files;
        try (Stream<Path> walk = Files.walk(root)) {
            files = walk.filter(p -> p.toString().endsWith(".class")).sorted().toList();
        }
        for (Path p : files) {
            List<String> found = new ArrayList<>();
            try (InputStream in = Files.newInputStream(p)) {
                new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        found.add(descriptor);
                        return null;
                    }
                }, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
            }
            if (!found.contains(MOD) && !found.contains(SUBSCRIBER)) continue;
            String name = root.relativize(p).toString().replace('\\', '/').replace('/', '.');
            name = name.substring(0, name.length() - ".class".length());
            try {
                Class<?> cls = Class.forName(name, false, loader);
                if (found.contains(MOD)) mods.add(cls);
                if (found.contains(SUBSCRIBER)) subscribers.add(cls);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
