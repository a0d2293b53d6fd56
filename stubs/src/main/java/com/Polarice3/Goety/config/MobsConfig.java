// Stand-in for Goety's MobsConfig: plain values the code reads (tests may set them).
package com.Polarice3.Goety.config;

import java.util.concurrent.atomic.AtomicReference;

public class MobsConfig {
	public static final AtomicReference<Integer> EvokerServantRavagedCooldown = new AtomicReference<>(60);
}
