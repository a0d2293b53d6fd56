/*
 * Checks the Jade tooltip lines for servants by asking the client registration for an entity's
 * tooltip and comparing plain strings. A provoker shows the hunting mode line only once hunting
 * mode is set, and a basher shows no line.
 */
package net.gardeto.goety_invaded;

import static net.gardeto.goety_invaded.init.GoetyInvadedModEntities.*;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.List;
import net.gardeto.goety_invaded.entity.ProvokerServantEntity;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.Entity;
import org.junit.jupiter.api.Test;
import snownee.jade.impl.WailaClientRegistration;

class JadeTest {
	static List<String> lines(Entity entity) {
		return WailaClientRegistration.instance().tooltip(entity).stream().map(Component::getString).toList();
	}

	@Test
	void onlyHuntingProvokerShowsHuntingLine() {
		ServerLevel level = TestGame.level();
		ProvokerServantEntity provoker = TestGame.spawn(level, PROVOKER_SERVANT, 0, 0, 0);
		assertEquals(List.of(), lines(provoker));
		provoker.setHuntingMode(true);
		assertEquals(List.of("jade.goety_invaded.hunting_mode"), lines(provoker));
		assertEquals(List.of(), lines(TestGame.spawn(level, BASHER_SERVANT, 0, 0, 0)));
	}
}
