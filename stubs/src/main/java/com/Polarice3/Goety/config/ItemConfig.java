// Stand-in for Goety's ItemConfig: plain values the code reads (tests may set them).
package com.Polarice3.Goety.config;

import java.util.concurrent.atomic.AtomicReference;

public class ItemConfig {
	public static final AtomicReference<Integer> ReviveSecondsCool = new AtomicReference<>(60);
}
