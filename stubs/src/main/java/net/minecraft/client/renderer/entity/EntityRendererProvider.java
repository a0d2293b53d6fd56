// Stand-in for Minecraft's EntityRendererProvider: builds a renderer from the client's baked models and helpers.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.block.BlockRenderDispatcher;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
	EntityRenderer<T> create(Context context);

	class Context {
		private final EntityModelSet modelSet;
		/**
		 * Each context makes its own helpers here, while vanilla's context is handed the client's
		 * shared ones.
		 */
		private final ItemInHandRenderer itemInHandRenderer = new ItemInHandRenderer();
		private final BlockRenderDispatcher blockRenderDispatcher = new BlockRenderDispatcher();
		private final ModelManager modelManager = new ModelManager();

		public Context(EntityModelSet modelSet) {
			this.modelSet = modelSet;
		}

		public ModelPart bakeLayer(ModelLayerLocation layer) {
			return this.modelSet.bakeLayer(layer);
		}

		public EntityModelSet getModelSet() {
			return this.modelSet;
		}

		public ItemInHandRenderer getItemInHandRenderer() {
			return this.itemInHandRenderer;
		}

		public BlockRenderDispatcher getBlockRenderDispatcher() {
			return this.blockRenderDispatcher;
		}

		public ModelManager getModelManager() {
			return this.modelManager;
		}
	}
}
