// Stand-in for blaze3d's VertexConsumer: models are handed one, and no vertex is ever written.
package com.mojang.blaze3d.vertex;

/**
 * Declares no methods, unlike blaze3d's, which takes vertex data.
 */
public interface VertexConsumer {
}
