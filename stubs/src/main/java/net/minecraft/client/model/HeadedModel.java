// Stand-in for Minecraft's HeadedModel: marks a model with a head (getHead is called by nothing here).
package net.minecraft.client.model;

/**
 * Declares no getHead, unlike Minecraft's.
 */
public interface HeadedModel {
}
