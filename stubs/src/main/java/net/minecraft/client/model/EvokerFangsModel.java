// Stand-in for Minecraft's EvokerFangsModel: the fangs' jaws, posed by their bite progress; nothing drawn.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.world.entity.Entity;

public class EvokerFangsModel<T extends Entity> extends HierarchicalModel<T> {
	private final ModelPart root;

	public EvokerFangsModel(ModelPart root) {
		this.root = root;
	}

	@Override
	public ModelPart root() {
		return this.root;
	}

	/**
	 * Empty, unlike Minecraft's, which opens the jaws.
	 */
	@Override
	public void setupAnim(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
	}
}
