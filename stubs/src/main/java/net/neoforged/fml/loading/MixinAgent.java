// Stand-in for NeoForge's Mixin launch: a -javaagent that loads the mixin configs named in META-INF/neoforge.mods.toml and applies them as classes load.
package net.neoforged.fml.loading;

import java.io.*;
import java.lang.instrument.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.security.ProtectionDomain;
import java.util.*;

import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.*;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import com.llamalad7.mixinextras.MixinExtrasBootstrap;

/** Also the minimal IMixinService (listed in META-INF/services): classes and their bytes come from the system class loader. */
public class MixinAgent extends MixinServiceAbstract implements IClassProvider, IClassBytecodeProvider {
	private static IMixinTransformer transformer;

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory"); // Mixin's log4j-api, no backend
		MixinBootstrap.init();
		MixinExtrasBootstrap.init();
		Enumeration<URL> modFiles = ClassLoader.getSystemResources("META-INF/neoforge.mods.toml");
		while (modFiles.hasMoreElements()) {
			try (Reader reader = new InputStreamReader(modFiles.nextElement().openStream(), StandardCharsets.UTF_8)) {
				List<Config> mixins = new TomlParser().parse(reader).getOrElse("mixins", List.of());
				mixins.forEach(m -> Mixins.addConfiguration(m.get("config")));
			}
		}
		Method gotoPhase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
		gotoPhase.setAccessible(true);
		gotoPhase.invoke(null, MixinEnvironment.Phase.INIT);
		gotoPhase.invoke(null, MixinEnvironment.Phase.DEFAULT);
		// Mixins are applied by a JVM class-file transformer to classes from any non-bootstrap
		// loader, whereas NeoForge applies them inside its own transforming class loader.
		instrumentation.addTransformer(new ClassFileTransformer() {
			@Override
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				// Classes being redefined are passed over, so only first-time loads are mixed
				// into.
				if (loader == null || name == null || redefined != null)
					return null;
				try {
					String className = name.replace('/', '.');
					byte[] result = transformer.transformClassBytes(className, className, bytes);
					return result == bytes ? null : result;
				} catch (Throwable t) {
					t.printStackTrace(); // the JVM would drop it silently
					return null;
				}
			}
		});
	}

	@Override
	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory)
			transformer = factory.createTransformer();
		super.offer(internal);
	}

	/** Tells Mixin it runs on a client, so the config's "client" mixins apply too. */
	public static class ClientSide extends MixinPlatformAgentAbstract implements IMixinPlatformServiceAgent {
		public void init() {}
		/**
		 * The side is fixed to CLIENT here, whereas NeoForge reports the side it actually runs on.
		 */
		public String getSideName() { return "CLIENT"; }
		public Collection<IContainerHandle> getMixinContainers() { return List.of(); }
	}

	public Collection<String> getPlatformAgents() { return List.of(ClientSide.class.getName()); }
	public String getName() { return "NeoForgeStandIn"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return this; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }
	@Deprecated
	public URL[] getClassPath() { return new URL[0]; }
	public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
	public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, ClassLoader.getSystemClassLoader()); }
	public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }

	public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null)
				throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}
}
