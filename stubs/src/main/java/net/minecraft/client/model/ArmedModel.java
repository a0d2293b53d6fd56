// Stand-in for Minecraft's ArmedModel: marks a model that can hold items (held items are not drawn here).
package net.minecraft.client.model;

/**
 * Declares no methods, unlike Minecraft's, which requires translateToHand.
 */
public interface ArmedModel {
}
