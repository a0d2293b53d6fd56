// Stand-in for Goety's SpellConfig: plain values the code reads (tests may set them).
package com.Polarice3.Goety.config;

import java.util.concurrent.atomic.AtomicReference;

public class SpellConfig {
	public static final AtomicReference<Double> SpellDamageMultiplier = new AtomicReference<>(1.0D);
}
