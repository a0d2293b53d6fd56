// Stand-in for Minecraft's ModelManager: only passed to the armor layer; holds nothing.
package net.minecraft.client.resources.model;

public class ModelManager {
}
