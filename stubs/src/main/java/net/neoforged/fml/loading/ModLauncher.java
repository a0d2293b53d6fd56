// Stand-in for FML's loading of a mod on a client: finds its @Mod, @EventBusSubscriber and @WailaPlugin classes and fires the loading events in order.
package net.neoforged.fml.loading;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.stream.Stream;

import org.objectweb.asm.*;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;

import net.minecraft.client.model.geom.*;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.config.ConfigTracker;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.IModBusEvent;
import net.neoforged.neoforge.client.event.EntityRenderersEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.registries.RegisterEvent;
import snownee.jade.api.IWailaPlugin;
import snownee.jade.impl.WailaClientRegistration;
import snownee.jade.impl.WailaCommonRegistration;

public final class ModLauncher {
	private static ModLauncher started;
	public final String modId;
	public final IEventBus modBus;
	public final ModContainer container;
	public final Object mod;
	public final List<Path> configFiles;
	public final EntityRenderersEvent.RegisterLayerDefinitions layerDefinitions;
	public final EntityRenderersEvent.RegisterRenderers renderers;

	/** Starts the mod found by its META-INF/neoforge.mods.toml once per JVM (configs in gameDir/config) and returns it. */
	public static synchronized ModLauncher start(Path gameDir) throws Exception {
		if (started == null)
			started = new ModLauncher(gameDir);
		return started;
	}

	private ModLauncher(Path gameDir) throws Exception {
		ClassLoader loader = ModLauncher.class.getClassLoader();
		URL modsToml = loader.getResource("META-INF/neoforge.mods.toml");
		try (InputStreamReader reader = new InputStreamReader(modsToml.openStream(), StandardCharsets.UTF_8)) {
			List<Config> mods = new TomlParser().parse(reader).get("mods");
			// Only the first entry of the mods list is read, so only one mod per mods.toml is
			// loaded, unlike FML, which loads every listed mod.
			modId = mods.get(0).get("modId");
		}
		if (modsToml.getProtocol().equals("jar"))
			FileSystems.newFileSystem(modsToml.toURI(), Map.of()); // a mod jar: opened so that its classes can be walked
		Map<String, List<String>> annotated = scan(Path.of(modsToml.toURI()).getParent().getParent());
		modBus = BusBuilder.builder().markerType(IModBusEvent.class).build();
		container = new ModContainer(modId);
		// Only the first class found with @Mod is constructed; the scan sorts by file path, so
		// that is the first in path order.
		Class<?> modClass = Class.forName(annotated.get("Lnet/neoforged/fml/common/Mod;").get(0), true, loader);
		// The first public constructor is taken as returned by reflection, which does not promise
		// any order.
		Constructor<?> constructor = modClass.getConstructors()[0];
		// Any parameter that is neither IEventBus nor ModContainer receives Dist.CLIENT, whatever
		// its declared type.
		mod = constructor.newInstance(Arrays.stream(constructor.getParameterTypes())
				.map(t -> t == IEventBus.class ? modBus : t == ModContainer.class ? container : Dist.CLIENT).toArray());
		// As NeoForge 21.1 before 21.1.181, which the mods.toml accepts: a subscriber given no bus goes on the game bus, which refuses mod-bus events.
		IEventBus gameBus = BusBuilder.builder().classChecker(type -> {
			if (IModBusEvent.class.isAssignableFrom(type))
				throw new IllegalArgumentException(type.getName() + " is a mod-bus event: the game bus refuses it");
		}).build();
		for (String name : annotated.getOrDefault("Lnet/neoforged/fml/common/EventBusSubscriber;", List.of())) {
			Class<?> subscriber = Class.forName(name, true, loader);
			EventBusSubscriber annotation = subscriber.getAnnotation(EventBusSubscriber.class);
			if (Arrays.asList(annotation.value()).contains(Dist.CLIENT))
				(annotation.bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(subscriber);
		}
		for (Registry<?> registry : BuiltInRegistries.REGISTRY)
			modBus.post(new RegisterEvent(registry.key(), registry));
		configFiles = ConfigTracker.INSTANCE.loadConfigs(ModConfig.Type.COMMON, gameDir.resolve("config"));
		modBus.post(new EntityAttributeCreationEvent());
		modBus.post(new RegisterSpawnPlacementsEvent());
		layerDefinitions = modBus.post(new EntityRenderersEvent.RegisterLayerDefinitions());
		renderers = modBus.post(new EntityRenderersEvent.RegisterRenderers());
		for (String name : annotated.getOrDefault("Lsnownee/jade/api/WailaPlugin;", List.of())) {
			IWailaPlugin plugin = (IWailaPlugin) Class.forName(name, true, loader).getConstructor().newInstance();
			plugin.register(WailaCommonRegistration.instance());
			plugin.registerClient(WailaClientRegistration.instance());
		}
	}

	/** What the game does when its resources load: bakes the layers (the game's, the hosts' and the registered ones), then creates each registered renderer. */
	public Map<EntityType<?>, EntityRenderer<?>> createRenderers() {
		Map<ModelLayerLocation, LayerDefinition> roots = new HashMap<>(LayerDefinitions.createRoots());
		layerDefinitions.layers.forEach((layer, definition) -> roots.put(layer, definition.get()));
		EntityRendererProvider.Context context = new EntityRendererProvider.Context(new EntityModelSet(roots));
		Map<EntityType<?>, EntityRenderer<?>> created = new LinkedHashMap<>();
		renderers.renderers.forEach((type, provider) -> created.put(type, provider.create(context)));
		return created;
	}

	/** Class names by annotation descriptor, read with ASM (nothing loaded) from the class folder or jar holding the mods.toml. */
	private static Map<String, List<String>> scan(Path root) throws Exception {
		Map<String, List<String>> annotated = new HashMap<>();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : files.filter(f -> f.toString().endsWith(".class")).sorted().toList()) {
				try (InputStream in = Files.newInputStream(file)) {
					ClassReader reader = new ClassReader(in);
					reader.accept(new ClassVisitor(Opcodes.ASM9) {
						@Override
						public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
							annotated.computeIfAbsent(descriptor, d -> new ArrayList<>()).add(reader.getClassName().replace('/', '.'));
							return null;
						}
					}, ClassReader.SKIP_CODE);
				}
			}
		}
		return annotated;
	}

	/** The start: loads the mod as a client would and prints what got registered. */
	public static void main(String[] args) throws Exception {
		ModLauncher launcher = start(Path.of(args.length > 0 ? args[0] : "run"));
		for (Registry<?> registry : BuiltInRegistries.REGISTRY)
			registry.keySet().stream().filter(id -> id.getNamespace().equals(launcher.modId))
					.forEach(id -> System.out.println(registry.key().location() + ": " + id));
		BuiltInRegistries.CREATIVE_MODE_TAB.entrySet().stream().filter(e -> e.getKey().location().getNamespace().equals(launcher.modId))
				.forEach(e -> e.getValue().getDisplayItems().forEach(
						(ItemStack s) -> System.out.println("tab " + e.getKey().location() + ": " + BuiltInRegistries.ITEM.getKey(s.getItem()))));
		launcher.createRenderers().forEach((t, r) -> System.out.println("renderer: " + BuiltInRegistries.ENTITY_TYPE.getKey(t) + " -> " + r.getClass().getName()));
		launcher.layerDefinitions.layers.keySet().forEach(l -> System.out.println("layer definition: " + l));
		launcher.configFiles.forEach(f -> System.out.println("config: " + f.toAbsolutePath()));
	}
}
